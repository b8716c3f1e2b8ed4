package com.cyrania.app.entity;

import java.io.Serializable;

/**
 * One cell of a month grid in the date pickers. Built on the device, not parsed.
 * type 1 marks a month-title row, 0 a day cell. lock is the cell state the adapters read through
 * isLock(): 0 open, 1 chosen, 2 closed, 4 padding before the first day.
 */
public class DateEntity implements Serializable {

    private int year;
    private int month;
    private int day;
    /**
     * yyyy-M-d text of the day, null for padding cells.
     */
    private String date;
    private int lock;
    private int type;
    private String price;
    private String multiple;
    private String sell_num;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int isLock() {
        return lock;
    }

    public void setLock(int lock) {
        this.lock = lock;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getMultiple() {
        return multiple;
    }

    public void setMultiple(String multiple) {
        this.multiple = multiple;
    }

    public String getSell_num() {
        return sell_num;
    }

    public void setSell_num(String sell_num) {
        this.sell_num = sell_num;
    }
}
