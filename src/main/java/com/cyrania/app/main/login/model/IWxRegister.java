/*
 * Callbacks for this flow: a successful login delivers a LoginEntity, registration and faild
 * report strings, and the area code list and the name update each have a result method.
 */
package com.cyrania.app.main.login.model;

import com.cyrania.app.entity.AreaCodeEntity;
import com.cyrania.app.entity.LoginEntity;

import java.util.List;

/**
 * 数据回调接口
 */
public interface IWxRegister {
    void loginSuccess(LoginEntity entity);//登录成功

    void loginFailed(String msg);//登录失败

    void registerSuccess(String mgr);

    void faild(String mgr);

    void successAreaList(List<AreaCodeEntity> list);

    void upDateNameSuccess(String result);//昵称修改成功
}
