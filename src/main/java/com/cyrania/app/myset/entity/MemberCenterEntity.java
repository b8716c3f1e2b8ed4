/*
 * Bundles a member-centre user with its list of benefits; the presenters fill it with
 * JSON.parseObject and read it back through these accessors.
 */
package com.cyrania.app.myset.entity;

import java.io.Serializable;
import java.util.List;

/**
 * @decrption: 会员中心用户信息
 */

public class MemberCenterEntity implements Serializable {
    private MemberCenterUserEntity user;
    /**
     * Null until set; the getter returns the stored list itself, not a copy.
     */
    private List<BenefitsEntity> benefits;

    public MemberCenterUserEntity getUser() {
        return user;
    }

    public void setUser(MemberCenterUserEntity user) {
        this.user = user;
    }

    public List<BenefitsEntity> getBenefits() {
        return benefits;
    }

    public void setBenefits(List<BenefitsEntity> benefits) {
        this.benefits = benefits;
    }
}
