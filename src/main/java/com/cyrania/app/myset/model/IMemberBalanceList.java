/*
 * Balance-list callbacks: one for a refreshed page, one for an appended page, one for failure.
 */
package com.cyrania.app.myset.model;

import java.util.List;

/**
 * @decrption: 会员余额列表接口
 */

public interface IMemberBalanceList<T> {
    void getBalanceListSuccess(List<T> countList);

    void loadBalanceListSuccess(List<T> countList);

    void faild(String message);
}
