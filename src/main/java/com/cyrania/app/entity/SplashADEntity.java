package com.cyrania.app.entity;

import java.io.Serializable;

/**
 * 启动页广告。images_url is the picture (cached on the device by URL); jump_type and jump_url tell
 * the main screen where a tap on the ad leads.
 */
public class SplashADEntity implements Serializable {

    private String images_url;
    private String jump_type;
    private String jump_url;

    public String getImages_url() {
        return images_url;
    }

    public void setImages_url(String images_url) {
        this.images_url = images_url;
    }

    public String getJump_type() {
        return jump_type;
    }

    public void setJump_type(String jump_type) {
        this.jump_type = jump_type;
    }

    public String getJump_url() {
        return jump_url;
    }

    public void setJump_url(String jump_url) {
        this.jump_url = jump_url;
    }
}
