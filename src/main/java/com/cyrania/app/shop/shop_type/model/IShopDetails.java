/*
 * Callbacks a detail screen receives for its requests: loading the data, favouriting, adding to
 * the cart, reading the cart count and starting settlement, each with a success and a failure
 * method.
 */
package com.cyrania.app.shop.shop_type.model;

import com.cyrania.app.shop.shop_type.entity.SettlementEntity;

public interface IShopDetails<T> {
    void getSuccess(T data);

    void error(String msg);

    void collectionSuccess(String msg, int position);

    void collectionFaild(String msg);

    void addToCartSuccess(String msg);

    void addToCartFaild(String msg);

    void getCarNumberSuccess(String number);

    void getCarNumberError(String msg);

    void beginSettlementSuccess(SettlementEntity entity);

    void beginSettlementFaild(String msg);

}
