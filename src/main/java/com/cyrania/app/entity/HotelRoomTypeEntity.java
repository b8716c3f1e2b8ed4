package com.cyrania.app.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 房型列表项。number is the rooms left ("0" when full), price the lowest night price. featuresData
 * holds the room's short features (bed, extra bed, room count) in that order.
 */
public class HotelRoomTypeEntity implements Serializable {

    private String id;
    private String name;
    private String imageList;
    private String number;
    private String price;
    private String featuresTitle;
    private List<RoomTypeEntity.FeaturesEntity.FeaturesDataEntity> featuresData;
    /**
     * Screen state, not part of the reply: the room type currently picked.
     */
    private boolean select;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getFeaturesTitle() {
        return featuresTitle;
    }

    public void setFeaturesTitle(String featuresTitle) {
        this.featuresTitle = featuresTitle;
    }

    public List<RoomTypeEntity.FeaturesEntity.FeaturesDataEntity> getFeaturesData() {
        return featuresData;
    }

    public void setFeaturesData(List<RoomTypeEntity.FeaturesEntity.FeaturesDataEntity> featuresData) {
        this.featuresData = featuresData;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
