/*
 * Serializable data holder for one entry of an author's article list. It holds identifiers, link,
 * title, subtitle and image, plus read, comment and favorite counts, and the author object reused
 * from the home article entity. It only has getters and setters, with no checks or conversions.
 */
package com.cyrania.app.author.entity;

import com.cyrania.app.home.home_article.entity.AricleEntity;

import java.io.Serializable;

/**
 * 作者的文章列表项。Counts are text.
 */
public class ArticleListEntity implements Serializable {

    private String articleId;
    private String article_url;
    private String title;
    private String subtitle;
    private String image;
    /**
     * The counts are stored as text exactly as received, so any arithmetic or comparison needs
     * parsing first. Each stays null until it is set.
     */
    private String readNum;
    private String commentNum;
    private String favoritesCount;
    /**
     * This is the author type nested in the home article entity, not Teacher, so a change to that
     * nested type changes this entry too.
     */
    private AricleEntity.AuthorBean author;

    public String getArticleId() {
        return articleId;
    }

    public void setArticleId(String articleId) {
        this.articleId = articleId;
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

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getReadNum() {
        return readNum;
    }

    public void setReadNum(String readNum) {
        this.readNum = readNum;
    }

    public String getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(String commentNum) {
        this.commentNum = commentNum;
    }

    public String getFavoritesCount() {
        return favoritesCount;
    }

    public void setFavoritesCount(String favoritesCount) {
        this.favoritesCount = favoritesCount;
    }

    public AricleEntity.AuthorBean getAuthor() {
        return author;
    }

    public void setAuthor(AricleEntity.AuthorBean author) {
        this.author = author;
    }
}
