/*
 * Callback pair through which SystemMessagePresenter delivers parsed MessageNoticeEntity notices
 * or a failure message.
 */
package com.cyrania.app.easemob.callback;

import com.cyrania.app.easemob.entity.MessageNoticeEntity;

import java.util.List;

public interface ISystemMessage {
    void  getMessageSuccess(List<MessageNoticeEntity> messageUserInfos);
    void getMessageFaild(String msg);
}
