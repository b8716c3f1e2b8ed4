/*
 * Loads the coupon-centre list and claims coupons, sending results to the one ICouponCenter view
 * given at construction. Both methods post form parameters through the inherited
 * getData.postDataProgress with a progress indicator and the given FragmentManager. A reply equal
 * to the literal "error" is dropped with no callback, so the view hears nothing in that case.
 * Transport failures reach failed(msg) only while the view reference is non-null.
 */
package com.cyrania.app.myset.pressenter;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.alibaba.fastjson.JSON;
import com.cyrania.app.mvp.model.IGetDataListener;
import com.cyrania.app.mvp.presenter.BasePresenter;
import com.cyrania.app.myset.entity.CouponCenterEntity;
import com.cyrania.app.myset.model.ICouponCenter;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * @decrption:优惠卷中心Presenter
 */

public class CouponCenterPresenter extends BasePresenter {

    /**
     * Held as a raw ICouponCenter, so any List can be passed to getSuccess without a type check.
     */
    private ICouponCenter iCouponCenter;

    public CouponCenterPresenter(ICouponCenter iCouponCenter) {
        this.iCouponCenter = iCouponCenter;
    }

    /**
     * 获取优惠卷中心页面列表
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
                    // The "error" reply skips both callbacks; otherwise the body must hold a
                    // top-level data array, which fastjson maps element by element to
                    // CouponCenterEntity.
                    if (!"error".equals(value)) {
                        JSONObject jsonObject = new JSONObject(value);
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        List<CouponCenterEntity> listCouponCenterEntity = JSON.parseArray(jsonArray.toString(),CouponCenterEntity.class);
                        iCouponCenter.getSuccess(listCouponCenterEntity);
                    }
                }catch (Exception e){
                    // Any parse failure is reported as getSuccess(null) rather than failed, so a
                    // null list, unlike an empty one, marks a broken reply.
                    iCouponCenter.getSuccess(null);
                    e.printStackTrace();
                }

            }

            @Override
            public void failed(String msg) {
                if (iCouponCenter != null) {
                    iCouponCenter.failed(msg);
                }
            }
        }, context, fm);
    }

    /**
     * 优惠卷中心领取优惠卷
     * @param context
     * @param method
     * @param urlString
     * @param params
     * @param fm
     */
    public void drawCoupon(Context context, String method, String urlString, Map params, FragmentManager fm) {
        getData.postDataProgress(context, urlString, method, params, new IGetDataListener<String>() {
            @Override
            public void success(String value) {
                try {
                    if (!"error".equals(value)) {
                        // The raw reply string is passed on as the message; nothing is parsed from
                        // it.
                        iCouponCenter.drawCouponSuccess(value);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void failed(String msg) {
                if (iCouponCenter != null) {
                    iCouponCenter.failed(msg);
                }
            }
        }, context, fm);
    }
}
