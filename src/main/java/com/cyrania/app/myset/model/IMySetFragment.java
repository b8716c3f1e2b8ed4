/*
 * Receives MySetPresenter's results: order counts keyed by status, refreshed user JSON, order
 * lists, and failure messages.
 */
package com.cyrania.app.myset.model;

import com.cyrania.app.entity.OrderListItemEntity;

import java.util.List;
import java.util.Map;

public interface IMySetFragment {
    void getOrderTabSuccess(Map<String,Integer> listMap);

    void updateUserinfo(String userEntity);

    void getOrderTabFaild(String listMap);

    void getOrderSuccess(List<OrderListItemEntity> list);

    void getOrderFailed(String failedStr);
}
