/*
 * A Serializable holder for one chat user's profile. Its values fill the identity and display
 * fields of a conversation row.
 */
package com.cyrania.app.easemob.entity;

import java.io.Serializable;

/**
 * 聊天用户资料: uid, nick_name and avatar of a chat user.
 */
public class MessageUserInfo implements Serializable {

    private String uid;
    /**
     * Spelled nick_name here, whereas the conversation row names its matching field nickname.
     */
    private String nick_name;
    private String avatar;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
