package com.cyrania.app.entity;

import java.io.Serializable;

/**
 * 接送出发地。id is sent as departure_id, name shown and returned as address.
 */
public class DepartureEntity implements Serializable {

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
