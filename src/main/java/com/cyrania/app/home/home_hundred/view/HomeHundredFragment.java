/*
 * Shows a three-column grid of HundredEntity items with pull-to-refresh and paging, and a tap on
 * an item opens AuthorActivity. init builds the adapter and starts a refresh. onRefresh and onLoad
 * set the inherited isRefresh and isLoad flags and pageNumber, then call getData. getData shows a
 * cached list when offline and otherwise asks HomeHundredPresenter for the page. Results come back
 * through the IHomeHundred callbacks success, loadSuccess and error, and each clears the flag that
 * blocks a second refresh or load.
 */
package com.cyrania.app.home.home_hundred.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.cyrania.app.R;
import com.cyrania.app.author.view.AuthorActivity;
import com.cyrania.app.base.BaseLoadRecycleFragment;
import com.cyrania.app.base.base_recyler.OnItemClickListener;
import com.cyrania.app.home.home_hundred.entity.HundredEntity;
import com.cyrania.app.home.home_hundred.model.IHomeHundred;
import com.cyrania.app.home.home_hundred.presenter.HomeHundredPresenter;
import com.cyrania.app.home.home_hundred.view.adapter.HomeHundreFooterAdapter;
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
 * 用于显示[百家]列表
 */
public class HomeHundredFragment extends BaseLoadRecycleFragment implements IHomeHundred<HundredEntity>, OnItemClickListener<HundredEntity> {
    HomeHundreFooterAdapter homeHundreAdapter;
    @Bind(R.id.main_linear_layout)
    LinearLayout mainLinearLayout;
    HomeHundredPresenter homeHundredPresenter;
    /**
     * Items shown by the adapter; success replaces this list and loadSuccess appends to it.
     */
    List<HundredEntity> data;
    @Override
    protected View getFragmentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.home_hundred_fragment, container, false);
    }

    @Override
    protected void init() {
        loadRecyclerView = (LoadRecyclerView) view.findViewById(R.id.hundred_recycler);
        swipeRefreshLayout = (AutoSwipeRefreshLayout) view.findViewById(R.id.hundred_swipe);
        swipeRefreshLayout.setRefreshing(false);
        data = new ArrayList<>();
        homeHundredPresenter = new HomeHundredPresenter(this);
        loadRecyclerView.setIsHaveData(false);
        //创建带脚布局的适配器
        homeHundreAdapter = new HomeHundreFooterAdapter(mContext,R.layout.home_hundred_item,data);
        //设置脚布局
        homeHundreAdapter.setFooterView(R.layout.foot_view);
        // Runs last because onRefresh calls hideLoading on the adapter created above; it starts
        // loading page 1.
        onRefresh();
    }

    @Override
    protected void setListener() {
        loadRecyclerView.setLoadListener(this);
        swipeRefreshLayout.setOnRefreshListener(this);
        homeHundreAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void setAdapter() {
        loadRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        loadRecyclerView.setAdapter(homeHundreAdapter);
    }

    /**
     * 有网络时请求列表，无网络时读取缓存的列表数据
     */
    @Override
    protected void getData(int  dialog, int isfooterView) {
        if (!NetUtils.isConnectShowToast()) {
            String json = PropertiesUtils.getInstance(mContext,"hunderdlist").getProperty("data");
            if(!TextUtils.isEmpty(json)){
                try {
                    // The cache holds a whole response, with the items under content.data. On a
                    // JSONException the shown list stays unchanged, but the refresh state below is
                    // still reset.
                    List<HundredEntity> list = JSON.parseArray(new JSONObject(json).getJSONObject("content").getJSONArray("data").toString(), HundredEntity.class);
                    success(list);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            swipeRefreshLayout.setRefreshing(false);
            isRefresh = false;
            // An offline load-more has already advanced pageNumber in onLoad, so it is undone
            // (page 4 goes back to 3) and the footer's loading view is hidden.
            if (isLoad) {
                pageNumber--;
                isLoad = false;
                homeHundreAdapter.hideLoading();
            }
            return;
        }
        params = new HashMap<>();
        params.put("page",pageNumber+"");
        // course_id is sent only when the fragment arguments carry one.
        if(getArguments() != null && getArguments().getString("course_id") != null){
            params.put("course_id",getArguments().getString("course_id"));
        }
        //加载数据
        homeHundredPresenter.getDataList(mContext, "http://test.api.app.example/teacher/lists","\u52a0\u8f7d\u4e2d...", GsonUtil.parseJson(params), getActivity().getSupportFragmentManager(),dialog,isfooterView);
    }

    @Override
    public void onRefresh() {
        // isRefresh blocks overlapping refreshes until success, error or the offline branch of
        // getData clears it.
        if(!isRefresh){
            homeHundreAdapter.hideLoading();
            pageNumber =1;
            isRefresh = true;
            loadRecyclerView.setIsHaveData(false);
            getData(1,2);
        }
    }

    @Override
    public void onLoad() {
        // isLoad allows only one load-more at a time. pageNumber is advanced before the request (3
        // becomes 4), and error or the offline branch subtracts it again.
        if(!isLoad){
            homeHundreAdapter.showLoading();
            isLoad = true;
            params = new HashMap<>();
            pageNumber++;
            getData(2,2);
        }
    }

    @Override
    public void loadFinish() {
        // Reached when a page comes back null or empty; the footer switches to its finished state,
        // and onRefresh later sets setIsHaveData back to false.
        homeHundreAdapter.showFinish();
        loadRecyclerView.setIsHaveData(true);
    }

    @Override
    public void success(List<HundredEntity> list) {
        isRefresh = false;
        // The received list replaces data by reference, so later loadSuccess calls append into
        // this same list.
        data = list;
        homeHundreAdapter.setData(data);
        homeHundreAdapter.notifyDataSetChanged();
        swipeRefreshLayout.setRefreshing(false);
        mainLinearLayout.setBackgroundColor(getResources().getColor(R.color.white));
    }

    @Override
    public void loadSuccess(List<HundredEntity> aricleEntities) {
        isLoad = false;
        // A non-empty page is appended to the existing items; a null or empty page ends paging
        // through loadFinish.
        if(aricleEntities != null && aricleEntities.size()>0){
            data.addAll(aricleEntities);
            homeHundreAdapter.setData(data);
            homeHundreAdapter.notifyDataSetChanged();
            loadRecyclerView.setIsHaveData(false);
        }else
            loadFinish();
    }

    @Override
    public void error(String msg) {
        mainLinearLayout.setBackgroundColor(getResources().getColor(R.color.new_back_color));
        swipeRefreshLayout.setRefreshing(false);
        // A failed load-more undoes the increment made in onLoad so the same page is requested
        // next time; both flags are cleared so a refresh or load can run again.
        if (isLoad) {
            pageNumber--;
        }
        isLoad = false;
        isRefresh=false;
        checkState(msg);
        showToast(msg);
    }

    /**
     * 点击跳转到作者详情页面
      */
    @Override
    public void onItemClick(ViewGroup parent, View view, HundredEntity entity, int position) {
        // Passes the tapped entity's id under the key author_id.
        Bundle bundle = new Bundle();
        bundle.putString("author_id", entity.getId());
        IntentUtils.startActivity(mContext, AuthorActivity.class, "author_id",bundle);
    }

    @Override
    public boolean onItemLongClick(ViewGroup parent, View view, HundredEntity entity, int position) {
        return false;
    }
}
