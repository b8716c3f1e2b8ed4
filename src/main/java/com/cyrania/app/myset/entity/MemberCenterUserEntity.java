package com.cyrania.app.myset.entity;

/**
 * 会员中心的用户: the member state plus the name and card number shown on the card.
 */
public class MemberCenterUserEntity extends UserEntity {

    private String nickname;
    private String vipcardid;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getVipcardid() {
        return vipcardid;
    }

    public void setVipcardid(String vipcardid) {
        this.vipcardid = vipcardid;
    }
}
