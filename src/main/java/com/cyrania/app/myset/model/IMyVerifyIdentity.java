/*
 * Reports identity verification as a message with an int allow flag, or a failure message.
 */
package com.cyrania.app.myset.model;

/**
 * @decrption: 验证身份接口
 */

public interface IMyVerifyIdentity {
    void updateSuccess(String message,int isAllow);
    void faild(String message);
}
