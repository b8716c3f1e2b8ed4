package com.cyrania.app.myset.entity;

import java.io.Serializable;

/**
 * 收货地址。province, city and area are objects holding the names (the same shapes as the region
 * picker's ProvinceBean, CityBean and AreasBean); provinceCode, cityCode and areaCode are the codes
 * sent back when saving. isDefault is "1" for the default address. Put into Bundles and posted on
 * the bus, so Serializable.
 */
public class AddressEntity implements Serializable {

    private String id;
    private String name;
    private String phone;
    private ProvinceBean province;
    private CityBean city;
    private AreasBean area;
    private String address;
    private String postCode;
    private String isDefault;
    private String provinceCode;
    private String cityCode;
    private String areaCode;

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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public ProvinceBean getProvince() {
        return province;
    }

    public void setProvince(ProvinceBean province) {
        this.province = province;
    }

    public CityBean getCity() {
        return city;
    }

    public void setCity(CityBean city) {
        this.city = city;
    }

    public AreasBean getArea() {
        return area;
    }

    public void setArea(AreasBean area) {
        this.area = area;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPostCode() {
        return postCode;
    }

    public void setPostCode(String postCode) {
        this.postCode = postCode;
    }

    public String getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }
}
