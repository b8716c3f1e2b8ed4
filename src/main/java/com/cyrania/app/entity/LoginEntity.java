package com.cyrania.app.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 登录用户。Parsed from the sign-in reply and kept as JSON under "userEntity" in SharedUtil; the
 * field names are the JSON keys both ways (fastjson reads it, GsonUtil writes it back). sessionid goes
 * with every signed-in request. vip_type "0" or empty means no membership.
 */
public class LoginEntity implements Serializable {

    private String userid;
    private String sessionid;
    /**
     * Mobile number and its dialling code.
     */
    private String tel;
    private String areacode;
    /**
     * "0" for an ordinary user.
     */
    private String user_type;
    private String nickname;
    private String avatar;
    /**
     * 1 male, 0 female.
     */
    private int sex;
    private String name;
    private String card_id;
    private String integral;
    /**
     * "1" once a pay password is set.
     */
    private String is_pay_password;
    /**
     * "0" while the pay password is not usable for paying.
     */
    private String paypwdtype;
    private String vip_type;
    private String vip_name;
    private String vip_validate;
    private String balance;
    /**
     * Account balance (decimal text) that can pay orders.
     */
    private String currency;
    private List<IdentityEntity> identity;

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getSessionid() {
        return sessionid;
    }

    public void setSessionid(String sessionid) {
        this.sessionid = sessionid;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getAreacode() {
        return areacode;
    }

    public void setAreacode(String areacode) {
        this.areacode = areacode;
    }

    public String getUser_type() {
        return user_type;
    }

    public void setUser_type(String user_type) {
        this.user_type = user_type;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCard_id() {
        return card_id;
    }

    public void setCard_id(String card_id) {
        this.card_id = card_id;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getIs_pay_password() {
        return is_pay_password;
    }

    public void setIs_pay_password(String is_pay_password) {
        this.is_pay_password = is_pay_password;
    }

    public String getPaypwdtype() {
        return paypwdtype;
    }

    public void setPaypwdtype(String paypwdtype) {
        this.paypwdtype = paypwdtype;
    }

    public String getVip_type() {
        return vip_type;
    }

    public void setVip_type(String vip_type) {
        this.vip_type = vip_type;
    }

    public String getVip_name() {
        return vip_name;
    }

    public void setVip_name(String vip_name) {
        this.vip_name = vip_name;
    }

    public String getVip_validate() {
        return vip_validate;
    }

    public void setVip_validate(String vip_validate) {
        this.vip_validate = vip_validate;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public List<IdentityEntity> getIdentity() {
        return identity;
    }

    public void setIdentity(List<IdentityEntity> identity) {
        this.identity = identity;
    }

    /**
     * One membership of the user: type is the member level and vip_type the card kind (both numbers
     * as text), balance the card balance, intime when it was opened (yyyy-MM-dd HH:mm:ss).
     */
    public static class IdentityEntity implements Serializable {

        private String type;
        private String vip_type;
        private String name;
        private String balance;
        private String intime;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getVip_type() {
            return vip_type;
        }

        public void setVip_type(String vip_type) {
            this.vip_type = vip_type;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public String getIntime() {
            return intime;
        }

        public void setIntime(String intime) {
            this.intime = intime;
        }
    }
}
