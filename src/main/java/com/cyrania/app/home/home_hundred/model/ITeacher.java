/*
 * Callback interface reporting one parsed teacher object or a failure message.
 */
package com.cyrania.app.home.home_hundred.model;

/**
 * Teacher
 */


public interface ITeacher<T> {
    void success(T teacher);
    void failed(String error_result);
}
