package com.cyrania.app.shop.goods.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 专题活动页 (action "getOne"): the page head (info) and its items (list). Not the
 * hotel details of hotel_package.hotel.entity.HolidayEntity, which has another shape.
 */
public class HolidayEntity implements Serializable {

    private InfoBean info;

    private List<ListBean> list;

    public InfoBean getInfo() {
        return info;
    }

    public void setInfo(InfoBean info) {
        this.info = info;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Page head: cover image, tag, title and the intro text.
     */
    public static class InfoBean implements Serializable {

        private String title;

        private String tag;

        private String image;

        /**
         * Intro text; empty hides it.
         */
        private String data;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getData() {
            return data;
        }

        public void setData(String data) {
            this.data = data;
        }
    }

    /**
     * One item of the page. type tells which screen it opens: "hotels", "hotel",
     * "trips", "goods", "courses", "spaces" or "articles".
     */
    public static class ListBean implements Serializable {

        private String id;

        private String type;

        /**
         * Label shown on the item, e.g. 酒店.
         */
        private String typeName;

        private String title;

        private String price;

        /**
         * Author of an article.
         */
        private String author;

        /**
         * Cover image.
         */
        private String imageList;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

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

        public String getAuthor() {
            return author;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public String getImageList() {
            return imageList;
        }

        public void setImageList(String imageList) {
            this.imageList = imageList;
        }
    }
}
