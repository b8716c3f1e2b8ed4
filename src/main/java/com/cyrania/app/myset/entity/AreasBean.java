/*
 * Pairs a district's shown name with its code, both as text. A CityBean holds a list of these, and
 * an AddressEntity keeps one as its area.
 */
package com.cyrania.app.myset.entity;

import java.io.Serializable;

/**
 * 区/县 in the region picker: name and code.
 */
public class AreasBean implements Serializable {

    private String area;
    private String area_code;

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getArea_code() {
        return area_code;
    }

    public void setArea_code(String area_code) {
        this.area_code = area_code;
    }
}
