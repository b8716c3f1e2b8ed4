/*
 * Callbacks CouponCenterPresenter uses for the coupon list, request failures and successful coupon
 * claims.
 */
package com.cyrania.app.myset.model;

import java.util.List;

/**
 * @decrption: 优惠卷中心
 */

public interface ICouponCenter<T> {
    void getSuccess(List<T> coupons);

    void failed(String errorMsg);

    /**
     * 抢券成功
     * @param msg
     */
    void drawCouponSuccess(String msg);
}
