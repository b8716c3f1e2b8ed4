/*
 * Shows the shop find feed as a list with pull-to-refresh and load-more, paging by an offset that
 * starts at 0 and steps by 10. onRefresh and onLoad set their busy flag and offset, then getData
 * asks the presenter with type 1 or 2; type 1 results arrive in success and replace the list,
 * others arrive in loadSuccess and are appended. When offline, getData replays the cached response
 * as a refresh instead of asking. error and the offline path undo the offset step of a load that
 * did not complete.
 */
package com.cyrania.app.shop.shop_find.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.cyrania.app.R;
import com.cyrania.app.base.LoadListFragment;
import com.cyrania.app.home.home_all.entity.HomeRecyclerEntity;
import com.cyrania.app.shop.shop_find.entity.FindListsEntity;
import com.cyrania.app.shop.shop_find.model.IShopFind;
import com.cyrania.app.shop.shop_find.presenter.ShopFindPresenter;
import com.cyrania.app.shop.shop_find.view.adapter.ShopFindAdapter;
import com.cyrania.app.util.NetUtils;
import com.cyrania.app.util.PropertiesUtils;
import com.cyrania.app.view.LoadLateralSlidingRecyclerView;
import com.yalantis.phoenix.PullToRefreshView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class ShopFindFragment extends LoadListFragment
        implements IShopFind<List<HomeRecyclerEntity>>,
        LoadLateralSlidingRecyclerView.LoadListener, PullToRefreshView.OnRefreshListener {

    @Bind(R.id.shop_find_recycler)
    LoadLateralSlidingRecyclerView shopHomeRecycler;
    @Bind(R.id.shop_find_swipe)
    PullToRefreshView shopHomeSwipe;

    private ShopFindAdapter shopHomeAdapter;
    private ShopFindPresenter shopFindPresenter;
    private List<HomeRecyclerEntity> data;

    @Override
    protected View getFragmentView(LayoutInflater inflater, @Nullable ViewGroup container,
                                   @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.shop_find_fragment, container, false);
    }

    @Override
    protected void init() {
        shopFindPresenter = new ShopFindPresenter(this);
        data = new ArrayList<>();
        shopHomeRecycler.setIsHaveData(true);
        shopHomeRecycler.setLoad(true);
        shopHomeAdapter = new ShopFindAdapter(loginEntity);
        // Starts the first refresh once the presenter and list exist.
        onRefresh();
    }

    @Override
    protected void setListener() {
        shopHomeRecycler.setIsHaveData(true);
        shopHomeSwipe.setOnRefreshListener(this);
        shopHomeRecycler.setLoadListener(this);
    }

    @Override
    protected void setAdapter() {
        shopHomeRecycler.setLayoutManager(new LinearLayoutManager(
                mContext, LinearLayoutManager.VERTICAL, false));
        shopHomeRecycler.setAdapter(shopHomeAdapter);
    }


    @Override
    protected void getData(int isType, int switchTag) {
        if (NetUtils.isConnectShowToast()) {
            params = new HashMap<>();
            // begin carries the offset, e.g. the second load after a refresh sends begin 20, with
            // pageSize as limit.
            params.put("a", "lists");
            params.put("begin", pageNumber + "");
            params.put("limit", pageSize + "");
            shopFindPresenter.getData(mContext, "https://api.vendor-cn.example/find.php",
                    "加载中...", params, null, isType);
        } else {
            // Offline: the last cached response is shown through success, replacing the list, and
            // both flags are cleared here because no answer will come.
            String json = PropertiesUtils.getInstance(mContext,
                    "shopfind").getProperty("data");
            if (!TextUtils.isEmpty(json)) {
                shopFindPresenter.getDataFromJson(json, 1);
            }
            shopHomeSwipe.setRefreshing(false);
            isRefresh = false;
            if (isLoad) {
                // Undoes onLoad's step, e.g. 10 back to 0, so the next load asks for the same
                // offset.
                pageNumber -= 10;
            }
            isLoad = false;
        }
    }

    @Override
    public void onRefresh() {
        if (!isRefresh) {
            // Ignored while a refresh is pending; restarts from offset 0 and re-enables loading,
            // which a finished feed may have switched off.
            pageNumber = 0;
            isRefresh = true;
            shopHomeRecycler.setLoad(true);
            shopHomeRecycler.setIsHaveData(false);
            getData(1, 2);
        }
    }

    @Override
    public void onLoad() {
        // Ignored while a load is pending; moves the offset forward 10 before asking.
        if (!isLoad) {
            isLoad = true;
            params = new HashMap<>();
            pageNumber += 10;
            getData(2, 2);
        }
    }

    @Override
    public void loadFinish() {
        shopHomeRecycler.setIsHaveData(false);
    }

    @Override
    public void loadSuccess(List<HomeRecyclerEntity> tList) {
        isLoad = false;
        if (tList != null && tList.size() > 0) {
            // A product page whose inner data is missing marks the end: loading is switched off
            // and nothing is appended.
            if (tList.get(0).getType() == ShopFindPresenter.shop) {
                FindListsEntity.ProductEntity productEntity = (FindListsEntity.ProductEntity) tList.get(0).getObj();
                if (productEntity.getData() == null || productEntity.getData().getData() == null) {
                    shopHomeRecycler.setLoad(false);
                    loadFinish();
                    return;
                }
            }

            // Only a non-empty page is appended; the adapter is given the same list and redrawn.
            data.addAll(tList);
            shopHomeAdapter.setData(data);
            shopHomeAdapter.notifyDataSetChanged();
            shopHomeRecycler.setIsHaveData(false);
        } else {
            loadFinish();
        }
    }

    @Override
    public void success(List<HomeRecyclerEntity> tList) {
        isRefresh = false;
        data.clear();
        Iterator<HomeRecyclerEntity> iterator = tList.iterator();
        //去除空数据
        while (iterator.hasNext()) {
            HomeRecyclerEntity entity = iterator.next();
            if (entity.getObj() == null) {
                iterator.remove();
            }
        }
        data.addAll(tList);
        shopHomeAdapter.setData(data);
        shopHomeAdapter.notifyDataSetChanged();
        shopHomeSwipe.setRefreshing(false);
    }

    @Override
    public void error(String msg) {
        shopHomeSwipe.setRefreshing(false);
        // Undoes a failed load's offset step, e.g. 20 back to 10.
        if (isLoad) {
            pageNumber -= 10;
        }
        isLoad = false;
        isRefresh = false;
        checkState(msg);
        showToast(msg);
    }
}
