/*
 * Callback pair: success delivers one result object, and failed delivers an error message.
 */
package com.cyrania.app.home.home_v1.model;

/**
 * 游记列表回调接口
 */
public interface ITravelList<T> {
    void success(T bundle);

    void failed(String string);
}
