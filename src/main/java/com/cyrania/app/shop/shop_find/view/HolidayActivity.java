/*
 * Shows the detail screen for one holiday activity. The id read in init drives a presenter
 * request, and getSuccess flattens the returned info and list into typed rows in a list shared
 * with HolidayAdapter. Row clicks open a detail screen chosen by the item's type string. The share
 * icon asks SharePresenter for a share image URL; its success opens a popup whose buttons share a
 * bitmap to WeChat or WeChat Moments. The scroll listener switches the toolbar between light and
 * dark styling once the list passes half the screen height, and analytics page tracking starts in
 * getSuccess and ends in onPause. init must run before setListener and setAdapter, which use the
 * adapter and height it sets up.
 */
package com.cyrania.app.shop.shop_find.view;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.cyrania.app.R;
import com.cyrania.app.base.BaseActivity;
import com.cyrania.app.f.TUrl;
import com.cyrania.app.home.home_all.entity.HomeRecyclerEntity;
import com.cyrania.app.home.home_article.view.activity.ArticleDetailsActivity;
import com.cyrania.app.hotel_package.clazz.view.activity.ClazzDetailsActivity;
import com.cyrania.app.hotel_package.hotel.view.activity.HotelDetailsActivity;
import com.cyrania.app.hotel_package.hotel.view.activity.WineShopActivity;
import com.cyrania.app.hotel_package.hotel.view.widget.SharePhotoPopupWindow;
import com.cyrania.app.hotel_package.product_package.view.activity.PackageActivity;
import com.cyrania.app.mvp.model.ICommon;
import com.cyrania.app.mvp.presenter.SharePresenter;
import com.cyrania.app.shop.goods.entity.HolidayEntity;
import com.cyrania.app.shop.goods.model.IHoliday;
import com.cyrania.app.shop.goods.pressenter.HolidayPresenter;
import com.cyrania.app.shop.goods.view.adapter.HolidayAdapter;
import com.cyrania.app.shop.shop_type.view.activity.ShopDetailsActivity;
import com.cyrania.app.util.DensityUtil;
import com.cyrania.app.util.IntentUtils;
import com.cyrania.app.util.ShareUtils;
import com.cyrania.app.util.ToastUtil;
import com.cyrania.app.view.recycler.SnappingLinearLayoutManager;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.yalantis.phoenix.PullToRefreshView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HolidayActivity extends BaseActivity implements IHoliday<HolidayEntity>,
        PullToRefreshView.OnRefreshListener, HolidayAdapter.OnClickSubListener,
        View.OnClickListener, ICommon<String>,
        SharePhotoPopupWindow.ShareClickListener {

    @Bind(R.id.main)
    RelativeLayout main;
    @Bind(R.id.recycler)
    RecyclerView recycler;
    @Bind(R.id.swipe_refresh)
    PullToRefreshView swipeRefresh;
    @Bind(R.id.back_img)
    ImageView backImg;
    @Bind(R.id.share_img)
    ImageView shareImg;
    @Bind(R.id.tool_linear)
    LinearLayout toolLinear;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    private SnappingLinearLayoutManager linearLayoutManager;
    /**
     * Rows shown by the adapter; the same list is handed to the adapter and changed in place, so
     * the adapter only redraws after notifyDataSetChanged.
     */
    private List<HomeRecyclerEntity> data;
    private HolidayAdapter adapter;
    private HolidayPresenter presenter;
    /**
     * Activity id from the launching intent, sent both with the data request and with the share
     * request.
     */
    private String id;
    /**
     * Stays null until the first successful load; the title code in onPause and in both share
     * callbacks checks for null before using it.
     */
    private HolidayEntity.InfoBean info;
    /**
     * Scroll offset in pixels past which the toolbar turns dark; for example, a 1920 px tall
     * display gives 960.
     */
    private int height;
    private SharePresenter sharePresenter;
    private SharePhotoPopupWindow sharePopuWindow;

    @Override
    protected void setmContentView() {
        setContentView(R.layout.activity_holiday_layout);
    }

    @Override
    protected void init() {
        MobclickAgent.onEvent(getApplicationContext(), "QPHomeProjectActivityClick");
        // The launching intent must carry a bundle extra named "id" that holds a string under the
        // same key.
        id = getIntent().getBundleExtra("id").getString("id");
        data = new ArrayList<>();
        presenter = new HolidayPresenter(this);
        adapter = new HolidayAdapter(mContext, data);
        height = DensityUtil.getDisplayHeight(mContext) / 2;
    }

    @Override
    protected void setListener() {
        swipeRefresh.setOnRefreshListener(this);
        adapter.setOnClickSubListener(this);
        shareImg.setOnClickListener(this);
        // computeVerticalScrollOffset is the total distance scrolled, not this event's dy. With
        // height 960, an offset of 1000 gives black icons, dark title text and a white border,
        // while 500 gives white icons and text over the shadow shape. The resources are reset on
        // every scroll event.
        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int scroll = recyclerView.computeVerticalScrollOffset();
                if (scroll > height) {
                    backImg.setImageResource(R.drawable.toolbar_back_black);
                    shareImg.setImageResource(R.drawable.toolbar_share_black);
                    toolbarTitle.setTextColor(Color.parseColor("#3C3C3C"));
                    toolLinear.setBackgroundResource(R.drawable.linear_border_white);
                } else {
                    backImg.setImageResource(R.drawable.toolbar_back_white);
                    shareImg.setImageResource(R.drawable.toolbar_share_white);
                    toolbarTitle.setTextColor(Color.parseColor("#FFFFFF"));
                    toolLinear.setBackgroundResource(R.drawable.toolbar_shadow_shape);
                }
            }
        });
    }

    @Override
    protected void setAdapter() {
        recycler.setNestedScrollingEnabled(false);
        linearLayoutManager = new SnappingLinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recycler.setLayoutManager(linearLayoutManager);
        adapter.setData(data);
        recycler.setAdapter(adapter);
    }

    @Override
    protected void getDataForInternet() {
        // The first page is requested with size 0; both values go unchanged to the presenter.
        getData(1, 0);
    }

    @Override
    protected void getData(int page, int pageSize) {
        // params is a shared field that shareImage also overwrites, so each request builds a fresh
        // map.
        params = new HashMap<>();
        params.put("a", "getOne");
        params.put("id", id);
        presenter.getDataList(mContext, TUrl.ACTIVITY, "加载中...", params, getSupportFragmentManager(), page, pageSize);
    }

    @Override
    public void getSuccess(HolidayEntity entity) {
        // Clearing both flags lets onRefresh start a new request after this one finishes.
        swipeRefresh.setRefreshing(false);
        isRefresh = false;
        isLoad = false;
        info = entity.getInfo();
        // Clearing first makes a refresh replace the rows instead of adding to them.
        data.clear();
        if (info != null) {
            toolbarTitle.setText(info.getTitle());
            // This page start pairs with the page end in onPause; both run only when info is
            // non-null.
            MobclickAgent.onPageStart(info.getTitle());
            MobclickAgent.onResume(this);
        }
        List<HomeRecyclerEntity> list = new ArrayList<>();

        //info
        HomeRecyclerEntity recyclerEntity = new HomeRecyclerEntity();
        recyclerEntity.setType(1);
        recyclerEntity.setObj(entity.getInfo());
        list.add(recyclerEntity);

        HomeRecyclerEntity recyclerEntity2 = new HomeRecyclerEntity();
        recyclerEntity2.setType(2);
        list.add(recyclerEntity2);

        // entity.getList() must be non-null here; an empty list leaves only the two header rows.
        for (int i = 0; i < entity.getList().size(); i++) {
            HolidayEntity.ListBean bean = entity.getList().get(i);
            if ("goods".equals(bean.getType())) {
                HomeRecyclerEntity recyclerEntity1 = new HomeRecyclerEntity();
                recyclerEntity1.setType(4);
                recyclerEntity1.setObj(bean);
                list.add(recyclerEntity1);
            } else {
                HomeRecyclerEntity recyclerEntity1 = new HomeRecyclerEntity();
                recyclerEntity1.setType(3);
                recyclerEntity1.setObj(bean);
                list.add(recyclerEntity1);
            }
        }
        data.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void loadSuccess(List<HolidayEntity.ListBean> list) {
        // Appends rows with the same goods/other type rule as getSuccess. An empty page sets
        // isLoad to true instead of adding rows.
        swipeRefresh.setRefreshing(false);
        isRefresh = false;
        isLoad = false;
        if (list.size() > 0) {
            List<HomeRecyclerEntity> recyclerEntityList = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                HomeRecyclerEntity recyclerEntity = new HomeRecyclerEntity();
                HolidayEntity.ListBean bean = list.get(i);
                if ("goods".equals(bean.getType())) {
                    recyclerEntity.setType(4);
                    recyclerEntity.setObj(bean);
                    recyclerEntityList.add(recyclerEntity);
                } else {
                    recyclerEntity.setType(3);
                    recyclerEntity.setObj(bean);
                    recyclerEntityList.add(recyclerEntity);
                }
            }
            data.addAll(recyclerEntityList);
        } else {
            isLoad = true;
        }
    }

    @Override
    public void getFailed(String errorMsg) {
        swipeRefresh.setRefreshing(false);
        isLoad = false;
        isRefresh = false;
        // checkState gets the error message before the toast shows it to the user.
        checkState(errorMsg);
        showToast(errorMsg);
    }

    @Override
    public void onRefresh() {
        // The isRefresh guard stops a second pull from starting a duplicate request while one is
        // still pending.
        if (!isRefresh) {
            isRefresh = true;
            getData(1, 0);
        }
    }

    @Override
    public void clickSub() {
        // Position 1 is always the type-2 row that getSuccess inserts after the info row.
        recycler.smoothScrollToPosition(1);
    }

    @Override
    public void otherClick(HolidayEntity.ListBean bean) {
        // Switching on a null String would throw a NullPointerException, so items without a type
        // are ignored.
        if (bean.getType() == null) {
            return;
        }
        // Types with no matching case, including unexpected strings, fall through without opening
        // anything. "hotels" and "hotel" open different screens but both pass the id as "hotelId".
        switch (bean.getType()) {
            case "hotels":
                Intent intent1 = new Intent(mContext, HotelDetailsActivity.class);
                intent1.putExtra("hotelId", bean.getId());
                mContext.startActivity(intent1);
                break;
            case "hotel":
                Intent intent2 = new Intent(mContext, WineShopActivity.class);
                intent2.putExtra("hotelId", bean.getId());
                mContext.startActivity(intent2);
                break;
            case "trips":
                Bundle bundle2 = new Bundle();
                bundle2.putString("package_id", bean.getId()+"");
                IntentUtils.startActivity(mContext, PackageActivity.class, "package_id", bundle2);
                break;
            case "goods":
            {
                // Goods items pass both the raw id and a product page URL built from that id.
                String object = "http://shop.example/m/product/" + bean.getId();
                Bundle bundle = new Bundle();
                bundle.putString("shopEntityId", bean.getId());
                bundle.putString("shopEntityUrl", object);
                IntentUtils.startActivity(mContext, ShopDetailsActivity.class, "store_activity", bundle);
                break;
            }
            case "courses":
                Bundle bundle4 = new Bundle();
                bundle4.putString("clazzDetialsId", bean.getId() + "");
                IntentUtils.startActivity(mContext, ClazzDetailsActivity.class, "clazzDetialsId", bundle4);
                break;
            case "spaces":
                Bundle bundle5 = new Bundle();
                bundle5.putString("space_id", bean.getId()+"");
                IntentUtils.startActivity(mContext, SpaceActivity.class, "space", bundle5);
                break;
            case "articles":
                Bundle bundle6 = new Bundle();
                bundle6.putString("article_id", bean.getId()+"");
                IntentUtils.startActivity(mContext, ArticleDetailsActivity.class, "AricleUrl", bundle6);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.share_img:
                shareImage();
                break;
        }
    }

    private void shareImage() {
        // The presenter is created on the first share tap and reused for later taps.
        if (sharePresenter == null) {
            sharePresenter = new SharePresenter(this);
        }
        params = new HashMap<>();
        params.put("a", "share");
        // The share request reuses this screen's id and adds the session id only when a user is
        // logged in.
        params.put("type", "5");
        params.put("id", id);
        if (null != loginEntity) {
            params.put("sessionid", loginEntity.getSessionid());
        }
        sharePresenter.getShareImg(mContext, params);
    }

    @Override
    public void success(String t) {
        // The popup is built only once, so setWebUrl receives only the first returned URL and
        // later successes reuse it.
        if (sharePopuWindow == null) {
            sharePopuWindow = new SharePhotoPopupWindow(this, this);
            sharePopuWindow.setWebUrl(t);
        }
        // The popup is anchored to the root layout at the bottom, centred horizontally.
        sharePopuWindow.showAtLocation(main, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        MobclickAgent.onEvent(getApplicationContext(), "QPActivityWXShareSuccessClick");
    }

    @Override
    public void failed(String errorMsg) {
        ToastUtil.showToast("分享失败啦");
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (info != null) {
            MobclickAgent.onPageEnd(info.getTitle());
            MobclickAgent.onPause(this);
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissing before super.onDestroy keeps the popup window from outliving the activity.
        if (sharePopuWindow != null) {
            sharePopuWindow.dismiss();
            sharePopuWindow = null;
        }
        super.onDestroy();
    }

    @Override
    public void onWxShareClick(Bitmap shareImage) {
        // Falls back to an empty title when the screen's info has not loaded. The popup is
        // non-null here because these callbacks come from it.
        ShareUtils.shareImage(this, shareImage, info != null ? info.getTitle() : "", SHARE_MEDIA.WEIXIN);
        sharePopuWindow.dismiss();
    }

    @Override
    public void onWxCircleShareClick(Bitmap shareImage) {
        ShareUtils.shareImage(this, shareImage, info != null ? info.getTitle() : "", SHARE_MEDIA.WEIXIN_CIRCLE);
        sharePopuWindow.dismiss();
    }

}
