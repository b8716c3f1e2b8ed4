/*
 * Callback with one method to confirm and one to cancel.
 */
package com.cyrania.app.listener;

public interface WhetherListener {
    void determine();//确定
    void cancel();//取消
}
