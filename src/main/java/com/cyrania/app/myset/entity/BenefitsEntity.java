/*
 * Plain text bean for one benefit row: a title, a description and two image addresses, one of
 * which benefits_on selects. Serializable, so a row can be put into a Bundle.
 */
package com.cyrania.app.myset.entity;

import java.io.Serializable;

/**
 * 会员权益。benefits_on is "1" when the user's level has it (icon shown), otherwise icon_disable.
 */
public class BenefitsEntity implements Serializable {

    private String title;
    private String description;
    private String icon;
    private String icon_disable;
    /**
     * Compare with "1".equals(benefits_on). Any other value, null included, means the disabled
     * icon.
     */
    private String benefits_on;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getIcon_disable() {
        return icon_disable;
    }

    public void setIcon_disable(String icon_disable) {
        this.icon_disable = icon_disable;
    }

    public String getBenefits_on() {
        return benefits_on;
    }

    public void setBenefits_on(String benefits_on) {
        this.benefits_on = benefits_on;
    }
}
