package com.cyrania.app.hotel_package.product_package.entity;

import java.io.Serializable;

/**
 * One invoice content to choose (e.g. 旅游服务费).
 */
public class InvoiceEntity implements Serializable {

    private String key;

    private String name;

    /**
     * Not in the reply: the chosen entry; the first is chosen on load.
     */
    private boolean checked;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
