package com.cyrania.app.view.calendar;

import java.io.Serializable;

/**
 * One bookable day in a price calendar: its date as "yyyy-MM-dd", its price, the places left,
 * whether it is on sale (online 1) and the price multiple.
 */
public class ProductDatePrice implements Serializable {

    private String priceDate;
    private String price;
    private int stock;
    /**
     * 1 when the day can be booked.
     */
    private int online;
    /**
     * Factor applied to the unit price; "1" unless the data gives one.
     */
    private String multiple = "1";

    public String getPriceDate() {
        return priceDate;
    }

    public void setPriceDate(String priceDate) {
        this.priceDate = priceDate;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public int getOnline() {
        return online;
    }

    public void setOnline(int online) {
        this.online = online;
    }

    public String getMultiple() {
        return multiple;
    }

    public void setMultiple(String multiple) {
        this.multiple = multiple;
    }
}
