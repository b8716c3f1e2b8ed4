/*
 * Fetches coupons for selection by posting a request through the inherited getData helper. The
 * data.data array of the JSON reply is parsed into CouponListEntity objects and handed to an
 * IVisaList view through getSuccess, and request failures go to its failed method.
 */
package com.cyrania.app.hotel_package.product_package.presenter;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import com.alibaba.fastjson.JSON;
import com.cyrania.app.hotel_package.hotel.model.IVisaList;
import com.cyrania.app.mvp.model.IGetDataListener;
import com.cyrania.app.mvp.presenter.BasePresenter;
import com.cyrania.app.myset.entity.CouponListEntity;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class SelectCouponPresenter extends BasePresenter {

    private IVisaList couponList;

    public SelectCouponPresenter(IVisaList couponList) {
        this.couponList = couponList;
    }

    /**
     * Takes progressContent before url, the reverse of postDataProgress, so callers must keep this
     * order.
     */
    public void getCouponList(Context mContext, String progressContent, String url, Map map, FragmentManager fragmentManager) {
        getData.postDataProgress(mContext, url, progressContent, map, new IGetDataListener<String>() {
            @Override
            public void success(String result) {
                try {
                    // A reply of "error" produces no callback at all.
                    if (!"error".equals(result)) {
                        JSONObject jsonObject = new JSONObject(result);
                        JSONObject dataObject = jsonObject.getJSONObject("data");
                        List<CouponListEntity> entities = JSON.parseArray(dataObject.getJSONArray("data").toString(), CouponListEntity.class);
                        couponList.getSuccess(entities);
                    }
                } catch (Exception e) {
                    // On a parse error the view receives getSuccess(null), so its getSuccess must
                    // accept a null list as well as an empty one.
                    couponList.getSuccess(null);
                    e.printStackTrace();
                }
            }

            @Override
            public void failed(String result) {
                if (couponList != null) {
                    couponList.failed(result);
                }
            }
        }, mContext, fragmentManager);
    }
}
