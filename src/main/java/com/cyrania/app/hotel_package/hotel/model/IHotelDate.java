/*
 * HotelDatePresenter hands three separately parsed copies of one date list to getDateSuccess,
 * getRefreshDate and getSourceDate; faild carries request errors.
 */
package com.cyrania.app.hotel_package.hotel.model;

import com.cyrania.app.entity.TempDateEntity;

import java.util.List;

public interface IHotelDate {
    void faild(String log);

    void getDateSuccess(List<TempDateEntity> tempDateList);

    void getSourceDate(List<TempDateEntity> sourceDateList);

    void getRefreshDate(List<TempDateEntity> dateList);

}
