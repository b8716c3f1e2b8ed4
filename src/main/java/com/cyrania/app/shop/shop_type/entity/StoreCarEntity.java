package com.cyrania.app.shop.shop_type.entity;

import java.io.Serializable;
import java.util.List;

/**
 * One line of the shopping cart as shown, built from the cart data and the product's spec.
 */
public class StoreCarEntity implements Serializable {

    private String product_id;

    /**
     * Id of the chosen spec.
     */
    private String sub_id;

    private String title;

    private String specName;

    private String cover;

    private String price;

    private String number;

    /**
     * A whole number as text.
     */
    private String stock;

    /**
     * "0" when the product or spec is off the shelf.
     */
    private String is_onsale;

    /**
     * "1" when the product is among the user's favourites.
     */
    private String is_favorite;

    /**
     * Attribute values of the line, e.g. 颜色 : 红.
     */
    private List<AttrBean> attrs;

    /**
     * Chosen for checkout.
     */
    private boolean select;

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getSub_id() {
        return sub_id;
    }

    public void setSub_id(String sub_id) {
        this.sub_id = sub_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSpecName() {
        return specName;
    }

    public void setSpecName(String specName) {
        this.specName = specName;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getStock() {
        return stock;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public String getIs_onsale() {
        return is_onsale;
    }

    public void setIs_onsale(String is_onsale) {
        this.is_onsale = is_onsale;
    }

    public String getIs_favorite() {
        return is_favorite;
    }

    public void setIs_favorite(String is_favorite) {
        this.is_favorite = is_favorite;
    }

    public List<AttrBean> getAttrs() {
        return attrs;
    }

    public void setAttrs(List<AttrBean> attrs) {
        this.attrs = attrs;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    /**
     * One attribute value of the line.
     */
    public static class AttrBean implements Serializable {

        private String typeName;

        private String attrName;

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public String getAttrName() {
            return attrName;
        }

        public void setAttrName(String attrName) {
            this.attrName = attrName;
        }
    }
}
