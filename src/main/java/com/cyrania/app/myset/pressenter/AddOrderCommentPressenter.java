/*
 * Posts a JSON comment body and tells the IAddOrderComment view whether the server stored it.
 * getDataList sends the body through the inherited getData helper with an empty method string and
 * a null FragmentManager, ignoring its own method and fm arguments. It then reads
 * content.comment_id from the reply: a positive id means success and echoes the caller's type
 * back, and anything else means failure.
 */
package com.cyrania.app.myset.pressenter;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.cyrania.app.mvp.model.IGetDataListener;
import com.cyrania.app.mvp.presenter.BasePresenter;
import com.cyrania.app.myset.model.IAddOrderComment;

import org.json.JSONException;
import org.json.JSONObject;

public class AddOrderCommentPressenter extends BasePresenter {
    private IAddOrderComment addOrderComment;

    public AddOrderCommentPressenter(IAddOrderComment addOrderComment) {
        this.addOrderComment = addOrderComment;
    }

    /**
     * Only delegates to the base class, so it behaves exactly like BasePresenter.getData.
     */
    @Override
    protected void getData(Context c,String urlString, String method, String params, FragmentManager fm) {
        super.getData(c,urlString, method, params, fm);
    }

    @Override
    public void getDataList(Context c,String urlString, String method, String json, FragmentManager fm, final int type) {
        getData.postJsonProgress(c,urlString, "", json, new IGetDataListener<String>() {
            @Override
            public void success(String value) {
                try {
                    JSONObject jsonObject = new JSONObject(value);
                    JSONObject content = jsonObject.getJSONObject("content");
                    String commentId = content.getString("comment_id");
                    // For example, comment_id "12" calls publishSuccess(type), while "0" or "-3"
                    // call publishError; a non-numeric id throws NumberFormatException and also
                    // ends in publishError.
                    if (Integer.parseInt(commentId) > 0) {
                        addOrderComment.publishSuccess(type);
                    }else {
                        addOrderComment.publishError();
                    }
                } catch (JSONException | NumberFormatException e) {
                    e.printStackTrace();
                    addOrderComment.publishError();
                }
            }

            @Override
            public void failed(String msg) {
                if(addOrderComment != null){
                    addOrderComment.publishError();
                }
            }
        }, c, null);
    }
}
