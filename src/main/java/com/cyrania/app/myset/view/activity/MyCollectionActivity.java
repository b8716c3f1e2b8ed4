/*
 * Shows the signed-in user's favourites as a paged list, lets the user open each item's detail
 * screen, and lets them toggle an item's favourite flag from its row. init builds the presenter
 * and adapter and starts the first refresh; after that, pull-to-refresh and the list's load
 * listener both send a "lists" request that the presenter answers through success or faild, tagged
 * REFRESH or LOAD. The isRefresh and isLoad flags, pageNumber, pageSize and params come from the
 * base class; the flags keep a second request of the same kind from starting while one is open. A
 * favourite toggle stores its item and row so collectionSuccess can redraw just that row when the
 * answer arrives.
 */
package com.cyrania.app.myset.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.cyrania.app.R;
import com.cyrania.app.base.BaseActivity;
import com.cyrania.app.base.base_recyler.OnItemClickListener;
import com.cyrania.app.f.FinalInteger;
import com.cyrania.app.f.TUrl;
import com.cyrania.app.home.home_article.view.activity.ArticleDetailsActivity;
import com.cyrania.app.home.home_hundred.view.TeacherActivity;
import com.cyrania.app.hotel_package.clazz.view.activity.ClazzDetailsActivity;
import com.cyrania.app.hotel_package.hotel.view.activity.HotelDetailsActivity;
import com.cyrania.app.hotel_package.hotel.view.activity.WineShopActivity;
import com.cyrania.app.hotel_package.product_package.view.activity.PackageActivity;
import com.cyrania.app.myset.entity.CollectionBean;
import com.cyrania.app.myset.model.IMyCollectionActivity;
import com.cyrania.app.myset.pressenter.MyCollectionPresenter;
import com.cyrania.app.myset.view.adapter.MyCollectionFooterAdapter;
import com.cyrania.app.shop.shop_type.view.activity.ShopDetailsActivity;
import com.cyrania.app.util.DensityUtil;
import com.cyrania.app.util.IntentUtils;
import com.cyrania.app.util.NetUtils;
import com.cyrania.app.util.ToastUtil;
import com.cyrania.app.view.LoadRecyclerView;
import com.cyrania.app.view.SpaceItemDecoration;
import com.yalantis.phoenix.PullToRefreshView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * 我的收藏Activity
 */
public class MyCollectionActivity extends BaseActivity implements IMyCollectionActivity<CollectionBean>,
        PullToRefreshView.OnRefreshListener, LoadRecyclerView.LoadListener, OnItemClickListener<CollectionBean>,
        MyCollectionFooterAdapter.OnRecycleViewClickListener {
    @Bind(R.id.recycler)
    LoadRecyclerView recycler;
    @Bind(R.id.swipe)
    PullToRefreshView swipe;
    @Bind(R.id.app_bar)
    AppBarLayout appBar;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;

    private MyCollectionPresenter myCollectionPresenter;
    private MyCollectionFooterAdapter myCollectionAdapter;
    /**
     * Rows shown by the adapter; a refresh with a different page replaces it with the response
     * list, while a load appends to it.
     */
    private List<CollectionBean> data;
    /**
     * Row index and item of the most recent favourite toggle, written by collectionOption and read
     * by collectionSuccess; a second toggle before the first answer overwrites both.
     */
    private int position;
    private CollectionBean entity;

    @Override
    protected void setmContentView() {
        setContentView(R.layout.my_collection_layout);
    }

    @Override
    protected void init() {
        // Each request asks for 10 items; success and onLoad move the begin offset by a literal
        // 10, which matches this value.
        pageSize = 10;
        data = new ArrayList<>();
        myCollectionPresenter = new MyCollectionPresenter(this);
        myCollectionAdapter = new MyCollectionFooterAdapter(mContext, R.layout.my_collection_item, data);
        // Same flag that loadFinish sets to true once a load returns nothing; it starts out false.
        recycler.setIsHaveData(false);
        // Requests the first page at once instead of waiting for a pull.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Runs only when no refresh is open and NetUtils reports a connection; otherwise the else
        // branch just stops the spinner.
        if (!isRefresh && NetUtils.isConnectShowToast()) {
            myCollectionAdapter.hideLoading();
            // Back to the first page, so a refresh always asks for begin 0 and limit 10, i.e.
            // items 0 to 9.
            pageNumber = 0;
            // isRefresh is false on this path, so the toggle sets it true; success toggles it
            // back.
            isRefresh = !isRefresh;
            // Reopens paging, including after loadFinish had closed it by setting isLoad to true.
            isLoad = false;
            myCollectionAdapter.setData(data);
            myCollectionAdapter.notifyDataSetChanged();
            params = new HashMap<>();
            params.put("a", "lists");
            params.put("sessionid", loginEntity.getSessionid());
            params.put("begin", pageNumber + "");
            params.put("limit", pageSize + "");
            myCollectionPresenter.getData(mContext, TUrl.FAVORITE, "加载中...", params, null, FinalInteger.REFRESH);
        } else {
            // Clears the refresh guard so the next pull can try again.
            swipe.setRefreshing(false);
            isRefresh = false;
        }
    }

    @Override
    protected void setListener() {
        swipe.setOnRefreshListener(this);
        myCollectionAdapter.setOnRecycleViewClickListener(this);
        recycler.setLoadListener(this);
        myCollectionAdapter.setOnItemClickListener(this);
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Pull-to-refresh is enabled only while the app bar is fully expanded at offset 0;
                // any upward collapse gives a negative offset and disables it.
                if (verticalOffset >= 0) {
                    swipe.setEnabled(true);
                } else {
                    swipe.setEnabled(false);
                }
                // The title shows only after the bar has scrolled more than 80 pixels up: an
                // offset of -81 makes it opaque, while -80 keeps it transparent.
                if (verticalOffset < -80) {
                    toolbarTitle.setAlpha(1);
                } else {
                    toolbarTitle.setAlpha(0);
                }
            }
        });
    }

    @Override
    protected void setAdapter() {
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        // Adds a SpaceItemDecoration whose size is 30dp converted to pixels for the device
        // density.
        recycler.addItemDecoration(new SpaceItemDecoration(DensityUtil.dip2px(mContext, 30f)));
        View view = View.inflate(mContext, R.layout.no_have_data, null);
        recycler.setEmptyView(view);
        recycler.setAdapter(myCollectionAdapter);
    }


    /**
     * Handles both kinds of page answer, with tags choosing between replace (REFRESH) and append
     * (LOAD). Filtering happens first, so a LOAD page that held only entries without item_id
     * counts as empty and ends paging.
     */
    @Override
    public void success(List<CollectionBean> list, int tags) {
        // 将列表里面item_id为空的条目去除
        Iterator<CollectionBean> beanIterator = list.iterator();
        while (beanIterator.hasNext()) {
            CollectionBean collectionBean = beanIterator.next();
            if (TextUtils.isEmpty(collectionBean.getItem_id())) {
                // Removes through the iterator, because calling list.remove inside this loop would
                // throw ConcurrentModificationException.
                beanIterator.remove();
            }
        }
        switch (tags) {
            case FinalInteger.REFRESH:
                // Flips isRefresh back to false, which reopens onRefresh.
                isRefresh = !isRefresh;
                // Compares with List.equals, so an identical page in the same order leaves the
                // shown rows untouched and only stops the spinner.
                if (!data.equals(list)) {
                    data.clear();
                    // Reopens paging after an earlier loadFinish.
                    recycler.setIsHaveData(false);
                    // From here the adapter holds the response list object itself, and later loads
                    // append into it.
                    data = list;
                    myCollectionAdapter.setData(data);
                    swipe.setRefreshing(false);
                }else {
                    swipe.setRefreshing(false);
                }
                myCollectionAdapter.notifyDataSetChanged();
                break;
            case FinalInteger.LOAD:
                // Flips isLoad back to false after a load answer.
                isLoad = !isLoad;
                if (list != null && list.size() > 0) {
                    // Advances one page only when items arrived: pageNumber goes from 0 to 10, so
                    // the next onLoad asks for begin 20.
                    pageNumber = pageNumber + 10;
                    data.addAll(list);
                    myCollectionAdapter.setData(data);
                    myCollectionAdapter.notifyDataSetChanged();
                }else {
                    // An empty or fully filtered page ends paging; loadFinish sets isLoad back to
                    // true, so onLoad stays blocked until a refresh.
                    loadFinish();
                }
                break;

        }
    }

    @Override
    public void faild(final String message) {
        // Clears both guards so either kind of request can be retried after a failure.
        isRefresh = false;
        isLoad = false;
        checkState(message);
        showToast(message);
        // swipe is null once the ViewBinder has unbound the views, and this check lets faild still
        // run then.
        if (swipe != null) {
            swipe.setRefreshing(false);
        }
    }

    @Override
    public void collectionSuccess(String retCode, int tag) {
        // Only the literal code "success" updates the row; any other code is ignored without a
        // message, and a null retCode throws here.
        if (retCode.equals("success")) {
            switch (tag) {
                case FinalInteger.NO_COLLECTION:
                    // Updates the stored item's flag and redraws only the stored row, so the row
                    // reflects the flag the server accepted.
                    entity.setIs_favorite(false);
                    myCollectionAdapter.notifyItemChanged(position);
                    break;
                case FinalInteger.COLLECTION:
                    entity.setIs_favorite(true);
                    myCollectionAdapter.notifyItemChanged(position);
                    break;
            }
        }
    }

    @Override
    public void onLoad() {
        // Same guard pattern as onRefresh, using isLoad instead of isRefresh.
        if (!isLoad && NetUtils.isConnectShowToast()) {
            myCollectionAdapter.showLoading();
            isLoad = !isLoad;
            myCollectionAdapter.setData(data);
            myCollectionAdapter.notifyDataSetChanged();
            params = new HashMap<>();
            params.put("a", "lists");
            params.put("sessionid", loginEntity.getSessionid());
            // Asks for the page after the current offset: with pageNumber at 0 this sends begin 10
            // and limit 10. pageNumber moves only in success, so after a failed load the next try
            // asks for the same offset again.
            params.put("begin", (pageNumber + 10) + "");
            params.put("limit", pageSize + "");
            myCollectionPresenter.getData(mContext, TUrl.FAVORITE, "加载中...", params, null, FinalInteger.LOAD);

        } else {
            // Only stops the pull spinner; isLoad is left unchanged, so paging closed by
            // loadFinish stays closed.
            swipe.setRefreshing(false);
        }
    }

    @Override
    public void loadFinish() {
        myCollectionAdapter.showFinish();
        // Sets isLoad to true so onLoad does nothing until onRefresh clears it, and flags the list
        // as having no more data.
        isLoad = true;
        recycler.setIsHaveData(true);
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, CollectionBean object, int position) {
        String redirect_url = object.getItem_url();
        String item_id = object.getItem_id();
        // Chooses the target screen by the favorite_type string. Types 1, 2 and 7 show the
        // status_end toast instead of opening when item_status is 6, and a type that matches no
        // branch does nothing.
        if ("1".equals(object.getFavorite_type())) {
            //item_status 6:已结束
            if (object.getItem_status() == 6) {
                ToastUtil.showToast(getString(R.string.status_end));
                return;
            }
            // The hotel screen gets item_id under the extra key hotelId; type 8 below passes the
            // same key to WineShopActivity.
            Intent intent = new Intent(mContext, HotelDetailsActivity.class);
            intent.putExtra("hotelId", item_id);
            startActivity(intent);

        } else if (object.getFavorite_type().equals("6")) {
            // Shop and course screens receive both item_id and the item's URL, while the package
            // and teacher screens receive only the id.
            Bundle bundle = new Bundle();
            bundle.putString("shopEntityId", item_id);
            bundle.putString("shopEntityUrl", redirect_url);

            IntentUtils.startActivity(mContext, ShopDetailsActivity.class, "store_activity", bundle);
        } else if (object.getFavorite_type().equals("2")) {
            //礼包
            if (object.getItem_status() == 6) {
                ToastUtil.showToast(getString(R.string.status_end));
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("package_id", item_id);
            IntentUtils.startActivity(mContext, PackageActivity.class, "package_id", bundle);

        } else if (object.getFavorite_type().equals("3")) {
            //文章
            Bundle bundle = new Bundle();
            bundle.putString("AricleUrl", redirect_url);
            bundle.putString("article_id", item_id);
            IntentUtils.startActivity(mContext, ArticleDetailsActivity.class, "AricleUrl", bundle);

        } else if (object.getFavorite_type().equals("7")) {
            //课程
            if (object.getItem_status() == 6) {
                ToastUtil.showToast(getString(R.string.status_end));
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("clazzDetialsId", item_id);
            bundle.putString("clazzDetialsUrl", redirect_url);
            IntentUtils.startActivity(mContext, ClazzDetailsActivity.class, "clazzDetialsId", bundle);

        } else if (object.getFavorite_type().equals("4")) {
            //跳转老师
            Bundle bundle = new Bundle();
            bundle.putString("author_id", item_id);
            IntentUtils.startActivity(mContext, TeacherActivity.class, "author_id", bundle);

        } else if (object.getFavorite_type().equals("8")) {
            //美酒店铺
            Intent intent = new Intent(mContext, WineShopActivity.class);
            intent.putExtra("hotelId", item_id);
            startActivity(intent);
        }
    }

    /**
     * Subscribed through RxBus to the finishPage tag: any String event posted there closes this
     * screen, and the string itself is not used.
     */
    @Subscribe(tags = {@Tag("finishPage")})
    public void finishPage(String string) {
        finish();
    }

    /**
     * Adapter callback for a row's favourite control. It sends deleteFavorite when the item is
     * currently a favourite and addFavorite otherwise, each with the item's type and id; the tag
     * NO_COLLECTION or COLLECTION tells collectionSuccess which flag value to store.
     */
    @Override
    public void collectionOption(CollectionBean object, int position) {
        // Stored because the answer in collectionSuccess carries only a code and a tag, not the
        // item.
        entity = object;
        this.position = position;
        if (object.is_favorite()) {
            params = new HashMap<>();
            params.put("a", "deleteFavorite");
            params.put("sessionid", loginEntity.getSessionid());
            params.put("type", object.getFavorite_type());
            params.put("id", object.getItem_id());
            myCollectionPresenter.optionCollection(mContext, TUrl.FAVORITE, "加载中...", params, null, FinalInteger.NO_COLLECTION);
        } else {
            params = new HashMap<>();
            params.put("a", "addFavorite");
            params.put("sessionid", loginEntity.getSessionid());
            params.put("type", object.getFavorite_type());
            params.put("id", object.getItem_id());
            myCollectionPresenter.optionCollection(mContext, TUrl.FAVORITE, "加载中...", params, null, FinalInteger.COLLECTION);
        }
    }

    @Override
    public boolean onItemLongClick(ViewGroup parent, View view, CollectionBean object, int position) {
        // Returning false leaves long presses unhandled.
        return false;
    }
}
