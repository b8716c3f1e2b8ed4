/*
 * Serves a detail screen with two inherited getData overloads that share one IClazzDetails
 * callback. The form-options overload parses the response's "data" field into a
 * ClazzDetailsEntity. The JSON-body overload parses content.data into a list of TeacherListEntity.
 * Both reach getSuccess, so the implementer receives either type and must tell them apart at
 * runtime.
 */
package com.cyrania.app.hotel_package.clazz.presenter;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.alibaba.fastjson.JSON;
import com.cyrania.app.hotel_package.clazz.entity.ClazzDetailsEntity;
import com.cyrania.app.hotel_package.clazz.entity.TeacherListEntity;
import com.cyrania.app.hotel_package.clazz.model.IClazzDetails;
import com.cyrania.app.mvp.model.IGetDataListener;
import com.cyrania.app.mvp.presenter.BasePresenter;

import java.util.Map;

import org.json.JSONObject;

public class ClazzDetailsPresenter extends BasePresenter {
    /**
     * Raw IClazzDetails, so getSuccess accepts the detail entity and the teacher list alike.
     */
    private IClazzDetails clazzDetails;

    public ClazzDetailsPresenter(IClazzDetails clazzDetails) {
        this.clazzDetails = clazzDetails;
    }

    @Override
    public void getData(Context ctx, String url, Map options,FragmentManager manager) { //获取课程详情
        getData.postDataProgress(ctx, url, "", options, new IGetDataListener<String>() {
            @Override
            public void success(String response) {
                try {
                    // A response equal to "error" reaches neither callback. Parse exceptions are
                    // reported through the failure callback.
                    if (!"error".equals(response)) {
                        JSONObject jsonOb = new JSONObject(response);
                        ClazzDetailsEntity clazzEntity = JSON.parseObject(jsonOb.getString("data"), ClazzDetailsEntity.class);
                        clazzDetails.getSuccess(clazzEntity);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    clazzDetails.getFaild(e.getMessage());
                }
            }

            @Override
            public void failed(String errMgs) {
                if (clazzDetails != null) {
                    clazzDetails.getFaild(errMgs);
                }
            }
        }, ctx,manager);
    }

    @Override
    protected void getData(Context ctx, String url, String s, String jsonData, FragmentManager manager) {
        // Sends jsonData as the request body through postJsonProgress, with an empty second
        // argument and a null FragmentManager rather than the manager passed in.
        getData.postJsonProgress(ctx, url, "", jsonData, new IGetDataListener<String>() {
            @Override
            public void success(String response) {
                try {
                    if (!"error".equals(response)) {
                        JSONObject jsonOb = new JSONObject(response);
                        // The list sits one level deeper than in the other overload, under content
                        // and then data. A missing level or bad JSON throws and is only printed,
                        // so neither callback runs.
                        clazzDetails.getSuccess(JSON.parseArray(jsonOb.getJSONObject("content").getJSONArray("data").toString(), TeacherListEntity.class));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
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
