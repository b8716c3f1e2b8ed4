package com.cyrania.app.shop.goods.entity;

import java.io.Serializable;

/**
 * One goods category (a tab of the goods page).
 */
public class GoodTypeEntity implements Serializable {

    private String id;

    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
