/*
 * Holds one universal card's listing data as plain Strings and is Serializable, so it can be
 * passed between screens. getStock, getPrice, getFew_night and getMax_money return "0" when the
 * field is null or empty, so a missing amount still shows a number. The other getters pass the
 * stored value through, including null.
 */
package com.cyrania.app.home.home_card.entity;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * 万能卡
 */
public class UniversalCardEntity implements Serializable {

    /**
     * name :
     * batch_code : 物品编号
     * sub_name :
     * stock :
     * price :
     * images :
     * few_night :
     * info :
     * max_money : 折抵现金
     * universal_prompt :
     */

    private String name;
    /**
     * The comment above labels this as the item number.
     */
    private String batch_code;
    private String sub_name;
    private String stock;
    private String price;
    private String images;
    private String few_night;
    private String info;
    /**
     * The comment above describes this as the cash amount the card can offset; a missing value
     * reads as "0".
     */
    private String max_money;
    private String universal_prompt;

    public String getBatch_code() {
        return batch_code;
    }

    public void setBatch_code(String batch_code) {
        this.batch_code = batch_code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSub_name() {
        return sub_name;
    }

    public void setSub_name(String sub_name) {
        this.sub_name = sub_name;
    }

    public String getStock() {
        return TextUtils.isEmpty(stock) ? "0" : stock;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    /**
     * Example: a null price returns "0", while "199" returns "199" unchanged as a String.
     */
    public String getPrice() {
        return TextUtils.isEmpty(price) ? "0" : price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public String getFew_night() {
        return TextUtils.isEmpty(few_night) ? "0" : few_night;
    }

    public void setFew_night(String few_night) {
        this.few_night = few_night;
    }

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public String getMax_money() {
        return TextUtils.isEmpty(max_money) ? "0" : max_money;
    }

    public void setMax_money(String max_money) {
        this.max_money = max_money;
    }

    public String getUniversal_prompt() {
        return universal_prompt;
    }

    public void setUniversal_prompt(String universal_prompt) {
        this.universal_prompt = universal_prompt;
    }
}
