/*
 * Callbacks for add, update and delete success, a list of country strings, or failure.
 */
package com.cyrania.app.hotel_package.hotel.model;

import java.util.List;

public interface IVisaCUD {

    void AddSuccess();

    void UpdateSuccess();

    void DeleteSuccess();

    void getCountry(List<String> country);

    void failed(String log);

}
