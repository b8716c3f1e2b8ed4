/*
 * Shows the home feed as a native list. Pulling to refresh calls getDataForInternet, which either
 * asks HomePresenter to post the request or, when offline, replays the cached response through the
 * same parser. Either way the rows come back through success, which refills the list and notifies
 * HomeAdapter, while failures come through error. An RxBus message clears the login state held by
 * the adapter.
 */
package com.cyrania.app.home.home_all.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.cyrania.app.R;
import com.cyrania.app.base.BaseLoadRecycleFragment;
import com.cyrania.app.home.home_all.callback.IHome;
import com.cyrania.app.home.home_all.entity.HomeRecyclerEntity;
import com.cyrania.app.home.home_all.presenter.HomePresenter;
import com.cyrania.app.home.home_all.view.adapter.HomeAdapter;
import com.cyrania.app.util.NetUtils;
import com.cyrania.app.util.PropertiesUtils;
import com.cyrania.app.view.LoadLateralSlidingRecyclerView;
import com.yalantis.phoenix.PullToRefreshView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

/**
 * 首页整体（原生）
 */
public class HomeAllFragmentToNative extends BaseLoadRecycleFragment
        implements IHome<List<HomeRecyclerEntity>> {
    @Bind(R.id.recycler)
    LoadLateralSlidingRecyclerView recycler;
    @Bind(R.id.swipe)
    PullToRefreshView swipe;
    private List<HomeRecyclerEntity> list;
    private HomeAdapter adapter;
    private HomePresenter homePresenter;


    @Override
    protected View getFragmentView(LayoutInflater inflater, @Nullable ViewGroup container,
                                   @Nullable Bundle savedInstanceState) {

        return inflater.inflate(R.layout.home_all_fragment_for_native, container, false);
    }

    /**
     * Creates the presenter, the list and the adapter, so setAdapter and the refresh callbacks
     * need init to have run first.
     */
    @Override
    protected void init() {
        swipe.setRefreshing(false);
        recycler.setIsHaveData(true);
        homePresenter = new HomePresenter(this);
        list = new ArrayList<>();
        adapter = new HomeAdapter(mContext, loginEntity);
        adapter.setRecycler(recycler);
    }

    @Override
    protected void setListener() {
        swipe.setOnRefreshListener(new PullToRefreshView.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getDataForInternet();
            }
        });
    }

    /**
     * Empty because refreshing is driven by the PullToRefreshView listener set in setListener.
     */
    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoad() {

    }

    @Override
    public void loadFinish() {

    }

    @Override
    protected void setAdapter() {
        adapter.setList(list);
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        recycler.setAdapter(adapter);
    }

    @Override
    protected void getDataForInternet() {
        if (NetUtils.isConnected()) {
            // The request body is the single parameter a=lists, and null is passed for the
            // FragmentManager.
            params = new HashMap<>();
            params.put("a", "lists");
            homePresenter.postShowToast(mContext, "https://api.homeapp.example/home.php", "加载中...", params, null);
        } else {
            // Offline, the spinner stops and the response last cached by HomePresenter is parsed
            // again; if nothing is cached, the list stays as it is.
            swipe.setRefreshing(false);
            //找出本地数据
            String json = PropertiesUtils.getInstance(mContext,"homedata").getProperty("data");
            if (!TextUtils.isEmpty(json)){
                try {
                    homePresenter.getDataFromJson(json);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Runs when RxBus posts the tag clear_login_entity; the adapter is given null as its login
     * entity too.
     */
    @Subscribe(tags = {@Tag("clear_login_entity")})
    public void clearLoginEntity(String message) {
        loginEntity = null;
        adapter.setLoginEntity(loginEntity);
    }


    @Override
    public void success(List<HomeRecyclerEntity> data) {
        swipe.setRefreshing(false);
        // Replaces the rows instead of appending, so each load shows only the latest feed.
        list.clear();
        list.addAll(data);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void error(String msg) {
        swipe.setRefreshing(false);
        showToast(msg);
        checkState(msg);

    }
}
