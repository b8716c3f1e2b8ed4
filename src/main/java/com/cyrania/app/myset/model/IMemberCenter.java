/*
 * Member-centre callbacks for the parsed profile and benefits, a failure message, and the first
 * card price.
 */
package com.cyrania.app.myset.model;

import com.cyrania.app.myset.entity.MemberCenterEntity;

/**
 * @decrption: 会员中心M层回调
 */

public interface IMemberCenter {
    void getSuccess(MemberCenterEntity memberCenterEntity);

    void faild(String message);
    void getPriceSuccess(String price);

}
