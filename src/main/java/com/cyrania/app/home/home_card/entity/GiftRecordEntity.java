package com.cyrania.app.home.home_card.entity;

import java.io.Serializable;

/**
 * One entry of "universal_record" (data.data[]): cards the user gave away and the friend has
 * received.
 */
public class GiftRecordEntity implements Serializable {

    /**
     * name : 万能假日卡
     * images : card image
     * number : 2             cards given
     * few_night : 3          nights of one card
     * receiver : nickname of the friend who received the cards
     * blessing : the blessing written when giving
     * created_at : 2018-05-01 12:00
     */

    private String name;
    private String images;
    private String number;
    private String few_night;
    private String receiver;
    private String blessing;
    private String created_at;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getFew_night() {
        return few_night;
    }

    public void setFew_night(String few_night) {
        this.few_night = few_night;
    }

    public String getReceiver() {
        return receiver;
    }

    public void setReceiver(String receiver) {
        this.receiver = receiver;
    }

    public String getBlessing() {
        return blessing;
    }

    public void setBlessing(String blessing) {
        this.blessing = blessing;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }
}
