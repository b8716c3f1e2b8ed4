package com.cyrania.app.shop.shop_type.model;

import java.util.List;

/**
 * Callbacks through which a presenter delivers a type list, a further page or an error message.
 */
public interface IShopType<T> {
    void success(List<T> list);

    void loadSuccess(List<T> list);

    void error(String msg);
}
