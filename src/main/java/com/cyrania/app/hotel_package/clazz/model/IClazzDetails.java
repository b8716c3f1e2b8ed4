/*
 * Callback pair for one request: getSuccess gets the parsed result, and getFaild gets an error
 * message.
 */
package com.cyrania.app.hotel_package.clazz.model;

public interface IClazzDetails<T> {
    void getSuccess(T t);

    void getFaild(String errMgs);
}
