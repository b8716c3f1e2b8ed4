package com.cyrania.app.entity;

import java.io.Serializable;

/**
 * 日期价格 of one day as the server sends it: dateday is the day's timestamp in seconds as text,
 * status its booking state (0 open, 1 closed...), price the price that day. sell_num and multiple are
 * the sold count and price multiple of package dates.
 */
public class TempDateEntity implements Serializable {

    private String dateday;
    private int status;
    private String price;
    private String sell_num;
    private String multiple;

    public String getDateday() {
        return dateday;
    }

    public void setDateday(String dateday) {
        this.dateday = dateday;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getSell_num() {
        return sell_num;
    }

    public void setSell_num(String sell_num) {
        this.sell_num = sell_num;
    }

    public String getMultiple() {
        return multiple;
    }

    public void setMultiple(String multiple) {
        this.multiple = multiple;
    }
}
