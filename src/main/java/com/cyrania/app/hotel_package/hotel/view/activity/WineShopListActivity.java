/*
 * Shows a paged list of hotels. init reads the optional name, builds the shared data list,
 * presenter and adapter, and calls onRefresh. getData sends a request with limit and begin offset,
 * and the presenter answers through refresh for a reload, loadData for the next page, or error.
 * The inherited isRefresh and isLoad flags keep a second refresh or page load from starting while
 * one is in flight. Tapping a row opens WineShopActivity with the hotel's id.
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
import com.cyrania.app.entity.WineShopListEntity;
import com.cyrania.app.f.TUrl;
import com.cyrania.app.hotel_package.hotel.model.IHomeFragment;
import com.cyrania.app.hotel_package.hotel.presenter.WineShopListPresenter;
import com.cyrania.app.hotel_package.hotel.view.adapter.WineShopListAdapter;
import com.cyrania.app.util.DensityUtil;
import com.cyrania.app.util.NetUtils;
import com.cyrania.app.view.LoadRecyclerView;
import com.cyrania.app.view.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WineShopListActivity extends BaseActivity implements IHomeFragment<WineShopListEntity>, LoadRecyclerView.LoadListener, OnItemClickListener<WineShopListEntity> {

    @Bind(R.id.hotel_recycler)
    LoadRecyclerView hotelRecycler;
    private WineShopListAdapter homeAdapter;
    @Bind(R.id.address_txt)
    TextView addressTxt;
    /**
     * Shared with the adapter, so refresh and loadData change it in place.
     */
    List<WineShopListEntity> data;
    private WineShopListPresenter homePresenter;
    @Bind(R.id.app_bar)
    AppBarLayout appBar;
    @Bind(R.id.tv_toolbar_name)
    TextView tvToolbarName;

    @Override
    protected void setmContentView() {
        setContentView(R.layout.activity_wine_shop_list);
    }

    @Override
    protected void init() {
        Intent intent = getIntent();
        String name = intent.getStringExtra("name");
        // With no name, the toolbar and address texts keep their layout defaults.
        if (!TextUtils.isEmpty(name)) {
            tvToolbarName.setText(name);
            addressTxt.setText(name);
        }
        data = new ArrayList<>();
        homePresenter = new WineShopListPresenter(this, mContext);
        homeAdapter = new WineShopListAdapter(mContext, R.layout.clazz_item, data);
        // The footer shows loading and finished states through showLoading, hideLoading and
        // showFinish.
        homeAdapter.setFooterView(R.layout.foot_view);
        //获取酒店显示信息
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
                // The title shows only once the app bar has scrolled more than 80 px up: -81 gives
                // alpha 1, -80 gives alpha 0.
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
        // A 27 dp gap between rows, converted to pixels for this device.
        hotelRecycler.addItemDecoration(new SpaceItemDecoration(DensityUtil.dip2px(mContext, 27)));
        hotelRecycler.setAdapter(homeAdapter);
    }

    @Override
    protected void getData(int which, int model) {
        // No request is made without a connection.
        if (NetUtils.isConnectShowToast()) {
            params = new HashMap<>();
            params.put("a", "wineshopList");
            params.put("limit", pageSize + "");
            // begin is an item offset: 0 on refresh, then 10, 20 and so on as onLoad adds 10 per
            // page.
            params.put("begin", pageNumber + "");
            // 2 = refresh, 1 = load more
            boolean isRefresh = false;
            // which 2 means a refresh, so the presenter answers through refresh; any other value
            // is a page load answered through loadData.
            if (which == 2) {
                isRefresh = true;
            }
            homePresenter.loadData(mContext, TUrl.WINE_SHOP_V2, "加载中...", params, isRefresh, getSupportFragmentManager());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onLoad() {
        // Runs only when no page load is in flight. It sets isLoad, advances the offset by 10 and
        // asks for the next page.
        if (!isLoad && NetUtils.isConnectShowToast()) {
            homeAdapter.showLoading();
            isLoad = !isLoad;
            pageNumber += 10;
            getData(1, 1);
        }
    }

    @Override
    public void loadFinish() {
        // Reached when loadData gets null. It flips isLoad and marks the list as having no more
        // data.
        isLoad = !isLoad;
        hotelRecycler.setIsHaveData(true);
        homeAdapter.showFinish();
    }

    @Override
    public void getTotalNumber(String number) {

    }

    public void onRefresh() {
        try {
            // Ignored while a refresh is in flight. refresh and error clear the flag again, and
            // the offset restarts at 0.
            if (!isRefresh) {
                homeAdapter.hideLoading();
                isRefresh = !isRefresh;
                hotelRecycler.setIsHaveData(false);
                homeAdapter.notifyDataSetChanged();
                //初始化页码
                pageNumber = 0;
                getData(2, 2);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 加载数据
     */
    @Override
    public void loadData(List<WineShopListEntity> result, String message) {
        if (result != null) {
            // isLoad is flipped and then forced to false, so every non-null page ends with loading
            // allowed again.
            isLoad = !isLoad;
            data.addAll(result);
            homeAdapter.setData(data);
            homeAdapter.notifyDataSetChanged();
            isLoad = false;
            hotelRecycler.setIsHaveData(false);
        } else {
            loadFinish();
        }

    }

    @Override
    public void refresh(List<WineShopListEntity> result, String message) {
        // Clears both flags and replaces the rows. When results come back, the adapter gets the
        // result list itself, and loadData later hands it data again.
        isLoad = false;
        isRefresh = false;
        data.clear();
        if (result != null) {
            data.addAll(result);
            homeAdapter.setData(result);
        }
        homeAdapter.notifyDataSetChanged();
    }

    @Override
    public void error(String error) {
        // Setting isLoad to true blocks onLoad until a refresh resets the flag.
        isLoad = true;
        hotelRecycler.setIsHaveData(true);
        isRefresh = false;
        checkState(error);
        showToast(error);
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, WineShopListEntity data, int position) {
        if (data != null) {
            Intent intent = new Intent(mContext, WineShopActivity.class);
            // The numeric id is sent as a string, and this screen is recorded in BaseApplication
            // before the hotel screen starts.
            intent.putExtra("hotelId", data.getId() + "");
            BaseApplication.addOrderActivity(this);
            startActivity(intent);
        }
    }

    @Override
    public boolean onItemLongClick(ViewGroup parent, View view, WineShopListEntity data, int position) {
        return false;
    }
}
