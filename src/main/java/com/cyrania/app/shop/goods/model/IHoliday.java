/*
 * Callback with separate paths for a first full result, an appended page list, and failure.
 */
package com.cyrania.app.shop.goods.model;

import com.cyrania.app.shop.goods.entity.HolidayEntity;

import java.util.List;

public interface IHoliday<T> {
    void getSuccess(T entity);
    void loadSuccess(List<HolidayEntity.ListBean> list);
    void getFailed(String msg);
}
