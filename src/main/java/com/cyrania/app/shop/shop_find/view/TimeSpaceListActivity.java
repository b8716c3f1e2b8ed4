/*
 * Shows a paged list of special topics with pull-to-refresh and load-more, and opens a topic's
 * detail screen when a row is tapped. init creates the list and adapter, then starts the first
 * refresh. onRefresh and onLoad set the row offset and a guard flag, and getData asks the
 * presenter for one page. The presenter answers through success, which replaces the list,
 * loadSuccess, which appends to it, or error. Each answer clears the flags so the next request can
 * start. The inherited pageNumber is a row offset that moves in steps of 10 and is stepped back
 * when a load-more cannot complete.
 */
package com.cyrania.app.shop.shop_find.view;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.cyrania.app.R;
import com.cyrania.app.base.BaseActivity;
import com.cyrania.app.base.base_recyler.OnItemClickListener;
import com.cyrania.app.f.TUrl;
import com.cyrania.app.home.home_hundred.model.IHomeHundred;
import com.cyrania.app.shop.shop_find.entity.SpecialListEntity;
import com.cyrania.app.shop.shop_find.presenter.SpecialListPresenter;
import com.cyrania.app.shop.shop_find.view.adapter.SpecialListAdapter;
import com.cyrania.app.util.IntentUtils;
import com.cyrania.app.util.NetUtils;
import com.cyrania.app.view.LoadLateralSlidingRecyclerView;
import com.yalantis.phoenix.PullToRefreshView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TimeSpaceListActivity extends BaseActivity implements PullToRefreshView.OnRefreshListener,
        LoadLateralSlidingRecyclerView.LoadListener, OnItemClickListener<SpecialListEntity>,
        IHomeHundred<SpecialListEntity> {

    @Bind(R.id.teacher_recycler)
    LoadLateralSlidingRecyclerView recycler;
    @Bind(R.id.swipe_refresh)
    PullToRefreshView swipeRefresh;
    @Bind(R.id.main_content)
    LinearLayout mainContent;

    /**
     * The rows on screen: success swaps in the presenter's list, and loadSuccess appends further
     * pages into whatever list is current.
     */
    List<SpecialListEntity> data;

    SpecialListAdapter adapter;
    SpecialListPresenter presenter;

    @Override
    protected void setmContentView() {
        setContentView(R.layout.activity_time_space_list);
    }

    @Override
    protected void init() {
        swipeRefresh.setRefreshing(false);
        data = new ArrayList<>();
        // false lets the recycler keep asking for more pages; only loadFinish sets it to true once
        // a page comes back empty.
        recycler.setIsHaveData(false);

        presenter = new SpecialListPresenter(this);
        adapter = new SpecialListAdapter(mContext, R.layout.item_space_layout, data);

        // This must follow the adapter's creation, because onRefresh calls adapter.hideLoading.
        onRefresh();
    }

    @Override
    protected void setListener() {
        swipeRefresh.setOnRefreshListener(this);
        recycler.setLoadListener(this);
        adapter.setOnItemClickListener(this);
    }

    @Override
    protected void setAdapter() {
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        recycler.setAdapter(adapter);
    }

    @Override
    protected void getData(int type, int mode) {
        // When there is no connection, the request is dropped. A pending load-more gives back its
        // step, so onLoad's move from 20 to 30 returns to 20. The spinner stops and both flags
        // clear so the user can try again.
        if (NetUtils.isConnectShowToast()) {
            params = new HashMap<>();
            params.put("a", "special");
            // begin is the row offset (0, 10, 20 ...) and limit is the page size, both sent as
            // strings.
            params.put("begin", pageNumber + "");
            params.put("limit", pageSize + "");
            // type tells the presenter whether this is a refresh (1, from onRefresh) or a
            // load-more (2, from onLoad).
            presenter.getData(mContext, TUrl.FIND, "加载中...", params, null, type);
        } else {
            if (isLoad) {
                pageNumber -= 10;
            }
            swipeRefresh.setRefreshing(false);
            isLoad = false;
            isRefresh = false;
        }
    }

    @Override
    public void success(List<SpecialListEntity> data) {
        isRefresh = false;
        // The presenter's list becomes the activity's own list, so later pages from loadSuccess
        // are appended to this same object.
        this.data = data;
        adapter.setData(this.data);
        adapter.notifyDataSetChanged();
        swipeRefresh.setRefreshing(false);
        // A white background marks loaded content; error switches it to new_back_color.
        mainContent.setBackgroundColor(getResources().getColor(R.color.white));
    }

    @Override
    public void loadSuccess(List<SpecialListEntity> list) {
        isLoad = false;
        // A null or empty page means there are no more rows, so the footer shows finish and
        // further loading stops.
        if (null != list && list.size() > 0) {
            data.addAll(list);
            adapter.setData(data);
            adapter.notifyDataSetChanged();
            recycler.setIsHaveData(false);
        } else {
            loadFinish();
        }
    }

    @Override
    public void error(String msg) {
        mainContent.setBackgroundColor(getResources().getColor(R.color.new_back_color));
        swipeRefresh.setRefreshing(false);
        // A failed load-more undoes the 10-row advance so retrying requests the same page again.
        if (isLoad) {
            pageNumber -= 10;
        }
        isLoad = false;
        isRefresh = false;
        checkState(msg);
        showToast(msg);
    }

    @Override
    public void onRefresh() {
        // Ignored while a refresh is in flight; the flag is cleared by success, error or the
        // offline branch.
        if (!isRefresh) {
            adapter.hideLoading();
            // Restarting at offset 0 and re-enabling loading undoes an earlier loadFinish.
            pageNumber = 0;
            isRefresh = true;
            recycler.setIsHaveData(false);
            getData(1, 2);
        }
    }

    @Override
    public void onLoad() {
        if (!isLoad) {
            adapter.showLoading();
            isLoad = true;
            params = new HashMap<>();
            // Advances to the next 10-row page before the request; error and the offline branch
            // take this step back.
            pageNumber += 10;
            getData(2, 2);
        }
    }

    @Override
    public void loadFinish() {
        adapter.showFinish();
        recycler.setIsHaveData(true);
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, SpecialListEntity item, int position) {
        Bundle bundle = new Bundle();
        // The tapped topic's id travels to the detail activity in a bundle under "special_id".
        bundle.putString("special_id", item.getSpecial_id());
        IntentUtils.startActivity(mContext, TimeSpaceActivity.class, "special", bundle);
    }

    @Override
    public boolean onItemLongClick(ViewGroup parent, View view, SpecialListEntity item, int position) {
        return false;
    }
}
