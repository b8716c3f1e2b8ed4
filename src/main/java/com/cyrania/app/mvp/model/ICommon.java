/*
 * Generic callback pair for a typed result or a failure.
 */
package com.cyrania.app.mvp.model;

public interface ICommon<T> {
    void success(T t);
    void failed(String msg);


}
