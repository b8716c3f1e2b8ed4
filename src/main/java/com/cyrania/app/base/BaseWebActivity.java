/*
 * Configures a WebView for hybrid pages. It enables JavaScript and DOM storage, appends a marker
 * to the user agent, drives an optional progress bar, loads the URL and installs the hybrid client
 * with the chosen action. The client's callbacks are wrapped so a null caller callback is
 * tolerated, and isPageFinish is set after the caller's pageFinished. A no-network view, if set,
 * retries getDataForInternet when tapped once the network is back.
 */
package com.cyrania.app.base;

import android.os.Build;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.cyrania.app.R;
import com.cyrania.app.util.NetUtils;
import com.cyrania.app.util.ToastUtil;
import com.cyrania.app.util.hybrid.IWebViewCallBack;
import com.cyrania.app.util.hybrid.WebViewClient;

/**
 * 带网页内容的页面：initWebView 配置 WebView（与 BaseWebFragment 相同）并加载地址，
 * setNoHaveInternet 指定无网络时显示的视图。
 */
public abstract class BaseWebActivity extends BaseActivity {

    protected WebViewClient webViewClient;
    /**
     * 网页已经加载完成过一次。子类的 pageFinished 回调执行时，第一次加载仍为 false
     */
    protected boolean isPageFinish;
    private View noHaveInternetView;

    /**
     * 加载网页，progress 不为空时显示加载进度
     */
    protected void initWebView(String url, String action, WebView webView, final ProgressBar progress, final IWebViewCallBack webViewCallBack) {
        // With a null WebView nothing happens, and webViewClient keeps its previous value.
        if (webView != null) {
            //允许 https 页面加载 http 内容
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }
            String userAgent = webView.getSettings().getUserAgentString();
            // The marker is appended to the current agent string, so calling initWebView twice on
            // one WebView adds it twice.
            webView.getSettings().setUserAgentString(userAgent + " tsingpu");
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setDomStorageEnabled(true);
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    super.onProgressChanged(view, newProgress);
                    if (progress != null) {
                        progress.setProgress(newProgress);
                        // The bar hides at 100 and shows again below that, for example when a new
                        // page starts loading.
                        progress.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
                    }
                }
            });
            webView.loadUrl(url);
            webViewClient = new WebViewClient(webView);
            // The action is chosen before the callback is set; both are set up before the client
            // is attached to the WebView.
            webViewClient.chooseWebAction(action);
            webViewClient.setCallBack(new IWebViewCallBack() {
                @Override
                public void visitSuccess(String method, String params) {
                    if (webViewCallBack != null) {
                        webViewCallBack.visitSuccess(method, params);
                    }
                }

                @Override
                public void visitError() {
                    if (webViewCallBack != null) {
                        webViewCallBack.visitError();
                    }
                }

                @Override
                public void pageFinished() {
                    if (webViewCallBack != null) {
                        webViewCallBack.pageFinished();
                    }
                    isPageFinish = true;
                }
            });
            webViewClient.enableLogging();
            webView.setWebViewClient(webViewClient);
        }
    }

    protected void initWebView(String url, String action, WebView webView, IWebViewCallBack webViewCallBack) {
        // Same setup without a progress bar.
        initWebView(url, action, webView, null, webViewCallBack);
    }

    /**
     * 重新加载网页（如发表评论后刷新评论列表）
     */
    protected void reloadWebView(String url, WebView webView) {
        if (webView != null) {
            // Reuses the client and settings already on the WebView; nothing is reconfigured.
            webView.loadUrl(url);
        }
    }

    /**
     * 无网络时显示的视图，可为 null（此时只提示）。点击该视图且网络恢复时重新请求数据。
     */
    protected void setNoHaveInternet(View view) {
        noHaveInternetView = view;
        if (noHaveInternetView != null) {
            noHaveInternetView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The view hides and data is requested again only when the check passes;
                    // otherwise it stays visible for another tap.
                    if (NetUtils.isConnectShowToast()) {
                        noHaveInternetView.setVisibility(View.GONE);
                        // Retries getDataForInternet, not the web page itself; each subclass
                        // decides what that reloads.
                        getDataForInternet();
                    }
                }
            });
        }
    }

    protected void showNoInternet() {
        if (noHaveInternetView != null) {
            noHaveInternetView.setVisibility(View.VISIBLE);
        } else {
            // Without a no-network view, the page falls back to a toast.
            ToastUtil.showToast(getString(R.string.internet_not_available));
        }
    }
}
