/*
 * Maps the sections of the home feed, each nested class matching one kind of entry in the feed's
 * data array. Focus, ImgIntroduce, VideoIntroduce and Activity each wrap a single ItemEntity under
 * data. Packages, Teachers, Articles and Hotels extend Section for the shared header and add a
 * data list of their own DataEntity type. Every list section names its item type DataEntity, so
 * code tells them apart through the enclosing class, as in Packages.DataEntity or
 * Hotels.DataEntity. The outer class declares no fields or methods.
 */
package com.cyrania.app.home.home_all.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 首页 feed sections, parsed by gson one section at a time from the feed's "data" array. A list
 * section has a header (name, title, subtitle), is_list 1 to show the "all" link, and its items in
 * data; the focus, picture, video and activity sections hold one picture item in data.
 */
public class HomeDataBean implements Serializable {


    /**
     * The banner section: a single ItemEntity under data, not a list. Gson leaves data null when
     * the section has no "data" key.
     */
    public static class Focus implements Serializable {

        private ItemEntity data;

        public ItemEntity getData() {
            return data;
        }

        public void setData(ItemEntity data) {
            this.data = data;
        }
    }

    /**
     * Same shape as Focus, one ItemEntity under data, for the picture section. It is a separate
     * type, so a section parsed as one class cannot be passed where the other is expected.
     */
    public static class ImgIntroduce implements Serializable {

        private ItemEntity data;

        public ItemEntity getData() {
            return data;
        }

        public void setData(ItemEntity data) {
            this.data = data;
        }
    }

    /**
     * Same single-ItemEntity shape as Focus. Here the item's video field may hold a URL beside
     * img, and it stays null when the key is absent.
     */
    public static class VideoIntroduce implements Serializable {

        private ItemEntity data;

        public ItemEntity getData() {
            return data;
        }

        public void setData(ItemEntity data) {
            this.data = data;
        }
    }

    /**
     * Same single-ItemEntity shape for the activity section. It is unrelated to
     * FindListEntity.ActivityBean despite the similar name.
     */
    public static class Activity implements Serializable {

        private ItemEntity data;

        public ItemEntity getData() {
            return data;
        }

        public void setData(ItemEntity data) {
            this.data = data;
        }
    }

    /**
     * A picture item: img, an optional video, and where a tap leads (jump_type, action_url).
     */
    public static class ItemEntity implements Serializable {

        /**
         * One picture URL as text, while the list sections below carry a list of cover URLs per
         * item.
         */
        private String img;
        private String video;
        /**
         * Stored as text next to action_url. This class does not check that the two fit together.
         */
        private String jump_type;
        private String action_url;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getVideo() {
            return video;
        }

        public void setVideo(String video) {
            this.video = video;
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
     * The header shared by the list sections. Gson also fills superclass fields, so name, title,
     * subtitle and is_list come from the same keys for Packages, Teachers, Articles and Hotels.
     * Each subclass adds only its own data list.
     */
    public static class Section implements Serializable {

        private String name;
        private String title;
        private String subtitle;
        /**
         * An int, so a missing key leaves 0. That is not the value 1 that, per the class note,
         * shows the "all" link.
         */
        private int is_list;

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

        public String getSubtitle() {
            return subtitle;
        }

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }

        public int getIs_list() {
            return is_list;
        }

        public void setIs_list(int is_list) {
            this.is_list = is_list;
        }
    }

    /**
     * The list section of packages. Gson fills data from the JSON array in order, one DataEntity
     * per card, and leaves it null when the key is missing.
     */
    public static class Packages extends Section {

        private List<DataEntity> data;

        /**
         * Returns the list field itself, not a copy, so a caller that changes it changes the
         * section.
         */
        public List<DataEntity> getData() {
            return data;
        }

        public void setData(List<DataEntity> data) {
            this.data = data;
        }

        public static class DataEntity implements Serializable {

            private String package_id;
            private String package_url;
            private String name;
            private String subtitle;
            /**
             * One text tag for the card. Unlike cover, it is not a list.
             */
            private String package_tag;
            private String teacher_avatar;
            private List<String> cover;
            /**
             * Counts such as read_num and favorites_count arrive as text. They can be shown as
             * sent but must be parsed before any arithmetic, and they are null when absent.
             */
            private String read_num;
            private String favorites_count;

            public String getPackage_id() {
                return package_id;
            }

            public void setPackage_id(String package_id) {
                this.package_id = package_id;
            }

            public String getPackage_url() {
                return package_url;
            }

            public void setPackage_url(String package_url) {
                this.package_url = package_url;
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

            public String getPackage_tag() {
                return package_tag;
            }

            public void setPackage_tag(String package_tag) {
                this.package_tag = package_tag;
            }

            public String getTeacher_avatar() {
                return teacher_avatar;
            }

            public void setTeacher_avatar(String teacher_avatar) {
                this.teacher_avatar = teacher_avatar;
            }

            public List<String> getCover() {
                return cover;
            }

            public void setCover(List<String> cover) {
                this.cover = cover;
            }

            public String getRead_num() {
                return read_num;
            }

            public void setRead_num(String read_num) {
                this.read_num = read_num;
            }

            public String getFavorites_count() {
                return favorites_count;
            }

            public void setFavorites_count(String favorites_count) {
                this.favorites_count = favorites_count;
            }
        }
    }

    /**
     * The list section of teachers. Its DataEntity has no cover list, only a single avatar URL,
     * and no counts.
     */
    public static class Teachers extends Section {

        private List<DataEntity> data;

        public List<DataEntity> getData() {
            return data;
        }

        public void setData(List<DataEntity> data) {
            this.data = data;
        }

        /**
         * Has the same four fields as HomeData.ClassifiesBean, but the two classes are not related
         * by type.
         */
        public static class DataEntity implements Serializable {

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
    }

    /**
     * The list section of articles. Compared with the package card, its DataEntity adds
     * teacher_name and comment_num and has no package_tag.
     */
    public static class Articles extends Section {

        private List<DataEntity> data;

        public List<DataEntity> getData() {
            return data;
        }

        public void setData(List<DataEntity> data) {
            this.data = data;
        }

        public static class DataEntity implements Serializable {

            private String article_id;
            private String article_url;
            private String name;
            private String subtitle;
            private String teacher_name;
            private String teacher_avatar;
            private List<String> cover;
            private String read_num;
            private String favorites_count;
            /**
             * Text like the other counts. Parse it before adding to it or comparing it.
             */
            private String comment_num;

            public String getArticle_id() {
                return article_id;
            }

            public void setArticle_id(String article_id) {
                this.article_id = article_id;
            }

            public String getArticle_url() {
                return article_url;
            }

            public void setArticle_url(String article_url) {
                this.article_url = article_url;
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

            public String getTeacher_name() {
                return teacher_name;
            }

            public void setTeacher_name(String teacher_name) {
                this.teacher_name = teacher_name;
            }

            public String getTeacher_avatar() {
                return teacher_avatar;
            }

            public void setTeacher_avatar(String teacher_avatar) {
                this.teacher_avatar = teacher_avatar;
            }

            public List<String> getCover() {
                return cover;
            }

            public void setCover(List<String> cover) {
                this.cover = cover;
            }

            public String getRead_num() {
                return read_num;
            }

            public void setRead_num(String read_num) {
                this.read_num = read_num;
            }

            public String getFavorites_count() {
                return favorites_count;
            }

            public void setFavorites_count(String favorites_count) {
                this.favorites_count = favorites_count;
            }

            public String getComment_num() {
                return comment_num;
            }

            public void setComment_num(String comment_num) {
                this.comment_num = comment_num;
            }
        }
    }

    /**
     * The list section of hotels. Its cards carry address_tag and read_num but no favorites count
     * and no teacher fields.
     */
    public static class Hotels extends Section {

        private List<DataEntity> data;

        public List<DataEntity> getData() {
            return data;
        }

        public void setData(List<DataEntity> data) {
            this.data = data;
        }

        public static class DataEntity implements Serializable {

            private String hotel_id;
            private String hotel_url;
            private String name;
            private String subtitle;
            /**
             * One text value kept as sent. Like package_tag, it is a single string rather than a
             * list.
             */
            private String address_tag;
            private List<String> cover;
            private String read_num;

            public String getHotel_id() {
                return hotel_id;
            }

            public void setHotel_id(String hotel_id) {
                this.hotel_id = hotel_id;
            }

            public String getHotel_url() {
                return hotel_url;
            }

            public void setHotel_url(String hotel_url) {
                this.hotel_url = hotel_url;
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

            public String getAddress_tag() {
                return address_tag;
            }

            public void setAddress_tag(String address_tag) {
                this.address_tag = address_tag;
            }

            public List<String> getCover() {
                return cover;
            }

            public void setCover(List<String> cover) {
                this.cover = cover;
            }

            public String getRead_num() {
                return read_num;
            }

            public void setRead_num(String read_num) {
                this.read_num = read_num;
            }
        }
    }
}
