/*
 * Holds one card's detail data: its count, nights, name, prompt text, image and a list of
 * benefactorListEntity entries. It is Serializable, so it can travel in an Intent or Bundle.
 * getNumber and getFew_night turn a null or empty value into "0", so callers always get a
 * displayable number. The other getters return the stored value unchanged, which may be null.
 */
package com.cyrania.app.home.home_card.entity;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

/**
 * 清普卡的详情
 */
public class CardInventoryEntity implements Serializable {

    /**
     * number : 10
     * name : 鎏金紫-中国坚固系列
     * name_prompt : 鎏金紫永生卡
     * images :
     * benefactor_list : [{"name":"使用","images_list":"","blessing":"清普卡使用"}]
     */

    private String number;
    /**
     * Not listed in the sample above, but handled like number: an empty value reads as "0".
     */
    private String few_night;
    private String name;
    private String name_prompt;
    private String images;
    private List<benefactorListEntity> benefactor_list;

    /**
     * A stored "" or null returns "0", while "10" returns "10"; the value stays a String, so any
     * numeric parsing is up to the caller.
     */
    public String getNumber() {
        return TextUtils.isEmpty(number) ? "0" : number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getFew_night() {
        return TextUtils.isEmpty(few_night) ? "0" : few_night;
    }

    public void setFew_night(String few_night) {
        this.few_night = few_night;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName_prompt() {
        return name_prompt;
    }

    public void setName_prompt(String name_prompt) {
        this.name_prompt = name_prompt;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public List<benefactorListEntity> getBenefactor_list() {
        return benefactor_list;
    }

    public void setBenefactor_list(List<benefactorListEntity> benefactor_list) {
        this.benefactor_list = benefactor_list;
    }

    /**
     * One entry of benefactor_list. It is Serializable too, so the whole list serializes with the
     * outer object.
     */
    public static class benefactorListEntity implements Serializable {
        /**
         * name : 使用
         * images_list :
         * blessing : 清普卡使用
         */

        private String name;
        private String images_list;
        private String blessing;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImages_list() {
            return images_list;
        }

        public void setImages_list(String images_list) {
            this.images_list = images_list;
        }

        public String getBlessing() {
            return blessing;
        }

        public void setBlessing(String blessing) {
            this.blessing = blessing;
        }
    }
}
