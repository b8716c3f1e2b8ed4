/*
 * Callbacks to show data T, an operation's success or failure message, or an error.
 */
package com.cyrania.app.hotel_package.hotel.model;

public interface IHotelOrderInfoActivity<T> {
    void updateUI(T data);

    void optionSuccess(String msg);

    void optionFaild(String msg);

    void error(String msg);

}
