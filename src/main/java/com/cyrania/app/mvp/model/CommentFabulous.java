/*
 * Callbacks reporting a success message with position, or a failure.
 */
package com.cyrania.app.mvp.model;

public interface CommentFabulous {
    void fabulousSuccess(String msg,int position);
    void fabulousFailed(String msg);
}
