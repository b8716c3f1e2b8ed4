/*
 * Builds every API endpoint and web page address from three base strings, each bound to the
 * release set of bases. Every other constant is one of those bases plus a fixed path; API_VERSION
 * reuses COMMON, and SCORE_SUBSIDIARY reuses the v2 goods path. Because all of these are
 * compile-time constant strings, javac inlines their full values into the classes that use them,
 * so those classes must be recompiled after a base changes.
 */
package com.cyrania.app.f;

public class TUrl {

    // 开发环境
    public static final String BASE_URL_Debug = "http://test.admin.travelsite.example/api";
    public static final String BASE_WEB_Debug = "https://tm.travelsite.example";
    public static final String BASE_WEB2_Debug = "https://admin.travelsite.example";
    // 生产环境
    public static final String BASE_URL_Release = "https://api.travelapi.example";
    public static final String BASE_WEB_Release = "https://www.travelsite.example";
    /**
     * BASE_WEB2 is identical in both environments. The web page addresses at the end are built on
     * BASE_WEB or BASE_WEB2, and the user-level privilege page ends with an empty type= parameter,
     * so callers append the type value.
     */
    public static final String BASE_WEB2_Release = "https://admin.travelsite.example";

    /**
     * The environment is fixed here at compile time: the release bases are selected, and nothing
     * switches to the _Debug ones at run time.
     */
    public static final String BASE_URL = BASE_URL_Release;
    public static final String BASE_WEB = BASE_WEB_Release;
    public static final String BASE_WEB2 = BASE_WEB2_Release;

    //  常用
    public static final String COMMON = BASE_URL + "/common.php";
    //  用户
    public static final String USER = BASE_URL + "/user.php";
    /**
     * For example, USER_V2 is BASE_URL followed by "/v2/user.php"; the version lives in the path,
     * so USER and USER_V2 are distinct endpoints.
     */
    public static final String USER_V2 = BASE_URL + "/v2/user.php";
    //  首页
    public static final String HOME = BASE_URL + "/home.php";

    public static final String HOME_1 = BASE_URL + "/v1/home.php";
    //  导师
    public static final String TEACHER = BASE_URL + "/teacher.php";
    //HOTEL
    public static final String HOTEL_V2 = BASE_URL + "/v3/hotel.php";
    //  地址
    public static final String ADDRESS = BASE_URL + "/address.php";
    //  约旅行（旅行机构）
    public static final String TRAVEL = BASE_URL + "/travel.php";
    public static final String TRAVEL_V1 = BASE_URL + "/v1/travel.php";
    public static final String TRAVEL_V2 = BASE_URL + "/v2/travel.php";
    //  会员
    public static final String MEMBER = BASE_URL + "/member.php";
    //  发现（约酒店）
    public static final String FIND = BASE_URL + "/find.php";

    public static final String FIND_V1 = BASE_URL + "/v1/find.php";
    //  目的地
    public static final String DESTINATION = BASE_URL + "/destination.php";
    public static final String DESTINATION_V1 = BASE_URL + "/v1/destination.php";

    //  商品（产品）
    public static final String GOODS = BASE_URL + "/v1/goods.php";
    /**
     * GOODS resolves to the same v1 path as GOODS_V1; likewise PAY equals PAY_V2 and COURSE equals
     * COURSE_V1, so either name of a pair reaches the same endpoint.
     */
    public static final String GOODS_V1 = BASE_URL + "/v1/goods.php";
    public static final String GOODS_V2 = BASE_URL + "/v2/goods.php";
    //  心情（游记、技能攻略）
    public static final String ARTICLE = BASE_URL + "/article.php";
    //  支付
    public static final String PAY = BASE_URL + "/v2/pay.php";
    public static final String PAY_V2 = BASE_URL + "/v2/pay.php";
    //  订单
    public static final String ORDERS = BASE_URL + "/orders.php";

    public static final String ORDERS_V2 = BASE_URL + "/v2/orders.php";

    public static final String ORDER_V3 = BASE_URL + "/v3/order.php";


    //  上传
    public static final String UPLOAD = BASE_URL + "/upload.php";
    //  服务号
    public static final String WECHAT = BASE_URL + "/wechat.php";
    //  课程
    public static final String COURSE = BASE_URL + "/v1/course.php";
    public static final String COURSE_V1 = BASE_URL + "/v1/course.php";
    public static final String COURSE_V2 = BASE_URL + "/v2/course.php";
    // 物流
    public static final String LOGISTICS = BASE_URL + "/logistics.php";
    //  接口版本号，与common.php同步
    public static final String API_VERSION = COMMON;
    // 常住居民
    public static final String RESIDENTS = BASE_URL + "/v1/residents.php";

    public static final String VISA = BASE_URL + "/v1/visa.php";
    //营地活动
    public static final String ACTIVITY = BASE_URL + "/v1/activity.php";

    public static final String WINE_SHOP_V2 = BASE_URL + "/v2/wineshop.php";

    //优惠券
    public static final String COUPON = BASE_URL + "/v1/coupon.php";

    //我的收藏
    public static final String FAVORITE = BASE_URL + "/v1/favorite.php";

    //广告
    public static final String AD = BASE_URL + "/v2/ad.php";

    //退款
    public static final String REFUND = BASE_URL + "/v2/refund.php";

    public static final String UNIVERSAL = BASE_URL + "/v3/universal.php";


    //模块化配置
    public static final String MODULE_CONFIG = BASE_URL + "/moduleConfig.php";

    //获取积分商品信息
    public static final String GOODS_SCORE_LIST = BASE_URL + "/v3/integral.php";
    //获取积分明细
    public static final String SCORE_SUBSIDIARY = BASE_URL + "/v2/goods.php";

    // 获取积分
    public static final String WEB_URL_GET_SCORE = BASE_WEB + "/m/reg/agreement/webview?type=Points";
    // 用户等级权益
    public static final String WEB_URL_USER_LEVELS_PRIVILILEGE = BASE_WEB + "/m/reg/agreement/webview?type=";
    // 用户等级规则
    public static final String WEB_URL_USER_LEVELS_RULES = BASE_WEB + "/m/reg/agreement/webview?type=Membership_terms";
    // 积分规则
    public static final String WEB_URL_SCORE_RULES = BASE_WEB2 + "/member/rule.html";

}
