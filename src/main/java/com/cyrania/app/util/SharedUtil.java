/*
 * Reads and writes string and int entries in the private preferences file named config, which is
 * fetched through the application context on every call.
 */
package com.cyrania.app.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.cyrania.app.base.BaseApplication;

/**
 * 本地键值存储（SharedPreferences），上下文取自 BaseApplication
 */
public class SharedUtil {
    private static final String NAME = "config";

    private SharedUtil() {
    }

    private static SharedPreferences preferences() {
        return BaseApplication.getBaseApplication().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * 没有存过时返回 null
     */
    public static String getString(String key) {
        return preferences().getString(key, null);
    }

    public static String getString(String key, String defValue) {
        return preferences().getString(key, defValue);
    }

    public static void setString(String key, String value) {
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a getString right after it already sees the value.
        preferences().edit().putString(key, value).apply();
    }

    public static void setInteger(String key, int value) {
        preferences().edit().putInt(key, value).apply();
    }
}
