/*
 * Holds one date pattern for comments: month.day, then 24-hour time.
 */
package com.cyrania.app.f;

public class TimeFormat {

    // 评论
    public static final String commentFormat = "MM.dd HH:mm";
}
