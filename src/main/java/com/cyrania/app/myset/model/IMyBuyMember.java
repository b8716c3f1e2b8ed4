/*
 * Delivers a purchase result entity with its sign string, or a failure message.
 */
package com.cyrania.app.myset.model;

/**
 * @decrption: 立即购买会员M层
 */

public interface IMyBuyMember<T> {
    void success(T  entity, String sign);

    void faild(String message);
}
