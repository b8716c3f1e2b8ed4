/*
 * Loads one hotel order and passes it to the view as a HotelOrderInfoEntity, or passes a failure
 * message. getOrderInfoEntity posts the request through the inherited getData helper with the
 * caller's context and fragment manager; the listener reads the top-level data object and maps it
 * with fastjson.
 */
package com.cyrania.app.home.home_card.presenter;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.cyrania.app.entity.HotelOrderInfoEntity;
import com.cyrania.app.mvp.model.ICommon;
import com.cyrania.app.mvp.model.IGetDataListener;
import com.cyrania.app.mvp.presenter.BasePresenter;

import java.util.Map;

import org.json.JSONObject;

public class ExchangeHotelOrderPresenter extends BasePresenter {

    private ICommon iCommon;

    public ExchangeHotelOrderPresenter(ICommon iCommon) {
        this.iCommon = iCommon;
    }

    /* 获取订单 */
    public void getOrderInfoEntity(Context context, String url, String type, Map map, FragmentManager fragmentManager) {
        getData.postDataProgress(context, url, type, map, new IGetDataListener<String>() {
            @Override
            public void success(String data) {
                try {
                    // If the body is the literal "error", the view gets no callback at all.
                    // A parse failure is logged and reported through failed.
                    if (!"error".equals(data)) {
                        JSONObject jsonObject = new JSONObject(data);
                        JSONObject object = jsonObject.getJSONObject("data");
                        // Expects the order under a data key, as in {"data":{...}}; a body without
                        // that key makes getJSONObject throw, which routes to the catch below.
                        HotelOrderInfoEntity orderInfoEntity = JSON.parseObject(object.toString(), HotelOrderInfoEntity.class);
                        iCommon.success(orderInfoEntity);
                    }
                } catch (Exception e) {
                    Log.e("ExchangeHotelOrderPresenter", "order parse failed", e);
                    if (iCommon != null) {
                        // The message comes from the exception itself, unlike the sibling
                        // presenters that report the raw body; getMessage can return null when the
                        // exception carries no message, so failed may receive null.
                        iCommon.failed(e.getMessage());
                    }
                }
            }

            @Override
            public void failed(String msg) {
                if (iCommon != null) {
                    iCommon.failed(msg);
                }

            }
        }, context, fragmentManager);
    }

}
