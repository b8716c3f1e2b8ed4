package com.cyrania.app.home.home_all.entity;

import java.io.Serializable;

/**
 * One row of a sectioned list (home feed, find tab, detail screens): type is the view type the
 * adapter switches on, obj the row's data, of the class that type stands for.
 */
public class HomeRecyclerEntity implements Serializable {

    private int type;
    private Object obj;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Object getObj() {
        return obj;
    }

    public void setObj(Object obj) {
        this.obj = obj;
    }
}
