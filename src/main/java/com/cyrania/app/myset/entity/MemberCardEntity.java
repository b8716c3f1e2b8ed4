package com.cyrania.app.myset.entity;

import java.io.Serializable;

/**
 * 会员卡 with its price as text.
 */
public class MemberCardEntity implements Serializable {

    private String price;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
