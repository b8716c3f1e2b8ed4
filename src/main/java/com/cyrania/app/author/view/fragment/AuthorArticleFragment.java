/*
 * Shows a teacher's articles in a paged list that can load more. The teacher id comes from the
 * fragment arguments, and AuthorPresenter makes the request. init creates the list and adapter,
 * setListener wires load-more and item taps, and setAdapter attaches the adapter and asks for the
 * first page; the last two use objects made in init. The presenter calls back into success for a
 * first or refreshed page, which replaces the list, into loadSuccess for more pages, which are
 * appended, and into error, which undoes a failed page step. The pageNumber, isLoad and isRefresh
 * fields, shared with the base class, keep these paths in step.
 */
package com.cyrania.app.author.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.cyrania.app.R;
import com.cyrania.app.author.entity.Teacher;
import com.cyrania.app.author.model.IAuthorActivity;
import com.cyrania.app.author.presenter.AuthorPresenter;
import com.cyrania.app.author.view.AuthorActivity;
import com.cyrania.app.author.view.adapter.HomeArticleAdapter;
import com.cyrania.app.base.BaseLoadRecycleFragment;
import com.cyrania.app.base.base_recyler.OnItemClickListener;
import com.cyrania.app.f.FinalInteger;
import com.cyrania.app.home.home_article.entity.AricleEntity;
import com.cyrania.app.home.home_article.view.activity.ArticleDetailsActivity;
import com.cyrania.app.util.GsonUtil;
import com.cyrania.app.util.IntentUtils;
import com.cyrania.app.util.NetUtils;
import com.cyrania.app.util.ToastUtil;
import com.cyrania.app.view.LoadRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The fragment acts both as the adapter's item-click handler and as the presenter's view callback.
 */
public class AuthorArticleFragment extends BaseLoadRecycleFragment implements OnItemClickListener<AricleEntity>, IAuthorActivity<AricleEntity> {
    HomeArticleAdapter homeArticleAdapter;
    List<AricleEntity> aricleEntities;
    private AuthorPresenter authorPresenter;
    @Bind(R.id.no_data_img)
    ImageView noDataImg;
    @Bind(R.id.no_data_relative)
    RelativeLayout noDataRelative;

    @Override
    protected View getFragmentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.common_load_fragment, container, false);
    }

    @Override
    protected void init() {
        loadRecyclerView = (LoadRecyclerView) view.findViewById(R.id.recycler);
        loadRecyclerView.setSwipeRefreshLayout(swipe);
        authorPresenter = new AuthorPresenter(this);
        aricleEntities = new ArrayList<>();
        // setIsHaveData(true) is also what the code sets after loadFinish and after an empty extra
        // page.
        loadRecyclerView.setIsHaveData(true);
        homeArticleAdapter = new HomeArticleAdapter(mContext, R.layout.home_article_item, aricleEntities);
        homeArticleAdapter.setFooterView(R.layout.foot_view);
    }

    @Override
    protected void setListener() {
        loadRecyclerView.setLoadListener(this);
        homeArticleAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void setAdapter() {
        loadRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        loadRecyclerView.setAdapter(homeArticleAdapter);
        // The first request uses isType 1, while onLoad uses 2. Both values, together with
        // switchTag, are passed on to the presenter as given.
        getData(1,2);
    }

    @Override
    protected void getData(int isType, int switchTag) {
        // Without a connection no request is sent and nothing else happens.
        if (NetUtils.isConnected()) {
            params = new HashMap<>();
            // The fragment must be created with arguments holding "teacher_id".
            params.put("teacher_id", getArguments().getString("teacher_id"));
            // The page and limit come from the base class fields pageNumber and pageSize.
            params.put("page", pageNumber + "");
            params.put("limit", pageSize + "");
            // Besides the request data, the presenter gets a loading message, the activity's
            // fragment manager, both tags and FinalInteger.AUTHORARTICLER.
            authorPresenter.getData(mContext, "http://test.api.example/teacher/articles", "加载中...", GsonUtil.parseJson(params), getActivity().getSupportFragmentManager(), switchTag, isType,FinalInteger.AUTHORARTICLER);
        }
    }

    /**
     * Clears the has-data flag and hides the footer spinner before reloading; pageNumber goes back
     * to 0.
     */
    public void refreshData(int isType, int switchTag) {
        loadRecyclerView.setIsHaveData(false);
        homeArticleAdapter.hideLoading();
        pageNumber = 0;
        getData(isType,switchTag);
    }

    @Override
    public void onRefresh() {
        // A pull to refresh only shows the no-internet toast and does not reload; reloads go
        // through refreshData.
        ToastUtil.showToastNotInternet();
    }

    @Override
    public void onLoad() {
        // isLoad lets only one load-more request run at a time. loadSuccess and error clear it
        // again.
        if (!isLoad && NetUtils.isConnected()) {
            homeArticleAdapter.showLoading();
            isLoad = true;
            params = new HashMap<>();
            // For example, if pageNumber is 0, this requests page 1. If that request fails, error
            // sets it back to 0, so the next attempt asks for page 1 again.
            pageNumber += 1;
            getData(2,2);
        }
    }

    @Override
    public void loadFinish() {
        // The footer switches to its finished state, and the has-data flag is set to true.
        homeArticleAdapter.showFinish();
        loadRecyclerView.setIsHaveData(true);
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, AricleEntity entity, int position) {
        Bundle bundle = new Bundle();
        // These are the same bundle keys ArticleListAdapter uses to open ArticleDetailsActivity.
        bundle.putSerializable("AricleUrl", entity.getArticle_url());
        bundle.putString("article_id", entity.getArticle_id());
        IntentUtils.startActivity(mContext, ArticleDetailsActivity.class, "AricleUrl", bundle);
    }

    @Override
    public boolean onItemLongClick(ViewGroup parent, View view, AricleEntity entity, int position) {
        // Returning false means long presses are not consumed.
        return false;
    }

    @Override
    public void success(List<AricleEntity> entities,int type) {
        if (entities.size() > 0) {
            noDataRelative.setVisibility(View.GONE);
            loadRecyclerView.setIsHaveData(false);
        } else {
            noDataRelative.setVisibility(View.VISIBLE);
            noDataImg.setImageResource(R.drawable.no_article);
        }
        isRefresh = false;
        // The list passed in is stored as is, so later loadSuccess calls append to that same list.
        aricleEntities = entities;
        homeArticleAdapter.setData(aricleEntities);
        homeArticleAdapter.notifyDataSetChanged();
        ((AuthorActivity) getActivity()).finishRefresh();
    }

    /**
     * Teacher details are not used by this fragment.
     */
    @Override
    public void success(Teacher teacher) {

    }

    @Override
    public void loadSuccess(List<AricleEntity> entities,int type) {
        isLoad = false;
        // A null or empty page shows the no-more-data toast and sets the flag to true. Otherwise
        // the new items are appended and the flag is set to false.
        if (entities != null && entities.size() > 0) {
            aricleEntities.addAll(entities);
            homeArticleAdapter.setData(aricleEntities);
            homeArticleAdapter.notifyDataSetChanged();
            loadRecyclerView.setIsHaveData(false);
        } else {
            ToastUtil.showToast(getString(R.string.no_more_data));
            loadRecyclerView.setIsHaveData(true);
        }
    }

    @Override
    public void error(String msg) {
        // Only a failed load-more moved pageNumber forward, so only that case steps it back.
        if (isLoad) {
            pageNumber--;
        }
        isLoad = false;
        isRefresh = false;
        // Both flags are cleared before checkState and the toast, so another refresh or load can
        // start afterward.
        checkState(msg);
        showToast(msg);
    }
}
