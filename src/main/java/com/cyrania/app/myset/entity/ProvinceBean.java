/*
 * One province for the region picker, with its cities nested as CityBean objects.
 */
package com.cyrania.app.myset.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 省 in the region picker: name, code and its cities.
 */
public class ProvinceBean implements Serializable {

    private String province;
    private String province_code;
    /**
     * No default is set, so this stays null until setCities or a parser fills it; code that walks
     * the cities should check for null first.
     */
    private List<CityBean> cities;

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getProvince_code() {
        return province_code;
    }

    public void setProvince_code(String province_code) {
        this.province_code = province_code;
    }

    public List<CityBean> getCities() {
        return cities;
    }

    public void setCities(List<CityBean> cities) {
        this.cities = cities;
    }
}
