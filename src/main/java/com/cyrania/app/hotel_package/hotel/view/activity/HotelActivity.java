/*
 * Shows one hotel's details as a sectioned RecyclerView whose sections are mirrored by tabs in a
 * toolbar. The toolbar turns from transparent to solid once the header image scrolls away. init
 * creates the presenters and adapter and, when online, requests the details; getSuccess then
 * rebuilds the section list and the tab set in matching order. The scroll and tab listeners keep
 * list position and selected tab in step through the shared isClick flag. Booking and favorite
 * record in tag which action waited for a login, so onActivityResult can repeat it after a
 * successful login.
 */
package com.cyrania.app.hotel_package.hotel.view.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.cyrania.app.R;
import com.cyrania.app.base.BaseApplication;
import com.cyrania.app.base.BaseWebActivity;
import com.cyrania.app.base.VideoPlayerActivity;
import com.cyrania.app.entity.HotelDetails;
import com.cyrania.app.f.FinalInteger;
import com.cyrania.app.f.TUrl;
import com.cyrania.app.home.home_all.entity.HomeRecyclerEntity;
import com.cyrania.app.hotel_package.hotel.model.IHotelActivity;
import com.cyrania.app.hotel_package.hotel.presenter.HotelPresenter;
import com.cyrania.app.hotel_package.hotel.view.adapter.HotelInfoAdapter;
import com.cyrania.app.mvp.model.CollectionService;
import com.cyrania.app.mvp.presenter.CollectionPresenter;
import com.cyrania.app.util.CheckIsLogin;
import com.cyrania.app.util.IntentUtils;
import com.cyrania.app.util.MapUtils;
import com.cyrania.app.util.NetUtils;
import com.cyrania.app.util.ShareUtils;
import com.cyrania.app.util.SharedUtil;
import com.cyrania.app.util.ToastUtil;
import com.cyrania.app.util.hybrid.IWebViewCallBack;
import com.cyrania.app.view.CustomDialog;
import com.cyrania.app.view.HotelPopupWindow;
import com.cyrania.app.view.HotelWxPopupWindow;
import com.cyrania.app.view.SelectMapPop;
import com.cyrania.app.view.SharePopuWindow;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Serves as the view for both presenters and as the listener for the adapter, the contact popup
 * and its own buttons, so callbacks from all of them land on this instance.
 */
public class HotelActivity extends BaseWebActivity implements IHotelActivity<HotelDetails>, CollectionService, IWebViewCallBack, View.OnClickListener, HotelInfoAdapter.HotelAdapterListener, HotelWxPopupWindow.PopOnClickListener {

    @Bind(R.id.back_img)
    ImageView backImg;
    @Bind(R.id.toolbar_space)
    View toolbarSpace;
    @Bind(R.id.iv_collection)
    ImageView collectionImg;
    @Bind(R.id.iv_share)
    ImageView shareImg;
    @Bind(R.id.toolbar_divider)
    View toolbarDivider;
    @Bind(R.id.toolbar_tab)
    TabLayout toolbarTab;
    @Bind(R.id.toolbar)
    LinearLayout toolbar;
    @Bind(R.id.hotel_recycler)
    RecyclerView hotelRecycler;
    @Bind(R.id.hotel_phone)
    ImageView hotelPhone;
    @Bind(R.id.hotel_wx)
    ImageView hotelWx;
    @Bind(R.id.book_btn)
    TextView bookBtn;
    @Bind(R.id.book_linear)
    LinearLayout bookLinear;
    @Bind(R.id.hotel_content)
    LinearLayout hotelContent;
    @Bind(R.id.main_layout)
    FrameLayout mainLayout;
    private HotelPresenter hotelPresenter;
    private CollectionPresenter collectionPresenter;
    private CustomDialog dialog;
    /**
     * Scroll offset past which the toolbar turns solid: the header image height minus the toolbar
     * height, recomputed on every scroll event.
     */
    private int height;
    /**
     * Starts as "0", but init replaces it with the intent extra; booking does nothing while it
     * equals "0".
     */
    private String hotelId = "0";
    /**
     * True while no favorite request is in flight. It is flipped to false when a request is sent
     * and flipped back by collectionSuccess or collectionFaild, so extra taps in between send
     * nothing.
     */
    private boolean isOnCollection = true;
    /**
     * Records which action asked for a login: 2 for favorite, 3 for booking, -1 for none.
     * onActivityResult replays that action and then resets tag to -1.
     */
    private int tag = -1;
    /**
     * False only while a tab is being selected because of scrolling, so onTabSelected does not
     * scroll the list again in response.
     */
    private boolean isClick = true;
    private HotelInfoAdapter adapter;
    /**
     * Section entries shown by the adapter. getSuccess adds each entry together with its tab, so
     * list index i matches tab index i.
     */
    private List<HomeRecyclerEntity> data;
    private HotelDetails hotelDetails;
    private HotelPopupWindow hotelPopupWindow;
    private SharePopuWindow sharePopuWindow;
    private SelectMapPop mSelectMapPop;
    private HotelWxPopupWindow hotelWxPopup;
    /**
     * Set by initWebView so that onDestroy can tear the web view down.
     */
    private WebView webView;

    @Override
    protected void setmContentView() {
        setContentView(R.layout.home_hotel_activity);
    }

    @Override
    protected void init() {
        //以防存储时间并未清理
        SharedUtil.setString("start_time", "");
        SharedUtil.setString("end_time", "");
        mContext = this;
        hotelPresenter = new HotelPresenter(this);
        collectionPresenter = new CollectionPresenter(this);
        hotelId = getIntent().getStringExtra("hotelId");
        data = new ArrayList<>();
        // The adapter is created here but only receives data and is attached to the list in
        // setAdapter.
        adapter = new HotelInfoAdapter(hotelId);
        setNoHaveInternet(null);
        // Without a connection no request is made, and the booking bar is hidden because booking
        // needs the loaded details.
        if (NetUtils.isConnected()) {
            loadData();
        } else {
            showNoInternet();
            bookLinear.setVisibility(View.GONE);
        }
    }

    /**
     * Clears the stored start and end times each time the activity comes back into view, just as
     * init does.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        //以防存储时间并未清理
        SharedUtil.setString("start_time", "");
        SharedUtil.setString("end_time", "");
    }

    /**
     * Requests the details with action hotelDetails and this id. The session id is added only when
     * a login entity exists; otherwise the request goes out without it.
     */
    private void loadData() {
        params = new HashMap<>();
        params.put("a", "hotelDetails");
        params.put("id", hotelId);
        if (loginEntity != null) {
            params.put("sessionid", loginEntity.getSessionid());
        }
        hotelPresenter.getData(mContext, TUrl.HOTEL_V2, params, "加载中...", getSupportFragmentManager());
    }

    @Override
    protected void setListener() {
        collectionImg.setOnClickListener(this);
        shareImg.setOnClickListener(this);
        hotelPhone.setOnClickListener(this);
        hotelWx.setOnClickListener(this);
        bookBtn.setOnClickListener(this);
        adapter.setHotelListener(this);

        hotelRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // Current total vertical scroll offset of the list.
            private int destY = 0;

            // True while the toolbar is in its solid state. It keeps the icon and colour swap from
            // repeating on every scroll event.
            public boolean isChange = false;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                    // Visible positions are used directly as tab indices, which works because
                    // sections and tabs are built in the same order.
                    int firstPosition = linearLayoutManager.findFirstVisibleItemPosition();
                    int lastPosition = linearLayoutManager.findLastVisibleItemPosition();
                    // When the last visible item is the last section, that tab is selected even
                    // though it may never reach the top. Example: with four tabs, first visible 2
                    // and last visible 3, tab 3 is selected.
                    if (lastPosition > 0 && toolbarTab != null && lastPosition == toolbarTab.getTabCount() - 1) {
                        // isClick is cleared around select(), so onTabSelected, which the
                        // selection triggers, does not scroll the list in turn.
                        isClick = false;
                        toolbarTab.getTabAt(lastPosition).select();
                        isClick = true;
                    } else if (toolbarTab != null && toolbarTab.getTabAt(firstPosition) != null) {
                        isClick = false;
                        toolbarTab.getTabAt(firstPosition).select();
                        isClick = true;
                    }

                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                destY = recyclerView.computeVerticalScrollOffset();
                height = adapter.getImgHeight() - (toolbar.getHeight());
                if (height > 0 && destY > height) {
                    if (!isChange) {
                        // In the solid state the icons switch to dark versions. The favorite icon
                        // keeps its selected image whenever favorites is "1".
                        backImg.setImageResource(R.drawable.back_black);
                        //是否已经收藏过了
                        if (hotelDetails != null && "1".equals(hotelDetails.getFavorites())) {
                            collectionImg.setImageResource(R.drawable.comment_collect_select);
                        } else {
                            collectionImg.setImageResource(R.drawable.collection_black);
                        }
                        shareImg.setImageResource(R.drawable.share_black);
                        toolbar.setBackgroundColor(getResources().getColor(R.color.white));
                        toolbarSpace.setVisibility(View.GONE);
                        toolbarDivider.setVisibility(View.VISIBLE);
                        toolbarTab.setVisibility(View.VISIBLE);
                        isChange = true;
                    }
                } else {
                    if (isChange) {
                        // Restores the white icons, the transparent background and the spacer, and
                        // hides the divider and the tabs.
                        backImg.setImageResource(R.drawable.back_white);
                        if (hotelDetails != null && "1".equals(hotelDetails.getFavorites())) {
                            collectionImg.setImageResource(R.drawable.comment_collect_select);
                        } else {
                            collectionImg.setImageResource(R.drawable.collection_img);
                        }
                        shareImg.setImageResource(R.drawable.share_img);
                        toolbar.setBackgroundColor(getResources().getColor(android.R.color.transparent));
                        toolbarSpace.setVisibility(View.VISIBLE);
                        toolbarDivider.setVisibility(View.GONE);
                        toolbarTab.setVisibility(View.GONE);
                        isChange = false;
                    }
                }
            }
        });

        toolbarTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (isClick) {
                    int selectPosition = toolbarTab.getSelectedTabPosition();
                    RecyclerView.LayoutManager layoutManager = hotelRecycler.getLayoutManager();
                    if (layoutManager instanceof LinearLayoutManager) {
                        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                        linearLayoutManager.scrollToPositionWithOffset(selectPosition, 0);
                    }
                }
                // Also restores the flag after a selection that was made from scrolling.
                isClick = true;
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    protected void setAdapter() {
        adapter.setData(data);
        hotelRecycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        hotelRecycler.setAdapter(adapter);
    }

    @Override
    public void getSuccess(HotelDetails hotelDetails) {
        this.hotelDetails = hotelDetails;
        if (hotelDetails != null) {
            data.clear();
            toolbarTab.removeAllTabs();
            // Favorites "1" shows the saved icon; any other value shows the unsaved one.
            if ("1".equals(hotelDetails.getFavorites())) {
                collectionImg.setImageResource(R.drawable.comment_collect_select);
            } else {
                collectionImg.setImageResource(R.drawable.collection_img);
            }
            HomeRecyclerEntity aboutEntity = new HomeRecyclerEntity();
            aboutEntity.setObj(hotelDetails);
            aboutEntity.setType(0);
            data.add(aboutEntity);

            TabLayout.Tab tab = toolbarTab.newTab();
            tab.setText(R.string.about_str);
            toolbarTab.addTab(tab);

            //行馆介绍
            if (!TextUtils.isEmpty(hotelDetails.getAppNote())) {
                HomeRecyclerEntity appNote = new HomeRecyclerEntity();
                appNote.setObj(hotelDetails);
                appNote.setType(1);
                data.add(appNote);

                TabLayout.Tab appNoteTab = toolbarTab.newTab();
                appNoteTab.setText("行馆介绍");
                toolbarTab.addTab(appNoteTab);
            }

            if (hotelDetails.getCourse() != null) {
                if (hotelDetails.getCourse().getData() != null) {
                    HomeRecyclerEntity courseEntity = new HomeRecyclerEntity();
                    courseEntity.setObj(hotelDetails.getCourse());
                    courseEntity.setType(2);
                    data.add(courseEntity);

                    TabLayout.Tab courseTab = toolbarTab.newTab();
                    courseTab.setText("艺文体验");
                    toolbarTab.addTab(courseTab);
                }
            }

            if (hotelDetails.getSpace() != null) {
                if (hotelDetails.getSpace().getData() != null) {
                    HomeRecyclerEntity spaceEntity = new HomeRecyclerEntity();
                    spaceEntity.setObj(hotelDetails.getSpace());
                    spaceEntity.setType(3);
                    data.add(spaceEntity);

                    TabLayout.Tab spaceTab = toolbarTab.newTab();
                    spaceTab.setText("空间体验");
                    toolbarTab.addTab(spaceTab);
                }
            }

            if (hotelDetails.getTeacher() != null) {
                if (hotelDetails.getTeacher().getData() != null) {
                    HomeRecyclerEntity teacherEntity = new HomeRecyclerEntity();
                    teacherEntity.setObj(hotelDetails.getTeacher());
                    teacherEntity.setType(4);
                    data.add(teacherEntity);

                    TabLayout.Tab teaTab = toolbarTab.newTab();
                    teaTab.setText("住馆大咖");
                    toolbarTab.addTab(teaTab);
                }
            }

            //课程安排
            if (!TextUtils.isEmpty(hotelDetails.getSchedule())) {
                // The schedule gets no section or tab of its own; it is only handed to the
                // adapter.
                adapter.setClassSchedule(hotelDetails.getSchedule());
            }

            //通知适配器更新视图
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void error(String error) {
        checkState(error);
        showToast(error);
        bookLinear.setVisibility(View.GONE);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.removeAllViews();
            webView.destroy();
        }
        if (hotelPopupWindow != null) {
            hotelPopupWindow = null;
        }
        if (hotelWxPopup != null) {
            hotelWxPopup = null;
        }
        hotelId = null;
        hotelDetails = null;
        BaseApplication.removeOneActivity();
        super.onDestroy();
        System.gc();
    }

    @Override
    public void collectionSuccess(String s, int collectionStatus) {
        isOnCollection = !isOnCollection;
        if (s.equals("success")) {
            //已收藏  取消收藏
            switch (collectionStatus) {
                case 0:
                    //收藏成功
                    ToastUtil.showToast(getString(R.string.toast_collection_success));
                    hotelDetails.setFavorites("1");
                    collectionImg.setImageResource(R.drawable.comment_collect_select);

                    break;
                case 1:
                    //取消收藏
                    ToastUtil.showToast(getString(R.string.toast_cancel_collection));
                    hotelDetails.setFavorites("0");
                    collectionImg.setImageResource(R.drawable.collection_img);
                    break;
            }
        }
    }

    @Override
    public void collectionFaild(String errorCode) {
        isOnCollection = !isOnCollection;
        if (errorCode.equals("3007")) {
            ToastUtil.showToast(getString(R.string.collection_error));
        } else {
            checkState(errorCode);
            showToast(errorCode);
        }
    }

    @Override
    public void visitSuccess(String error, String type) {

    }

    @Override
    public void visitError() {
        ToastUtil.showToast(getString(R.string.load_error));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.book_btn:
                // Marks booking as the pending action in case the login check does not pass.
                tag = 3;
                // Booking needs a real id and loaded details; otherwise the tap does nothing.
                if (!hotelId.equals("0") && hotelDetails != null) {
                    if (CheckIsLogin.checkIsLogin(this, FinalInteger.INAPPLOGIN)) {
                        // museumStatus 1 opens HotelDateActivity with both positions set to -1.
                        // Any other status shows the hotel popup instead, which is built once and
                        // reused.
                        if (hotelDetails.getMuseumStatus() == 1) {
                            Bundle bundle = new Bundle();
                            bundle.putString("hotel_id", hotelId);
                            bundle.putInt("begin_position", -1);
                            bundle.putInt("end_position", -1);
                            IntentUtils.startActivity(mContext, HotelDateActivity.class, "hotel_data", bundle);
                            BaseApplication.addOrderActivity(this);
                        } else {
                            if (hotelPopupWindow == null) {
                                hotelPopupWindow = new HotelPopupWindow(mContext, hotelId);
                                hotelPopupWindow.showAtLocation(mainLayout, Gravity.TOP, 0, 0);
                            } else {
                                hotelPopupWindow.showAtLocation(mainLayout, Gravity.TOP, 0, 0);
                            }
                        }
                    }
                }
                break;
            case R.id.hotel_phone:
                // The dialog is built once and reused, so its message keeps the hotline number
                // from the first tap.
                if (dialog == null) {
                    dialog = new CustomDialog.Builder(mContext)
                            .setTitle(getString(R.string.service_phone))
                            .setMessage(hotelDetails.getCustomer_hotline())
                            .setPositiveButton(R.string.call_the_phone, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // ACTION_DIAL only opens the dialer with the number filled in;
                                    // the user still places the call.
                                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + hotelDetails.getCustomer_hotline()));
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                    dialog.dismiss();
                                }
                            }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).create();
                }
                dialog.show();
                break;
            case R.id.hotel_wx:
                // The popup is built once with this activity as its listener, so its button leads
                // to onWxClick.
                if (hotelWxPopup == null) {
                    hotelWxPopup = new HotelWxPopupWindow(mContext);
                    hotelWxPopup.setListener(this);
                    hotelWxPopup.showAtLocation(mainLayout, Gravity.TOP, 0, 0);
                } else {
                    hotelWxPopup.showAtLocation(mainLayout, Gravity.TOP, 0, 0);
                }
                break;
            case R.id.iv_collection:
                tag = 2;
                // If the check does not pass, nothing is sent here; tag 2 lets onActivityResult
                // send the request after a login result.
                if (CheckIsLogin.checkIsLogin(this, FinalInteger.INAPPLOGIN)) {
                    // The guard is cleared before the request is sent, so a second tap does
                    // nothing until a callback restores it.
                    if (isOnCollection && hotelDetails != null) {
                        isOnCollection = !isOnCollection;
                        params = new HashMap<>();
                        params.put("sessionid", loginEntity.getSessionid());
                        params.put("type", "1");
                        params.put("id", hotelId);
                        // favorites is parsed as an int here. Values other than "0" and "1" send
                        // no request and set isOnCollection back.
                        switch (Integer.parseInt(hotelDetails.getFavorites())) {
                            case 0:
                                //没收藏
                                params.put("a", "addFavorite");
                                collectionPresenter.optionCollection(mContext, TUrl.USER, "加载中...", params, null, 0);
                                break;
                            case 1:
                                //已经收藏
                                params.put("a", "deleteFavorite");
                                collectionPresenter.optionCollection(mContext, TUrl.USER, "加载中...", params, null, 1);
                                break;
                            default:
                                isOnCollection = true;
                                break;
                        }
                    }
                }
                break;
            case R.id.iv_share:
                if (sharePopuWindow == null) {
                    // The popup is built once and reports its buttons to the shared itemClick
                    // listener.
                    sharePopuWindow = new SharePopuWindow(this, itemClick);
                }
                sharePopuWindow.showAtLocation(mainLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        reloadLoginEntity();
        if (resultCode == FinalInteger.INAPPLOGIN) {
            if (loginEntity != null) {
                //重新加载数据
                params = new HashMap<>();
                params.put("a", "hotelDetails");
                params.put("id", hotelId);
                params.put("sessionid", loginEntity.getSessionid());
                hotelPresenter.getData(mContext, TUrl.HOTEL_V2, params, "加载中...", getSupportFragmentManager());
                switch (tag) {
                    case 2:
                        // Same guard and favorites switch as the favorite button, without the
                        // login check.
                        if (isOnCollection) {
                            isOnCollection = !isOnCollection;
                            params = new HashMap<>();
                            params.put("sessionid", loginEntity.getSessionid());
                            params.put("type", "1");
                            params.put("id", hotelId);
                            switch (Integer.parseInt(hotelDetails.getFavorites())) {
                                case 0:
                                    //没收藏
                                    params.put("a", "addFavorite");
                                    collectionPresenter.optionCollection(mContext, TUrl.USER, "加载中...", params, null, 0);
                                    break;
                                case 1:
                                    //已经收藏
                                    params.put("a", "deleteFavorite");
                                    collectionPresenter.optionCollection(mContext, TUrl.USER, "加载中...", params, null, 1);
                                    break;
                                default:
                                    isOnCollection = true;
                                    break;
                            }
                        }
                        break;
                    case 3:
                        // Same branch as the booking button once its login check has passed.
                        if (hotelDetails.getMuseumStatus() == 1) {
                            Bundle bundle = new Bundle();
                            bundle.putString("hotel_id", hotelId);
                            bundle.putInt("begin_position", -1);
                            bundle.putInt("end_position", -1);
                            IntentUtils.startActivity(mContext, HotelDateActivity.class, "hotel_data", bundle);
                            BaseApplication.addOrderActivity(this);
                        } else {
                            if (hotelPopupWindow == null) {
                                hotelPopupWindow = new HotelPopupWindow(mContext, hotelId);
                                hotelPopupWindow.showAtLocation(mainLayout, Gravity.TOP, 0, 0);
                            } else {
                                hotelPopupWindow.showAtLocation(mainLayout, Gravity.TOP, 0, 0);
                            }
                        }
                        break;
                }
            }
        }
        Log.i("wx_log_tag", "   hotelDate    ");
        SharedUtil.setString("start_time", "");
        SharedUtil.setString("end_time", "");
        // Reset after every result, so a later unrelated result cannot replay an old action.
        tag = -1;
        // The share library receives every result, whatever its request code.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClickAddress() {
        //点击导航
        if (MapUtils.isAppInstalled(mContext, "com.autonavi.minimap") || MapUtils.isAppInstalled(mContext, "com.baidu.BaiduMap")) {
            if (mSelectMapPop == null) {
                mSelectMapPop = new SelectMapPop(this, itemClick);
            }
            mSelectMapPop.showAtLocation(mainLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    @Override
    public void initWebView(WebView webView) {
        this.webView = webView;
        initWebView(hotelDetails.getAppNote(), "book_package", webView, this);
    }

    @Override
    public void playVideo() {
        Bundle bundle = new Bundle();
        bundle.putString("video_url", hotelDetails.getVido());
        if (hotelDetails.getImages() != null && hotelDetails.getImages().size() > 0) {
            bundle.putString("img_url", hotelDetails.getImages().get(0));
        }
        IntentUtils.startActivity(mContext, VideoPlayerActivity.class, "video", bundle);
    }

    @Override
    public void pageFinished() {

    }

    @Override
    public void onClickSchedule() {
        String datas = hotelDetails.getSchedule(); //只有一张图
        ArrayList<String> imgUrl = new ArrayList<>();
        if (!TextUtils.isEmpty(datas)) {
            imgUrl.add(datas);
        }
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("img_url", imgUrl);
        IntentUtils.startActivity(mContext, ClassScheduleActivity.class, "img_url", bundle);
    }

    @Override
    public void onWxClick() {
        //复制微信号
        ClipboardManager copyCtr = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        // 将文本内容放到系统剪贴板里。
        copyCtr.setPrimaryClip(ClipData.newPlainText("simple text copy", hotelDetails.getWeChat()));
        if (MapUtils.isAppInstalled(mContext, "com.tencent.mm")) {
            Intent intent = new Intent();
            //浅而易见的方式，可以进入微信的界面
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.setAction(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            // NEW_TASK starts the other app in its own task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            startActivity(intent);
            hotelWxPopup.dismiss();
        }
    }

    /**
     * One listener serves both the share popup and the map popup, which are told apart by view id.
     * Each branch dismisses the popup it came from, while reply_content_btn only shows a toast.
     */
    private View.OnClickListener itemClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.cancel_linear:
                    sharePopuWindow.dismiss();
                    break;
                case R.id.share_wx_linear:
                    // A fixed image is used unless the hotel has images, in which case the first
                    // one is shared.
                    String shareUrl = "https://mmbiz.qlogo.cn/mmbiz_png/M27jh3c4WVu8EicEJicMhs8SLcDiaIWCXzrjLNAk2tu4ibPXu9YibMXRGv8FDIYHAIyms58MviaIEN3kpOZxceGokk4w/0?wx_fmt=png";
                    if (hotelDetails.getImages() != null && hotelDetails.getImages().size() != 0) {
                        shareUrl = hotelDetails.getImages().get(0);
                    }
                    ShareUtils.shareMethod(HotelActivity.this, "wx", shareUrl, hotelDetails.getShareIt(), hotelDetails.getHotelUrl(), hotelDetails.getShareItSub());
                    sharePopuWindow.dismiss();
                    break;
                case R.id.share_wx_quan_linear:
                    String shareUrl1 = "https://mmbiz.qlogo.cn/mmbiz_png/M27jh3c4WVu8EicEJicMhs8SLcDiaIWCXzrjLNAk2tu4ibPXu9YibMXRGv8FDIYHAIyms58MviaIEN3kpOZxceGokk4w/0?wx_fmt=png";
                    if (hotelDetails.getImages() != null && hotelDetails.getImages().size() != 0) {
                        shareUrl1 = hotelDetails.getImages().get(0);
                    }
                    // Same as the branch above, but with channel "py" instead of "wx".
                    ShareUtils.shareMethod(HotelActivity.this, "py", shareUrl1, hotelDetails.getShareIt(), hotelDetails.getHotelUrl(), hotelDetails.getShareItSub());
                    sharePopuWindow.dismiss();
                    break;
                case R.id.baidu_map_linear:
                    //百度地图
                    MapUtils.startBaiduMap(mContext, hotelDetails.getAddress(), hotelDetails.getLatitude(), hotelDetails.getLongitude());
                    mSelectMapPop.dismiss();
                    break;
                case R.id.mini_map_linear:
                    //高德地图
                    MapUtils.startGaoDeMap(mContext, hotelDetails.getAddress(), hotelDetails.getLatitude(), hotelDetails.getLongitude());
                    mSelectMapPop.dismiss();
                    break;
                case R.id.cancel_map_linear:
                    //取消
                    mSelectMapPop.dismiss();
                    break;
                case R.id.reply_content_btn:
                    ToastUtil.showToast(getString(R.string.commit));
                    break;
            }
        }

    };
}
