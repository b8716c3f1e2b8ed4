// Stand-in for the UnionPay payment SDK (com.unionpay): own code written from the app's callers.
package com.unionpay.sdk;

import android.content.Context;

/**
 * Holds the context field the app reads (AreaCodePresenter). Nothing in this build sets it, so it
 * stays null.
 */
public class ab {
    public static Context mContext;

    private ab() {
    }
}
