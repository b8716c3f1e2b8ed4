/*
 * Callback that receives one parsed result object or a failure message.
 */
package com.cyrania.app.shop.goods.model;

public interface IGoodRecommend<T> {
    void success(T data);
    void faild(String msg);
}
