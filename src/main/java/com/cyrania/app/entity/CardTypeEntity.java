package com.cyrania.app.entity;

import java.io.Serializable;

/**
 * 证件类型 (also used for the gender and visa-type wheels). type is the code sent to the server,
 * type_name the text shown.
 */
public class CardTypeEntity implements Serializable {

    private String type;
    private String type_name;

    public CardTypeEntity() {
    }

    public CardTypeEntity(String type, String type_name) {
        this.type = type;
        this.type_name = type_name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }
}
