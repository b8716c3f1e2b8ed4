/*
 * Shows a paged, pull-to-refresh list of articles and opens the detail screen for a tapped item.
 * init builds the adapter over an empty list and starts a refresh at once. Refresh and load-more
 * both go through getData, which asks HomeAriclePresenter for a page when online or parses the
 * cached response when offline. Results come back through the IHomeAricle callbacks, which replace
 * or append the list and clear the isRefresh and isLoad flags that block a second request while
 * one is running. pageNumber is the shared cursor: it is reset to 1 on refresh, raised before each
 * load, and lowered again if that load fails.
 */
package com.cyrania.app.home.home_article.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.cyrania.app.R;
import com.cyrania.app.base.BaseLoadRecycleFragment;
import com.cyrania.app.base.base_recyler.OnItemClickListener;
import com.cyrania.app.home.home_article.entity.AricleEntity;
import com.cyrania.app.home.home_article.model.IHomeAricle;
import com.cyrania.app.home.home_article.presenter.HomeAriclePresenter;
import com.cyrania.app.home.home_article.view.activity.ArticleDetailsActivity;
import com.cyrania.app.home.home_article.view.adapter.HomeArticleFooterAdapter;
import com.cyrania.app.util.GsonUtil;
import com.cyrania.app.util.IntentUtils;
import com.cyrania.app.util.NetUtils;
import com.cyrania.app.util.PropertiesUtils;
import com.cyrania.app.view.AutoSwipeRefreshLayout;
import com.cyrania.app.view.LoadRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 首页-文章 Fragment
 */
public class HomeArticleFragment extends BaseLoadRecycleFragment implements IHomeAricle<AricleEntity>, OnItemClickListener<AricleEntity> {
    private HomeAriclePresenter homeAriclePresenter;

    /**
     * This is the backing list: success swaps in the received list, loadSuccess appends to it, and
     * it is handed back to the adapter each time.
     */
    private List<AricleEntity> data;

    private HomeArticleFooterAdapter homeArticleAdapter;

    @Override
    protected View getFragmentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.home_article_fragment, container, false);
    }

    @Override
    protected void init() {
        loadRecyclerView = (LoadRecyclerView) view.findViewById(R.id.article_recycler);
        swipeRefreshLayout = (AutoSwipeRefreshLayout) view.findViewById(R.id.article_swipe);
        swipeRefreshLayout.setRefreshing(false);
        homeAriclePresenter = new HomeAriclePresenter(this);
        data = new ArrayList<>();
        loadRecyclerView.setIsHaveData(true);
        homeArticleAdapter = new HomeArticleFooterAdapter(mContext, R.layout.home_article_item, data);
        homeArticleAdapter.setFooterView(R.layout.foot_view);
        // Loads page 1 as soon as the views and adapter exist.
        onRefresh();
    }

    @Override
    protected void setListener() {
        loadRecyclerView.setLoadListener(this);
        swipeRefreshLayout.setOnRefreshListener(this);
        homeArticleAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void setAdapter() {
        loadRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        loadRecyclerView.setAdapter(homeArticleAdapter);
    }

    @Override
    protected void getData(int isType, int switchTag) {
        // Connectivity picks the path; the offline branch never contacts the presenter.
        if (NetUtils.isConnectShowToast()) {
            params = new HashMap<>();
            params.put("page", "" + pageNumber);
            params.put("limit", "" + pageSize);
            // isType is sent along with the request; in the presenter's callback, 1 routes to
            // success and 2 to loadSuccess.
            homeAriclePresenter.getDataList(mContext, "http://test.api.example/article/lists", "加载中...", GsonUtil.parseJson(params), getActivity().getSupportFragmentManager(), isType, switchTag);
        } else {
            // offline: show the last cached response
            String json = PropertiesUtils.getInstance(mContext, "homearticle").getProperty("data");
            // With no cached copy the list is left as it is, and only the spinner and flags are
            // reset below.
            if (!TextUtils.isEmpty(json)) {
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(json);
                    JSONObject jo = jsonObject.getJSONObject("content");
                    JSONArray jsonArray = jo.getJSONArray("data");
                    List<AricleEntity> list = JSON.parseArray(jsonArray.toString(), AricleEntity.class);
                    // Cached data is always shown through success, so it replaces the list
                    // whatever isType was.
                    success(list);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // These resets are needed because no presenter callback arrives offline to clear the
            // flags.
            swipeRefreshLayout.setRefreshing(false);
            isRefresh = false;
            isLoad = false;
        }
    }


    @Override
    public void onRefresh() {
        // The guard drops repeated refresh gestures until success or error clears isRefresh.
        if (!isRefresh) {
            homeArticleAdapter.hideLoading();
            pageNumber = 1;
            isRefresh = true;
            loadRecyclerView.setIsHaveData(false);
            // Type 1 makes the result replace the list rather than append to it.
            getData(1, 2);
        }
    }

    @Override
    public void onLoad() {
        // The guard drops further load-more triggers until loadSuccess or error clears isLoad.
        if (!isLoad) {
            homeArticleAdapter.showLoading();
            isLoad = true;
            params = new HashMap<>();
            // The page is advanced before the request, and error undoes it. For example, if page 3
            // is requested and fails, pageNumber goes back to 2.
            pageNumber++;
            getData(2, 2);
        }
    }

    @Override
    public void loadFinish() {
        // Called when a load returns no items; the footer switches to its finished state.
        homeArticleAdapter.showFinish();
        loadRecyclerView.setIsHaveData(true);
    }

    @Override
    public void success(List<AricleEntity> list) {
        isRefresh = false;
        // The received list becomes the backing list itself, so later pages are appended to it.
        data = list;
        homeArticleAdapter.setData(data);
        homeArticleAdapter.notifyDataSetChanged();
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void loadSuccess(List<AricleEntity> aricleEntities) {
        isLoad = false;
        // A null or empty page is taken as the end of the list.
        if (aricleEntities != null && aricleEntities.size() > 0) {
            data.addAll(aricleEntities);
            homeArticleAdapter.setData(data);
            homeArticleAdapter.notifyDataSetChanged();
            loadRecyclerView.setIsHaveData(false);
        } else {
            loadFinish();
        }
    }

    @Override
    public void error(String msg) {
        swipeRefreshLayout.setRefreshing(false);
        // Only a failed load rolls back the page counter, so isLoad must be read before it is
        // cleared below.
        if (isLoad) {
            pageNumber--;
        }
        isLoad = false;
        isRefresh = false;
        checkState(msg);
        showToast(msg);
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, AricleEntity entity, int position) {
        Bundle bundle = new Bundle();
        // The detail screen receives the article URL and id under these keys.
        bundle.putString("AricleUrl", entity.getArticle_url());
        bundle.putString("article_id",entity.getArticle_id());
        IntentUtils.startActivity(mContext, ArticleDetailsActivity.class, "AricleUrl", bundle);
    }

    @Override
    public boolean onItemLongClick(ViewGroup parent, View view, AricleEntity entity, int position) {
        // Returning false leaves long presses unconsumed.
        return false;
    }
}
