package com.cyrania.app.myset.entity;

import java.io.Serializable;

/**
 * 我的优惠券。code identifies the coupon when an order uses it. type_id "1" is a fixed amount
 * (price), any other a rate (discount, e.g. 0.85). sum_limit is the least order amount as text;
 * status "1" is usable. Passed between the order screens, so Serializable.
 */
public class CouponListEntity implements Serializable {

    private String code;
    private String name;
    private String title;
    private String type_id;
    private String price;
    private double discount;
    private String sum_limit;
    private String description;
    private String start;
    private String end;
    private String status;
    /**
     * Screen state, not part of the reply: the coupon picked on the coupon screen.
     */
    private boolean select;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType_id() {
        return type_id;
    }

    public void setType_id(String type_id) {
        this.type_id = type_id;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public String getSum_limit() {
        return sum_limit;
    }

    public void setSum_limit(String sum_limit) {
        this.sum_limit = sum_limit;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public String getEnd() {
        return end;
    }

    public void setEnd(String end) {
        this.end = end;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
