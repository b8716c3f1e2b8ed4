/*
 * Receives a created order's id and total price as strings, or an error message.
 */
package com.cyrania.app.hotel_package.clazz.model;

public interface IPreCourse {
    void success(String orderId,String totalPrice);

    void error(String errMsg);
}
