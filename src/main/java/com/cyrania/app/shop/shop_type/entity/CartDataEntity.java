package com.cyrania.app.shop.shop_type.entity;

import java.io.Serializable;

/**
 * One line of the cart as stored ("cardData" of the cart reply): which product, which spec
 * (pid) and how many.
 */
public class CartDataEntity implements Serializable {

    private String goodsId;

    /**
     * Id of the chosen spec (spec_id of ProductContent.SpecEntity).
     */
    private String pid;

    private String number;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }
}
