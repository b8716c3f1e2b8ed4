/*
 * Callbacks for one result of type T, or an error message.
 */
package com.cyrania.app.hotel_package.hotel.model;

public interface IHotelActivity<T> {

    void getSuccess(T data);

    void error(String msg);

}
