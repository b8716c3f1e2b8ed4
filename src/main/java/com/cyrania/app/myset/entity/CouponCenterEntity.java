/*
 * Carries one coupon from the coupon centre reply as plain fields with no logic. Its value sits in
 * price or in discount depending on type_id. Whether it can still be taken depends on remainder,
 * get_num, count and circulation_limit together, so reading one of these fields alone can mislead.
 */
package com.cyrania.app.myset.entity;

import java.io.Serializable;

/**
 * 领券中心的优惠券。type_id "1" is a fixed amount (price), any other a rate (discount, e.g. 0.85).
 * circulation is the total issued and remainder what is left; get_num is how many one user may take
 * and count how many this user has taken; circulation_limit "1" means get_num applies. sum_limit is
 * the least order amount as text. Dates are yyyy-MM-dd text.
 */
public class CouponCenterEntity implements Serializable {

    private String id;
    private String title;
    private String type_id;
    /**
     * Read when type_id is "1". Compare type_id with "1".equals, so a null type falls into the
     * rate branch.
     */
    private String price;
    /**
     * A primitive double, so a value missing from the reply reads as 0.0 rather than null.
     */
    private double discount;
    /**
     * Text, so parse it before comparing with an order total. As strings, "100" sorts before
     * "99.5".
     */
    private String sum_limit;
    private String description;
    /**
     * Same-length yyyy-MM-dd text sorts in date order under compareTo, so start and end can be
     * compared without parsing.
     */
    private String start_time;
    private String end_time;
    private int circulation;
    private String circulation_limit;
    /**
     * int fields default to 0 when the reply omits them, so a remainder of 0 cannot be told apart
     * from a missing value.
     */
    private int remainder;
    private int get_num;
    /**
     * Example: with get_num 2, count 2 and circulation_limit "1", this user has reached the limit.
     * With any other circulation_limit, get_num does not restrict taking.
     */
    private int count;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public int getCirculation() {
        return circulation;
    }

    public void setCirculation(int circulation) {
        this.circulation = circulation;
    }

    public String getCirculation_limit() {
        return circulation_limit;
    }

    public void setCirculation_limit(String circulation_limit) {
        this.circulation_limit = circulation_limit;
    }

    public int getRemainder() {
        return remainder;
    }

    public void setRemainder(int remainder) {
        this.remainder = remainder;
    }

    public int getGet_num() {
        return get_num;
    }

    public void setGet_num(int get_num) {
        this.get_num = get_num;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
