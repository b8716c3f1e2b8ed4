package com.cyrania.app.myset.entity;

import java.io.Serializable;

/**
 * 会员 state of the user in the member replies: level is the vip type, vipname its name,
 * expireDate the end of the membership and balance the card balance as text.
 */
public class UserEntity implements Serializable {

    private String level;
    private String vipname;
    private String expireDate;
    private String balance;

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getVipname() {
        return vipname;
    }

    public void setVipname(String vipname) {
        this.vipname = vipname;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }
}
