/*
 * Callbacks delivering a LoginEntity, or a failure message.
 */
package com.cyrania.app.mvp.model;

import com.cyrania.app.entity.LoginEntity;

public interface IGetUserInfo {
    void getUserInfoSuccess(LoginEntity loginEntity);
    void getUserInfoFailed(String msg);
}
