/*
 * Callback that receives one parsed score result or a failure message.
 */
package com.cyrania.app.shop.goods.model;

public interface IScore<T> {
    void success(T result);
    void failed(String msg);
}
