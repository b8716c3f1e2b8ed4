/*
 * Callbacks through which the shop home view receives a loaded page or a failure message.
 */
package com.cyrania.app.shop.shop_home_page.model;

import com.cyrania.app.shop.shop_home_page.entity.ShopHomeEntity;

/**
 * 描述：商城首页接口
 */

public interface IShopHome {
    void getDataSuccess(ShopHomeEntity shopHomeEntity);

    void getDataFaild(String msg);
}
