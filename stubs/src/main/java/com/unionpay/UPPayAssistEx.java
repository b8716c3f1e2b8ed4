// Stand-in for the UnionPay payment SDK (com.unionpay): own code written from the app's callers. No
// payment service exists in this build: every payment answers unpaid (cancelled).
package com.unionpay;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Starts a UnionPay payment. Here no payment can be made: the payment screen
 * ({@link UPPayResultActivity}) closes at once and the calling activity's onActivityResult gets
 * RESULT_OK with the extra "pay_result" = "cancel", as for a payment the user abandoned.
 */
public class UPPayAssistEx {

    /** The request code the payment screen is started with. */
    public static final int REQUEST_CODE = 10;

    private UPPayAssistEx() {
    }

    /**
     * Starts the payment of the order {@code tn} in the given mode ("00" live, "01" test).
     * Answers 0 when the payment screen was started, -1 when the context is no activity (no
     * result could come back).
     */
    public static int startPay(Context context, String spId, String sysProvider, String tn,
            String mode) {
        if (!(context instanceof Activity)) {
            return -1;
        }
        Intent intent = new Intent(context, UPPayResultActivity.class);
        intent.putExtra(UPPayResultActivity.EXTRA_TN, tn);
        intent.putExtra(UPPayResultActivity.EXTRA_MODE, mode);
        ((Activity) context).startActivityForResult(intent, REQUEST_CODE);
        return 0;
    }
}
