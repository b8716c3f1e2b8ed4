/*
 * Address-editing callbacks: loaded details, an added entry, an update message, or a failure.
 */
package com.cyrania.app.myset.model;

/**
 * @decrption: 编辑地址回调
 */

public interface IMyUpdateAddress<T> {
    void getAddressInfo(T entity);

    void addSuccess(T entity);
    void updateSuccess(String entity);

    void faild(String message);
}
