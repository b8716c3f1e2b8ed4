/*
 * Sends a comment-related JSON request and decodes the reply's content object by request type,
 * calling at most one success method on the view. Types 1 and 2 parse a data array of comments for
 * the first page and later pages, types 3 to 5 return a new id, and type 6 returns a can-reply
 * flag. Transport failures and decoding exceptions both go to getListFaild. A reply equal to the
 * literal string error calls nothing.
 */
package com.cyrania.app.hotel_package.product_package.presenter;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.alibaba.fastjson.JSON;
import com.cyrania.app.hotel_package.product_package.callback.IComment;
import com.cyrania.app.hotel_package.product_package.entity.CommentEntity;
import com.cyrania.app.mvp.model.IGetDataListener;
import com.cyrania.app.mvp.presenter.BasePresenter;

import java.util.List;

import org.json.JSONObject;

public class CommentPresenter extends BasePresenter {
    private IComment comment;

    public CommentPresenter(IComment comment) {
        this.comment = comment;
    }

    /**
     * Overrides the base request hook. Type must be one of 1 to 6, because any other value parses
     * content and then calls no callback.
     */
    @Override
    protected void getData(Context context, String ip, String params, String uuid, FragmentManager manager, final int type) {
        getData.postJsonProgress(context, ip, params, uuid, new IGetDataListener() {
            @Override
            public void success(String result) {
                try {
                    // The transport can hand back the literal string error; that reply is skipped
                    // with no callback at all.
                    if (!"error".equals(result)) {
                        JSONObject jsonObject = new JSONObject(result);
                        // getJSONObject throws when content is missing, so control lands in the
                        // catch and the exception text reaches getListFaild.
                        JSONObject contentObject = jsonObject.getJSONObject("content");
                        if (type == 1 || type == 2) {
                            // Types 1 and 2 share this fastjson mapping of content.data to
                            // CommentEntity and differ only in the callback, getListSuccess or
                            // getLoadSuccess.
                            List<CommentEntity> list = JSON.parseArray(contentObject.getJSONArray("data").toString(), CommentEntity.class);
                            if (type == 1) {
                                comment.getListSuccess(list);
                            } else if (type == 2) {
                                comment.getLoadSuccess(list);
                            }
                        } else if (type == 3 || type == 4) {
                            if (type == 3) {
                                // Types 3 and 5 both read comment_id, while type 4 reads
                                // complain_id instead.
                                String id = contentObject.getString("comment_id");
                                comment.replySuccess(id);
                            } else if (type == 4) {
                                String id = contentObject.getString("complain_id");
                                comment.complainSuccess(id);
                            }
                        } else if (type == 5) {
                            String id = contentObject.getString("comment_id");
                            comment.addCommentSuccess(id);
                        } else if (type == 6) {
                            // can_reply is passed on as the raw string and is not converted to a
                            // boolean.
                            String canReply = contentObject.getString("can_reply");
                            comment.canReplySuccess(canReply);
                        }
                    }
                } catch (Exception e) {
                    // Any parse failure, such as a missing key, is logged and reported to the
                    // view through getListFaild.
                    e.printStackTrace();
                    if (comment != null) {
                        comment.getListFaild(e.toString());
                    }
                }
            }

            @Override
            public void failed(String result) {
                if (comment != null) {
                    comment.getListFaild(result);
                }
            }
        }, context, manager);
    }
}
