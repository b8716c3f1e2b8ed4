/*
 * Inflates layouts without a parent, using either a given context or the application context.
 */
package com.cyrania.app.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.cyrania.app.base.BaseApplication;

/**
 * 加载布局
 */
public class ViewUtils {

    private ViewUtils() {
    }

    /**
     * 用应用的上下文加载布局
     */
    public static View inflate(int layoutId) {
        return inflate(BaseApplication.getBaseApplication(), layoutId);
    }

    public static View inflate(Context context, int layoutId) {
        // With a null root, the layout_ attributes on the layout's root are ignored until the view
        // is added to a parent.
        return LayoutInflater.from(context).inflate(layoutId, null);
    }
}
