/*
 * Callback set that a comment screen implements; CommentPresenter picks one method per request
 * type and sends every failure to getListFaild.
 */
package com.cyrania.app.hotel_package.product_package.callback;

import java.util.List;

public interface IComment<T> {

    void getListSuccess(List<T> entity);

    void getListFaild(String message);

    void getLoadSuccess(List<T> entity);

    void complainSuccess(String complainId);

    void addCommentSuccess(String commentId);

    void replySuccess(String commentId);

    void canReplySuccess(String canReply);
}
