// Stand-in for the Umeng share SDK (com.umeng.socialize): own code written from the app's callers.
// No share service exists in this build, so the keys are not kept.
package com.umeng.socialize;

/**
 * The share platforms' app keys; ignored.
 */
public class PlatformConfig {

    private PlatformConfig() {
    }

    public static void setWeixin(String appId, String appSecret) {
    }

    public static void setSinaWeibo(String appKey, String appSecret, String redirectUrl) {
    }

    public static void setQQZone(String appId, String appKey) {
    }
}
