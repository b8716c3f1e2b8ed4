/*
 * Shows the shop home page: a banner of featured entries over a two-column grid of products,
 * refreshed by pulling down. A refresh asks ShopHomePresenter for the page when the network is up,
 * or rebuilds it from the response that the presenter cached when it is not. Either way the result
 * enters getDataSuccess, which fills the banner and the product list and then stops the refresh
 * indicator. Tapping a product opens its detail screen, and tapping a banner entry routes by the
 * entry's type to a matching screen, with an id cut from the entry's jump URL.
 */
package com.cyrania.app.shop.shop_home_page.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.cyrania.app.R;
import com.cyrania.app.author.view.AuthorActivity;
import com.cyrania.app.base.BaseLoadRecycleFragment;
import com.cyrania.app.base.base_recyler.OnItemClickListener;
import com.cyrania.app.home.home_all.view.HomeWebView;
import com.cyrania.app.home.home_article.view.activity.ArticleDetailsActivity;
import com.cyrania.app.home.home_works.view.activity.WorkActivity;
import com.cyrania.app.hotel_package.clazz.view.activity.ClazzDetailsActivity;
import com.cyrania.app.hotel_package.hotel.view.activity.HotelDetailsActivity;
import com.cyrania.app.hotel_package.product_package.view.activity.PackageActivity;
import com.cyrania.app.shop.shop_home_page.entity.ShopHomeEntity;
import com.cyrania.app.shop.shop_home_page.model.IShopHome;
import com.cyrania.app.shop.shop_home_page.presenter.ShopHomePresenter;
import com.cyrania.app.shop.shop_home_page.view.adapter.ShopHomeFooterAdapter;
import com.cyrania.app.shop.shop_type.view.activity.ShopDetailsActivity;
import com.cyrania.app.util.GsonUtil;
import com.cyrania.app.util.IntentUtils;
import com.cyrania.app.util.NetUtils;
import com.cyrania.app.util.PropertiesUtils;
import com.cyrania.app.view.BannerLayout;
import com.cyrania.app.view.LoadRecyclerView;
import com.cyrania.app.view.recycler.ScrollGridLayoutManager;
import com.yalantis.phoenix.PullToRefreshView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述：商城首页
 */

public class ShopHomeFragment extends BaseLoadRecycleFragment implements IShopHome, OnItemClickListener<ShopHomeEntity.ProductsBean>, PullToRefreshView.OnRefreshListener {
    /**
     * Created in init with this fragment as its view, so its callbacks land in getDataSuccess and
     * getDataFaild.
     */
    private ShopHomePresenter shopHomePresenter;

    @Bind(R.id.shop_home_banner)
    BannerLayout shopHomeBanner;
    @Bind(R.id.shop_home_recycler)
    LoadRecyclerView shopHomeRecycler;
    @Bind(R.id.shop_home_swipe)
    PullToRefreshView shopHomeSwipe;
    /**
     * Built in init over data; the same list instance is refilled later, so the adapter sees new
     * products without being recreated.
     */
    private ShopHomeFooterAdapter shopHomeAdapter;
    /**
     * Products currently shown in the grid; each successful load replaces them in full rather than
     * appending.
     */
    private List<ShopHomeEntity.ProductsBean> data;

    /**
     * The last loaded page. It is null until the first successful load.
     */
    private ShopHomeEntity shopHomeEntity;

    /**
     * The focus entries shown in the banner, in banner order. The banner click listener indexes it.
     */
    private List<ShopHomeEntity.FocusBean> bannerFocus = new ArrayList<>();


    @Override
    protected View getFragmentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.shop_home_fragment, container, false);
    }

    @Override
    protected void init() {
        // The presenter and adapter must exist before onRefresh, which may call getDataSuccess
        // straight away from the cache when offline.
        shopHomePresenter = new ShopHomePresenter(this);
        data = new ArrayList<>();
        shopHomeAdapter = new ShopHomeFooterAdapter(mContext, R.layout.shop_type_list_item, data);
        onRefresh();
    }

    @Override
    protected void setListener() {
        shopHomeRecycler.setIsHaveData(true);
        shopHomeSwipe.setOnRefreshListener(this);
        shopHomeRecycler.setLoadListener(this);
        shopHomeAdapter.setOnItemClickListener(this);
        shopHomeBanner.setOnBannerItemClickListener(bannerItemClickListener);
    }

    @Override
    protected void setAdapter() {
        // Two products per row.
        shopHomeRecycler.setLayoutManager(new ScrollGridLayoutManager(mContext, 2));
        shopHomeRecycler.setAdapter(shopHomeAdapter);
    }

    @Override
    public void onRefresh() {
        // When online, the indicator is stopped later, by getDataSuccess through mHandler or by
        // getDataFaild.
        if (NetUtils.isConnectShowToast()) {
            // The request body is the JSON form of an empty map, and no fragment manager is passed
            // along.
            shopHomePresenter.getDataList(mContext, "http://test.api.example/store", "加载中...", GsonUtil.parseJson(new HashMap<>()), null);
        } else {
            // 无网络时使用缓存的数据
            String json = PropertiesUtils.getInstance(mContext,"shophomepage").getProperty("data");
            // With no cached response nothing is shown, but the indicator is still stopped below.
            if (!TextUtils.isEmpty(json)){
                // The presenter writes the cache only after this same parse has succeeded, so a
                // failure here just leaves the current content in place.
                try {
                    JSONObject  jsonObject=new JSONObject(json).getJSONObject("content");
                    ShopHomeEntity shopHomeEntity = JSON.parseObject(jsonObject.toString(), ShopHomeEntity.class);
                    getDataSuccess(shopHomeEntity);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            shopHomeSwipe.setRefreshing(false);
            // The base class's isRefresh flag is cleared only on this offline path.
            isRefresh=false;
        }
    }

    @Override
    public void onLoad() {

    }

    @Override
    public void loadFinish() {

    }

    @Override
    public void getDataSuccess(ShopHomeEntity shopHomeEntity) {
        this.shopHomeEntity = shopHomeEntity;
        List<String> urls = new ArrayList<>();
        List<ShopHomeEntity.FocusBean> focusWithImages = new ArrayList<>();
        // The banner gets only the first image of each focus entry, and entries without images are
        // skipped. The shown entries are kept in bannerFocus, so banner positions index it.
        for (int i = 0; i < shopHomeEntity.getFocus().size(); i++) {
            // Example: focus entries whose image lists have sizes 2, 0 and 1 yield a banner of two
            // URLs, the first images of the first and third entries. bannerFocus then holds those
            // two entries, so banner position 1 maps to the third entry.
            if (shopHomeEntity.getFocus().get(i).getImg().size()>0) {
                urls.add(shopHomeEntity.getFocus().get(i).getImg().get(0));
                focusWithImages.add(shopHomeEntity.getFocus().get(i));
            }
        }
        bannerFocus = focusWithImages;
        data.clear();
        shopHomeBanner.setViewUrls(urls);
        data.addAll(shopHomeEntity.getProducts());
        shopHomeAdapter.setData(data);
        shopHomeAdapter.notifyDataSetChanged();
        // The indicator is stopped through mHandler rather than directly, so this happens when
        // that message is handled on the handler's looper, after the current work.
        mHandler.sendEmptyMessage(0);
    }

    @Override
    public void getDataFaild(String msg) {
        // A failure leaves the previous banner and products in place and only stops the indicator.
        shopHomeSwipe.setRefreshing(false);
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, ShopHomeEntity.ProductsBean entity, int position) {
        // The detail screen gets the product id, URL and price; the banner's mall and product
        // routes open the same screen without a price.
        Bundle bundle = new Bundle();
        bundle.putString("shopEntityId", entity.getProduct_id());
        bundle.putString("shopEntityUrl",entity.getProduct_url());
        bundle.putString("shopPrice",entity.getPrice());
        IntentUtils.startActivity(mContext, ShopDetailsActivity.class, "store_activity", bundle);
    }

    @Override
    public boolean onItemLongClick(ViewGroup parent, View view, ShopHomeEntity.ProductsBean shopHomeEntity, int position) {
        return false;
    }

    /**
     * Created without an explicit looper, so it uses the looper of the thread that constructs the
     * fragment; every message, whatever its what value, only stops the refresh indicator.
     */
    Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            shopHomeSwipe.setRefreshing(false);
            return false;
        }
    });

    BannerLayout.OnBannerItemClickListener bannerItemClickListener = new BannerLayout.OnBannerItemClickListener() {
        @Override
        public void onItemClick(int position) {
            // position indexes bannerFocus, the focus entries shown in the banner.
            ShopHomeEntity.FocusBean focusBean = bannerFocus.get(position);
            // For every type except advert and article, the screen's id is the text after the last
            // slash once the suffix is removed; with no slash, lastIndexOf gives -1 and the whole
            // string is used.
            String actionUrl = focusBean.getJump_url();

            // Types that match none of the branches below are ignored.
            String action = focusBean.getType();
            if (action.equals("article")) {//文章
                // Example: a jump URL ending in "/article/5/webview" becomes one ending in
                // "/article/5"; the article and advert branches pass only that trimmed URL.
                actionUrl = actionUrl.replace("/webview", "");
                Bundle bundle = new Bundle();
                bundle.putString("AricleUrl", actionUrl);
                IntentUtils.startActivity(mContext, ArticleDetailsActivity.class,
                        "AricleUrl", bundle);
            } else if (action.equals("course")) {//课程
                actionUrl = actionUrl.replace("/webview", "");
                // Example: ".../course/42/webview" is trimmed to ".../course/42", so courseId is
                // "42", and the trimmed URL is passed as well.
                String courseId = actionUrl.substring(actionUrl.lastIndexOf("/") + 1, actionUrl.length());
                Bundle courseData = new Bundle();
                courseData.putString("clazzDetialsId", courseId);
                courseData.putString("clazzDetialsUrl", actionUrl);
                IntentUtils.startActivity(mContext, ClazzDetailsActivity.class,
                        "clazzDetialsId", courseData);
            } else if (action.equals("teacher")) {//老师
                // Teacher URLs drop "/works/webview" instead: ".../teacher/7/works/webview"
                // becomes ".../teacher/7" and teacherId is "7". A URL ending only in "/webview" is
                // left unchanged, so the id would then be "webview".
                actionUrl = actionUrl.replace("/works/webview", "");
                String teacherId = actionUrl.substring(actionUrl.lastIndexOf("/") + 1, actionUrl.length());
                Bundle bundle = new Bundle();
                bundle.putString("author_id", teacherId);
                IntentUtils.startActivity(mContext, AuthorActivity.class,
                        "author_id", bundle);

            } else if (action.equals("package")) {//课包
                actionUrl = actionUrl.replace("/webview", "");
                String packageId = actionUrl.substring(actionUrl.lastIndexOf("/") + 1, actionUrl.length());
                Bundle data = new Bundle();
                data.putString("package_id", packageId);
                // The package URL is stored with putSerializable, which a String satisfies, under
                // its own key beside the id.
                data.putSerializable("package_url", actionUrl);
                IntentUtils.startActivity(mContext, PackageActivity.class,
                        "package_id", data);

            } else if (action.equals("hotel")) {//酒店
                actionUrl = actionUrl.replace("/webview", "");
                String hotelId = actionUrl.substring(actionUrl.lastIndexOf("/") + 1, actionUrl.length());
                // Hotels are opened with a plain Intent from the host activity rather than through
                // IntentUtils, with the id and trimmed URL as extras.
                Intent intent = new Intent(getActivity(), HotelDetailsActivity.class);
                intent.putExtra("hotelId", hotelId);
                intent.putExtra("hotelUrl", actionUrl);
                getActivity().startActivity(intent);
            } else if (action.equals("work")) {//作品
                actionUrl = actionUrl.replace("/webview", "");
                String workId = actionUrl.substring(actionUrl.lastIndexOf("/") + 1, actionUrl.length());
                Bundle bundle = new Bundle();
                bundle.putString("work_id", workId);
                bundle.putString("work_url", actionUrl);
                IntentUtils.startActivity(mContext, WorkActivity.class,
                        "work_activity", bundle);
            } else if (action.equals("advert")) {//首页广告轮播
                actionUrl = actionUrl.replace("/webview", "");
                Bundle bundle = new Bundle();
                bundle.putString("url", actionUrl);
                IntentUtils.startActivity(mContext, HomeWebView.class,
                        "url", bundle);

            } else if (action.equals("mall")) {//商城
                // The mall and product branches are identical, so both types open the product
                // detail screen with the id and the trimmed URL.
                actionUrl = actionUrl.replace("/webview", "");
                String productId = actionUrl.substring(actionUrl.lastIndexOf("/") + 1, actionUrl.length());
                Bundle bundle = new Bundle();
                bundle.putString("shopEntityId", productId);
                bundle.putString("shopEntityUrl", actionUrl);
                IntentUtils.startActivity(mContext, ShopDetailsActivity.class,
                        "store_activity", bundle);

            } else if (action.equals("product")) {//product
                actionUrl = actionUrl.replace("/webview", "");
                String productId = actionUrl.substring(actionUrl.lastIndexOf("/") + 1, actionUrl.length());
                Bundle bundle = new Bundle();
                bundle.putString("shopEntityId", productId);
                bundle.putString("shopEntityUrl", actionUrl);
                IntentUtils.startActivity(mContext, ShopDetailsActivity.class,
                        "store_activity", bundle);
            }
        }
    };
}
