/*
 * Groups a user, a list of type entries and a list of benefits into one serializable bean that
 * IMemberType.getSuccess receives whole. Its accessors only store and return references, and each
 * field stays null until set.
 */
package com.cyrania.app.myset.entity;

import java.io.Serializable;
import java.util.List;

/**
 * @decrption: 会员类型内容实体
 */

public class MemberTypeContentEntity implements Serializable {
    private UserEntity user;
    private List<TypeEntity> type;
    private List<BenefitsEntity> benefits;

    public UserEntity getUser() {
        return user;
    }

    public void setUser(UserEntity user) {
        this.user = user;
    }

    public List<TypeEntity> getType() {
        return type;
    }

    public void setType(List<TypeEntity> type) {
        this.type = type;
    }

    public List<BenefitsEntity> getBenefits() {
        return benefits;
    }

    public void setBenefits(List<BenefitsEntity> benefits) {
        this.benefits = benefits;
    }
}
