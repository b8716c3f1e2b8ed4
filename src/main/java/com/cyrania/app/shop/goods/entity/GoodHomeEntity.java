/*
 * Holds the goods home page as four lists, one per section, each of its own nested bean type. No
 * field has a mapping annotation, so each one is filled from the reply key of the same name,
 * snake_case keys included. Every class here is Serializable, so the page can be written as one
 * object graph, which also requires each nested bean to stay Serializable.
 */
package com.cyrania.app.shop.goods.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 好物推荐页: banners (ad), activities, articles about goods (find_goods) and hot goods.
 */
public class GoodHomeEntity implements Serializable {

    /**
     * Any of these four lists stays null when its key is missing, since none is given a default;
     * check each one before use.
     */
    private List<AdBean> ad;

    private List<ActivityBean> activity;

    private List<FindGoodsBean> find_goods;

    private List<HotGoodsBean> hot_goods;

    public List<AdBean> getAd() {
        return ad;
    }

    public void setAd(List<AdBean> ad) {
        this.ad = ad;
    }

    public List<ActivityBean> getActivity() {
        return activity;
    }

    public void setActivity(List<ActivityBean> activity) {
        this.activity = activity;
    }

    public List<FindGoodsBean> getFind_goods() {
        return find_goods;
    }

    public void setFind_goods(List<FindGoodsBean> find_goods) {
        this.find_goods = find_goods;
    }

    public List<HotGoodsBean> getHot_goods() {
        return hot_goods;
    }

    public void setHot_goods(List<HotGoodsBean> hot_goods) {
        this.hot_goods = hot_goods;
    }

    /**
     * One banner. jump_type names the screen it opens ("hotel", "package", "course", ...);
     * action_url holds that screen's id, or a web address for pages.
     */
    public static class AdBean implements Serializable {

        private String img_url;

        private String jump_type;

        /**
         * Only meaningful together with jump_type: the same text is an id for one screen and a web
         * address for another, so a caller must branch on jump_type first.
         */
        private String action_url;

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        public String getJump_type() {
            return jump_type;
        }

        public void setJump_type(String jump_type) {
            this.jump_type = jump_type;
        }

        public String getAction_url() {
            return action_url;
        }

        public void setAction_url(String action_url) {
            this.action_url = action_url;
        }
    }

    /**
     * One activity (专题).
     */
    public static class ActivityBean implements Serializable {

        /**
         * An id kept as text, like the other ids here; compare it with equals, not ==.
         */
        private String id;

        private String title;

        private String tag;

        private String image;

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
    }

    /**
     * One article about goods; jump_url holds the article id.
     */
    public static class FindGoodsBean implements Serializable {

        private String title;

        private String author;

        /**
         * The key's own spelling, including the _two suffix, must be kept, or this field stays
         * unfilled.
         */
        private String img_url_two;

        private String jump_url;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getAuthor() {
            return author;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public String getImg_url_two() {
            return img_url_two;
        }

        public void setImg_url_two(String img_url_two) {
            this.img_url_two = img_url_two;
        }

        public String getJump_url() {
            return jump_url;
        }

        public void setJump_url(String jump_url) {
            this.jump_url = jump_url;
        }
    }

    /**
     * One hot product.
     */
    public static class HotGoodsBean implements Serializable {

        private String id;

        private String title;

        /**
         * The price as text, e.g. "99.00"; the caller parses it before any sum or comparison.
         */
        private String price;

        /**
         * Cover image.
         */
        private String imagesList;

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

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        /**
         * The key here is imagesList, while GoodTypeItemEntity uses imageList; each class keeps
         * its own spelling, so copying one into the other needs an explicit mapping.
         */
        public String getImagesList() {
            return imagesList;
        }

        public void setImagesList(String imagesList) {
            this.imagesList = imagesList;
        }
    }
}
