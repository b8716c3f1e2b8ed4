/*
 * Converts dp to pixels using the display density, and reports the screen width and height in
 * pixels; all values come from the context's display metrics.
 */
package com.cyrania.app.util;

import android.content.Context;

/**
 * 尺寸换算与屏幕尺寸
 */
public class DensityUtil {

    private DensityUtil() {
    }

    /**
     * dp 转 px
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel: 3 dp at
        // density 1.33 gives 3.99 + 0.5, which becomes 4.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 屏幕宽度（px）
     */
    public static int getDisplayWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * 屏幕高度（px）
     */
    public static int getDisplayHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
