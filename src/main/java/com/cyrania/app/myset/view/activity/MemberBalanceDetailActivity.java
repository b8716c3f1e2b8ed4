/*
 * Lists the member's balance history in pages, with pull-to-refresh at the top and load-more at
 * the bottom of the list. Both gestures build the same request and hand it to the presenter, which
 * answers through getBalanceListSuccess, loadBalanceListSuccess or faild. The flags isRefresh and
 * isLoad, pageNumber, params and loginEntity come from BaseActivity and are shared between the
 * gestures and the callbacks, gating which gesture may start a request. The adapter holds datas,
 * so datas is changed in place and the adapter is then notified.
 */
package com.cyrania.app.myset.view.activity;

import android.graphics.Color;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.TextView;

import butterknife.Bind;

import com.cyrania.app.R;
import com.cyrania.app.base.BaseActivity;
import com.cyrania.app.base.BaseApplication;
import com.cyrania.app.f.FinalInteger;
import com.cyrania.app.f.TUrl;
import com.cyrania.app.myset.entity.MemberBalanceListEntity;
import com.cyrania.app.myset.model.IMemberBalanceList;
import com.cyrania.app.myset.pressenter.MemberBalanceListPresenter;
import com.cyrania.app.myset.view.adapter.MemberBalanceDetailFooterAdapter;
import com.cyrania.app.shop.shop_type.view.util.LinearItemDecoration;
import com.cyrania.app.view.LoadRecyclerView;
import com.yalantis.phoenix.PullToRefreshView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MemberBalanceDetailActivity extends BaseActivity implements IMemberBalanceList<MemberBalanceListEntity>, LoadRecyclerView.LoadListener, PullToRefreshView.OnRefreshListener {

    @Bind(R.id.tv_toolbar_name)
    TextView tvToolbarName;
    @Bind(R.id.app_bar)
    AppBarLayout appBar;
    @Bind(R.id.recycler)
    LoadRecyclerView recycler;
    @Bind(R.id.swipe)
    PullToRefreshView swipe;
    private List<MemberBalanceListEntity> datas;
    private MemberBalanceDetailFooterAdapter memberBalanceDetailAdapter;
    private MemberBalanceListPresenter memberBalanceListPresenter;

    @Override
    protected void setmContentView() {
        setContentView(R.layout.member_balance_details_layout);
    }

    @Override
    protected void init() {
        datas = new ArrayList<>();
        memberBalanceDetailAdapter = new MemberBalanceDetailFooterAdapter(mContext, R.layout.member_balance_details_item, datas);
        memberBalanceDetailAdapter.setFooterView(R.layout.foot_view);
        memberBalanceListPresenter = new MemberBalanceListPresenter(this);
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        recycler.addItemDecoration(new LinearItemDecoration(Color.parseColor("#EBEBEB")));
        recycler.setAdapter(memberBalanceDetailAdapter);

        // Loads the first page at once. It must come after setAdapter because onRefresh calls into
        // the adapter.
        onRefresh();
        BaseApplication.addOrderActivity(this);
    }

    @Override
    protected void setListener() {
        swipe.setOnRefreshListener(this);
        recycler.setLoadListener(this);
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when the app bar is fully expanded and grows negative as it
                // collapses. Past 80 pixels of collapse, the toolbar title appears.
                if (verticalOffset < -80) {
                    tvToolbarName.setAlpha(1);
                } else {
                    tvToolbarName.setAlpha(0);
                }
                // Pull-to-refresh is only enabled while the app bar is fully expanded.
                if (verticalOffset >= 0) {
                    swipe.setEnabled(true);
                } else {
                    swipe.setEnabled(false);
                }
            }
        });
    }

    @Override
    public void getBalanceListSuccess(List<MemberBalanceListEntity> data) {
        isRefresh = false;
        // A refresh replaces the whole list in place, keeping the list object the adapter holds.
        datas.clear();
        datas.addAll(data);
        memberBalanceDetailAdapter.notifyDataSetChanged();
        swipe.setRefreshing(false);
    }

    @Override
    public void loadBalanceListSuccess(List<MemberBalanceListEntity> data) {
        isRefresh = false;
        // A non-empty page advances pageNumber and flips isLoad back to false so that the next
        // onLoad can run. An empty page ends paging through loadFinish.
        if (data.size() > 0) {
            isLoad = !isLoad;
            pageNumber++;
            datas.addAll(data);
            memberBalanceDetailAdapter.notifyDataSetChanged();
        } else {
            loadFinish();
        }
        swipe.setRefreshing(false);
    }

    @Override
    public void faild(String msg) {
        // Clears both flags so that either gesture can retry after a failure.
        isRefresh = false;
        isLoad = false;
        showToast(msg);
        checkState(msg);
        swipe.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        if (!isRefresh) {
            isLoad = false;
            recycler.setIsHaveData(false);
            memberBalanceDetailAdapter.hideLoading();
            pageNumber = 0;
            isRefresh = !isRefresh;
            recycler.setIsHaveData(false);
            params = new HashMap<>();
            params.put("a", "balanceDetail");
            params.put("sessionid", loginEntity.getSessionid());
            params.put("begin", 0 + "");
            params.put("limit", pageSize + "");
            // The last argument is REFRESH here and LOAD in onLoad. It is the only difference
            // between the two calls.
            memberBalanceListPresenter.postShowToast(mContext, TUrl.MEMBER, "加载中...", params, null, FinalInteger.REFRESH);
        }
    }

    @Override
    public void onLoad() {
        if (!isLoad) {
            memberBalanceDetailAdapter.showLoading();
            isLoad = !isLoad;
            params = new HashMap<>();
            params.put("a", "balanceDetail");
            params.put("sessionid", loginEntity.getSessionid());
            // With isRefresh false, this flip sets it to true, which blocks onRefresh until a
            // callback resets it.
            isRefresh = !isRefresh;
            // begin is a page index. A refresh sends 0 with pageNumber 0 and the first load sends
            // 1. Its success sets pageNumber to 1, so the next load sends 2.
            params.put("begin", (pageNumber + 1) + "");
            params.put("limit", pageSize + "");
            memberBalanceListPresenter.postShowToast(mContext, TUrl.MEMBER, "加载中...", params, null, FinalInteger.LOAD);
        }
    }

    @Override
    public void loadFinish() {
        // When reached from loadBalanceListSuccess, isLoad is true, so this flip sets it to false.
        // onRefresh later sets setIsHaveData back to false.
        isLoad = !isLoad;
        memberBalanceDetailAdapter.showFinish();
        recycler.setIsHaveData(true);
    }
}
