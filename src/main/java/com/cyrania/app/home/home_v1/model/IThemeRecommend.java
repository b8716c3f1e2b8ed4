/*
 * Callback pair: success delivers a list with its title, and failed delivers a message.
 */
package com.cyrania.app.home.home_v1.model;

import java.util.List;

/**
 * 主题推荐回调接口
 */
public interface IThemeRecommend<T> {
    void success(List<T> list, String title);

    void failed(String string);
}
