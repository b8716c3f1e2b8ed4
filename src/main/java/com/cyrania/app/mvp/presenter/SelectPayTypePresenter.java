/*
 * Loads the payment discount list by POST and hands it to an IVisaList view as
 * PaymentDiscountEntity objects parsed with fastjson from the response's "data" array.
 */
package com.cyrania.app.mvp.presenter;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.alibaba.fastjson.JSON;
import com.cyrania.app.entity.PaymentDiscountEntity;
import com.cyrania.app.hotel_package.hotel.model.IVisaList;
import com.cyrania.app.mvp.model.IGetDataListener;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class SelectPayTypePresenter extends BasePresenter {

    private IVisaList couponList;

    public SelectPayTypePresenter(IVisaList couponList){
        this.couponList=couponList;
    }

    public void getPaymentDiscount(Context context, String api, String msg, Map params, FragmentManager fm) {

        getData.postDataProgress(context,msg, api, params,new IGetDataListener<String>() {
            @Override
            public void success(String result) {
                try {
                    // A body of exactly "error" produces no callback at all.
                    if(!"error".equals(result)) {
                        JSONObject jsonObject = new JSONObject(result);
                        JSONArray data = jsonObject.getJSONArray("data");
                        // The org.json array is turned back into text so fastjson can bind each
                        // element to PaymentDiscountEntity; the list is raw-typed when passed on.
                        List list = JSON.parseArray(data.toString(),PaymentDiscountEntity.class);
                        couponList.getSuccess(list);
                    }
                } catch (Exception e) {
                    // A parse failure is reported as success with a null list rather than through
                    // failed, so getSuccess has to handle null.
                    couponList.getSuccess(null);
                    e.printStackTrace();
                }
            }

            @Override
            public void failed(String error) {
                if(couponList!=null){
                    couponList.failed(error);
                }
            }
        }, context, fm);

    }

}
