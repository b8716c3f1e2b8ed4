/*
 * Callback that receives a parsed list of goods types or a failure message.
 */
package com.cyrania.app.shop.goods.model;

import java.util.List;

public interface IGood<T> {
    void getTypeSuccess(List<T> data);
    void getTypeFailed(String msg);
}
