/*
 * Callbacks reporting checked-code data, or a failure message.
 */
package com.cyrania.app.mvp.model;

public interface IGetSmsCode   {
    void successCheckCode(String data);
    void failedCheckCode(String msg);
}
