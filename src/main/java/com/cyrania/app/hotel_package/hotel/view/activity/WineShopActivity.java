/*
 * Shows the detail screen of one wine shop, identified by the hotelId intent extra. The screen has
 * an image banner with a page progress bar, the name, the address, a web view note and a list of
 * room types for a chosen stay. init sets a default stay from DateUtil.getTimesmorning, then
 * getDataForInternet asks WineShopPresenter for the details and the room list, which return
 * through getSuccess and getListSuccess. Clicks on favorite, dates, share, address and rooms
 * either call presenters whose callbacks update shared fields such as hotelDetails, isOnCollection
 * and start_time, or open activities whose results come back through onActivityResult. setListener
 * uses the adapter built in init, so init has to run first.
 */
package com.cyrania.app.hotel_package.hotel.view.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.cyrania.app.R;
import com.cyrania.app.base.BaseApplication;
import com.cyrania.app.base.BaseWebActivity;
import com.cyrania.app.base.base_recyler.OnItemClickListener;
import com.cyrania.app.entity.HotelRoomTypeEntity;
import com.cyrania.app.entity.RoomTypeEntity;
import com.cyrania.app.entity.WineShopEntity;
import com.cyrania.app.f.FinalInteger;
import com.cyrania.app.f.TUrl;
import com.cyrania.app.hotel_package.hotel.model.IWineShop;
import com.cyrania.app.hotel_package.hotel.presenter.WineShopPresenter;
import com.cyrania.app.hotel_package.hotel.view.adapter.RoomTypeAdapter;
import com.cyrania.app.hotel_package.hotel.view.widget.SharePhotoPopupWindow;
import com.cyrania.app.mvp.model.CollectionService;
import com.cyrania.app.mvp.model.ICommon;
import com.cyrania.app.mvp.presenter.CollectionPresenter;
import com.cyrania.app.mvp.presenter.SharePresenter;
import com.cyrania.app.util.CheckIsLogin;
import com.cyrania.app.util.DateUtil;
import com.cyrania.app.util.DensityUtil;
import com.cyrania.app.util.GlideImageLoader;
import com.cyrania.app.util.IntentUtils;
import com.cyrania.app.util.MapUtils;
import com.cyrania.app.util.NetUtils;
import com.cyrania.app.util.ShareUtils;
import com.cyrania.app.util.SharedUtil;
import com.cyrania.app.util.ToastUtil;
import com.cyrania.app.util.hybrid.IWebViewCallBack;
import com.cyrania.app.view.CustomDialog;
import com.cyrania.app.view.HotelPopupWindow;
import com.cyrania.app.view.RoomTypeInfoPopupWindow;
import com.cyrania.app.view.SelectMapPop;
import com.cyrania.app.view.SpaceItemDecoration;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Serves as the view for several presenters at once. IWineShop receives details, room lists and
 * room info, CollectionService receives favorite results, and ICommon receives the share image
 * URL. The popup and adapter interfaces route their clicks back here.
 */
public class WineShopActivity extends BaseWebActivity implements CollectionService,
        View.OnClickListener,
        IWineShop<WineShopEntity, HotelRoomTypeEntity>,
        OnItemClickListener<HotelRoomTypeEntity>,
        RoomTypeAdapter.onItemBtnClickListener,
        RoomTypeInfoPopupWindow.onBtnClickListener,
        IWebViewCallBack,
        ICommon<String>,
        SharePhotoPopupWindow.ShareClickListener {

    @Bind(R.id.back_img)
    ImageView backImg;
    @Bind(R.id.iv_collection)
    ImageView collectionImg;
    @Bind(R.id.iv_share)
    ImageView shareImg;
    @Bind(R.id.toolbar)
    LinearLayout toolbar;
    @Bind(R.id.toolbar_text)
    TextView toolbarText;
    @Bind(R.id.main_layout)
    FrameLayout mainLayout;
    @Bind(R.id.view_pager)
    Banner viewPager;
    @Bind(R.id.progress)
    ProgressBar progressBar;
    @Bind(R.id.hotel_name)
    TextView hotelName;
    @Bind(R.id.in_time_str)
    TextView inTimeStr;
    @Bind(R.id.in_time)
    TextView inTime;
    @Bind(R.id.out_time_str)
    TextView outTimeStr;
    @Bind(R.id.out_time)
    TextView outTime;
    @Bind(R.id.hotel_content)
    LinearLayout hotelContent;
    @Bind(R.id.hotel_note)
    WebView hotelNote;
    @Bind(R.id.hotel_room_list)
    RecyclerView hotelRoomList;
    @Bind(R.id.choose_time_layout)
    RelativeLayout chooseTimeLayout;
    @Bind(R.id.content_scroll)
    NestedScrollView contentScroll;
    @Bind(R.id.hotel_address_detail)
    TextView hotelAddressDetail;

    /**
     * Stay range as strings, sent in the startTime and endTime request params. Empty or null means
     * no stay is chosen, and both booking paths then refuse with a toast.
     */
    private String start_time,end_time;
    private WineShopPresenter hotelPresenter;
    private CollectionPresenter collectionPresenter;
    /**
     * Replaced in init by the hotelId intent extra, which may be null. It goes out as hotel_id or
     * id in every request.
     */
    private String hotelId = "0";
    private WineShopEntity hotelDetails;
    private HotelPopupWindow hotelPopupWindow;
    /**
     * Guard for favorite requests, true while no add or delete is pending. It is cleared when a
     * request is sent and flipped back by collectionSuccess or collectionFaild, so a second tap
     * before the reply sends nothing.
     */
    private boolean isOnCollection = true;
    private SharePhotoPopupWindow sharePopuWindow;
    /**
     * Banner height taken in init. Scroll offsets above it switch the toolbar to its opaque style.
     */
    private int height;
    /**
     * Set to 2 when the favorite icon is tapped, so a login result in onActivityResult can resend
     * the favorite toggle. It is reset to -1 at the end of every onActivityResult.
     */
    private int tag = -1;
    private List<HotelRoomTypeEntity> data;
    private RoomTypeAdapter roomTypeAdapter;
    private RoomTypeInfoPopupWindow roomInfoWin;
    private SharePresenter sharePresenter;
    private RoomTypeEntity roomTypeEntity;
    private HotelRoomTypeEntity hotelRoomTypeEntity;
    /**
     * Positions passed to and returned by ChooseHotelDate; -1 until a stay has been picked there.
     */
    private int beginPosition = -1, endPosition = -1;
    private SelectMapPop mSelectMapPop;

    @Override
    protected void setmContentView() {
        setContentView(R.layout.wine_shop_activity);
    }

    @Override
    protected void setAdapter() {

    }

    /**
     * Sets up the default stay and the room list. The stored start_time and end_time keys are
     * emptied first, then the stay is filled from the morning timestamp. The adapter is attached
     * to the data list that getListSuccess later refills.
     */
    @Override
    protected void init() {
        BaseApplication.setDialogActivity(this);

        SharedUtil.setString("start_time","");
        SharedUtil.setString("end_time","");

        // A zero timestamp leaves start_time and end_time null and shows placeholder text, so
        // getRoomList then sends no date range.
        long time = DateUtil.getTimesmorning();
        if(time != 0){
            String mInTime = DateUtil.parseTimestampToStr(String.valueOf(time), "MM月dd日");
            // Adds 172,800,000 (24 × 3600 × 2000) to the timestamp for the checkout label, then
            // divides both values by 1000 for the request strings. For example, a time of
            // 1,000,000,000,000 gives start_time 1000000000 and end_time 1000172800.
            String mOutTime = DateUtil.parseTimestampToStr(String.valueOf(time + 24l * 3600 * 2000), "MM月dd日");
            start_time = String.valueOf(time / 1000);
            end_time = String.valueOf((time + 24l * 3600 * 2000) / 1000);
            inTime.setText(mInTime);
            outTime.setText(mOutTime);
        }else {
            inTime.setText("请选择");
            outTime.setText("请选择");
        }


        mContext = this;
        hotelPresenter = new WineShopPresenter(this);
        collectionPresenter = new CollectionPresenter(this);
        hotelId = getIntent().getStringExtra("hotelId");
        data = new ArrayList<>();
        // The list sits inside contentScroll, so its own nested scrolling is turned off and the
        // outer scroll view moves the whole page.
        hotelRoomList.setNestedScrollingEnabled(false);
        roomTypeAdapter = new RoomTypeAdapter(mContext, R.layout.room_type_list_layout, data);
        hotelRoomList.setAdapter(roomTypeAdapter);
        hotelRoomList.setLayoutManager(new LinearLayoutManager(mContext));
        hotelRoomList.addItemDecoration(new SpaceItemDecoration(DensityUtil.dip2px(mContext, 18)));
        // Reads the layout-param height, which is available before the banner has been measured.
        // The scroll listener compares offsets against this value.
        height = viewPager.getLayoutParams().height;

    }

    /**
     * Does nothing when offline. Otherwise it requests the details, adding the session id when
     * logged in, and then the room list. getRoomList puts a new map into the shared params field
     * instead of changing the map passed for details.
     */
    @Override
    protected void getDataForInternet() {
        if (NetUtils.isConnected()) {
            params = new HashMap<>();
            params.put("a", "wineshopDetails");
            params.put("hotel_id", hotelId);
            if (loginEntity != null) {
                params.put("sessionid", loginEntity.getSessionid());
            }
            hotelPresenter.getData(mContext, TUrl.WINE_SHOP_V2, params, "加载中...", getSupportFragmentManager());
            getRoomList();
        }
    }

    /**
     * Requests the room types of this hotel. startTime and endTime go out only when both are
     * non-empty, so with no chosen stay the request carries no date range. The reply reaches
     * getListSuccess.
     */
    private void getRoomList() {
        params = new HashMap<>();
        params.put("a", "RoomTypeList");
        params.put("hotel_id", hotelId);
        if (loginEntity != null) {
            params.put("sessionid", loginEntity.getSessionid());
        }
        if (!TextUtils.isEmpty(start_time) && !TextUtils.isEmpty(end_time)) {
            params.put("startTime", start_time);
            params.put("endTime", end_time);
        }
        hotelPresenter.getRoomList(mContext, TUrl.WINE_SHOP_V2, params, "加载中...", getSupportFragmentManager());
    }

    /**
     * Clears the stored date keys each time the activity returns from being stopped, as init and
     * onActivityResult also do.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        SharedUtil.setString("start_time","");
        SharedUtil.setString("end_time","");
    }

    /**
     * Wires the click sources to onClick and the adapter's item and book callbacks to this
     * activity. It also adds the scroll listener and the banner page listener.
     */
    @Override
    protected void setListener() {
        collectionImg.setOnClickListener(this);
        shareImg.setOnClickListener(this);
        chooseTimeLayout.setOnClickListener(this);
        roomTypeAdapter.setOnItemClickListener(this);
        roomTypeAdapter.setListener(this);
        hotelAddressDetail.setOnClickListener(this);
        contentScroll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Past the banner height, the toolbar turns white with dark icons and a visible
                // title. Above it, the shadow background, white icons and transparent title show
                // over the banner. The favorite icon stays red in both states while favorites is
                // "1".
                if (view.getScrollY() > height) {
                    toolbar.setBackgroundResource(R.drawable.linear_border_white);
                    backImg.setImageResource(R.drawable.toolbar_back_black);
                    shareImg.setImageResource(R.drawable.toolbar_share_black);
                    toolbarText.setTextColor(Color.parseColor("#3C3C3C"));
                    if (hotelDetails != null && "1".equals(hotelDetails.getFavorites())) {
                        collectionImg.setImageResource(R.drawable.toolbar_collection_red);
                    } else {
                        collectionImg.setImageResource(R.drawable.toolbar_collection_black);
                    }
                } else {
                    toolbar.setBackgroundResource(R.drawable.toolbar_shadow_shape);
                    backImg.setImageResource(R.drawable.toolbar_back_white);
                    shareImg.setImageResource(R.drawable.toolbar_share_white);
                    toolbarText.setTextColor(Color.TRANSPARENT);
                    if (hotelDetails != null && "1".equals(hotelDetails.getFavorites())) {
                        collectionImg.setImageResource(R.drawable.toolbar_collection_red);
                    } else {
                        collectionImg.setImageResource(R.drawable.toolbar_collection_white);
                    }
                }
            }
        });
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Turns the page into a fill of the progress bar: with 5 images and position 2, the
            // bar shows 3 of 5. It is skipped until details with an image list have arrived.
            @Override
            public void onPageSelected(int position) {

                if (hotelDetails != null && hotelDetails.getImages() != null) {
                    progressBar.setMax(hotelDetails.getImages().size());
                    progressBar.setProgress(position + 1);
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Stores the reply in hotelDetails even when it is null, and fills the header only from a
     * non-null reply. The banner starts only when an image list is present, and the note web view
     * loads the details URL.
     */
    @Override
    public void getSuccess(WineShopEntity hotelDetails) {
        // Computed before the field is overwritten, so it is true only when no details were held
        // before this reply.
        boolean firstDetails = this.hotelDetails == null;
        this.hotelDetails = hotelDetails;
        if (hotelDetails != null) {
            // Analytics page start happens when details first arrive and on each later resume;
            // onPause ends the page under the same hotel name and only when details exist, so
            // start and end stay paired.
            if (firstDetails) {
                MobclickAgent.onPageStart(hotelDetails.getHotelName());
                MobclickAgent.onResume(this);
            }
            if ("1".equals(hotelDetails.getFavorites())) {
                collectionImg.setImageResource(R.drawable.toolbar_collection_red);
            } else {
                collectionImg.setImageResource(R.drawable.toolbar_collection_white);
            }
            if (hotelDetails.getImages() != null) {
                viewPager.setImageLoader(new GlideImageLoader()).setImages(hotelDetails.getImages()).setBannerStyle(BannerConfig.NOT_INDICATOR).start();
            }
            toolbarText.setText(hotelDetails.getHotelName());
            hotelName.setText(hotelDetails.getHotelName());
            hotelAddressDetail.setText(hotelDetails.getAddress());
            initWebView(hotelDetails.getUrl(), null, hotelNote, WineShopActivity.this);
        }
    }

    /**
     * Refills the data list given to the adapter in init. setIsClick gets true when start_time is
     * empty, that is, when no stay has been chosen.
     */
    @Override
    public void getListSuccess(List<HotelRoomTypeEntity> list) {
        data.clear();
        data.addAll(list);
        roomTypeAdapter.setIsClick(TextUtils.isEmpty(start_time));
        roomTypeAdapter.notifyDataSetChanged();
    }

    @Override
    public void error(String error) {
        checkState(error);
        showToast(error);
    }

    /**
     * Flips the pending guard back whatever the result. Only a "success" result changes state: tag
     * 0 was an add and marks the shop as a favorite, and tag 1 was a delete and unmarks it. The
     * scroll listener then reads that flag to pick the icon.
     */
    @Override
    public void collectionSuccess(String result, int tag) {
        isOnCollection = !isOnCollection;
        if (result.equals("success")) {
            switch (tag) {
                case 0:
                    ToastUtil.showToast(getString(R.string.toast_collection_success));
                    hotelDetails.setFavorites("1");
                    collectionImg.setImageResource(R.drawable.toolbar_collection_red);
                    break;
                case 1:
                    ToastUtil.showToast(getString(R.string.toast_cancel_collection));
                    hotelDetails.setFavorites("0");
                    collectionImg.setImageResource(R.drawable.toolbar_collection_white);
                    break;
            }
        }
    }

    /**
     * Also releases the guard. Error code "3007" shows a dedicated favorite message; any other
     * error goes through checkState and a toast.
     */
    @Override
    public void collectionFaild(String error) {
        isOnCollection = !isOnCollection;
        if (error.equals("3007")) {
            ToastUtil.showToast(getString(R.string.collection_error));
        } else {
            checkState(error);
            showToast(error);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_collection:
                // Set before the login check so that, if the check fails, onActivityResult knows
                // to resend the favorite request after a login result.
                tag = 2;
                if (CheckIsLogin.checkIsLogin(this, FinalInteger.INAPPLOGIN))
                    if (isOnCollection && hotelDetails != null) {
                        isOnCollection = !isOnCollection;
                        params = new HashMap<>();
                        params.put("sessionid", loginEntity.getSessionid());
                        params.put("type", "8");
                        params.put("id", hotelId);
                        // favorites "0" sends addFavorite with tag 0 and "1" sends deleteFavorite
                        // with tag 1. Any other number sends nothing, and the default branch
                        // restores the guard.
                        switch (Integer.parseInt(hotelDetails.getFavorites())) {
                            case 0:
                                params.put("a", "addFavorite");
                                collectionPresenter.optionCollection(mContext, TUrl.FAVORITE, "加载中...", params, null, 0);
                                break;
                            case 1:
                                params.put("a", "deleteFavorite");
                                collectionPresenter.optionCollection(mContext, TUrl.FAVORITE, "加载中...", params, null, 1);
                                break;
                            default:
                                isOnCollection = true;
                                break;
                        }
                    }
                break;
            // Opens ChooseHotelDate with the current stay and positions. The picked range comes
            // back with the CHOOSE_TIME result code in onActivityResult.
            case R.id.choose_time_layout:
                if (CheckIsLogin.checkIsLogin(this, FinalInteger.INAPPLOGIN)) {
                    if (TextUtils.isEmpty(hotelId))
                        return;
                    Bundle bundle = new Bundle();
                    bundle.putString("hotel_id", hotelId);
                    bundle.putString("change_date", "change_date");
                    bundle.putInt("begin_position", beginPosition);
                    bundle.putInt("end_position", endPosition);
                    bundle.putString("start_time",start_time);
                    bundle.putString("end_time",end_time);
                    bundle.putString("type","wine_shop");
                    IntentUtils.startActivityForResult(mContext, ChooseHotelDate.class, "hotel_data", bundle, FinalInteger.CHOOSE_TIME);
                    BaseApplication.addOrderActivity(this);
                }
                break;
            case R.id.iv_share:
                shareImage();
                break;
            case R.id.hotel_phone:
                new CustomDialog.Builder(mContext);
                break;
            case R.id.hotel_address_detail:
                // The map chooser opens only when at least one of the two map apps is installed;
                // otherwise the tap does nothing. The popup is built once and reused.
                if (MapUtils.isAppInstalled(mContext, "com.autonavi.minimap") ||
                        MapUtils.isAppInstalled(mContext, "com.baidu.BaiduMap")) {
                    if (mSelectMapPop == null) {
                        mSelectMapPop = new SelectMapPop(this, itemClick);
                    }
                    mSelectMapPop.showAtLocation(mainLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                }
                break;
        }
    }

    /**
     * Asks the share presenter, created on first use, for this shop's share image with type "2".
     * The reply arrives in success or failed.
     */
    private void shareImage() {
        if (sharePresenter == null)
            sharePresenter = new SharePresenter(this);
        params = new HashMap<>();
        params.put("a", "share");
        params.put("type", "2");
        params.put("id", hotelId);
        if (loginEntity != null)
            params.put("sessionid", loginEntity.getSessionid());
        sharePresenter.getShareImg(mContext, params);
    }

    /**
     * Shows the share popup for the returned URL. The URL is set only when the popup is created.
     * onStop drops the popup, so a share after the activity was stopped builds a new one with the
     * latest URL.
     */
    @Override
    public void success(String url) {
        if (sharePopuWindow == null) {
            sharePopuWindow = new SharePhotoPopupWindow(this, this);
            sharePopuWindow.setWebUrl(url);
        }
        sharePopuWindow.showAtLocation(mainLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Override
    public void failed(String error) {
        ToastUtil.showToast("分享失败啦");
    }

    /**
     * Branches on the result code rather than the request code. INAPPLOGIN reloads details with
     * the new session and resends a pending favorite toggle, and CHOOSE_TIME applies the picked
     * stay and reloads the rooms. Both paths end by clearing the stored date keys and tag and
     * handing the result to the share SDK.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs first so loginEntity reflects a login made in the launched screen before the checks
        // below read it.
        reloadLoginEntity();
        if (resultCode == FinalInteger.INAPPLOGIN && loginEntity != null) {
            params = new HashMap<>();
            params.put("a", "wineshopDetails");
            params.put("hotel_id", hotelId);
            params.put("sessionid", loginEntity.getSessionid());
            hotelPresenter.getData(mContext, TUrl.WINE_SHOP_V2, params, "加载中...", getSupportFragmentManager());
            // Runs only when the favorite icon led to this login. It repeats the toggle from
            // onClick, using the favorites value of the details held at this moment.
            if (tag == 2) {
                if (isOnCollection) {
                    isOnCollection = !isOnCollection;
                    params = new HashMap<>();
                    params.put("sessionid", loginEntity.getSessionid());
                    params.put("type", "8");
                    params.put("id", hotelId);
                    switch (Integer.parseInt(hotelDetails.getFavorites())) {
                        case 0:
                            params.put("a", "addFavorite");
                            collectionPresenter.optionCollection(mContext, TUrl.FAVORITE, "加载中...", params, null, 0);
                            break;
                        case 1:
                            params.put("a", "deleteFavorite");
                            collectionPresenter.optionCollection(mContext, TUrl.FAVORITE, "加载中...", params, null, 1);
                            break;
                        default:
                            isOnCollection = true;
                            break;
                    }
                }
            }

        }
        // The picked stay arrives in the choose_time_bundle extra. If either time is null, the
        // labels fall back to placeholder text and getRoomList then sends no date range.
        if (resultCode == FinalInteger.CHOOSE_TIME) {
            Bundle bundle = data.getBundleExtra("choose_time_bundle");
            start_time = bundle.getString("start_time");
            end_time = bundle.getString("end_time");
            beginPosition = bundle.getInt("begin_position");
            endPosition = bundle.getInt("end_position");
            if(start_time != null && end_time != null) {
                String mInTime = DateUtil.parseTimestampToStr(start_time, "MM月dd日");
                String mOutTime = DateUtil.parseTimestampToStr(end_time, "MM月dd日");
                inTime.setText(mInTime);
                outTime.setText(mOutTime);
            }else {
                inTime.setText("请选择");
                outTime.setText("请选择");
            }
            getRoomList();
        }

        SharedUtil.setString("start_time","");
        SharedUtil.setString("end_time","");
        tag = -1;
        // Forwarded for every result so the share SDK can finish its own callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Stores the tapped item so getRoomInfoSuccess can take its price, then requests that room
     * type's details. The session id is added only when it is non-empty.
     */
    @Override
    public void onItemClick(ViewGroup parent, View view, HotelRoomTypeEntity item, int position) {
        hotelRoomTypeEntity = item;
        params = new HashMap<>();
        params.put("a", "RoomTypeDetails");
        if (loginEntity != null && !TextUtils.isEmpty(loginEntity.getSessionid())) {
            params.put("sessionid", loginEntity.getSessionid());
        }
        params.put("hotel_id", hotelId);
        params.put("id", item.getId());
        hotelPresenter.getRoomType(mContext, "加载中...", TUrl.WINE_SHOP_V2, params, null);
    }

    /**
     * Shows the room info popup, built once and reused, with the price of the item stored by
     * onItemClick and the fetched room data. roomTypeEntity keeps that data for onBtnClick.
     */
    @Override
    public void getRoomInfoSuccess(RoomTypeEntity roomInfo) {
        roomTypeEntity = roomInfo;
        if (roomInfoWin == null) {
            roomInfoWin = new RoomTypeInfoPopupWindow(mContext);
            roomInfoWin.setListener(this);
        }
        roomInfoWin.setPrice(hotelRoomTypeEntity.getPrice());
        roomInfoWin.setRoomData(roomInfo);
        roomInfoWin.showAtLocation(mainLayout, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Book button inside a list row. After the login check, it refuses without a full stay and
     * otherwise opens PreHotelOrderActivity with the hotel, the stay and the row's room id.
     */
    @Override
    public void onBookClick(HotelRoomTypeEntity item) {
        if (CheckIsLogin.checkIsLogin(this, FinalInteger.INAPPLOGIN)) {
            if(TextUtils.isEmpty(start_time) || TextUtils.isEmpty(end_time)){
                ToastUtil.showToast(getString(R.string.please_select_in_time));
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("hotel_id", hotelId);
            bundle.putString("start_time", start_time);
            bundle.putString("end_time", end_time);
            bundle.putString("room_id", item.getId());
            bundle.putString("type","wine_shop");
            IntentUtils.startActivity(mContext, PreHotelOrderActivity.class, "pre_hotel_order", bundle);
            BaseApplication.addOrderActivity(this);
        }
    }

    /**
     * Same booking flow as onBookClick, but started from the room info popup. It uses the room id
     * of the last fetched roomTypeEntity and closes the popup once the order screen has been
     * started.
     */
    @Override
    public void onBtnClick() {
        if (CheckIsLogin.checkIsLogin(this, FinalInteger.INAPPLOGIN)) {
            if(TextUtils.isEmpty(start_time) || TextUtils.isEmpty(end_time)){
                ToastUtil.showToast(getString(R.string.please_select_in_time));
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("hotel_id", hotelId);
            bundle.putString("room_id", roomTypeEntity.getId());
            bundle.putString("start_time", start_time);
            bundle.putString("end_time", end_time);
            bundle.putString("type","wine_shop");
            IntentUtils.startActivity(mContext, PreHotelOrderActivity.class, "pre_hotel_order", bundle);
            BaseApplication.addOrderActivity(this);
            if (roomInfoWin.isShowing()) {
                roomInfoWin.dismiss();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (hotelDetails != null) {
            MobclickAgent.onPageStart(hotelDetails.getHotelName());
            MobclickAgent.onResume(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (hotelDetails != null) {
            MobclickAgent.onPageEnd(hotelDetails.getHotelName());
            MobclickAgent.onPause(this);
        }

    }

    /**
     * Stops banner rotation while hidden and drops the share popup so the next share creates it
     * anew. onStart resumes rotation.
     */
    @Override
    protected void onStop() {
        super.onStop();
        viewPager.stopAutoPlay();
        if (sharePopuWindow != null) {
            sharePopuWindow = null;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        viewPager.startAutoPlay();
    }

    @Override
    public void pageFinished() {

    }

    @Override
    public void visitSuccess(String webViewHeight, String webViewWidth) {

    }

    @Override
    public void visitError() {

    }

    /**
     * Drops the popups, the id and the details before super.onDestroy. It also clears the dialog
     * activity set in init and calls removeOneActivity.
     */
    @Override
    protected void onDestroy() {
        if (sharePopuWindow != null) {
            sharePopuWindow = null;
        }
        if (hotelPopupWindow != null) {
            hotelPopupWindow = null;
        }
        if (roomInfoWin != null) {
            roomInfoWin = null;
        }
        hotelId = null;
        hotelDetails = null;
        BaseApplication.setDialogActivity(null);
        BaseApplication.removeOneActivity();
        super.onDestroy();
        System.gc();
    }

    /**
     * Both WeChat buttons share the popup's bitmap with the shop name as title, this one to chat
     * and the next to moments, then close the popup.
     */
    @Override
    public void onWxShareClick(Bitmap bitmap) {
        ShareUtils.shareImage(this,bitmap,hotelDetails.getHotelName(), SHARE_MEDIA.WEIXIN);
        sharePopuWindow.dismiss();
    }

    @Override
    public void onWxCircleShareClick(Bitmap bitmap) {
        ShareUtils.shareImage(this,bitmap,hotelDetails.getHotelName(), SHARE_MEDIA.WEIXIN_CIRCLE);
        sharePopuWindow.dismiss();
    }

    @Override
    public boolean onItemLongClick(ViewGroup parent, View view, HotelRoomTypeEntity item, int position) {
        return false;
    }

    /**
     * Click handler for the map chooser popup. Cancel closes it, and the two map entries open
     * Baidu or Gaode maps at the shop's address and coordinates before closing it.
     */
    private View.OnClickListener itemClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.cancel_map_linear://取消选择地图
                    mSelectMapPop.dismiss();
                    break;
                case R.id.baidu_map_linear://百度地图
                    MapUtils.startBaiduMap(mContext, hotelDetails.getAddress(), hotelDetails.getLatitude(), hotelDetails.getLongitude());
                    mSelectMapPop.dismiss();
                    break;
                case R.id.mini_map_linear://高德地图
                    MapUtils.startGaoDeMap(mContext, hotelDetails.getAddress(), hotelDetails.getLatitude(), hotelDetails.getLongitude());
                    mSelectMapPop.dismiss();
                    break;
                case R.id.reply_content_btn:
                    ToastUtil.showToast(getString(R.string.commit));
                    break;
            }
        }
    };
}
