/*
 * Shows a paged list of hotels for a name passed in the launching intent, and opens a details
 * screen for a tapped hotel. init builds the list and adapter, then starts a refresh. getData asks
 * HomePresenter for one page, and the result comes back through refresh, loadData or error. The
 * isLoad and isRefresh flags keep a second request from starting while one is pending, and
 * pageNumber is the offset sent as begin.
 */
package com.cyrania.app.hotel_package.hotel.view.activity;

import android.content.Intent;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.cyrania.app.R;
import com.cyrania.app.base.BaseActivity;
import com.cyrania.app.base.BaseApplication;
import com.cyrania.app.base.base_recyler.OnItemClickListener;
import com.cyrania.app.entity.HotelListEntity;
import com.cyrania.app.f.TUrl;
import com.cyrania.app.hotel_package.hotel.model.IHomeFragment;
import com.cyrania.app.hotel_package.hotel.presenter.HomePresenter;
import com.cyrania.app.hotel_package.hotel.view.adapter.HomeFooterAdapter;
import com.cyrania.app.util.DensityUtil;
import com.cyrania.app.util.NetUtils;
import com.cyrania.app.view.LoadRecyclerView;
import com.cyrania.app.view.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HotelListActivity extends BaseActivity implements IHomeFragment<HotelListEntity>,
        LoadRecyclerView.LoadListener, OnItemClickListener<HotelListEntity> {

    private HomeFooterAdapter homeAdapter;
    private HomePresenter homePresenter;
    /**
     * Backing list handed to the adapter: refresh replaces its contents and loadData appends to
     * them, so it must exist before the adapter is built.
     */
    List<HotelListEntity> data;


    @Bind(R.id.hotel_recycler)
    LoadRecyclerView hotelRecycler;
    @Bind(R.id.address_txt)
    TextView addressTxt;
    @Bind(R.id.app_bar)
    AppBarLayout appBar;
    @Bind(R.id.tv_toolbar_name)
    TextView tvToolbarName;


    @Override
    protected void setmContentView() {
        setContentView(R.layout.activity_hotel_list);
    }

    @Override
    protected void init() {
        String name = getIntent().getStringExtra("name");
        if (!TextUtils.isEmpty(name)) {
            tvToolbarName.setText(name);
            addressTxt.setText(name);
        }
        // data is created before the adapter that wraps it, and onRefresh comes last because it
        // needs both the presenter and the adapter.
        data = new ArrayList<>();
        homePresenter = new HomePresenter(this, mContext);
        homeAdapter = new HomeFooterAdapter(mContext, R.layout.clazz_item, data);
        homeAdapter.setFooterView(R.layout.foot_view);
        onRefresh();
    }

    @Override
    protected void setListener() {
        hotelRecycler.setLoadListener(this);
        hotelRecycler.setIsHaveData(false);
        homeAdapter.setOnItemClickListener(this);
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when the bar is fully open and grows more negative as it
                // collapses; at -100 the toolbar title becomes opaque, while at -50 it stays
                // hidden.
                if (verticalOffset < -80) {
                    tvToolbarName.setAlpha(1);
                } else {
                    tvToolbarName.setAlpha(0);
                }
            }
        });
    }

    @Override
    protected void setAdapter() {
        homeAdapter.setData(data);
        hotelRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        hotelRecycler.addItemDecoration(new SpaceItemDecoration(DensityUtil.dip2px(mContext, 27)));
        hotelRecycler.setAdapter(homeAdapter);
    }


    @Override
    protected void getData(int accessType, int tag) {
        if (NetUtils.isConnectShowToast()) {
            params = new HashMap<>();
            params.put("a", "hotelList");
            params.put("limit", pageSize + "");
            // begin is an item offset, not a page index: onRefresh resets it to 0 and each onLoad
            // adds 10, giving 0, 10, 20 for successive pages.
            params.put("begin", pageNumber + "");
            boolean isRefresh = false;
            // Type 1 appends a page and type 2 replaces the list; any other value is treated as an
            // append.
            if (accessType == 1) {
                isRefresh = false;
            } else if (accessType == 2) {
                isRefresh = true;
            }
            homePresenter.loadData(mContext,TUrl.HOTEL_V2, "加载中...", params, isRefresh, getSupportFragmentManager());
        }
    }

    @Override
    public void getTotalNumber(String totalNumber) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onLoad() {
        // The isLoad check stops a scroll-triggered load while another is pending; it is set here
        // and changed again when loadData, loadFinish or refresh runs.
        if (!isLoad && NetUtils.isConnectShowToast()) {
            homeAdapter.showLoading();
            isLoad = !isLoad;
            pageNumber += 10;
            getData(1, 1);
        }
    }

    @Override
    public void loadFinish() {
        isLoad = !isLoad;
        hotelRecycler.setIsHaveData(true);
        homeAdapter.showFinish();
    }

    public void onRefresh() {
        try {
            // Ignored while a refresh is pending; refresh and error clear isRefresh so the next
            // pull can start.
            if (!isRefresh) {
                homeAdapter.hideLoading();
                isRefresh = !isRefresh;
                hotelRecycler.setIsHaveData(false);
                homeAdapter.notifyDataSetChanged();
                pageNumber = 0;
                getData(2, 2);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadData(List<HotelListEntity> listdata, String totalNumber) {
        // A null page is taken as the end of the list and goes to loadFinish; otherwise the rows
        // are appended and isLoad ends false whatever its prior value.
        if (listdata != null) {
            isLoad = !isLoad;
            data.addAll(listdata);
            homeAdapter.setData(data);
            homeAdapter.notifyDataSetChanged();
            isLoad = false;
            hotelRecycler.setIsHaveData(false);
        } else {
            loadFinish();
        }
    }

    @Override
    public void refresh(List<HotelListEntity> listdata, String totalNumber) {
        isLoad = false;
        isRefresh = false;
        data.clear();
        if (listdata != null) {
            data.addAll(listdata);
        }
        homeAdapter.setData(data);
        homeAdapter.notifyDataSetChanged();
    }

    @Override
    public void error(String errorMsg) {
        // Setting isLoad true keeps onLoad from firing again after a failure until refresh resets
        // it.
        isLoad = true;
        hotelRecycler.setIsHaveData(true);
        isRefresh = false;
        checkState(errorMsg);
        showToast(errorMsg);
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, HotelListEntity hotelListEntity, int position) {
        if (hotelListEntity != null) {
            Intent intent = new Intent(mContext, HotelDetailsActivity.class);
            intent.putExtra("hotelId", hotelListEntity.getId() + "");
            BaseApplication.addOrderActivity(this);
            startActivity(intent);
        }
    }

    @Override
    public boolean onItemLongClick(ViewGroup parent, View view, HotelListEntity hotelListEntity, int position) {
        // Returning false leaves long presses unhandled.
        return false;
    }
}
