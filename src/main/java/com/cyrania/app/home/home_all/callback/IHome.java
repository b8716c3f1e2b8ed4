/*
 * Generic callback pair: success delivers parsed data, error a message.
 */
package com.cyrania.app.home.home_all.callback;

/**
 * Description : 自定义数据接口
 **/

public interface IHome<T> {
    void success(T data);
    void error(String msg);
}
