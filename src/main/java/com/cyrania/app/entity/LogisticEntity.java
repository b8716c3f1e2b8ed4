/*
 * Holds the tracking reply of one shipment: carrier name, tracking number, a contact phone, an int
 * state and a list of steps, each pairing an accept time with a station text. Values are stored as
 * given; nothing here sorts the steps or turns state into a label.
 */
package com.cyrania.app.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 物流信息 of a shop order. state is the carrier state (2 on the way, 3 received, 4 problem); traces are the tracking steps.
 */
public class LogisticEntity implements Serializable {

    private String company;
    private String logisticCode;
    private String phone;
    /**
     * An int, so a reply without state leaves it 0, outside the documented 2, 3 and 4; a switch on
     * it then falls to its default case.
     */
    private int state;
    private List<TracesBean> traces;

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getLogisticCode() {
        return logisticCode;
    }

    public void setLogisticCode(String logisticCode) {
        this.logisticCode = logisticCode;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * Returns the stored list reference itself, so changes made through it reach this object, and
     * it is null until set.
     */
    public List<TracesBean> getTraces() {
        return traces;
    }

    public void setTraces(List<TracesBean> traces) {
        this.traces = traces;
    }

    public static class TracesBean implements Serializable {

        private String acceptTime;
        private String acceptStation;

        public String getAcceptTime() {
            return acceptTime;
        }

        public void setAcceptTime(String acceptTime) {
            this.acceptTime = acceptTime;
        }

        public String getAcceptStation() {
            return acceptStation;
        }

        public void setAcceptStation(String acceptStation) {
            this.acceptStation = acceptStation;
        }
    }
}
