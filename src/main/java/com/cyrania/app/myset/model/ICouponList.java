/*
 * Callbacks CouponListPresenter uses to deliver the coupon list, report failures and pass on a
 * points-exchange reply.
 */
package com.cyrania.app.myset.model;

import java.util.List;

/**
 * @decrption:优惠券列表
 */

public interface ICouponList<T> {
    void getSuccess(List<T> coupons);

    void failed(String errorMsg);

    /**
     * 兑换成功
     * @param msg
     */
    void exchangeSuccess(String msg);
}
