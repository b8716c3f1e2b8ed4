package com.cyrania.app.hotel_package.product_package.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 度假套餐详情: the "data" object of "travelInfo", also the "package" object of the package
 * sets reply. Serializable: the details go on to the date and order screens in a Bundle.
 */
public class PackageDetailEntity implements Serializable {

    private String name;

    /**
     * "1" when the package is among the user's favourites, else "0".
     */
    private String is_favorite;

    /**
     * Banner images; the first is the video cover and the share picture.
     */
    private List<String> cover;

    /**
     * Empty when the package has no video.
     */
    private String video_url;

    /**
     * "Y" when the package is sold as sets (套餐) to choose from.
     */
    private String is_package_set;

    /**
     * 0 for a fixed trip from start_time to end_time, else dates from a price calendar.
     */
    private int is_calendar;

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
    private int few_night;

    /**
     * Days ahead a date must be booked.
     */
    private int time_limit;

    /**
     * 1 domestic (国内合同), anything else abroad (出境合同).
     */
    private int region;

    /**
     * Lowest price, a number as text.
     */
    private String price;

    /**
     * "1" not yet on sale, "2" on sale while places are left (total_num - users_count),
     * anything else: the trip has ended.
     */
    private String recruit_status;

    /**
     * Places in total.
     */
    private int total_num;

    /**
     * Places taken.
     */
    private int users_count;

    /**
     * Teachers travelling with the group.
     */
    private List<TeacherEntity> teacher;

    /**
     * Introduction web page.
     */
    private String url;

    /**
     * The trip, day by day.
     */
    private List<InfoEntity> info;

    /**
     * 费用包含 text.
     */
    private String app_fee;

    /**
     * 费用不含 text.
     */
    private String app_no_fee;

    /**
     * 预订须知 text.
     */
    private String matters;

    /**
     * 客服电话
     */
    private String customer_hotline;

    /**
     * 客服微信号, copied for the user to add.
     */
    private String wechat_number;

    /**
     * Meeting place, opened in a map app.
     */
    private String address;

    private String lat;

    private String lng;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIs_favorite() {
        return is_favorite;
    }

    public void setIs_favorite(String is_favorite) {
        this.is_favorite = is_favorite;
    }

    public List<String> getCover() {
        return cover;
    }

    public void setCover(List<String> cover) {
        this.cover = cover;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public String getIs_package_set() {
        return is_package_set;
    }

    public void setIs_package_set(String is_package_set) {
        this.is_package_set = is_package_set;
    }

    public int getIs_calendar() {
        return is_calendar;
    }

    public void setIs_calendar(int is_calendar) {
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

    public int getFew_night() {
        return few_night;
    }

    public void setFew_night(int few_night) {
        this.few_night = few_night;
    }

    public int getTime_limit() {
        return time_limit;
    }

    public void setTime_limit(int time_limit) {
        this.time_limit = time_limit;
    }

    public int getRegion() {
        return region;
    }

    public void setRegion(int region) {
        this.region = region;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getRecruit_status() {
        return recruit_status;
    }

    public void setRecruit_status(String recruit_status) {
        this.recruit_status = recruit_status;
    }

    public int getTotal_num() {
        return total_num;
    }

    public void setTotal_num(int total_num) {
        this.total_num = total_num;
    }

    public int getUsers_count() {
        return users_count;
    }

    public void setUsers_count(int users_count) {
        this.users_count = users_count;
    }

    public List<TeacherEntity> getTeacher() {
        return teacher;
    }

    public void setTeacher(List<TeacherEntity> teacher) {
        this.teacher = teacher;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public List<InfoEntity> getInfo() {
        return info;
    }

    public void setInfo(List<InfoEntity> info) {
        this.info = info;
    }

    public String getApp_fee() {
        return app_fee;
    }

    public void setApp_fee(String app_fee) {
        this.app_fee = app_fee;
    }

    public String getApp_no_fee() {
        return app_no_fee;
    }

    public void setApp_no_fee(String app_no_fee) {
        this.app_no_fee = app_no_fee;
    }

    public String getMatters() {
        return matters;
    }

    public void setMatters(String matters) {
        this.matters = matters;
    }

    public String getCustomer_hotline() {
        return customer_hotline;
    }

    public void setCustomer_hotline(String customer_hotline) {
        this.customer_hotline = customer_hotline;
    }

    public String getWechat_number() {
        return wechat_number;
    }

    public void setWechat_number(String wechat_number) {
        this.wechat_number = wechat_number;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    /**
     * A teacher travelling with the group.
     */
    public static class TeacherEntity implements Serializable {

        private String name;

        private String avatar;

        private String intro;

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

        public String getIntro() {
            return intro;
        }

        public void setIntro(String intro) {
            this.intro = intro;
        }
    }

    /**
     * One day of the trip: its stops (tags) and the texts of each part of the day.
     */
    public static class InfoEntity implements Serializable {

        /**
         * Day number.
         */
        private String days;

        private List<TagsEntity> tags;

        private String summary;

        private List<String> summary_images;

        private String traffic;

        private List<String> traffic_images;

        private String note;

        private List<String> note_images;

        private String stay;

        private List<String> stay_images;

        private String meals;

        private List<String> meals_images;

        /**
         * Not in the reply: the parts above as rows, built after parsing.
         */
        private List<ContentEntity> content;

        /**
         * Not in the reply: whether the day is open on screen.
         */
        private boolean expand;

        public String getDays() {
            return days;
        }

        public void setDays(String days) {
            this.days = days;
        }

        public List<TagsEntity> getTags() {
            return tags;
        }

        public void setTags(List<TagsEntity> tags) {
            this.tags = tags;
        }

        public String getSummary() {
            return summary;
        }

        public void setSummary(String summary) {
            this.summary = summary;
        }

        public List<String> getSummary_images() {
            return summary_images;
        }

        public void setSummary_images(List<String> summary_images) {
            this.summary_images = summary_images;
        }

        public String getTraffic() {
            return traffic;
        }

        public void setTraffic(String traffic) {
            this.traffic = traffic;
        }

        public List<String> getTraffic_images() {
            return traffic_images;
        }

        public void setTraffic_images(List<String> traffic_images) {
            this.traffic_images = traffic_images;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }

        public List<String> getNote_images() {
            return note_images;
        }

        public void setNote_images(List<String> note_images) {
            this.note_images = note_images;
        }

        public String getStay() {
            return stay;
        }

        public void setStay(String stay) {
            this.stay = stay;
        }

        public List<String> getStay_images() {
            return stay_images;
        }

        public void setStay_images(List<String> stay_images) {
            this.stay_images = stay_images;
        }

        public String getMeals() {
            return meals;
        }

        public void setMeals(String meals) {
            this.meals = meals;
        }

        public List<String> getMeals_images() {
            return meals_images;
        }

        public void setMeals_images(List<String> meals_images) {
            this.meals_images = meals_images;
        }

        public List<ContentEntity> getContent() {
            return content;
        }

        public void setContent(List<ContentEntity> content) {
            this.content = content;
        }

        public boolean isExpand() {
            return expand;
        }

        public void setExpand(boolean expand) {
            this.expand = expand;
        }

        /**
         * One stop of the day.
         */
        public static class TagsEntity implements Serializable {

            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        /**
         * One part of the day (概述, 交通, 行程, 住宿, 餐饮) as a row: title, icon, text, pictures.
         */
        public static class ContentEntity implements Serializable {

            private String name;

            /**
             * Drawable resource of the part's icon.
             */
            private int icon;

            private String content;

            private List<String> images_url;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getIcon() {
                return icon;
            }

            public void setIcon(int icon) {
                this.icon = icon;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public List<String> getImages_url() {
                return images_url;
            }

            public void setImages_url(List<String> images_url) {
                this.images_url = images_url;
            }
        }
    }
}
