package com.cyrania.app.shop.shop_find.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 空间详情: a venue to rent, its pictures, price and the text blocks of the page.
 */
public class SpaceEntity implements Serializable {

    private String title;

    /**
     * Lowest price, a number as text.
     */
    private String price;

    private String address;

    /**
     * Banner images; the first is the share picture.
     */
    private List<String> images;

    /**
     * Introduction web page, also the shared link.
     */
    private String url;

    private String venueTitle;

    /**
     * 场地介绍; empty hides the block.
     */
    private String venue;

    private String groupsTitle;

    /**
     * 适合团体; empty hides the block.
     */
    private String groups;

    private String arrivalsTitle;

    /**
     * 到达方式; empty hides the block.
     */
    private String arrivals;

    /**
     * 客服电话
     */
    private String customer_hotline;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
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

    public String getVenueTitle() {
        return venueTitle;
    }

    public void setVenueTitle(String venueTitle) {
        this.venueTitle = venueTitle;
    }

    public String getVenue() {
        return venue;
    }

    public void setVenue(String venue) {
        this.venue = venue;
    }

    public String getGroupsTitle() {
        return groupsTitle;
    }

    public void setGroupsTitle(String groupsTitle) {
        this.groupsTitle = groupsTitle;
    }

    public String getGroups() {
        return groups;
    }

    public void setGroups(String groups) {
        this.groups = groups;
    }

    public String getArrivalsTitle() {
        return arrivalsTitle;
    }

    public void setArrivalsTitle(String arrivalsTitle) {
        this.arrivalsTitle = arrivalsTitle;
    }

    public String getArrivals() {
        return arrivals;
    }

    public void setArrivals(String arrivals) {
        this.arrivals = arrivals;
    }

    public String getCustomer_hotline() {
        return customer_hotline;
    }

    public void setCustomer_hotline(String customer_hotline) {
        this.customer_hotline = customer_hotline;
    }
}
