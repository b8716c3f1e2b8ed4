/*
 * Generic callback that delivers one parsed entity or a failure message.
 */
package com.cyrania.app.hotel_package.product_package.callback;

public interface IPackageDate<T> {

    void getDataSuccess(T entity);

    void failed(String message);
}
