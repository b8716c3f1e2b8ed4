/*
 * HomePresenter reports pages through loadData or refresh, each with the parsed list and raw JSON,
 * and reports failures through error.
 */
package com.cyrania.app.hotel_package.hotel.model;

import java.util.List;

public interface IHomeFragment<T> {
    void loadData(List<T> data, String json);

    void refresh(List<T> data, String json);

    void getTotalNumber(String number);

    void error(String msg);

}
