/*
 * Callbacks reporting a success message with position, or a failure.
 */
package com.cyrania.app.mvp.model;

public interface CollectionService {
    void collectionSuccess(String msg,int position);
    void collectionFaild(String msg);

}
