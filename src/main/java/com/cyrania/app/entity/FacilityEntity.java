/*
 * A Serializable holder for one facility, with its name, picture and an availability flag.
 */
package com.cyrania.app.entity;

import java.io.Serializable;

/**
 * 设施。validate is 1 when the facility is available, 0 when not.
 */
public class FacilityEntity implements Serializable {

    private String name;
    private String img;
    /**
     * Because this is an int, it is 0, meaning unavailable, whenever it is never set.
     */
    private int validate;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getValidate() {
        return validate;
    }

    public void setValidate(int validate) {
        this.validate = validate;
    }
}
