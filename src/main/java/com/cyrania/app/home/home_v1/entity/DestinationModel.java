/*
 * Carries a destination's products as four sections. The four section types extend SectionBean and
 * add no fields, so all of them share the title-plus-data shape, and one piece of code can read
 * any of them through SectionBean. Each section field is null until it is set.
 */
package com.cyrania.app.home.home_v1.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 目的地的产品 in four sections, each a title with its items: hotels, packages, courses and guest
 * houses (hotel).
 */
public class DestinationModel implements Serializable {

    private HotelsBean hotels;
    private PackagesBean packages;
    private CoursesBean courses;
    /**
     * This field is separate from hotels despite the close name, and its class is distinct as
     * well. It has the same SectionBean shape.
     */
    private HotelBean hotel;

    public HotelsBean getHotels() {
        return hotels;
    }

    public void setHotels(HotelsBean hotels) {
        this.hotels = hotels;
    }

    public PackagesBean getPackages() {
        return packages;
    }

    public void setPackages(PackagesBean packages) {
        this.packages = packages;
    }

    public CoursesBean getCourses() {
        return courses;
    }

    public void setCourses(CoursesBean courses) {
        this.courses = courses;
    }

    public HotelBean getHotel() {
        return hotel;
    }

    public void setHotel(HotelBean hotel) {
        this.hotel = hotel;
    }

    /**
     * A section's title and data stay null when they are absent, and data may also be empty. Check
     * both before building rows from a section.
     */
    public static class SectionBean implements Serializable {

        private String title;
        private List<DataBean> data;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<DataBean> getData() {
            return data;
        }

        public void setData(List<DataBean> data) {
            this.data = data;
        }
    }

    /**
     * The four subclasses differ from SectionBean only in type, so an instanceof check or the
     * field they sit in is the only way to tell them apart.
     */
    public static class HotelsBean extends SectionBean {
    }

    public static class PackagesBean extends SectionBean {
    }

    public static class CoursesBean extends SectionBean {
    }

    public static class HotelBean extends SectionBean {
    }

    /**
     * Has the same item fields as DestinaListEntity (id, name, imageList, tags, price), so an item
     * can be copied across field by field. Price is text, not a number.
     */
    public static class DataBean implements Serializable {

        private String id;
        private String name;
        private String imageList;
        private String tags;
        private String price;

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

        public String getImageList() {
            return imageList;
        }

        public void setImageList(String imageList) {
            this.imageList = imageList;
        }

        public String getTags() {
            return tags;
        }

        public void setTags(String tags) {
            this.tags = tags;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }
}
