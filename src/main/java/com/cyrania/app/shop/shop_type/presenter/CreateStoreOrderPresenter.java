/*
 * Sends two requests through the inherited getData helper and reports each outcome to the
 * ICreateStoreOrder callback given to the constructor: one creates a store order and the other
 * fetches the default shipping address. Both go through postDataProgress with the caller's dialog
 * text and FragmentManager. A body equal to the literal "error" goes to the matching failure
 * callback. Any other body is parsed with org.json before plain getters or fastjson read out the
 * fields.
 */
package com.cyrania.app.shop.shop_type.presenter;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.alibaba.fastjson.JSON;
import com.cyrania.app.mvp.model.IGetDataListener;
import com.cyrania.app.mvp.presenter.BasePresenter;
import com.cyrania.app.myset.entity.AddressEntity;
import com.cyrania.app.shop.shop_type.model.ICreateStoreOrder;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CreateStoreOrderPresenter extends BasePresenter {

    /**
     * Receives every result of this presenter; it is set once in the constructor and is checked
     * for null on the failure paths.
     */
    private ICreateStoreOrder createStoreOrder;

    public CreateStoreOrderPresenter(ICreateStoreOrder createStoreOrder) {
        this.createStoreOrder = createStoreOrder;
    }

    /**
     * Posts the order form in data to reqUrl. On success the body must look like
     * {"data":{"orderId":...,"totalPrice":...}}, and both values are read as strings and passed to
     * commitSuccess.
     */
    public void getData(Context context, String reqUrl, final String showDialog, Map data, FragmentManager fm) {
        getData.postDataProgress(context, reqUrl, showDialog, data, new IGetDataListener<String>() {
            @Override
            public void success(String result) {
                try {
                    // The network layer can deliver the text "error" through success, so it is
                    // checked first and passed unchanged to commitFaild.
                    if (!"error".equals(result)) {
                        JSONObject jsonObject = new JSONObject(result);
                        JSONObject object = jsonObject.getJSONObject("data");
                        String orderId = object.getString("orderId");
                        String totalPrice = object.getString("totalPrice");
                        createStoreOrder.commitSuccess(orderId, totalPrice);
                    } else {
                        if (createStoreOrder != null)
                            createStoreOrder.commitFaild(result);
                    }
                } catch (JSONException e) {
                    // If the body lacks data, orderId or totalPrice, the exception is logged and
                    // reported as a failure with an empty message.
                    e.printStackTrace();
                    if (createStoreOrder != null)
                        createStoreOrder.commitFaild("");
                }
            }

            @Override
            public void failed(String error) {
                if (createStoreOrder != null)
                    createStoreOrder.commitFaild(error);
            }
        }, context, fm);
    }

    /**
     * Fetches the default address, which sits two levels down under data.data and is mapped to
     * AddressEntity by fastjson.
     */
    public void postShowToast(Context mContext, String reqUrl, final String showDialog, Map data, FragmentManager fragmentManager) {
        getData.postDataProgress(mContext, reqUrl, showDialog, data, new IGetDataListener<String>() {

            @Override
            public void failed(String error) {
                if (createStoreOrder != null)
                    createStoreOrder.getDefaultAddressFailed(error);
            }

            @Override
            public void success(String result) {
                try {
                    if (!"error".equals(result)) {
                        JSONObject jsonObject = new JSONObject(result);
                        JSONObject data = jsonObject.getJSONObject("data")
                                .getJSONObject("data");
                        AddressEntity addressEntity = JSON.parseObject(data.toString(), AddressEntity.class);
                        // If fastjson yields no entity, the result is reported as a failure with
                        // an empty message.
                        if (addressEntity != null) {
                            createStoreOrder.getDefaultAddressSuccess(addressEntity);
                        } else {
                            createStoreOrder.getDefaultAddressFailed("");
                        }
                    } else {
                        if (createStoreOrder != null)
                            createStoreOrder.getDefaultAddressFailed(result);
                    }
                } catch (Exception e) {
                    // The catch takes any Exception, so fastjson mapping errors end in
                    // getDefaultAddressFailed("") just as org.json errors do.
                    e.printStackTrace();
                    if (createStoreOrder != null)
                        createStoreOrder.getDefaultAddressFailed("");
                }
            }
        }, mContext, fragmentManager);
    }

}
