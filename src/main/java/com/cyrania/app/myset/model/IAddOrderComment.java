/*
 * Two callbacks through which AddOrderCommentPressenter reports whether a comment was stored.
 */
package com.cyrania.app.myset.model;

public interface IAddOrderComment {
    /** 提交成功*/
    void publishSuccess(int type);

    /** 提交失败*/
    void publishError();

}
