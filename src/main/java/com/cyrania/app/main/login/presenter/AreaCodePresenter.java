/*
 * Fetches the area code list: it posts an "areaCode" request to TUrl.COMMON, binds the "data"
 * array of the reply to AreaCodeEntity objects with fastjson, and passes the list to
 * ICommon.success. A transport failure goes to ICommon.failed. Only a reply that is not "error"
 * and parses reaches the success callback.
 */
package com.cyrania.app.main.login.presenter;

import com.alibaba.fastjson.JSON;
import com.cyrania.app.entity.AreaCodeEntity;
import com.cyrania.app.f.TUrl;
import com.cyrania.app.mvp.model.ICommon;
import com.cyrania.app.mvp.model.IGetDataListener;
import com.cyrania.app.mvp.presenter.BasePresenter;
import com.unionpay.sdk.ab;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AreaCodePresenter extends BasePresenter {


    private ICommon iCommon;

    public AreaCodePresenter(ICommon iCommon) {
        this.iCommon = iCommon;
    }

    public void getAreaCode(){
        HashMap<String, String> params = new HashMap<>();
        params.put("a", "areaCode");
        getData.postData(ab.mContext,TUrl.COMMON, params, new IGetDataListener<String>() {
            @Override
            public void success(String s) {
                if (!"error".equals(s)) {
                    try {
                        JSONObject jsonobject = new JSONObject(s);
                        // The array is turned back into a string so fastjson can bind each
                        // element. A reply without a "data" array throws JSONException here.
                        String data = jsonobject.getJSONArray("data").toString();
                        List<AreaCodeEntity> infos = JSON.parseArray(data, AreaCodeEntity.class);
                        iCommon.success(infos);
                    }catch (JSONException e){
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void failed(String s) {
                if (iCommon != null) {
                    iCommon.failed(s);
                }
            }


        },ab.mContext);
    }
}
