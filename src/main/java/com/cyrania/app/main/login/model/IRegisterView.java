/*
 * Callbacks for registration and for code checks, each split into a success and a failure method
 * that carries a string.
 */
package com.cyrania.app.main.login.model;

/**
 * 数据回调接口
 */
public interface IRegisterView<T>{
    void registerSuccess(String data);

    void registerFailed(String msg);

    void successCheckCode(String msg);

    void failedCheckCode(String msg);

}
