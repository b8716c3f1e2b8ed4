/*
 * Reports whether the given runtime permission is currently granted, using
 * ActivityCompat.checkSelfPermission against PERMISSION_GRANTED.
 */
package com.cyrania.app.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;

public class PermissionUtils {

    public static boolean hasPermission(Context context, String permission){
        int permissionFlag = ActivityCompat.checkSelfPermission(context, permission);
        return permissionFlag == PackageManager.PERMISSION_GRANTED;
    }
}
