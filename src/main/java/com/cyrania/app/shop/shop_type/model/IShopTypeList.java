/*
 * Callbacks a paged list receives: a first page, a further page, an error message and a list of
 * price entries.
 */
package com.cyrania.app.shop.shop_type.model;

import com.cyrania.app.shop.shop_type.entity.ShopPriceEntity;

import java.util.List;

public interface IShopTypeList<T> {
    void success(List<T> list);

    void loadSuccess(List<T> list);

    void error(String msg);

    void getPriceList(List<ShopPriceEntity> list);
}
