/*
 * Refund callbacks: the loaded refund detail or a load error, then the success or failure of an
 * action on it.
 */
package com.cyrania.app.myset.model;

import com.cyrania.app.myset.entity.RefundDetailEntity;

/**
 * @decrption: 待处理  附加处理结果接口 M层
 */

public interface IWaitRefund {
    void success(RefundDetailEntity refundDetailEntity);

    void error(String message);

    void optionSuccess();

    void optionFailed(String msg);
}
