/*
 * Shows a single web page full screen, with a loading overlay driven by the page's progress. init
 * reads the URL from the intent, adjusts the web view settings, attaches a progress listener and
 * starts the load. It then installs the hybrid WebViewClient, which reports back through the
 * IWebViewCallBack methods. The back key walks the page history before it closes the screen.
 */
package com.cyrania.app.myset.view.activity;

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

public class FullWebViewActivity extends BaseActivity implements IWebViewCallBack {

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
        // Expects a Bundle extra named "url" that holds the address as a String under the key
        // "url". Without that extra, getBundleExtra returns null and this line throws.
        String url = getIntent().getBundleExtra("url").getString("url");
        String userAgentString = webView.getSettings().getUserAgentString();
        // Keeps the device's default agent string and appends a marker token that served pages can
        // match on.
        webView.getSettings().setUserAgentString(userAgentString + " tsingpu");
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Progress callbacks can arrive after unbind has set this field to null.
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
        webViewClient.setCallBack(this);
        webViewClient.enableLogging();
        webView.setWebViewClient(webViewClient);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only a first, non-repeated back press steps back through history. With no history left,
        // the back key finishes the activity.
        if (webView.canGoBack()) {
            if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()
                    && event.getRepeatCount() == 0) {
                webView.goBack();
                return true;
            }
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        // Any other key, or a repeated back press while history remains, returns false and goes to
        // default handling.
        return false;
    }

    @Override
    public void visitSuccess(String url, String reqParams) {

    }

    @Override
    public void visitError() {
        // Hides the overlay so it does not stay over the failed page, then reports the error. Both
        // steps are skipped once the views are unbound.
        if(loadingLayout!=null) {
            loadingLayout.setVisibility(View.GONE);
            ToastUtil.showToast(getString(R.string.load_error));
        }
    }

    @Override
    public void pageFinished() {

    }
}
