/*
 * Address-list callbacks for a first page, a total count, an appended page, default-address and
 * delete confirmations, and failures.
 */
package com.cyrania.app.myset.model;

import java.util.List;

/**
 * @decrption: 地址管理接口
 */

public interface IMyAddressManager<T> {
    void getListSuccess(List<T> addressList);

    void getTotalSuccess(int total);

    void loadListSuccess(List<T> addressList);

    void setDefaultAddressSuccess(String successMsg);

    void deleteSuccess(String successMsg);

    void faild(String message);
}
