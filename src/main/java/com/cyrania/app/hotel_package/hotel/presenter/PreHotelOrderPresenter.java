/*
 * Fetches hotel order data for an IPreHotelOrderActivity view. getOrderRoom maps the reply's
 * "data" object to an OrderRoomEntity with Gson, while getOrderInfo passes "data" on as raw text
 * for the view to parse. Unlike the other presenters shown, the constructor replaces the inherited
 * getData helper with a new GetData instance before any request is made.
 */
package com.cyrania.app.hotel_package.hotel.presenter;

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

/**
 *********************************************
 * 订单信息
 *********************************************/
public class PreHotelOrderPresenter extends BasePresenter {
    /**
     * Set once in the constructor and read by both request listeners.
     */
    private IPreHotelOrderActivity preHotelOrderActivity;

    public PreHotelOrderPresenter(IPreHotelOrderActivity iPreHotelOrderActivity) {
        this.preHotelOrderActivity = iPreHotelOrderActivity;
        // Assigns a new GetData to the inherited field, so both requests below go through this
        // instance whatever the base class assigned before.
        getData = new GetData();
    }

    /**
     * Fetches the room order. checkOutSuccess gets the mapped entity, while error is reached by
     * request failures and parse failures, not by "error" replies.
     */
    public void getOrderRoom(Context context,String action, String url, Map map, FragmentManager manager){
        getData.postDataProgress(context, action, url, map, new IGetDataListener<String>() {
            @Override
            public void success(String result) {
                try{
                    if(!"error".equals(result)){
                        JSONObject jsonObject = new JSONObject(result);
                        JSONObject jsonObject1=jsonObject.getJSONObject("data");
                        // This reply is mapped with Gson, while the other presenters here use
                        // fastjson. A new Gson is built for each reply, so no parser state is
                        // shared between calls.
                        Gson gson = new Gson();
                        OrderRoomEntity orderRoomEntity=gson.fromJson(jsonObject1.toString(),OrderRoomEntity.class);
                        preHotelOrderActivity.checkOutSuccess(orderRoomEntity);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    // Throwable.getMessage can return null, and in that case error receives null.
                    if(preHotelOrderActivity!=null)
                        preHotelOrderActivity.error(e.getMessage());
                }
            }

            @Override
            public void failed(String msg) {
                if(preHotelOrderActivity!=null)
                    preHotelOrderActivity.error(msg);
            }
        },context,manager);
    }

    /**
     * Passes "data" to success as a string, without mapping it to an entity. An "error" reply gets
     * no callback; a missing "data" key is passed to error.
     */
    public void getOrderInfo(Context context,String action,String url, Map map,FragmentManager manager){
        getData.postDataProgress(context, action, url, map, new IGetDataListener<String>() {
            @Override
            public void success(String result) {
                try{
                    if(!"error".equals(result)){
                        JSONObject jsonObject=new JSONObject(result);
                        // getString returns JSON text when "data" is an object or an array, so a
                        // reply of {"data":{"id":1}} hands the view the string {"id":1}.
                        String order=  jsonObject.getString("data");
                        preHotelOrderActivity.success(order);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    if(preHotelOrderActivity!=null)
                        preHotelOrderActivity.error(e.getMessage());
                }
            }

            @Override
            public void failed(String msg) {
                if(preHotelOrderActivity!=null)
                    preHotelOrderActivity.error(msg);
            }
        },context,manager);
    }


}
