/*
 * String keys and values for sharing, jump targets and booking parameters, matched by their string
 * content.
 */
package com.cyrania.app.f;

public class JSParams {
    public static final String sharePy = "py";
    public static final String shareWx = "wx";
    public static final String shareWb = "wb";
    /**
     * type and shareType hold the same string, "type", so either name reads or writes the same
     * entry in any map keyed by these strings.
     */
    public static final String type = "type";
    public static final String shareTitle = "title";
    public static final String shareDescription = "description";
    public static final String shareUrl = "url";
    public static final String shareType = "type";
    public static final String shareHeaderImage = "header_image";

    public static final String shareDetail = "share_detail";


    public static final String more_facility = "more_facility";

    public static final String article_item = "article_item";

    // 跳转更多评论
    public static final String comment_more = "comment_more";
    // 跳转预定
    public static final String bookTypeWork = "collection";
    public static final String bookTypeTeacher = "teacher";

    // 预定课程时的id
    public static final String bookWorkId = "work_id";
    public static final String bookWorkTeacher = "teacher_id";



    // 商城跳转预定
    public static final String bookWork ="book_work";
    public static final String bookPackage ="book_package";

    public static final String bookStore = "book_store";
    public static final String bookHotel = "book_hotel";
    public static final String bookCourse = "book_course";

    //商城跳转导师
    public static final String shopToTeacher = "shop_to_teacher";


    public static final String type_id = "type_id";

    public static final String packageId = "package_id";

    /**
     * packageStork's value is "stock", and lookups use that string.
     */
    public static final String packageStork = "stock";
}
