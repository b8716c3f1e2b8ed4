// Stand-in for the JPush SDK (cn.jpush.android): own code written from the app's callers. No push
// service exists in this build, so every call does nothing.
package cn.jpush.android.api;

import android.content.Context;

/**
 * Push registration and on/off switch; the device never registers, so it has no registration id.
 */
public class JPushInterface {

    private JPushInterface() {
    }

    public static void stopPush(Context context) {
    }

    public static void resumePush(Context context) {
    }

    /** The push registration id: empty, as the device never registers. */
    public static String getRegistrationID(Context context) {
        return "";
    }
}
