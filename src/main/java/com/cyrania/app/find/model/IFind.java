/*
 * Callback contract that receives either a parsed result or a failure message.
 */
package com.cyrania.app.find.model;

public interface IFind<T>{
    void success(T data);
    void failed(String message);
}
