/*
 * Holds the discovery tab reply as two independent lists, activities and articles. Either list is
 * null when the reply leaves its key out. ActivityBean takes every field from ThemeEntity
 * unchanged. ArticleBean is a flat set of four text fields.
 */
package com.cyrania.app.find.entity;

import com.cyrania.app.home.home_v1.entity.ThemeEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 发现 tab: the activities shown on top and the articles below.
 */
public class FindListEntity implements Serializable {

    /**
     * Filled from the "activity" key. Its entries are ThemeEntity objects in every respect but
     * their type.
     */
    private List<ActivityBean> activity;
    private List<ArticleBean> article;

    public List<ActivityBean> getActivity() {
        return activity;
    }

    public void setActivity(List<ActivityBean> activity) {
        this.activity = activity;
    }

    public List<ArticleBean> getArticle() {
        return article;
    }

    public void setArticle(List<ArticleBean> article) {
        this.article = article;
    }

    /**
     * 活动: the same item as a theme recommendation; id opens the holiday screen.
     */
    public static class ActivityBean extends ThemeEntity {
    }

    /**
     * 文章; author is the author's name.
     */
    public static class ArticleBean implements Serializable {

        private String id;
        private String title;
        private String author;
        /**
         * A single picture URL held as text. Cover pictures elsewhere in these entities come as
         * lists.
         */
        private String images;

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

        public String getAuthor() {
            return author;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public String getImages() {
            return images;
        }

        public void setImages(String images) {
            this.images = images;
        }
    }
}
