/*
 * Integer flags and request codes shared across screens, grouped by the comment above each block.
 * Many values repeat across groups; REFRESH, ADD, CHOOSEADDRESS and COLLECTION, for example, all
 * equal 1. A value therefore only has meaning together with the context that reads it, and two
 * constants with the same value can never be told apart by value alone.
 */
package com.cyrania.app.f;

public class FinalInteger {
    // 产品页面未获取个人信息标志1，已经获取标志2
    public static final int AUTHORINFOISSHOWDIALOG = 1;
    public static final int AUTHORINFOISNOTSHOWDIALOG = 2;
    // 用户最喜欢的产品加载标志标志
    public static final int authorRefresh = 0X1;
    public static final int authorLoad = 0X2;
    // 用户最喜欢的产品type标志
    public static final int AUTHORWORK = 0X1;
    public static final int AUTHORARTICLER = 0X2;
    public static final int AUTHORCOUCSE = 0X3;
    // 添加或者删除收藏的标志
    public static final int ADD = 0X1;
    public static final int DELETE = 0X2;
    public static final int UPDATE = 0X3;
    public static final int ADDCOMMENT = 0X5;
    public static final int ADD_CAR = 11;

    /**
     * 0X11 is hexadecimal, so VERIFY_PASSWORD is 17, not 11 like ADD_CAR.
     */
    public static final int VERIFY_PASSWORD = 0X11;


    public static final int INVOICE = 13;
    public static final int SELECT_COUPON = 15;
    public static final int SELECT_PAY_TYPE = 16;
    /**
     * MEMBER_BALANCE and PACKAGE_SET are both 1, the same as most of the first-in-group flags.
     */
    public static final int MEMBER_BALANCE = 0X01;
    public static final int PACKAGE_SET = 0X01;

    // 刷新和加载的标志
    public static final int REFRESH = 0X1;
    /**
     * REFRESH is 1 and LOAD is 2 here, unlike FinalHandler's 9001 and 9002, so the two sets cannot
     * stand in for each other.
     */
    public static final int LOAD = 0X2;

    public static final int VACATION = 0X1;

    // 收货地址选择地址的标志
    public static final int CHOOSEADDRESS = 0X1;
    // 选择支付类型的标志
    public static final int CHOOSEPAYTYPE = 0X2;
    // 地址标志
    public static final int ADDADDRESS = 0X1;
    public static final int UPDATEADDRESS = 0X2;
    public static final int DELETEADDRESS = 0X3;
    public static final int SELECTADDRESS = 0X4;
    // 整个app是否登录标志
    public static final int ISMEMBER = 901;
    // 注册请求码
    public static final int REGISTER = 0X1;
    // 跳转到订单页面的标志
    public static final int JUMPTOORDERPAGE = 1000;
    // 收藏和取消收藏
    public static final int COLLECTION = 0X1;
    public static final int NO_COLLECTION = 0X0;
    // banner标志
    public static final int ISSHOWDIALOG = 0X1;
    public static final int ISNOTSHOWDIALOG = 0X2;
    // 跳转到订单金额后展示的列表页面
    public static final int ISBACKROOMLIST = 1001;
    // 添加评论可以回复并且服务评论
    public static final int COMMENTCANREPLY = 0X6;
    public static final int REFUND_END = 0X08;
    // 用户已经预定数据
    public static final int ALREADY_BOOKED = 0X6;

    /**
     * SELECT_INSIDER is 6, the same as COMMENTCANREPLY, ALREADY_BOOKED and COMMENT.
     */
    public static final int  SELECT_INSIDER = 0X6;

    /**
     * SELECT_VISA is 5, equal to ADDCOMMENT and WAITING_COMMENT.
     */
    public static final int SELECT_VISA = 0X5;

    // 员工姓名和本店编号
    public static final int STOREDRIVERINFO = 0X2;

    // 商家选择可订或已订日期的activity
    public static final int CHOOSE_TIME = 200;
    // 营地详情查看全部评论
    public static final int COMMENT = 0X6;
    // 订单支付之后跳转页面判断依据
    // 待发货
    public static final int WAITING_DELIVER = 0X1;
    // 待收货
    public static final int WAITING_GOODS = 0X2;
    // 交易失效
    public static final int WAITING_INVALID = 0X3;
    // 交易关闭
    public static final int WAITINGCLOSE = 0X4;
    // 待付款
    public static final int WAITING_PAY = 0X0;
    // 售后
    public static final int AFTER_SALES = 0X7;
    // 待退款
    public static final int WAITING_REFUND = 0X7;
    // 待评价
    public static final int WAITING_COMMENT = 0X5;

    // 确认订单下单的点击
    public static final int CARTGETDATA = 0X1;
    /**
     * The cart action codes run from 1 to 5 in order, from fetching data to starting settlement.
     */
    public static final int CARTDELETEPRODUCT = 0X2;
    public static final int CARTUPDATEPRODUCTNUMBER = 0X3;
    public static final int CARTUPDATEPRODUCTSTYLE = 0X4;
    public static final int CARTBEGINSETTLEMENT = 0X5;

    // 返回商店信息详情的code
    public static final int STOREINFODETAILS = 0X1;
    public static final int STORE = 0X2;
    // 返回投诉的code
    public static final int COMPLAIN = 0X4;

    // 选择目的地
    public static final int CHOOSE_DESTINATION = 250;

    // 选择房间
    public static final int CHOOSE_ROOM = 300;

    // 回复
    public static final int REPLY=0X3;

    /**
     * Codes 8001 to 8003 mark which profile field is being updated; the same numbers appear in
     * FinalHandler for GETSMSCODE and LOGINCODE, but the two classes are separate.
     */
    public static final int UPDATEUSERNAME = 8001;
    public static final int UPDATEUSERIMG = 8002;
    public static final int UPDATEUSERGENDER = 8003;

    // 产品类型
    public static final int PRODUCTORDERTYPE = 0X1;
    // 酒店类型
    public static final int HOTELORDERTYPE = 0X2;
    // 套餐类型
    public static final int PACKAGEORDERTYPE = 0X3;
    // 课程类型
    public static final int COURSEORDERTYPE = 0X4;

    /**
     * Order types run from 1 to 5; UNIVERSALORDERTYPE follows the four commented types above.
     */
    public static final int UNIVERSALORDERTYPE=0X5;

    // 获取套餐详情
    public static final int GETPACKAGEINFOBYID = 401;
    // 创建套餐订单id
    public static final int CREATEPACKAGEORDERID = 402;
    // 获取订单信息
    public static final int GETPACKAGEORDERINFO = 403;


    /**
     * SDK_PAY_FLAG is 1, and ERROR is 9999, the same value as FinalHandler.ERROR.
     */
    public static final int SDK_PAY_FLAG = 1;
    public static final int ERROR = 9999;
    public static final int INAPPLOGIN = 8888;
}
