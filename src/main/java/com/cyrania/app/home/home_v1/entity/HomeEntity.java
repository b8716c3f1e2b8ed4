/*
 * Describes one home-tab module and the item beans its data entries are meant to become. The
 * module holds type, name, is_list and a list of untyped objects, and nothing here converts them,
 * so each nested bean is only a target shape. The beans use String for ids and prices. Their
 * snake_case field names are used exactly as written, so renaming a field changes the key that any
 * name-based mapper reads.
 */
package com.cyrania.app.home.home_v1.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One module of the home tab. type names the module (top, travel, on_vacation, experience,
 * theme_recommendation, tour_route, hotel); is_list "1" shows the "all" link. data holds the module's
 * items as raw JSON objects, which the adapter parses into the bean of that module.
 */
public class HomeEntity implements Serializable {

    /**
     * A plain String with no check, so any value the data carries is kept, including values
     * outside the listed set.
     */
    private String type;
    private String name;
    /**
     * A String, not a boolean. "0", null or any other value is stored as is, and only "1" is given
     * a meaning.
     */
    private String is_list;
    /**
     * Declared as List<Object> because modules carry different item types. Casting an element
     * straight to a bean below works only if that element was built as that bean; otherwise the
     * cast throws ClassCastException.
     */
    private List<Object> data;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIs_list() {
        return is_list;
    }

    public void setIs_list(String is_list) {
        this.is_list = is_list;
    }

    public List<Object> getData() {
        return data;
    }

    public void setData(List<Object> data) {
        this.data = data;
    }

    /**
     * 轮播图。jump_type tells what a tap opens and action_url its id or URL; video plays instead when set.
     */
    public static class FocusBean implements Serializable {

        private String img;
        private String jump_type;
        private String action_url;
        private String video;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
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

        public String getVideo() {
            return video;
        }

        public void setVideo(String video) {
            this.video = video;
        }
    }

    /**
     * 目的地. Passed to the travel list screen, so Serializable.
     */
    public static class DestinationBean implements Serializable {

        private String id;
        private String name;
        /**
         * Named images here but imageList in CourseBean and HotelBean, so a mapper that matches by
         * name fills each field only from a key spelled the same way.
         */
        private String images;
        /**
         * Price is text: it is shown as given and must be parsed before any arithmetic, and it is
         * null when absent.
         */
        private String price;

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

        public String getImages() {
            return images;
        }

        public void setImages(String images) {
            this.images = images;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }

    /**
     * An item of a package module. It is keyed by package_id rather than id, unlike
     * DestinationBean.
     */
    public static class PackageBean implements Serializable {

        private String package_id;
        private String name;
        private String package_tag;
        private String price;
        /**
         * Cover is a list, while CourseBean and HotelBean carry a single imageList String. Code
         * that shows a first picture must handle a null or empty list before reading index 0.
         */
        private List<String> cover;

        public String getPackage_id() {
            return package_id;
        }

        public void setPackage_id(String package_id) {
            this.package_id = package_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPackage_tag() {
            return package_tag;
        }

        public void setPackage_tag(String package_tag) {
            this.package_tag = package_tag;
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

    /**
     * Keyed by course_id. Apart from the id's name, it has the same shape as HotelBean and
     * DestinationModel.DataBean.
     */
    public static class CourseBean implements Serializable {

        private String course_id;
        private String name;
        private String tags;
        private String price;
        private String imageList;

        public String getCourse_id() {
            return course_id;
        }

        public void setCourse_id(String course_id) {
            this.course_id = course_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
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

        public String getImageList() {
            return imageList;
        }

        public void setImageList(String imageList) {
            this.imageList = imageList;
        }
    }

    /**
     * 主题推荐 on the home tab, keyed by activity_id.
     */
    public static class ActivityBean extends ThemeEntity {

        /**
         * Inherits id, title, tag, image and rgb_color_value from ThemeEntity and adds
         * activity_id. An ActivityBean therefore holds two id fields that can differ, and
         * activity_id is the one named as its key.
         */
        private String activity_id;

        public String getActivity_id() {
            return activity_id;
        }

        public void setActivity_id(String activity_id) {
            this.activity_id = activity_id;
        }
    }

    /**
     * 旅游路线 (hotels).
     */
    public static class HotelsBean implements Serializable {

        /**
         * HotelsBean and HotelBean both use hotel_id but differ otherwise: this one has
         * address_tag and a cover list, while HotelBean has tags and an imageList String.
         */
        private String hotel_id;
        private String name;
        private String address_tag;
        private String price;
        private List<String> cover;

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

        public String getAddress_tag() {
            return address_tag;
        }

        public void setAddress_tag(String address_tag) {
            this.address_tag = address_tag;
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

    /**
     * 中酒饭店 (wine shops).
     */
    public static class HotelBean implements Serializable {

        /**
         * The key has the same name as in HotelsBean, so the bean type, not the key, tells the two
         * kinds of item apart.
         */
        private String hotel_id;
        private String name;
        private String tags;
        private String price;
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

        public String getImageList() {
            return imageList;
        }

        public void setImageList(String imageList) {
            this.imageList = imageList;
        }
    }
}
