// Stand-in for the AutoLayout library (com.zhy.autolayout): own code written from the app's
// callers. It scales nothing.
package com.zhy.autolayout.utils;

import android.view.View;

/**
 * Screen-size scaling of views, left out: views keep the sizes their layouts declare.
 */
public class AutoUtils {

    private AutoUtils() {
    }

    /** Leaves the view (an adapter's item view) as it is. */
    public static void auto(View view) {
    }
}
