/*
 * Callback pair: success delivers one loaded result, and failed delivers an error message.
 */
package com.cyrania.app.home.home_v1.model;

/**
 * 目的地回调接口
 */

public interface IDestination<T> {
    void success(T bundle);

    void failed(String string);
}
