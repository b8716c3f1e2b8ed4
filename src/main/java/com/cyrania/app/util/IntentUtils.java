/*
 * Builds explicit Intents aimed at a given activity class and starts them, optionally attaching
 * one Bundle under a caller-chosen extra key. The ForResult variants cast the Context to Activity,
 * so they need an Activity and throw ClassCastException otherwise.
 */
package com.cyrania.app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Intent 跳转辅助类
 */
public class IntentUtils {

    /**
     * 携带 bundle 跳转
     *
     * @param context               上下文
     * @param targetActivityClasses 目标 activity
     * @param bundle                需要携带的 bundle
     */
    public static void startActivity(Context context, Class targetActivityClasses, String bundleName, Bundle bundle) {
        Intent intent = new Intent(context, targetActivityClasses);
        // A null bundle is simply left out; the target reads a present one with
        // getBundleExtra(bundleName).
        if (bundle != null) {
            intent.putExtra(bundleName, bundle);
        }
        context.startActivity(intent);
    }

    /**
     * 最常用的跳转
     *
     * @param context               上下文
     * @param targetActivityClasses 目标 activity
     */
    public static void startActivity(Context context, Class targetActivityClasses) {
        Intent intent = new Intent(context, targetActivityClasses);
        context.startActivity(intent);
    }

    /**
     * requestCode comes back in the calling activity's onActivityResult so it can tell this launch
     * apart.
     */
    public static void startActivityForResult(Context context, Class targetActivityClasses, String bundleName, Bundle bundle, int requestCode) {
        Intent intent = new Intent(context, targetActivityClasses);
        if (bundle != null) {
            intent.putExtra(bundleName, bundle);
        }
        ((Activity) context).startActivityForResult(intent, requestCode);
    }

    public static void startActivityForResult(Context context, Class targetActivityClasses, int requestCode) {
        Intent intent = new Intent(context, targetActivityClasses);
        ((Activity) context).startActivityForResult(intent, requestCode);
    }
}
