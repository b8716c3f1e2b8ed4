/*
 * Runs two course-order requests whose results go to an IHotelOrderInfoActivity. getOptionResult
 * forwards the response's "data" value as a string to optionSuccess, and its failures go to
 * optionFaild. getOrderInfoEntity parses the "data" object into a CourseOrderEntity for updateUI,
 * and its failures go to error. Each request passes dataUrl before url to postDataProgress.
 */
package com.cyrania.app.hotel_package.clazz.presenter;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.alibaba.fastjson.JSON;
import com.cyrania.app.hotel_package.clazz.entity.CourseOrderEntity;
import com.cyrania.app.hotel_package.hotel.model.IHotelOrderInfoActivity;
import com.cyrania.app.mvp.model.IGetDataListener;
import com.cyrania.app.mvp.presenter.BasePresenter;

import java.util.Map;

import org.json.JSONObject;

public class CourseOrderPresenter extends BasePresenter {
    private IHotelOrderInfoActivity iOrderInfo;

    public CourseOrderPresenter(IHotelOrderInfoActivity iOrderInfo) {
        this.iOrderInfo = iOrderInfo;
    }

    public void getOptionResult(Context ctx, String dataUrl, String url, Map data,FragmentManager manager) {
        getData.postDataProgress(ctx, dataUrl, url, data, new IGetDataListener<String>() {
            @Override
            public void success(String response) {
                try {
                    if (!"error".equals(response)) {
                        JSONObject mainJson = new JSONObject(response);
                        // getString accepts any value type, so a number or nested object is
                        // delivered as its text form.
                        String result = mainJson.getString("data");
                        iOrderInfo.optionSuccess(result);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (iOrderInfo != null) {
                        iOrderInfo.optionFaild(e.getMessage());
                    }
                }
            }

            @Override
            public void failed(String errMsg) {
                if (iOrderInfo != null) {
                    iOrderInfo.optionFaild(errMsg);
                }
            }
        }, ctx,manager);
    }

    public void getOrderInfoEntity(Context ctx, String dataUrl, String url, Map data,FragmentManager manager) {
        getData.postDataProgress(ctx, dataUrl, url, data, new IGetDataListener<String>() {
            @Override
            public void success(String response) {
                try {
                    if (!"error".equals(response)) {
                        JSONObject mainJson = new JSONObject(response);
                        // Unlike getOptionResult, "data" must be an object here; a string or
                        // missing value throws and reaches error.
                        String jsonData = mainJson.getJSONObject("data").toString();
                        CourseOrderEntity courseOrderEntity = JSON.parseObject(jsonData, CourseOrderEntity.class);
                        iOrderInfo.updateUI(courseOrderEntity);
                    }
                } catch (Exception e) {
                    if (iOrderInfo != null) {
                        iOrderInfo.error(e.getMessage());
                    }
                }
            }

            @Override
            public void failed(String errMsg) {
                if (iOrderInfo != null) {
                    iOrderInfo.error(errMsg);
                }
            }
        }, ctx,manager);
    }

    public void error(String errMgs) {
    }
}
