/*
 * Handles connectivity broadcasts by checking NetUtils.isConnected each time and calling one of
 * two listener methods. The intent's contents are never read, so several broadcasts in a row can
 * call the same method repeatedly.
 */
package com.cyrania.app.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.cyrania.app.util.NetUtils;

/**
 * 网络变化广播（android.net.conn.CONNECTIVITY_CHANGE，由页面动态注册）：
 * 断网时回调 isOpen（显示无网络提示），联网时回调 isClose（关闭提示）
 */
public class InternetBroadcast extends BroadcastReceiver {
    private InternetListener listener;

    public InternetBroadcast(InternetListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // With no listener, every broadcast is ignored.
        if (listener == null) {
            return;
        }
        if (NetUtils.isConnected()) {
            listener.isClose();
        } else {
            listener.isOpen();
        }
    }

    public interface InternetListener {
        /**
         * 网络断开，打开无网络提示
         */
        void isOpen();

        /**
         * 网络恢复，关闭无网络提示
         */
        void isClose();
    }
}
