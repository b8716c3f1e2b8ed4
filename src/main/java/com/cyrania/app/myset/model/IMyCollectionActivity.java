/*
 * Favorites callbacks: a list with its type code, a change at a list position, or failure.
 */
package com.cyrania.app.myset.model;

import java.util.List;

/**
 * @decrption: 我的收藏
 */

public interface IMyCollectionActivity<T> {
    void success(List<T> entityList,int type);

    void collectionSuccess(String message,int position);

    void faild(String message);
}
