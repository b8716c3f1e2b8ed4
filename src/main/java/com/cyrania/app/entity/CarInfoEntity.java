package com.cyrania.app.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 接送车型。One car class of the car service with the trips (models) it offers. Sent back to the
 * order screen as the "car_server" extra, so it and ListEntity are Serializable.
 */
public class CarInfoEntity implements Serializable {

    private String class_id;
    private String class_name;
    private String class_img;
    private List<ListEntity> list;
    /**
     * Screen state, not part of the reply: the class currently picked in the type list.
     */
    private boolean select;

    public String getClass_id() {
        return class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public String getClass_name() {
        return class_name;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public String getClass_img() {
        return class_img;
    }

    public void setClass_img(String class_img) {
        this.class_img = class_img;
    }

    public List<ListEntity> getList() {
        return list;
    }

    public void setList(List<ListEntity> list) {
        this.list = list;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    /**
     * One car model of the class. mar_price is the one-way price as text.
     */
    public static class ListEntity implements Serializable {

        private String models_id;
        private String models_name;
        private String maximum_seat;
        private String mar_price;

        public String getModels_id() {
            return models_id;
        }

        public void setModels_id(String models_id) {
            this.models_id = models_id;
        }

        public String getModels_name() {
            return models_name;
        }

        public void setModels_name(String models_name) {
            this.models_name = models_name;
        }

        public String getMaximum_seat() {
            return maximum_seat;
        }

        public void setMaximum_seat(String maximum_seat) {
            this.maximum_seat = maximum_seat;
        }

        public String getMar_price() {
            return mar_price;
        }

        public void setMar_price(String mar_price) {
            this.mar_price = mar_price;
        }
    }
}
