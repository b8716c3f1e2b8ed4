/*
 * Member-type callbacks for the loaded content bundle, an upgrade charge's id and total price, and
 * failures.
 */
package com.cyrania.app.myset.model;

import com.cyrania.app.myset.entity.MemberTypeContentEntity;

/**
 * @decrption: 会员类型
 */

public interface IMemberType {
    void getSuccess(MemberTypeContentEntity member);

    void upChargeSuccess(String upChargeId, String totalPrice);


    void failed(String message);
}
