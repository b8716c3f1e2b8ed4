/*
 * Holds one hotel row of a list reply as six text fields, each with a plain getter and setter; no
 * value is checked or converted, so both prices stay exactly as set and any field never set reads
 * as null.
 */
package com.cyrania.app.entity;

import java.io.Serializable;

/**
 * 行馆列表项。min_price is "0.00" or empty when the hotel has no priced room, then price is shown.
 */
public class HotelListEntity implements Serializable {

    private String id;
    private String name;
    private String imageList;
    private String holidayTags;
    /**
     * Kept as text, so code choosing between min_price and price must also cope with null here,
     * besides the "0.00" and empty values named above.
     */
    private String min_price;
    private String price;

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

    public String getHolidayTags() {
        return holidayTags;
    }

    public void setHolidayTags(String holidayTags) {
        this.holidayTags = holidayTags;
    }

    public String getMin_price() {
        return min_price;
    }

    public void setMin_price(String min_price) {
        this.min_price = min_price;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
