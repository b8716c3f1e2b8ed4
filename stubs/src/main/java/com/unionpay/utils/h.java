// Stand-in for the UnionPay payment SDK (com.unionpay): own code written from what
// com/unionpay/b/c.java calls; the names are that file's own.
package com.unionpay.utils;

import android.util.Log;

/**
 * Holds the member com.unionpay.b.c calls: h.b(tag, message), which writes the message to the log.
 */
public class h {

    private h() {
    }

    public static void b(String tag, String message) {
        Log.d(tag, message);
    }
}
