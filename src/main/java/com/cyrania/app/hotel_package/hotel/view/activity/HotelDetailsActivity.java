/*
 * Shows one hotel's detail page and drives room booking from it. init reads the hotel id from the
 * intent, getDataForInternet asks HotelDetailsPresenter for the hotel info, and getSuccess fills
 * the banner, price, descriptions, expandable sections, location and review cards. When the museum
 * status is "1", getSuccess also requests room types. The first room is selected and its price
 * calendar is requested; getDateSuccess groups that calendar by month for HotelCalendarView. The
 * calendar callbacks set start_time and end_time, and the book button needs both of them and a
 * selected room. Actions that need login record themselves in tag and are resumed in
 * onActivityResult.
 */
package com.cyrania.app.hotel_package.hotel.view.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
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
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.cyrania.app.R;
import com.cyrania.app.base.BaseApplication;
import com.cyrania.app.base.BaseWebActivity;
import com.cyrania.app.base.CardViewPagerAdapter;
import com.cyrania.app.base.base_recyler.OnItemClickListener;
import com.cyrania.app.entity.HotelRoomTypeEntity;
import com.cyrania.app.entity.RoomTypeEntity;
import com.cyrania.app.entity.TempDateEntity;
import com.cyrania.app.f.FinalInteger;
import com.cyrania.app.f.TUrl;
import com.cyrania.app.hotel_package.hotel.entity.HolidayEntity;
import com.cyrania.app.hotel_package.hotel.model.IHotelDetails;
import com.cyrania.app.hotel_package.hotel.presenter.HotelDetailsPresenter;
import com.cyrania.app.hotel_package.hotel.view.adapter.DescriptionListAdapter;
import com.cyrania.app.hotel_package.hotel.view.adapter.HotelCourseAdapter;
import com.cyrania.app.hotel_package.hotel.view.adapter.HotelSpaceAdapter;
import com.cyrania.app.hotel_package.hotel.view.adapter.RoomListAdapter;
import com.cyrania.app.hotel_package.hotel.view.widget.HotelAddTypeAdapter;
import com.cyrania.app.hotel_package.hotel.view.widget.HotelCalendarView;
import com.cyrania.app.hotel_package.hotel.view.widget.RoomInfoPopupWindow;
import com.cyrania.app.hotel_package.hotel.view.widget.SharePhotoPopupWindow;
import com.cyrania.app.hotel_package.product_package.view.widget.CustomerPopupWindow;
import com.cyrania.app.mvp.model.ICommon;
import com.cyrania.app.mvp.presenter.SharePresenter;
import com.cyrania.app.util.CheckIsLogin;
import com.cyrania.app.util.DateUtil;
import com.cyrania.app.util.DensityUtil;
import com.cyrania.app.util.GlideImageLoader;
import com.cyrania.app.util.GlideUtil;
import com.cyrania.app.util.IntentUtils;
import com.cyrania.app.util.KeywordUtil;
import com.cyrania.app.util.MapUtils;
import com.cyrania.app.util.NetUtils;
import com.cyrania.app.util.ShareUtils;
import com.cyrania.app.util.SharedUtil;
import com.cyrania.app.util.ToastUtil;
import com.cyrania.app.util.ViewUtils;
import com.cyrania.app.util.hybrid.IWebViewCallBack;
import com.cyrania.app.view.CustomDialog;
import com.cyrania.app.view.HotelWxPopupWindow;
import com.cyrania.app.view.MyListView;
import com.cyrania.app.view.SpaceItemDecoration;
import com.cyrania.app.view.calendar.ProductDatePrice;
import com.cyrania.app.view.calendar.StringUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Acts as the callback for several collaborators at once. It is the presenter view for hotel data,
 * rooms, calendar and favorites, and the ICommon<String> receiver for the share image. It also
 * takes clicks from the customer, messaging and share popups and item clicks from the room list.
 */
public class HotelDetailsActivity extends BaseWebActivity implements IHotelDetails<HolidayEntity>, View.OnClickListener, IWebViewCallBack,
        CustomerPopupWindow.onCustomerClickListener, HotelWxPopupWindow.PopOnClickListener, OnItemClickListener<HotelRoomTypeEntity>, ICommon<String>, SharePhotoPopupWindow.ShareClickListener {
    @Bind(R.id.hotel_pager)
    Banner hotelPager;
    @Bind(R.id.hotel_price)
    TextView hotelPrice;
    @Bind(R.id.hotel_min_time)
    TextView hotelMinTime;
    @Bind(R.id.hotel_name)
    TextView hotelName;
    @Bind(R.id.list_title)
    TextView listTitle;
    @Bind(R.id.desc_list)
    MyListView descList;
    @Bind(R.id.back_img)
    ImageView backBtn;
    @Bind(R.id.toolbar_text)
    TextView toolbarText;
    @Bind(R.id.iv_collection)
    ImageView ivCollection;
    @Bind(R.id.iv_share)
    ImageView ivShare;
    @Bind(R.id.toolbar)
    LinearLayout toolbar;
    @Bind(R.id.book_btn)
    TextView bookBtn;
    @Bind(R.id.content)
    FrameLayout content;
    @Bind(R.id.content_scroll)
    NestedScrollView contentScroll;
    @Bind(R.id.hotel_map_image)
    ImageView hotelMapImage;
    @Bind(R.id.city_txt)
    TextView cityTxt;
    @Bind(R.id.address_name)
    TextView addressNameTxt;
    @Bind(R.id.airport_txt)
    TextView airportTxt;
    @Bind(R.id.airport_name)
    TextView airportName;
    @Bind(R.id.station_txt)
    TextView stationTxt;
    @Bind(R.id.station_name)
    TextView stationNameTxt;
    @Bind(R.id.evaluation_pager)
    ViewPager evaluationPager;
    @Bind(R.id.hotel_list)
    RecyclerView hotelList;
    @Bind(R.id.space_title)
    TextView spaceTitle;
    @Bind(R.id.space_expand_icon)
    ImageView spaceExpandIcon;
    @Bind(R.id.space_item_content)
    RecyclerView spaceItemContent;
    @Bind(R.id.space_linear)
    LinearLayout spaceLinear;
    @Bind(R.id.cou_title)
    TextView couTitle;
    @Bind(R.id.cou_expand_icon)
    ImageView couExpandIcon;
    @Bind(R.id.cou_item_content)
    RecyclerView couItemContent;
    @Bind(R.id.cou_linear)
    LinearLayout couLinear;
    @Bind(R.id.hotel_room_list)
    RecyclerView hotelRoomList;
    @Bind(R.id.room_linear)
    LinearLayout roomLinear;
    @Bind(R.id.evaluation_title)
    TextView evaluationTitle;
    @Bind(R.id.evaluation_line)
    View evaluationLine;
    @Bind(R.id.calendar_view)
    HotelCalendarView calendarView;
    @Bind(R.id.hotel_web)
    WebView hotelWeb;
    @Bind(R.id.hotel_details_banner)
    Banner hotelDetailsBanner;
    @Bind(R.id.please_select_date)
    ImageView pleaseSelectDate;
    @Bind(R.id.package_customer)
    LinearLayout packageCustomerBtn;
    @Bind(R.id.hotel_menu)
    LinearLayout hotelMenu;
    @Bind(R.id.hotel_scroll_btn)
    TextView btnHotelScroll;
    @Bind(R.id.list_line)
    View listLine;
    @Bind(R.id.hotel_min_line)
    View hotelMinLine;
    @Bind(R.id.address_layout)
    RelativeLayout addressLayout;
    @Bind(R.id.airport_layout)
    RelativeLayout airportLayout;
    @Bind(R.id.station_layout)
    RelativeLayout stationLayout;
    @Bind(R.id.bottom_space)
    Space bottomSpace;
    @Bind(R.id.hotel_info_title)
    TextView hotelInfoTitle;
    @Bind(R.id.hotel_address_title)
    TextView hotelAddressTitle;
    @Bind(R.id.progress)
    ProgressBar progressBar;
    /**
     * Maps a "yyyy-MM" key to that month's ProductDatePrice entries. The same instance is returned
     * from getDataSource, so clearing and refilling it replaces what the calendar reads.
     */
    private Map<String, List> mYearMonthMap = new HashMap<>();
    private HolidayEntity entity;
    /**
     * Expansion state of the course section and the space section. Both start false, and each
     * click flips the value and shows or hides the list.
     */
    private boolean couExpand;
    private boolean spaceExpand;
    /**
     * True while no favorite request is in flight. Sending a request sets it to false;
     * collectionSuccess and collectionFailed flip it back, so repeated taps during a request send
     * nothing.
     */
    private boolean isOnCollection = true;
    private HotelDetailsPresenter presenter;
    private CustomerPopupWindow customerPopupWindow;
    private CustomDialog customPhotoDialog;
    private HotelWxPopupWindow hotelWxPopup;
    private List<HotelRoomTypeEntity> roomTypeList;
    private RoomListAdapter roomTypeAdapter;
    /**
     * Action awaiting login: 2 means favorite and 3 means book. onActivityResult reads it to
     * resume that action, then resets it to -1.
     */
    private int tag;
    /**
     * The room chosen in the room list. It starts as the first room once the list loads and is
     * replaced by each onRoomSelect. Its id keys the calendar request and the booking bundle.
     */
    public HotelRoomTypeEntity roomTypeEntity;
    private RoomInfoPopupWindow roomInfoWin;
    private SharePresenter sharePresenter;
    private SharePhotoPopupWindow sharePopuWindow;
    private String hotelId;
    private HotelAddTypeAdapter addTypeAdapter;
    private ArrayList<HolidayEntity.AddTypeEntity> addTypeList;
    /**
     * Scroll threshold for the toolbar style, taken from the banner's layout height rather than
     * from its measured size.
     */
    private int height;
    /**
     * Minimum number of nights for the calendar, parsed in getSuccess. It stays -1 until then.
     */
    private int minNight = -1;
    /**
     * Timestamps returned by DateUtil.getDateLong for the chosen check-in and check-out days.
     * Booking proceeds only when both are non-empty.
     */
    private String start_time;
    private String end_time;

    @Override
    protected void setmContentView() {
        setContentView(R.layout.activity_hotel_details);
    }

    @Override
    protected void init() {
        // Registers this activity with BaseApplication as the dialog activity; onDestroy sets it
        // back to null.
        BaseApplication.setDialogActivity(this);
        presenter = new HotelDetailsPresenter(this);
        hotelId = getIntent().getStringExtra("hotelId");
        height = hotelPager.getLayoutParams().height;
    }

    @Override
    protected void getDataForInternet() {
        // Without a connection no request is sent and the page stays empty. The session id is
        // added only for a logged-in user.
        if (NetUtils.isConnected()) {
            params = new HashMap<>();
            params.put("a", "info");
            params.put("hotel_id", hotelId);
            if (loginEntity != null)
                params.put("sessionid", loginEntity.getSessionid());
            presenter.getData(mContext, TUrl.HOTEL_V2, params, "加载中...", null);
        }
    }

    @Override
    protected void setAdapter() {
        addTypeList = new ArrayList<>();
        // Lets the outer NestedScrollView do all scrolling, so this list lays out in full inside
        // the page instead of scrolling by itself.
        hotelList.setNestedScrollingEnabled(false);
        // The adapter keeps addTypeList, which starts empty. getSuccess later fills this same list
        // and calls notifyDataSetChanged, so the list must not be replaced by a new instance.
        addTypeAdapter = new HotelAddTypeAdapter(mContext, R.layout.item_add_type_layout, addTypeList);
        hotelList.setAdapter(addTypeAdapter);
        hotelList.setLayoutManager(new LinearLayoutManager(mContext));
        hotelList.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        hotelRoomList.addItemDecoration(new SpaceItemDecoration(DensityUtil.dip2px(mContext, 17)));
        addTypeAdapter.setOnItemClickListener(new OnItemClickListener<HolidayEntity.AddTypeEntity>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, HolidayEntity.AddTypeEntity obj, int position) {
                // Tapping a row toggles that entry's expand flag and redraws only that row's
                // position.
                obj.setExpand(!obj.isExpand());
                addTypeAdapter.notifyItemChanged(position);
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, HolidayEntity.AddTypeEntity obj, int position) {
                return false;
            }
        });
    }

    @Override
    protected void setListener() {
        ivCollection.setOnClickListener(this);
        ivShare.setOnClickListener(this);
        spaceLinear.setOnClickListener(this);
        couLinear.setOnClickListener(this);
        packageCustomerBtn.setOnClickListener(this);
        bookBtn.setOnClickListener(this);
        // On each scroll step, the toolbar gets its white style once the scroll offset is past the
        // banner height, and its transparent style above that. The favorite icon stays red in both
        // styles whenever the hotel is a favorite (favorites == 1).
        contentScroll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY > height) {//这里的height是轮播图高度
                    toolbar.setBackgroundResource(R.drawable.linear_border_white);
                    backBtn.setImageResource(R.drawable.toolbar_back_black);
                    ivShare.setImageResource(R.drawable.toolbar_share_black);
                    toolbarText.setTextColor(Color.parseColor("#3C3C3C"));
                    if (entity != null && entity.getFavorites() == 1) {
                        ivCollection.setImageResource(R.drawable.toolbar_collection_red);
                    } else {
                        ivCollection.setImageResource(R.drawable.toolbar_collection_black);
                    }
                } else {
                    toolbar.setBackgroundResource(R.drawable.toolbar_shadow_shape);
                    backBtn.setImageResource(R.drawable.toolbar_back_white);
                    ivShare.setImageResource(R.drawable.toolbar_share_white);
                    // A color int of 0 is fully transparent, so the title text is invisible while
                    // the banner is on screen.
                    toolbarText.setTextColor(0);
                    if (entity != null && entity.getFavorites() == 1) {
                        ivCollection.setImageResource(R.drawable.toolbar_collection_red);
                    } else {
                        ivCollection.setImageResource(R.drawable.toolbar_collection_white);
                    }
                }
                // 判断是否达到房型的位置
                int[] location = new int[2];
                roomLinear.getLocationOnScreen(location);
                // Hides the floating menu once the top of the room section is no higher than
                // screen height plus toolbar height. For example, with a 1920 px display, a 150 px
                // toolbar and the room top at 2000 px: 2000 - 1920 - 150 = -70, so the menu is
                // hidden.
                if (location[1] - DensityUtil.getDisplayHeight(mContext) - toolbar.getMeasuredHeight() <= 0) {
                    hotelMenu.setVisibility(View.GONE);
                } else {
                    hotelMenu.setVisibility(View.VISIBLE);
                }
            }
        });
        btnHotelScroll.setOnClickListener(this);
        // Drives progressBar as a page counter for the top banner: max is the image count and
        // progress is the page number counting from 1. For example, page index 2 of 5 images shows
        // 3 of 5. It reads entity, which is set in getSuccess.
        hotelPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                progressBar.setMax(entity.getImages().size());
                progressBar.setProgress(position + 1);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void getSuccess(HolidayEntity healthyEntity) {
        // The entity is stored before the null check so that later handlers (scroll, favorites,
        // share) see the latest value. A null result hides only the room section.
        entity = healthyEntity;
        if (entity != null) {
            MobclickAgent.onPageStart(entity.getName());
            MobclickAgent.onResume(this);
            toolbarText.setText(entity.getName());
            // getLatDescription must hold an integer string; Integer.parseInt throws on anything
            // else. The value becomes the calendar's minimum nights in initDate.
            minNight = Integer.parseInt(healthyEntity.getLatDescription());
            // Only status "1" loads room types; the calendar and booking depend on that. In that
            // case bottomSpace is removed; otherwise the whole room section is hidden.
            if ("1".equals(healthyEntity.getMuseumStatus())) {
                params = new HashMap<>();
                params.put("a", "RoomTypeList");
                params.put("hotel_id", hotelId);
                if (loginEntity != null) {
                    params.put("sessionid", loginEntity.getSessionid());
                }
                presenter.getRoomList(mContext, TUrl.HOTEL_V2, params, "加载中...", null);
                bottomSpace.setVisibility(View.GONE);
            } else {
                roomLinear.setVisibility(View.GONE);
            }
            if (entity.getFavorites() == 0) {
                ivCollection.setImageResource(R.drawable.toolbar_collection_white);
            } else {
                ivCollection.setImageResource(R.drawable.toolbar_collection_red);
            }
            // The banner starts only when the images list is non-null. onPageSelected also reads
            // this list for the counter.
            if (entity.getImages() != null) {
                hotelPager.setImageLoader(new GlideImageLoader()).setImages(healthyEntity.getImages()).setBannerStyle(BannerConfig.NOT_INDICATOR).start();
            }
            hotelName.setText(entity.getName());
            MobclickAgent.onEvent(getApplicationContext(), "QPHolidayHotelClick", entity.getName());
            // min_price must parse as a double. It is shown in yuan (Locale.CHINA),
            // followed by " 起".
            String price = String.format("%s 起", NumberFormat.getCurrencyInstance(Locale.CHINA).format(Double.parseDouble(entity.getMin_price())));
            hotelPrice.setText(KeywordUtil.matcherSearchTitle(Color.BLACK, price, "起"));
            if (!TextUtils.isEmpty(entity.getPlayDescription())) {
                hotelMinTime.setText(entity.getPlayDescription());
            } else {
                hotelMinLine.setVisibility(View.GONE);
                hotelMinTime.setVisibility(View.GONE);
            }
            // Each optional block follows one rule: a non-null, non-empty list fills its widgets,
            // and anything else hides the title, divider and list of that block.
            if (healthyEntity.getDescriptionList() != null && healthyEntity.getDescriptionList().size() > 0) {
                listTitle.setText(entity.getListTitle());
                DescriptionListAdapter adapter = new DescriptionListAdapter(mContext, R.layout.item_desc_layout);
                adapter.setData(healthyEntity.getDescriptionList());
                descList.setAdapter(adapter);
            } else {
                listLine.setVisibility(View.GONE);
                listTitle.setVisibility(View.GONE);
                descList.setVisibility(View.GONE);
            }
            hotelInfoTitle.setText(healthyEntity.getAirportTitle());
            // Loads the hotel's detail URL into hotelWeb through the base class. This activity is
            // passed as the IWebViewCallBack, and its pageFinished, visitSuccess and visitError
            // methods do nothing.
            initWebView(healthyEntity.getUrl(), null, hotelWeb, this);
            if (healthyEntity.getImageDetails() != null && healthyEntity.getImageDetails().size() > 0) {
                hotelDetailsBanner.setImageLoader(new GlideImageLoader()).setImages(healthyEntity.getImageDetails()).setBannerStyle(BannerConfig.NUM_INDICATOR)
                        .isAutoPlay(false).start();
            } else {
                hotelDetailsBanner.setVisibility(View.GONE);
            }
            if (healthyEntity.getSpaceData() != null && healthyEntity.getSpaceData().size() > 0) {
                spaceTitle.setText(healthyEntity.getSpaceTitle());
                spaceItemContent.setNestedScrollingEnabled(false);
                HotelSpaceAdapter adapter = new HotelSpaceAdapter(mContext, R.layout.item_trip_content, healthyEntity.getSpaceData());
                spaceItemContent.setAdapter(adapter);
                spaceItemContent.setLayoutManager(new LinearLayoutManager(mContext));
            } else {
                spaceLinear.setVisibility(View.GONE);
            }
            if (healthyEntity.getCouData() != null && healthyEntity.getCouData().size() > 0) {
                couTitle.setText(healthyEntity.getCourseTitle());
                couItemContent.setNestedScrollingEnabled(false);
                HotelCourseAdapter adapter = new HotelCourseAdapter(mContext, R.layout.item_trip_content, healthyEntity.getCouData());
                couItemContent.setAdapter(adapter);
                couItemContent.setLayoutManager(new LinearLayoutManager(mContext));
            } else {
                couLinear.setVisibility(View.GONE);
            }
            // When there are no add types, the list keeps its earlier contents, which are empty on
            // the first load.
            if (healthyEntity.getAddType() != null && healthyEntity.getAddType().size() > 0) {
                addTypeList.clear();
                addTypeList.addAll(healthyEntity.getAddType());
                addTypeAdapter.notifyDataSetChanged();
            }
            hotelAddressTitle.setText(healthyEntity.getStationTitle());
            if (!TextUtils.isEmpty(healthyEntity.getHotelImage())) {
                GlideUtil.glideLoadCustomImgAsBp(healthyEntity.getHotelImage(), hotelMapImage, R.drawable.error_img_bg);
            } else {
                hotelMapImage.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(healthyEntity.getAddress())) {
                cityTxt.setText(healthyEntity.getCity());
                addressNameTxt.setText(entity.getAddress());
            } else {
                addressLayout.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(healthyEntity.getAirport())) {
                airportName.setText(entity.getAirport());
            } else {
                airportLayout.setVisibility(View.GONE);
            }
            // Numbers the stations and places a separator only between them. For example,
            // ["North", "South"] becomes "1.North;" on one line and "2.South" on the next.
            if (healthyEntity.getStation() != null && healthyEntity.getStation().size() > 0) {
                List<String> list = healthyEntity.getStation();
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < list.size(); i++) {
                    builder.append(i + 1).append(".").append(list.get(i));
                    if (i < list.size() - 1)
                        builder.append(";").append("\n");
                }
                stationNameTxt.setText(builder);
            } else {
                stationLayout.setVisibility(View.GONE);
            }
            if (healthyEntity.getSunContent() != null && healthyEntity.getSunContent().size() > 0) {
                List<View> views = new ArrayList<>(healthyEntity.getSunContent().size());
                for (int i = 0; i < healthyEntity.getSunContent().size(); i++) {
                    final HolidayEntity.SunContentEntity sunEntity = healthyEntity.getSunContent().get(i);
                    View view = ViewUtils.inflate(mContext, R.layout.item_holiday_evaluation);
                    TextView content = (TextView) view.findViewById(R.id.item_content);
                    TextView name = (TextView) view.findViewById(R.id.item_name);
                    content.setText(sunEntity.getCont());
                    name.setText(sunEntity.getName());
                    views.add(view);
                }
                CardViewPagerAdapter adapter = new CardViewPagerAdapter(mContext);
                adapter.setView(views);
                // Each review becomes one inflated card view. An offscreen limit of 3 keeps up to
                // three pages on each side attached, and the pages are spaced 5dp apart.
                evaluationPager.setOffscreenPageLimit(3);
                evaluationPager.setPageMargin(DensityUtil.dip2px(mContext, 5));
                evaluationPager.setAdapter(adapter);
            } else {
                evaluationLine.setVisibility(View.GONE);
                evaluationTitle.setVisibility(View.GONE);
                evaluationPager.setVisibility(View.GONE);
            }
        } else {
            roomLinear.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // checkIsLogin returns false when the user is not logged in. tag = 2 is set first so
            // that onActivityResult can send the favorite request after login.
            case R.id.iv_collection:// 收藏
                tag = 2;
                if (CheckIsLogin.checkIsLogin(HotelDetailsActivity.this, FinalInteger.INAPPLOGIN)) {
                    if (isOnCollection) {
                        isOnCollection = !isOnCollection;
                        params = new HashMap<>();
                        params.put("sessionid", loginEntity.getSessionid());
                        params.put("type", "1");
                        params.put("id", hotelId);
                        // Favorites 0 sends addFavorite and 1 sends deleteFavorite. The last
                        // argument, 0 or 1, is the code that collectionSuccess switches on.
                        switch (entity.getFavorites()) {
                            case 0:// 收藏
                                params.put("a", "addFavorite");
                                presenter.optionCollection(mContext, TUrl.FAVORITE, "加载中...", params, null, 0);
                                break;
                            case 1:// 取消收藏
                                params.put("a", "deleteFavorite");
                                presenter.optionCollection(mContext, TUrl.FAVORITE, "加载中...", params, null, 1);
                                break;
                        }
                    }
                }
                break;
            case R.id.iv_share:// 分享
                shareImage();
                break;
            case R.id.space_linear:// 空间详情
                // Each tap flips the flag. Expanded shows expand_icon and the list; collapsed
                // shows arrow_down_icon and hides the list.
                spaceExpand = !spaceExpand;
                if (spaceExpand) {
                    spaceExpandIcon.setImageResource(R.drawable.expand_icon);
                    spaceItemContent.setVisibility(View.VISIBLE);
                } else {
                    spaceExpandIcon.setImageResource(R.drawable.arrow_down_icon);
                    spaceItemContent.setVisibility(View.GONE);
                }
                break;
            case R.id.cou_linear:// 课程配置
                couExpand = !couExpand;
                if (couExpand) {
                    couExpandIcon.setImageResource(R.drawable.expand_icon);
                    couItemContent.setVisibility(View.VISIBLE);
                } else {
                    couExpandIcon.setImageResource(R.drawable.arrow_down_icon);
                    couItemContent.setVisibility(View.GONE);
                }
                break;
            case R.id.book_btn:// 立即预订
                tag = 3;
                if (CheckIsLogin.checkIsLogin(HotelDetailsActivity.this, FinalInteger.INAPPLOGIN)) {
                    // When either date is missing, the "please select date" hint is shown and no
                    // order screen opens. tag is still 3 at this point.
                    if (TextUtils.isEmpty(start_time) || TextUtils.isEmpty(end_time)) {
                        pleaseSelectDate.setVisibility(View.VISIBLE);
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("hotel_id", hotelId);
                    // roomTypeEntity is set only in getListSuccess and onRoomSelect, so booking
                    // relies on the room list having loaded.
                    bundle.putString("room_id", roomTypeEntity.getId());
                    bundle.putString("start_time", start_time);
                    bundle.putString("end_time", end_time);
                    IntentUtils.startActivity(mContext, PreHotelOrderActivity.class, "pre_hotel_order", bundle);
                    BaseApplication.addOrderActivity(this);
                    MobclickAgent.onEvent(getApplicationContext(), "QPHolidayHotelExperienceBtnClick");
                }
                break;
            case R.id.package_customer:// 联系客服
                // The popup is created once and reused, with this activity as its listener for the
                // phone and messaging choices.
                if (customerPopupWindow == null) {
                    customerPopupWindow = new CustomerPopupWindow(mContext);
                    customerPopupWindow.setListener(this);
                }
                customerPopupWindow.showAtLocation(content, Gravity.TOP, 0, 0);
                break;
            case R.id.hotel_scroll_btn://滚动到房型层
                // Posted to contentScroll so that the measurement runs on the UI thread after this
                // click returns. The scroll distance is the room section's screen y minus the
                // toolbar height, which leaves the section just under the toolbar. The value is
                // clamped at 0, so the page never scrolls upward.
                contentScroll.post(new Runnable() {
                    @Override
                    public void run() {
                        int[] location = new int[2];
                        roomLinear.getLocationOnScreen(location);
                        int y = location[1] - toolbar.getMeasuredHeight();
                        if (y < 0) {
                            y = 0;
                        }
                        contentScroll.smoothScrollBy(0, y);
                    }
                });
                break;
        }
    }

    /**
     * 分享图片
     */
    private void shareImage() {
        // The presenter is created once with this activity as its ICommon<String> callback. The
        // answer arrives in success or failed.
        if (sharePresenter == null) {
            sharePresenter = new SharePresenter(this);
        }
        params = new HashMap<>();
        params.put("a", "share");
        params.put("type", "3");
        params.put("id", hotelId);
        if (loginEntity != null)
            params.put("sessionid", loginEntity.getSessionid());
        sharePresenter.getShareImg(mContext, params);
    }

    @Override
    public void success(String result) {
        // The share URL is applied only when the popup is first created. onStop clears the popup
        // reference, so the next share after the page returns builds a new popup with the new
        // result.
        if (sharePopuWindow == null) {
            sharePopuWindow = new SharePhotoPopupWindow(this, this);
            sharePopuWindow.setWebUrl(result);
        }
        sharePopuWindow.showAtLocation(content, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        MobclickAgent.onEvent(getApplicationContext(), "QPHolidayHotelWXShareSuccessClick", entity.getName());
    }

    @Override
    public void failed(String msg) {
        ToastUtil.showToast("分享失败啦");
    }

    @Override
    public void error(String msg) {
        checkState(msg);
        showToast(msg);
    }

    @Override
    public void collectionSuccess(String message, int tag) {
        // Releases the in-flight guard whatever the outcome. Only the message "success" updates
        // the favorite state and icon.
        isOnCollection = !isOnCollection;
        if (message.equals("success")) {
            switch (tag) {
                case 0:// 收藏
                    ToastUtil.showToast(getString(R.string.toast_collection_success));
                    entity.setFavorites(1);
                    ivCollection.setImageResource(R.drawable.toolbar_collection_red);
                    MobclickAgent.onEvent(getApplicationContext(), "QPHolidayHotelFavoriteClick");
                    break;
                case 1:// 取消收藏
                    ToastUtil.showToast(getString(R.string.toast_cancel_collection));
                    entity.setFavorites(0);
                    ivCollection.setImageResource(R.drawable.toolbar_collection_white);
                    break;
            }
        }
    }

    @Override
    public void collectionFailed(String msg) {
        isOnCollection = !isOnCollection;
        // The code "3007" gets its own toast. Any other failure goes through checkState and then
        // shows the message as a toast.
        if (msg.equals("3007")) {
            ToastUtil.showToast(getString(R.string.collection_error));
        } else {
            checkState(msg);
            showToast(msg);
        }
    }

    @Override
    public void getListSuccess(List<HotelRoomTypeEntity> datas) {
        roomTypeList = datas;
        if (roomTypeList != null && roomTypeList.size() > 0) {
            // Preselects the first room and requests its calendar at once. An empty or null list
            // sets no room, and booking then has none to use.
            roomTypeList.get(0).setSelect(true);
            roomTypeEntity = roomTypeList.get(0);
            getCalendarData();
        }
        hotelRoomList.setNestedScrollingEnabled(false);
        roomTypeAdapter = new RoomListAdapter(mContext, R.layout.room_list_layout, roomTypeList);
        hotelRoomList.setAdapter(roomTypeAdapter);
        hotelRoomList.setLayoutManager(new LinearLayoutManager(mContext));
        // Selecting a room clears every select flag, marks the chosen position, redraws the list
        // and requests that room's calendar. The calendar data from the room chosen before is
        // replaced.
        roomTypeAdapter.setListener(new RoomListAdapter.onRoomSelectClickListener() {
            @Override
            public void onRoomSelect(HotelRoomTypeEntity obj, int position) {
                for (int i = 0; i < roomTypeList.size(); i++) {
                    roomTypeList.get(i).setSelect(false);
                }
                roomTypeList.get(position).setSelect(true);
                roomTypeEntity = obj;
                roomTypeAdapter.notifyDataSetChanged();
                getCalendarData();
            }
        });
        roomTypeAdapter.setOnItemClickListener(this);
    }

    /**
     * A tap on a row opens room details rather than selecting the room. The session id is sent
     * only when it is non-empty, and the answer arrives in getRoomInfoSuccess.
     */
    @Override
    public void onItemClick(ViewGroup parent, View view, HotelRoomTypeEntity obj, int position) {
        params = new HashMap<>();
        params.put("a", "RoomTypeDetails");
        if (loginEntity != null && !TextUtils.isEmpty(loginEntity.getSessionid()))
            params.put("sessionid", loginEntity.getSessionid());
        params.put("hotel_id", hotelId);
        params.put("id", obj.getId());
        presenter.getRoomType(mContext, "加载中...", TUrl.HOTEL_V2, params, null);
    }

    @Override
    public void getRoomInfoSuccess(RoomTypeEntity entity) {
        // The popup is created once; each call replaces its data and shows it at the bottom.
        if (roomInfoWin == null) {
            roomInfoWin = new RoomInfoPopupWindow(mContext);
        }
        roomInfoWin.setRoomData(entity);
        roomInfoWin.showAtLocation(content, Gravity.BOTTOM, 0, 0);
    }

    private void getCalendarData() {
        // Uses hotelId and the selected room's id; the answer arrives in getDateSuccess. The
        // fragment manager is passed to the presenter with the request.
        params = new HashMap<>();
        params.put("a", "room");
        params.put("hotel_id", hotelId);
        params.put("room_id", roomTypeEntity.getId());
        if (loginEntity != null)
            params.put("sessionid", loginEntity.getSessionid());
        presenter.getCalendarData(mContext, TUrl.HOTEL_V2, "加载中...", params, getSupportFragmentManager());
    }

    @Override
    public void getDateSuccess(List<TempDateEntity> datas) {
        List<ProductDatePrice> dateList = new ArrayList<>();
        // Each dateday string is read as a number of seconds, since initDate multiplies the
        // maximum by 1000 to get milliseconds. Long.parseLong requires a numeric string. With an
        // empty list, max stays 0.
        long max = 0;
        for (int i = 0; i < datas.size(); i++) {
            ProductDatePrice price = new ProductDatePrice();
            String value = datas.get(i).getDateday();
            String s = DateUtil.parseTimestampToStr(value, "yyyy-MM-dd");
            price.setPriceDate(s);
            price.setPrice(datas.get(i).getPrice());
            price.setOnline(datas.get(i).getStatus());
            dateList.add(price);
            long v = Long.parseLong(value);
            if (v > max) {
                max = v;
            }
        }
        //分年月存储数据
        mYearMonthMap.clear();
        // The map is cleared first, so a calendar from an earlier room does not remain. Entries
        // are appended in the order the server returned them.
        for (ProductDatePrice ypm : dateList) {
            ypm.getPriceDate();// yyyy-MM-dd
            // Cutting at the last '-' turns "yyyy-MM-dd" into the month key "yyyy-MM".
            int index = TextUtils.lastIndexOf(ypm.getPriceDate(), '-');
            String studyString = TextUtils.substring(ypm.getPriceDate(), 0, index);
            List<ProductDatePrice> monthPricelist = mYearMonthMap.get(studyString);
            if (monthPricelist == null) {
                monthPricelist = new ArrayList<>();
                monthPricelist.add(ypm);
                mYearMonthMap.put(studyString, monthPricelist);
            } else {
                monthPricelist.add(ypm);
            }
        }
        // The latest timestamp becomes the calendar's last selectable date.
        initDate(max);
    }

    private void initDate(long max) {
        // Each callback rebuilds the clicked day as "yyyy-MM-dd", with month and day zero-padded
        // to two digits. It acts only when that string equals the entry's price date, so days
        // without data change nothing.
        calendarView.init(new HotelCalendarView.DatePickerController() {
            @Override
            public void onDayOfMonthSelected(int year, int month, int day) {
                Toast.makeText(HotelDetailsActivity.this,
                        String.format("%s-%s-%s", year, StringUtils.leftPad(String.valueOf(month), 2, "0"),
                                StringUtils.leftPad(String.valueOf(day), 2, "0")), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onStartDaySelected(int year, int month, int day, ProductDatePrice object) {
                String date = String.format("%s-%s-%s", year, StringUtils.leftPad("" + month, 2, "0"), StringUtils.leftPad(String.valueOf(day), 2, "0"));
                if (TextUtils.equals(object.getPriceDate(), date)) {
                    start_time = DateUtil.getDateLong(date, "yyyy-MM-dd");
                    // A new start day clears end_time, so an end chosen earlier cannot pair with a
                    // later start. Booking stays blocked until an end day is picked again.
                    end_time = "";
                }
            }

            @Override
            public void onEndDaySelected(int year, int month, int day, ProductDatePrice object) {
                String date = String.format("%s-%s-%s", year, StringUtils.leftPad("" + month, 2, "0"), StringUtils.leftPad(String.valueOf(day), 2, "0"));
                if (TextUtils.equals(object.getPriceDate(), date)) {
                    end_time = DateUtil.getDateLong(date, "yyyy-MM-dd");
                }
            }

            @Override
            public void onDayOfMonthAndDataSelected(int year, int month, int day, ProductDatePrice object) {

            }

            @Override
            public Map<String, List> getDataSource() {
                return mYearMonthMap;
            }

            @Override
            public void showOtherFields(Object object, View view, int year, int month, int day) {
                ProductDatePrice productDatePrice = (ProductDatePrice) object;
                // Only days that have a matching price entry and online == 1 get a price label and
                // are enabled. The calendar leaves the state of other days unchanged.
                if (TextUtils.equals(productDatePrice.getPriceDate(), String.format("%s-%s-%s", year, StringUtils.leftPad("" + month, 2, "0"), StringUtils.leftPad(String.valueOf(day), 2, "0")))) {
                    final HotelCalendarView.GridViewHolder holder = (HotelCalendarView.GridViewHolder) view.getTag();
                    if (productDatePrice.getOnline() == 1) {
                        String price = productDatePrice.getPrice();// 获取价格
                        // Removes trailing zeros only when a decimal point is present, after the
                        // first character. For example, "128.50" becomes "128.5" and "128.00"
                        // becomes "128", while "100" is left as it is.
                        if (price.indexOf(".") > 0) {
                            price = price.replaceAll("0+?$", "");// 去掉多余的0
                            price = price.replaceAll("[.]$", "");// 如最后一位是.则去掉
                        }
                        holder.mPriceTv.setText(String.format("¥ %s", price));
                        view.setEnabled(true);
                        holder.mTextView.setEnabled(true);
                    }
                }
            }
        });
        // Applies minNight, which stays -1 if getSuccess has not parsed it. The maximum date is
        // seconds times 1000; with max 0 it is the epoch.
        calendarView.setMinNight(minNight);
        calendarView.setMaxDate(new Date(max * 1000));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads the login state first, because the login screen may have just created a session.
        reloadLoginEntity();
        // After a login result, the hotel info is requested again with the session. The action
        // recorded in tag is then repeated, using the same checks as onClick.
        if (resultCode == FinalInteger.INAPPLOGIN && loginEntity != null) {
            params = new HashMap<>();
            params.put("a", "info");
            params.put("hotel_id", hotelId);
            params.put("sessionid", loginEntity.getSessionid());
            presenter.getData(mContext, TUrl.HOTEL_V2, params, "加载中...", null);
            switch (tag) {
                case 2:// 收藏
                    if (isOnCollection) {
                        isOnCollection = !isOnCollection;
                        params = new HashMap<>();
                        params.put("sessionid", loginEntity.getSessionid());
                        params.put("type", "1");
                        params.put("id", hotelId);
                        // This reads the favorites value of the entity loaded before login, since
                        // the new info request answers later.
                        switch (entity.getFavorites()) {
                            case 0:// 收藏
                                params.put("a", "addFavorite");
                                presenter.optionCollection(mContext, TUrl.FAVORITE, "加载中...", params, null, 0);
                                break;
                            case 1:// 取消收藏
                                params.put("a", "deleteFavorite");
                                presenter.optionCollection(mContext, TUrl.FAVORITE, "加载中...", params, null, 1);
                                break;
                        }
                    }
                    break;
                case 3:// 立即预定
                    if (TextUtils.isEmpty(start_time) || TextUtils.isEmpty(end_time)) {
                        pleaseSelectDate.setVisibility(View.VISIBLE);
                        break;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("hotel_id", hotelId);
                    bundle.putString("room_id", roomTypeEntity.getId());
                    bundle.putString("start_time", start_time);
                    bundle.putString("end_time", end_time);
                    IntentUtils.startActivity(mContext, PreHotelOrderActivity.class, "pre_hotel_order", bundle);
                    BaseApplication.addOrderActivity(this);
                    break;
            }
        }
        // Clears the stored dates and the pending action whatever the result was, so a later
        // unrelated result does not repeat an action.
        SharedUtil.setString("start_time", "");
        SharedUtil.setString("end_time", "");
        tag = -1;
        // Forwards every result to UMShareAPI so that share flows started from this screen can
        // finish.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onWxLinearClick() {
        // The popup is created once with this activity as its listener; later calls only show it
        // again.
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
        // The dialog is built once, with the hotline of the entity loaded at that moment.
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call.
        if (customPhotoDialog == null)
            customPhotoDialog = new CustomDialog.Builder(mContext)
                    .setTitle(getString(R.string.service_phone))
                    .setMessage(entity.getCustomer_hotline())
                    .setPositiveButton(R.string.call_the_phone, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + entity.getCustomer_hotline()));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                            dialog.dismiss();
                        }
                    })
                    .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .create();
        customPhotoDialog.show();
    }

    @Override
    public void onWxClick() {
        // The account id is copied to the clipboard before anything else, so it is there even when
        // the app is missing. The app is launched through its launcher component only when its
        // package is installed; only then is the popup dismissed.
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        ClipData textClip = ClipData.newPlainText("simple text copy", entity.getWe_chat());
        clipboardManager.setPrimaryClip(textClip);
        if (MapUtils.isAppInstalled(mContext, "com.tencent.mm")) {
            Intent intent = new Intent();
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.setAction(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            startActivity(intent);
            hotelWxPopup.dismiss();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The banner plays automatically only while the activity is started; onStop stops it.
        hotelPager.startAutoPlay();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Ends the analytics page and session begun in getSuccess; this is skipped when no hotel
        // was loaded.
        if (entity != null) {
            MobclickAgent.onPageEnd(entity.getName());
            MobclickAgent.onPause(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        hotelPager.stopAutoPlay();
        // Dropping the popup makes the next share create a fresh one, which then takes the new
        // share URL.
        if (sharePopuWindow != null)
            sharePopuWindow = null;
    }

    @Override
    protected void onDestroy() {
        if (sharePopuWindow != null)
            sharePopuWindow = null;
        if (customerPopupWindow != null)
            customerPopupWindow = null;
        if (customPhotoDialog != null)
            customPhotoDialog = null;
        if (hotelWxPopup != null)
            hotelWxPopup = null;
        if (roomInfoWin != null)
            roomInfoWin = null;
        // Removes the WebView's children and destroys it before super.onDestroy runs.
        if (hotelWeb != null) {
            hotelWeb.removeAllViews();
            hotelWeb.destroy();
        }
        hotelId = null;
        entity = null;
        // Undoes the registration made in init and removes this activity from BaseApplication's
        // tracking.
        BaseApplication.setDialogActivity(null);
        BaseApplication.removeOneActivity();
        super.onDestroy();
        System.gc();
    }

    @Override
    public void pageFinished() {

    }

    @Override
    public void visitSuccess(String url, String title) {

    }

    @Override
    public void visitError() {

    }

    @Override
    public void onWxShareClick(Bitmap bmp) {
        // Both share handlers send the popup's bitmap, captioned with the hotel name, to their
        // SHARE_MEDIA target, then close the popup.
        ShareUtils.shareImage(this, bmp, entity.getName(), SHARE_MEDIA.WEIXIN);
        sharePopuWindow.dismiss();
    }

    @Override
    public void onWxCircleShareClick(Bitmap bmp) {
        ShareUtils.shareImage(this, bmp, entity.getName(), SHARE_MEDIA.WEIXIN_CIRCLE);
        sharePopuWindow.dismiss();
    }

    @Override
    public boolean onItemLongClick(ViewGroup parent, View view, HotelRoomTypeEntity obj, int position) {
        return false;
    }
}
