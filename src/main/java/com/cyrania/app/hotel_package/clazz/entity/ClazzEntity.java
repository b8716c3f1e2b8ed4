package com.cyrania.app.hotel_package.clazz.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One course of a course list (class lists, author's courses). The lists come from
 * several actions, which name the id course_id or courseId.
 */
public class ClazzEntity implements Serializable {

    private String course_id;

    private String courseId;

    /**
     * Details web page of the course.
     */
    private String course_url;

    private String name;

    private String subtitle;

    /**
     * Cover images; the first is shown.
     */
    private List<String> cover;

    /**
     * Cover image of the list row; when empty the first of images is shown.
     */
    private String imageList;

    private List<String> images;

    /**
     * Price line, e.g. ¥999起.
     */
    private String price_description;

    private String tags;

    public String getCourse_id() {
        return course_id;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getCourse_url() {
        return course_url;
    }

    public void setCourse_url(String course_url) {
        this.course_url = course_url;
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

    public List<String> getCover() {
        return cover;
    }

    public void setCover(List<String> cover) {
        this.cover = cover;
    }

    public String getImageList() {
        return imageList;
    }

    public void setImageList(String imageList) {
        this.imageList = imageList;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public String getPrice_description() {
        return price_description;
    }

    public void setPrice_description(String price_description) {
        this.price_description = price_description;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }
}
