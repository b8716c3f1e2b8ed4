/*
 * Holds a room type's detail as read from a JSON reply: its name and pictures, booking notes, a
 * night minimum, a list of facilty entries, a features block, and the stay packages. The field for
 * the "package" key carries both a gson and a fastjson annotation, so either library fills
 * packageX from the same reply. The nested types hold no logic, only fields with getters and
 * setters, and all of them are Serializable so that the whole tree can go into a Bundle.
 */
package com.cyrania.app.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * 房型详情。minDay is the fewest nights the room can be booked for. The "package" key holds the
 * stay packages, which have the same shape as OrderRoomEntity's. Put into Bundles, so Serializable.
 */
public class RoomTypeEntity implements Serializable {

    private String id;
    private String name;
    private List<String> images;
    /**
     * Booking notes as HTML.
     */
    private String notice;
    /**
     * A primitive int, so a reply without this key leaves 0 rather than null, and a reader cannot
     * tell a missing value from an explicit 0.
     */
    private int minDay;
    private List<FaciltyEntity> facilty;
    private FeaturesEntity features;
    /**
     * "package" is a Java keyword, so the field cannot carry that name. SerializedName maps the
     * key for gson and JSONField does the same for fastjson. Without the annotation for the
     * library in use, packageX stays null after parsing.
     */
    @SerializedName("package")
    @JSONField(name = "package")
    private List<PackageEntity> packageX;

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

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public int getMinDay() {
        return minDay;
    }

    public void setMinDay(int minDay) {
        this.minDay = minDay;
    }

    public List<FaciltyEntity> getFacilty() {
        return facilty;
    }

    public void setFacilty(List<FaciltyEntity> facilty) {
        this.facilty = facilty;
    }

    public FeaturesEntity getFeatures() {
        return features;
    }

    public void setFeatures(FeaturesEntity features) {
        this.features = features;
    }

    /**
     * Returns the list field itself, not a copy, so a caller that changes it changes this entity.
     * It is null when the reply had no "package" key.
     */
    public List<PackageEntity> getPackageX() {
        return packageX;
    }

    public void setPackageX(List<PackageEntity> packageX) {
        this.packageX = packageX;
    }

    /**
     * One facilty row: a name and its note, both kept as the text sent.
     */
    public static class FaciltyEntity implements Serializable {

        private String name;
        private String note;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNote() {
            return note;
        }

        public void setNote(String note) {
            this.note = note;
        }
    }

    /**
     * The features block: a single title entry (name, picture, note) and a list of entries that
     * each carry only a name and a picture.
     */
    public static class FeaturesEntity implements Serializable {

        private FeaturesTitleEntity featuresTitle;
        private List<FeaturesDataEntity> featuresData;

        public FeaturesTitleEntity getFeaturesTitle() {
            return featuresTitle;
        }

        public void setFeaturesTitle(FeaturesTitleEntity featuresTitle) {
            this.featuresTitle = featuresTitle;
        }

        public List<FeaturesDataEntity> getFeaturesData() {
            return featuresData;
        }

        public void setFeaturesData(List<FeaturesDataEntity> featuresData) {
            this.featuresData = featuresData;
        }

        /**
         * The title entry. featuresNote appears here only; the list entries below have no note
         * field.
         */
        public static class FeaturesTitleEntity implements Serializable {

            private String name;
            private String imgUrl;
            private String featuresNote;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public String getFeaturesNote() {
                return featuresNote;
            }

            public void setFeaturesNote(String featuresNote) {
                this.featuresNote = featuresNote;
            }
        }

        public static class FeaturesDataEntity implements Serializable {

            private String name;
            private String imgUrl;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }
        }
    }

    /**
     * An empty subclass that adds nothing to OrderRoomEntity.PackageEntity, so a room package has
     * exactly the parent's fields. Any field added to or removed from the parent applies here as
     * well.
     */
    public static class PackageEntity extends OrderRoomEntity.PackageEntity {
    }
}
