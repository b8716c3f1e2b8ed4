package com.cyrania.app.shop.shop_type.entity;

import com.cyrania.app.myset.entity.AddressEntity;
import java.io.Serializable;
import java.util.List;

/**
 * Reply of "go to checkout": the goods to order, their total and the shipping address.
 * Serializable: it goes on to CreateStoreOrderActivity in a Bundle.
 */
public class SettlementEntity implements Serializable {

    /**
     * The default address; null when the user has none.
     */
    private AddressEntity shippingAddress;

    private String total_price;

    private List<GoodsEntity> goods;

    public AddressEntity getShippingAddress() {
        return shippingAddress;
    }

    public void setShippingAddress(AddressEntity shippingAddress) {
        this.shippingAddress = shippingAddress;
    }

    public String getTotal_price() {
        return total_price;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

    public List<GoodsEntity> getGoods() {
        return goods;
    }

    public void setGoods(List<GoodsEntity> goods) {
        this.goods = goods;
    }

    /**
     * One line of the order.
     */
    public static class GoodsEntity implements Serializable {

        /**
         * Id of the spec ordered.
         */
        private String id;

        private String title;

        /**
         * Name of the spec.
         */
        private String name;

        private String imageThumb;

        private String price;

        private String number;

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

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImageThumb() {
            return imageThumb;
        }

        public void setImageThumb(String imageThumb) {
            this.imageThumb = imageThumb;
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
    }
}
