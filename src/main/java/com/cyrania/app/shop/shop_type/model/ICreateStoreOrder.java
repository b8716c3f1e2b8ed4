package com.cyrania.app.shop.shop_type.model;

import com.cyrania.app.myset.entity.AddressEntity;

/**
 * Callbacks for the order form: default address lookup and order submission.
 */
public interface ICreateStoreOrder {
    void getDefaultAddressSuccess(AddressEntity entity);

    void getDefaultAddressFailed(String msg);

    /**
     * The order id and the order's total price come back on a successful submission.
     */
    void commitSuccess(String order_id, String orderPrice);

    void commitFaild(String msg);
}
