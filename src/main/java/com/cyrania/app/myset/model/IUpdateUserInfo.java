/*
 * Receives UpdateUserInfoPressenter's outcome: the updated user JSON, or a failure message.
 */
package com.cyrania.app.myset.model;

public interface IUpdateUserInfo {
    void success(String msg);

    void failed(String msg);
}
