/*
 * Callbacks a login screen implements to receive results: login, session id, code check, IM
 * registration with its id and token, the area code list and the name update. Failures arrive as
 * message strings, and no method uses the type parameter T.
 */
package com.cyrania.app.main.login.model;

import com.cyrania.app.entity.AreaCodeEntity;
import com.cyrania.app.entity.WxDetailsEntity;

import java.util.List;

/**
 * 数据回调接口
 */
public interface ILoginView<T> {
    void loginSuccess(String data);

    void loginFailed(String msg);

    void wxLoginSuccess(WxDetailsEntity msg);//微信登录成功

    void getSessionIdSuccess(String sessionId);//获取sessionId成功

    void successCheckCode(String msg);

    void failedCheckCode(String msg);

    void imRegisterSuccess(String imId, String token);

    void imRegisterFailed(String msg);

    void successAreaList(List<AreaCodeEntity> list);

    void upDateNameSuccess(String result);
}
