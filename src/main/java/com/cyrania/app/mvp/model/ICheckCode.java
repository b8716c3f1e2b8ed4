/*
 * Callbacks reporting a passed check, or a failure message.
 */
package com.cyrania.app.mvp.model;

public interface ICheckCode {
    void checkPassed();
    void checkFailed(String msg);
}
