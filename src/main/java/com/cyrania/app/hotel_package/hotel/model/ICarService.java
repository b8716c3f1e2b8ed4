/*
 * Callbacks for CarServicePresenter: a departure list or car list on success, failed with a
 * message, and error() for parse failures.
 */
package com.cyrania.app.hotel_package.hotel.model;

import com.cyrania.app.entity.CarInfoEntity;
import com.cyrania.app.entity.DepartureEntity;

import java.util.List;

public interface ICarService {

    void getDepartureSuccess(List<DepartureEntity> data);

    void failed(String errorMsg);

    void error();

    void getCarInfo(List<CarInfoEntity> carList);

}
