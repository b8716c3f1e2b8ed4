/*
 * Callbacks for a result that replaces the list, an appended page, or an error message.
 */
package com.cyrania.app.shop.shop_find.model;

public interface IShopFind<T> {
    void loadSuccess(T tList);
    void success(T tList);
    void error(String msg);
}
