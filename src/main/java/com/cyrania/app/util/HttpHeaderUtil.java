/*
 * Reads the app's version name from the package manager for request headers, giving an empty
 * string whenever it cannot.
 */
package com.cyrania.app.util;

import android.content.pm.PackageManager;

import com.cyrania.app.base.BaseApplication;

/**
 * 请求头需要的应用信息
 */
public class HttpHeaderUtil {

    private HttpHeaderUtil() {
    }

    /**
     * 应用版本名，取不到时为空字符串
     */
    public static String getVersionName() {
        BaseApplication application = BaseApplication.getBaseApplication();
        // Returns empty before the application object exists instead of failing.
        if (application == null) {
            return "";
        }
        try {
            String versionName = application.getPackageManager()
                    .getPackageInfo(application.getPackageName(), 0).versionName;
            return versionName == null ? "" : versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package should always be found; if it is not, the header simply gets
            // an empty value.
            return "";
        }
    }
}
