/*
 * Result callbacks in two success and failure pairs; the failure methods carry a message.
 */
package com.cyrania.app.main.login.model;

/**
 * 数据回调接口
 */
public interface IForgetPasswordView<T> {
    void backSuccess();

    void backFailed(String msg);

    void successCheckCode();

    void failedCheckCode(String msg);
}
