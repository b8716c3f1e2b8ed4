/*
 * Posts a collection action and reports the server's "msg" text, with the caller's type echoed
 * back, to a CollectionService view. The request is only sent when NetUtils.isConnectShowToast
 * returns true; otherwise the call returns with no callback.
 */
package com.cyrania.app.mvp.presenter;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.cyrania.app.mvp.model.CollectionService;
import com.cyrania.app.mvp.model.IGetDataListener;
import com.cyrania.app.mvp.model.impl.GetData;
import com.cyrania.app.util.NetUtils;

import java.util.Map;

import org.json.JSONObject;

public class CollectionPresenter extends BasePresenter {
    private CollectionService collectionService;
    public CollectionPresenter(CollectionService collectionService){
        this.collectionService=collectionService;
        this.getData =new GetData();
    }

    @Override
    public void optionCollection(Context context,String api, String msg, Map params, FragmentManager fm, int type) {
        if(NetUtils.isConnectShowToast()) {
            getData.postDataProgress(context, api, msg, params, new IGetDataListener<String>() {
                @Override
                public void success(String result) {
                    try {
                        // An "error" result ends with no callback to collectionService; a body
                        // without a "msg" field is reported as a failure.
                        if(!"error".equals(result)) {
                            String msg = new JSONObject(result).getString("msg");
                            // type is captured from the outer call, so each response carries back
                            // the action it answered.
                            collectionService.collectionSuccess(msg,type);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Parse failures and exceptions thrown by collectionSuccess itself both
                        // land here, so the view can get collectionFaild after its success
                        // callback has started.
                        collectionService.collectionFaild(e.toString());
                    }
                }
                @Override
                public void failed(String error) {
                    // Transport failures pass the model's error string through unchanged.
                    collectionService.collectionFaild(error);
                }
            }, context, fm);
        }
    }
}
