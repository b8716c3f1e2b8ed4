// Stand-in for the Alipay SDK (com.alipay.sdk): own code written from the app's callers. No payment
// service exists in this build: every payment answers unpaid (cancelled, status 6001).
package com.alipay.sdk.app;

import android.app.Activity;

/**
 * Runs one Alipay payment. Here no payment can be made, so pay answers at once with the result of
 * a payment the user cancelled.
 */
public class PayTask {

    /** The result string of a cancelled payment, in the form the app's PayResult reads. */
    static final String CANCELLED_RESULT = "resultStatus={6001};memo={用户取消};result={}";

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /**
     * Pays the order. Called off the main thread; answers "resultStatus={6001};memo={...};
     * result={}" as no payment is made.
     */
    public String pay(String orderInfo, boolean isShowPayLoading) {
        return CANCELLED_RESULT;
    }
}
