package com.cyrania.app.shop.shop_type.entity;

import java.io.Serializable;

/**
 * One price range of the shop's filter. "0" as min_price means "below max_price", "0" as
 * max_price "above min_price"; the first entry, added on screen, stands for all prices.
 */
public class ShopPriceEntity implements Serializable {

    private String min_price;

    private String max_price;

    /**
     * Not in the reply: the chosen range.
     */
    private boolean check;

    public String getMin_price() {
        return min_price;
    }

    public void setMin_price(String min_price) {
        this.min_price = min_price;
    }

    public String getMax_price() {
        return max_price;
    }

    public void setMax_price(String max_price) {
        this.max_price = max_price;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
