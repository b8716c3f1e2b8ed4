/*
 * Callbacks for a result of type T, one RoomTypeEntity, or an error message.
 */
package com.cyrania.app.hotel_package.hotel.model;

import com.cyrania.app.entity.RoomTypeEntity;

public interface IHotelOrderActivity<T> {
    void success(T data);

    void getItemDataSuccess(RoomTypeEntity typeEntity);

    void error(String msg);

}
