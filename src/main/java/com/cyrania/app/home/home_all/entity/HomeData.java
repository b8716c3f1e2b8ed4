/*
 * Groups the item types of an earlier home feed as static nested classes. The outer class has no
 * fields or methods and serves only as a namespace, so code names each bean as HomeData.FocusBean
 * and so on. Each bean is a flat holder of text: an id, a link for navigation (action_url, or
 * jump_url for the banner), display text and, in most of them, a list of cover pictures. None of
 * the beans validate or convert a value. Each is returned just as it was set.
 */
package com.cyrania.app.home.home_all.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Item shapes of the earlier home feed. Pictures come as lists of URLs (cover, img); action_url is
 * the item's page.
 */
public class HomeData implements Serializable {


    /**
     * A banner entry. Its pictures come as a list under img rather than cover, and jump_url is the
     * link that goes with them.
     */
    public static class FocusBean implements Serializable {

        private List<String> img;
        private String jump_url;

        public List<String> getImg() {
            return img;
        }

        public void setImg(List<String> img) {
            this.img = img;
        }

        public String getJump_url() {
            return jump_url;
        }

        public void setJump_url(String jump_url) {
            this.jump_url = jump_url;
        }
    }

    /**
     * A package card: id, link, name, type tag, lowest price, the time span it runs, its
     * recruiting state and its cover pictures.
     */
    public static class PackagesBean implements Serializable {

        private String package_id;
        private String action_url;
        private String name;
        /**
         * Package kind shown as a tag.
         */
        private String type;
        /**
         * Text, so it can be shown as sent. It must be parsed before any comparison or arithmetic,
         * and it is null when the reply lacks the key.
         */
        private String min_price;
        /**
         * yyyy-MM-dd HH:mm:ss text.
         */
        private String start_time;
        /**
         * Held beside start_time. The bean does not compare the two or check that the end comes
         * after the start.
         */
        private String end_time;
        /**
         * "1" recruiting, "2" nearly full, "3" full.
         */
        private String recruit_status;
        /**
         * Returns through getCover as the same list object, so changes a caller makes to it show
         * up in the bean.
         */
        private List<String> cover;

        public String getPackage_id() {
            return package_id;
        }

        public void setPackage_id(String package_id) {
            this.package_id = package_id;
        }

        public String getAction_url() {
            return action_url;
        }

        public void setAction_url(String action_url) {
            this.action_url = action_url;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getMin_price() {
            return min_price;
        }

        public void setMin_price(String min_price) {
            this.min_price = min_price;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public String getRecruit_status() {
            return recruit_status;
        }

        public void setRecruit_status(String recruit_status) {
            this.recruit_status = recruit_status;
        }

        public List<String> getCover() {
            return cover;
        }

        public void setCover(List<String> cover) {
            this.cover = cover;
        }
    }

    /**
     * A teacher entry: teacher_id, name, one avatar URL and a description. These are the same four
     * fields as HomeDataBean.Teachers.DataEntity, and the two types are not related to each other.
     */
    public static class ClassifiesBean implements Serializable {

        private String teacher_id;
        private String name;
        private String avatar;
        private String description;

        public String getTeacher_id() {
            return teacher_id;
        }

        public void setTeacher_id(String teacher_id) {
            this.teacher_id = teacher_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }
    }

    /**
     * A course card: id, link, name, subtitle and cover list, with no price field.
     */
    public static class CoursesBean implements Serializable {

        private String course_id;
        private String action_url;
        private String name;
        private String subtitle;
        private List<String> cover;

        public String getCourse_id() {
            return course_id;
        }

        public void setCourse_id(String course_id) {
            this.course_id = course_id;
        }

        public String getAction_url() {
            return action_url;
        }

        public void setAction_url(String action_url) {
            this.action_url = action_url;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public List<String> getCover() {
            return cover;
        }

        public void setCover(List<String> cover) {
            this.cover = cover;
        }
    }

    /**
     * An article card. It has a title where the other cards have a name, and no subtitle.
     */
    public static class ArticlesBean implements Serializable {

        private String article_id;
        private String action_url;
        private String title;
        private List<String> cover;

        public String getArticle_id() {
            return article_id;
        }

        public void setArticle_id(String article_id) {
            this.article_id = article_id;
        }

        public String getAction_url() {
            return action_url;
        }

        public void setAction_url(String action_url) {
            this.action_url = action_url;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<String> getCover() {
            return cover;
        }

        public void setCover(List<String> cover) {
            this.cover = cover;
        }
    }

    /**
     * A hotel card with the same field set as CoursesBean apart from the id key, hotel_id.
     */
    public static class HotelsBean implements Serializable {

        private String hotel_id;
        private String action_url;
        private String name;
        private String subtitle;
        private List<String> cover;

        public String getHotel_id() {
            return hotel_id;
        }

        public void setHotel_id(String hotel_id) {
            this.hotel_id = hotel_id;
        }

        public String getAction_url() {
            return action_url;
        }

        public void setAction_url(String action_url) {
            this.action_url = action_url;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public List<String> getCover() {
            return cover;
        }

        public void setCover(List<String> cover) {
            this.cover = cover;
        }
    }

    /**
     * A product card. Its price is one text value, while package cards carry min_price.
     */
    public static class ProductsBean implements Serializable {

        private String product_id;
        private String action_url;
        private String name;
        private String price;
        private List<String> cover;

        public String getProduct_id() {
            return product_id;
        }

        public void setProduct_id(String product_id) {
            this.product_id = product_id;
        }

        public String getAction_url() {
            return action_url;
        }

        public void setAction_url(String action_url) {
            this.action_url = action_url;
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

        public List<String> getCover() {
            return cover;
        }

        public void setCover(List<String> cover) {
            this.cover = cover;
        }
    }
}
