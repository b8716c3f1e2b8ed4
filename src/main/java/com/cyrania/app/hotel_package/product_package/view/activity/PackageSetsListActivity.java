/*
 * Shows the sets of one package in a pull-to-refresh list and returns the set the user taps. init
 * reads the package id and the currently chosen set id, then starts a refresh. getData sends the
 * package id to the presenter, which reports back through getPackageEntity, getSetsSuccess or
 * getSetsError. getSetsSuccess marks the previously chosen set, drops sets with zero stock, and
 * shows the empty view when none remain. Tapping a set returns it with result code PACKAGE_SET and
 * closes the screen.
 */
package com.cyrania.app.hotel_package.product_package.view.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.cyrania.app.R;
import com.cyrania.app.base.BaseActivity;
import com.cyrania.app.base.BaseApplication;
import com.cyrania.app.base.base_recyler.OnItemClickListener;
import com.cyrania.app.f.FinalInteger;
import com.cyrania.app.hotel_package.product_package.callback.IPackageSets;
import com.cyrania.app.hotel_package.product_package.entity.PackageDetailEntity;
import com.cyrania.app.hotel_package.product_package.entity.PackageSetsEntity;
import com.cyrania.app.hotel_package.product_package.presenter.PackageSetsPresenter;
import com.cyrania.app.hotel_package.product_package.view.adapter.PackageSetsFooterAdapter;
import com.cyrania.app.util.GsonUtil;
import com.cyrania.app.util.ToastUtil;
import com.cyrania.app.view.LoadRecyclerView;
import com.yalantis.phoenix.PullToRefreshView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * 套餐内容列表
 */
public class PackageSetsListActivity extends BaseActivity implements
        LoadRecyclerView.LoadListener, OnItemClickListener<PackageSetsEntity>,
        PullToRefreshView.OnRefreshListener, IPackageSets {

    @Bind(R.id.product_recycler)
    LoadRecyclerView productRecycler;
    @Bind(R.id.product_swipe_refresh)
    PullToRefreshView productSwipeRefresh;
    @Bind(R.id.no_data_relative)
    RelativeLayout noDataRelative;
    @Bind(R.id.no_data_img)
    ImageView noDataImg;

    private List<PackageSetsEntity> sets;
    private PackageSetsFooterAdapter packageSetsAdapter;
    private String packageId;
    private String packageSetId;
    private PackageSetsPresenter packageSetsPresenter;
    private String beginTime;
    private String endTime;

    @Override
    protected void setmContentView() {
        setContentView(R.layout.package_sets_list_activity);
    }

    @Override
    protected void init() {
        // The intent must carry a bundle named package_detial; its package_set_id picks which set
        // comes back checked.
        packageId = getIntent().getBundleExtra("package_detial").getString("package_id");
        packageSetId = getIntent().getBundleExtra("package_detial").getString("package_set_id");
        sets = new ArrayList<>();
        packageSetsPresenter = new PackageSetsPresenter(this);
        packageSetsAdapter = new PackageSetsFooterAdapter(mContext, R.layout.package_sets_item_layout, sets);
        // onRefresh, called on the next line, changes this back to false straight away.
        productRecycler.setIsHaveData(true);
        // The first load is requested here; onRefresh is also the pull-to-refresh callback.
        onRefresh();
    }

    @Override
    protected void setListener() {
        productRecycler.setLoadListener(this);
        productSwipeRefresh.setOnRefreshListener(this);
        packageSetsAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void setAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        productRecycler.setLayoutManager(manager);
        productRecycler.setAdapter(packageSetsAdapter);
    }

    @Override
    protected void getData(int isFirst, int switchTag) {
        // The request is the same for every isFirst and switchTag value.
        params = new HashMap<>();
        params.put("package_id", packageId);
        // Only package_id is sent.
        packageSetsPresenter.getData(mContext, "http://test.api.travel-app.example/package/sets", "加载中...", params);
    }

    @Override
    public void onRefresh() {
        ToastUtil.showToastNotInternet();
        // isRefresh blocks a second request while one is running; getSetsSuccess clears it again.
        if (!isRefresh) {
            pageNumber = 1;
            isRefresh = true;
            productRecycler.setIsHaveData(false);
            getData(1, 2);
        }
    }

    @Override
    public void onLoad() {
    }

    @Override
    public boolean onItemLongClick(ViewGroup parent, View view, PackageSetsEntity packageSetsEntity, int postion) {
        return false;
    }

    @Override
    public void loadFinish() {
    }

    @Override
    public void onItemClick(ViewGroup parent, View view,
                            PackageSetsEntity packageSetsEntity, int position) {
        // Clears every check first, so only the tapped set ends up checked.
        for(int i =0;i<sets.size();i++){
            sets.get(i).setCheck(false);
        }
        packageSetsEntity.setCheck(true);
        packageSetsAdapter.notifyDataSetChanged();
        // Reuses the launching intent, so its original extras go back together with the chosen set
        // under package_set_detial.
        Intent intent = getIntent();
        intent.putExtra("package_set_detial", packageSetsEntity);
        setResult(FinalInteger.PACKAGE_SET, intent);
        BaseApplication.addOrderActivity(this);
        finish();
    }

    @Override
    public void getPackageEntity(PackageDetailEntity packageDetailEntity) {
        // The package's start and end times are kept and given to the adapter for its rows.
        beginTime = packageDetailEntity.getStart_time();
        endTime = packageDetailEntity.getEnd_time();
        packageSetsAdapter.setBeginTime(packageDetailEntity.getStart_time());
        packageSetsAdapter.setEndTime(packageDetailEntity.getEnd_time());
    }

    @Override
    public void getSetsSuccess(List<PackageSetsEntity> packageSetsEntities) {
        // The list is rebuilt, not appended to, so a refresh replaces all rows.
        sets.clear();
        isRefresh = false;
        // 标记当前已选套餐，并去掉无库存的套餐
        for(Iterator<PackageSetsEntity> iterator = packageSetsEntities.iterator(); iterator.hasNext();) {
            PackageSetsEntity item = iterator.next();
            // A null packageSetId matches no item, so nothing is marked.
            if(item.getPackage_set_id().equals(packageSetId)){
                item.setCheck(true);
            }
            int stock = item.getStock();
            // Removing through the iterator avoids a ConcurrentModificationException; for example,
            // stocks 3, 0 and 5 leave two sets.
            if(stock==0)
                iterator.remove();
        }
        // This is checked after the removals, so a list in which every set has zero stock shows
        // the empty view.
        if(packageSetsEntities.size()==0){
            noDataRelative.setVisibility(View.VISIBLE);
        }else{
            noDataRelative.setVisibility(View.GONE);
        }
        sets.addAll(packageSetsEntities);
        packageSetsAdapter.notifyDataSetChanged();
        // Stops the pull-to-refresh animation once the new rows are in place.
        productSwipeRefresh.setRefreshing(false);
    }

    @Override
    public void getLoadSetsSuccess(List<PackageSetsEntity> packageSetsEntities) {
        isLoad = false;
        // A non-empty page is appended to the shown sets; a null or empty page shows the
        // no-more-data toast instead.
        if (packageSetsEntities != null && packageSetsEntities.size() > 0) {
            sets.addAll(packageSetsEntities);
            packageSetsAdapter.setData(sets);
            packageSetsAdapter.notifyDataSetChanged();
            productRecycler.setIsHaveData(false);
        } else {
            ToastUtil.showToast(getString(R.string.no_more_data));
            productRecycler.setIsHaveData(true);
        }
    }

    @Override
    public void getSetsError(String msg) {
        checkState(msg);
        showToast(msg);
    }
}
