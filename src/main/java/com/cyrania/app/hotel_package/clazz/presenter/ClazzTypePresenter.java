/*
 * Fetches course categories with a progress request, passing no fragment manager. It parses
 * content.data into category entities and hands them to the IClazzType view.
 */
package com.cyrania.app.hotel_package.clazz.presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.cyrania.app.hotel_package.clazz.entity.ClazzTypeEntity;
import com.cyrania.app.hotel_package.clazz.model.IClazzType;
import com.cyrania.app.mvp.model.IGetDataListener;
import com.cyrania.app.mvp.presenter.BasePresenter;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ClazzTypePresenter extends BasePresenter {

    private IClazzType clazzType;

    public ClazzTypePresenter(IClazzType clazzType) {
        this.clazzType = clazzType;
    }

    @Override
    public void getData(Context mContext, String url, String params) {
        getData.postJsonProgress(mContext, url, "", params, new IGetDataListener() {
            @Override
            public void success(String s) {
                // A literal "error" response produces no callback. Transport failures and JSON
                // errors reach getTypeFaild.
                if (!"error".equals(s)) {
                    try {
                        // Expects {"content":{"data":[...]}}. A missing key throws JSONException,
                        // whose message goes to getTypeFaild.
                        String content = new JSONObject(s).getJSONObject("content").getJSONArray("data").toString();
                        List<ClazzTypeEntity> list = JSON.parseArray(content, ClazzTypeEntity.class);
                        clazzType.getTypeSuccess(list);

                    } catch (JSONException e) {
                        e.printStackTrace();
                        if (clazzType != null) {
                            clazzType.getTypeFaild(e.getMessage());
                        }
                    }
                }
            }

            @Override
            public void failed(String s) {
                if (clazzType != null) {
                    clazzType.getTypeFaild(s);
                }
            }
        }, mContext, null);
    }
}
