/*
 * Callbacks that report a session id and a login success or failure.
 */
package com.cyrania.app.main.login.model;

public interface ICheckCode {

    void getSessionIdSuccess(String sessionId);//获取sessionId成功

    void loginSuccess(String data);

    void loginFailed(String failed);
}
