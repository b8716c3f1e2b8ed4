/*
 * Holds the shop home page as two lists, banners as FocusBean and products as ProductsBean, all
 * plain serializable beans. Setters keep the references they are given and getters return them
 * unchanged, so the lists stay null until set and are shared with the caller.
 */
package com.cyrania.app.shop.shop_home_page.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 商城首页: the banners (focus) and the products below.
 */
public class ShopHomeEntity implements Serializable {

    /**
     * Both lists start null, so a caller must handle null before looping or calling size().
     */
    private List<FocusBean> focus;

    private List<ProductsBean> products;

    public List<FocusBean> getFocus() {
        return focus;
    }

    public void setFocus(List<FocusBean> focus) {
        this.focus = focus;
    }

    public List<ProductsBean> getProducts() {
        return products;
    }

    public void setProducts(List<ProductsBean> products) {
        this.products = products;
    }

    /**
     * One banner. type names what it opens ("article", "course", "teacher", "package", ...);
     * jump_url is the page address the id is cut from.
     */
    public static class FocusBean implements Serializable {

        /**
         * Pictures; the first is shown.
         */
        private List<String> img;

        /**
         * Free text with no checks here; test it with "article".equals(type), which returns false
         * for a null type, rather than with ==, which compares references.
         */
        private String type;

        /**
         * Stored as given; a null or malformed address reaches whoever reads it unchanged.
         */
        private String jump_url;

        public List<String> getImg() {
            return img;
        }

        public void setImg(List<String> img) {
            this.img = img;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getJump_url() {
            return jump_url;
        }

        public void setJump_url(String jump_url) {
            this.jump_url = jump_url;
        }
    }

    /**
     * One product.
     */
    public static class ProductsBean implements Serializable {

        private String product_id;

        private String product_url;

        private String name;

        /**
         * Price is text, so sorting or summing needs parsing first: as strings, "10" sorts before
         * "9".
         */
        private String price;

        /**
         * Pictures; the first is shown.
         */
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

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public List<String> getCover() {
            return cover;
        }

        public void setCover(List<String> cover) {
            this.cover = cover;
        }
    }
}
