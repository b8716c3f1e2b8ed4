/*
 * Holds the three lists of choices for course search: categories, provinces and family types, each
 * a nested type pairing an id with a label. Each list is stored and returned as the same reference
 * and stays null when never set.
 */
package com.cyrania.app.hotel_package.clazz.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 课程搜索条件 ("content" of the reply): course types, destinations and family types to
 * choose from.
 */
public class SearchCourseEntity implements Serializable {

    private List<CategoryBean> category;

    private List<RegionBean> region;

    private List<FamilyBean> family;

    /**
     * Returns the stored list, so a caller that changes it changes this object too; check for null
     * before iterating.
     */
    public List<CategoryBean> getCategory() {
        return category;
    }

    public void setCategory(List<CategoryBean> category) {
        this.category = category;
    }

    public List<RegionBean> getRegion() {
        return region;
    }

    public void setRegion(List<RegionBean> region) {
        this.region = region;
    }

    public List<FamilyBean> getFamily() {
        return family;
    }

    public void setFamily(List<FamilyBean> family) {
        this.family = family;
    }

    /**
     * A course type; the name may carry "#" marks that are not shown.
     */
    public static class CategoryBean implements Serializable {

        private String category_id;

        private String name;

        public String getCategory_id() {
            return category_id;
        }

        public void setCategory_id(String category_id) {
            this.category_id = category_id;
        }

        /**
         * Returns the raw name with any "#" marks still in it; strip them before display, e.g.
         * "#Art#".replace("#", "") gives "Art".
         */
        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * A destination province.
     */
    public static class RegionBean implements Serializable {

        private String province_id;

        private String province;

        public String getProvince_id() {
            return province_id;
        }

        public void setProvince_id(String province_id) {
            this.province_id = province_id;
        }

        /**
         * Province name for display, paired with province_id for the value that identifies it.
         */
        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }
    }

    /**
     * A family type; the title may carry "#" marks that are not shown.
     */
    public static class FamilyBean implements Serializable {

        private String id;

        private String title;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Returns the raw title with its "#" marks, cleaned the same way as CategoryBean names
         * before display.
         */
        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
