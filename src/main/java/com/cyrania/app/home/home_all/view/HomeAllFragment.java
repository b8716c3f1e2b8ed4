/*
 * Shows the home page as a web page and turns the page's action messages into native screens. init
 * checks the page address on a background thread and hands the outcome to mHandler, which either
 * loads the page through the inherited initWebView or shows the no-network image. A connectivity
 * receiver registered between onResume and onPause shows that image on loss and reloads later.
 * Tapping the image retries after two seconds, and pull-to-refresh reruns init. visitSuccess
 * starts the activity that matches each action, usually with an id taken from the URL's last path
 * segment.
 */
package com.cyrania.app.home.home_all.view;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyrania.app.R;
import com.cyrania.app.author.view.AuthorActivity;
import com.cyrania.app.base.BaseWebFragment;
import com.cyrania.app.broadcast.InternetBroadcast;
import com.cyrania.app.home.home_article.view.activity.ArticleDetailsActivity;
import com.cyrania.app.home.home_works.view.activity.WorkActivity;
import com.cyrania.app.hotel_package.clazz.view.activity.ClazzDetailsActivity;
import com.cyrania.app.hotel_package.hotel.view.activity.HotelActivity;
import com.cyrania.app.hotel_package.product_package.view.activity.PackageActivity;
import com.cyrania.app.shop.shop_type.view.activity.ShopDetailsActivity;
import com.cyrania.app.util.HttpUtil;
import com.cyrania.app.util.IntentUtils;
import com.cyrania.app.util.NetUtils;
import com.cyrania.app.util.ToastUtil;
import com.cyrania.app.util.hybrid.IWebViewCallBack;
import com.cyrania.app.view.AutoSwipeRefreshLayout;

import java.net.HttpURLConnection;

import org.json.JSONObject;

/**
 * 首页整体
 */
public class HomeAllFragment extends BaseWebFragment
        implements IWebViewCallBack, InternetBroadcast.InternetListener, SwipeRefreshLayout.OnRefreshListener {
    @Bind(R.id.web_view)
    WebView webView;
    @Bind(R.id.loading_layout)
    FrameLayout loadingLayout;
    @Bind(R.id.no_have_internet_img)
    ImageView noHaveInternetImg;

    /**
     * A new receiver is registered in each onResume and unregistered in the following onPause.
     */
    private InternetBroadcast broadcast;
    /**
     * Set only when isOpen shows the no-network image; isClose reloads only while it is true, and
     * a tap on the image clears it.
     */
    private boolean disconnectNetwork = false;
    /**
     * Page address, set by init and read again by mHandler when it loads the page.
     */
    private String url;
    @Bind(R.id.swipe)
    AutoSwipeRefreshLayout swipe;

    @Override
    protected View getFragmentView(LayoutInflater inflater, @Nullable ViewGroup container,
                                   @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.home_all_fragment, container, false);
    }

    @Override
    protected void init() {
        url = "https://test.www.homeapp.example/m/webview";
        // The status check is a network call, so it runs off the main thread; only mHandler
        // touches the views.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Any status other than HTTP_OK (200) leads to message 2 and the no-network image.
                if (HttpUtil.getRequestCode(url) == HttpURLConnection.HTTP_OK) {
                    // Message 1 carries the action name "main_action" in obj, which mHandler
                    // passes on to initWebView.
                    Message msg = mHandler.obtainMessage();
                    msg.obj = "main_action";
                    msg.what = 1;
                    mHandler.sendMessage(msg);
                } else {
                    mHandler.sendEmptyMessage(2);
                }
            }
        }).start();

    }

    /**
     * Bound to the looper of the thread that constructs the fragment, so handleMessage runs there
     * and not on the checking thread. The null checks cover a result that arrives after
     * onDestroyView has unbound the views.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    String action = (String) msg.obj;
                    if (webView != null) {
                        initWebView(url, action, webView, loadingLayout, HomeAllFragment.this);
                    }
                    break;
                case 2:
                    if (noHaveInternetImg != null) {
                        noHaveInternetImg.setVisibility(View.VISIBLE);
                    }
                    break;
                default:

                    break;
            }
            return false;
        }
    });

    @Override
    public void onResume() {
        super.onResume();
        // webView is used without a null check, so this relies on the views still being bound.
        webView.onResume();
        //注册网络监听广播
        broadcast = new InternetBroadcast(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        getActivity().registerReceiver(broadcast, intentFilter);
    }

    @Override
    public void onPause() {
        super.onPause();
        webView.onPause();
        //注销网络监听广播
        if (broadcast != null) {
            // Unregistering here pairs with the fresh registration in the next onResume, so the
            // receiver does not outlive the visible fragment.
            getActivity().unregisterReceiver(broadcast);
        }
    }

    @Override
    protected void setListener() {
        //是下拉刷新
        swipe.setOnRefreshListener(this);
        noHaveInternetImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the flag stops a later isClose from starting a second reload on top of
                // this retry.
                disconnectNetwork = false;
                loadingLayout.setVisibility(View.VISIBLE);
                noHaveInternetImg.setVisibility(View.GONE);
                // init runs on the main looper after 2000 ms, and the loading layout stays visible
                // in the meantime.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        init();
                    }
                }, 2000);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The WebView is detached from its parent before destroy. The unbind that follows nulls
        // the bound fields, which is why the handler and callbacks check them.
        if (webView != null) {
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
        }
        ButterKnife.unbind(this);
    }


    /**
     * Expects JSON with "action" and "action_url"; the URL is decoded as UTF-8 by
     * NetUtils.decoderURL and every "/webview" in it is removed. For most actions the id is the
     * text after the last '/', so ".../m/webview/hotel/8" becomes ".../m/hotel/8" with id "8".
     * Hotel starts its activity with a plain Intent and the others go through IntentUtils.
     * "advert" and unknown actions do nothing, and any exception, such as a missing key, is caught
     * and ignored.
     */
    @Override
    public void visitSuccess(String name, String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            String actionUrl = NetUtils.decoderURL(json, "action_url", "UTF-8");
            String action = jsonObject.getString("action");
            //更改一下url值
            actionUrl = actionUrl.replace("/webview", "");
            Bundle bundle = new Bundle();
            if (action.equals("article")) {
                bundle.putString("AricleUrl", actionUrl);
                IntentUtils.startActivity(mContext, ArticleDetailsActivity.class, "AricleUrl", bundle);
            } else if (action.equals("course")) {
                // Id is the text after the last '/', so ".../course/17" gives "17".
                String courseId = actionUrl.substring(actionUrl.lastIndexOf("/") + 1, actionUrl.length());
                bundle.putString("clazzDetialsId", courseId);
                bundle.putString("clazzDetialsUrl", actionUrl);
                IntentUtils.startActivity(mContext, ClazzDetailsActivity.class, "clazzDetialsId", bundle);
            } else if (action.equals("teacher")) {
                String teacherId = actionUrl.substring(actionUrl.lastIndexOf("/") + 1, actionUrl.length());
                bundle.putString("author_id", teacherId);
                IntentUtils.startActivity(mContext, AuthorActivity.class, "author_id", bundle);
            } else if (action.equals("package")) {
                String packageId = actionUrl.substring(actionUrl.lastIndexOf("/") + 1, actionUrl.length());
                bundle.putString("package_id", packageId);
                bundle.putSerializable("package_url", actionUrl);
                IntentUtils.startActivity(mContext, PackageActivity.class, "package_id", bundle);
            } else if (action.equals("hotel")) {
                String hotelId = actionUrl.substring(actionUrl.lastIndexOf("/") + 1, actionUrl.length());
                Intent intent = new Intent(getActivity(), HotelActivity.class);
                intent.putExtra("hotelId", hotelId);
                intent.putExtra("hotelUrl", actionUrl);
                getActivity().startActivity(intent);
            } else if (action.equals("work")) {
                String workId = actionUrl.substring(actionUrl.lastIndexOf("/") + 1, actionUrl.length());
                bundle.putString("work_id", workId);
                bundle.putString("work_url", actionUrl);
                IntentUtils.startActivity(mContext, WorkActivity.class, "work_activity", bundle);
            } else if (action.equals("focus")) {
                // Focus opens the decoded URL in HomeWebView instead of a native detail screen.
                bundle.putString("url", actionUrl);
                IntentUtils.startActivity(mContext, HomeWebView.class, "url", bundle);
            } else if (action.equals("mall")) {
                String productId = actionUrl.substring(actionUrl.lastIndexOf("/") + 1, actionUrl.length());
                bundle.putString("shopEntityId", productId);
                bundle.putString("shopEntityUrl", actionUrl);
                IntentUtils.startActivity(mContext, ShopDetailsActivity.class, "store_activity", bundle);
            } else if (action.equals("advert")) {
            }
        } catch (Exception e) {

        }
    }

    /**
     * Hides the loading layout and shows the load-error toast only while the views are still
     * bound.
     */
    @Override
    public void visitError() {
        if (loadingLayout != null) {
            loadingLayout.setVisibility(View.GONE);
            ToastUtil.showToast(getString(R.string.load_error));
        }
    }

    @Override
    public void pageFinished() {

    }

    /**
     * Listener callback from the InternetBroadcast registered in onResume. Here it is treated as
     * losing the connection: the no-network image is shown and disconnectNetwork is set.
     */
    @Override
    public void isOpen() {
        if (noHaveInternetImg != null) {
            noHaveInternetImg.setVisibility(View.VISIBLE);
            disconnectNetwork = true;
        }
    }

    /**
     * Reloads only after isOpen has marked a disconnect; disconnectNetwork is not cleared here, so
     * each later call reloads again until a tap on the image clears it.
     */
    @Override
    public void isClose() {
        if (noHaveInternetImg != null && disconnectNetwork) {
            noHaveInternetImg.setVisibility(View.GONE);
            init();
        }
    }

    /**
     * isRefresh is inherited. It is set before init and flipped back at the end, so it guards only
     * this one call. init only starts the background check, so the spinner stops before the page
     * has reloaded.
     */
    @Override
    public void onRefresh() {
        if (!isRefresh) {
            isRefresh = !isRefresh;
            init();
            //刷新完成
            swipe.setRefreshing(false);
            isRefresh = (isRefresh) ? false : true;
        }
    }
}
