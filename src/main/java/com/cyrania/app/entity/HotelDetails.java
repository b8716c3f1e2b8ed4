/*
 * Holds the full detail reply for one hotel page: text, media, contact and sharing fields, map
 * coordinates, and three optional nested sections for courses, spaces and teachers. Each field has
 * a plain getter and setter, and nothing here is derived or validated. Code that reads the string
 * fields must parse price, the coordinates and the favorites flag itself. The class and every
 * nested type are Serializable, so the whole tree can travel in an Intent or Bundle. A nested
 * section that was never set stays null, so check each one before reading its list.
 */
package com.cyrania.app.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 行馆详情 (HotelActivity). images are picture URLs; favorites is "1" when the user follows the
 * hotel. course, space and teacher are the optional sections shown as extra tabs.
 */
public class HotelDetails implements Serializable {

    private String name;
    /**
     * Text, not a number, so any arithmetic or formatting needs parsing first.
     */
    private String price;
    private String address;
    private String title;
    private String content_title;
    private String vido;
    private List<String> images;
    private String schedule;
    private String appNote;
    /**
     * Text rather than a boolean. A check has to compare against "1", for example
     * "1".equals(getFavorites()), which is false for null. Toggling means writing the text back.
     */
    private String favorites;
    private String customer_hotline;
    private String hotelUrl;
    private String shareIt;
    private String shareItSub;
    /**
     * Both coordinates are text. Parsing them, e.g. with Double.parseDouble, throws on null or
     * empty values, so check them before parsing.
     */
    private String latitude;
    private String longitude;
    /**
     * 1 when the hotel has a museum part.
     */
    private int museumStatus;
    private String weChat;
    /**
     * Together with space and teacher, these are the three optional sections; each is null until
     * set, and no empty default is created.
     */
    private CourseEntity course;
    private SpaceEntity space;
    private TeacherEntity teacher;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent_title() {
        return content_title;
    }

    public void setContent_title(String content_title) {
        this.content_title = content_title;
    }

    public String getVido() {
        return vido;
    }

    public void setVido(String vido) {
        this.vido = vido;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public String getSchedule() {
        return schedule;
    }

    public void setSchedule(String schedule) {
        this.schedule = schedule;
    }

    public String getAppNote() {
        return appNote;
    }

    public void setAppNote(String appNote) {
        this.appNote = appNote;
    }

    /**
     * Returns the raw text, so callers do the "1" comparison themselves.
     */
    public String getFavorites() {
        return favorites;
    }

    public void setFavorites(String favorites) {
        this.favorites = favorites;
    }

    public String getCustomer_hotline() {
        return customer_hotline;
    }

    public void setCustomer_hotline(String customer_hotline) {
        this.customer_hotline = customer_hotline;
    }

    public String getHotelUrl() {
        return hotelUrl;
    }

    public void setHotelUrl(String hotelUrl) {
        this.hotelUrl = hotelUrl;
    }

    public String getShareIt() {
        return shareIt;
    }

    public void setShareIt(String shareIt) {
        this.shareIt = shareIt;
    }

    public String getShareItSub() {
        return shareItSub;
    }

    public void setShareItSub(String shareItSub) {
        this.shareItSub = shareItSub;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    /**
     * Returns 0 when the value was never set, so only an explicit 1 turns on the museum part.
     */
    public int getMuseumStatus() {
        return museumStatus;
    }

    public void setMuseumStatus(int museumStatus) {
        this.museumStatus = museumStatus;
    }

    public String getWeChat() {
        return weChat;
    }

    public void setWeChat(String weChat) {
        this.weChat = weChat;
    }

    /**
     * May return null. Check it before calling getData, or the call throws NullPointerException.
     */
    public CourseEntity getCourse() {
        return course;
    }

    public void setCourse(CourseEntity course) {
        this.course = course;
    }

    public SpaceEntity getSpace() {
        return space;
    }

    public void setSpace(SpaceEntity space) {
        this.space = space;
    }

    public TeacherEntity getTeacher() {
        return teacher;
    }

    public void setTeacher(TeacherEntity teacher) {
        this.teacher = teacher;
    }

    /**
     * Course section: a title, a subtitle and a list of items typed only as Object.
     */
    public static class CourseEntity implements Serializable {

        private String courseTitle;
        private String courseSubTitle;
        /**
         * The section is shown only when data is present.
         */
        private List<Object> data;

        public String getCourseTitle() {
            return courseTitle;
        }

        public void setCourseTitle(String courseTitle) {
            this.courseTitle = courseTitle;
        }

        public String getCourseSubTitle() {
            return courseSubTitle;
        }

        public void setCourseSubTitle(String courseSubTitle) {
            this.courseSubTitle = courseSubTitle;
        }

        /**
         * Returns the stored list itself, not a copy, so changes made through it alter this
         * object. Each item must be cast to the type the reader expects.
         */
        public List<Object> getData() {
            return data;
        }

        public void setData(List<Object> data) {
            this.data = data;
        }
    }

    /**
     * Space section, built the same way as the course section, with untyped items.
     */
    public static class SpaceEntity implements Serializable {

        private String spaceTitle;
        private String spaceSubTitle;
        /**
         * The section is shown only when data is present.
         */
        private List<Object> data;

        public String getSpaceTitle() {
            return spaceTitle;
        }

        public void setSpaceTitle(String spaceTitle) {
            this.spaceTitle = spaceTitle;
        }

        public String getSpaceSubTitle() {
            return spaceSubTitle;
        }

        public void setSpaceSubTitle(String spaceSubTitle) {
            this.spaceSubTitle = spaceSubTitle;
        }

        /**
         * Returns the stored list itself, not a copy. Items are plain Objects and must be cast
         * before use.
         */
        public List<Object> getData() {
            return data;
        }

        public void setData(List<Object> data) {
            this.data = data;
        }
    }

    /**
     * Teacher section: unlike course and space, its items have a concrete type, so no casting is
     * needed.
     */
    public static class TeacherEntity implements Serializable {

        private String teacherTitle;
        private String teacherSubTitle;
        /**
         * One entry per teacher; null until set.
         */
        private List<DataEntity> data;

        public String getTeacherTitle() {
            return teacherTitle;
        }

        public void setTeacherTitle(String teacherTitle) {
            this.teacherTitle = teacherTitle;
        }

        public String getTeacherSubTitle() {
            return teacherSubTitle;
        }

        public void setTeacherSubTitle(String teacherSubTitle) {
            this.teacherSubTitle = teacherSubTitle;
        }

        public List<DataEntity> getData() {
            return data;
        }

        public void setData(List<DataEntity> data) {
            this.data = data;
        }

        /**
         * One teacher entry: an id, a name, a title of its own separate from the section title,
         * and an avatar.
         */
        public static class DataEntity implements Serializable {

            private String id;
            private String name;
            private String title;
            private String avatar;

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

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            /**
             * Returns the avatar value as stored, without any check or change.
             */
            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }
        }
    }
}
