/*
 * Holds one topic as a plain serializable bean: its title, description, sharing picture and the
 * list of its articles. Each article is an ArticlesEntity with ids, texts, pictures and three
 * counters. Setters store exactly what they are given, with no checks and no copying, and getters
 * hand back the same references, so the entity and its callers share the article list.
 */
package com.cyrania.app.shop.shop_find.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 专题详情: a topic and its articles.
 */
public class SpecialEntity implements Serializable {

    private String title;

    private String describe;

    /**
     * QR code picture used when sharing the topic.
     */
    private String code_url;

    /**
     * Null until setArticles is called, since no empty list is created here; check for null before
     * iterating.
     */
    private List<ArticlesEntity> articles;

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

    public String getCode_url() {
        return code_url;
    }

    public void setCode_url(String code_url) {
        this.code_url = code_url;
    }

    public List<ArticlesEntity> getArticles() {
        return articles;
    }

    /**
     * Keeps the caller's list itself, so adding to or removing from that list later changes this
     * topic too; for the whole topic to serialize, the list passed here must be a serializable
     * implementation such as ArrayList, as List itself does not extend Serializable.
     */
    public void setArticles(List<ArticlesEntity> articles) {
        this.articles = articles;
    }

    /**
     * One article of the topic.
     */
    public static class ArticlesEntity implements Serializable {

        private String article_id;

        private String article_url;

        private String title;

        private String subtitle;

        /**
         * Cover image.
         */
        private String imageLists;

        /**
         * Avatar of the author; empty hides it.
         */
        private String teacher_avatar;

        /**
         * The three counters are int, so a count that was never set reads as 0 rather than null,
         * and a shown 0 cannot tell a missing count from a real zero.
         */
        private int read_num;

        private int like_num;

        private int comment_num;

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

        public String getImageLists() {
            return imageLists;
        }

        public void setImageLists(String imageLists) {
            this.imageLists = imageLists;
        }

        public String getTeacher_avatar() {
            return teacher_avatar;
        }

        public void setTeacher_avatar(String teacher_avatar) {
            this.teacher_avatar = teacher_avatar;
        }

        public int getRead_num() {
            return read_num;
        }

        public void setRead_num(int read_num) {
            this.read_num = read_num;
        }

        public int getLike_num() {
            return like_num;
        }

        public void setLike_num(int like_num) {
            this.like_num = like_num;
        }

        public int getComment_num() {
            return comment_num;
        }

        public void setComment_num(int comment_num) {
            this.comment_num = comment_num;
        }
    }
}
