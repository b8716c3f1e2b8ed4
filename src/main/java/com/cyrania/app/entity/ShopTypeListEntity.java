/*
 * Holds one product of a category listing: its id, the address of its page, its name, its lowest
 * price and its cover pictures. All of these are kept as the values that were set.
 */
package com.cyrania.app.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 分类商品列表项。cover holds image URLs, the first is shown; min_price is the lowest spec price.
 */
public class ShopTypeListEntity implements Serializable {

    private String product_id;
    private String product_url;
    private String name;
    /**
     * Text, not a number, so any sorting or arithmetic must parse it first. A missing key leaves
     * it null.
     */
    private String min_price;
    private List<String> cover;

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getProduct_url() {
        return product_url;
    }

    public void setProduct_url(String product_url) {
        this.product_url = product_url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMin_price() {
        return min_price;
    }

    public void setMin_price(String min_price) {
        this.min_price = min_price;
    }

    public List<String> getCover() {
        return cover;
    }

    public void setCover(List<String> cover) {
        this.cover = cover;
    }
}
