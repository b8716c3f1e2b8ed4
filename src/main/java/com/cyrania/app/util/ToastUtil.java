/*
 * Static helpers for short Android toasts. showToast draws on the context stored by init, so init
 * must run before it. showToastInWindow shows its toast centred, using the application context.
 * showToastNotInternet does the same, but only when NetUtils reports no connection; its text comes
 * from mContext, so it also needs init.
 */
package com.cyrania.app.util;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

import com.cyrania.app.R;
import com.cyrania.app.base.BaseApplication;

/**
 * @describe:吐司工具类
 */

public class ToastUtil {
    /**
     * Held statically, so whatever context init receives stays referenced for the life of the
     * process.
     */
    private static Context mContext;
    public static int Success = 0x0000001;// 成功
    public static int Error = 0x0000000; // 失败

    public static enum ToastStyle {
        Success, Fail
    };

    private ToastUtil() {
    }

    public static void init(Context context) {
        mContext = context;
    }

    /**
     * 显示短时提示
     */
    public static void showToast(String str) {
        Toast toast = Toast.makeText(mContext, str, Toast.LENGTH_SHORT);
        toast.show();
    }

    public static void showToastInWindow(String str) {
        Toast toast = Toast.makeText(BaseApplication.getBaseApplication().getApplicationContext(), str, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    /**
     * 未联网时提示
     */
    public static void showToastNotInternet() {
        if (!NetUtils.isConnected()) {
            // The toast is built on the application context, but its message is read through
            // mContext, so both must be available.
            Toast toast = Toast.makeText(BaseApplication.getBaseApplication().getApplicationContext(), mContext.getString(R.string.internet_not_available), Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }
}
