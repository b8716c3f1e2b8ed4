/*
 * Shows a member-level privilege page in a WebView, with one page for each of tab positions 0 to
 * 4. init reads the user's level entity from the intent and sets up the WebView: it adds a
 * user-agent marker, enables JavaScript and default caching, shows a progress overlay and installs
 * a hybrid client that reports errors back through visitError. Each onResume selects the tab that
 * matches the user's vip_type and calls onTabSelected itself. onTabSelected builds the page URL
 * from a fixed base plus a suffix for the tab position and loads it. The back key steps through
 * WebView history before it closes the screen.
 */
package com.cyrania.app.myset.view.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import butterknife.Bind;

import com.cyrania.app.R;
import com.cyrania.app.base.BaseActivity;
import com.cyrania.app.entity.LoginEntity;
import com.cyrania.app.f.TUrl;
import com.cyrania.app.util.IntentUtils;
import com.cyrania.app.util.ToastUtil;
import com.cyrania.app.util.hybrid.IWebViewCallBack;
import com.cyrania.app.util.hybrid.WebViewClient;

/**
 * @description:会员等级特权
 */
public class UserLevelsPrivilegeActivity extends BaseActivity implements IWebViewCallBack, TabLayout.OnTabSelectedListener {
    @Bind(R.id.tab_layout)
    TabLayout tab_layout;
    @Bind(R.id.web_view)
    WebView webView;
    @Bind(R.id.loading_layout)
    FrameLayout loadingLayout;
    /**
     * Set in init from the intent and read in onResume, so it must be filled before the first
     * resume.
     */
    private LoginEntity.IdentityEntity mUserLevel;
    private com.cyrania.app.util.hybrid.WebViewClient webViewClient;

    @Override
    protected void setmContentView() {
        setContentView(R.layout.activity_user_levels_privilege);
    }

    @Override
    protected void init() {
        // The intent must carry a bundle extra "user_level" that holds the entity under the same
        // key. If the bundle is absent it is null, and the next line throws.
        Bundle bundle = getIntent().getBundleExtra("user_level");
        mUserLevel = (LoginEntity.IdentityEntity) bundle.getSerializable("user_level");
        String userAgent = webView.getSettings().getUserAgentString();
        // Keeps the system user agent and appends a marker token to it rather than replacing it.
        webView.getSettings().setUserAgentString(userAgent + " tsingpu");
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The bound field is nulled by unbind, so the overlay is touched only while the
                // views are still bound.
                if (loadingLayout != null) {
                    // The overlay is shown while progress is below 100 and is hidden at 100 or
                    // above.
                    if (newProgress < 100) {
                        loadingLayout.setVisibility(View.VISIBLE);
                    } else if (newProgress >= 100) {
                        loadingLayout.setVisibility(View.GONE);
                    }
                }
            }
        });
        webViewClient = new com.cyrania.app.util.hybrid.WebViewClient(webView);
        webViewClient.chooseWebAction("");
        // Routes the client's visitSuccess, pageFinished and visitError callbacks to this
        // activity; only visitError does any work here.
        webViewClient.setCallBack(this);
        webViewClient.enableLogging();
        webView.setWebViewClient(webViewClient);
        tab_layout.addOnTabSelectedListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        String identityId = mUserLevel.getVip_type();
        //默认当前用户选中等级
        int position = 0;
        // Maps vip_type to a tab position: "15" gives 1, "16" gives 2, "17" gives 3 and "18" gives
        // 4. "14" and any unknown value stay at 0. A null vip_type would make the string switch
        // throw.
        switch (identityId) {
            case "14":
                break;
            case "15":
                position = 1;
                break;
            case "16":
                position = 2;
                break;
            case "17":
                position = 3;
                break;
            case "18":
                position = 4;
                break;
            default:
                break;
        }
        // getTabAt returns null for a position the layout lacks, so the layout needs at least five
        // tabs for "18" to work.
        tab_layout.getTabAt(position).select();
        // Called directly because selecting a tab that is already selected goes to
        // onTabReselected, which is empty. Without this call the page would not load on resume.
        onTabSelected(tab_layout.getTabAt(position));
    }

    //开启界面跳转activity时重写按返回键的方法
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With WebView history, only a first back press is consumed and steps back a page. Without
        // history, the back key closes the screen.
        if (webView.canGoBack()) {
            if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()
                    && event.getRepeatCount() == 0) {
                webView.goBack();// 返回前一个页面
                return true;
            }
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
        }
        // Every path except the history step returns false, so the key event is not reported as
        // consumed.
        return false;
    }

    @Override
    public void visitSuccess(String url, String html) {

    }

    @Override
    public void pageFinished() {

    }

    @Override
    public void visitError() {
        // On a load error the overlay is hidden and a load-error toast is shown, but only while
        // the views are still bound.
        if (loadingLayout != null) {
            loadingLayout.setVisibility(View.GONE);
            ToastUtil.showToast(getString(R.string.load_error));
        }
    }

    /**
     * Opens the rules page in FullWebViewActivity, passing the rules URL under the key "url".
     * Clicks on any other id do nothing.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_user_levels_rules:
                Bundle bundle = new Bundle();
                bundle.putSerializable("url", TUrl.WEB_URL_USER_LEVELS_RULES);
                IntentUtils.startActivity(mContext, FullWebViewActivity.class, "url", bundle);
                break;
            default:
                break;
        }

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        //用户等级特权选择监听
        String levelUrl = "";
        // Picks the page suffix for the tab position. For example, position 3 loads the base URL
        // plus "Members_courtesy_xuanq". Any other position leaves the suffix empty, so the base
        // URL alone is loaded.
        switch (tab.getPosition()) {
            case 0:
                levelUrl = "Members_courtesy_fq";
                break;
            case 1:
                levelUrl = "Members_courtesy_tq";
                break;
            case 2:
                levelUrl = "Members_courtesy_xq";
                break;
            case 3:
                levelUrl = "Members_courtesy_xuanq";
                break;
            case 4:
                levelUrl = "Members_courtesy_qc";
                break;
            default:
                break;
        }
        String mLoadUrl = TUrl.WEB_URL_USER_LEVELS_PRIVILILEGE + levelUrl;
        webView.loadUrl(mLoadUrl);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
