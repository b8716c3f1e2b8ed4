/*
 * Loads a URL passed in the starting intent into a WebView with JavaScript enabled and a marker
 * appended to the user agent, and shows a loading overlay until page progress reaches 100. The
 * custom WebViewClient reports back through the IWebViewCallBack methods. Of these, only
 * visitError acts: it hides the overlay and shows a load-error toast. The Back key steps through
 * the WebView's history before it closes the activity.
 */
package com.cyrania.app.myset.view.activity;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.cyrania.app.R;
import com.cyrania.app.base.BaseActivity;
import com.cyrania.app.util.ToastUtil;
import com.cyrania.app.util.hybrid.IWebViewCallBack;
import com.cyrania.app.util.hybrid.WebViewClient;

/**
 * 加载积分页的WebView
 */
public class ScoreWebViewActivity extends BaseActivity implements IWebViewCallBack {
    @Bind(R.id.web_view)
    WebView webView;
    @Bind(R.id.loading_layout)
    FrameLayout loadingLayout;
    @Bind(R.id.no_have_internet)
    LinearLayout noHaveInternet;
    @Bind(R.id.title_txt)
    TextView titleTxt;
    private WebViewClient webViewClient;
    @Override
    protected void setmContentView() {
        setContentView(R.layout.web_view);
    }
    @Override
    protected void init() {
        // The caller must put a Bundle under the extra key url that holds a string url; without
        // that Bundle, getString is called on null and init throws.
        String url = getIntent().getBundleExtra("url").getString("url");
        String useragent = webView.getSettings().getUserAgentString();
        webView.getSettings().setUserAgentString(useragent + " acmeapp");
        webView.getSettings().setJavaScriptEnabled(true);
        /** 修改显示加载进度条*/
        WebChromeClient client = new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // This check skips the update once unbind has set the overlay field to null,
                // covering progress that arrives after the views are released.
                if (loadingLayout != null) {
                    // The overlay is shown while progress is below 100 and hidden at 100 or more.
                    if (newProgress < 100) {
                        loadingLayout.setVisibility(View.VISIBLE);
                    } else if (newProgress >= 100) {
                        loadingLayout.setVisibility(View.GONE);
                    }
                }
            }
        };
        webView.setWebChromeClient(client);
        webView.loadUrl(url);
        webViewClient = new WebViewClient(webView);
        webViewClient.chooseWebAction("");
        // Passes this activity as the callback, so visitError and the other IWebViewCallBack
        // methods here are where the client's results arrive.
        webViewClient.setCallBack(this);
        webViewClient.enableLogging();
        webView.setWebViewClient(webViewClient);
    }
    @Override
    public void pageFinished() {
    }
    @Override
    public void visitError() {
        // Same null check as in the progress handler; without a bound overlay, neither the hide
        // nor the toast happens.
        if (loadingLayout != null) {
            loadingLayout.setVisibility(View.GONE);
            ToastUtil.showToast(getString(R.string.load_error));
        }
    }
    //重写(捕捉)返回键事件
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With history, Back goes one page back and repeated Back events are ignored. Without
        // history, Back finishes the activity and other keys go to the default handling.
        if (webView.canGoBack()) {
            if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack() && event.getRepeatCount() == 0) {
                webView.goBack();
                return true;
            }
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        } else {
            return super.onKeyDown(keyCode, event);
        }
        return false;
    }
    @Override
    public void visitSuccess(String request, String response) {
    }
}
