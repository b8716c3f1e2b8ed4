/*
 * Runs the four-tab main screen: it binds the tab bar and content frame, builds the tabs, and
 * shows one fragment at a time in the frame through FragmentUtil, creating the home fragment at
 * start and each other one when its tab is first selected. At start-up init restores the stored
 * login, asks for storage and location permissions, and sends uuid, API-version and session-check
 * requests through MainPresenter, which is given this activity as its IMainActivity view; the
 * callbacks below act on results. Tagged RxBus events from elsewhere select tabs, refresh the
 * user, show the coupon pop-up, clear the login or start the APK install. The bus is registered in
 * onCreate and unregistered in onDestroy, and a connectivity receiver lives from onResume to
 * onPause.
 */
package com.cyrania.app.main.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.transition.Fade;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.hwangjr.rxbus.Bus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.cyrania.app.R;
import com.cyrania.app.base.BaseApplication;
import com.cyrania.app.base.service.DownUpdateApk;
import com.cyrania.app.broadcast.InternetBroadcast;
import com.cyrania.app.broadcast.Logger;
import com.cyrania.app.entity.CouponWindowEntity;
import com.cyrania.app.entity.LoginEntity;
import com.cyrania.app.f.TUrl;
import com.cyrania.app.find.view.fragment.FindFragment;
import com.cyrania.app.home.home_article.view.activity.ArticleDetailsActivity;
import com.cyrania.app.home.home_hundred.view.TeacherActivity;
import com.cyrania.app.home.home_v1.view.fragment.HomeFragment;
import com.cyrania.app.hotel_package.clazz.view.activity.ClazzDetailsActivity;
import com.cyrania.app.hotel_package.hotel.view.activity.HotelDetailsActivity;
import com.cyrania.app.hotel_package.hotel.view.activity.WebViewActivity;
import com.cyrania.app.hotel_package.hotel.view.activity.WineShopActivity;
import com.cyrania.app.hotel_package.product_package.view.activity.PackageActivity;
import com.cyrania.app.listener.WhetherListener;
import com.cyrania.app.main.model.IMainActivity;
import com.cyrania.app.main.presenter.MainPresenter;
import com.cyrania.app.myset.view.activity.CouponActivity;
import com.cyrania.app.myset.view.activity.MemberCenterActivity;
import com.cyrania.app.myset.view.activity.MemberTypeActivity;
import com.cyrania.app.myset.view.fragment.MineFragment;
import com.cyrania.app.myset.view.widget.ReceiveCouponDialog;
import com.cyrania.app.shop.goods.view.fragment.GoodFragment;
import com.cyrania.app.shop.shop_find.view.HolidayActivity;
import com.cyrania.app.shop.shop_type.view.activity.ShopDetailsActivity;
import com.cyrania.app.util.CheckVersion;
import com.cyrania.app.util.DialogUtil;
import com.cyrania.app.util.FileUtil;
import com.cyrania.app.util.FragmentUtil;
import com.cyrania.app.util.IntentUtils;
import com.cyrania.app.util.NetUtils;
import com.cyrania.app.util.PermissionUtils;
import com.cyrania.app.util.RxBus;
import com.cyrania.app.util.SharedUtil;
import com.cyrania.app.util.StatusBarCompat;
import com.cyrania.app.util.ToastUtil;
import com.cyrania.app.util.ViewUtils;
import com.umeng.analytics.MobclickAgent;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;
import com.zhy.autolayout.AutoLayoutActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**********
 * 功能：主界面，主程序入口
 **********/
public class MainActivity extends AutoLayoutActivity implements IMainActivity,InternetBroadcast.InternetListener {

    /**
     * Filled by ButterKnife.bind in init, which runs after setContentView; until then these three
     * views are null.
     */
    @Bind(R.id.main_tab_layout)
    TabLayout mainTabLayout;
    @Bind(R.id.main_content_frame)
    FrameLayout mainContentFrame;
    @Bind(R.id.main_linear_layout)
    LinearLayout mainLinearLayout;
    /**
     * Set to this in init and nulled in onDestroy; presenter calls and intent starts use it.
     */
    private Context mContext;
    /**
     * Time in milliseconds of the last back press that showed the exit toast; it starts at 0, so
     * the first press always counts as a first press.
     */
    private long mExitTime;
    public boolean flag = false;
    /**
     * One transaction, created in init and passed to every FragmentUtil.hideOrterFragment call
     * instead of a fresh one per switch.
     */
    private FragmentTransaction fragmentTransaction;
    private HomeFragment homeFragment;
    private GoodFragment goodFragment;
    private FindFragment findNewFragment;
    private MineFragment mineFragment;
    /**
     * Download service intent from updateVersion, kept so unregister and onDestroy can stop the
     * service.
     */
    private Intent serviceIntent;
    private Bus bus;
    /**
     * Set while reading a permission result. outrightBan means a permission was denied but the
     * system would still show a rationale. notOutrightBan means it was denied with no rationale
     * left. Both are reset at the end of the callback.
     */
    private boolean outrightBan = false;
    private boolean notOutrightBan = false;
    private InternetBroadcast broadcast;
    /**
     * Every fragment added to the content frame so far, starting with homeFragment;
     * hideOrterFragment receives it together with the fragment to show.
     */
    private List<Fragment> fragments;
    private MainPresenter mainPresenter;
    private Bundle bundle;
    private LoginEntity loginEntity;
    /**
     * Coupon dialog builder kept from getCouponSuccess so exchangeSuccess can reuse it after a
     * coupon is claimed.
     */
    private ReceiveCouponDialog.Builder builder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The transitions feature has to be requested before any content is set, which happens
        // later in init; on API 21 and up the screen fades in over 2000 ms.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
            getWindow().setEnterTransition(new Fade().setDuration(2000));
        }
        // Registered before init so the @Subscribe methods can already receive events; onDestroy
        // unregisters it.
        bus = RxBus.get();
        bus.register(this);
        init();
        // Runs after init, so the agreement dialog appears over an already built main screen.
        showUserPrivacyAgreementDlg();
    }

    /**
     * Super is not called, so no instance state, fragment state included, is saved; after
     * recreation init builds the tabs and the home fragment anew.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // 不保存状态
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // A new receiver is registered on every resume and unregistered in onPause, so
        // connectivity changes are heard only while the screen is in the foreground.
        broadcast = new InternetBroadcast(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        registerReceiver(broadcast, filter);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        if (broadcast != null){
            unregisterReceiver(broadcast);
        }
    }

    /**
     * Order matters here. The login state is read before the requests that use loginEntity.
     * setContentView precedes ButterKnife.bind, and the views must be bound before initTab and
     * setListener touch mainTabLayout.
     */
    protected void init() {
        //友盟分享
        Logger.i("SocializeConstants", "6.4.6");
        // Registers this activity as the application's current, main and dialog activity;
        // onDestroy clears only the dialog one.
        BaseApplication.setCurrentActivity(this);//获取当前栈中activity
        BaseApplication.setMainActivity(this);//主界面
        BaseApplication.setDialogActivity(this);//弹窗
        initPermission();
        // A stored user without a sessionid counts as logged out, so the record is blanked and
        // isLogin set to "0". With no stored user at all, isLogin is also set to "0".
        if (SharedUtil.getString("userEntity") != null && !SharedUtil.getString("userEntity").equals("")) {
            loginEntity = JSON.parseObject(SharedUtil.getString("userEntity"), LoginEntity.class);
            if (TextUtils.isEmpty(loginEntity.getSessionid())) {
                loginEntity = null;
                SharedUtil.setString("userEntity", "");
                SharedUtil.setString("isLogin", "0");
            }
        } else {
            loginEntity = null;
            SharedUtil.setString("isLogin", "0");
        }
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        mContext = this;
        SharedUtil.setString("isInApp", "1");
        StatusBarCompat.compat(this);
        initTab();
        // Only the home fragment is created up front; the other three are created when their tab
        // is first selected.
        homeFragment = new HomeFragment();
        getSupportFragmentManager().beginTransaction().add(R.id.main_content_frame, homeFragment).commitAllowingStateLoss();
        fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // The listener is attached after initTab, so TabLayout's automatic selection of the first
        // added tab does not reach it.
        setListener();
        fragments = new ArrayList<Fragment>();
        fragments.add(homeFragment);
        mainPresenter = new MainPresenter(this);
        // A uuid is requested only when the stored uuid is empty or absent.
        if (TextUtils.isEmpty(SharedUtil.getString("uuid"))) {
            Map<String, String> uuidMap = new HashMap<String, String>();
            uuidMap.put("a", "getuuid");
            mainPresenter.getUUID(mContext, TUrl.COMMON, uuidMap);
        }
        //获取Api版本
        if (NetUtils.isConnected()){
            // The API-version request needs a connection; user_id is sent only when a user was
            // restored, and jpush_token only when the push registration id is non-empty.
            Map<String, String> map=new HashMap<>();
            map.put("a","getApiVersion");
            if (loginEntity!=null){
                map.put("user_id",loginEntity.getUserid());
            }
            String rid = JPushInterface.getRegistrationID(mContext);
            if (!TextUtils.isEmpty(rid)){
                map.put("jpush_token",rid);
            }
            mainPresenter.getData(mContext,TUrl.API_VERSION,map);
        }
        // The stored session is checked with the server only when a user was restored above and
        // the device is online.
        if (loginEntity != null && NetUtils.isConnected()) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("a", "verifySessionid");
            map.put("sessionid", loginEntity.getSessionid());
            map.put("userid", loginEntity.getUserid());
            mainPresenter.init(mContext, TUrl.USER, map);
        }
        //跳转
        Intent intent=getIntent();
        // A jump needs both extras to be non-empty. The jump_url value becomes the id argument of
        // jumpActivity, e.g. type "hotel" with "42" opens the hotel details for id 42.
        String type=intent.getStringExtra("jump_type");
        String url=intent.getStringExtra("jump_url");
        if (!TextUtils.isEmpty(type)&&!TextUtils.isEmpty(url)){
            jumpActivity(type, url);
        }
    }

    /**
     * Re-reads the stored user on each "tagUpdateUserInfo" event and from initSuccess. The
     * user-info request goes out only when the mine tab has not been created yet, a user is stored
     * and isLogin is "1". Otherwise only loginEntity is refreshed.
     */
    @Subscribe(tags = {@Tag("tagUpdateUserInfo")})
    public void updateUserInfo(String string) {
        if (SharedUtil.getString("userEntity") != null && !SharedUtil.getString("userEntity").equals("")) {
            loginEntity = JSON.parseObject(SharedUtil.getString("userEntity"), LoginEntity.class);
        } else {
            loginEntity = null;
            SharedUtil.setString("isLogin", "0");
        }
        if (mineFragment == null && loginEntity != null && SharedUtil.getString("isLogin").equals("1")) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("a", "userinfo");
            map.put("sessionid", loginEntity.getSessionid());
            mainPresenter.getUserInfo(mContext, TUrl.USER_V2, "登录中...", map);
        }
    }

    /**
     * Adds the four tabs in the order home, find, goods, mine; that order is the position used by
     * the listener and by images, selectImages and title.
     */
    private void initTab() {
        TabLayout.Tab homeTab = mainTabLayout.newTab();
        View view = ViewUtils.inflate(R.layout.tab_item_layout);
        ImageView img = (ImageView) view.findViewById(R.id.tab_img);
        TextView tv = (TextView) view.findViewById(R.id.tab_txt);
        // TabLayout selects the first added tab itself without any listener attached yet, so the
        // home tab gets the pressed icon and dark text by hand here; the other tabs keep the
        // layout's default text color.
        img.setImageResource(R.drawable.tab_icon_home_pre);
        tv.setText(getString(R.string.home_str));
        tv.setTextColor(Color.parseColor("#383838"));
        homeTab.setCustomView(view);
        mainTabLayout.addTab(homeTab);
        TabLayout.Tab findTab = mainTabLayout.newTab();
        view = ViewUtils.inflate(R.layout.tab_item_layout);
        img = (ImageView) view.findViewById(R.id.tab_img);
        tv = (TextView) view.findViewById(R.id.tab_txt);
        img.setImageResource(R.drawable.tab_icon_find);
        tv.setText(getString(R.string.find_str));
        findTab.setCustomView(view);
        mainTabLayout.addTab(findTab);

        TabLayout.Tab shopTab = mainTabLayout.newTab();
        view = ViewUtils.inflate(R.layout.tab_item_layout);
        img = (ImageView) view.findViewById(R.id.tab_img);
        tv = (TextView) view.findViewById(R.id.tab_txt);
        img.setImageResource(R.drawable.tab_icon_shop);
        tv.setText(getString(R.string.goods_str));
        shopTab.setCustomView(view);
        mainTabLayout.addTab(shopTab);

        TabLayout.Tab mineTab = mainTabLayout.newTab();
        view = ViewUtils.inflate(R.layout.tab_item_layout);
        img = (ImageView) view.findViewById(R.id.tab_img);
        tv = (TextView) view.findViewById(R.id.tab_txt);
        img.setImageResource(R.drawable.tab_icon_user);
        tv.setText(getString(R.string.myset_str));
        mineTab.setCustomView(view);
        mainTabLayout.addTab(mineTab);
    }

    protected void setListener() {
        mainTabLayout.addOnTabSelectedListener(tabSelectedListener);
    }

    /**
     * On API 23 and up, requests both permissions together under request code 1 when either is
     * missing; the answer arrives in onRequestPermissionsResult.
     */
    private void initPermission(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!PermissionUtils.hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) || !PermissionUtils.hasPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)){
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
            }
        }
    }
    /*************
     * 功能:申请权限回调
     * *******/
    @Override
    public void onRequestPermissionsResult(final int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only request code 1, used by initPermission, is handled. Each denied permission sets one
        // flag. Location denied with a rationale still allowed sets outrightBan, storage denied
        // with "don't ask again" sets notOutrightBan, and both together take the mixed branch.
        if (requestCode == 1) {
            boolean shouldShowRequestPermissionRationale;
            for (int i = 0; i < permissions.length; i++) {
                shouldShowRequestPermissionRationale = ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i]);
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    //用户选择了允许
                } else if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    //用户选择了禁止
                    if (shouldShowRequestPermissionRationale) {
                        //请求权限被拒绝，仍可再次请求
                        outrightBan = true;
                    } else {
                        //选择禁止并禁止再次弹出请求权限
                        notOutrightBan = true;
                    }
                }
            }
            // Whenever any permission was denied with no rationale left, confirming opens this
            // app's system settings page, because asking again would not show a prompt.
            if (notOutrightBan && outrightBan) {//混合情况
                DialogUtil.toSetPermission(this, getString(R.string.permission_prompt),getString(R.string.permission_notification),getString(R.string.go_to_allow),getString(R.string.cancel), new WhetherListener() {
                    @Override
                    public void determine() {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.parse("package:" + getPackageName()));
                        startActivity(intent);
                        if (DialogUtil.dialogIsShowing()) {
                            DialogUtil.dissmissDialog();
                        }
                    }

                    @Override
                    public void cancel() {
                        DialogUtil.dissmissDialog();
                    }
                });
            } else if (notOutrightBan) {//用户选择禁止并禁止再次弹出请求权限
                DialogUtil.toSetPermission(this, getString(R.string.permission_prompt),getString(R.string.permission_notification),getString(R.string.go_to_allow),getString(R.string.cancel), new WhetherListener() {
                    @Override
                    public void determine() {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.parse("package:" + getPackageName()));
                        startActivity(intent);
                        if (DialogUtil.dialogIsShowing()) {
                            DialogUtil.dissmissDialog();
                        }
                    }

                    @Override
                    public void cancel() {
                        DialogUtil.dissmissDialog();
                    }
                });
            } else if (outrightBan) {//点击拒绝
                // When every denial still allows a rationale, confirming asks again through
                // initPermission instead of opening settings.
                DialogUtil.toSetPermission(this, getString(R.string.permission_prompt),getString(R.string.permission_refused),getString(R.string.go_to_allow),getString(R.string.cancel), new WhetherListener() {
                    @Override
                    public void determine() {
                        initPermission();
                        if (DialogUtil.dialogIsShowing()) {
                            DialogUtil.dissmissDialog();
                        }
                    }

                    @Override
                    public void cancel() {
                        DialogUtil.dissmissDialog();
                    }
                });
            }
            // Reset so the next permission result starts from no denials.
            outrightBan = false;
            notOutrightBan = false;
        }
    }
    /**
     * 清除Tab选中
     */
    private void clearTabSelect() {
        //设置未选中按钮图片   文字
        for (int i = 0; i < mainTabLayout.getTabCount(); i++) {
            // Resets every tab to its unselected icon, title and light gray text; images and title
            // must hold at least as many entries as there are tabs, four here.
            View view = mainTabLayout.getTabAt(i).getCustomView();
            ImageView img = (ImageView) getView(view, R.id.tab_img);
            TextView tv = (TextView) getView(view, R.id.tab_txt);
            img.setImageResource(images[i]);
            tv.setText(title[i]);
            tv.setTextColor(Color.parseColor("#BEBEBE"));
        }

    }

    /**
     * 设置Tab选中
     */
    private void setFooterIcon(int position) {
        // Marks one tab as selected; position indexes selectImages and title, so it must be 0 to
        // 3.
        View view = mainTabLayout.getTabAt(position).getCustomView();
        ImageView img = (ImageView) getView(view, R.id.tab_img);
        TextView tv = (TextView) getView(view, R.id.tab_txt);
        img.setImageResource(selectImages[position]);
        tv.setText(title[position]);
        tv.setTextColor(Color.parseColor("#383838"));
    }
    /**
     * 选择第一个Tab
     */
    @Subscribe(tags = {@Tag("select_main_tab")})
    public void selectFirstTab(String currentPosition) {
        // Rebuilds the tab bar from scratch and shows the home fragment through FragmentUtil; the
        // currentPosition argument is not used.
        mainTabLayout.removeAllTabs();
        initTab();
        clearTabSelect();
        setFooterIcon(0);
        FragmentUtil.hideOrterFragment(fragments, homeFragment, fragmentTransaction, getSupportFragmentManager());
        mainTabLayout.addOnTabSelectedListener(tabSelectedListener);
    }

    /**
     * Indexed by tab position, so the order here must match initTab: home, find, goods, mine.
     */
    int[] images = new int[]{R.drawable.tab_icon_home, R.drawable.tab_icon_find, R.drawable.tab_icon_shop,R.drawable.tab_icon_user};
    int[] selectImages = new int[]{R.drawable.tab_icon_home_pre, R.drawable.tab_icon_find_pre, R.drawable.tab_icon_shop_pre,R.drawable.tab_icon_user_pre};
    /**
     * Field initializers run when the activity is constructed, before onCreate, so the titles come
     * from the application object, which must already exist by then.
     */
    String[] title = new String[]{BaseApplication.getBaseApplication().getString(R.string.home_str), BaseApplication.getBaseApplication().getString(R.string.find_str), BaseApplication.getBaseApplication().getString(R.string.goods_str),BaseApplication.getBaseApplication().getString(R.string.myset_str)};
    /**
     * Tab切换事件,注意这里的position不是组件的id而是添加的顺序，都是从0开始
     */
    TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        // Restyles all tabs, then shows the fragment for the position. A fragment selected for the
        // first time is created, added to fragments and committed into the content frame before
        // hideOrterFragment is called with it.
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            clearTabSelect();
            setFooterIcon(tab.getPosition());
            switch (tab.getPosition()) {
                case 0:
                    if (homeFragment == null) {
                        homeFragment = new HomeFragment();
                        fragments.add(homeFragment);
                        // commitAllowingStateLoss lets the add go through even after state would
                        // have been saved, where commit would throw.
                        getSupportFragmentManager().beginTransaction().add(R.id.main_content_frame, homeFragment).commitAllowingStateLoss();
                        FragmentUtil.hideOrterFragment(fragments, homeFragment, fragmentTransaction, getSupportFragmentManager());
                    } else {
                        FragmentUtil.hideOrterFragment(fragments, homeFragment, fragmentTransaction, getSupportFragmentManager());
                    }
                    break;
                case 1:
                    if (findNewFragment == null) {
                        findNewFragment = new FindFragment();
                        fragments.add(findNewFragment);
                        getSupportFragmentManager().beginTransaction().add(R.id.main_content_frame, findNewFragment).commitAllowingStateLoss();
                        FragmentUtil.hideOrterFragment(fragments, findNewFragment, fragmentTransaction, getSupportFragmentManager());
                    } else {
                        FragmentUtil.hideOrterFragment(fragments, findNewFragment, fragmentTransaction, getSupportFragmentManager());
                    }
                    break;
                case 2:
                    if (goodFragment == null) {
                        goodFragment = new GoodFragment();
                        fragments.add(goodFragment);
                        getSupportFragmentManager().beginTransaction().add(R.id.main_content_frame, goodFragment).commitAllowingStateLoss();
                        FragmentUtil.hideOrterFragment(fragments, goodFragment, fragmentTransaction, getSupportFragmentManager());
                    } else {
                        FragmentUtil.hideOrterFragment(fragments, goodFragment, fragmentTransaction, getSupportFragmentManager());
                    }
                    break;
                case 3:
                    if (mineFragment == null) {
                        mineFragment = new MineFragment();
                        fragments.add(mineFragment);
                        getSupportFragmentManager().beginTransaction().add(R.id.main_content_frame, mineFragment).commitAllowingStateLoss();
                        FragmentUtil.hideOrterFragment(fragments, mineFragment, fragmentTransaction, getSupportFragmentManager());
                    } else {
                        FragmentUtil.hideOrterFragment(fragments, mineFragment, fragmentTransaction, getSupportFragmentManager());
                    }
                    break;
                default:
                    break;
            }
        }

        // Unselection and reselection need no action here, so selecting the current tab again
        // changes nothing.
        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };
    /***********
     * 功能：选择tab
     * 参数： position 界面
     ******/
    @Subscribe(tags = {@Tag("select_tab")})
    public void selectTab(String position) {
        // Takes a tab position as text. "2" selects the goods tab. Null, or an out-of-range number
        // such as "7", selects tab 0 because getTabAt returns null. A non-numeric string makes
        // Integer.parseInt throw.
        if (position != null) {
            TabLayout.Tab tab = mainTabLayout.getTabAt(Integer.parseInt(position));
            if (tab != null) {
                mainTabLayout.getTabAt(Integer.parseInt(position)).select();
            } else {
                mainTabLayout.getTabAt(0).select();
            }
        } else {
            mainTabLayout.getTabAt(0).select();
        }
    }
    /**
     * Unchecked cast to the caller's expected type; a wrong type fails with ClassCastException at
     * the assignment.
     */
    private <T extends View> T getView(View view, int id) {
        return (T) view.findViewById(id);
    }
    @Override
    protected void onDestroy() {
        // The bus is unregistered before it is nulled. The dialog activity is cleared so
        // getCouponSuccess no longer builds dialogs on this activity.
        bus.unregister(this);
        fragmentTransaction = null;
        mContext = null;
        bus = null;
        BaseApplication.setDialogActivity(null);
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
        // onPause has already unregistered this receiver without clearing the field, so a second
        // unregister throws IllegalArgumentException, which the try block absorbs.
        if (broadcast != null){
            try {
                unregisterReceiver(broadcast);
            } catch (Exception e) {

            }
        }
        // Stops a download started from updateVersion, if there is one.
        if (serviceIntent != null) {
            try {
                stopService(serviceIntent);
            }catch (Exception e)
            {

            }
            serviceIntent = null;
        }
        if (builder!=null){
            builder=null;
        }
        super.onDestroy();
        // Only a hint to the runtime; a collection is not guaranteed.
        System.gc();
    }
    /**用户协议·隐私政策**/
    private void showUserPrivacyAgreementDlg() {
        // Shown until the user agrees once: agreeing stores "agree", which skips the dialog on
        // later launches.
        String UserPrivacy = SharedUtil.getString("UserPrivacy");
        if(UserPrivacy != null && UserPrivacy.equals("agree"))
            return;


        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        View dlgView = View.inflate(this, R.layout.dlg_user_privacy_agreement, null);
        final Button btnDisagree = (Button) dlgView.findViewById(R.id.btnDisagree);
        final Button btnAgree = (Button) dlgView.findViewById(R.id.btnAgree);
        WebView webView = (WebView)dlgView.findViewById(R.id.webUserPrivacy);

        webView.loadUrl("file:///android_asset/user_privacy_agreement.html");

        // Not cancelable, so the dialog can only be left through its two buttons. Disagreeing
        // finishes the activity without storing anything, so the dialog returns on the next
        // launch.
        dialog.setTitle("用户协议与隐私政策").setView(dlgView).setCancelable(false);
        dialog.create();
        final AlertDialog show = dialog.show();
        btnDisagree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show.dismiss();
                finish();
            }
        });
        btnAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show.dismiss();
                SharedUtil.setString("UserPrivacy", "agree");
            }
        });
    }
    /**
     * Maps a jump type to a screen, passing id under the key that screen reads; an unknown type
     * does nothing. The member type ignores id and opens the member center for a stored user whose
     * vip_type is set and not "0", otherwise the member type page.
     */
    private void jumpActivity(String type, String id) {
        switch (type) {
            case "activity":
                 if (!TextUtils.isEmpty(id)) {
                    // Any value containing "http" is treated as a web address and opened in
                    // WebViewActivity; anything else, e.g. "15", is taken as an activity id for
                    // HolidayActivity.
                    if (id.contains("http")) {
                            bundle=new Bundle();
                            bundle.putString("url",id);
                            IntentUtils.startActivity(mContext, WebViewActivity.class, "url", bundle);
                    } else {
                            bundle=new Bundle();
                            bundle.putString("id",id);
                            IntentUtils.startActivity(mContext, HolidayActivity.class, "id", bundle);
                    }
                }
                break;
            case "hotel":
                 if (!TextUtils.isEmpty(id)) {
                    Intent intent = new Intent(mContext, HotelDetailsActivity.class);
                    intent.putExtra("hotelId", id);
                    mContext.startActivity(intent);
                }
                break;
            case "healton":
                 if (!TextUtils.isEmpty(id)) {
                    Intent intent = new Intent(mContext, WineShopActivity.class);
                    intent.putExtra("hotelId", id);
                    mContext.startActivity(intent);
                }
                break;
            case "package":
                 if (!TextUtils.isEmpty(id)) {
                     bundle=new Bundle();
                     bundle.putString("package_id",id);
                     IntentUtils.startActivity(mContext,PackageActivity.class,"package_id",bundle);
                }
                break;
            case "product"://商品
                 if (!TextUtils.isEmpty(id))  {
                    bundle=new Bundle();
                    bundle.putString("shopEntityId",id);
                    IntentUtils.startActivity(mContext,ShopDetailsActivity.class,"store_activity",bundle);
                }
                break;
             case "article"://文章详情
                 if (!TextUtils.isEmpty(id))  {
                     bundle=new Bundle();
                     bundle.putString("article_id",id);
                     IntentUtils.startActivity(mContext, ArticleDetailsActivity.class,"AricleUrl",bundle);
                 }
                break;
             case "course"://课程详情
                 if (!TextUtils.isEmpty(id))  {
                     bundle=new Bundle();
                     bundle.putString("clazzDetialsId",id);
                     IntentUtils.startActivity(mContext, ClazzDetailsActivity.class,"clazzDetialsId",bundle);
                 }
                break;
            case "teacher":
                if (!TextUtils.isEmpty(id))  {
                    bundle=new Bundle();
                    bundle.putString("author_id",""+id);
                    IntentUtils.startActivity(mContext, TeacherActivity.class,"author_id",bundle);
                }
                break;
             case "member"://会员
                 if (loginEntity!=null&&loginEntity.getVip_type()!=null&&!loginEntity.getVip_type().equals("0")){//会员
                     IntentUtils.startActivity(mContext, MemberCenterActivity.class);
                 }else {//非会员
                     IntentUtils.startActivity(mContext, MemberTypeActivity.class);
                 }
                break;
        }
    }
    /**
     * Left empty, so these callbacks have no effect on this screen.
     */
    @Override
    public void isOpen() {}

    @Override
    public void isClose() {}


    @Override
    public void updateVersion(Map<String, String> entity) {
        try{
            String version = entity.get("version");
            String url = entity.get("version_url");
            if (CheckVersion.checkVersion(mContext, version)) {
                if (NetUtils.isConnected() || NetUtils.isWifi()){//设备正常联网
                    serviceIntent = new Intent(mContext, DownUpdateApk.class);
                    DialogUtil.showNoticeDialog(url, serviceIntent, MainActivity.this);
                }else {
                    DialogUtil.showInternetErrorDialog(this);
                }
            }
        }catch (Exception e){

        }
    }
    /**
     * On the "unregister" event the download service is stopped. The APK saved under
     * FileUtil.getPath() is then handed to the system installer through ACTION_VIEW with the
     * package-archive MIME type.
     */
    @Subscribe(tags = {@Tag("unregister")})
    public void unregister(String string) {
        if (serviceIntent != null) {
            stopService(serviceIntent);
            serviceIntent = null;
        }
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(FileUtil.getPath()+"/Tsingpu.apk")), "application/vnd.android.package-archive");
        startActivity(intent);
    }

    @Override
    public void initSuccess(String entity) {
        // The pop-up and user-info requests run only when a user was restored, since both send its
        // sessionid.
        if (loginEntity != null) {
            //获取弹窗信息
            initDialog("");
            //获取用户中心信息
            updateUserInfo("");
        }
    }

    @Override
    public void initError(String code) {
        // checkState parses the code as JSON. A status of "1001" shows the login-expired dialog,
        // and text that is not JSON yields "" and shows nothing.
        checkState(code);
    }

    @Subscribe(tags = {@Tag("show_dialog")})
    public void initDialog(String string){
        // Also triggered by the "show_dialog" event; without a stored user and sessionid no
        // request is sent.
        if (loginEntity!=null&&loginEntity.getSessionid() != null) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("a", "popUpWindow");
            map.put("sessionid", loginEntity.getSessionid());
            mainPresenter.getCouponActivity(mContext, TUrl.COUPON, map);
        }
    }
    @Override
    public void getCouponSuccess(final CouponWindowEntity entity) {
        // coupon_id holds the last coupon closed with the close button. Stored "8" and a reply
        // with couponid "8" shows nothing. Couponid "9" with is_show 1 clears the stored id and
        // shows the dialog, and closing it stores "9".
        final String id=SharedUtil.getString("coupon_id");
        if (entity!=null&&entity.getIs_show()==1&&!entity.getCouponid().equals(id)){
            // The dialog is built on the application's dialog activity, which onDestroy clears, so
            // no dialog appears once this activity is gone.
            if (BaseApplication.getDialogActivity()!=null){
                SharedUtil.setString("coupon_id","");
                builder = new ReceiveCouponDialog.Builder(BaseApplication.getDialogActivity());
                builder.setImageUrl(entity.getBackground()).setBtnText("立即领取")
                        .setBtnColor(entity.getButton_color())
                        .setReceiveButton(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        receive(entity);
                        dialog.dismiss();
                    }
                }).setCloseButton(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        SharedUtil.setString("coupon_id",entity.getCouponid());
                        BaseApplication.setDialogActivity(MainActivity.this);
                    }
                }).create().show();
            }
        }
    }
    /**
     * Needs loginEntity to be non-null for its sessionid; clearLoginEntity can null it after the
     * dialog is shown.
     */
    public void receive(CouponWindowEntity entity){
        Map<String,String> map=new HashMap<>();
        map.put("a","draw");
        map.put("sessionid",loginEntity.getSessionid());
        map.put("id",entity.getCouponid());
        mainPresenter.exchangeCoupon(mContext,TUrl.COUPON,map);
    }

    @Override
    public void exchangeSuccess(String result) {
        // Reuses the builder from getCouponSuccess, so that method must have run first. Only the
        // button text and action change on the same builder, and a new dialog is shown whose
        // button opens CouponActivity.
        builder.setBtnText("已领取,查看礼券").setReceiveButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                IntentUtils.startActivity(mContext,CouponActivity.class);
                dialog.dismiss();
            }
        }).create().show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is first offered to the video player manager; if it does not consume it, two
        // presses within 2000 ms exit. A press at 10000 ms with mExitTime 0 shows the toast and
        // stores 10000. A press at 11500 comes 1500 ms later, so the activity finishes and the
        // process is killed; a press at 12500 would toast again.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (NiceVideoPlayerManager.instance().onBackPressd()) return true;
            if ((System.currentTimeMillis() - mExitTime) > 2000) {
                Toast.makeText(this, getString(R.string.press_again_exit), Toast.LENGTH_SHORT).show();
                mExitTime = System.currentTimeMillis();
            } else {
               finish();
               // Killing the process ends every activity and service of the app running in it, not
               // just this screen.
               android.os.Process.killProcess(android.os.Process.myPid());
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /***********
     * 功能：判断返回状态码，1001时提示登录过期
     ******/
    protected void checkState(String json) {
        // status is read with getString, which turns a numeric value into text, so both "1001" and
        // 1001 in the JSON match.
        if ("1001".equals(returnErrorCode(json))) {
            DialogUtil.tokenOutTime(this);
        }
    }

    /*************
     * 功能：返回提示字符串
     * 参数： 返回的json
     * 返回： msg字段，解析失败时为空字符串
     ************/
    protected String returnMsg(String json) {
        try {
            // A missing msg field and input that is not JSON both raise JSONException, which is
            // printed and turned into "".
            return new JSONObject(json).getString("msg");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

    /*************
     * 功能：返回错误码
     * 返回： status字段，解析失败时为空字符串
     ******/
    protected String returnErrorCode(String json) {
        try {
            return new JSONObject(json).getString("status");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return "";
    }

    /*****
     * 功能：显示提示toast
     * 参数： 返回的json
     ******/
    protected void showToast(String json) {
        // Nothing is shown when the trimmed message equals the system_exception string or is
        // empty, which covers a reply that cannot be parsed.
        String message = returnMsg(json);
        if (message.trim().equals(getString(R.string.system_exception))) {

        } else if (message.trim().equals("")) {

        } else {
            ToastUtil.showToast(message);
        }
    }
    @Subscribe(tags = {@Tag("clear_login_entity")})
    public void clearLoginEntity(String string){
        // Clears only the in-memory user; this method leaves the stored userEntity and isLogin
        // values unchanged.
        loginEntity=null;
    }
}
