/*
 * Holds one favorited item as a plain serializable bean: each private field has a matching getter
 * and setter that store and return the value without conversion or checks. Prices, times, ids and
 * the image value are kept as strings exactly as supplied, while the item status is an int and the
 * favorite flag a boolean. It implements Serializable and none of its fields is transient, so Java
 * serialization carries every field.
 */
package com.cyrania.app.myset.entity;

import java.io.Serializable;

public class CollectionBean implements  Serializable{
    public int getItem_status() {
        return item_status;
    }

    public void setItem_status(int item_status) {
        this.item_status = item_status;
    }

    /**
     * A plain int, so a bean whose status was never set reads as 0 rather than null.
     */
    private int item_status;
    /**
     * Time and price stay strings, so no parsing or formatting happens here and an unset value
     * reads as null.
     */
    private String intime;
    private String item_price;

    public String getIntime() {
        return intime;
    }

    public void setIntime(String intime) {
        this.intime = intime;
    }

    public String getImageList() {
        return imageList;
    }

    public void setImageList(String imageList) {
        this.imageList = imageList;
    }

    /**
     * Despite the name this is a single String, stored and returned unchanged.
     */
    private String imageList;
    private String favorite_id;
    private String favorite_type;
    private String favorite_label;
    private String favorite_time;
    private String item_name;
    private String item_id;
    private String item_url;
    /**
     * Starts as true, so a bean built without calling setIs_favorite reports itself as a favorite.
     */
    private boolean is_favorite = true;

    public String getItem_price() {
        return item_price;
    }

    public void setItem_price(String item_price) {
        this.item_price = item_price;
    }

    public String getItem_price_description() {
        return item_price_description;
    }

    public void setItem_price_description(String item_price_description) {
        this.item_price_description = item_price_description;
    }

    private String item_price_description;
    public String getFavorite_id() {
        return favorite_id;
    }

    public void setFavorite_id(String favorite_id) {
        this.favorite_id = favorite_id;
    }

    public String getFavorite_type() {
        return favorite_type;
    }

    public void setFavorite_type(String favorite_type) {
        this.favorite_type = favorite_type;
    }

    public String getFavorite_label() {
        return favorite_label;
    }

    public void setFavorite_label(String favorite_label) {
        this.favorite_label = favorite_label;
    }

    public String getFavorite_time() {
        return favorite_time;
    }

    public void setFavorite_time(String favorite_time) {
        this.favorite_time = favorite_time;
    }

    public String getItem_name() {
        return item_name;
    }

    public void setItem_name(String item_name) {
        this.item_name = item_name;
    }

    public String getItem_id() {
        return item_id;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public String getItem_url() {
        return item_url;
    }

    public void setItem_url(String item_url) {
        this.item_url = item_url;
    }

    public boolean is_favorite() {
        return is_favorite;
    }

    public void setIs_favorite(boolean is_favorite) {
        this.is_favorite = is_favorite;
    }


}
