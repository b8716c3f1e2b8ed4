/*
 * Configures a WebView for hybrid pages. It allows mixed content on newer devices, marks the user
 * agent, and enables JavaScript and DOM storage. It toggles a loading layout from page progress,
 * loads the URL, and then attaches the app's WebViewClient with an action and a callback.
 */
package com.cyrania.app.base;

import android.os.Build;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.cyrania.app.util.hybrid.IWebViewCallBack;
import com.cyrania.app.util.hybrid.WebViewClient;

public abstract class BaseWebFragment extends BaseParentFragment {

    protected WebViewClient webViewClient;
    protected void initWebView(String url, String action, WebView webView, final FrameLayout layout, IWebViewCallBack webViewCallBack) {
        // A null WebView skips all setup, including loading the URL.
        if (webView != null) {
            //允许 https 页面加载 http 内容
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }
            String userAgent = webView.getSettings().getUserAgentString();
            // Appends a fixed marker to the existing user agent rather than replacing it.
            webView.getSettings().setUserAgentString(userAgent + " tsingpu");
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setDomStorageEnabled(true);
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    super.onProgressChanged(view, newProgress);
                    if (layout != null) {
                        // The layout is shown while progress is below 100 and hidden once the
                        // load completes.
                        if (newProgress < 100) {
                            layout.setVisibility(View.VISIBLE);
                        } else if (newProgress >= 100) {
                            layout.setVisibility(View.GONE);
                        }
                    }
                }
            });
            webView.loadUrl(url);
            // The custom client is created and installed after loadUrl has already started the
            // load.
            webViewClient = new WebViewClient(webView);
            webViewClient.chooseWebAction(action);
            webViewClient.setCallBack(webViewCallBack);
            webViewClient.enableLogging();
            webView.setWebViewClient(webViewClient);
        }
    }

    /**
     * Retrying after a page error re-runs the fragment's init.
     */
    public void onClickErrorWeb() {
        init();
    }
}
