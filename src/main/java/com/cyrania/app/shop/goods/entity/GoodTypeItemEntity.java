/*
 * One product of a category list, with its id, title, price and cover image all held as text.
 */
package com.cyrania.app.shop.goods.entity;

import java.io.Serializable;

/**
 * One product of a goods category.
 */
public class GoodTypeItemEntity implements Serializable {

    private String id;

    private String title;

    /**
     * Text, not a number, so a missing key gives null rather than 0; code that formats the price
     * should check for that.
     */
    private String price;

    /**
     * Cover image.
     */
    private String imageList;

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

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getImageList() {
        return imageList;
    }

    public void setImageList(String imageList) {
        this.imageList = imageList;
    }
}
