/*
 * Callbacks for a loaded list of T, or a failure message.
 */
package com.cyrania.app.hotel_package.hotel.model;

import java.util.List;

public interface IVisaList<T> {

    void getSuccess(List<T> dataList);

    void failed(String errorLog);

}
