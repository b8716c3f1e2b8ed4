/*
 * Serializable holder for the author shown on the author page. It holds id, name, avatar and
 * description as plain strings, with getters and setters and no validation.
 */
package com.cyrania.app.author.entity;

import java.io.Serializable;

/**
 * 作者 (teacher) of the author page.
 */
public class Teacher implements Serializable {

    private String id;
    private String name;
    private String avatar;
    private String description;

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
