/*
 * A plain holder for one themed recommendation, all Strings stored as given.
 * HomeEntity.ActivityBean extends it and adds activity_id.
 */
package com.cyrania.app.home.home_v1.entity;

import java.io.Serializable;

/**
 * 主题推荐。rgb_color_value is the shade laid over the picture (with or without "#").
 */
public class ThemeEntity implements Serializable {

    private String id;
    private String title;
    private String tag;
    private String image;
    /**
     * Nothing here normalises the value: "ff0000" and "#ff0000" are both kept as is.
     * Color.parseColor needs the leading "#", so a reader must add it first.
     */
    private String rgb_color_value;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getRgb_color_value() {
        return rgb_color_value;
    }

    public void setRgb_color_value(String rgb_color_value) {
        this.rgb_color_value = rgb_color_value;
    }
}
