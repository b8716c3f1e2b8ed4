/*
 * Collects string error codes as constants; because they are Strings, a response code has to be
 * compared with equals rather than ==.
 */
package com.cyrania.app.f;

import java.util.ArrayList;
import java.util.List;

public class ErrorCode {
    // 未登录
    public static final String NotLoggedIn = "1001";
    public static final String InternalParameterError = "1002";
    // 参数错误
    public static final String ParamsError = "1001";
    // 未知错误
    public static final String unknownrror = "1000";

    public static final String checkCodeError = "1005";
    // 创建失败
    public static final String createError = "4001";
    // 删除失败
    public static final String deleteError = "4002";
    // 更新失败
    public static final String UpdateError = "4003";
    // 查询失败
    public static final String queryError = "4004";
    // 上传失败
    public static final String uploadError = "4005";
    // 添加或收藏失败
    public static final String CollectionError = "3007";

    /**
     * Static, so one list is shared by every instance, but it is filled only in the constructor
     * and stays empty until an ErrorCode is created.
     */
    public static final List<String> errorList = new ArrayList<>();

    public ErrorCode() {
        // Adds nine constants; checkCodeError, CollectionError and the three pay codes are not
        // placed in the list.
        errorList.add(unknownrror);
        errorList.add(NotLoggedIn);
        errorList.add(InternalParameterError);
        errorList.add(ParamsError);
        errorList.add(createError);
        errorList.add(deleteError);
        errorList.add(UpdateError);
        errorList.add(queryError);
        errorList.add(uploadError);
    }

    /**
     * Pay-related codes in the 200x range, kept outside errorList.
     */
    public static final String PAY_PWD_ERROR = "2001";
    public static final String payPwdErrMore = "2002";
    public static final String payBalanceInsufficient = "2003";

}
