package com.cyrania.app.entity;

import java.io.Serializable;

/**
 * 国际区号。id is the dialling code sent as area_code, name the country or region shown beside it.
 */
public class AreaCodeEntity implements Serializable {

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
