/*
 * Holds the client's HTTP endpoint addresses as string constants, with no methods and no state
 * beyond them. Every constant after BASEURL is built by appending a path such as "/user/reg" or
 * "/order/lists" to BASEURL, so pointing the app at another server means editing only that one
 * base value. Because each field is a static final String built from literals, Java treats it as a
 * compile-time constant and copies the resolved text into each class that uses it. Changing
 * BASEURL or a path therefore takes effect only after those calling classes are recompiled too.
 * Some constants resolve to the same text: MEMBERPAYVERIFY and MEMBERCHECKPAY both end in
 * "/member/pay/verify", and PWDRESET and RESETPASSWORD both end in "/user/password/reset". Editing
 * one of such a pair leaves the other unchanged.
 */
package com.cyrania.app.f;

@Deprecated
public class TsinUrl {
	/**
	 * 默认基地址
	 */
	public static final String BASEURL = "http://test.api.example";
	/**
	 * 注册接口url
	 */
	public static final String REGAPP = BASEURL + "/user/reg";
	/**
	 * 获取短信验证码url
	 */
	public static final String GETSMSCODE = BASEURL + "/user/verify/code";
	/**
	 * 获取IM用户信息
	 */
	public static final String GETUSERIMGINFO = BASEURL + "/user/iminfo";
	/**
	 * 初始化接口url
	 */
	public static final String INIT = BASEURL + "/user/token/verify";
	/**
	 * 重置登录密码
	 */
	public static final String PWDRESET = BASEURL + "/user/password/reset";
	/**
	 * 获取验证码
	 */
	public static final String GETSMSCODEFORNOLOGIN = BASEURL + "/verify/code";
	/**
	 * 重置密码修改密码接口
	 */
	public static final String RESETPASSWORDFORNOLOGIN = BASEURL
			+ "/password/reset";
	/**
	 * 登录接口
	 */
	public static final String LOGINAPP = BASEURL + "/user/login";
	/**
	 * 首页接口
	 */
	public static final String HOMEDATA = BASEURL + "/index";
	/**
	 * 微信检查账号是否存在接口
	 */
	public static final String WXCHECKREG = BASEURL + "/wx/user";
	/**
	 * 微信登陆接口
	 */
	public static final String WXLOGIN = BASEURL + "/wx/login";
	/**
	 * 微信绑定注册接口
	 */
	public static final String WXREG = BASEURL + "/wx/reg";
	/**
	 * 系统消息接口
	 */
	public static final String GETSYSTEMMESSAGE = BASEURL + "/messages";
	/**
	 * 获取地区列表
	 */
	public static final String REGION = BASEURL + "/region";
	/**
	 * 获取地区列表
	 */
	public static final String GETAREALISTS = BASEURL + "/area/lists";
	/**
	 * 获取目的地联动列表
	 */
	public static final String GETDESTLIST = BASEURL + "/destination/lists";
	/**
	 * 获取课程筛选项
	 */
	public static final String GETCOURSEFILTER = BASEURL + "/course/filter";
	/**
	 * 获取课程列表
	 */
	public static final String GETCOURSELIST = BASEURL + "/course/lists";
	/**
	 * 获取老师列表
	 */
	public static final String GETHUNDERDLIST = BASEURL + "/teacher/lists";
	/**
	 * 获取课程详情
	 */
	public static final String GETCOURSEINFO = BASEURL + "/course/info";
	/**
	 * 更新服务版本
	 */
	public static final String UPDATEAPIVERSION = BASEURL + "/api_version";
	/**
	 * 购买管家
	 */
	public static final String BUYMEMBER = BASEURL + "/member/buy";
	/**
	 * 航班列表
	 */
	public final static String DEPARTURE = BASEURL + "/departure";
	/**
	 * 获取管家信息
	 */
	public static final String GETMEMBERINFO = BASEURL + "/member/info";
	/**
	 * 管家列表
	 */
	public static final String MEMBERLIST = BASEURL + "/member/lists";
	/**
	 * 管家需要支付订单
	 */
	public static final String MEMBERNEEDPAY = BASEURL + "/member/pay/needpay";
	/**
	 * 管家支付状态验证
	 */
	public static final String MEMBERPAYVERIFY = BASEURL
			+ "/member/pay/verify";
	/**
	 * 管家余额列表
	 */
	public static final String MEMBERBALANCELISTS = BASEURL
			+ "/member/balance/lists";
	/**
	 * 管家充值
	 */
	public static final String MEMBERRECHARGE = BASEURL + "/member/recharge";
	/**
	 * 管家升级
	 */
	public static final String MEMBERUPGRADE = BASEURL + "/member/upgrade";
	/**
	 * 管家支付宝充值
	 */
	public static final String MEMBERALIPAY = BASEURL + "/member/pay/alipay";
	/**
	 * 管家微信充值
	 */
	public static final String MEMBERWXPAY = BASEURL + "/member/pay/wepay";
	/**
	 * 管家招行充值
	 */
	public static final String MEMBERCMBPAY = BASEURL + "/member/pay/cmbpay";
	/**
	 * 管家银联充值
	 */
	public static final String MEMBERUNIONPAY = BASEURL
			+ "/member/pay/unionpay";
	/**
	 * 管家支付验证
	 */
	public static final String MEMBERCHECKPAY = BASEURL
			+ "/member/pay/verify";
	/**
	 * 汽车路线信息
	 */
	public static final String CAR_INFO = BASEURL + "/car/info";
	/**
	 * 课程分类
	 */
	public static final String GETCOURSETYPELIST = BASEURL
			+ "/course/category";
	/**
	 * 微信支付
	 */
	public static final String WXPAY = BASEURL + "/pay/wepay";
	/**
	 * 支付宝支付
	 */
	public static final String ALIPAY = BASEURL + "/pay/alipay";
	/**
	 * 招行支付
	 */
	public static final String CMBPAY = BASEURL + "/pay/cmbpay";
	/**
	 * 银联支付
	 */
	public static final String UNIONPAY = BASEURL + "/pay/unionpay";
	/**
	 * 满减接口
	 */
	public static final String DISCOUNTINFO = BASEURL
			+ "/order/discount/info";
	/**
	 * 获取默认地址
	 */
	public static final String GETDEFAULTADDRESS = BASEURL
			+ "/shipping/default_address";
	/**
	 * 全部地址
	 */
	public static final String SHIPPINGADDRESSLIST = BASEURL + "/shipping";
	/**
	 * 设置默认地址
	 */
	public static final String SETDEFAULTADDRESS = BASEURL
			+ "/shipping/set_default";
	/**
	 * 删除地址
	 */
	public static final String DELETEADDRESS = BASEURL
			+ "/shipping/delete";
	/**
	 * 修改地址
	 */
	public static final String EDITADDRESS = BASEURL + "/shipping/edit";
	/**
	 * 添加地址
	 */
	public static final String ADDADDRESS = BASEURL + "/shipping/add";
	/**
	 * 创建订单
	 */
	public static final String CREATEORDER = BASEURL + "/order/product";
	/**
	 * 包管家详情
	 */
	public static final String GETPACKAGEINFO = BASEURL + "/package/info";
	/**
	 * 老师详情
	 */
	public static final String TEACHERINFO = BASEURL + "/teacher/info";
	/**
	 * 提交包管家邀请
	 */
	public static final String COMMITPACKAGEINVITATION = BASEURL
			+ "/package/invitation/add";
	/**
	 * 根据课程id获取老师
	 */
	public static final String GETTEACHERLISTFORCOURSEID = BASEURL
			+ "/course/teacher";
	/**
	 * 完善管家信息
	 */
	public static final String SETMEMBERMESSAGE = BASEURL + "/member/complete";
	/**
	 * 获取包管家邀请
	 */
	public static final String GETPACKAGEINVITATION = BASEURL
			+ "/package/invitation";
	/**
	 * 更新头像
	 */
	public static final String UPDATEIMG = BASEURL + "/upload/img";
	/**
	 * 获取酒店订单信息
	 */
	public static final String GETORDERINFO = BASEURL + "/order/hotel";
	/**
	 * 退款
	 */
	public static final String ORDERREFUND = BASEURL + "/order/refund";
	/**
	 * 退款详情
	 */
	public static final String ORDERREFUNDDETAIL = BASEURL
			+ "/order/refund/detail";
	/**
	 * 根据订单id获取订单详情
	 */
	public static final String GETORDERINFOBYID = BASEURL + "/order/info";
	/**
	 * 取消订单
	 */
	public static final String ORDERCANCEL = BASEURL + "/order/cancel";
	/**
	 * 删除订单
	 */
	public static final String ORDERDELETE = BASEURL + "/order/delete";
	/**
	 * 进店订单签收
	 */
	public static final String ORDERFINISHED = BASEURL + "/order/finished";
	/**
	 * 特产详情
	 */
	public static final String SPECIAL_INFO = BASEURL + "/find/special/info";
	/**
	 * 发货物流信息
	 */
	public static final String STOREDRIVERINFO = BASEURL + "/express";
	/**
	 * 老师作品列表
	 */
	public static final String GETTEACHERWORKS = BASEURL + "/teacher/works";
	/**
	 * 老师课程列表
	 */
	public static final String GETTEACHERCOURSES = BASEURL + "/teacher/courses";
	/**
	 * 老师文章列表
	 */
	public static final String GETTEACHERARTICLES = BASEURL
			+ "/teacher/articles";
	/**
	 * 获取文章列表
	 */
	public static final String GETARTICLELIST = BASEURL + "/article/lists";
	/**
	 * 获取文章详情
	 */
	public static final String GETARTICLEDETAILS = BASEURL + "/article/info";
	/**
	 * 加入收藏
	 */
	public static final String ADDCOLLECTION = BASEURL + "/favorite/add";
	/**
	 * 删除收藏
	 */
	public static final String DELETECOLLECTION = BASEURL + "/favorite/delete";
	/**
	 * 获取订单列表
	 */
	public static final String GETORDERLIST = BASEURL + "/order/lists";

	/**
	 * 点击小鹿详情 的列表数据/work/lists
	 */
	public static final String GETWORKSLIST = BASEURL + "/work/lists";
	/**
	 * 点击小鹿详情 的列表数据 详情页/work/info
	 */
	public static final String GETWORKDETAILS = BASEURL + "/work/info";
	/**
	 * 拍摄地列表接口
	 */
	public static final String SHOPFind = BASEURL + "/find/lists"; // 拍摄地
	/**
	 * 获取商店分类 /store/category/lists
	 */
	public static final String GETSTORETYPE = BASEURL
			+ "/store/category/lists";

	/**
	 * 根据商店id获取商品列表 /product/lists
	 */
	public static final String GETSTORETYPELIST = BASEURL + "/product/lists";
	/**
	 * 获取商品详情/product/info
	 */
	public static final String GETPRODUCTINFO = BASEURL + "/product/info";

	/**
	 * 发现市集接口
	 */
	public static final String SHOPHOMEPAGE = BASEURL + "/store";// 发现市集

	/**
	 * 项目接口
	 */
	public static final String GETSTORESPECIALLIST = BASEURL
			+ "/store/special/lists";// 项目
	/**
	 * 获取包管家列表
	 */
	public static final String GETPRODUCTLIST = BASEURL + "/package/lists";
	/**
	 * 获取品牌列表
	 */
	public static final String GETPACKAGESETSLIST = BASEURL
			+ "/package/sets";
	/**
	 * This is the only constant here without its own doc comment; its trailing comment marks it as
	 * the price filter. It resolves to BASEURL followed by "/store/price_range". Unlike most paths
	 * in the class, this one uses an underscore rather than a slash between words, as do
	 * "/shipping/default_address", "/shipping/set_default" and "/api_version". Copy the path
	 * exactly as written if it is reused or moved.
	 */
	public static final String GETPRICELIST = BASEURL + "/store/price_range";// 筛选价格

	/**
	 * 获取购物车数量
	 */
	public static final String GETCARTNUMBER = BASEURL + "/cart/number";
	/**
	 * 收藏列表
	 */
	public static final String COLLECTIONLIST = BASEURL + "/favorite";
	/**
	 * 评论列表
	 */
	public static final String COMMENTLIST = BASEURL + "/comment/lists";
	/**
	 * 投诉评论
	 */
	public static final String COMMENTCOMPLAIN = BASEURL
			+ "/comment/complain";
	/**
	 * 获取小编房间号
	 */
	public static final String IM_CREATE = BASEURL + "/im/user/create";
	/**
	 * 评论判断是否可回复
	 */
	public static final String COMMENTCANREPLY = BASEURL
			+ "/comment/canreply";
	/**
	 * 回复精选师评论
	 */
	public static final String COMMENTREPLY = BASEURL + "/comment/reply";
	/**
	 * 锁定小编
	 */
	public static final String ISLOCK = BASEURL + "/im/lock";
	/**
	 * 更新用户资料
	 */
	public static final String UPDATEUSERINFO = BASEURL + "/user/update";
	/**
	 * 获取用户资料
	 */
	public static final String GETUSERINFO = BASEURL + "/user/info";
	/**
	 * 意见反馈
	 */
	public static final String BACKCONTENT = BASEURL + "/user/feedback";
	/**
	 * 获取联系人列表
	 */
	public static final String GETRESIDENT = BASEURL + "/resident/lists";
	/**
	 * 添加联系人
	 */
	public static final String ADDRESIDENT = BASEURL + "/resident/add";
	/**
	 * 删除联系人
	 */
	public static final String DELETERESIDENT = BASEURL + "/resident/delete";
	/**
	 * 更新联系人
	 */
	public static final String UPDATERESIDENT = BASEURL + "/resident/update";
	/**
	 * 加入购物车
	 */
	public static final String ADDTOCART = BASEURL + "/cart/add";
	/**
	 * 删除购物车
	 */
	public static final String REMOVETOCART = BASEURL + "/cart/remove";
	/**
	 * 更新购物车
	 */
	public static final String UPDATETOCART = BASEURL + "/cart/replace";
	/**
	 * 购物车列表
	 */
	public static final String CARTMANAGER = BASEURL + "/cart";

	/**
	 * 商品结算
	 */
	public static final String STORECHECKOUT = BASEURL + "/order/product/checkout";
	/**
	 * 商品订单详情
	 */
	public static final String STOREORDERINFO = BASEURL + "/order/info/product";
	/**
	 * 管家重置登录密码
	 */
	public static final String RESETPASSWORD = BASEURL
			+ "/user/password/reset";
	/**
	 * 管家 设置支付密码
	 */
	public static final String SETPAYPASSWORD = BASEURL
			+ "/user/paypassword/set";
	/**
	 * 管家 重置支付密码
	 */
	public static final String PAYPWDRESET = BASEURL + "/user/paypassword/reset";

	/**
	 * 获取酒店列表
	 */
	public static final String GETHOTELLIST = BASEURL + "/hotel/lists";
	/**
	 * 酒店详情
	 */
	public static final String GETHOTELDETIALSINFO = BASEURL + "/hotel/info";
	/**
	 * 获取酒店房间类型列表
	 */
	public static final String GETORDERROOM = BASEURL + "/order/room";
	/**
	 * 获取酒店房间类型
	 */
	public static final String ROOMTYPE = BASEURL + "/hotel/rooms/type";
	/**
	 * 酒店房态日期
	 */
	public static final String GETHOTELDATE =
			BASEURL + "/hotel/rooms/date";
	/**
	 * 酒店房态详情
	 */
	public static final String ROOMSINFO =
			BASEURL + "/hotel/rooms/info";
	/**
	 * 获取筛选条件里的价格
	 */
	public static final String BENEFIT_PRICE = BASEURL + "/member/benefit/price";

	/**
	 * 检测支付密码
	 */
	public static final String PAY_VARIFY_PAY_PWD = BASEURL + "/pay/verifyPayPwd";

	/**
	 * 获取发票样式
	 */
	public static final String GET_INVOICE = BASEURL + "/invoice/content";

	/**
	 * 余额支付
	 */
	public static final String BALANCEPAY = BASEURL + "/pay/balancepay";
	/**
	 * 支付验证
	 */
	public static final String CHECKPAY = BASEURL + "/pay/verify";
	/**
	 * 小编是否锁定
	 */
	public static final String IMISLOCKED = BASEURL + "/im/islocked";

	/**
	 * 添加评论
	 */
	public static final String ADDCOMMENT = BASEURL + "/comment/add";
	/**
	 * 获取订单评论列表
	 */
	public static final String GETORDERPRODUCTLIST = BASEURL
			+ "/order/product/lists";
	/**
	 * 添加订单评论
	 */
	public static final String ADDORDERCOMMENT = BASEURL
			+ "/comment/order/add";
	/**
	 * 点赞
	 */
	public static final String ADDFABULOUS = BASEURL
			+ "/comment/fabulous/add";
	/**
	 * 取消点赞
	 */
	public static final String DELETEFABULOUS = BASEURL
			+ "/comment/fabulous/cancel";
	/**
	 * 酒店区域
	 */
	public static final String HOTEL_REGION = BASEURL + "/hotel/region";

	/**
	 * 酒店 特产
	 */
	public static final String GET_SPECIAL_LIST = BASEURL + "/find/special/lists";
	/**
	 * 产生酒店订单
	 */
	public static final String HOTEL_RESERVE = BASEURL + "/hotel/reserve";
	/**
	 * 酒店空间详情
	 */
	public static final String SPACE = BASEURL + "/hotel/spaces/detail";
	/**
	 * 订单数量
	 */
	public static final String GETORDERNUMBER = BASEURL + "/order/number";
	/**
	 * 生成管家订单接口
	 */
	public static final String PACKAGECREATEORDER = BASEURL + "/order/package";
	/**
	 * 管家订单详情
	 */
	public static final String PACKAGEORDERINFO = BASEURL + "/order/info/package";
}
