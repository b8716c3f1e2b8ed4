/*
 * Drives a pre-booking order screen: getOrderRoom loads an order's room details as an
 * OrderRoomEntity and getOrderInfo creates an order and returns its id. Both post through getData
 * and report to an IPreHotelOrderActivity view, with results going to checkOutSuccess or success
 * and failures to error. Unlike the card presenters, the room details are parsed with Gson instead
 * of fastjson.
 */
package com.cyrania.app.home.home_card.presenter;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.google.gson.Gson;
import com.cyrania.app.entity.OrderRoomEntity;
import com.cyrania.app.hotel_package.hotel.model.IPreHotelOrderActivity;
import com.cyrania.app.mvp.model.IGetDataListener;
import com.cyrania.app.mvp.model.impl.GetData;
import com.cyrania.app.mvp.presenter.BasePresenter;

import java.util.Map;

import org.json.JSONObject;

public class PreExchangeHotelPresenter extends BasePresenter {

    /**
     * View that receives results and errors from both requests.
     */
    private IPreHotelOrderActivity preHotelOrderActivity;

    public PreExchangeHotelPresenter(IPreHotelOrderActivity preHotelOrderActivity) {
        this.preHotelOrderActivity = preHotelOrderActivity;
        // Assigns a new GetData to the inherited getData field, so both requests go through an
        // instance created with this presenter.
        getData = new GetData();
    }

    /* 获取订单中已预定的房间信息 */
    public void getOrderRoom(Context context, String url, String type, Map map, FragmentManager fragmentManager) {
        getData.postDataProgress(context, url, type, map, new IGetDataListener<String>() {
            @Override
            public void success(String data) {
                try {
                    // A body of exactly "error" is skipped without any callback. Parse failures
                    // are logged and reported through error.
                    if (!"error".equals(data)) {
                        JSONObject jsonObject = new JSONObject(data);
                        JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                        // Gson maps the data object's JSON fields onto OrderRoomEntity by field
                        // name; a value whose type does not fit its field makes fromJson throw
                        // into the catch.
                        OrderRoomEntity orderRoomEntity = new Gson().fromJson(jsonObject1.toString(), OrderRoomEntity.class);
                        preHotelOrderActivity.checkOutSuccess(orderRoomEntity);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (preHotelOrderActivity != null) {
                        preHotelOrderActivity.error(e.getMessage());
                    }
                }
            }

            @Override
            public void failed(String msg) {
                if (preHotelOrderActivity != null) {
                    // Transport failures from this request go to error with the helper's message.
                    preHotelOrderActivity.error(msg);
                }
            }
        }, context, fragmentManager);
    }

    /* 生成订单 */
    public void getOrderInfo(Context context, String url, String type, Map map, FragmentManager fragmentManager) {
        getData.postDataProgress(context, url, type, map, new IGetDataListener<String>() {
            @Override
            public void success(String data) {
                try {
                    // The id is read from data.orderid, not orderno as in CardConfirmPresenter. An
                    // "error" body produces no callback; a missing key is reported through error.
                    if (!"error".equals(data)) {
                        JSONObject jsonObject = new JSONObject(data);
                        JSONObject data1 = jsonObject.getJSONObject("data");
                        // For {"data":{"orderid":"123"}} the view gets success("123").
                        String orderid = data1.getString("orderid");
                        preHotelOrderActivity.success(orderid);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (preHotelOrderActivity != null) {
                        // e.getMessage() may be null, so error can receive null.
                        preHotelOrderActivity.error(e.getMessage());
                    }
                }
            }

            @Override
            public void failed(String msg) {
                if (preHotelOrderActivity != null) {
                    preHotelOrderActivity.error(msg);
                }
            }
        }, context, fragmentManager);
    }

}
