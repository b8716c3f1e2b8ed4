/*
 * Callbacks that deliver a refreshed list, an appended page, or an error.
 */
package com.cyrania.app.home.home_article.model;

import java.util.List;

public interface IHomeAricle<T> {

    void success(List<T> data);

    void error(String msg);

    void loadSuccess(List<T> data);
}
