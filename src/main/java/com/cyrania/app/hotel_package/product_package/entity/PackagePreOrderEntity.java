package com.cyrania.app.hotel_package.product_package.entity;

import java.io.Serializable;

/**
 * Reply of the package pre-order: the price to pay.
 */
public class PackagePreOrderEntity implements Serializable {

    private String price;

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
