package com.cyrania.app.entity;

import java.io.Serializable;

/**
 * One row of a price list (room nights, child fees). Built on the device: date is yyyy-MM-dd or a
 * timestamp, content the item name, price the amount as text, num the count shown after it.
 */
public class PriceEntity implements Serializable {

    private String date;
    private String content;
    private String price;
    private String num;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
