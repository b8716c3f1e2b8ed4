/*
 * Holds one hotel or shop entry in a list, along with a local selection flag. It is Serializable,
 * and every getter returns its field unchanged.
 */
package com.cyrania.app.home.home_card.entity;

import java.io.Serializable;

public class UniversalHotelListEntity implements Serializable {

    /**
     * id :
     * name :
     * image_banner :
     * holidayTags :
     * is_shop : 1酒店;2礼品店
     */

    private String id;
    private String name;
    private String image_banner;
    private String holidayTags;
    /**
     * According to the comment above, 1 means hotel and 2 means gift shop; the int defaults to 0
     * when unset.
     */
    private int is_shop;
    /**
     * Not among the listed fields above. It starts false and changes only through setSelect, so it
     * can mark which entry in a list is chosen.
     */
    private boolean select;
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

    public String getImage_banner() {
        return image_banner;
    }

    public void setImage_banner(String image_banner) {
        this.image_banner = image_banner;
    }

    public String getHolidayTags() {
        return holidayTags;
    }

    public void setHolidayTags(String holidayTags) {
        this.holidayTags = holidayTags;
    }

    public int getIs_shop() {
        return is_shop;
    }

    public void setIs_shop(int is_shop) {
        this.is_shop = is_shop;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
