/*
 * Callbacks HomeWorksPresenter picks by type: success for 1, loadSuccess for 2, error on failure.
 */
package com.cyrania.app.home.home_works.model;

import java.util.List;

/**
 * 首页作品列表的接口，用于类之间的数据处理
 */
public interface IHomeWorks<T> {

    void success(List<T> list);

    void loadSuccess(List<T> list);

    void error(String msg);
}
