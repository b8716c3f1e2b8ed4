/*
 * Shows the installed app's version name and offers three actions: checking the server for a newer
 * build, opening the usage-terms web page, and replaying the welcome pages. One shared click
 * listener dispatches on the tapped view's id. The version check posts with no parameters and
 * takes the first "android" entry in the reply's "data" array. It passes that entry's version and
 * download URL to updateVersion, which compares it with the installed app and may offer a download
 * dialog. The download service intent is kept in a field so onDestroy can stop that service.
 */
package com.cyrania.app.myset.view.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.cyrania.app.R;
import com.cyrania.app.base.BaseActivity;
import com.cyrania.app.base.service.DownUpdateApk;
import com.cyrania.app.f.TUrl;
import com.cyrania.app.hotel_package.hotel.view.activity.WebViewActivity;
import com.cyrania.app.main.banner.BannerActivity;
import com.cyrania.app.util.CheckVersion;
import com.cyrania.app.util.DialogUtil;
import com.cyrania.app.util.HttpUtil;
import com.cyrania.app.util.IntentUtils;
import com.cyrania.app.util.NetUtils;
import com.cyrania.app.util.ToastUtil;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 关于我们
 *
 */
public class MySetCheckVersion extends BaseActivity {
    @Bind(R.id.logo)
    RelativeLayout logo;
    @Bind(R.id.version_txt)
    TextView versionTxt;
    @Bind(R.id.version_code)
    TextView versionCode;
    @Bind(R.id.check_update)
    LinearLayout checkUpdate;//检测版本

    @Bind(R.id.contributor)
    LinearLayout contributor;
    @Bind(R.id.welcome_page)
    LinearLayout welcomePage;


    /**
     * Set only when the update dialog is offered. onDestroy stops the service through it and then
     * clears it, so null means there is nothing to stop.
     */
    private Intent serviceIntent;
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.check_update://检测版本
                    try {
                        HttpUtil.postHttpRequstProgess(mContext, "加载中...", TUrl.API_VERSION, new HashMap<String, String>(), new StringCallback() {
                            @Override
                            public void onResponse(String s, int i) {
                                try {
                                    // A blank reply is taken to mean there is nothing newer.
                                    if (s.trim().equals("")) {
                                        ToastUtil.showToast(getString(R.string.latest_version));
                                    } else {

                                        boolean flag = false;
                                        JSONObject jsonObject = new JSONObject(s);
                                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                                        // Only the first entry whose platform is "android" is
                                        // used; the loop breaks after updateVersion, so later
                                        // entries are never read. Every entry read before it still
                                        // needs platform, version and url strings, or getString
                                        // throws.
                                        for (int a = 0; a < jsonArray.length(); a++) {
                                            JSONObject obj = (JSONObject) jsonArray.get(a);
                                            String platform = obj.getString("platform");
                                            String version = obj.getString("version");
                                            String version_url = obj.getString("url");
                                            if ("android".equals(platform)) {
                                                flag = true;
                                                Map<String, String> maps = new HashMap<String, String>();
                                                maps.put("version", version);
                                                maps.put("version_url", version_url);
                                                updateVersion(maps);
                                                break;
                                            }
                                        }
                                        // an empty list shows nothing
                                        if (flag == false && jsonArray.length() > 0)
                                            ToastUtil.showToast(getString(R.string.latest_version));
                                    }
                                } catch (Exception e) {
                                    // Malformed JSON, a missing "data" array and a missing field
                                    // in any entry read all end here and are reported as already
                                    // up to date.
                                    ToastUtil.showToast(getString(R.string.latest_version));
                                }
                            }

                            @Override
                            public void onError(Call call, Exception e, int i) {
                                ToastUtil.showToast("检查更新失败");
                            }
                        }, this, getSupportFragmentManager());
                    } catch (Exception e) {
                    }
                    break;
                case R.id.contributor://使用条款

                    Bundle bundle1 = new Bundle();
                    // The terms page URL and a title string go into the bundle, and
                    // WebViewActivity is started through IntentUtils with the "url" key.
                    bundle1.putString("url", "https://www.app.example/m/reg/agreement/webview?type=reg");
                    bundle1.putString("webViewTitle", getString(R.string.tsingpu_user_register));//设置标题
                    IntentUtils.startActivity(mContext, WebViewActivity.class, "url", bundle1);

                    break;
                case R.id.welcome_page:
                    Intent intent3 = new Intent(mContext, BannerActivity.class);
                    // BannerActivity receives a "we_page" extra of "1"; what it does with it is
                    // decided by that activity.
                    intent3.putExtra("we_page", "1");
                    startActivity(intent3);
                    break;
            }
        }
    };


    @Override
    protected void setmContentView() {
        setContentView(R.layout.my_set_we);
    }

    @Override
    protected void setAdapter() {
    }

    @Override
    protected void init() {
        try {
            // Flags of 0 request only basic package info, which is enough for versionName; if the
            // lookup throws, the label keeps its layout text.
            PackageInfo info = getPackageManager().getPackageInfo(this.getPackageName(), 0);
            versionCode.setText("" + info.versionName);
        } catch (Exception e) {
        }
    }

    @Override
    protected void setListener() {
        checkUpdate.setOnClickListener(onClickListener);

        contributor.setOnClickListener(onClickListener);
        welcomePage.setOnClickListener(onClickListener);
    }

    /**
     * 更新服务
     *
     * @param resultMaps
     */
    public void updateVersion(Map<String, String> resultMaps) {
        // Any exception in the lookup, comparison or dialog calls ends the method with no message
        // shown.
        try {
            String version = resultMaps.get("version");
            String version_url = resultMaps.get("version_url");
            int currentVersionNo = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;//当前应用版本号
            // CheckVersion.checkVersion decides from the server's version string whether an update
            // applies; false shows the latest-version toast. When an update applies, the download
            // dialog is offered if NetUtils reports a connection or Wi-Fi, and a network error
            // dialog is shown otherwise.
            if (CheckVersion.checkVersion(mContext, version)) {
                if (NetUtils.isConnected() || NetUtils.isWifi()) {
                    // The intent is built and stored before the dialog gets it, so onDestroy can
                    // stop the DownUpdateApk service it refers to. DialogUtil also receives the
                    // download URL.
                    serviceIntent = new Intent(mContext, DownUpdateApk.class);
                    DialogUtil.showNoticeDialog(version_url, serviceIntent, MySetCheckVersion.this);
                } else {
                    DialogUtil.showInternetErrorDialog(MySetCheckVersion.this);
                }
            } else {
                ToastUtil.showToast(getString(R.string.latest_version));

            }
        } catch (Exception e) {

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The service is stopped only when this screen created an intent for it. Clearing the
        // field afterwards stops a later call from stopping it again.
        if (serviceIntent != null) {
            stopService(serviceIntent);
            serviceIntent = null;
        }
    }

}
