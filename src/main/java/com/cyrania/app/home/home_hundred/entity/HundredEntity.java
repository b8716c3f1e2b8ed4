/*
 * A plain holder for one teacher item. Setters store each value as given and getters return it,
 * with no checks or conversion.
 */
package com.cyrania.app.home.home_hundred.entity;

import java.io.Serializable;

/**
 * 百家 (teacher) list item. isFavorites is 1 when the user follows the teacher.
 */
public class HundredEntity implements Serializable {

    /**
     * The id is a String, so compare it with equals, not ==.
     */
    private String id;
    private String name;
    private String title;
    private String avatar;
    private String imageList;
    /**
     * An int that stays 0 when it is never set, which counts as not followed because only 1 means
     * followed.
     */
    private int isFavorites;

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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getImageList() {
        return imageList;
    }

    public void setImageList(String imageList) {
        this.imageList = imageList;
    }

    public int getIsFavorites() {
        return isFavorites;
    }

    public void setIsFavorites(int isFavorites) {
        this.isFavorites = isFavorites;
    }
}
