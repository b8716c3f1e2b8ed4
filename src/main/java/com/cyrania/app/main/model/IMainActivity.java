/*
 * Callbacks through which MainPresenter hands version, init, coupon and exchange results to its
 * view.
 */
package com.cyrania.app.main.model;

import com.cyrania.app.entity.CouponWindowEntity;

import java.util.Map;

public interface IMainActivity {

    /**
     * MainPresenter fills this map with the keys version and version_url.
     */
    void updateVersion(Map<String,String> map);

    void initError(String msg);
    void initSuccess(String msg);

    /**
     * 获取到了优惠券窗口
     * @param entity
     */
    void getCouponSuccess(CouponWindowEntity entity);

    /**
     * 兑换成功的回调
     * @param result
     */
    void exchangeSuccess(String result);


}
