/*
 * Callbacks for a success or error message, or an OrderRoomEntity passed to checkOutSuccess.
 */
package com.cyrania.app.hotel_package.hotel.model;

import com.cyrania.app.entity.OrderRoomEntity;

public interface IPreHotelOrderActivity {

    void success(String msg);

    void error(String msg);

    void checkOutSuccess(OrderRoomEntity orderRoomEntity);
}
