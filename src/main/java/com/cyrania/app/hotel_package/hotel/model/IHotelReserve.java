/*
 * Callbacks for success without data, or failure with a message.
 */
package com.cyrania.app.hotel_package.hotel.model;

public interface IHotelReserve {

    void success();

    void failed(String log);
}
