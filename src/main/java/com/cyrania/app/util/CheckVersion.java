/*
 * Compares the installed app's versionName with a given version string and returns true only when
 * the given one is higher.
 */
package com.cyrania.app.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class CheckVersion {
    //true表示服务器版本高于当前版本，false表示服务器版本不高于当前版本
    public static boolean checkVersion(Context context, String newVerName){
        boolean flag = false;
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(),0);
            String verName = packageInfo.versionName;

            String []verNames = verName.split("\\.");
            String []newVerNames = newVerName.split("\\.");
            // Dot-separated parts are compared as integers, the shorter side padded with 0,
            // stopping at the first difference: "1.2" against "1.10" compares 2 with 10 and gives
            // true; "1.2" against "1.2.0" stays false. A non-numeric part throws
            // NumberFormatException, which this catch does not cover.
            for (int x=0;x<Math.max(verNames.length, newVerNames.length);x++){
                Integer a = x < verNames.length ? Integer.parseInt(verNames[x]) : 0;
                Integer b = x < newVerNames.length ? Integer.parseInt(newVerNames[x]) : 0;
                if (a>b){
                    flag = false;
                    break;
                }else {
                    if (!a.equals(b)){
                        flag = true;
                        break;
                    }
                }
            }
        }catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return flag;
    }
}
