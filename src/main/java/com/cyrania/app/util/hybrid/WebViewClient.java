/*
 * Bridges page JavaScript to native code and reports page events to one IWebViewCallBack. The
 * constructor only registers the bridge object on the given WebView; that WebView must also use
 * this client, or the page callbacks never arrive. Calls from the page come in on the WebView's
 * JavaScript thread, are checked against the chosen actions and are posted to the main thread. The
 * callback is read when each event happens, so it can be set or replaced at any time.
 */
package com.cyrania.app.util.hybrid;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.cyrania.app.util.Log;

import java.util.HashSet;
import java.util.Set;

/**
 * 网页与原生交互的 WebViewClient。
 * <p>
 * 网页通过 window.tsingpu.call(action, params) 调用原生：action 为 chooseWebAction 选定的动作之一时，
 * 在主线程回调 IWebViewCallBack.visitSuccess(action, params)。页面加载完成回调 pageFinished，
 * 主页面加载出错回调 visitError。
 */
public class WebViewClient extends android.webkit.WebViewClient {
    /**
     * 网页里调用原生时用的对象名，与 User-Agent 末尾的标识一致
     */
    private static final String JS_NAME = "tsingpu";

    /**
     * Filled by chooseWebAction and read by JsBridge.call on the JavaScript thread.
     */
    private final Set<String> actions = new HashSet<>();
    /**
     * Bound to the main looper so that calls from the page reach the callback on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private IWebViewCallBack callBack;
    private boolean logging;

    public WebViewClient(WebView webView) {
        webView.addJavascriptInterface(new JsBridge(), JS_NAME);
    }

    /**
     * 选定网页可以调用的动作，可多次调用选定多个；空值不选定任何动作
     */
    public void chooseWebAction(String action) {
        if (!TextUtils.isEmpty(action)) {
            actions.add(action);
        }
    }

    public void setCallBack(IWebViewCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * 打开日志，记录加载的地址和网页的调用
     */
    public void enableLogging() {
        logging = true;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // Only the URL is logged here; no callback fires when a page starts.
        if (logging) {
            Log.i("WebViewClient", "load " + url);
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // Fires for every finished load, including frames and reloads that the WebView reports.
        if (callBack != null) {
            callBack.pageFinished();
        }
    }

    /**
     * 主页面加载出错（新接口的默认实现只把主页面的错误转到这里）
     */
    @SuppressWarnings("deprecation")
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        if (logging) {
            Log.e("WebViewClient", "error " + errorCode + " " + failingUrl);
        }
        if (callBack != null) {
            callBack.visitError();
        }
    }

    private class JsBridge {
        @JavascriptInterface
        public void call(final String action, final String params) {
            if (logging) {
                Log.i("WebViewClient", "call " + action + " " + params);
            }
            // A null or unchosen action is dropped without a callback, after it has been logged.
            if (action == null || !actions.contains(action)) {
                return;
            }
            // action and params are final so the posted runnable can carry them; the callback is
            // checked when the post runs, not when the call arrives.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (callBack != null) {
                        callBack.visitSuccess(action, params);
                    }
                }
            });
        }
    }
}
