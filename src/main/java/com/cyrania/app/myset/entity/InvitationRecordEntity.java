/*
 * Holds one invitation record as read from a reply: its status code, its last update time and the
 * package it belongs to, nested as PackageEntity. The outer record and the nested package are both
 * Serializable, so the whole record can be written with Java serialization as one object graph.
 */
package com.cyrania.app.myset.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 约饭记录。status 0 running, 1 finished, 2 released, 3 cancelled; updated_at is a timestamp as text.
 * The "package" key holds the package the invitation is for.
 */
public class InvitationRecordEntity implements Serializable {

    /**
     * An int, so a reply without the key leaves it at 0, which reads as running.
     */
    private int status;
    private String updated_at;
    /**
     * package is a Java keyword, so the field is named packageX. Both annotations, one for gson
     * and one for fastjson, map it back to the reply key; drop either one and that parser leaves
     * the field null.
     */
    @SerializedName("package")
    @JSONField(name = "package")
    private PackageEntity packageX;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public PackageEntity getPackageX() {
        return packageX;
    }

    public void setPackageX(PackageEntity packageX) {
        this.packageX = packageX;
    }

    public static class PackageEntity implements Serializable {

        private String package_id;
        private String package_url;
        private String start_time;
        private String end_time;

        public String getPackage_id() {
            return package_id;
        }

        public void setPackage_id(String package_id) {
            this.package_id = package_id;
        }

        public String getPackage_url() {
            return package_url;
        }

        public void setPackage_url(String package_url) {
            this.package_url = package_url;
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
    }
}
