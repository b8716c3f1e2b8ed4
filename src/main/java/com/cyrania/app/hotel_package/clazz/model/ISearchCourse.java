/*
 * Callback contract for a course search: the parsed result on success, or a message on failure.
 */
package com.cyrania.app.hotel_package.clazz.model;

import com.cyrania.app.hotel_package.clazz.entity.SearchCourseEntity;

/**
 * @Description 描述：搜索课程
 */

public interface ISearchCourse {
    void getSuccess(SearchCourseEntity searchCourseEntity);

    void getFaild(String msg);
}
