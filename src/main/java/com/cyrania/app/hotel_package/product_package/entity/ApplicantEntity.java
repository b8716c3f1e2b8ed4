package com.cyrania.app.hotel_package.product_package.entity;

import java.io.Serializable;

/**
 * 入住人 / 出行人 (a resident kept in the user's list, or a traveller typed into an order).
 * Serializable: screens hand it on in a Bundle. Two entries are equal when they are the same
 * resident (same residentId), so an earlier pick can be found again in a reloaded list.
 */
public class ApplicantEntity implements Serializable {

    private String residentId;

    private String userName;

    private String englishSurname;

    private String englishName;

    private String gender;

    /**
     * Unix timestamp of the birthday, as text.
     */
    private String birthday;

    /**
     * Id of the identity card type.
     */
    private String type;

    /**
     * Name of the identity card type, e.g. 身份证.
     */
    private String typeName;

    private String idCard;

    /**
     * Phone area code, e.g. +86.
     */
    private String areaCode;

    private String mobile;

    /**
     * Relation to the user; "5" marks the owner (the user himself), "4" is the default.
     */
    private String tag;

    /**
     * Not in the reply: whether the entry is ticked on screen.
     */
    private boolean select;

    public String getResidentId() {
        return residentId;
    }

    public void setResidentId(String residentId) {
        this.residentId = residentId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getEnglishSurname() {
        return englishSurname;
    }

    public void setEnglishSurname(String englishSurname) {
        this.englishSurname = englishSurname;
    }

    public String getEnglishName() {
        return englishName;
    }

    public void setEnglishName(String englishName) {
        this.englishName = englishName;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    /**
     * Same resident id means the same resident; entries without an id are only equal to themselves.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ApplicantEntity)) {
            return false;
        }
        ApplicantEntity other = (ApplicantEntity) o;
        return residentId != null && residentId.equals(other.residentId);
    }

    @Override
    public int hashCode() {
        return residentId != null ? residentId.hashCode() : System.identityHashCode(this);
    }
}
