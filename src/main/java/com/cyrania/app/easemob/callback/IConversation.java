/*
 * Callbacks through which ConversationPressenter gives its view the lock status, a lock result, an
 * avatar string or a failure message.
 */
package com.cyrania.app.easemob.callback;

public interface IConversation {
    void getLockSuccess(String isLockEd, String isFirst);

    void lockSuccess(String result);

    void getHeadImgSuccess(String result);

    void getLockFaild(String msg);
}
