package com.cyrania.app.hotel_package.product_package.entity;

import com.alibaba.fastjson.annotation.JSONField;
import java.io.Serializable;
import java.util.List;

/**
 * Reply of the package date choice: the package ("package" in the reply), its sets and the
 * price calendar.
 */
public class TravelCombosEntity implements Serializable {

    /**
     * The "package" object; named packageX as package is a Java word.
     */
    @JSONField(name = "package")
    private PackageEntity packageX;

    private List<PackageSetsEntity> package_sets;

    private List<CalendarEntity> calendar;

    public PackageEntity getPackageX() {
        return packageX;
    }

    public void setPackageX(PackageEntity packageX) {
        this.packageX = packageX;
    }

    public List<PackageSetsEntity> getPackage_sets() {
        return package_sets;
    }

    public void setPackage_sets(List<PackageSetsEntity> package_sets) {
        this.package_sets = package_sets;
    }

    public List<CalendarEntity> getCalendar() {
        return calendar;
    }

    public void setCalendar(List<CalendarEntity> calendar) {
        this.calendar = calendar;
    }

    /**
     * The package being booked. Serializable: it goes on to the order screen in a Bundle.
     */
    public static class PackageEntity implements Serializable {

        private String name;

        /**
         * "Y" when the package is sold as sets.
         */
        private String is_package_set;

        /**
         * "1" when dates come from the price calendar.
         */
        private String is_calendar;

        /**
         * Unix timestamp, as text.
         */
        private String start_time;

        /**
         * Unix timestamp, as text.
         */
        private String end_time;

        /**
         * Nights of the trip.
         */
        private String few_night;

        /**
         * Days ahead a date must be booked.
         */
        private String time_limit;

        /**
         * Places left.
         */
        private String stock;

        /**
         * Price per person.
         */
        private String price;

        /**
         * 单房差 per person.
         */
        private String agio;

        /**
         * 1 domestic (国内合同), anything else abroad (出境合同).
         */
        private int region;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIs_package_set() {
            return is_package_set;
        }

        public void setIs_package_set(String is_package_set) {
            this.is_package_set = is_package_set;
        }

        public String getIs_calendar() {
            return is_calendar;
        }

        public void setIs_calendar(String is_calendar) {
            this.is_calendar = is_calendar;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public String getFew_night() {
            return few_night;
        }

        public void setFew_night(String few_night) {
            this.few_night = few_night;
        }

        public String getTime_limit() {
            return time_limit;
        }

        public void setTime_limit(String time_limit) {
            this.time_limit = time_limit;
        }

        public String getStock() {
            return stock;
        }

        public void setStock(String stock) {
            this.stock = stock;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getAgio() {
            return agio;
        }

        public void setAgio(String agio) {
            this.agio = agio;
        }

        public int getRegion() {
            return region;
        }

        public void setRegion(int region) {
            this.region = region;
        }
    }

    /**
     * One day of the price calendar.
     */
    public static class CalendarEntity implements Serializable {

        /**
         * Unix timestamp of the day, as text.
         */
        private String dateday;

        /**
         * Base price of the day.
         */
        private String price;

        /**
         * Factor applied to the price that day.
         */
        private String multiple;

        /**
         * Places left.
         */
        private int stock;

        /**
         * 1 when the day can be booked.
         */
        private int status;

        public String getDateday() {
            return dateday;
        }

        public void setDateday(String dateday) {
            this.dateday = dateday;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getMultiple() {
            return multiple;
        }

        public void setMultiple(String multiple) {
            this.multiple = multiple;
        }

        public int getStock() {
            return stock;
        }

        public void setStock(int stock) {
            this.stock = stock;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
