/*
 * Posts a request through optionCollection, gated on NetUtils.isConnectShowToast, and hands the
 * response's "msg" text and the caller's type to the CommentFabulous view's fabulousSuccess.
 */
package com.cyrania.app.mvp.presenter;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.cyrania.app.mvp.model.CommentFabulous;
import com.cyrania.app.mvp.model.IGetDataListener;
import com.cyrania.app.mvp.model.impl.GetData;
import com.cyrania.app.util.NetUtils;

import java.util.Map;

import org.json.JSONObject;

public class CommentFabulousPresenter extends BasePresenter {
    private CommentFabulous commentFabulous;

    public CommentFabulousPresenter(CommentFabulous commentFabulous){
        this.commentFabulous=commentFabulous;
        this.getData =new GetData();
    }

    @Override
    public void optionCollection(Context context, String api, String msg, Map params, FragmentManager fm, int type) {
        // With no connection, nothing is sent and no callback follows.
        if(NetUtils.isConnectShowToast()) {
            getData.postDataProgress(context, api, msg, params, new IGetDataListener<String>() {
                @Override
                public void success(String result) {
                    try {
                        // Unlike CollectionPresenter, a body of "error", a missing "msg" field or
                        // a JSON parse error is only printed, so the view gets no callback at all;
                        // fabulousFailed is reached only from transport failures.
                        if(!"error".equals(result)) {
                            String msg = new JSONObject(result).getString("msg");
                            commentFabulous.fabulousSuccess(msg,type);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                @Override
                public void failed(String error) {
                    commentFabulous.fabulousFailed(error);
                }
            }, context, fm);
        }
    }
}
