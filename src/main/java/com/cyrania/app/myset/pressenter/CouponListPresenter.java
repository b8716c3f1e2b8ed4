/*
 * Fetches the user's coupon list and redeems points for coupons, reporting to the ICouponList view
 * given at construction. Both calls go through the inherited getData.postDataProgress with a
 * progress indicator and the caller's FragmentManager. Replies equal to "error" produce no
 * callback at all. Transport failures reach failed(msg) only while the view reference is non-null.
 */
package com.cyrania.app.myset.pressenter;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.alibaba.fastjson.JSON;
import com.cyrania.app.mvp.model.IGetDataListener;
import com.cyrania.app.mvp.presenter.BasePresenter;
import com.cyrania.app.myset.entity.CouponListEntity;
import com.cyrania.app.myset.model.ICouponList;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * @decrption: 优惠卷列表Presenter
 */

public class CouponListPresenter extends BasePresenter {
    /**
     * Raw interface type, so getSuccess accepts the list built below without a generic check.
     */
    private ICouponList couponList;

    public CouponListPresenter(ICouponList couponList) {
        this.couponList = couponList;
    }

    /**
     * 获取优惠卷列表
     * @param context
     * @param method
     * @param urlString
     * @param params
     * @param fm
     */
    public void getCouponList(Context context, String method, String urlString, Map params, FragmentManager fm) {
        getData.postDataProgress(context, urlString, method, params, new IGetDataListener<String>() {
            @Override
            public void success(String value) {
                try {
                    // Expects a JSON object whose data key is an array; for example
                    // {"data":[{...},{...}]} yields a two-element CouponListEntity list.
                    if (!"error".equals(value)) {
                        JSONObject jsonObject = new JSONObject(value);
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        List<CouponListEntity> listCouponListEntity = JSON.parseArray(jsonArray.toString(),CouponListEntity.class);
                        couponList.getSuccess(listCouponListEntity);
                    }
                }catch (Exception e){
                    // Parse errors still go through getSuccess, with null, so a null list signals
                    // a failed parse while an empty list means no coupons.
                    couponList.getSuccess(null);
                    e.printStackTrace();
                }

            }

            @Override
            public void failed(String msg) {
                if (couponList != null) {
                    couponList.failed(msg);
                }
            }
        }, context, fm);
    }

    /**
     * 积分兑换领取优惠卷
     * @param context
     * @param method
     * @param urlString
     * @param params
     * @param fm
     */
    public void exchangeCoupon(Context context, String method, String urlString, Map params, FragmentManager fm) {
        getData.postDataProgress(context, urlString, method, params, new IGetDataListener<String>() {
            @Override
            public void success(String value) {
                try {
                    if (!"error".equals(value)) {
                        // The whole reply string becomes the exchange message without any parsing.
                        couponList.exchangeSuccess(value);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void failed(String msg) {
                if (couponList != null) {
                    couponList.failed(msg);
                }
            }
        }, context, fm);
    }
}
