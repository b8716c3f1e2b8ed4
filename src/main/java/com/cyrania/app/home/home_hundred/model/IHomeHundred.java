/*
 * Callback interface through which list requests report errors, refreshed lists and appended
 * pages.
 */
package com.cyrania.app.home.home_hundred.model;

import java.util.List;

/**
 * 首页百科model层接口
 */


public interface IHomeHundred<T> {

    void error(String s);

    void success(List<T> list);

    void loadSuccess(List<T> list);

}
