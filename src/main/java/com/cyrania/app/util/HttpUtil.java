/*
 * Wraps OkHttpUtils to send GET, form POST, JSON POST and multipart upload requests, plus a
 * blocking status-code probe. Each async helper builds a RequestCall with the map from
 * getHttpHeaders and sets a 30-second read timeout. It executes the call through an anonymous
 * StringCallback that logs the request method, the URL built by getFullUrlPath and the response,
 * then passes results on to the caller's callback. The RequestCall is returned so the caller can
 * keep it. The header map is one static object that every request reads and getHttpHeaders writes
 * into. The POST helpers show a spinner HUD only when both a context and a fragmentManager are
 * given.
 */
package com.cyrania.app.util;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.http.okhttp.request.RequestCall;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HttpUtil {
    /**
     * One map shared by every request; getHttpHeaders writes into it and hands it out, so entries
     * stored once, by setHttpHeaders or an earlier call, stay in later requests.
     */
    private static Map<String, String> headers;

    public HttpUtil() {
    }

    public static Map<String, String> getHttpParams() {
        // A fresh LinkedHashMap on each call keeps parameters in insertion order, which is the
        // order getFullUrlPath prints them in the log.
        return new LinkedHashMap();
    }

    public static void setHttpHeaders(Map<String, String> headers) {
        // Replaces the shared map; the next getHttpHeaders call puts version, uuid and platform
        // into this same map, so it must accept put (an unmodifiable map throws
        // UnsupportedOperationException).
        HttpUtil.headers = headers;
    }

    public static Map<String, String> getHttpHeaders() {
        // Created lazily so headers work even if setHttpHeaders is never called.
        if (headers == null) {
            headers = new LinkedHashMap();
        }

        String versionName = HttpHeaderUtil.getVersionName();
        // Null or empty values are skipped, so an earlier stored version or uuid entry stays as it
        // was rather than being cleared.
        if (!TextUtils.isEmpty(versionName)) {
            headers.put("version", versionName);
        }

        String uuid = SharedUtil.getString("uuid");
        if (!TextUtils.isEmpty(uuid)) {
            headers.put("uuid", uuid);
        }

        // platform is overwritten with the fixed value even if the caller's map held another one.
        headers.put("platform", "Android");
        return headers;
    }

    public static String getFullUrlPath(String url, Map<String, String> params) {
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(url);
        // With null or empty params the url comes back unchanged. Otherwise each pair is appended
        // as key=value& without encoding and the last & is removed: url "/a" with {a=1, b=2} gives
        // "/a?a=1&b=2", and a null value appears as the text null.
        if (params != null && !params.isEmpty()) {
            stringBuffer.append("?");
            Iterator iterator = params.entrySet().iterator();

            while (iterator.hasNext()) {
                Map.Entry<String, String> entry = (Map.Entry) iterator.next();
                stringBuffer.append(entry.getKey());
                stringBuffer.append("=");
                stringBuffer.append(entry.getValue());
                stringBuffer.append("&");
            }

            stringBuffer.deleteCharAt(stringBuffer.length() - 1);
        }

        return stringBuffer.toString();
    }

    /**
     * Sends a plain GET synchronously on the calling thread with the shared OkHttpClient and
     * without the getHttpHeaders map, and returns the HTTP status. A malformed URL or any
     * IOException yields -1, and the response is closed first so its connection is released.
     */
    public static int getRequestCode(String url) {
        try {
            OkHttpClient client = OkHttpUtils.getInstance().getOkHttpClient();
            URL url1 = new URL(url);
            Request request = (new okhttp3.Request.Builder()).url(url1).build();
            Response response = client.newCall(request).execute();
            int code = response.code();
            response.close();
            return code;
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return -1;
    }

    /**
     * Shortcut for a GET with no context, which skips the network check in getHttpRequstProgess.
     */
    public static RequestCall getHttpRequst(String url, StringCallback callback, Object tag) {
        return getHttpRequstProgess(null, null, url, callback, tag);
    }

    /**
     * Form POST without a spinner: context and fragmentManager are null, so no HUD is created.
     */
    public static RequestCall postHttpRequst(String url, Map<String, String> params, StringCallback callback, Object tag) {
        return postHttpRequstProgess(null, null, url, params, callback, tag, null);
    }

    public static RequestCall postHttpRequstProgess(final Context context, String progressMsg, String url, Map<String, String> params, final StringCallback callback, Object tag, final FragmentManager fragmentManager) {
        // params are sent as form fields, and the same map is used below to build the logged URL.
        final RequestCall requestCall = OkHttpUtils.post().url(url).params(params).headers(getHttpHeaders()).tag(tag).build();
        final String fullUrl = getFullUrlPath(url, params);
        Log.e(fullUrl);
        // 30000 ms is a 30-second read timeout, set before execute so it applies to this call.
        requestCall.readTimeOut(30000L);
        requestCall.execute(new StringCallback() {
            // Each request gets its own callback instance, so this HUD belongs to one request: it
            // is created in onBefore and dismissed in onAfter or onError.
            KProgressHUD hud;

            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                if (context != null && fragmentManager != null) {
                    this.hud = KProgressHUD.create(context).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE).show();
                }

            }

            public void onAfter(int id) {
                super.onAfter(id);
                if (this.hud != null && fragmentManager != null) {
                    this.hud.dismiss();
                }

            }

            // The caller's onError runs before the HUD is dismissed; this wrapper never calls the
            // caller's onBefore or onAfter.
            public void onError(Call call, Exception e, int id) {
                Log.e("\n HTTP " + requestCall.getRequest().method() + " " + fullUrl + " rsp error.");
                callback.onError(call, e, id);
                if (context != null) {
                    if (this.hud != null && fragmentManager != null) {
                        this.hud.dismiss();
                    }
                }

            }

            public void onResponse(String response, int id) {
                // The whole response body is logged before the caller sees it.
                Log.e("\n HTTP " + requestCall.getRequest().method() + " " + fullUrl + " rsp: " + response);
                callback.onResponse(response, id);
            }
        });
        return requestCall;
    }

    /**
     * JSON variant: jsonParams is sent unchanged as the body with a UTF-8 JSON content type, and
     * only the bare url is logged since there is no params map.
     */
    public static RequestCall postHttpRequstProgess(final Context context, String progressMsg, String url, String jsonParams, final StringCallback callback, Object tag, final FragmentManager fragmentManager) {
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        final RequestCall requestCall = OkHttpUtils.postString().url(url).headers(getHttpHeaders()).mediaType(mediaType).content(jsonParams).tag(tag).build();
        final String fullUrl = getFullUrlPath(url, null);
        requestCall.readTimeOut(30000L);
        requestCall.execute(new StringCallback() {
            KProgressHUD hud;

            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                if (context != null && fragmentManager != null) {
                    this.hud = KProgressHUD.create(context).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE).show();
                }

            }

            public void onAfter(int id) {
                super.onAfter(id);
                if (this.hud != null && fragmentManager != null) {
                    this.hud.dismiss();
                }

            }

            public void onError(Call call, Exception e, int id) {
                Log.e("\n HTTP " + requestCall.getRequest().method() + " " + fullUrl + " rsp error.");
                // The caller's onError runs only when context and call are both non-null, so a
                // caller passing a null context receives no error callback.
                if (context != null && call != null) {
                    callback.onError(call, e, id);
                    if (this.hud != null && fragmentManager != null) {
                        this.hud.dismiss();
                    }
                }

            }

            public void onResponse(String response, int id) {
                Log.e("\n HTTP " + requestCall.getRequest().method() + " " + fullUrl + " rsp: " + response);
                callback.onResponse(response, id);
            }
        });
        return requestCall;
    }

    /**
     * With a context, DialogUtil.CheckInternetDialog is consulted first, and a true result returns
     * null without sending anything, so callers must accept a null RequestCall. Without a context
     * the request is always sent.
     */
    public static RequestCall getHttpRequstProgess(Context context, String progressMsg, String url, @NonNull final StringCallback callback, Object tag) {
        if (context != null) {
            boolean noNetwork = DialogUtil.CheckInternetDialog(context);
            if (noNetwork) {
                return null;
            }
        }

        final RequestCall requestCall = OkHttpUtils.get().url(url).headers(getHttpHeaders()).tag(tag).build();
        final String fullUrl = getFullUrlPath(url, null);
        requestCall.readTimeOut(30000L);
        requestCall.execute(new StringCallback() {
            // Unlike the POST helpers, every event including onBefore and onAfter is forwarded, so
            // the caller runs its own progress UI.
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                callback.onBefore(request, id);
            }

            public void onAfter(int id) {
                super.onAfter(id);
                callback.onAfter(id);
            }

            public void onError(Call call, Exception e, int id) {
                Log.e("\n HTTP " + requestCall.getRequest().method() + " " + fullUrl + " rsp error.");
                callback.onError(call, e, id);
            }

            public void onResponse(String response, int id) {
                Log.e("\n HTTP " + requestCall.getRequest().method() + " " + fullUrl + " rsp: " + response);
                callback.onResponse(response, id);
            }
        });
        return requestCall;
    }

    public static RequestCall postSendFileHttpRequstProgess(final Context context, File file, String fileType, String platform, String sessionid, String url, final StringCallback callback, Object tag, final FragmentManager fragmentManager) {
        PostFormBuilder builder = OkHttpUtils.post();
        // Multipart body with fixed fields a=image and type=app, the given sessionid, and the file
        // under the field name img, with fileType passed as its file name.
        builder.addParams("a", "image").addParams("sessionid", sessionid).addParams("type", "app").addFile("img", fileType, file).url(url).headers(getHttpHeaders()).tag(tag);
        final RequestCall requestCall = builder.build();
        final String fullUrl = getFullUrlPath(url, null);
        requestCall.readTimeOut(30000L);
        requestCall.execute(new StringCallback() {
            KProgressHUD hud;

            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
                if (context != null && fragmentManager != null) {
                    this.hud = KProgressHUD.create(context).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE).show();
                }

            }

            public void onAfter(int id) {
                super.onAfter(id);
                if (this.hud != null && fragmentManager != null) {
                    this.hud.dismiss();
                }

            }

            public void onError(Call call, Exception e, int id) {
                Log.e("\n HTTP " + requestCall.getRequest().method() + " " + fullUrl + " rsp error.");
                callback.onError(call, e, id);
                if (this.hud != null && fragmentManager != null) {
                    this.hud.dismiss();
                }

            }

            public void onResponse(String response, int id) {
                Log.e("\n HTTP " + requestCall.getRequest().method() + " " + fullUrl + " rsp: " + response);
                callback.onResponse(response, id);
            }
        });
        return requestCall;
    }
}
