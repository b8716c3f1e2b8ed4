// Stand-in for the okhttputils library (com.zhy.http.okhttp) over okhttp3: own code written from
// the app's callers.
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.builder.PostStringBuilder;
import com.zhy.http.okhttp.callback.Callback;
import com.zhy.http.okhttp.request.RequestCall;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Response;

/**
 * Entry point: builders for GET, form POST and string POST requests, and the shared OkHttpClient
 * they run on. The app hands in its own client with {@link #initClient(OkHttpClient)}; every
 * request then goes through that client (and its interceptors). Callbacks run on the main thread.
 */
public class OkHttpUtils {

    private static volatile OkHttpUtils sInstance;

    private volatile OkHttpClient okHttpClient;
    private final Handler mainHandler;

    private OkHttpUtils(OkHttpClient client) {
        this.okHttpClient = client != null ? client : new OkHttpClient();
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Installs the client every later request runs on. A null client keeps the one in use (or
     * creates a plain one the first time).
     */
    public static OkHttpUtils initClient(OkHttpClient okHttpClient) {
        synchronized (OkHttpUtils.class) {
            if (sInstance == null) {
                sInstance = new OkHttpUtils(okHttpClient);
            } else if (okHttpClient != null) {
                sInstance.okHttpClient = okHttpClient;
            }
            return sInstance;
        }
    }

    public static OkHttpUtils getInstance() {
        OkHttpUtils instance = sInstance;
        return instance != null ? instance : initClient(null);
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }

    public static PostStringBuilder postString() {
        return new PostStringBuilder();
    }

    /**
     * Runs the call in the background. The body is parsed by the callback off the main thread;
     * onResponse or onError, then onAfter, run on the main thread.
     */
    public void execute(final RequestCall requestCall, Callback callback) {
        final Callback finalCallback = callback != null ? callback : Callback.NONE;
        final int id = requestCall.getId();
        requestCall.getCall().enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                sendFailure(call, e, finalCallback, id);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try {
                    if (call.isCanceled()) {
                        sendFailure(call, new IOException("Canceled!"), finalCallback, id);
                        return;
                    }
                    if (!finalCallback.validateResponse(response, id)) {
                        sendFailure(call, new IOException("request failed, response code is: "
                                + response.code()), finalCallback, id);
                        return;
                    }
                    Object result = finalCallback.parseNetworkResponse(response, id);
                    sendSuccess(result, finalCallback, id);
                } catch (Exception e) {
                    sendFailure(call, e, finalCallback, id);
                } finally {
                    if (response.body() != null) {
                        response.body().close();
                    }
                }
            }
        });
    }

    private void sendFailure(final Call call, final Exception e, final Callback callback,
            final int id) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(call, e, id);
                callback.onAfter(id);
            }
        });
    }

    @SuppressWarnings("unchecked")
    private void sendSuccess(final Object result, final Callback callback, final int id) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onResponse(result, id);
                callback.onAfter(id);
            }
        });
    }
}
