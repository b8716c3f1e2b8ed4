/*
 * Carries one holiday package from a list reply as plain text fields that are set and read through
 * bean accessors, with no logic of its own. Implementing Serializable lets a whole entry be put
 * into an Intent or Bundle extra as one object.
 */
package com.cyrania.app.hotel_package.product_package.entity;

import java.io.Serializable;

/**
 * One holiday package of the package lists (data.data[]).
 */
public class ProductEntity implements Serializable {

    /**
     * Kept as text, so whatever id form the reply sends passes through unchanged. Compare it with
     * equals, not ==.
     */
    private String id;

    private String name;

    /**
     * Cover image.
     */
    private String imageList;

    /**
     * Lowest price; empty shows price_description instead.
     */
    private String price;

    private String price_description;

    private String tags;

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

    public String getImageList() {
        return imageList;
    }

    public void setImageList(String imageList) {
        this.imageList = imageList;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPrice_description() {
        return price_description;
    }

    public void setPrice_description(String price_description) {
        this.price_description = price_description;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }
}
