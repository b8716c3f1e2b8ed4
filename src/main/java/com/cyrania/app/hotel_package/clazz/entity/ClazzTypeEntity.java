/*
 * Holds one course category as an id, a name and cover image addresses, set and read through plain
 * getter and setter pairs with no checks or conversion.
 */
package com.cyrania.app.hotel_package.clazz.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 课程分类. Serializable: ClazzTypeActivity hands it to ClazzTypeDetailsActivity.
 */
public class ClazzTypeEntity implements Serializable {

    private String id;

    private String name;

    /**
     * Cover images; the first is shown.
     */
    private List<String> cover;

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

    /**
     * Returns the stored list itself, so a null or empty cover must be checked before taking its
     * first item.
     */
    public List<String> getCover() {
        return cover;
    }

    public void setCover(List<String> cover) {
        this.cover = cover;
    }
}
