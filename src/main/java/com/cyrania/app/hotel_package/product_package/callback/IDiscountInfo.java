/*
 * Receives one string value from a discount lookup, or the failure text.
 */
package com.cyrania.app.hotel_package.product_package.callback;

public interface IDiscountInfo {

    void getInfoSuccess(String result);

    void getInfoFailed(String result);

}
