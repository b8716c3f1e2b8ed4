package com.cyrania.app.home.home_v1.entity;

import java.io.Serializable;

/**
 * One row of the travel list of a destination, built on the device from DestinationModel.
 * viewType: 1 section header, 2 half-width item, 3 full-width item. type names the section: 1
 * hotels, 2 packages, 3 courses, 4 guest houses. Headers have id "0" and only a title.
 */
public class DestinaListEntity implements Serializable {

    private int viewType;
    private int type;
    private String id;
    private String title;
    private String name;
    private String imageList;
    private String tags;
    private String price;

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
