/*
 * A Serializable data holder for one notice entry, with a plain getter and setter per field and no
 * checks. Whether the item fields apply depends on the type text.
 */
package com.cyrania.app.easemob.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 消息通知。type "system" is a system message, others are comments on an item (item_id, item_url,
 * item_cover pictures); time is a timestamp.
 */
public class MessageNoticeEntity implements Serializable {

    private String id;
    private String type;
    private String name;
    private String content;
    /**
     * Text like the other time fields, so comparing two notices by time needs parsing first.
     */
    private String time;
    private String item_id;
    private String item_url;
    /**
     * Not initialised here, so it stays null until set; check for null before reading the first
     * cover.
     */
    private List<String> item_cover;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getItem_id() {
        return item_id;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public String getItem_url() {
        return item_url;
    }

    public void setItem_url(String item_url) {
        this.item_url = item_url;
    }

    public List<String> getItem_cover() {
        return item_cover;
    }

    public void setItem_cover(List<String> item_cover) {
        this.item_cover = item_cover;
    }
}
