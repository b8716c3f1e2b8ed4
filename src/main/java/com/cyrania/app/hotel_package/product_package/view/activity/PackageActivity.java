/*
 * Shows one travel package: it requests the package's details by id, and getSuccess fills the
 * header media, name, dates, price, teachers, trip days, web description and booking button. The
 * loaded PackageDetailEntity is kept in entity and read by the scroll listener, click handlers,
 * popups and share callbacks, so most of them assume a successful load has already happened.
 * Favoriting goes through CollectionPresenter, with isOnCollection letting only one request run at
 * a time. A login detour comes back through onActivityResult, which reloads the details and, when
 * tag is 2, resumes the favorite action. Sharing first fetches an image URL through SharePresenter
 * and then opens a share popup that sends the bitmap to either chat target.
 */
package com.cyrania.app.hotel_package.product_package.view.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;

import com.cyrania.app.R;
import com.cyrania.app.base.BaseApplication;
import com.cyrania.app.base.BaseWebActivity;
import com.cyrania.app.base.VideoPlayerActivity;
import com.cyrania.app.base.base_recyler.OnItemClickListener;
import com.cyrania.app.f.FinalInteger;
import com.cyrania.app.f.TUrl;
import com.cyrania.app.hotel_package.hotel.view.widget.SharePhotoPopupWindow;
import com.cyrania.app.hotel_package.product_package.callback.IPackageDetails;
import com.cyrania.app.hotel_package.product_package.entity.PackageDetailEntity;
import com.cyrania.app.hotel_package.product_package.presenter.PackageDetailsPresenter;
import com.cyrania.app.hotel_package.product_package.view.adapter.PackageTeacherAdapter;
import com.cyrania.app.hotel_package.product_package.view.adapter.PackageTripAdapter;
import com.cyrania.app.hotel_package.product_package.view.widget.CustomerPopupWindow;
import com.cyrania.app.mvp.model.CollectionService;
import com.cyrania.app.mvp.model.ICommon;
import com.cyrania.app.mvp.presenter.CollectionPresenter;
import com.cyrania.app.mvp.presenter.SharePresenter;
import com.cyrania.app.util.CheckIsLogin;
import com.cyrania.app.util.DateUtil;
import com.cyrania.app.util.GlideImageLoader;
import com.cyrania.app.util.GlideUtil;
import com.cyrania.app.util.IntentUtils;
import com.cyrania.app.util.KeywordUtil;
import com.cyrania.app.util.MapUtils;
import com.cyrania.app.util.ShareUtils;
import com.cyrania.app.util.ToastUtil;
import com.cyrania.app.util.hybrid.IWebViewCallBack;
import com.cyrania.app.view.CustomDialog;
import com.cyrania.app.view.HotelWxPopupWindow;
import com.cyrania.app.view.MyListView;
import com.cyrania.app.view.SelectMapPop;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class PackageActivity extends BaseWebActivity implements
    CollectionService, IPackageDetails, View.OnClickListener, HotelWxPopupWindow.PopOnClickListener,
    CustomerPopupWindow.onCustomerClickListener, IWebViewCallBack, ICommon<String>, SharePhotoPopupWindow.ShareClickListener {
    @Bind(R.id.back_img)
    ImageView backImg;
    @Bind(R.id.toolbar_text)
    TextView toolbarText;
    @Bind(R.id.iv_collection)
    ImageView ivCollection;
    @Bind(R.id.iv_share)
    ImageView ivShare;
    @Bind(R.id.toolbar)
    LinearLayout toolbar;
    @Bind(R.id.content)
    FrameLayout content;
    @Bind(R.id.video_img)
    ImageView videoImg;
    @Bind(R.id.video_play)
    ImageView videoPlay;
    @Bind(R.id.home_item_pager)
    Banner homeItemPager;
    @Bind(R.id.progress)
    ProgressBar progressBar;
    @Bind(R.id.head_content)
    FrameLayout headContent;
    @Bind(R.id.package_name)
    TextView packageName;
    @Bind(R.id.package_price)
    TextView packagePrice;
    @Bind(R.id.package_date)
    TextView packageDate;
    @Bind(R.id.package_trip_list)
    RecyclerView packageTripList;
    @Bind(R.id.package_notice_txt)
    TextView packageNoticeTxt;
    @Bind(R.id.package_customer)
    LinearLayout packageCustomerBtn;
    @Bind(R.id.book_btn)
    TextView bookBtn;
    @Bind(R.id.package_web)
    WebView packageWeb;
    @Bind(R.id.content_scroll)
    NestedScrollView contentScroll;
    @Bind(R.id.package_fee_txt)
    TextView packageFeeTxt;
    @Bind(R.id.teacher_list)
    MyListView teacherList;
    @Bind(R.id.teacher_line)
    View teacherLine;
    /**
     * Read from the launching intent in init and sent as package_id or id in every request this
     * screen makes.
     */
    private String packageId;
    //页面详情
    private PackageDetailsPresenter presenter;
    private PackageTeacherAdapter teacherAdapter;
    /**
     * Null until getSuccess runs, and replaced by each later success, including by a null result.
     */
    private PackageDetailEntity entity;
    /**
     * The same list instance is handed to packageTripAdapter, so getSuccess refills it in place
     * instead of replacing it.
     */
    private List<PackageDetailEntity.InfoEntity> infoEntities;
    private PackageTripAdapter packageTripAdapter;
    //收藏
    private CollectionPresenter collectionPresenter;
    //分享
    private SharePresenter sharePresenter;
    //分享pop
    private SharePhotoPopupWindow sharePopuWindow;
    //当前头部的高度
    private int height;
    //自定义客服弹框
    private CustomerPopupWindow customerPopupWindow;
    //电话用的弹框
    private CustomDialog customPhotoDialog;
    //微信用的弹框
    private HotelWxPopupWindow hotelWxPopup;
    //登录后需要继续的操作，2:收藏
    private int tag = -1;
    /**
     * True while no favorite request is pending. Sending a request sets it to false, and
     * collectionSuccess or collectionFaild flips it back, so a second tap during a request is
     * ignored.
     */
    private boolean isOnCollection = true;
    private SelectMapPop mSelectMapPop;
    //防止重复点击预定
    boolean flag = false;

    @Override
    protected void setmContentView() {
        setContentView(R.layout.activity_package);
    }

    /**
     * headContent is already bound when init runs, so its layout params can be read here. This
     * reads the declared height, not a measured one, and that value becomes the scroll threshold
     * used in setListener.
     */
    @Override
    protected void init() {
        BaseApplication.setDialogActivity(this);
        // Expects a Bundle extra named package_id that holds a string under the same key; a
        // missing bundle makes this line throw.
        packageId = getIntent().getBundleExtra("package_id").getString("package_id");
        collectionPresenter = new CollectionPresenter(this);
        presenter = new PackageDetailsPresenter(this);
        height = headContent.getLayoutParams().height;
    }

    /**
     * params is a shared field; this method, shareImage, onClick and onActivityResult each replace
     * it with a fresh map before a request. sessionid is added only when a user is logged in.
     */
    @Override
    protected void getDataForInternet() {
        params = new HashMap<>();
        params.put("a", "travelInfo");
        if (loginEntity != null) {
            params.put("sessionid", loginEntity.getSessionid());
        }
        params.put("package_id", packageId);
        presenter.getData(mContext, TUrl.TRAVEL_V1, "加载中...", params, getSupportFragmentManager());
    }

    /**
     * The teacher adapter starts empty and is filled in getSuccess. Nested scrolling is off on the
     * trip list so that it scrolls as part of contentScroll instead of on its own.
     */
    @Override
    protected void setAdapter() {
        teacherAdapter = new PackageTeacherAdapter(mContext, R.layout.item_package_teacher);
        teacherList.setAdapter(teacherAdapter);
        infoEntities = new ArrayList<>();
        packageTripList.setNestedScrollingEnabled(false);
        packageTripAdapter = new PackageTripAdapter(mContext, R.layout.item_package_trip_layout,
            infoEntities);
        packageTripList.setAdapter(packageTripAdapter);
        packageTripList.setLayoutManager(new LinearLayoutManager(mContext));
        packageTripList.addItemDecoration(new DividerItemDecoration(mContext, LinearLayoutManager.VERTICAL));
        packageTripAdapter.setOnItemClickListener(new OnItemClickListener<PackageDetailEntity.InfoEntity>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, PackageDetailEntity.InfoEntity data, int position) {
                // A tap toggles that day's expand flag and redraws just that row. For example,
                // tapping row 2 while it is collapsed expands only row 2.
                data.setExpand(!data.isExpand());
                packageTripAdapter.notifyItemChanged(position);
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, PackageDetailEntity.InfoEntity data, int position) {
                return false;
            }
        });
    }

    @Override
    protected void setListener() {
        // All six views share the single onClick below, which tells them apart by view id.
        ivShare.setOnClickListener(this);
        ivCollection.setOnClickListener(this);
        packageCustomerBtn.setOnClickListener(this);
        bookBtn.setOnClickListener(this);
        packageNoticeTxt.setOnClickListener(this);
        packageFeeTxt.setOnClickListener(this);
        contentScroll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Once scrolling passes the header height, the toolbar turns solid with dark icons
                // and a visible title; above it, the toolbar shows the shadow background, white
                // icons and a transparent title. For example, with a height of 600, scrollY 601
                // gives the solid style and 600 gives the shadow style. The favorite icon stays
                // red in both states while is_favorite is "1".
                if (v.getScrollY() > height) {
                    toolbar.setBackgroundResource(R.drawable.linear_border_white);
                    //改变图片
                    backImg.setImageResource(R.drawable.toolbar_back_black);
                    ivShare.setImageResource(R.drawable.toolbar_share_black);
                    toolbarText.setTextColor(Color.parseColor("#3C3C3C"));
                    if (entity != null && "1".equals(entity.getIs_favorite())) {
                        ivCollection.setImageResource(R.drawable.toolbar_collection_red);
                    } else {
                        ivCollection.setImageResource(R.drawable.toolbar_collection_black);
                    }
                } else {
                    toolbar.setBackgroundResource(R.drawable.toolbar_shadow_shape);
                    //改变图片
                    backImg.setImageResource(R.drawable.toolbar_back_white);
                    ivShare.setImageResource(R.drawable.toolbar_share_white);
                    toolbarText.setTextColor(Color.TRANSPARENT);
                    if (entity != null && "1".equals(entity.getIs_favorite())) {
                        ivCollection.setImageResource(R.drawable.toolbar_collection_red);
                    } else {
                        ivCollection.setImageResource(R.drawable.toolbar_collection_white);
                    }
                }
            }
        });
        homeItemPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Shows the banner position as a count over the number of covers. For example,
                // with 5 covers, selecting page index 2 sets the progress to 3 of 5.
                progressBar.setMax(entity.getCover().size());
                progressBar.setProgress(position + 1);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void getSuccess(PackageDetailEntity entity) {
        // Stored before the null check, so a null result also clears any earlier details.
        this.entity = entity;
        if (entity != null) {
            // Starts analytics page tracking under the package name; onPause ends it under the
            // same name.
            MobclickAgent.onPageStart(entity.getName());
            MobclickAgent.onResume(this);
            toolbarText.setText(entity.getName());
            if ("1".equals(entity.getIs_favorite())) {
                ivCollection.setImageResource(R.drawable.toolbar_collection_red);
            } else {
                ivCollection.setImageResource(R.drawable.toolbar_collection_white);
            }
            String videoUrl = entity.getVideo_url();
            // A non-empty video URL shows the video cover with a play icon and hides the banner.
            // Otherwise only the banner is shown.
            if (!TextUtils.isEmpty(videoUrl)) {
                videoPlay.setVisibility(View.VISIBLE);
                videoImg.setVisibility(View.VISIBLE);
                homeItemPager.setVisibility(View.GONE);
                if (entity.getCover() != null && entity.getCover().size() > 0) {
                    // The first cover image doubles as the video thumbnail, with the error image
                    // used when there are no covers.
                    GlideUtil.glideLoadImg(entity.getCover().get(0), videoImg, R.drawable.error_img_bg);
                } else {
                    videoImg.setImageResource(R.drawable.error_img_bg);
                }
                videoImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onPlayVideo();
                    }
                });
            } else {
                videoPlay.setVisibility(View.GONE);
                videoImg.setVisibility(View.GONE);
                homeItemPager.setVisibility(View.VISIBLE);
                if (entity.getCover() != null && entity.getCover().size() > 0) {
                    // The banner is started only when covers exist. That is also why
                    // onPageSelected can read entity's cover list without a check.
                    homeItemPager.setImageLoader(new GlideImageLoader())
                        .setImages(entity.getCover())
                        .setBannerStyle(BannerConfig.NOT_INDICATOR)
                        .start();
                }
            }
            packageName.setText(entity.getName());
            MobclickAgent.onEvent(getApplicationContext(), "QPTravelPackageClick", entity.getName());
            String startTime = entity.getStart_time();
            String endTime = entity.getEnd_time();
            // When is_calendar is 0, the row shows the start and end timestamps as a month-day
            // range, and it stays unchanged if either is null. Any other value shows days and
            // nights from few_night: for example, 3 gives "4天3晚".
            if (entity.getIs_calendar() == 0) {
                if (startTime != null && endTime != null) {
                    String startDate = DateUtil.parseTimestampToDate(startTime, "MM月dd日");
                    String endDate = DateUtil.parseTimestampToDate(endTime, "MM月dd日");
                    packageDate.setText(startDate + " - " + endDate);
                }
            } else {
                //处理套餐的的日期
                long days = entity.getFew_night();
                packageDate.setText((days + 1) + "天" + days + "晚");
            }
            // The price is shown in yuan (Locale.CHINA) followed by 起: "128" comes out like
            // "¥128.00 起". A null or non-numeric price throws here.
            String s = String.format("%s 起", NumberFormat.getCurrencyInstance(Locale.CHINA).format(Double.parseDouble(entity.getPrice())));
            // Passes Color.BLACK, the formatted price and the keyword 起 to
            // KeywordUtil.matcherSearchTitle, and shows the result.
            packagePrice.setText(KeywordUtil.matcherSearchTitle(Color.BLACK, s, "起"));
            // When there are no teachers, the list and its divider line are hidden rather than
            // shown empty.
            if (entity.getTeacher() != null && entity.getTeacher().size() > 0) {
                teacherAdapter.setData(entity.getTeacher());
                teacherAdapter.notifyDataSetChanged();
            } else {
                teacherList.setVisibility(View.GONE);
                teacherLine.setVisibility(View.GONE);
            }
            // Loads the package's description page into the embedded WebView, with this activity
            // as the web callback.
            initWebView(entity.getUrl(), null, packageWeb, this);
            infoEntities.clear();
            // getInfo must not be null here, since addAll would throw.
            infoEntities.addAll(entity.getInfo());
            packageTripAdapter.notifyDataSetChanged();
            // Status "1" means not yet on sale and disables the button. Status "2" enables it only
            // while places remain: for example, total_num 20 and users_count 20 leaves 0 places,
            // so the button is disabled. Any other non-null status marks the trip ended. A null
            // status leaves the button as the layout defines it.
            if (entity.getRecruit_status() != null) {
                if ("1".equals(entity.getRecruit_status())) {
                    bookBtn.setEnabled(false);
                    bookBtn.setText(getString(R.string.will_be_on_sale));
                } else if ("2".equals(entity.getRecruit_status())) {
                    if (entity.getTotal_num() - entity.getUsers_count() > 0) {
                        bookBtn.setEnabled(true);
                    } else {
                        bookBtn.setEnabled(false);
                    }
                    bookBtn.setText(getString(R.string.book_now));
                } else {
                    bookBtn.setText(R.string.trip_end_str);
                    bookBtn.setEnabled(false);
                }
            }
        }
    }

    @Override
    public void getFailed(String entity) {
        // checkState runs first with the error string, and then the same string is shown as a
        // toast.
        checkState(entity);
        showToast(entity);
    }

    @Override
    public void collectionSuccess(String success, int type) {
        //请求成功后更改判断
        isOnCollection = !isOnCollection;
        //改表收藏的图标
        if (success.equals("success")) {
            // type echoes the value passed to optionCollection: 0 means an add and 1 means a
            // delete. The icon is set to the unscrolled style, and the scroll listener switches it
            // on the next scroll. A reply other than "success" changes nothing but the guard.
            switch (type) {
                case 0:
                    ToastUtil.showToast(getString(R.string.toast_collection_success));
                    entity.setIs_favorite("1");
                    ivCollection.setImageResource(R.drawable.toolbar_collection_red);
                    MobclickAgent.onEvent(getApplicationContext(), "QPTravelPackageFavoriteClick");
                    break;
                case 1:
                    ToastUtil.showToast(getString(R.string.toast_cancel_collection));
                    entity.setIs_favorite("0");
                    ivCollection.setImageResource(R.drawable.toolbar_collection_white);
                    break;
            }
        }
    }

    @Override
    public void collectionFaild(String errorCode) {
        isOnCollection = !isOnCollection;
        // Error code 3007 gets its own favorite-specific toast; any other code goes through the
        // general state check and is shown as-is.
        if (errorCode.equals("3007")) {
            ToastUtil.showToast(getString(R.string.collection_error));
        } else {
            checkState(errorCode);
            showToast(errorCode);
        }
    }

    public void onClickAddress() {
        // The map chooser opens only if one of the two map app packages checked here is installed;
        // otherwise the tap does nothing. The popup is built once and reused.
        if (MapUtils.isAppInstalled(mContext, "com.autonavi.minimap") ||
            MapUtils.isAppInstalled(mContext, "com.baidu.BaiduMap")) {
            if (mSelectMapPop == null) {
                mSelectMapPop = new SelectMapPop(PackageActivity.this, itemClick);
            }
            mSelectMapPop.showAtLocation(content, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    public void onClickFee() {
        //去费用详情列表
        Bundle bundle = new Bundle();
        // Passes the included-fee and excluded-fee texts together, in one bundle under the
        // "content" extra.
        bundle.putString("app_fee", entity.getApp_fee());
        bundle.putString("app_no_fee", entity.getApp_no_fee());
        IntentUtils.startActivity(mContext, FeeTextActivity.class, "content", bundle);
    }

    public void onClickNotice() {
        //去预定须知页面
        Bundle bundle = new Bundle();
        bundle.putString("notice", entity.getMatters());
        IntentUtils.startActivity(mContext, NoticeActivity.class, "content", bundle);
    }

    public void onPlayVideo() {
        Bundle bundle = new Bundle();
        bundle.putString("video_url", entity.getVideo_url());
        // img_url is added only when there is a cover, so the player may receive just the video
        // URL.
        if (entity.getCover() != null && entity.getCover().size() > 0) {
            bundle.putString("img_url", entity.getCover().get(0));
        }
        IntentUtils.startActivity(mContext, VideoPlayerActivity.class, "video", bundle);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.book_btn://立即预定
                // flag is true only while this branch runs, and flag ^ true resets it to false at
                // the end. When checkIsLogin returns false, nothing is started.
                if (!flag) {
                    flag = !flag;
                    if (CheckIsLogin.checkIsLogin(PackageActivity.this, FinalInteger.INAPPLOGIN)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("package_id", packageId);
                        //跳转到另一个页面
                        if ("Y".equals(entity.getIs_package_set())) {
                            IntentUtils.startActivity(mContext, PackageSetSelectDateActivity.class,
                                "package_detial", bundle);
                        } else {
                            IntentUtils.startActivity(mContext, PackageSelectDateActivity.class,
                                "package_detial", bundle);
                        }
                        //添加到一键销毁的队列
                        BaseApplication.addOrderActivity(this);
                        MobclickAgent.onEvent(getApplicationContext(), "QPTravelPackageNextClick", entity.getName());
                    }
                    flag = flag ^ true;
                }
                break;
            case R.id.package_customer://客服
                if (customerPopupWindow == null) {
                    customerPopupWindow = new CustomerPopupWindow(mContext);
                    customerPopupWindow.setListener(this);
                }
                customerPopupWindow.showAtLocation(content, Gravity.TOP, 0, 0);
                break;
            case R.id.iv_collection:
                //是否已经收藏
                tag = 2;
                if (CheckIsLogin.checkIsLogin(PackageActivity.this, FinalInteger.INAPPLOGIN)) {
                    if (isOnCollection) {
                        isOnCollection = !isOnCollection;
                        params = new HashMap<>();
                        params.put("sessionid", loginEntity.getSessionid());
                        params.put("type", "2");
                        params.put("id", packageId);
                        // is_favorite must be numeric: 0 sends addFavorite and 1 sends
                        // deleteFavorite. Any other number sends nothing and releases the guard
                        // straight away. A non-numeric value throws here.
                        switch (Integer.parseInt(entity.getIs_favorite())) {
                            case 0:
                                params.put("a", "addFavorite");
                                collectionPresenter.optionCollection(mContext, TUrl.FAVORITE,
                                    "加载中...", params,
                                    null, 0);
                                break;
                            case 1:
                                params.put("a", "deleteFavorite");
                                collectionPresenter.optionCollection(mContext, TUrl.FAVORITE,
                                    "加载中...", params, null,
                                    1);
                                break;
                            default:
                                isOnCollection = true;
                                break;
                        }
                    }
                }
                break;
            case R.id.iv_share:
                shareImage();
                break;
            case R.id.package_fee_txt://费用说明
                onClickFee();
                break;
            case R.id.package_notice_txt://预定须知
                onClickNotice();
                break;
        }
    }

    /**
     * Asks the server for a share image for this package (type 1). The reply arrives in success or
     * failed.
     */
    private void shareImage() {
        if (sharePresenter == null) {
            sharePresenter = new SharePresenter(this);
        }
        params = new HashMap<>();
        params.put("a", "share");
        params.put("type", "1");
        params.put("id", packageId);
        if (loginEntity != null) {
            params.put("sessionid", loginEntity.getSessionid());
        }
        sharePresenter.getShareImg(mContext, params);
    }

    @Override
    public void success(String url) {
        //点击分享
        if (sharePopuWindow == null) {
            // setWebUrl runs only when the popup is created, so a popup kept from an earlier share
            // keeps its first URL. onStop drops the popup, so the first share after coming back
            // builds a new one.
            sharePopuWindow = new SharePhotoPopupWindow(this, this);
            sharePopuWindow.setWebUrl(url);
        }
        sharePopuWindow.showAtLocation(content, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        MobclickAgent.onEvent(getApplicationContext(), "QPTravelPackageWXShareSuccessClick", entity.getName());
    }

    @Override
    public void failed(String errorMessage) {
        ToastUtil.showToast("分享失败啦");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads the login data first, so that loginEntity reflects a login that has just
        // finished.
        reloadLoginEntity();
        // Branches on resultCode, not requestCode; only the INAPPLOGIN result triggers a reload.
        switch (resultCode) {
            case FinalInteger.INAPPLOGIN:
                if (loginEntity != null) {
                    //重新获取信息
                    params = new HashMap<>();
                    params.put("a", "travelInfo");
                    if (loginEntity != null) {
                        params.put("sessionid", loginEntity.getSessionid());
                    }
                    params.put("package_id", packageId);
                    // This reload uses TUrl.TRAVEL with no fragment manager, while the first load
                    // in getDataForInternet uses TUrl.TRAVEL_V1.
                    presenter.getData(mContext, TUrl.TRAVEL, "加载中...", params, null);
                    // Resumes a favorite tap that led to the login. It uses the add-or-delete rule
                    // from onClick and reads is_favorite from the entity that is already loaded.
                    if (tag == 2) {//判断是否点击收藏
                        if (isOnCollection) {
                            isOnCollection = !isOnCollection;
                            params = new HashMap<>();
                            if (loginEntity != null) {
                                params.put("sessionid", loginEntity.getSessionid());
                            }
                            params.put("type", "2");
                            params.put("id", packageId);
                            switch (Integer.parseInt(entity.getIs_favorite())) {
                                case 0:
                                    params.put("a", "addFavorite");
                                    collectionPresenter.optionCollection(mContext, TUrl.FAVORITE,
                                        "加载中...",
                                        params, null, 0);

                                    break;
                                case 1:
                                    params.put("a", "deleteFavorite");
                                    collectionPresenter.optionCollection(mContext, TUrl.FAVORITE,
                                        "加载中...",
                                        params, null, 1);
                                    break;
                                default:
                                    isOnCollection = true;
                                    break;
                            }
                        }
                    }
                    // Cleared after any successful login return, so a later login does not repeat
                    // the favorite action.
                    tag = -1;
                }
                break;
        }
        // Forwards every result to the Umeng share SDK so that its share callbacks complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onWxLinearClick() {
        // The popup is created on first use and then reused; this activity receives its clicks.
        if (hotelWxPopup == null) {
            hotelWxPopup = new HotelWxPopupWindow(mContext);
            hotelWxPopup.setListener(this);
            hotelWxPopup.showAtLocation(content, Gravity.TOP, 0, 0);
        } else {
            hotelWxPopup.showAtLocation(content, Gravity.TOP, 0, 0);
        }
    }

    @Override
    public void onPhoneClick() {
        if (customPhotoDialog == null) {
            // The dialog is built once, with the hotline from the entity loaded at that moment;
            // later calls show the same dialog.
            customPhotoDialog = new CustomDialog.
                Builder(mContext).setTitle(getString(R.string.service_phone)).setMessage(entity.getCustomer_hotline()).
                setPositiveButton(R.string.call_the_phone, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // ACTION_DIAL opens the dialer with the number filled in but does not
                        // place the call.
                        Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + entity.getCustomer_hotline()));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        dialog.dismiss();
                    }
                }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create();
        }
        customPhotoDialog.show();
    }

    @Override
    public void onWxClick() {
        // The number is always copied to the clipboard. Opening the app and closing the popup
        // happen only when com.tencent.mm is installed.
        ClipData clipData = ClipData.newPlainText("simple text copy", entity.getWechat_number());
        //获取剪贴板管理器：
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // 放入剪贴板管理器
        cm.setPrimaryClip(clipData);
        if (MapUtils.isAppInstalled(mContext, "com.tencent.mm")) {
            Intent intent = new Intent();
            ComponentName cmp = new ComponentName("com.tencent.mm",
                "com.tencent.mm.ui.LauncherUI");
            intent.setAction(Intent.ACTION_MAIN);
            intent.addCategory(intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            startActivity(intent);
            hotelWxPopup.dismiss();
        }
    }

    @Override
    public void visitSuccess(String url, String jsonObject) {

    }

    @Override
    public void visitError() {

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Banner auto-play runs only while the activity is visible and is stopped again in onStop.
        homeItemPager.startAutoPlay();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Ends page tracking only if getSuccess stored an entity, which matches where onPageStart
        // was called.
        if (entity != null) {
            MobclickAgent.onPageEnd(entity.getName());
            MobclickAgent.onPause(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        homeItemPager.stopAutoPlay();
        if (sharePopuWindow != null) {
            sharePopuWindow = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Drops the references to the popups and the dialog, and unregisters this activity as
        // BaseApplication's dialog activity set in init.
        if (sharePopuWindow != null) {
            sharePopuWindow = null;
        }
        if (customerPopupWindow != null) {
            customerPopupWindow = null;
        }
        if (customPhotoDialog != null) {
            customPhotoDialog = null;
        }
        if (hotelWxPopup != null) {
            hotelWxPopup = null;
        }
        BaseApplication.setDialogActivity(null);
        BaseApplication.removeOneActivity();
        super.onDestroy();
        System.gc();
    }

    @Override
    public void onWxShareClick(Bitmap bitmap) {
        //微信好友
        ShareUtils.shareImage(this, bitmap, entity.getName(), SHARE_MEDIA.WEIXIN);
        sharePopuWindow.dismiss();
    }

    @Override
    public void onWxCircleShareClick(Bitmap bitmap) {
        //朋友圈
        ShareUtils.shareImage(this, bitmap, entity.getName(), SHARE_MEDIA.WEIXIN_CIRCLE);
        sharePopuWindow.dismiss();
    }

    /**
     * Handles the map chooser's buttons: each map choice opens that app with the package address
     * and coordinates, and every choice closes the popup.
     */
    private View.OnClickListener itemClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.baidu_map_linear:// 百度地图
                    MapUtils.startBaiduMap(mContext, entity.getAddress(), entity.getLat(), entity.getLng());
                    mSelectMapPop.dismiss();
                    break;
                case R.id.mini_map_linear:// 高德地图
                    MapUtils.startGaoDeMap(mContext, entity.getAddress(), entity.getLat(), entity.getLng());
                    mSelectMapPop.dismiss();
                    break;
                case R.id.cancel_map_linear:// 关闭弹框
                    mSelectMapPop.dismiss();
                    break;
            }
        }
    };

    @Override
    public void pageFinished() {

    }
}
