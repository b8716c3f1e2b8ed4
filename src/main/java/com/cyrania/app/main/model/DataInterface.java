/*
 * Callback pair for a typed result or a failure message.
 */
package com.cyrania.app.main.model;

public interface DataInterface<T> {
    /**
     * 请求数据成功
     */
    void success(T entity);

    /**
     * 失败
     */
    void failed(String msg);
}
