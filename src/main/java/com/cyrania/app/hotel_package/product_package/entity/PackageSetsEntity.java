package com.cyrania.app.hotel_package.product_package.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One set (套餐) of a package: the rooms it includes, its price and how many it takes.
 * Serializable: it goes on to the photo and order screens in a Bundle.
 */
public class PackageSetsEntity implements Serializable {

    private String package_set_id;

    private String name;

    /**
     * Price per person, a number as text, when package_data has no tier for the head count.
     */
    private String price;

    /**
     * Most people the set takes.
     */
    private int capacity;

    /**
     * Sets left.
     */
    private int stock;

    /**
     * Price tiers by number of people.
     */
    private List<PackageDataBean> package_data;

    private List<RoomTypesBean> room_types;

    /**
     * Not in the reply: the chosen set on screen.
     */
    private boolean check;

    public String getPackage_set_id() {
        return package_set_id;
    }

    public void setPackage_set_id(String package_set_id) {
        this.package_set_id = package_set_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getCapacity() {
        return capacity;
    }

    public void setCapacity(int capacity) {
        this.capacity = capacity;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public List<PackageDataBean> getPackage_data() {
        return package_data;
    }

    public void setPackage_data(List<PackageDataBean> package_data) {
        this.package_data = package_data;
    }

    public List<RoomTypesBean> getRoom_types() {
        return room_types;
    }

    public void setRoom_types(List<RoomTypesBean> room_types) {
        this.room_types = room_types;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    /**
     * The price per person for up to (or exactly) people travellers.
     */
    public static class PackageDataBean implements Serializable {

        private int people;

        private String price;

        public int getPeople() {
            return people;
        }

        public void setPeople(int people) {
            this.people = people;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }

    /**
     * One room of the set.
     */
    public static class RoomTypesBean implements Serializable {

        private String hotel_name;

        private String room_type_name;

        private String description;

        private List<String> cover;

        public String getHotel_name() {
            return hotel_name;
        }

        public void setHotel_name(String hotel_name) {
            this.hotel_name = hotel_name;
        }

        public String getRoom_type_name() {
            return room_type_name;
        }

        public void setRoom_type_name(String room_type_name) {
            this.room_type_name = room_type_name;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public List<String> getCover() {
            return cover;
        }

        public void setCover(List<String> cover) {
            this.cover = cover;
        }
    }
}
