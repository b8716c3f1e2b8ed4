/*
 * Callback contract for loading course categories: the parsed list on success, or a message on
 * failure.
 */
package com.cyrania.app.hotel_package.clazz.model;

import com.cyrania.app.hotel_package.clazz.entity.ClazzTypeEntity;

import java.util.List;

public interface IClazzType {
    void getTypeSuccess(List<ClazzTypeEntity> lists);

    void getTypeFaild(String msg);
}
