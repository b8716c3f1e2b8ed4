/*
 * Turns the server's String replies for a store order screen into calls on an IStoreOrderActivity
 * view. Each public method posts a parameter map to a URL through the inherited getData helper and
 * parses the reply body with org.json in its listener. Order and logistics replies go through
 * convertObject or convertLogisticObject, which turn the "data" object back into text so fastjson
 * can map it onto an entity. The view is set once in the constructor, and the listeners report to
 * it. getCartNumber is the exception: it stores the cart count in SharedUtil instead. A reply body
 * equal to "error" reaches no view callback.
 */
package com.cyrania.app.shop.shop_type.presenter;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.alibaba.fastjson.JSON;
import com.cyrania.app.entity.LogisticEntity;
import com.cyrania.app.mvp.model.IGetDataListener;
import com.cyrania.app.mvp.presenter.BasePresenter;
import com.cyrania.app.shop.shop_type.entity.StoreOrderEntity;
import com.cyrania.app.shop.shop_type.model.IStoreOrderActivity;
import com.cyrania.app.util.SharedUtil;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class StoreOrderPresenter extends BasePresenter{
    /**
     * Receives every result and failure; it is assigned only in the constructor.
     */
    private IStoreOrderActivity storeOrderActivity;

    public StoreOrderPresenter(IStoreOrderActivity storeOrderActivity) {
        this.storeOrderActivity = storeOrderActivity;
    }

    /**
     * 公用方法
     * @param context
     * @param url
     * @param msg
     * @param paramsMap
     * @param manager
     * @param type
     */
    @Override
    public void getData(final Context context, String url, String msg, Map paramsMap, final FragmentManager manager, final int type){
        // type picks how the reply is handled: 1 parses an order and 2 a logistics record. Any
        // other value makes both success and failure silent. For example, type 2 with a body like
        // {"data":{...}} ends in getDriverInfoSuccess.
        getData.postDataProgress(context, url, msg, paramsMap, new IGetDataListener<String>() {
            @Override
            public void success(String result) {
                if (!"error".equals(result)){
                    switch (type){
                        case 1 :
                            // convertObject returns null when the body is not JSON or has no
                            // "data" object, which is reported as a failure.
                            StoreOrderEntity order = convertObject(result);
                            if (order != null) {
                                storeOrderActivity.getOrderDataSuccess(order);
                            } else {
                                storeOrderActivity.getOrderDataFaild("");
                            }
                            break;
                        case 2 :
                            storeOrderActivity.getDriverInfoSuccess(convertLogisticObject(result));
                            break;
                    }
                }
            }

            @Override
            public void failed(String msg) {
                // The transport failure message goes to the failure callback that matches type.
                switch (type){
                    case 1 :
                        storeOrderActivity.getOrderDataFaild(msg);
                        break;
                    case 2 :
                        storeOrderActivity.getDriverInfoFaild(msg);
                        break;
                }
            }
        }, context, manager);
    }

    /**
     * 物流信息
     * @param context
     * @param url
     * @param msg
     * @param paramsMap
     * @param manager
     */
    public void getDriverInfo(final Context context, String url, String msg, Map paramsMap, final FragmentManager manager){
        // Same request as getData with type 2, exposed as its own entry point. A reply without
        // data is reported through getDriverInfoFaild.
        getData.postDataProgress(context, url, msg, paramsMap, new IGetDataListener<String>() {
            @Override
            public void success(String result) {
                if (!"error".equals(result)){
                    LogisticEntity logistic = convertLogisticObject(result);
                    if (logistic != null) {
                        storeOrderActivity.getDriverInfoSuccess(logistic);
                    } else {
                        storeOrderActivity.getDriverInfoFaild("");
                    }
                }
            }

            @Override
            public void failed(String msg) {
                storeOrderActivity.getDriverInfoFaild(msg);
            }
        }, context, manager);
    }

    public void getOptionResult(final Context context, String url, String msg, Map paramsMap, final FragmentManager manager){
        getData.postDataProgress(context, url, msg, paramsMap, new IGetDataListener<String>() {
            @Override
            public void success(String result) {
                // Any parse problem, including a missing "data" key, is logged and reported
                // through optionFaild with an empty message.
                try {
                    if (!"error".equals(result)){
                        JSONObject jsonObject = new JSONObject(result);
                        // optionSuccess gets "data" as text whatever its JSON type, so {"data":1}
                        // arrives as "1".
                        String data = jsonObject.getString("data");
                        storeOrderActivity.optionSuccess(data);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    storeOrderActivity.optionFaild("");
                }
            }

            @Override
            public void failed(String msg) {
                if (storeOrderActivity!=null){
                    storeOrderActivity.optionFaild(msg);
                }
            }
        }, context, manager);
    }

    private StoreOrderEntity convertObject(String msg){
        StoreOrderEntity storeOrderEntity = null;
        try {
            JSONObject jsonObject = new JSONObject(msg);
            // org.json only locates the "data" object; turning it back into a string lets fastjson
            // bind it to the entity class.
            String data = jsonObject.getJSONObject("data").toString();
            storeOrderEntity = JSON.parseObject(data,StoreOrderEntity.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return storeOrderEntity;
    }

    /**
     * 物流信息转换
     * @param msg
     * @return
     */
    private LogisticEntity convertLogisticObject(String msg){
        // Stays null unless both parsing steps succeed; getDriverInfo reports a null result as a
        // failure.
        LogisticEntity logisticEntity = null;
        try {
            JSONObject jsonObject = new JSONObject(msg);
            String data = jsonObject.getJSONObject("data").toString();
            logisticEntity = JSON.parseObject(data,LogisticEntity.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return logisticEntity;
    }

    /**
     * Refreshes the cached cart count that ShopTypeListActivity.updateBadge reads under the key
     * "number". The message is empty and no FragmentManager is passed.
     */
    public void getCartNumber(final Context context, String url, Map paramsMap){
        getData.postDataProgress(context, url, "", paramsMap, new IGetDataListener<String>() {
            @Override
            public void success(String result) {
                if (!"error".equals(result)){
                    try {
                        JSONObject object = new JSONObject(result);
                        String data = object.getString("data");
                        // Empty text or a JSON null, which reads back as the text "null", is
                        // stored as "0". So {"data":null} saves "0" and {"data":5} saves "5".
                        if (data == null || "".equals(data) || "null".equals(data)){
                            data = "0";
                        }
                        SharedUtil.setString("number",data);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            // Failures are ignored, so the count stored earlier stays in place.
            @Override
            public void failed(String msg) {
            }
        }, context, null);
    }
}
