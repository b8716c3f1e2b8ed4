/*
 * Callback for the two order steps: pre-order data, then the created order's id and payment flag,
 * or failure text.
 */
package com.cyrania.app.hotel_package.product_package.callback;

import com.cyrania.app.hotel_package.product_package.entity.PackagePreOrderEntity;

public interface IPackageCreateOrder {

    void getDataSuccess(PackagePreOrderEntity entity);

    void createOrderSuccess(String orderId, int result);

    void faild(String message);
}
