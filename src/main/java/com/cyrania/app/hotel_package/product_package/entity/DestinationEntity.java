package com.cyrania.app.hotel_package.product_package.entity;

import java.io.Serializable;
import java.util.List;

/**
 * A province to travel to, with its cities (the "content" array of the destination reply).
 * Not home.home_v1.entity.DestinationEntity, which groups destinations as hot/domestic/foreign.
 */
public class DestinationEntity implements Serializable {

    private String province_id;

    private String province;

    private List<CitysBean> citys;

    public String getProvince_id() {
        return province_id;
    }

    public void setProvince_id(String province_id) {
        this.province_id = province_id;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public List<CitysBean> getCitys() {
        return citys;
    }

    public void setCitys(List<CitysBean> citys) {
        this.citys = citys;
    }

    /**
     * One city of the province.
     */
    public static class CitysBean implements Serializable {

        private String city_id;

        private String city;

        public String getCity_id() {
            return city_id;
        }

        public void setCity_id(String city_id) {
            this.city_id = city_id;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }
    }
}
