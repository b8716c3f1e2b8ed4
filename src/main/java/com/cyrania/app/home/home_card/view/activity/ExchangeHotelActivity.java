/*
 * Shows a hotel detail screen. It reads a hotel id from the launching Intent, asks
 * ExchangeHotelPresenter for that hotel, and fills a scrolling page from the HolidayEntity passed
 * to success. Sections include banners, a description list, a web page, space, course and add-type
 * lists, address, airport, station and evaluation parts. Each section is filled when its data is
 * present and hidden with GONE when that data is null or empty. init sets up the presenter and
 * hotelId that the request needs, and setAdapter creates the add-type list that success refills.
 */
package com.cyrania.app.home.home_card.view.activity;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.cyrania.app.R;
import com.cyrania.app.base.BaseWebActivity;
import com.cyrania.app.base.CardViewPagerAdapter;
import com.cyrania.app.base.base_recyler.OnItemClickListener;
import com.cyrania.app.f.TUrl;
import com.cyrania.app.home.home_card.presenter.ExchangeHotelPresenter;
import com.cyrania.app.hotel_package.hotel.entity.HolidayEntity;
import com.cyrania.app.hotel_package.hotel.view.adapter.DescriptionListAdapter;
import com.cyrania.app.hotel_package.hotel.view.adapter.HotelCourseAdapter;
import com.cyrania.app.hotel_package.hotel.view.adapter.HotelSpaceAdapter;
import com.cyrania.app.hotel_package.hotel.view.widget.HotelAddTypeAdapter;
import com.cyrania.app.mvp.model.ICommon;
import com.cyrania.app.util.DensityUtil;
import com.cyrania.app.util.GlideImageLoader;
import com.cyrania.app.util.GlideUtil;
import com.cyrania.app.util.NetUtils;
import com.cyrania.app.util.ViewUtils;
import com.cyrania.app.util.hybrid.IWebViewCallBack;
import com.cyrania.app.view.MyListView;
import com.cyrania.app.view.SelectableRoundedImageView;
import com.youth.banner.BannerConfig;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Serves as the presenter's result callback through ICommon (success and failed), as the web view
 * callback, and as the click listener for the two collapsible header rows.
 */
public class ExchangeHotelActivity extends BaseWebActivity implements ICommon<HolidayEntity>, IWebViewCallBack, View.OnClickListener {

    /**
     * ExchangeHotelActivity$$ViewBinder fills the 38 view fields below from these ids and nulls
     * them on unbind. They are left package-private so that binder can assign them directly.
     */
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.collapsing_toolbar_layout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @Bind(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @Bind(R.id.hotel_pager)
    Banner hotelPager;
    @Bind(R.id.list_line)
    View listLine;
    @Bind(R.id.list_title)
    TextView listTitle;
    @Bind(R.id.desc_list)
    MyListView descList;
    @Bind(R.id.hotel_info_title)
    TextView hotelInfoTitle;
    @Bind(R.id.hotel_web)
    WebView hotelWeb;
    @Bind(R.id.hotel_details_banner)
    Banner hotelDetailsBanner;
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
    @Bind(R.id.hotel_list)
    RecyclerView hotelList;
    @Bind(R.id.hotel_address_title)
    TextView hotelAddressTitle;
    @Bind(R.id.hotel_map_image)
    SelectableRoundedImageView hotelMapImage;
    @Bind(R.id.address_icon)
    ImageView addressIcon;
    @Bind(R.id.city_txt)
    TextView cityTxt;
    @Bind(R.id.address_name)
    TextView addressNameTxt;
    @Bind(R.id.address_layout)
    RelativeLayout addressLayout;
    @Bind(R.id.airport_icon)
    ImageView airportIcon;
    @Bind(R.id.airport_txt)
    TextView airportTxt;
    @Bind(R.id.airport_name)
    TextView airportName;
    @Bind(R.id.airport_layout)
    RelativeLayout airportLayout;
    @Bind(R.id.station_icon)
    ImageView stationIcon;
    @Bind(R.id.station_txt)
    TextView stationTxt;
    @Bind(R.id.station_name)
    TextView stationNameTxt;
    @Bind(R.id.station_layout)
    RelativeLayout stationLayout;
    @Bind(R.id.evaluation_line)
    View evaluationLine;
    @Bind(R.id.evaluation_title)
    TextView evaluationTitle;
    @Bind(R.id.evaluation_pager)
    ViewPager evaluationPager;
    @Bind(R.id.content_scroll)
    NestedScrollView contentScroll;
    @Bind(R.id.root_layout)
    CoordinatorLayout rootLayout;
    /**
     * Comes from the Intent's "hotelId" extra in init and is sent as hotel_id; it is null when the
     * extra is absent.
     */
    private String hotelId;

    private ExchangeHotelPresenter presenter;
    /**
     * Owned by addTypeAdapter, which was built on this same list. success refills it in place
     * rather than replacing it, so the adapter keeps seeing the current items.
     */
    private ArrayList<HolidayEntity.AddTypeEntity> addTypeList;
    private HotelAddTypeAdapter addTypeAdapter;
    private HolidayEntity entity;

    @Override
    protected void setmContentView() {
        setContentView(R.layout.activity_exchange_hotel);
    }

    /**
     * The toolbar call needs the view fields already bound. The presenter receives this activity,
     * which implements ICommon.
     */
    @Override
    protected void init() {
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.toolbar_back_black);
        presenter = new ExchangeHotelPresenter(this);
        hotelId = getIntent().getStringExtra("hotelId");
    }

    /**
     * The request goes out only when NetUtils reports a connection. Offline, nothing is requested
     * and neither success nor failed is reached from here. The method relies on init having set
     * presenter and hotelId.
     */
    @Override
    protected void getDataForInternet() {
        if (NetUtils.isConnected()) {
            // params and loginEntity belong to the base class. A fresh map on each call means keys
            // from an earlier request never carry over.
            params = new HashMap<>();
            params.put("a", "info");
            params.put("hotel_id", hotelId);
            // The session id is added only when a login entity exists; otherwise the request
            // carries just "a" and hotel_id.
            if (loginEntity != null) {
                params.put("sessionid", loginEntity.getSessionid());
            }
            presenter.getData(mContext, TUrl.HOTEL_V2, params, "加载中...", null);
        }
    }

    @Override
    protected void setListener() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        spaceLinear.setOnClickListener(this);
        couLinear.setOnClickListener(this);
    }

    @Override
    protected void setAdapter() {
        // success clears and refills addTypeList, so it must exist before success runs. Turning
        // off nested scrolling makes the list move with the surrounding page instead of scrolling
        // on its own.
        addTypeList = new ArrayList<>();
        hotelList.setNestedScrollingEnabled(false);
        addTypeAdapter = new HotelAddTypeAdapter(mContext, R.layout.item_add_type_layout, addTypeList);
        hotelList.setAdapter(addTypeAdapter);
        hotelList.setLayoutManager(new LinearLayoutManager(mContext));
        hotelList.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        // A tap flips that row's expand flag and refreshes only its position, so just the tapped
        // row is rebound. Long presses return false and are not consumed.
        addTypeAdapter.setOnItemClickListener(new OnItemClickListener<HolidayEntity.AddTypeEntity>() {
            @Override
            public void onItemClick(ViewGroup parent, View itemView, HolidayEntity.AddTypeEntity entity, int position) {
                entity.setExpand(!entity.isExpand());
                addTypeAdapter.notifyItemChanged(position);
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View itemView, HolidayEntity.AddTypeEntity entity, int position) {
                return false;
            }
        });
    }

    /**
     * A null entity is stored and otherwise ignored, leaving the page unchanged. Nothing in this
     * class sets a hidden section visible again, so a later call with fuller data will not bring
     * hidden sections back.
     */
    @Override
    public void success(HolidayEntity entity) {
        this.entity = entity;
        if (entity != null) {
            collapsingToolbarLayout.setTitle(entity.getName());
            // The top banner needs only a non-null image list, even an empty one. The details
            // banner below also needs at least one image, runs with autoplay off, and is hidden
            // when its list is empty.
            if (entity.getImages() != null) {
                hotelPager.setImageLoader(new GlideImageLoader()).setImages(entity.getImages()).setBannerStyle(BannerConfig.NUM_INDICATOR).start();
            }
            if (entity.getDescriptionList() != null && entity.getDescriptionList().size() > 0) {
                listTitle.setText(entity.getListTitle());
                DescriptionListAdapter adapter = new DescriptionListAdapter(mContext, R.layout.item_desc_layout);
                adapter.setData(entity.getDescriptionList());
                descList.setAdapter(adapter);
            } else {
                listLine.setVisibility(View.GONE);
                listTitle.setVisibility(View.GONE);
                descList.setVisibility(View.GONE);
            }
            hotelInfoTitle.setText(entity.getAirportTitle());
            // Loads the hotel page into hotelWeb and registers this activity for its callbacks.
            initWebView(entity.getUrl(), null, hotelWeb, this);
            if (entity.getImageDetails() != null && entity.getImageDetails().size() > 0) {
                hotelDetailsBanner.setImageLoader(new GlideImageLoader()).setImages(entity.getImageDetails()).setBannerStyle(BannerConfig.NUM_INDICATOR).isAutoPlay(false).start();
            } else {
                hotelDetailsBanner.setVisibility(View.GONE);
            }
            if (entity.getSpaceData() != null && entity.getSpaceData().size() > 0) {
                spaceTitle.setText(entity.getSpaceTitle());
                spaceItemContent.setNestedScrollingEnabled(false);
                HotelSpaceAdapter adapter = new HotelSpaceAdapter(mContext, R.layout.item_trip_content, entity.getSpaceData());
                spaceItemContent.setAdapter(adapter);
                spaceItemContent.setLayoutManager(new LinearLayoutManager(mContext));
            } else {
                spaceLinear.setVisibility(View.GONE);
            }
            if (entity.getCouData() != null && entity.getCouData().size() > 0) {
                couTitle.setText(entity.getCourseTitle());
                couItemContent.setNestedScrollingEnabled(false);
                HotelCourseAdapter adapter = new HotelCourseAdapter(mContext, R.layout.item_trip_content, entity.getCouData());
                couItemContent.setAdapter(adapter);
                couItemContent.setLayoutManager(new LinearLayoutManager(mContext));
            } else {
                couLinear.setVisibility(View.GONE);
            }
            // When the entity has no add types, the list keeps whatever it already held instead of
            // being cleared.
            if (entity.getAddType() != null && entity.getAddType().size() > 0) {
                addTypeList.clear();
                addTypeList.addAll(entity.getAddType());
                addTypeAdapter.notifyDataSetChanged();
            }
            hotelAddressTitle.setText(entity.getStationTitle());
            // A non-empty image URL is loaded into hotelMapImage; a null or empty one hides the
            // view instead.
            if(!TextUtils.isEmpty(entity.getHotelImage())){
                GlideUtil.glideLoadCustomImgAsBp(entity.getHotelImage(),hotelMapImage,R.drawable.error_img_bg);
            }else{
                hotelMapImage.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(entity.getAddress())) {
                cityTxt.setText(entity.getCity());
                addressNameTxt.setText(entity.getAddress());
            } else {
                addressLayout.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(entity.getAirport())) {
                airportName.setText(entity.getAirport());
            } else {
                airportLayout.setVisibility(View.GONE);
            }
            // Joins the stations into a numbered list, one per line, with a semicolon after every
            // entry but the last. For example, ["A","B"] becomes "1.A;\n2.B".
            if (entity.getStation() != null && entity.getStation().size() > 0) {
                List<String> list = entity.getStation();
                StringBuilder sbu = new StringBuilder();
                for (int i = 0; i < list.size(); i++) {
                    sbu.append((i + 1) + ".").append(list.get(i));
                    if (i < list.size() - 1) {
                        sbu.append(";").append("\n");
                    }
                }
                stationNameTxt.setText(sbu);
            } else {
                stationLayout.setVisibility(View.GONE);
            }
            // Each evaluation gets its own inflated item_holiday_evaluation view showing its
            // content and name, and the views go to a CardViewPagerAdapter. The pager keeps up to
            // 3 pages alive on each side and spaces pages 5dp apart, converted to pixels.
            if (entity.getSunContent() != null && entity.getSunContent().size() > 0) {
                List<View> list = new ArrayList<>(entity.getSunContent().size());
                for (int i = 0; i < entity.getSunContent().size(); i++) {
                    HolidayEntity.SunContentEntity contentEntity = entity.getSunContent().get(i);
                    View view = ViewUtils.inflate(mContext, R.layout.item_holiday_evaluation);
                    TextView descTxt = (TextView) view.findViewById(R.id.item_content);
                    TextView userTxt = (TextView) view.findViewById(R.id.item_name);
                    descTxt.setText(contentEntity.getCont());
                    userTxt.setText(contentEntity.getName());
                    list.add(view);
                }
                CardViewPagerAdapter adapter = new CardViewPagerAdapter(mContext);
                adapter.setView(list);
                evaluationPager.setOffscreenPageLimit(3);
                evaluationPager.setPageMargin(DensityUtil.dip2px(mContext, 5));
                evaluationPager.setAdapter(adapter);
            } else {
                evaluationLine.setVisibility(View.GONE);
                evaluationTitle.setVisibility(View.GONE);
                evaluationPager.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Passes the error text to the base class's checkState first, then shows the same text as a
     * toast.
     */
    @Override
    public void failed(String result) {
        checkState(result);
        showToast(result);
    }

    /**
     * Both flags start false, and each tap on a header row flips its flag. Odd-numbered taps show
     * that list and even-numbered taps hide it.
     */
    private boolean spaceExpand;
    private boolean couExpand;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.space_linear:
                spaceExpand = !spaceExpand;
                // Expanded shows expand_icon and the list. Collapsed switches back to
                // arrow_down_icon and hides the list with GONE so it takes no space.
                if (spaceExpand) {
                    spaceExpandIcon.setImageResource(R.drawable.expand_icon);
                    spaceItemContent.setVisibility(View.VISIBLE);
                } else {
                    spaceExpandIcon.setImageResource(R.drawable.arrow_down_icon);
                    spaceItemContent.setVisibility(View.GONE);
                }
                break;
            case R.id.cou_linear:
                couExpand = !couExpand;
                if (couExpand) {
                    couExpandIcon.setImageResource(R.drawable.expand_icon);
                    couItemContent.setVisibility(View.VISIBLE);
                } else {
                    couExpandIcon.setImageResource(R.drawable.arrow_down_icon);
                    couItemContent.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * These three web callbacks are empty, so title, load-error and page-finished events from
     * hotelWeb cause no action here.
     */
    @Override
    public void visitSuccess(String title, String url) {

    }

    @Override
    public void visitError() {

    }

    @Override
    public void pageFinished() {

    }
}
