/*
 * Part of the stand-in for the app's API server (see ApiStandIn): the table of actions for
 * sign-in, the user, common lists, coupons, favourites, addresses, residents and visas. Written
 * from the app's callers; not the real server.
 */
package apistub;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

final class Actions {

    private Actions() {
    }

    static void register(final ApiStandIn s) {
        common(s);
        user(s);
        coupons(s);
        favourites(s);
        addresses(s);
        residents(s);
        Catalogue.register(s);
        Orders.register(s);
    }

    // ------------------------------------------------------------------ common.php, ad, config

    private static void common(final ApiStandIn s) {
        s.on("common.php", "getuuid", q -> new JSONObject().fluentPut("uuid", "stand-in-" + s.newId()));
        s.on("common.php", "getApiVersion", q -> s.cat.getJSONArray("version"));
        s.on("common.php", "", q -> s.cat.getJSONArray("version"));
        s.on("common.php", "areaCode", q -> s.cat.getJSONArray("areaCodes"));
        s.on("common.php", "getCode", q -> {
            String phone = q.any("tel", "mobile");
            if (phone.isEmpty()) {
                throw new ApiStandIn.Fail("1002", "请输入手机号");
            }
            String code = s.newCode(4);
            s.smsCodes.put(phone, code);
            System.out.println("api stand-in: SMS code for " + phone + " is " + code);
            q.msg = "验证码已发送";
            return "";
        });
        s.on("ad.php", "getOne", q -> s.cat.getJSONObject("splash"));
        s.on("moduleConfig.php", "", q -> s.cat.getJSONObject("moduleConfig"));
        // The avatar upload: a multipart "img" file part; each upload gets an address of its own.
        s.on("upload.php", "image", q -> {
            q.user();
            if (!"file".equals(q.get("img"))) {
                throw new ApiStandIn.Fail("1002", "请选择图片");
            }
            return new JSONObject().fluentPut("url", s.img(Integer.parseInt(s.newId())));
        });
        s.on("user/feedback", "", q -> {
            q.user();
            return "success";
        });
        s.on("user/iminfo", "", q -> {
            JSONArray out = new JSONArray();
            for (String id : q.any("id", "to_user").split(",")) {
                if (!id.trim().isEmpty()) {
                    out.add(new JSONObject(true).fluentPut("uid", id.trim()).fluentPut("nick_name", "客服小编")
                            .fluentPut("avatar", s.img(8)));
                }
            }
            return out;
        });
        s.on("im/user/create", "", q -> new JSONObject().fluentPut("name", "").fluentPut("im_pwd", ""));
    }

    // ------------------------------------------------------------------ user.php, wechat.php

    private static void user(final ApiStandIn s) {
        s.on("user.php", "login", q -> {
            String phone = q.any("tel", "mobile");
            checkSms(s, phone, q.get("code"));
            ApiStandIn.User u = userFor(s, phone, q.get("areacode"));
            return new JSONObject().fluentPut("sessionid", newSession(s, u));
        });
        s.on("user.php", "verifySessionid", q -> {
            ApiStandIn.User u = q.user();
            if (!q.get("userid").isEmpty() && !q.get("userid").equals(u.id())) {
                throw new ApiStandIn.Fail("1001", "登录已过期");
            }
            return "success";
        });
        s.on("user.php", "userinfo", q -> userInfo(q.user(), q));
        s.on("user.php", "resetUserinfo", q -> {
            ApiStandIn.User u = q.user();
            for (String k : new String[]{"nickname", "sex", "avatar", "name"}) {
                if (q.p.containsKey(k)) {
                    u.info.put(k, "sex".equals(k) ? (Object) q.num(k, 0) : q.get(k));
                }
            }
            q.msg = "修改成功";
            return userInfo(u, q);
        });
        s.on("user.php", "setPayPwd", q -> {
            ApiStandIn.User u = q.user();
            setPayPwd(u, q.get("payPassword"));
            q.msg = "设置成功";
            return "";
        });
        s.on("user.php", "resetPayPwd", q -> {
            ApiStandIn.User u = q.user();
            checkSms(s, q.any("mobile", "tel").isEmpty() ? u.info.getString("tel") : q.any("mobile", "tel"), q.get("code"));
            setPayPwd(u, q.get("payPassword"));
            q.msg = "设置成功";
            return "设置成功";
        });
        s.on("user/password/reset", "", q -> {
            q.user();
            checkSms(s, q.get("mobile"), q.get("code"));
            return "success";
        });
        // VerifyCodeActivity sends the mobile and the code, no session: the check lets that
        // phone's user set one pay password next (resetPayPwdTwo).
        s.on("user.php", "checkCode", q -> {
            String phone = q.any("mobile", "tel");
            ApiStandIn.User u = phone.isEmpty() ? q.user() : s.usersByPhone.get(phone);
            checkSms(s, phone.isEmpty() ? u.info.getString("tel") : phone, q.get("code"));
            if (u != null) {
                u.codeChecked = true;
            }
            return "";
        });
        s.on("user.php", "resetPayPwdTwo", q -> {
            ApiStandIn.User u = q.user();
            if (!u.codeChecked) {
                throw new ApiStandIn.Fail("1005", "请先验证手机验证码");
            }
            setPayPwd(u, q.get("payPassword"));
            u.codeChecked = false;
            q.msg = "设置成功";
            return "";
        });
        s.on("user.php", "share", q -> new JSONObject().fluentPut("share_img", s.img(7)));
        s.on("user.php", "getResidentCardType", q -> s.cat.getJSONArray("cardTypes"));
        s.on("user.php", "memberInfoComplete", q -> {
            ApiStandIn.User u = q.user();
            // MemberMessageActivity sends "realname", "idcard" and, while the user has none, "paypassword".
            String name = q.any("realname", "name");
            if (name.trim().isEmpty() || !q.get("idcard").matches("\\d{17}[0-9Xx]")) {
                throw new ApiStandIn.Fail("1002", "请填写正确的姓名和身份证号");
            }
            u.info.put("name", name);
            u.info.put("card_id", q.get("idcard"));
            if (!q.get("paypassword").isEmpty() && u.payPwd.isEmpty()) {
                u.payPwd = q.get("paypassword");
                u.info.put("is_pay_password", "1");
                u.info.put("paypwdtype", "1");
            }
            q.msg = "保存成功";
            return "";
        });
        s.on("user.php", "isOwner", q -> "0".equals(q.user().info.getString("user_type")) ? "0" : "1");

        // WeChat sign-in: the auth code of the WeChat stand-in names no user, so a first sign-in
        // always asks to bind a phone ("register" 0); once a token is bound it signs in ("1").
        s.on("wechat.php", "appUser", q -> {
            String token = "wx" + Math.abs(q.get("code").hashCode());
            ApiStandIn.User bound = s.sessions.get(token);
            JSONObject o = new JSONObject(true);
            o.put("register", bound == null ? "0" : "1");
            o.put("token", token);
            o.put("nickname", bound == null ? "微信用户" : bound.info.getString("nickname"));
            o.put("headimgurl", s.img(8));
            return o;
        });
        s.on("wechat.php", "bind", q -> {
            String phone = q.any("mobile", "tel");
            checkSms(s, phone, q.get("code"));
            ApiStandIn.User u = userFor(s, phone, q.get("areacode"));
            if (!q.get("token").isEmpty()) {
                s.sessions.put(q.get("token"), u);
            }
            return new JSONObject().fluentPut("sessionid", newSession(s, u));
        });
    }

    static void checkSms(ApiStandIn s, String phone, String code) {
        String sent = s.smsCodes.get(phone);
        if (sent == null || !sent.equals(code)) {
            throw new ApiStandIn.Fail("1005", "验证码错误");
        }
    }

    private static void setPayPwd(ApiStandIn.User u, String pwd) {
        if (pwd == null || pwd.length() != 6) {
            throw new ApiStandIn.Fail("1002", "支付密码为6位数字");
        }
        u.payPwd = pwd;
        u.payPwdTries = 0;
        u.info.put("is_pay_password", "1");
        u.info.put("paypwdtype", "1");
    }

    /** The user with this phone, made on first sign-in from the catalogue's "newUser". */
    static ApiStandIn.User userFor(ApiStandIn s, String phone, String areaCode) {
        ApiStandIn.User u = s.usersByPhone.get(phone);
        if (u == null) {
            u = new ApiStandIn.User();
            u.info.putAll(ApiStandIn.copy(s.cat.getJSONObject("newUser")));
            u.info.put("userid", s.newId());
            u.info.put("tel", phone);
            u.info.put("areacode", areaCode == null || areaCode.isEmpty() ? "86" : areaCode);
            s.usersByPhone.put(phone, u);
        }
        return u;
    }

    static String newSession(ApiStandIn s, ApiStandIn.User u) {
        String sid = "sid" + s.newId() + s.newCode(8);
        s.sessions.put(sid, u);
        u.info.put("sessionid", sid);
        return sid;
    }

    /**
     * The user as LoginEntity reads it, with the session the request came with. A member (vip_type
     * other than "0") has its member card among its identities (LoginEntity.IdentityEntity, the
     * cards of the Mine tab): type "1", its level, name and balance, and since when.
     */
    static JSONObject userInfo(ApiStandIn.User u, ApiStandIn.Req q) {
        JSONObject o = ApiStandIn.copy(u.info);
        o.put("sessionid", q.any("sessionid", "token", "api_token"));
        if (!"0".equals(o.getString("vip_type"))) {
            JSONObject card = new JSONObject(true);
            card.put("type", "1");
            card.put("vip_type", o.getString("vip_type"));
            card.put("name", o.getString("vip_name"));
            card.put("balance", o.getString("balance"));
            card.put("intime", o.getString("vip_since"));
            o.getJSONArray("identity").add(card);
        }
        return o;
    }

    // ------------------------------------------------------------------ coupon.php

    private static void coupons(final ApiStandIn s) {
        s.on("coupon.php", "popUpWindow", q -> {
            ApiStandIn.User u = q.user();
            JSONObject w = ApiStandIn.copy(s.cat.getJSONObject("couponWindow"));
            if (hasCoupon(u, w.getString("couponid"))) {
                w.put("is_show", 0);
            }
            return w;
        });
        s.on("coupon.php", "draw", q -> {
            ApiStandIn.User u = q.user();
            JSONObject c = s.item("coupons", q.get("id"));
            if (countCoupon(u, c.getString("id")) >= Math.max(c.getIntValue("get_num"), 1)) {
                throw new ApiStandIn.Fail("3001", "已经领取过了");
            }
            if ("1".equals(c.getString("circulation_limit")) && c.getIntValue("remainder") <= 0) {
                throw new ApiStandIn.Fail("3003", "优惠券已领完");
            }
            c.put("remainder", c.getIntValue("remainder") - 1);
            take(s, u, c);
            q.msg = "领取成功";
            return "领取成功";
        });
        s.on("coupon.php", "exchange", q -> {
            ApiStandIn.User u = q.user();
            for (JSONObject c : s.list("coupons")) {
                if (c.getString("exchange_code") != null && c.getString("exchange_code").equalsIgnoreCase(q.get("code").trim())) {
                    if (hasCoupon(u, c.getString("id"))) {
                        throw new ApiStandIn.Fail("3001", "已经兑换过了");
                    }
                    take(s, u, c);
                    q.msg = "兑换成功";
                    return "兑换成功";
                }
            }
            throw new ApiStandIn.Fail("3002", "兑换码无效");
        });
        s.on("coupon.php", "lists", q -> {
            ApiStandIn.User u = q.user();
            JSONArray out = new JSONArray();
            for (JSONObject c : s.list("coupons")) {
                JSONObject o = ApiStandIn.copy(c);
                o.put("count", countCoupon(u, c.getString("id")));
                out.add(o);
            }
            return out;
        });
        s.on("coupon.php", "myList", q -> {
            ApiStandIn.User u = q.user();
            JSONArray out = new JSONArray();
            for (Object o : u.coupons) {
                if (q.get("status").isEmpty() || q.get("status").equals(((JSONObject) o).getString("status"))) {
                    out.add(o);
                }
            }
            return ApiStandIn.page(q, out);
        });
        s.on("coupon.php", "match", q -> {
            ApiStandIn.User u = q.user();
            double amount = ApiStandIn.toDouble(q.get("amount"));
            JSONArray out = new JSONArray();
            for (Object o : u.coupons) {
                JSONObject c = (JSONObject) o;
                if ("1".equals(c.getString("status")) && ApiStandIn.toDouble(c.getString("sum_limit")) <= amount) {
                    out.add(c);
                }
            }
            return new JSONObject().fluentPut("data", out);
        });
    }

    /** How many of this catalogue coupon the user holds. */
    private static int countCoupon(ApiStandIn.User u, String id) {
        int n = 0;
        for (Object o : u.coupons) {
            if (((JSONObject) o).getString("id").equals(id)) {
                n++;
            }
        }
        return n;
    }

    private static boolean hasCoupon(ApiStandIn.User u, String id) {
        for (Object o : u.coupons) {
            if (((JSONObject) o).getString("id").equals(id)) {
                return true;
            }
        }
        return false;
    }

    private static void take(ApiStandIn s, ApiStandIn.User u, JSONObject c) {
        JSONObject mine = ApiStandIn.copy(c);
        mine.put("code", "CP" + s.newId());
        mine.put("name", c.getString("title"));
        mine.put("start", c.getString("start_time"));
        mine.put("end", c.getString("end_time"));
        mine.put("status", "1");
        u.coupons.add(mine);
    }

    /** The user's coupon with this code, or null. */
    static JSONObject coupon(ApiStandIn.User u, String code) {
        for (Object o : u.coupons) {
            if (((JSONObject) o).getString("code").equals(code)) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    // ------------------------------------------------------------------ favourites

    /** Favourite type numbers the app sends, by catalogue list. */
    static final String[][] FAVOURITE_TYPES = {
            {"1", "hotels"}, {"2", "packages"}, {"3", "articles"}, {"4", "teachers"},
            {"5", "activities"}, {"6", "goods"}, {"7", "courses"}, {"8", "hotels"}, {"work", "works"}};

    static String favouriteList(String type) {
        for (String[] t : FAVOURITE_TYPES) {
            if (t[0].equals(type)) {
                return t[1];
            }
        }
        return null;
    }

    static boolean isFavourite(ApiStandIn s, ApiStandIn.Req q, String type, String id) {
        ApiStandIn.User u = s.sessions.get(q.any("sessionid", "token"));
        if (u == null) {
            return false;
        }
        for (Object o : u.favourites) {
            JSONObject f = (JSONObject) o;
            if (type.equals(f.getString("favorite_type")) && id.equals(f.getString("item_id"))) {
                return true;
            }
        }
        return false;
    }

    private static void favourites(final ApiStandIn s) {
        ApiStandIn.Action add = q -> {
            ApiStandIn.User u = q.user();
            String type = q.get("type");
            String list = favouriteList(type);
            if (list == null) {
                throw new ApiStandIn.Fail("3007", "收藏失败");
            }
            JSONObject item = s.item(list, q.get("id"));
            if (!isFavourite(s, q, type, q.get("id"))) {
                JSONObject f = new JSONObject(true);
                f.put("favorite_id", s.newId());
                f.put("favorite_type", type);
                f.put("favorite_label", item.getString("favorite_label"));
                f.put("favorite_time", ApiStandIn.now());
                f.put("intime", ApiStandIn.now());
                f.put("item_id", q.get("id"));
                f.put("item_name", item.getString("name") != null ? item.getString("name") : item.getString("title"));
                f.put("item_price", item.getString("price"));
                f.put("item_price_description", item.getString("price"));
                f.put("item_status", 1);
                f.put("item_url", "");
                f.put("imageList", item.getString("imageList"));
                f.put("is_favorite", true);
                u.favourites.add(0, f);
            }
            // Every caller takes the reply's "msg" (or "content") "success" as done.
            return "success";
        };
        ApiStandIn.Action delete = q -> {
            ApiStandIn.User u = q.user();
            u.favourites.removeIf(o -> q.get("type").equals(((JSONObject) o).getString("favorite_type"))
                    && q.get("id").equals(((JSONObject) o).getString("item_id")));
            // Every caller takes the reply's "msg" (or "content") "success" as done.
            return "success";
        };
        ApiStandIn.Action lists = q -> {
            ApiStandIn.User u = q.user();
            List<Object> mine = new ArrayList<>();
            for (Object o : u.favourites) {
                if (q.get("type").isEmpty() || q.get("type").equals(((JSONObject) o).getString("favorite_type"))) {
                    mine.add(o);
                }
            }
            return new JSONObject().fluentPut("data", ApiStandIn.page(q, mine)).fluentPut("total", mine.size());
        };
        for (String file : new String[]{"favorite.php", "user.php"}) {
            s.on(file, "addFavorite", add);
            s.on(file, "deleteFavorite", delete);
            s.on(file, "lists", lists);
            s.on(file, "favorite", lists);
        }
        s.on("favorite/add", "", add);
        s.on("favorite/delete", "", delete);
    }

    // ------------------------------------------------------------------ address.php

    private static void addresses(final ApiStandIn s) {
        s.on("address.php", "region", q -> new JSONObject().fluentPut("data", s.cat.getJSONArray("regions")));
        s.on("address.php", "lists", q -> {
            ApiStandIn.User u = q.user();
            return new JSONObject().fluentPut("total", String.valueOf(u.addresses.size())).fluentPut("data", u.addresses);
        });
        s.on("address.php", "getDefault", q -> {
            ApiStandIn.User u = q.user();
            for (Object o : u.addresses) {
                if ("1".equals(((JSONObject) o).getString("isDefault"))) {
                    return o;
                }
            }
            if (!u.addresses.isEmpty()) {
                return u.addresses.get(0);
            }
            throw new ApiStandIn.Fail("4004", "没有收货地址");
        });
        s.on("address.php", "add", q -> {
            ApiStandIn.User u = q.user();
            JSONObject a = new JSONObject(true);
            a.put("id", s.newId());
            fillAddress(s, a, q);
            if (u.addresses.isEmpty()) {
                a.put("isDefault", "1");
            }
            if ("1".equals(a.getString("isDefault"))) {
                clearDefault(u);
            }
            u.addresses.add(a);
            q.msg = "添加成功";
            return a;
        });
        s.on("address.php", "edit", q -> {
            ApiStandIn.User u = q.user();
            JSONObject a = address(u, q.get("id"));
            if ("1".equals(q.get("isDefault"))) {
                clearDefault(u);
            }
            fillAddress(s, a, q);
            q.msg = "修改成功";
            return a;
        });
        s.on("address.php", "delete", q -> {
            ApiStandIn.User u = q.user();
            u.addresses.remove(address(u, q.get("id")));
            q.msg = "删除成功";
            return "success";
        });
        s.on("address.php", "setDefault", q -> {
            ApiStandIn.User u = q.user();
            JSONObject a = address(u, q.get("id"));
            clearDefault(u);
            a.put("isDefault", "1");
            q.msg = "设置成功";
            return "success";
        });
    }

    static JSONObject address(ApiStandIn.User u, String id) {
        for (Object o : u.addresses) {
            if (((JSONObject) o).getString("id").equals(id)) {
                return (JSONObject) o;
            }
        }
        throw new ApiStandIn.Fail("4004", "地址不存在");
    }

    private static void clearDefault(ApiStandIn.User u) {
        for (Object o : u.addresses) {
            ((JSONObject) o).put("isDefault", "0");
        }
    }

    /** Takes what the app sends and names province, city and area from the region list. */
    private static void fillAddress(ApiStandIn s, JSONObject a, ApiStandIn.Req q) {
        a.put("name", q.get("name"));
        a.put("phone", q.get("phone"));
        a.put("address", q.get("address"));
        a.put("postCode", q.get("postCode"));
        a.put("isDefault", "1".equals(q.get("isDefault")) ? "1" : "0");
        a.put("provinceCode", q.get("provinceCode"));
        a.put("cityCode", q.get("cityCode"));
        a.put("areaCode", q.get("areaCode"));
        String province = "";
        String city = "";
        String post = "";
        String area = "";
        for (Object po : s.cat.getJSONArray("regions")) {
            JSONObject p = (JSONObject) po;
            if (!q.get("provinceCode").equals(p.getString("province_code"))) {
                continue;
            }
            province = p.getString("province");
            for (Object co : p.getJSONArray("cities")) {
                JSONObject c = (JSONObject) co;
                if (!q.get("cityCode").equals(c.getString("city_code"))) {
                    continue;
                }
                city = c.getString("city");
                post = c.getString("post_code");
                for (Object ao : c.getJSONArray("areas")) {
                    if (q.get("areaCode").equals(((JSONObject) ao).getString("area_code"))) {
                        area = ((JSONObject) ao).getString("area");
                    }
                }
            }
        }
        a.put("province", new JSONObject(true).fluentPut("province", province).fluentPut("province_code", q.get("provinceCode")));
        a.put("city", new JSONObject(true).fluentPut("city", city).fluentPut("city_code", q.get("cityCode")).fluentPut("post_code", post));
        a.put("area", new JSONObject(true).fluentPut("area", area).fluentPut("area_code", q.get("areaCode")));
    }

    // ------------------------------------------------------------------ residents.php, visa.php

    private static void residents(final ApiStandIn s) {
        s.on("residents.php", "lists", q -> q.user().residents);
        s.on("residents.php", "add", q -> {
            ApiStandIn.User u = q.user();
            JSONObject r = new JSONObject(true);
            r.put("residentId", s.newId());
            fillResident(s, r, q);
            u.residents.add(r);
            q.msg = "添加成功";
            return r.getString("residentId");
        });
        s.on("residents.php", "edit", q -> {
            JSONObject r = resident(q.user(), q.get("id"));
            fillResident(s, r, q);
            q.msg = "修改成功";
            return "";
        });
        s.on("residents.php", "delete", q -> {
            ApiStandIn.User u = q.user();
            u.residents.remove(resident(u, q.get("id")));
            q.msg = "删除成功";
            return "";
        });
        s.on("visa.php", "countryList", q -> new JSONArray().fluentAdd(s.cat.getJSONArray("countries")));
        s.on("visa.php", "lists", q -> q.user().visas);
        s.on("visa.php", "add", q -> {
            ApiStandIn.User u = q.user();
            JSONObject v = new JSONObject(true);
            v.put("visaId", s.newId());
            fillVisa(v, q);
            u.visas.add(v);
            q.msg = "添加成功";
            return v.getString("visaId");
        });
        s.on("visa.php", "edit", q -> {
            fillVisa(visa(q.user(), q.get("id")), q);
            q.msg = "修改成功";
            return "";
        });
        s.on("visa.php", "delete", q -> {
            ApiStandIn.User u = q.user();
            u.visas.remove(visa(u, q.get("id")));
            q.msg = "删除成功";
            return "";
        });
    }

    static JSONObject resident(ApiStandIn.User u, String id) {
        for (Object o : u.residents) {
            if (((JSONObject) o).getString("residentId").equals(id)) {
                return (JSONObject) o;
            }
        }
        throw new ApiStandIn.Fail("4004", "常用旅客不存在");
    }

    private static JSONObject visa(ApiStandIn.User u, String id) {
        for (Object o : u.visas) {
            if (((JSONObject) o).getString("visaId").equals(id)) {
                return (JSONObject) o;
            }
        }
        throw new ApiStandIn.Fail("4004", "签证信息不存在");
    }

    /** A resident needs a name, and a user has one owner (tag "5") at most. */
    private static void fillResident(ApiStandIn s, JSONObject r, ApiStandIn.Req q) {
        if (q.p.containsKey("userName") && q.get("userName").trim().isEmpty()
                || !q.p.containsKey("userName") && !r.containsKey("userName")) {
            throw new ApiStandIn.Fail("1002", "请输入姓名");
        }
        if ("5".equals(q.get("tag"))) {
            for (Object o : q.user().residents) {
                if (o != r && "5".equals(((JSONObject) o).getString("tag"))) {
                    throw new ApiStandIn.Fail("1002", "已设置户主");
                }
            }
        }
        for (String k : new String[]{"userName", "type", "idCard", "areaCode", "mobile", "englishSurname",
                "englishName", "tag", "birthday", "gender"}) {
            if (q.p.containsKey(k) || !r.containsKey(k)) {
                r.put(k, q.get(k));
            }
        }
        for (Object o : s.cat.getJSONArray("cardTypes")) {
            if (((JSONObject) o).getString("type").equals(r.getString("type"))) {
                r.put("typeName", ((JSONObject) o).getString("type_name"));
            }
        }
    }

    private static void fillVisa(JSONObject v, ApiStandIn.Req q) {
        for (String k : new String[]{"englishSurname", "englishName", "passport", "destinationCountry", "validityTerm"}) {
            if (q.p.containsKey(k) || !v.containsKey(k)) {
                v.put(k, q.get(k));
            }
        }
    }
}
