package com.cyrania.app.entity;

import java.io.Serializable;

/**
 * 微信登录结果。register is "1" when the WeChat account is already bound to a user, "0" when not;
 * token is then the session id or the binding token. Passed between the sign-in screens in Bundles.
 */
public class WxDetailsEntity implements Serializable {

    private String register;
    private String token;
    private String nickname;
    private String headimgurl;

    public String getRegister() {
        return register;
    }

    public void setRegister(String register) {
        this.register = register;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }
}
