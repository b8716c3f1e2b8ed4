/*
 * One line of the balance history, kept exactly as the text the reply sends.
 */
package com.cyrania.app.myset.entity;

import java.io.Serializable;

/**
 * 余额明细。change is the signed amount as text (negative for spending), intime a timestamp.
 */
public class MemberBalanceListEntity implements Serializable {

    /**
     * Text, not a number: to sum or colour an entry, a caller first parses it, e.g.
     * Double.parseDouble("-20.00") gives -20.0, and then checks the sign.
     */
    private String change;
    private String description;
    private String intime;

    public String getChange() {
        return change;
    }

    public void setChange(String change) {
        this.change = change;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getIntime() {
        return intime;
    }

    public void setIntime(String intime) {
        this.intime = intime;
    }
}
