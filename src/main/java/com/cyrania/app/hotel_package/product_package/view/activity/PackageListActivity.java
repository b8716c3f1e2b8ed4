/*
 * Lists travel packages page by page, refreshing on start and loading more on scroll, and opens a
 * package's detail screen when a row is tapped. onRefresh and onLoad set the shared isRefresh and
 * isLoad flags, move the pageNumber offset and call getData, which asks the presenter for that
 * page. The presenter answers through success, loadSuccess or error, and these clear the flags
 * again. The destination name from the intent fills the header text and a toolbar title that shows
 * only once the app bar has collapsed far enough.
 */
package com.cyrania.app.hotel_package.product_package.view.activity;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.cyrania.app.R;
import com.cyrania.app.base.BaseActivity;
import com.cyrania.app.base.base_recyler.OnItemClickListener;
import com.cyrania.app.f.TUrl;
import com.cyrania.app.hotel_package.product_package.callback.IProductFragment;
import com.cyrania.app.hotel_package.product_package.entity.ProductEntity;
import com.cyrania.app.hotel_package.product_package.presenter.ProductListPresenter;
import com.cyrania.app.hotel_package.product_package.view.adapter.ProductListFooterAdapter;
import com.cyrania.app.util.DensityUtil;
import com.cyrania.app.util.IntentUtils;
import com.cyrania.app.util.NetUtils;
import com.cyrania.app.view.LoadRecyclerView;
import com.cyrania.app.view.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PackageListActivity extends BaseActivity implements LoadRecyclerView.LoadListener, IProductFragment<ProductEntity>, OnItemClickListener<ProductEntity> {
    @Bind(R.id.product_recycler)
    LoadRecyclerView productRecycler;
    @Bind(R.id.address_txt)
    TextView addressTxt;
    @Bind(R.id.app_bar)
    AppBarLayout appBar;
    @Bind(R.id.tv_toolbar_name)
    TextView tvToolbarName;

    private LinearLayoutManager mManager;
    private ProductListFooterAdapter productListAdapter;

    private List<ProductEntity> data;
    private ProductListPresenter productListPresenter;

    @Override
    protected void setmContentView() {
        setContentView(R.layout.activity_package_list);
    }

    @Override
    protected void init() {
        // When the name extra is empty, both titles are left unchanged.
        String destination = getIntent().getStringExtra("name");
        if (!TextUtils.isEmpty(destination)) {
            addressTxt.setText(destination);
            tvToolbarName.setText(destination);
        }
        data = new ArrayList<>();
        productRecycler.setIsHaveData(true);
        productListPresenter = new ProductListPresenter(this);
        // onRefresh uses the adapter straight after this, and setListener and setAdapter also
        // dereference it, so they rely on init having run first.
        productListAdapter = new ProductListFooterAdapter(mContext, R.layout.clazz_item, data);
        productListAdapter.setFooterView(R.layout.foot_view);
        //直接刷新数据
        onRefresh();
    }

    @Override
    protected void setListener() {
        productRecycler.setLoadListener(this);
        productListAdapter.setOnItemClickListener(this);
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset becomes more negative as the bar collapses: at -100 the title
                // shows with alpha 1, while at -50 it is hidden with alpha 0.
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
        mManager = new LinearLayoutManager(mContext);
        productRecycler.setLayoutManager(mManager);
        productRecycler.addItemDecoration(new SpaceItemDecoration(DensityUtil.dip2px(mContext, 27)));
        productRecycler.setAdapter(productListAdapter);
    }

    @Override
    protected void getData(int state, int requestType) {
        // begin is the row offset, which moves by 10 per load, and state is 1 from onRefresh and 2
        // from onLoad.
        if (NetUtils.isConnectShowToast()) {
            params = new HashMap<>();
            params.put("a", "lists");
            params.put("begin", pageNumber + "");
            params.put("limit", pageSize + "");
            productListPresenter.getData(mContext, TUrl.TRAVEL_V1, "加载中...", params, getSupportFragmentManager(), state);
        } else {
            // With no connection nothing is sent, so a load's +10 is undone and both flags are
            // cleared to allow a retry; offset 20 from a load goes back to 10.
            if (isLoad) {
                pageNumber = pageNumber - 10;
            }
            isLoad = false;
            isRefresh = false;
        }
    }

    public void onRefresh() {
        // Drops a refresh while one is in flight; success or error clears the flag.
        if (!isRefresh) {
            productListAdapter.hideLoading();
            pageNumber = 0;
            isRefresh = true;
            productRecycler.setIsHaveData(false);
            getData(1, 2);
        }

    }

    @Override
    public void onLoad() {
        // Ignores further loads until loadSuccess, error or an offline getData clears isLoad.
        if (!isLoad) {
            productListAdapter.showLoading();
            isLoad = true;
            params = new HashMap<>();
            pageNumber = pageNumber + 10;
            getData(2, 2);
        }
    }

    @Override
    public void loadFinish() {
        productListAdapter.showFinish();
        productRecycler.setIsHaveData(true);
    }

    @Override
    public void success(List<ProductEntity> data) {
        isRefresh = false;
        // The field now points at the returned list itself, so pages from loadSuccess are appended
        // to it.
        this.data = data;
        productListAdapter.setData(this.data);
        productListAdapter.notifyDataSetChanged();
    }

    @Override
    public void getTotalNumber(String totalNumber) {

    }

    @Override
    public void loadSuccess(List<ProductEntity> loadData) {
        isLoad = false;
        // A null or empty page goes to loadFinish, which switches the footer to its finish state
        // instead of appending.
        if (loadData != null && loadData.size() > 0) {
            data.addAll(loadData);
            productListAdapter.setData(data);
            productListAdapter.notifyDataSetChanged();
            productRecycler.setIsHaveData(false);
        } else {
            loadFinish();
        }
    }

    @Override
    public void error(String error) {
        // A failed load gives back its 10-row step, so the next attempt asks for the same offset.
        if (isLoad) {
            pageNumber = pageNumber - 10;
        }
        isLoad = false;
        isRefresh = false;
        checkState(error);
        showToast(error);
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, ProductEntity itemData, int position) {
        Bundle bundle = new Bundle();
        // Only the row's package id is handed to PackageActivity.
        bundle.putString("package_id", itemData.getId());
        IntentUtils.startActivity(mContext, PackageActivity.class, "package_id", bundle);
    }

    @Override
    public boolean onItemLongClick(ViewGroup parent, View view, ProductEntity itemData, int position) {
        return false;
    }
}
