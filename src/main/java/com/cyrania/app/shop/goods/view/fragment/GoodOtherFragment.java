/*
 * Shows one goods category as a two-column grid that refreshes when pulled down and loads further
 * pages on scroll. The category id comes from the fragment arguments. pageNumber, isRefresh and
 * isLoad coordinate requests: onRefresh resets to page 1, onLoad advances a page, success replaces
 * or appends items, and failed undoes a failed page advance. Pull-to-refresh is switched by the
 * "swipe_enable" bus event from the parent page.
 */
package com.cyrania.app.shop.goods.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.cyrania.app.R;
import com.cyrania.app.base.BaseLazyRecycleFragment;
import com.cyrania.app.base.base_recyler.OnItemClickListener;
import com.cyrania.app.f.TUrl;
import com.cyrania.app.shop.goods.entity.GoodTypeItemEntity;
import com.cyrania.app.shop.goods.model.IGoodType;
import com.cyrania.app.shop.goods.pressenter.GoodTypePressenter;
import com.cyrania.app.shop.goods.view.adapter.GoodOtherAdapter;
import com.cyrania.app.shop.shop_type.view.activity.ShopDetailsActivity;
import com.cyrania.app.util.DensityUtil;
import com.cyrania.app.util.IntentUtils;
import com.cyrania.app.view.LoadLateralSlidingRecyclerView;
import com.cyrania.app.view.SpaceItemDecoration;
import com.yalantis.phoenix.PullToRefreshView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 商品分类列表
 */
public class GoodOtherFragment extends BaseLazyRecycleFragment implements IGoodType<GoodTypeItemEntity>, LoadLateralSlidingRecyclerView.LoadListener,PullToRefreshView.OnRefreshListener,OnItemClickListener<GoodTypeItemEntity> {
    @Bind(R.id.recycler)
    LoadLateralSlidingRecyclerView recycler;
    @Bind(R.id.swipe_refresh)
    PullToRefreshView swipeRefresh;

    private GoodTypePressenter pressenter;
    private String id;
    private List<GoodTypeItemEntity> list;
    private GoodOtherAdapter adapter;

    @Override
    protected View getFragmentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_good_other, container, false);
    }

    @Override
    protected void init() {
        // The arguments must carry "id". getArguments() is null for an instance created without
        // setArguments, and this line then throws.
        id = getArguments().getString("id");

        list = new ArrayList<>();
        pageNumber = 1;
        pressenter = new GoodTypePressenter(this);

        // The adapter exists before the views, so setAdapter can give it list at once. Later
        // success calls change that same list and then notify the adapter.
        adapter = new GoodOtherAdapter(mContext,R.layout.fragment_good_other_item);
    }

    @Override
    protected void setAdapter() {
        recycler.setLayoutManager(new GridLayoutManager(mContext,2));
        // 20 dp converted to pixels, spacing items across 2 columns.
        recycler.addItemDecoration(new SpaceItemDecoration(DensityUtil.dip2px(mContext,20),2));
        adapter.setData(list);
        recycler.setAdapter(adapter);
    }

    @Override
    protected void setListener() {
        swipeRefresh.setOnRefreshListener(this);
        recycler.setLoadListener(this);
        adapter.setOnItemClickListener(this);
    }

    @Override
    protected void getDataForInternet() {
        params = new HashMap<>();
        params.put("a", "getGoodsBySort");
        params.put("id", id);
        // pageNumber is 1 on the first load and after a refresh.
        params.put("page", pageNumber + "");
        params.put("size", pageSize + "");

        pressenter.getData(mContext, TUrl.GOODS_V1, params, null);
    }

    @Override
    public void success(List<GoodTypeItemEntity> data) {
        swipeRefresh.setRefreshing(false);
        isRefresh = false;
        isLoad = false;
        // Page 1 means a first load or a refresh, so old items are replaced rather than appended.
        if(pageNumber == 1){
            list.clear();
        }
        if(data.size() > 0){
            list.addAll(data);
        }else{
            // An empty page marks the end: isLoad stays true so onLoad ignores further scroll
            // loads until the next success or failure resets it.
            isLoad = true;
            recycler.setIsHaveData(true);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void failed(String msg) {
        swipeRefresh.setRefreshing(false);
        // Only a failed load-more is rolled back. If onLoad requested page 3 and it failed,
        // pageNumber returns to 2, so the next load asks for page 3 again.
        if(isLoad && pageNumber > 1){
            --pageNumber;
        }
        isLoad = false;
        isRefresh = false;
        checkState(msg);
        showToast(msg);
    }

    @Subscribe(
            tags = {
                    @Tag("swipe_enable"),
            }
    )
    public void setRefreshEnable(String flag) {
        // Any flag other than "1" or "0" leaves the current state unchanged.
        if("1".equals(flag)){
            swipeRefresh.setEnabled(true);
        }else if("0".equals(flag)){
            swipeRefresh.setEnabled(false);
        }
    }

    @Override
    public void onRefresh() {
        // Drops pulls while a refresh is already running.
        if(!isRefresh){
            isRefresh = true;
            pageNumber = 1;
            getDataForInternet();
        }
    }

    @Override
    public void onLoad() {
        // The page advances before the request is sent, and failed undoes the advance.
        if(!isLoad){
            isLoad = true;
            ++pageNumber;
            getDataForInternet();
        }
    }

    @Override
    public void loadFinish() {
        // Stops further load-more requests and tells the list there is no more data.
        isLoad = true;
        recycler.setIsHaveData(true);
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, GoodTypeItemEntity o, int position) {
        // The detail address is built from the item id and passed, together with the id, to the
        // detail screen.
        String url = "http://test.admin.shop.example/m/product/" + o.getId();
        Bundle bundle = new Bundle();
        bundle.putString("shopEntityId", o.getId());
        bundle.putString("shopEntityUrl", url);
        IntentUtils.startActivity(mContext, ShopDetailsActivity.class, "store_activity", bundle);
    }

    @Override
    public boolean onItemLongClick(ViewGroup parent, View view, GoodTypeItemEntity o, int position) {
        // Returns false, so long presses are not consumed.
        return false;
    }
}
