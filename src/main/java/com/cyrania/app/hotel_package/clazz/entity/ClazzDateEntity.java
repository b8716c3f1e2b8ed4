package com.cyrania.app.hotel_package.clazz.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 课程日历: the dates a course can be joined, with price and places left.
 */
public class ClazzDateEntity implements Serializable {

    private List<DataEntity> data;

    public List<DataEntity> getData() {
        return data;
    }

    public void setData(List<DataEntity> data) {
        this.data = data;
    }

    /**
     * One day of the calendar.
     */
    public static class DataEntity implements Serializable {

        /**
         * Unix timestamp of the day, in seconds (or ms) as text.
         */
        private String dateday;

        /**
         * Price per person, a number as text.
         */
        private String price;

        /**
         * Places left.
         */
        private int stock;

        /**
         * 1 when the day can be booked.
         */
        private int status;

        public String getDateday() {
            return dateday;
        }

        public void setDateday(String dateday) {
            this.dateday = dateday;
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

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
