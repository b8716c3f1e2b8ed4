/*
 * A plain data holder for one article in a list: its id and page link, title, cover pictures, two
 * counts and the author as a nested AuthorBean. Both classes hold only getters and setters with no
 * checks, so every field may be null until it is set, and both are Serializable so an article with
 * its author can be serialized whole.
 */
package com.cyrania.app.home.home_article.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 文章列表项。cover holds picture URLs, the first is shown; read_num and comment_num are counts as
 * text.
 */
public class AricleEntity implements Serializable {

    private String article_id;
    private String article_url;
    private String title;
    /**
     * May be null or empty, so code that reads the first entry has to check the size first,
     * because get(0) on an empty list throws IndexOutOfBoundsException.
     */
    private List<String> cover;
    /**
     * These counts are strings, so any arithmetic on them needs parsing, and that parsing fails on
     * text that is not a number.
     */
    private String read_num;
    private String comment_num;
    /**
     * ArticleDetailsEntity uses this same AuthorBean for its author, so any change to AuthorBean
     * affects both classes.
     */
    private AuthorBean author;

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

    public String getComment_num() {
        return comment_num;
    }

    public void setComment_num(String comment_num) {
        this.comment_num = comment_num;
    }

    public AuthorBean getAuthor() {
        return author;
    }

    public void setAuthor(AuthorBean author) {
        this.author = author;
    }

    /**
     * 作者 of an article or a work.
     */
    public static class AuthorBean implements Serializable {

        private String author_id;
        private String name;
        private String avatar;
        private String description;

        public String getAuthor_id() {
            return author_id;
        }

        public void setAuthor_id(String author_id) {
            this.author_id = author_id;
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
