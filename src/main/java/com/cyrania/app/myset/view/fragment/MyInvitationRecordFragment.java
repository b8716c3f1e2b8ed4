/*
 * Shows a paged list of invitation records filtered by a status argument, with pull-to-refresh and
 * load-more. The fragment loads once, the first time it is both prepared and visible; after that,
 * onRefresh and onLoad build a request through getData, and results come back through
 * confirmSuccess or confirmFaild. The isRefresh and isLoad flags block a second request of the
 * same kind until one of those callbacks clears them, and pageNumber tracks the page last asked
 * for. The record list is shared with the adapter, which redraws it after each successful page.
 */
package com.cyrania.app.myset.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyrania.app.R;
import com.cyrania.app.base.BaseLazyRecycleFragment;
import com.cyrania.app.hotel_package.product_package.view.activity.PackageActivity;
import com.cyrania.app.myset.entity.InvitationRecordEntity;
import com.cyrania.app.myset.model.IMyInvitationRecord;
import com.cyrania.app.myset.pressenter.MyInvitationRecordPresenter;
import com.cyrania.app.myset.view.adapter.MyInvitationRecordAdapter;
import com.cyrania.app.util.GsonUtil;
import com.cyrania.app.util.IntentUtils;
import com.cyrania.app.util.NetUtils;
import com.cyrania.app.util.ToastUtil;
import com.cyrania.app.view.AutoSwipeRefreshLayout;
import com.cyrania.app.view.DividerItemDecoration;
import com.cyrania.app.view.LoadRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyInvitationRecordFragment extends BaseLazyRecycleFragment implements
        IMyInvitationRecord, MyInvitationRecordAdapter.OnClickReleaseListener {

    private MyInvitationRecordPresenter myInvitationRecordPresenter;
    private MyInvitationRecordAdapter myInvitationRecordAdapter;
    /**
     * Records shown so far; the same list is handed to the adapter, so clearing or appending here
     * changes what it draws after the next notify.
     */
    private List<InvitationRecordEntity> data;
    /**
     * Status argument read in lazyLoad and sent as the status parameter of every request.
     */
    private String stutas;

    @Bind(R.id.main_linear_layout)
    LinearLayout mainLinearLayout;
    @Bind(R.id.no_data_relative)
    RelativeLayout noDataRelative;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        view = getFragmentView(inflater, container, savedInstanceState);
        // Set before lazyLoad so the guard there can pass if the fragment is already visible when
        // its view is created.
        isPrepared = true;
        lazyLoad();
        return view;
    }


    @Override
    protected void lazyLoad() {
        // Runs only once: it needs the view prepared and the fragment visible, and isFirstLoad
        // then stays true, so later calls return at once.
        if (!isPrepared || !isVisible || isFirstLoad) {
            return;
        }
        isFirstLoad = true;
        initMethod();
        // The status must be read before the refresh starts, because getData copies it into each
        // request.
        stutas = getArguments().getString("status");
        swipeRefreshLayout.autoRefresh();
    }

    @Override
    protected View getFragmentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.common_swipe_fragment, null, false);
    }

    @Override
    protected void init() {

        loadRecyclerView = (LoadRecyclerView) getView(R.id.recycler);
        swipeRefreshLayout = (AutoSwipeRefreshLayout) getView(R.id.swipe);
        loadRecyclerView.addItemDecoration(new DividerItemDecoration(mContext, 1));
        myInvitationRecordPresenter = new MyInvitationRecordPresenter(this);
        data = new ArrayList<>();
        myInvitationRecordAdapter = new MyInvitationRecordAdapter(mContext, R.layout.master_invitation_record_item, data);
        myInvitationRecordAdapter.setOnClickReleaseListener(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected void setListener() {
        swipeRefreshLayout.setOnRefreshListener(this);
        loadRecyclerView.setLoadListener(this);
    }

    @Override
    protected void setAdapter() {
        loadRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        loadRecyclerView.setAdapter(myInvitationRecordAdapter);
    }

    private void getData() {
        // Offline, no request is sent, so confirmFaild is called here to reset the state.
        if (!NetUtils.isConnected()) {
            confirmFaild();
            return;
        }
        params = new HashMap<>();
        params.put("sessionid", loginEntity.getSessionid());
        params.put("page", pageNumber + "");
        params.put("status", stutas);
        myInvitationRecordPresenter.getDataList(mContext, "https://test.api.vendor.example/package/invitation", "加载中...", GsonUtil.parseJson(params), null);
    }

    @Override
    public void onRefresh() {
        ToastUtil.showToastNotInternet();
        // Ignored while a refresh is in flight until confirmSuccess or confirmFaild clears
        // isRefresh. The list is cleared and the page reset to 1 before asking, so the answer
        // rebuilds the list from the start.
        if (!isRefresh) {
            isRefresh = !isRefresh;
            data.clear();
            pageNumber = 1;
            getData();
        }
    }

    @Override
    public void onLoad() {
        // Moves one page forward before asking; if the request fails, confirmFaild moves it back,
        // e.g. page 2 becomes 3 and returns to 2 on failure, so the next load asks for page 3
        // again.
        if (!isLoad) {
            isLoad = !isLoad;
            pageNumber++;
            getData();
        }
    }


    @Override
    public void loadFinish() {
        ToastUtil.showToast(getString(R.string.no_more_data));
    }

    @Override
    public void confirmSuccess(List<InvitationRecordEntity> entityList) {
        isRefresh = false;
        // Only a non-empty page clears isLoad and is appended; an empty or null page leaves the
        // list unchanged and marks the recycler through setIsHaveData(true).
        if (entityList != null && entityList.size() > 0) {
            isLoad = false;
            data.addAll(entityList);
            myInvitationRecordAdapter.setData(data);
            myInvitationRecordAdapter.notifyDataSetChanged();
            loadRecyclerView.setBackgroundColor(getResources().getColor(R.color.white));
        } else {
            loadRecyclerView.setIsHaveData(true);
        }

        // Driven by the records held in data, whether the response came from refresh or load.
        if (data.size() == 0) {
            noDataRelative.setVisibility(View.VISIBLE);
        } else {
            noDataRelative.setVisibility(View.GONE);
        }
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void confirmFaild() {
        // Only a failed load undoes its page step; a failed refresh keeps page 1.
        if (isLoad) {
            pageNumber--;
        }
        isLoad = false;
        isRefresh = false;
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields so none point at the destroyed view.
        ButterKnife.unbind(this);
    }

    @Override
    public void onClickRelease(InvitationRecordEntity entity) {
        // Records without a package do nothing; otherwise the package id and url go into a Bundle,
        // a local that hides the data field, which is passed on when starting PackageActivity.
        if (entity.getPackageX() != null) {
            Bundle data = new Bundle();
            data.putString("package_id", entity.getPackageX().getPackage_id());
            data.putSerializable("package_url", entity.getPackageX().getPackage_url());
            IntentUtils.startActivity(mContext, PackageActivity.class, "package_id", data);
        }
    }

}
