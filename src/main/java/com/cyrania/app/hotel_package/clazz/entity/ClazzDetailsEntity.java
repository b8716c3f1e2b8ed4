package com.cyrania.app.hotel_package.clazz.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 课程详情: the "data" object of the course details reply.
 */
public class ClazzDetailsEntity implements Serializable {

    private String courseId;

    private String name;

    private String address;

    /**
     * Lowest price per person, a number as text.
     */
    private String price;

    /**
     * "1" when the course can be booked, "0" when it is sold out.
     */
    private String is_sold;

    /**
     * "1" when the course is among the user's favourites, else "0".
     */
    private String isFavorites;

    /**
     * Banner image URLs; the first is the share thumbnail.
     */
    private List<String> images;

    /**
     * Introduction web page.
     */
    private String url;

    private String containTitle;

    /**
     * 费用包含; empty hides the block.
     */
    private String contain;

    private String peopleTitle;

    /**
     * 适合人群; empty hides the block.
     */
    private String people;

    private String arrivalTitle;

    /**
     * 到达方式; empty hides the block.
     */
    private String arrival;

    /**
     * Hotels to stay in during the course.
     */
    private List<HotelsEntity> hotels;

    /**
     * 客服电话
     */
    private String customer_hotline;

    /**
     * Mini program page shared to WeChat.
     */
    private String routine_path;

    /**
     * Web page shared where the mini program is not available.
     */
    private String courseUrl;

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getIs_sold() {
        return is_sold;
    }

    public void setIs_sold(String is_sold) {
        this.is_sold = is_sold;
    }

    public String getIsFavorites() {
        return isFavorites;
    }

    public void setIsFavorites(String isFavorites) {
        this.isFavorites = isFavorites;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getContainTitle() {
        return containTitle;
    }

    public void setContainTitle(String containTitle) {
        this.containTitle = containTitle;
    }

    public String getContain() {
        return contain;
    }

    public void setContain(String contain) {
        this.contain = contain;
    }

    public String getPeopleTitle() {
        return peopleTitle;
    }

    public void setPeopleTitle(String peopleTitle) {
        this.peopleTitle = peopleTitle;
    }

    public String getPeople() {
        return people;
    }

    public void setPeople(String people) {
        this.people = people;
    }

    public String getArrivalTitle() {
        return arrivalTitle;
    }

    public void setArrivalTitle(String arrivalTitle) {
        this.arrivalTitle = arrivalTitle;
    }

    public String getArrival() {
        return arrival;
    }

    public void setArrival(String arrival) {
        this.arrival = arrival;
    }

    public List<HotelsEntity> getHotels() {
        return hotels;
    }

    public void setHotels(List<HotelsEntity> hotels) {
        this.hotels = hotels;
    }

    public String getCustomer_hotline() {
        return customer_hotline;
    }

    public void setCustomer_hotline(String customer_hotline) {
        this.customer_hotline = customer_hotline;
    }

    public String getRoutine_path() {
        return routine_path;
    }

    public void setRoutine_path(String routine_path) {
        this.routine_path = routine_path;
    }

    public String getCourseUrl() {
        return courseUrl;
    }

    public void setCourseUrl(String courseUrl) {
        this.courseUrl = courseUrl;
    }

    /**
     * One hotel to stay in; opens the hotel details.
     */
    public static class HotelsEntity implements Serializable {

        private String hotel_id;

        private String name;

        /**
         * Cover image.
         */
        private String imageList;

        public String getHotel_id() {
            return hotel_id;
        }

        public void setHotel_id(String hotel_id) {
            this.hotel_id = hotel_id;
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
    }
}
