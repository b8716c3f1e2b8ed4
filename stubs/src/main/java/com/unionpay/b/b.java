// Stand-in for the UnionPay payment SDK (com.unionpay): own code written from what
// com/unionpay/b/c.java calls; the names are that file's own. No payment plugin exists in this
// build, so the calls it receives do nothing.
package com.unionpay.b;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

/**
 * Holds the members com.unionpay.b.c calls: the handler field i and the two static entry points
 * for a reply bundle and for an error code with its message.
 */
final class b {

    final Handler i = new Handler(Looper.getMainLooper());

    b() {
    }

    static void access$6900(b controller, Bundle bundle) {
    }

    static void access$6000(b controller, int code, String message) {
    }
}
