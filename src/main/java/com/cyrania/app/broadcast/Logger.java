/*
 * Writes info-level log lines; String.valueOf turns a null message into the text "null".
 */
package com.cyrania.app.broadcast;

import android.util.Log;

/**
 * 日志输出
 */
public class Logger {

    private Logger() {
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
