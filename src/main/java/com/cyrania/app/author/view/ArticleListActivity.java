/*
 * Shows a paged, pull-to-refresh list of articles and opens an article's detail screen on tap. A
 * refresh resets pageNumber to 0 and asks ArticleListPresenter for type 1, whose result replaces
 * the list. Scrolling to the end increments pageNumber and asks for type 2, whose result is
 * appended. The isRefresh and isLoad flags block a second refresh or load until the success,
 * loadSuccess or error callback clears them.
 */
package com.cyrania.app.author.view;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.cyrania.app.R;
import com.cyrania.app.author.entity.ArticleListEntity;
import com.cyrania.app.author.presenter.ArticleListPresenter;
import com.cyrania.app.author.view.adapter.ArticleListAdapter;
import com.cyrania.app.base.BaseActivity;
import com.cyrania.app.base.base_recyler.OnItemClickListener;
import com.cyrania.app.home.home_article.view.activity.ArticleDetailsActivity;
import com.cyrania.app.home.home_hundred.model.IHomeHundred;
import com.cyrania.app.util.IntentUtils;
import com.cyrania.app.util.NetUtils;
import com.cyrania.app.view.LoadRecyclerView;
import com.yalantis.phoenix.PullToRefreshView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ArticleListActivity extends BaseActivity implements LoadRecyclerView.LoadListener, OnItemClickListener<ArticleListEntity>, PullToRefreshView.OnRefreshListener, IHomeHundred<ArticleListEntity> {
    @Bind(R.id.no_data_img)
    ImageView noDataImg;
    @Bind(R.id.no_data_relative)
    RelativeLayout noDataRelative;
    @Bind(R.id.recycler)
    LoadRecyclerView loadRecyclerView;
    @Bind(R.id.swipe)
    PullToRefreshView swipe;
    ArticleListAdapter homeArticleAdapter;
    /**
     * Starts as the adapter's list, but success swaps in the presenter's list, which later pages
     * are then appended to.
     */
    List<ArticleListEntity> data;
    private ArticleListPresenter authorPresenter;
    @Override
    protected void setmContentView() {
        setContentView(R.layout.activity_article_list);
    }

    @Override
    protected void init() {
        authorPresenter=new ArticleListPresenter(this);
        data=new ArrayList<>();
        loadRecyclerView.setIsHaveData(true);
        homeArticleAdapter=new ArticleListAdapter(mContext,R.layout.item_article_list,data);
        homeArticleAdapter.setFooterView(R.layout.foot_view);
        // init triggers the first refresh itself, so the first request goes out with pageNumber 0.
        onRefresh();
     }

    @Override
    protected void setListener() {
        swipe.setOnRefreshListener(this);
        loadRecyclerView.setLoadListener(this);
        homeArticleAdapter.setOnItemClickListener(this);
     }

    @Override
    protected void setAdapter() {
        loadRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        loadRecyclerView.setAdapter(homeArticleAdapter);
        getData(1,2);
    }

    @Override
    protected void getData(int isType, int switchTag) {
        // Offline, nothing is requested and no callback arrives.
        if (! NetUtils.isConnected()) {
            return;
        }
        params=new HashMap<>();
        params.put("a","lists");
        // begin carries pageNumber and limit carries pageSize, both as strings; no FragmentManager
        // is passed to the presenter.
        params.put("begin", pageNumber+"");
        params.put("limit", pageSize+"");
        authorPresenter.getData(mContext, "https://api.shop.example/article.php", "加载中...", params, null, isType);
    }

    @Override
    public void onRefresh() {
        if (! isRefresh){
            homeArticleAdapter.hideLoading();
            // Resets to the first page; a refresh always replaces whatever pages were loaded.
            pageNumber=0;
            isRefresh=true;
            loadRecyclerView.setIsHaveData(false);
            getData(1,2);
        }
    }

    @Override
    public void onLoad() {
        if (!isLoad && NetUtils.isConnected()){
            homeArticleAdapter.showLoading();
            isLoad=true;
            params=new HashMap<>();
            // pageNumber moves forward before the request and error moves it back: from 2 it goes
            // to 3, and on failure returns to 2, so the next load asks for the same page again.
            pageNumber++;
            getData(2,2);
        }
    }

    @Override
    public void loadFinish() {
        homeArticleAdapter.showFinish();
        loadRecyclerView.setIsHaveData(true);
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, ArticleListEntity entity, int position) {
        // Passes the article URL and id to ArticleDetailsActivity through a Bundle.
        Bundle bundle=new Bundle();
        bundle.putSerializable("AricleUrl",entity.getArticle_url());
        bundle.putString("article_id",entity.getArticleId());
        IntentUtils.startActivity(mContext, ArticleDetailsActivity.class, "AricleUrl",bundle);
    }

    @Override
    public boolean onItemLongClick(ViewGroup parent, View view, ArticleListEntity articleListEntity, int position) {
        // Returning false leaves the long press unconsumed.
        return false;
    }

    @Override
    public void success(List<ArticleListEntity> list) {
        // An empty first page shows the no-data view; any items hide it.
        if (list.size()>0){
            noDataRelative.setVisibility(View.GONE);
        }else{
            noDataRelative.setVisibility(View.VISIBLE);
        }
        isRefresh=false;
        data=list;
        homeArticleAdapter.setData(data);
        homeArticleAdapter.notifyDataSetChanged();
        swipe.setRefreshing(false);
    }
    @Override
    public void loadSuccess(List<ArticleListEntity> entities) {
        isLoad=false;
        // A null or empty page is treated as the end, and loadFinish switches the footer to its
        // finished state.
        if (entities!= null && entities.size()> 0){
            data.addAll(entities);
            homeArticleAdapter.setData(data);
            homeArticleAdapter.notifyDataSetChanged();
            loadRecyclerView.setIsHaveData(false);
        } else{
            loadFinish();
        }

    }

    @Override
    public void error(String msg) {
        swipe.setRefreshing(false);
        // pageNumber is rolled back only when a load-more was in flight, undoing the increment
        // made in onLoad.
        if (isLoad){
            pageNumber--;
        }
        isLoad=false;
        isRefresh=false;
        checkState(msg);
        showToast(msg);
    }
}
