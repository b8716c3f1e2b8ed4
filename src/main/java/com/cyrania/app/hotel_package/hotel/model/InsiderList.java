/*
 * Callbacks for a loaded list of T, a failure message, or update success.
 */
package com.cyrania.app.hotel_package.hotel.model;

import java.util.List;

public interface InsiderList<T> {
    void getSuccess(List<T> data);

    void failed(String log);

    void updateSuccess();

}
