/*
 * Answers connectivity questions from the active network that the system connectivity service
 * reports, using the application-wide context, and URL-decodes one field of JSON text. isConnected
 * and isWifi both read the active network again on each call. isConnectShowToast builds on
 * isConnected and shows a toast from a string resource when the device is offline.
 */
package com.cyrania.app.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.cyrania.app.R;
import com.cyrania.app.base.BaseApplication;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 网络状态
 */
public class NetUtils {

    private NetUtils() {
    }

    private static NetworkInfo activeNetwork() {
        ConnectivityManager manager = (ConnectivityManager) BaseApplication.getBaseApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service is treated like having no active network, so isConnected and isWifi
        // both return false.
        return manager == null ? null : manager.getActiveNetworkInfo();
    }

    /**
     * 是否联网
     */
    public static boolean isConnected() {
        NetworkInfo info = activeNetwork();
        return info != null && info.isConnected();
    }

    /**
     * 是否联网，未联网时提示
     */
    public static boolean isConnectShowToast() {
        if (isConnected()) {
            return true;
        }
        ToastUtil.showToastInWindow(BaseApplication.getBaseApplication().getString(R.string.internet_not_available));
        return false;
    }

    /**
     * 是否通过 wifi 联网
     */
    public static boolean isWifi() {
        NetworkInfo info = activeNetwork();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * 取 json 中 key 对应的值并按 enc 做 URL 解码
     */
    public static String decoderURL(String json, String key, String enc) throws JSONException, UnsupportedEncodingException {
        // getString throws JSONException when the key is absent; decode then throws
        // UnsupportedEncodingException for an unknown encoding name.
        String value = new JSONObject(json).getString(key);
        return URLDecoder.decode(value, enc);
    }
}
