/*
 * Checks whether an app package is installed and opens external map apps through their URI
 * schemes.
 */
package com.cyrania.app.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

/**
 * 唤起第三方地图 app 工具
 */
public class MapUtils {
    /**
     * 检查手机上是否安装了指定的软件
     *
     * @param context
     * @param packageName：应用包名
     * @return 安装过返回 true ，否则返回 false
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            // Flag 0 asks only for basic package info; any exception, not just
            // NameNotFoundException, counts as not installed.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            if (packageInfo == null) {
                return false;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        } catch (Throwable e) {
            return false;
        }

        return true;
    }

    /**
     * 打开高德地图定位
     *
     * @param poiname
     * @param lat     维度
     * @param lon     经度
     */
    public static void startGaoDeMap(Context context, String poiname, String lat, String lon) {
        // Parameters are concatenated as given, without encoding, and dev is fixed at 0.
        String uriString = "androidamap://viewMap?" + "sourceApplication=" + "exampleapp" + "&poiname="
                + poiname + "&lat=" + lat + "&lon=" + lon + "&dev=" + 0;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uriString));
        // Pinning the package means startActivity throws ActivityNotFoundException when that app
        // is absent, so check isAppInstalled first.
        intent.setPackage("com.autonavi.minimap");
        context.startActivity(intent);
    }

    /**
     * @param lon     经度
     * @param lat     维度
     * @param address 地址
     */
    public static void startBaiduMap(Context context, String address, String lon, String lat) {
        Intent intent = new Intent();
        // No package is set, so any installed app that handles the baidumap scheme may answer;
        // location is written lon then lat, in the order the arguments arrive.
        intent.setData(Uri.parse("baidumap://map/geocoder?location=" + lon + "," + lat));
        context.startActivity(intent);
    }
}
