// Stand-in for the UnionPay payment SDK (com.unionpay): own code written from the app's callers. No
// payment service exists in this build: every payment answers unpaid (cancelled).
package com.unionpay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * The payment screen started by {@link UPPayAssistEx#startPay}. It shows nothing and closes at
 * once with RESULT_OK and "pay_result" = "cancel": no payment is made.
 */
public class UPPayResultActivity extends Activity {

    static final String EXTRA_TN = "tn";
    static final String EXTRA_MODE = "mode";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent result = new Intent();
        result.putExtra("pay_result", "cancel");
        setResult(RESULT_OK, result);
        finish();
    }
}
