/*
 * Callback pair through which MessageListPressenter delivers a parsed list of MessageUserInfo
 * entries or a failure message.
 */
package com.cyrania.app.easemob.callback;

import com.cyrania.app.easemob.entity.MessageUserInfo;

import java.util.List;

public interface IMessageList {
    void getListSuccess(List<MessageUserInfo> messageUserInfos);

    void getListFaild(String msg);
}
