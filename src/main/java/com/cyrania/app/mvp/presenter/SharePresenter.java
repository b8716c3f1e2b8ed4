/*
 * Fetches the "share_img" value from the TUrl.USER endpoint by POST and passes it to an ICommon
 * view.
 */
package com.cyrania.app.mvp.presenter;

import android.content.Context;

import com.cyrania.app.f.TUrl;
import com.cyrania.app.mvp.model.ICommon;
import com.cyrania.app.mvp.model.IGetDataListener;

import java.util.Map;

import org.json.JSONObject;

public class SharePresenter extends BasePresenter {

    private ICommon iCommon;

    public SharePresenter(ICommon iCommon){
        this.iCommon=iCommon;
    }

    public void getShareImg(Context context, Map params) {
        getData.postDataProgress(context, TUrl.USER, "加载中...", params, new IGetDataListener<String>() {
            @Override
            public void success(String result) {
                    try {
                        // There is no "error" check here: a body of "error" fails to parse as a
                        // JSON object and is handled by the catch below.
                        JSONObject jsonObject = new JSONObject(result);
                        JSONObject data = jsonObject.getJSONObject("data");
                        String share_img = data.getString("share_img");

                        if(iCommon!=null){
                            iCommon.success(share_img);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        if(iCommon!=null){
                            // Any parse failure, including a missing "data" or "share_img" field,
                            // is reported as success with an empty string, so the view sees only
                            // transport errors through failed.
                            iCommon.success("");
                        }
                    }

            }
            @Override
            public void failed(String error) {
                if(iCommon!=null){
                    iCommon.failed(error);
                }
            }
        }, context, null);
    }
}
