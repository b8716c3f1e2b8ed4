/*
 * Receives parsed lists through success or loadSuccess, errors as messages, and a count as text.
 */
package com.cyrania.app.hotel_package.clazz.model;

import java.util.List;

public interface IClazzFragment<T> {
    void success(List<T> data);

    void loadSuccess(List<T> data);

    void error(String msg);

    void getTotalNumber(String num);
}
