/*
 * Holds one work of a works list: its id, page address, title, cover pictures and author, each
 * stored and read back unchanged through a getter and setter pair. The author is kept as the
 * nested AuthorBean type, which adds nothing of its own to the AricleEntity.AuthorBean it extends.
 */
package com.cyrania.app.home.home_works.entity;

import com.cyrania.app.home.home_article.entity.AricleEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 作品列表项。cover holds picture URLs.
 */
public class WorksEntity implements Serializable {

    private String work_id;
    private String work_url;
    private String title;
    private List<String> cover;
    private AuthorBean author;

    public String getWork_id() {
        return work_id;
    }

    public void setWork_id(String work_id) {
        this.work_id = work_id;
    }

    public String getWork_url() {
        return work_url;
    }

    public void setWork_url(String work_url) {
        this.work_url = work_url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it show up in this
     * entity and a null list must be checked before use.
     */
    public List<String> getCover() {
        return cover;
    }

    public void setCover(List<String> cover) {
        this.cover = cover;
    }

    public AuthorBean getAuthor() {
        return author;
    }

    public void setAuthor(AuthorBean author) {
        this.author = author;
    }

    /**
     * Empty subclass: the works list gets its own author type name while taking every field from
     * its parent.
     */
    public static class AuthorBean extends AricleEntity.AuthorBean {
    }
}
