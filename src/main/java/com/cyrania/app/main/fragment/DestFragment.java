/*
 * Shows a list of destinations that reloads on pull and opens a popup for the tapped item. A
 * refresh resets paging and calls getData. When online, getData asks HomeDestPresenter for the
 * list, passing this fragment as the IHomeAricle view whose success, loadSuccess and error methods
 * receive the results. When offline, it reads a cached JSON copy instead. The isRefresh flag
 * blocks overlapping refreshes and is cleared by success, by error and by the offline path. The
 * popup's top offset comes from the hosting fragment through setPopupMarginHeight.
 */
package com.cyrania.app.main.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.cyrania.app.R;
import com.cyrania.app.base.BaseLoadRecycleFragment;
import com.cyrania.app.base.base_recyler.OnItemClickListener;
import com.cyrania.app.home.home_article.entity.DestEntity;
import com.cyrania.app.home.home_article.model.IHomeAricle;
import com.cyrania.app.home.home_article.presenter.HomeDestPresenter;
import com.cyrania.app.home.home_article.view.adapter.HomeDestFooterAdapter;
import com.cyrania.app.util.NetUtils;
import com.cyrania.app.util.PropertiesUtils;
import com.cyrania.app.view.DestPopupWindow;
import com.cyrania.app.view.LoadRecyclerView;
import com.yalantis.phoenix.PullToRefreshView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DestFragment extends BaseLoadRecycleFragment implements IHomeAricle<DestEntity>, OnItemClickListener<DestEntity>, PullToRefreshView.OnRefreshListener {
    private HomeDestFooterAdapter adapter;
    private HomeDestPresenter homeDestPresenter;
    private List<DestEntity> data;

    @Bind(R.id.hundred_swipe)
    PullToRefreshView swipeRefreshLayout;
    private View newView;
    /**
     * Top offset in pixels for the item popup. It stays 0 until setPopupMarginHeight is called.
     */
    private int popupMarginHeight;


    @Override
    protected View getFragmentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Kept so that onItemClick can size the popup to this fragment's whole view.
        newView = inflater.inflate(R.layout.home_dest_fragment, container, false);
        return newView;
    }

    @Override
    protected void init() {
        loadRecyclerView = ((LoadRecyclerView) view.findViewById(R.id.hundred_recycler));
        swipeRefreshLayout.setRefreshing(false);
        homeDestPresenter = new HomeDestPresenter(DestFragment.this);
        data = new ArrayList<>();
        loadRecyclerView.setIsHaveData(false);
        // The adapter must exist before onRefresh, because onRefresh calls adapter.hideLoading.
        adapter = new HomeDestFooterAdapter(mContext, R.layout.item_home_dest, data);
        onRefresh();
    }

    @Override
    protected void setListener() {
        swipeRefreshLayout.setOnRefreshListener(this);
        adapter.setOnItemClickListener(DestFragment.this);
    }

    @Override
    protected void setAdapter() {
        loadRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        loadRecyclerView.setAdapter(adapter);

    }

    @Override
    protected void getData(int isType, int switchTag) {
        if (NetUtils.isConnectShowToast()) {
            params = new HashMap<>();
            params.put("a", "lists");
            homeDestPresenter.getData(mContext, "https://api.travel-app.example/destination.php", "加载中...", params, null, isType);
        } else {
            // The stored text must be an object whose "data" key holds an array. For example,
            // {"data":[{…},{…}]} yields two DestEntity items, which are shown through success. An
            // empty or unparsable value leaves the current list unchanged.
            String json = PropertiesUtils.getInstance(mContext, "dest").getProperty("data");
            if (!TextUtils.isEmpty(json)) {
                try {
                    JSONArray  content = new JSONObject(json).getJSONArray("data");
                    List<DestEntity> list = JSON.parseArray(content.toString(),DestEntity.class);
                    success(list);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // Cleared here as well, because in the offline case no presenter callback arrives to
            // end the refresh.
            swipeRefreshLayout.setRefreshing(false);
            isRefresh = false;
        }

    }

    @Override
    public void onRefresh() {
        // Ignored while a refresh is already running. The flag resets only through success, error
        // or the offline branch of getData.
        if (!isRefresh) {
            adapter.hideLoading();
            pageNumber = 0;
            isRefresh = true;
            loadRecyclerView.setIsHaveData(false);
            getData(1, 2);
        }
    }

    @Override
    public void onLoad() {
    }

    @Override
    public void loadFinish() {
        adapter.showFinish();
        loadRecyclerView.setIsHaveData(true);
    }

    @Override
    public void success(List<DestEntity> list) {
        isRefresh = false;
        // The list is adopted as it is rather than copied, so later loadSuccess calls append into
        // it.
        data = list;
        adapter.setData(data);
        adapter.notifyDataSetChanged();
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void loadSuccess(List<DestEntity> entity) {
        isLoad = false;
        // A null or empty page means there is nothing more to load, and loadFinish then switches
        // the footer to its finished state.
        if (entity != null && entity.size() > 0) {
            data.addAll(entity);
            adapter.setData(data);
            adapter.notifyDataSetChanged();
            loadRecyclerView.setIsHaveData(false);
        } else {
            loadFinish();
        }
    }

    @Override
    public void error(String msg) {
        swipeRefreshLayout.setRefreshing(false);
        isLoad = false;
        isRefresh = false;
        checkState(msg);
        showToast(msg);

    }

    @Override
    public void onItemClick(ViewGroup parent, View view, DestEntity o, int position) {
        // The previous reference is dropped and a new popup is built on each tap. It is sized to
        // the fragment's root view and shown popupMarginHeight pixels down from the top of the
        // window.
        if (destPopupWindow != null) {
            destPopupWindow = null;
        }
        destPopupWindow = new DestPopupWindow(mContext, view, newView.getWidth(), newView.getHeight(), o, popupMarginHeight);
        destPopupWindow.showAtLocation(view, Gravity.TOP, 0, popupMarginHeight);

    }

    @Override
    public boolean onItemLongClick(ViewGroup parent, View view, DestEntity o, int position) {
        return false;
    }

    private DestPopupWindow destPopupWindow;

    public void setPopupMarginHeight(int popupMarginHeight) {
        this.popupMarginHeight = popupMarginHeight;
    }

    @Override
    public void onDestroy() {
        // Dismissing a popup that is still showing keeps it from outliving the fragment that
        // opened it.
        if (destPopupWindow != null && destPopupWindow.isShowing()) {
            destPopupWindow.dismiss();
            destPopupWindow = null;
        }
        super.onDestroy();
    }
}
