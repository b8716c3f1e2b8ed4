// Stand-in for the Umeng analytics SDK (com.umeng.analytics): own code written from the app's
// callers. No analytics service exists in this build, so every call does nothing.
package com.umeng.analytics;

import android.content.Context;

/**
 * Usage statistics: page and event reports, all dropped.
 */
public class MobclickAgent {

    private MobclickAgent() {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    public static void onPageStart(String pageName) {
    }

    public static void onPageEnd(String pageName) {
    }

    public static void onEvent(Context context, String eventId) {
    }

    public static void onEvent(Context context, String eventId, String label) {
    }
}
