/*
 * Callback for an order screen: the loaded order data, an action's result string, or failure text.
 */
package com.cyrania.app.hotel_package.product_package.callback;

import com.cyrania.app.hotel_package.product_package.entity.PackageOrderEntity;

public interface IPackageOrderInfo {

    void getDataSuccess(PackageOrderEntity info);

    void faild(String message);

    void optionSuccess(String result);
}
