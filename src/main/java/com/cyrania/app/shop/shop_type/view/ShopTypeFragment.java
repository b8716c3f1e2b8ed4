/*
 * Shows shop categories as a paged two-column grid, fetched through ShopTypePresenter, which
 * reports back through success, loadSuccess or error. A refresh resets pageNumber to 1 and
 * replaces the list, and a load-more raises pageNumber and appends to it. isRefresh and isLoad
 * stop overlapping requests and are cleared by those callbacks, or directly on the offline path.
 * When there is no network, a refresh falls back to a cached response stored under "storetype".
 * Tapping a category opens ShopTypeListActivity with that category's id and name.
 */
package com.cyrania.app.shop.shop_type.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.cyrania.app.R;
import com.cyrania.app.base.BaseLoadRecycleFragment;
import com.cyrania.app.base.base_recyler.OnItemClickListener;
import com.cyrania.app.entity.ShopTypeEntity;
import com.cyrania.app.shop.shop_type.model.IShopType;
import com.cyrania.app.shop.shop_type.presenter.ShopTypePresenter;
import com.cyrania.app.shop.shop_type.view.activity.ShopTypeListActivity;
import com.cyrania.app.shop.shop_type.view.adapter.ShopTypeFooterAdapter;
import com.cyrania.app.util.GsonUtil;
import com.cyrania.app.util.IntentUtils;
import com.cyrania.app.util.NetUtils;
import com.cyrania.app.util.PropertiesUtils;
import com.cyrania.app.view.AutoSwipeRefreshLayout;
import com.cyrania.app.view.LoadRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商店类型
 */

public class ShopTypeFragment extends BaseLoadRecycleFragment implements OnItemClickListener<ShopTypeEntity>, IShopType<ShopTypeEntity> {

    private ShopTypePresenter shopTypePresenter;

    private ShopTypeFooterAdapter shopTypeAdapter;//类型

    /**
     * success replaces this list and loadSuccess appends to it, and the adapter is handed the list
     * again after each change.
     */
    private List<ShopTypeEntity> datas;//集合

    @Override
    protected View getFragmentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.shop_common_fragment, container, false);
    }

    @Override
    protected void init() {
        swipeRefreshLayout = (AutoSwipeRefreshLayout) getView(R.id.shop_swipe);
        loadRecyclerView = (LoadRecyclerView) getView(R.id.shop_recycler);

        // The presenter gets this fragment as its IShopType, so results come back to success,
        // loadSuccess or error.
        shopTypePresenter = new ShopTypePresenter(this);

        datas = new ArrayList<>();
        shopTypeAdapter = new ShopTypeFooterAdapter(mContext, R.layout.shop_type_item, datas);

        // The first page is requested as soon as the views, list and adapter exist, because
        // getData and success use all of them.
        onRefresh();
    }

    @Override
    protected void setListener() {
        swipeRefreshLayout.setOnRefreshListener(this);
        loadRecyclerView.setLoadListener(this);
        shopTypeAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void setAdapter() {
        // Two spans give two categories per row.
        GridLayoutManager manager = new GridLayoutManager(mContext, 2);
        loadRecyclerView.setLayoutManager(manager);
        loadRecyclerView.setAdapter(shopTypeAdapter);
    }

    @Override
    protected void getData(int isType, int switchTag) {
        if (NetUtils.isConnectShowToast()) {
            // The page and limit are sent as strings, so a second load-more after a refresh asks
            // for page "3".
            params = new HashMap<>();
            params.put("page", "" + pageNumber);
            params.put("limit", "" + pageSize);

            shopTypePresenter.getDataList(mContext, "http://test.api.example/store/category/lists", "加载中...",
                    GsonUtil.parseJson(params), getActivity().getSupportFragmentManager(), isType, switchTag);
        } else {
            // The cache is expected to hold the same shape as a server reply, with the list under
            // content.data.
            String json = PropertiesUtils.getInstance(mContext, "storetype").getProperty("data");
            // Nothing is shown if there is no cache. A malformed cache is only logged.
            // The cache replaces the list, so it is shown on refresh and not on load-more.
            if (isType == 1 && !TextUtils.isEmpty(json)) {
                try {
                    List<ShopTypeEntity> list = JSON.parseArray(new JSONObject(json).getJSONObject("content")
                            .getJSONArray("data").toString(), ShopTypeEntity.class);
                    success(list);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // No network callback runs on this path, so the spinner and the refresh and load
            // flags are cleared here.
            swipeRefreshLayout.setRefreshing(false);
            isRefresh = false;
            // This undoes the increment from onLoad, so the next load-more asks for the same page
            // again, for example going from 2 back to 1.
            if (isType == 2) {
                isLoad = false;
                pageNumber--;
            }
        }
    }

    @Override
    public void onRefresh() {
        // Calls made while a refresh is still running are ignored.
        if (!isRefresh) {
            pageNumber = 1;
            isRefresh = true;
            // This clears the flag that loadFinish sets after an empty page, so a new refresh
            // starts without it.
            loadRecyclerView.setIsHaveData(false);
            getData(1, 2);
        }
    }

    @Override
    public void onLoad() {
        // A second load-more is blocked until loadSuccess, error or the offline path clears
        // isLoad.
        if (!isLoad) {
            isLoad = true;
            pageNumber++;
            getData(2, 2);
        }
    }

    @Override
    public void loadFinish() {
        loadRecyclerView.setIsHaveData(true);
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, ShopTypeEntity entity, int position) {
        Bundle data = new Bundle();
        // The bundle carries both the id and the name of the tapped category to the list screen.
        data.putString("category_id", entity.getCategory_id());
        data.putString("category_name", entity.getCategory_name());
        IntentUtils.startActivity(mContext, ShopTypeListActivity.class, "category_id", data);
    }

    @Override
    public boolean onItemLongClick(ViewGroup parent, View view, ShopTypeEntity entity, int position) {
        return false;
    }

    @Override
    public void success(List<ShopTypeEntity> list) {
        isRefresh = false;
        // From here on, datas is the returned list itself, so later pages are appended to it.
        datas = list;
        shopTypeAdapter.setData(datas);
        shopTypeAdapter.notifyDataSetChanged();
        swipeRefreshLayout.setRefreshing(false);
        loadRecyclerView.setIsHaveData(false);
    }

    @Override
    public void loadSuccess(List<ShopTypeEntity> entities) {
        isLoad = false;
        // A null or empty page appends nothing and calls loadFinish instead.
        if (entities != null && entities.size() > 0) {
            datas.addAll(entities);
            shopTypeAdapter.setData(datas);
            shopTypeAdapter.notifyDataSetChanged();
            loadRecyclerView.setIsHaveData(false);
        } else {
            loadFinish();
        }
    }

    @Override
    public void error(String msg) {
        swipeRefreshLayout.setRefreshing(false);
        // The page is stepped back only for a failed load-more and never below 1. For example, a
        // failed request for page 3 leaves pageNumber at 2, so the next load-more asks for page 3
        // again.
        if (isLoad && pageNumber > 1) {
            pageNumber--;
        }
        isLoad = false;
        isRefresh = false;
        checkState(msg);
        showToast(msg);
    }
}
