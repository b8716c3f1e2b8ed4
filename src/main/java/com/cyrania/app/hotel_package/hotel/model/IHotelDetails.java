/*
 * HotelDetailsPresenter's callbacks, one per request: the detail object, the room-type list,
 * calendar dates, a single room type, and the collection result, which echoes the caller's type
 * beside the server message; failures carry messages.
 */
package com.cyrania.app.hotel_package.hotel.model;

import com.cyrania.app.entity.HotelRoomTypeEntity;
import com.cyrania.app.entity.RoomTypeEntity;
import com.cyrania.app.entity.TempDateEntity;

import java.util.List;

public interface IHotelDetails<T> {

    void getSuccess(T data);

    void getDateSuccess(List<TempDateEntity> tempList);

    void error(String msg);

    void collectionSuccess(String msg,int type);

    void collectionFailed(String msg);

    void getListSuccess(List<HotelRoomTypeEntity> dataList);

    void getRoomInfoSuccess(RoomTypeEntity typeEntity);
}
