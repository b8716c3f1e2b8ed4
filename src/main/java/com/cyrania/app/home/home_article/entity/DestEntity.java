/*
 * Holds one destination topic: a title, a description, a tag string, an image, and a list of
 * DestinationCategoryEntity products, each with its own type, id, title, tag and image. There are
 * only getters and setters, so any field may be null and the list may be null or empty.
 */
package com.cyrania.app.home.home_article.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 目的地专题。tag holds comma-separated keywords; destination_category the products shown in the
 * pop-up, type 1 a package and otherwise a hotel, pid its id.
 */
public class DestEntity implements Serializable {

    private String title;
    private String describe;
    /**
     * Splitting this on commas gives the keywords, but String.split on an empty string returns one
     * empty element, so a blank tag needs its own check.
     */
    private String tag;
    private String img_url;
    private List<DestinationCategoryEntity> destination_category;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getImg_url() {
        return img_url;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public List<DestinationCategoryEntity> getDestination_category() {
        return destination_category;
    }

    public void setDestination_category(List<DestinationCategoryEntity> destination_category) {
        this.destination_category = destination_category;
    }

    public static class DestinationCategoryEntity implements Serializable {

        /**
         * An int that defaults to 0 when unset, so an unset value falls into the not-1 case of the
         * class comment.
         */
        private int type;
        private String pid;
        private String title;
        private String tag;
        private String img_url;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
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

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }
    }
}
