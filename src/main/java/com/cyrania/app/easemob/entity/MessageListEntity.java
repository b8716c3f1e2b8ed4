/*
 * A Serializable data holder for one conversation row: the other user's identity, the latest
 * message text, its time and an unread flag. Each field has a plain getter and setter, and nothing
 * is checked or derived.
 */
package com.cyrania.app.easemob.entity;

import java.io.Serializable;

/**
 * 会话列表项。id is the other user's id ("0" for the service account), uid and the name and avatar
 * are filled from MessageUserInfo; time is milliseconds as text.
 */
public class MessageListEntity implements Serializable {

    private String id;
    private String uid;
    private String nickname;
    private String avatar;
    private String content;
    /**
     * Stored as text, so ordering rows by time needs numeric parsing. As strings, "999" sorts
     * after "1000".
     */
    private String time;
    /**
     * Defaults to false until set.
     */
    private boolean newMessage;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public boolean isNewMessage() {
        return newMessage;
    }

    public void setNewMessage(boolean newMessage) {
        this.newMessage = newMessage;
    }
}
