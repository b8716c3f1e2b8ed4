/*
 * Holds the data for a shop's detail screen: name, address, map position, notes page, pictures and
 * follow state. Every field is text or a list of text and is returned exactly as set, with no
 * conversion or checking.
 */
package com.cyrania.app.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 礼品店 (wine shop) details. images are picture URLs; favorites is "1" when the user follows it;
 * url is the page shown as the shop's notes.
 */
public class WineShopEntity implements Serializable {

    private String hotelName;
    private String address;
    /**
     * Latitude and longitude arrive as text. Double.parseDouble throws on a null value, and on a
     * blank one, so check both before using them as coordinates.
     */
    private String latitude;
    private String longitude;
    private String url;
    private List<String> images;
    /**
     * Text rather than a boolean, so compare it with "1". Null and any other value do not equal
     * "1".
     */
    private String favorites;

    public String getHotelName() {
        return hotelName;
    }

    public void setHotelName(String hotelName) {
        this.hotelName = hotelName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public String getFavorites() {
        return favorites;
    }

    public void setFavorites(String favorites) {
        this.favorites = favorites;
    }
}
