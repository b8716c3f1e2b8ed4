/*
 * View callbacks for a replaced list, an appended page, or an error.
 */
package com.cyrania.app.shop.shop_special.model;

import java.util.List;

public interface IShopSpecial <T>{
    void success(List<T> list);

    void loadSuccess(List<T> list);

    void error(String msg);
}
