/*
 * Receives a request's outcome; T can only be String, since String is final.
 */
package com.cyrania.app.mvp.model;

public interface IGetDataListener<T extends String> {
    void success(T data);
    void failed(T msg);

}
