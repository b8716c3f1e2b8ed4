/*
 * One city node of the province, city and district tree used by the region picker. An
 * AddressEntity keeps a CityBean for the names next to its own cityCode text.
 */
package com.cyrania.app.myset.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 市 in the region picker: name, code, post code and its districts.
 */
public class CityBean implements Serializable {

    private String city;
    private String city_code;
    private String post_code;
    /**
     * Null if never set, so check it before indexing into it.
     */
    private List<AreasBean> areas;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCity_code() {
        return city_code;
    }

    public void setCity_code(String city_code) {
        this.city_code = city_code;
    }

    public String getPost_code() {
        return post_code;
    }

    public void setPost_code(String post_code) {
        this.post_code = post_code;
    }

    public List<AreasBean> getAreas() {
        return areas;
    }

    public void setAreas(List<AreasBean> areas) {
        this.areas = areas;
    }
}
