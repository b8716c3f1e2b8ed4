/*
 * Mutable, Serializable value object holding a point count and two text fields; ScorePresenter
 * creates it by letting fastjson map the reply's "data" object onto it.
 */
package com.cyrania.app.shop.goods.model;

import java.io.Serializable;

public class Score implements Serializable {
    /**
     * Whole-number point value, taken from the JSON field named point.
     */
    private int point;
    private String pointGenDate;
    private String src;

    public Score(int point, String pointGenDate, String src) {
        this.point = point;
        this.pointGenDate = pointGenDate;
        this.src = src;
    }

    public int getPoint() {
        return point;
    }

    public String getPointGenDate() {
        return pointGenDate;
    }

    public String getSrc() {
        return src;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public void setPointGenDate(String pointGenDate) {
        this.pointGenDate = pointGenDate;
    }

    public void setSrc(String src) {
        this.src = src;
    }
}
