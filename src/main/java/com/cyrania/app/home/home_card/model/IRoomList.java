/*
 * Callbacks a view implements to receive room-type lists, one room type's details, calendar date
 * entries, or a failure message.
 */
package com.cyrania.app.home.home_card.model;

import com.cyrania.app.entity.HotelRoomTypeEntity;
import com.cyrania.app.entity.RoomTypeEntity;
import com.cyrania.app.entity.TempDateEntity;

import java.util.List;

public interface IRoomList {

    void success(List<HotelRoomTypeEntity> roomList);

    void failed(String msg);

    void getRoomInfoSuccess(RoomTypeEntity roomTypeEntity);


    void getDateSuccess(List<TempDateEntity> list);
}
