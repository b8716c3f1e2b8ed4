/*
 * Holds three groups of destinations, each a list of id–name pairs. Each list is stored and
 * returned as given, so a group that is never set stays null, and callers must check it before
 * iterating.
 */
package com.cyrania.app.home.home_v1.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 目的地 for the destination search: hot, domestic and foreign destinations.
 */
public class DestinationEntity implements Serializable {

    private List<DataBean> hot;
    private List<DataBean> domestic;
    private List<DataBean> foreign;

    public List<DataBean> getHot() {
        return hot;
    }

    public void setHot(List<DataBean> hot) {
        this.hot = hot;
    }

    public List<DataBean> getDomestic() {
        return domestic;
    }

    public void setDomestic(List<DataBean> domestic) {
        this.domestic = domestic;
    }

    public List<DataBean> getForeign() {
        return foreign;
    }

    public void setForeign(List<DataBean> foreign) {
        this.foreign = foreign;
    }

    /**
     * One shape shared by all three groups: an id kept as text and a display name, with nothing
     * else.
     */
    public static class DataBean implements Serializable {

        private String id;
        private String name;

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
    }
}
