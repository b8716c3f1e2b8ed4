/*
 * Serializable holder for one featured stall on the shop home page, with its name, cover and id
 * kept as plain strings behind getters and setters; being Serializable, an instance can go into a
 * Bundle or an Intent extra.
 */
package com.cyrania.app.entity;

import java.io.Serializable;

/**
 * Description : 商城首页     特色档口  实体类
 **/

public class ShopSpecialEntity implements Serializable{
    private String special_name;    // 特色档口 名字
    private String cover;           // 特色档口 封面
    private String special_id;      // 特色档口 ID


    public String getSpecial_name() {
        return special_name;
    }

    public void setSpecial_name(String special_name) {
        this.special_name = special_name;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getSpecial_id() {
        return special_id;
    }

    public void setSpecial_id(String special_id) {
        this.special_id = special_id;
    }
}
