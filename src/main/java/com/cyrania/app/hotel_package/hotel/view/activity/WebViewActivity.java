/*
 * Shows a web page with a title. init reads the title and url from the "url" bundle and passes the
 * url, empty post data, the WebView, the progress bar and itself as callback to
 * BaseWebActivity.initWebView. The back key walks back through the page history, then closes the
 * screen once there is none.
 */
package com.cyrania.app.hotel_package.hotel.view.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;

import com.cyrania.app.R;
import com.cyrania.app.base.BaseApplication;
import com.cyrania.app.base.BaseWebActivity;
import com.cyrania.app.util.hybrid.IWebViewCallBack;

@SuppressLint("SetJavaScriptEnabled")
public class WebViewActivity extends BaseWebActivity implements IWebViewCallBack {

    @Bind(R.id.web_view)
    WebView webView;
    @Bind(R.id.title_txt)
    TextView titleTxt;
    @Bind(R.id.load_progress)
    ProgressBar loadProgress;

    @Override
    protected void setmContentView() {
        setContentView(R.layout.web_view);
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void setAdapter() {
    }

    @Override
    protected void init() {
        // The launching intent must carry this bundle, since its values are read without a check.
        Bundle bundle = this.getIntent().getBundleExtra("url");
        String title = bundle.getString("webViewTitle");
        titleTxt.setText(title);
        String url = bundle.getString("url");
        // An empty post body is passed to initWebView.
        String postData = "";
        initWebView(url, postData, webView, loadProgress, this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With history, only a first back press, with repeat count 0, goes back and is consumed;
        // held repeats return false. Without history, back finishes the screen and still returns
        // false.
        if (webView.canGoBack()) {
            if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
                if (event.getRepeatCount() == 0) {
                    webView.goBack();
                    return true;
                }
            }
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.finish();
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Called after the base teardown so BaseApplication's activity record drops this screen.
        BaseApplication.removeOneActivity();

    }

    /**
     * The three IWebViewCallBack hooks below are empty; page events change nothing here.
     */
    @Override
    public void visitSuccess(String url, String title) {
    }

    @Override
    public void visitError() {
    }

    @Override
    public void pageFinished() {
    }
}
