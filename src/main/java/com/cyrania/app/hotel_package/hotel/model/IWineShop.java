/*
 * Callbacks for one T result, a list of U, one RoomTypeEntity, or an error message.
 */
package com.cyrania.app.hotel_package.hotel.model;

import com.cyrania.app.entity.RoomTypeEntity;

import java.util.List;

public interface IWineShop<T,U> {
    void getSuccess(T data);

    void getListSuccess(List<U> dataList);

    void error(String msg);

    void getRoomInfoSuccess(RoomTypeEntity typeEntity);
}
