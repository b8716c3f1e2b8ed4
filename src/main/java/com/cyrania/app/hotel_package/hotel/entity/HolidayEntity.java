/*
 * Holds one holiday hotel's details as a set of header fields followed by titled sections, each
 * section a title string plus a list of nested entries. Spaces and courses share a shape: a type
 * code picks between an image list and a video address with its cover image. The expandable
 * sections also carry a screen-only expand flag that the reply never fills, so it starts false and
 * changes only through setExpand. All values pass through getters and setters unchanged, with text
 * used for most numbers and codes.
 */
package com.cyrania.app.hotel_package.hotel.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 度假酒店详情: the "data" object of the hotel details reply (HotelDetailsActivity,
 * ExchangeHotelActivity). Section lists may be missing from the reply and then stay null.
 */
public class HolidayEntity implements Serializable {

    private String name;

    /**
     * 1 when the hotel is among the user's favourites, else 0.
     */
    private int favorites;

    /**
     * 客服电话
     */
    private String customer_hotline;

    /**
     * 客服微信号, copied for the user to add.
     */
    private String we_chat;

    /**
     * Top banner image URLs.
     */
    private List<String> images;

    /**
     * Lowest price per night, a number as text.
     */
    private String min_price;

    /**
     * Minimum nights to stay, a whole number as text.
     */
    private String latDescription;

    /**
     * Short line under the name (e.g. the minimum stay); empty hides it.
     */
    private String playDescription;

    /**
     * "1" when the hotel has room types to book (the room section shows).
     */
    private String museumStatus;

    /**
     * Title of descriptionList.
     */
    private String listTitle;

    /**
     * Lines that go with listTitle, each wrapped in a one-field object.
     */
    private List<DescriptionListEntity> descriptionList;

    /**
     * Title of the hotel introduction (web page at url).
     */
    private String airportTitle;

    /**
     * Introduction web page.
     */
    private String url;

    /**
     * Images of the introduction banner.
     */
    private List<String> imageDetails;

    /**
     * Heading of the spaceData section; title and list are separate fields, so either can be
     * present without the other.
     */
    private String spaceTitle;

    /**
     * 空间 section.
     */
    private List<SpaceDataEntity> spaceData;

    /**
     * Heading of the couData section, paired with its list the same way as spaceTitle.
     */
    private String courseTitle;

    /**
     * 课程 section.
     */
    private List<CouDataEntity> couData;

    /**
     * Extra sections shown as expandable rows.
     */
    private List<AddTypeEntity> addType;

    /**
     * Title of the location block.
     */
    private String stationTitle;

    /**
     * Map image of the location.
     */
    private String hotelImage;

    /**
     * City and address are separate fields; a reader joining them does so itself and has to handle
     * either being null.
     */
    private String city;

    private String address;

    /**
     * Nearest airport; empty hides the row.
     */
    private String airport;

    /**
     * Ways to get there, one line each.
     */
    private List<String> station;

    /**
     * Guest evaluations.
     */
    private List<SunContentEntity> sunContent;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * An int here, while ClazzDetailsEntity keeps its favourite flag as text, so compare with == 1
     * here and with equals("1") there.
     */
    public int getFavorites() {
        return favorites;
    }

    public void setFavorites(int favorites) {
        this.favorites = favorites;
    }

    /**
     * Phone number as text; null when the reply leaves it out, so check before dialling or showing
     * it.
     */
    public String getCustomer_hotline() {
        return customer_hotline;
    }

    public void setCustomer_hotline(String customer_hotline) {
        this.customer_hotline = customer_hotline;
    }

    public String getWe_chat() {
        return we_chat;
    }

    public void setWe_chat(String we_chat) {
        this.we_chat = we_chat;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    /**
     * Text; Double.parseDouble("399") gives 399.0, and an empty or null value throws, so check it
     * before formatting.
     */
    public String getMin_price() {
        return min_price;
    }

    public void setMin_price(String min_price) {
        this.min_price = min_price;
    }

    /**
     * Whole number as text; Integer.parseInt("2") gives 2 nights, and text such as "2.5" or an
     * empty value throws NumberFormatException.
     */
    public String getLatDescription() {
        return latDescription;
    }

    public void setLatDescription(String latDescription) {
        this.latDescription = latDescription;
    }

    public String getPlayDescription() {
        return playDescription;
    }

    public void setPlayDescription(String playDescription) {
        this.playDescription = playDescription;
    }

    /**
     * Compare with "1" through "1".equals(value), which works even when the field is null.
     */
    public String getMuseumStatus() {
        return museumStatus;
    }

    public void setMuseumStatus(String museumStatus) {
        this.museumStatus = museumStatus;
    }

    public String getListTitle() {
        return listTitle;
    }

    public void setListTitle(String listTitle) {
        this.listTitle = listTitle;
    }

    public List<DescriptionListEntity> getDescriptionList() {
        return descriptionList;
    }

    public void setDescriptionList(List<DescriptionListEntity> descriptionList) {
        this.descriptionList = descriptionList;
    }

    public String getAirportTitle() {
        return airportTitle;
    }

    public void setAirportTitle(String airportTitle) {
        this.airportTitle = airportTitle;
    }

    /**
     * Introduction page address, returned as is with no check that it is present or well formed.
     */
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public List<String> getImageDetails() {
        return imageDetails;
    }

    public void setImageDetails(List<String> imageDetails) {
        this.imageDetails = imageDetails;
    }

    public String getSpaceTitle() {
        return spaceTitle;
    }

    public void setSpaceTitle(String spaceTitle) {
        this.spaceTitle = spaceTitle;
    }

    public List<SpaceDataEntity> getSpaceData() {
        return spaceData;
    }

    public void setSpaceData(List<SpaceDataEntity> spaceData) {
        this.spaceData = spaceData;
    }

    public String getCourseTitle() {
        return courseTitle;
    }

    public void setCourseTitle(String courseTitle) {
        this.courseTitle = courseTitle;
    }

    public List<CouDataEntity> getCouData() {
        return couData;
    }

    public void setCouData(List<CouDataEntity> couData) {
        this.couData = couData;
    }

    /**
     * Returns the stored list, so expand flags set on its entries stay on this object for as long
     * as it is kept.
     */
    public List<AddTypeEntity> getAddType() {
        return addType;
    }

    public void setAddType(List<AddTypeEntity> addType) {
        this.addType = addType;
    }

    public String getStationTitle() {
        return stationTitle;
    }

    public void setStationTitle(String stationTitle) {
        this.stationTitle = stationTitle;
    }

    public String getHotelImage() {
        return hotelImage;
    }

    public void setHotelImage(String hotelImage) {
        this.hotelImage = hotelImage;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Check for both null and empty before use, since the field may be missing or blank.
     */
    public String getAirport() {
        return airport;
    }

    public void setAirport(String airport) {
        this.airport = airport;
    }

    /**
     * Each item is one line of text; a null list and an empty list both mean no lines to show.
     */
    public List<String> getStation() {
        return station;
    }

    public void setStation(List<String> station) {
        this.station = station;
    }

    /**
     * Null when the reply has no evaluations, so check before counting or iterating them.
     */
    public List<SunContentEntity> getSunContent() {
        return sunContent;
    }

    public void setSunContent(List<SunContentEntity> sunContent) {
        this.sunContent = sunContent;
    }

    /**
     * One line of the description list.
     */
    public static class DescriptionListEntity implements Serializable {

        /**
         * The only field: the text of one line, held as a single String.
         */
        private String nameList;

        public String getNameList() {
            return nameList;
        }

        public void setNameList(String nameList) {
            this.nameList = nameList;
        }
    }

    /**
     * One space of the hotel: pictures (type "1") or a video (type "0").
     */
    public static class SpaceDataEntity implements Serializable {

        private String title;

        private String subtitle;

        /**
         * "1" images, "0" video.
         */
        private String spaceImgVidoType;

        /**
         * Read only when the type code is "1".
         */
        private List<String> images;

        /**
         * Read only when the type code is "0", together with imageList as its cover.
         */
        private String spaceVidoUrl;

        /**
         * Cover image of the video.
         */
        private String imageList;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        /**
         * Compare the code with equals: "1" selects images, "0" selects spaceVidoUrl and
         * imageList; any other value, or null, matches neither.
         */
        public String getSpaceImgVidoType() {
            return spaceImgVidoType;
        }

        public void setSpaceImgVidoType(String spaceImgVidoType) {
            this.spaceImgVidoType = spaceImgVidoType;
        }

        public List<String> getImages() {
            return images;
        }

        public void setImages(List<String> images) {
            this.images = images;
        }

        public String getSpaceVidoUrl() {
            return spaceVidoUrl;
        }

        public void setSpaceVidoUrl(String spaceVidoUrl) {
            this.spaceVidoUrl = spaceVidoUrl;
        }

        public String getImageList() {
            return imageList;
        }

        public void setImageList(String imageList) {
            this.imageList = imageList;
        }
    }

    /**
     * One course held at the hotel: pictures (type "1") or a video (type "0").
     */
    public static class CouDataEntity implements Serializable {

        private String name;

        private String title;

        /**
         * "1" images, "0" video.
         */
        private String courseImgVidoType;

        private List<String> images;

        private String courseVidoUrl;

        /**
         * Cover image of the video.
         */
        private String imageList;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        /**
         * Uses the same "1"/"0" codes as SpaceDataEntity.spaceImgVidoType, but the two types share
         * no parent, so each needs its own reading code.
         */
        public String getCourseImgVidoType() {
            return courseImgVidoType;
        }

        public void setCourseImgVidoType(String courseImgVidoType) {
            this.courseImgVidoType = courseImgVidoType;
        }

        public List<String> getImages() {
            return images;
        }

        public void setImages(List<String> images) {
            this.images = images;
        }

        public String getCourseVidoUrl() {
            return courseVidoUrl;
        }

        public void setCourseVidoUrl(String courseVidoUrl) {
            this.courseVidoUrl = courseVidoUrl;
        }

        public String getImageList() {
            return imageList;
        }

        public void setImageList(String imageList) {
            this.imageList = imageList;
        }
    }

    /**
     * One expandable section: a title and its entries.
     */
    public static class AddTypeEntity implements Serializable {

        private String typeTitle;

        /**
         * Entries of the section; stays null when never set, so check before iterating.
         */
        private List<DataEntity> data;

        /**
         * Not in the reply: whether the row is open on screen.
         */
        private boolean expand;

        public String getTypeTitle() {
            return typeTitle;
        }

        public void setTypeTitle(String typeTitle) {
            this.typeTitle = typeTitle;
        }

        public List<DataEntity> getData() {
            return data;
        }

        public void setData(List<DataEntity> data) {
            this.data = data;
        }

        /**
         * Starts false for every entry, since Java defaults boolean fields to false and the reply
         * never sets it, so every row begins closed.
         */
        public boolean isExpand() {
            return expand;
        }

        /**
         * Changes only this entry, so setExpand(!isExpand()) flips a single row and leaves the
         * others as they are.
         */
        public void setExpand(boolean expand) {
            this.expand = expand;
        }

        /**
         * One entry: optional title, text and picture (e.g. a QR code).
         */
        public static class DataEntity implements Serializable {

            private String subTitle;

            private String contonts;

            /**
             * Picture address; when null or empty the entry has no picture, and the other two
             * fields may be missing as well.
             */
            private String code_url;

            public String getSubTitle() {
                return subTitle;
            }

            public void setSubTitle(String subTitle) {
                this.subTitle = subTitle;
            }

            public String getContonts() {
                return contonts;
            }

            public void setContonts(String contonts) {
                this.contonts = contonts;
            }

            public String getCode_url() {
                return code_url;
            }

            public void setCode_url(String code_url) {
                this.code_url = code_url;
            }
        }
    }

    /**
     * One guest evaluation.
     */
    public static class SunContentEntity implements Serializable {

        /**
         * Text of the evaluation, stored as given with no length limit.
         */
        private String cont;

        private String name;

        public String getCont() {
            return cont;
        }

        public void setCont(String cont) {
            this.cont = cont;
        }

        /**
         * Returned as given; null when the reply omits it.
         */
        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
