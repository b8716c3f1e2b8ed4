/*
 * Callbacks an author screen implements to receive pages of list items, teacher details and
 * errors.
 */
package com.cyrania.app.author.model;

import com.cyrania.app.author.entity.Teacher;

import java.util.List;

public interface IAuthorActivity<T> {
    void loadSuccess(List<T> t,int dataType);
    void success(List<T> t,int dataType);
    void success(Teacher teacher);
    void error(String msg);

}
