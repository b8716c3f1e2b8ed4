/*
 * Plain Serializable holder for a coupon pop-up's settings: a show flag, a coupon id and two
 * display strings, each read and written only through its getter and setter with no checks.
 */
package com.cyrania.app.entity;

import java.io.Serializable;

public class CouponWindowEntity implements Serializable {

    /**
     * Kept as an int rather than a boolean, so callers compare the number themselves.
     */
    private int is_show;
    private String couponid;
    private String background;
    private String button_color;

    public int getIs_show() {
        return is_show;
    }

    public void setIs_show(int is_show) {
        this.is_show = is_show;
    }

    public String getCouponid() {
        return couponid;
    }

    public void setCouponid(String couponid) {
        this.couponid = couponid;
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public String getButton_color() {
        return button_color;
    }

    public void setButton_color(String button_color) {
        this.button_color = button_color;
    }
}
