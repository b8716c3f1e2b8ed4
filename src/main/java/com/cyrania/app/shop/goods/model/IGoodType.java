/*
 * Callback that receives a parsed list of items or a failure message.
 */
package com.cyrania.app.shop.goods.model;

import java.util.List;

public interface IGoodType<T> {
    void success(List<T> lists);
    void failed(String msg);
}
