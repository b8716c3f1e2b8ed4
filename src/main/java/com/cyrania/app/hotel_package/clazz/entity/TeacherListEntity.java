package com.cyrania.app.hotel_package.clazz.entity;

import java.io.Serializable;

/**
 * One teacher of a course's teacher list (content.data[] of the reply). Its fields are
 * not read yet.
 */
public class TeacherListEntity implements Serializable {
}
