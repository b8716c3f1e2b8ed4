/*
 * Holds one shop category from a reply as text id and name plus its cover pictures, with plain
 * getters and setters and no logic.
 */
package com.cyrania.app.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 商城分类。cover holds image URLs, the first is shown.
 */
public class ShopTypeEntity implements Serializable {

    private String category_id;
    private String category_name;
    /**
     * Null when the reply omits the key. Reading the first entry needs a null and size check.
     */
    private List<String> cover;

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public List<String> getCover() {
        return cover;
    }

    public void setCover(List<String> cover) {
        this.cover = cover;
    }
}
