/*
 * Screen for the find list. In init it builds a FindPresenter, a FindAdapter and a list shared
 * with that adapter, then requests pages through getDataForInternet and fills the list in the
 * IFind callbacks. Page 1 clears the list and inserts the activity strip as its first row, while
 * later pages only append article rows. Pull-to-refresh goes back to page 1 and reaching the end
 * advances the page. The isRefresh and isLoad flags block overlapping requests until success or
 * failed clears them.
 */
package com.cyrania.app.find.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.cyrania.app.R;
import com.cyrania.app.base.BaseLazyRecycleFragment;
import com.cyrania.app.f.TUrl;
import com.cyrania.app.find.entity.FindListEntity;
import com.cyrania.app.find.model.IFind;
import com.cyrania.app.find.presenter.FindPresenter;
import com.cyrania.app.find.view.adapter.FindAdapter;
import com.cyrania.app.home.home_all.entity.HomeRecyclerEntity;
import com.cyrania.app.home.home_article.view.activity.ArticleDetailsActivity;
import com.cyrania.app.shop.shop_find.view.HolidayActivity;
import com.cyrania.app.util.IntentUtils;
import com.cyrania.app.view.LoadLateralSlidingRecyclerView;
import com.yalantis.phoenix.PullToRefreshView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FindFragment extends BaseLazyRecycleFragment implements IFind<FindListEntity>, LoadLateralSlidingRecyclerView.LoadListener, PullToRefreshView.OnRefreshListener, FindAdapter.OnClick {
    @Bind(R.id.hotel_recycler)
    LoadLateralSlidingRecyclerView recycler;
    @Bind(R.id.home_swipe_refresh)
    PullToRefreshView swipeRefresh;
    @Bind(R.id.address_txt)
    TextView addressTxt;
    @Bind(R.id.app_bar)
    AppBarLayout appBar;
    @Bind(R.id.toolbar_title)
    TextView toolbarTitle;
    /**
     * The same list object is given to the adapter in init, so success changes it in place and
     * then notifies the adapter.
     */
    private List<HomeRecyclerEntity> data;
    private FindPresenter presenter;
    private FindAdapter adapter;

    @Override
    protected View getFragmentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_find_layout, container, false);
    }

    @Override
    protected void init() {
        data = new ArrayList<>();
        presenter = new FindPresenter(this);
        adapter = new FindAdapter(mContext);
        adapter.setClick(this);
        adapter.setData(data);
        // Starting at page 1 makes the first success take the branch that clears the list and
        // inserts the top row.
        pageNumber = 1;
    }

    @Override
    protected void setListener() {
        swipeRefresh.setOnRefreshListener(this);
        recycler.setLoadListener(this);
        // Pull-to-refresh is enabled only while the app bar is fully expanded (offset 0 or more).
        // The title becomes opaque once the bar has collapsed past 80 pixels. For example, offset
        // -81 disables refresh and shows the title, while -40 disables refresh and keeps the title
        // hidden.
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if (verticalOffset >= 0)
                    swipeRefresh.setEnabled(true);
                else
                    swipeRefresh.setEnabled(false);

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
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recycler.setLayoutManager(layoutManager);
        recycler.setAdapter(adapter);

    }

    @Override
    protected void getDataForInternet() {
        params = new HashMap<>();
        params = new HashMap<>();
        params.put("a", "getList");
        // The query carries the action name, the current page and the inherited page size, all as
        // strings.
        params.put("page", pageNumber + "");
        params.put("limit", pageSize + "");
        presenter.getData(mContext, TUrl.FIND_V1, params, getActivity().getSupportFragmentManager());
    }

    @Override
    public void success(FindListEntity data) {
        // On page 1 the list is rebuilt, and the top row always goes first holding the activity
        // list. If that list is null or empty, the adapter hides the strip.
        if (pageNumber == 1) {
            this.data.clear();
            HomeRecyclerEntity enity = new HomeRecyclerEntity();
            enity.setType(FindAdapter.top);
            enity.setObj(data.getActivity());
            this.data.add(enity);
        }
        // Articles are appended when the page brought any, and the adapter is then notified.
        if (data.getArticle().size() > 0) {
            for (int i = 0; i < data.getArticle().size(); i++) {
                HomeRecyclerEntity enity = new HomeRecyclerEntity();
                enity.setType(FindAdapter.other);
                enity.setObj(data.getArticle().get(i));
                this.data.add(enity);
            }
        }
        // Clearing both flags after the notify lets the next refresh or load go through.
        adapter.notifyDataSetChanged();
        isRefresh = false;
        isLoad = false;
        swipeRefresh.setRefreshing(false);

    }

    @Override
    public void failed(String message) {
        showToast(message);
        checkState(message);

        isRefresh = false;
        isLoad = false;
        // After a failure, the page number steps back so the failed page is requested again.
        if (pageNumber > 1) pageNumber--;
        // setIsHaveData receives false here and on refresh, and true only from loadFinish.
        recycler.setIsHaveData(false);
        swipeRefresh.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        // A refresh is ignored while one is already running. Otherwise it returns to page 1 so
        // that success replaces the whole list.
        if (!isRefresh) {
            isRefresh = true;
            pageNumber = 1;
            recycler.setIsHaveData(false);
            getDataForInternet();
        }

    }

    @Override
    public void onLoad() {
        // Guards against duplicate loads. The page number advances before the request, and failed
        // steps it back.
        if (!isLoad) {
            isLoad = true;
            // For example, from page 2 this requests page 3. If that request fails, failed returns
            // pageNumber to 2, so the next load asks for page 3 again.
            pageNumber++;
            getDataForInternet();
        }
    }

    @Override
    public void loadFinish() {
        recycler.setIsHaveData(true);
    }

    @Override
    public void activityClick(FindListEntity.ActivityBean bean) {
        Bundle bundle = new Bundle();
        // HolidayActivity receives the activity id under the key id.
        bundle.putString("id", bean.getId());
        IntentUtils.startActivity(mContext, HolidayActivity.class, "id", bundle);
    }

    @Override
    public void articleClick(FindListEntity.ArticleBean bean) {
        Bundle bundle = new Bundle();
        // The article id is put in the bundle as text, and the article's images value goes under
        // AricleUrl.
        bundle.putString("article_id", bean.getId() + "");
        bundle.putString("AricleUrl", bean.getImages());
        IntentUtils.startActivity(mContext, ArticleDetailsActivity.class, "AricleUrl", bundle);
    }

}
