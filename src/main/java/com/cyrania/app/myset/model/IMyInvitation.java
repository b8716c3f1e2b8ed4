/*
 * Signals whether an invitation code was accepted; neither callback carries data.
 */
package com.cyrania.app.myset.model;

/**
 * @decrption: 我的邀请码
 */

public interface IMyInvitation {
    public void confirmSuccess();
    public void confirmFaild();
}
