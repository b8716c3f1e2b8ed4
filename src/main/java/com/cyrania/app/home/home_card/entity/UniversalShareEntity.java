package com.cyrania.app.home.home_card.entity;

import java.io.Serializable;

/**
 * Reply of "universal_share": the cards just bought, shown on the share poster.
 */
public class UniversalShareEntity implements Serializable {

    /**
     * name : 万能假日卡
     * buy_num : 2            cards bought
     * few_night : 3          nights of one card
     * images : card image
     * qr_code : QR code image printed on the poster
     */

    private String name;
    private int buy_num;
    private int few_night;
    private String images;
    private String qr_code;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getBuy_num() {
        return buy_num;
    }

    public void setBuy_num(int buy_num) {
        this.buy_num = buy_num;
    }

    public int getFew_night() {
        return few_night;
    }

    public void setFew_night(int few_night) {
        this.few_night = few_night;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public String getQr_code() {
        return qr_code;
    }

    public void setQr_code(String qr_code) {
        this.qr_code = qr_code;
    }
}
