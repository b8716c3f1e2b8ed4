// Stand-in for the Umeng share SDK (com.umeng.socialize): own code written from the app's callers.
// No share service exists in this build.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

/**
 * The share SDK's entry point. Shares never leave the app here, so no result ever comes back
 * through onActivityResult.
 */
public class UMShareAPI {

    private static UMShareAPI sInstance;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (sInstance == null) {
            sInstance = new UMShareAPI();
        }
        return sInstance;
    }

    /** Hands an activity result to the share SDK; there is none to take it. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
