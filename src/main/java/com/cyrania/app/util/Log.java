/*
 * Thin wrappers over android.util.Log that log a null message as the text "null" through
 * String.valueOf; the one-argument e uses the shared tag.
 */
package com.cyrania.app.util;

/**
 * 日志，统一使用一个标签
 */
public class Log {
    private static final String TAG = "cyrania";

    private Log() {
    }

    public static void e(String msg) {
        android.util.Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        android.util.Log.e(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        android.util.Log.i(tag, String.valueOf(msg));
    }
}
