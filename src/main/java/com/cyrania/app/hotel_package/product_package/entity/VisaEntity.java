/*
 * Serializable holder for one visa record: passport, English surname and name, destination and
 * validity as strings, plus a selection flag. The getters and setters do no checking.
 */
package com.cyrania.app.hotel_package.product_package.entity;

import java.io.Serializable;

/**
 * Java serialization succeeds only while every field stays serializable; all current fields are
 * String or boolean.
 */
public class VisaEntity implements Serializable {
    private String visaId;
    private String passport;
    private String englishSurname;
    private String englishName;
    private String destinationCountry;
    private String validityTerm;

    /**
     * This is the only field that is not a String and it has no null state, so a new instance
     * starts unselected.
     */
    private boolean select;

    public String getVisaId() {
        return visaId;
    }

    public void setVisaId(String visaId) {
        this.visaId = visaId;
    }

    public String getPassport() {
        return passport;
    }

    public void setPassport(String passport) {
        this.passport = passport;
    }

    public String getEnglishSurname() {
        return englishSurname;
    }

    public void setEnglishSurname(String englishSurname) {
        this.englishSurname = englishSurname;
    }

    public String getEnglishName() {
        return englishName;
    }

    public void setEnglishName(String englishName) {
        this.englishName = englishName;
    }

    public String getDestinationCountry() {
        return destinationCountry;
    }

    public void setDestinationCountry(String destinationCountry) {
        this.destinationCountry = destinationCountry;
    }

    public String getValidityTerm() {
        return validityTerm;
    }

    public void setValidityTerm(String validityTerm) {
        this.validityTerm = validityTerm;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
