/*
 * Callbacks an order screen receives for loading order data, performing an order action and
 * fetching logistics driver details, each succeeding or failing.
 */
package com.cyrania.app.shop.shop_type.model;

import com.cyrania.app.entity.LogisticEntity;

public interface IStoreOrderActivity<T> {
    void getOrderDataSuccess(T data);

    void getOrderDataFaild(String msg);

    void optionSuccess(String msg);

    void optionFaild(String msg);

    void getDriverInfoSuccess(LogisticEntity entity);

    void getDriverInfoFaild(String msg);
}
