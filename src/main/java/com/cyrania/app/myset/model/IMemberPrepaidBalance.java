/*
 * Prepaid-balance callbacks matching the presenter's type codes: 0 gives a charge id and price, 1
 * an upgrade charge id and price, 2 the refreshed user; failures carry a message.
 */
package com.cyrania.app.myset.model;

import com.cyrania.app.myset.entity.MemberCenterUserEntity;

/**
 * @decrption: 预存余额接口
 */

public interface IMemberPrepaidBalance {
    void rechargeSuccess(String chargeId, String price);

    void upchargeSuccess(String upchargeId, String price);

    void refreshCurrentPage(MemberCenterUserEntity user);

    void faild(String message);
}
