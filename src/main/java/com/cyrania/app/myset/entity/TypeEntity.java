package com.cyrania.app.myset.entity;

import java.io.Serializable;

/**
 * 会员类型。price is what the card costs and balance what it puts on the card (decimal text);
 * validate is its term in years as text; prefix starts the card number.
 */
public class TypeEntity implements Serializable {

    private String id;
    private String name;
    private String price;
    private String balance;
    private String validate;
    private String prefix;
    private String intro;
    private String benefits_descrption;
    private String imageList;
    /**
     * Screen state, not part of the reply: the type picked on the buy screen.
     */
    private boolean myCard;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getValidate() {
        return validate;
    }

    public void setValidate(String validate) {
        this.validate = validate;
    }

    public String getPrefix() {
        return prefix;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getBenefits_descrption() {
        return benefits_descrption;
    }

    public void setBenefits_descrption(String benefits_descrption) {
        this.benefits_descrption = benefits_descrption;
    }

    public String getImageList() {
        return imageList;
    }

    public void setImageList(String imageList) {
        this.imageList = imageList;
    }

    public boolean isMyCard() {
        return myCard;
    }

    public void setMyCard(boolean myCard) {
        this.myCard = myCard;
    }
}
