package com.cyrania.app.home.home_card.entity;

import java.io.Serializable;

/**
 * Reply of "universal_handsel": the gift that was just made, shared to WeChat as a mini program
 * card (routine_path) with web_url as the fallback page.
 */
public class ShareCardEntity implements Serializable {

    /**
     * name : 万能假日卡
     * images : card image, downloaded and shrunk for the share thumbnail
     * routine_path : mini program page that receives the gift
     * web_url : page opened where the mini program is not available
     */

    private String name;
    private String images;
    private String routine_path;
    private String web_url;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public String getRoutine_path() {
        return routine_path;
    }

    public void setRoutine_path(String routine_path) {
        this.routine_path = routine_path;
    }

    public String getWeb_url() {
        return web_url;
    }

    public void setWeb_url(String web_url) {
        this.web_url = web_url;
    }
}
