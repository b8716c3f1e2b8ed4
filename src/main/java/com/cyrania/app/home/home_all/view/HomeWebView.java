/*
 * Shows a web page inside an activity, with a loading overlay driven by page progress and back-key
 * navigation through the page history. init reads the base address from the "url" bundle extra and
 * appends "/webview". It then adds a token to the user agent, enables JavaScript, starts the load
 * and attaches a WebViewClient. That client is given this activity as its IWebViewCallBack, so it
 * can call the visitSuccess, visitError and pageFinished methods below.
 */
package com.cyrania.app.home.home_all.view;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.cyrania.app.R;
import com.cyrania.app.base.BaseActivity;
import com.cyrania.app.util.ToastUtil;
import com.cyrania.app.util.hybrid.IWebViewCallBack;
import com.cyrania.app.util.hybrid.WebViewClient;

/**
 * 加载我们提供的一部分web页面
 */
public class HomeWebView extends BaseActivity implements IWebViewCallBack {
    @Bind(R.id.web_view)
    WebView webView;
    @Bind(R.id.loading_layout)
    FrameLayout loadingLayout;
    @Bind(R.id.no_have_internet)
    LinearLayout noHaveInternet;

    private WebViewClient webViewClient;

    @Override
    protected void setmContentView() {
        setContentView(R.layout.web_view);
    }

    @Override
    protected void init() {
        Bundle b = this.getIntent().getBundleExtra("url");
        String url = b.getString("url");
        // The suffix is always appended, so the bundle value must be the base path without
        // "/webview" on it.
        url += "/webview";

        String ua = webView.getSettings().getUserAgentString();
        // Keeps the default agent string and adds one space-separated token after it, so the
        // server sees both.
        webView.getSettings().setUserAgentString(ua + " " + "tsingpu");
        webView.getSettings().setJavaScriptEnabled(true);

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (loadingLayout != null) {
                    // The overlay is shown while progress is below 100 and hidden at 100.
                    if (newProgress < 100) {
                        loadingLayout.setVisibility(View.VISIBLE);
                    } else if (newProgress >= 100) {
                        loadingLayout.setVisibility(View.GONE);
                    }
                }
            }
        });
        webView.loadUrl(url);

        webViewClient = new WebViewClient(webView);
        webViewClient.chooseWebAction("");
        // Registers this activity as the IWebViewCallBack that the client reports to.
        webViewClient.setCallBack(this);
        webViewClient.enableLogging();
        webView.setWebViewClient(webViewClient);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With history, an unrepeated back press steps back and consumes the event. With no
        // history, back finishes the activity but still returns false. Every other key, and a held
        // back key, returns false without reaching super.
        boolean b = false;
        if (webView.canGoBack()) {
            if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack() && (event.getRepeatCount()==0)){
                webView.goBack();
                return true;
            }
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        return b;
    }

    @Override
    public void visitSuccess(String url, String html) {}

    @Override
    public void visitError() {
        // This check skips both the overlay change and the toast once unbind has cleared the
        // field.
        if (loadingLayout != null) {
            loadingLayout.setVisibility(View.GONE);
            ToastUtil.showToast(getString(R.string.load_error));
        }
    }

    @Override
    public void pageFinished() {

    }
}
