/*
 * Callbacks for login success or failure, plus a wx login that delivers a WxDetailsEntity.
 */
package com.cyrania.app.main.login.model;

import com.cyrania.app.entity.WxDetailsEntity;

/**
 * 数据回调接口
 */
public interface IMobileLogin {
    void loginSuccess(String data);

    void loginFailed(String msg);

    void wxLoginSuccess(WxDetailsEntity msg);//微信登录成功
}
