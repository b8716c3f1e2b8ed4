/*
 * Posts form options through the inherited getData helper and parses the response's "data" field
 * into a ClazzDateEntity with fastjson. The entity goes to the IClazzDetails callback given at
 * construction. Transport failures and parse exceptions both end in getFaild, so the view handles
 * one success path and one failure path.
 */
package com.cyrania.app.hotel_package.clazz.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cyrania.app.hotel_package.clazz.entity.ClazzDateEntity;
import com.cyrania.app.hotel_package.clazz.model.IClazzDetails;
import com.cyrania.app.mvp.model.IGetDataListener;
import com.cyrania.app.mvp.presenter.BasePresenter;

import java.util.Map;

import org.json.JSONObject;

public class ClazzDatePresenter extends BasePresenter {

    private IClazzDetails clazzDetails;

    public ClazzDatePresenter(IClazzDetails clazzDetails) {
        this.clazzDetails = clazzDetails;
    }

    public void getData(Context ctx, String url, Map options) {
        // The request is sent with an empty second address argument and a null FragmentManager.
        getData.postDataProgress(ctx, url, "", options, new IGetDataListener<String>() {
            @Override
            public void success(String response) {
                try {
                    // A response equal to "error" reaches neither callback. A missing "data" key
                    // or bad JSON is reported through getFaild.
                    if (!"error".equals(response)) {
                        JSONObject jsonOb = new JSONObject(response);
                        // Android's getString returns a nested object as its JSON text, which
                        // fastjson then maps onto the entity.
                        ClazzDateEntity clazzEntity = JSON.parseObject(jsonOb.getString("data"), ClazzDateEntity.class);
                        clazzDetails.getSuccess(clazzEntity);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (clazzDetails != null) {
                        clazzDetails.getFaild(e.getMessage());
                    }
                }
            }

            @Override
            public void failed(String errMgs) {
                if (clazzDetails != null) {
                    clazzDetails.getFaild(errMgs);
                }
            }
        }, ctx,null);
    }
}
