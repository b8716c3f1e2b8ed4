/*
 * View callback that receives either one parsed entity or an error message.
 */
package com.cyrania.app.shop.shop_find.model;

public interface ISpace<T>{
    void error(String msg);
    void success(T entity);
}
