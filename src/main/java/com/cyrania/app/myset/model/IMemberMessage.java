/*
 * Reports whether MemberMessagePresenter's submission went through, with a message on failure.
 */
package com.cyrania.app.myset.model;

public interface IMemberMessage {
    void success();

    void failed(String msg);
}
