/*
 * Order-screen callbacks: a loaded value, an appended page flagged when no more data remains, the
 * outcome of an order action, a general error, and one entity overload per order kind.
 */
package com.cyrania.app.myset.model;

import com.cyrania.app.entity.HotelOrderInfoEntity;
import com.cyrania.app.hotel_package.clazz.entity.CourseOrderEntity;
import com.cyrania.app.hotel_package.product_package.entity.PackageOrderEntity;
import com.cyrania.app.shop.shop_type.entity.StoreOrderEntity;

/**
 * @decrption: 我的订单接口
 */

public interface IMyHotelOrderView<T> {
    void success(T value);

    void loadSuccess(T value, boolean noHaveData);

    void optionSuccess(String msg);

    void optionFaild(String msg);

    void error(String msg);

    /**
     * The compile-time argument type chooses among these overloads, so a null argument needs a
     * cast to select one.
     */
    void getEntitySuccess(HotelOrderInfoEntity hotelOrderInfoEntity);

    void getEntitySuccess(CourseOrderEntity course);
    void getEntitySuccess(PackageOrderEntity packageOrder);
    void getEntitySuccess(StoreOrderEntity storeOrder);

}
