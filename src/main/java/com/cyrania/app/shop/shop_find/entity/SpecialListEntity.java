package com.cyrania.app.shop.shop_find.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One topic of the topic list.
 */
public class SpecialListEntity implements Serializable {

    private String special_id;

    /**
     * Key words, comma separated.
     */
    private String title;

    /**
     * Up to three pictures are shown.
     */
    private List<String> cover;

    public String getSpecial_id() {
        return special_id;
    }

    public void setSpecial_id(String special_id) {
        this.special_id = special_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<String> getCover() {
        return cover;
    }

    public void setCover(List<String> cover) {
        this.cover = cover;
    }
}
