/*
 * Shows a paged list of specials with pull-to-refresh and load-more, sending requests through
 * ShopSpecialPresenter and receiving the results as its IShopSpecial view. init builds the
 * presenter and adapter and starts the first refresh. Refresh resets to page 1 and replaces the
 * list in success. Load-more advances pageNumber and appends in loadSuccess, showing the finish
 * footer when a page comes back empty. The isRefresh and isLoad flags block overlapping requests
 * and are cleared again by the matching result, by error, or by the offline branch.
 */
package com.cyrania.app.shop.shop_special.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyrania.app.R;
import com.cyrania.app.base.BaseLoadRecycleFragment;
import com.cyrania.app.base.base_recyler.OnItemClickListener;
import com.cyrania.app.entity.ShopSpecialEntity;
import com.cyrania.app.shop.shop_special.model.IShopSpecial;
import com.cyrania.app.shop.shop_special.presenter.ShopSpecialPresenter;
import com.cyrania.app.shop.shop_special.view.adapter.ShopSpecialFooterAdapter;
import com.cyrania.app.util.GsonUtil;
import com.cyrania.app.util.NetUtils;
import com.cyrania.app.util.ToastUtil;
import com.cyrania.app.view.AutoSwipeRefreshLayout;
import com.cyrania.app.view.LoadRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShopSpecialFragment extends BaseLoadRecycleFragment implements OnItemClickListener<ShopSpecialEntity>,IShopSpecial<ShopSpecialEntity> {

    private ShopSpecialFooterAdapter shopSpecialAdapter;
    private ShopSpecialPresenter shopSpecialPresenter;

    /**
     * Backs the adapter; success swaps in the presenter's list, so later pages are appended to
     * that list.
     */
    private List<ShopSpecialEntity> datas;


    @Override
    protected View getFragmentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.shop_common_fragment, container, false);
    }

    @Override
    protected void init() {
        swipeRefreshLayout = getView(R.id.shop_swipe);
        loadRecyclerView = getView(R.id.shop_recycler);

        shopSpecialPresenter = new ShopSpecialPresenter(this);

        datas = new ArrayList<>();
        // The adapter starts on the same empty list instance held in datas.
        shopSpecialAdapter = new ShopSpecialFooterAdapter(mContext, R.layout.shop_special_item, datas);
        shopSpecialAdapter.setFooterView(R.layout.foot_view);
        loadRecyclerView.setIsHaveData(false);
        onRefresh();
    }

    @Override
    protected void setListener() {
        swipeRefreshLayout.setOnRefreshListener(this);
        loadRecyclerView.setLoadListener(this);
        shopSpecialAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void setAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        loadRecyclerView.setLayoutManager(manager); /*设置布局管理器*/
        loadRecyclerView.setAdapter(shopSpecialAdapter);   /*设置适配器*/
    }

    @Override
    protected void getData(int isType, int switchTag) {
        // When offline, the refresh state is cleared, and a page load resets isLoad and pageNumber.
        if (NetUtils.isConnectShowToast()) {
            params = new HashMap<>();
            // Paging values go out as strings; pageNumber 3 with pageSize 10 sends page "3" and
            // limit "10".
            params.put("page", "" + pageNumber);
            params.put("limit", "" + pageSize);

            // onRefresh passes isType 1 and onLoad passes isType 2.
            shopSpecialPresenter.getDataList(mContext, "http://test.api.shopapp.example/store/special/lists", "加载中...",
                    GsonUtil.parseJson(params), getActivity().getSupportFragmentManager(), isType, switchTag);
        } else {
            swipeRefreshLayout.setRefreshing(false);
            isRefresh = false;
            if (isType == 2) {
                isLoad = false;
                // Undoes the increment made in onLoad, so the next attempt asks for the same page
                // again.
                pageNumber--;
                shopSpecialAdapter.hideLoading();
            }
        }
    }

    @Override
    public void onRefresh() {
        // Ignores a refresh while one is already running.
        if (!isRefresh) {
            shopSpecialAdapter.hideLoading();
            // Refresh always restarts paging from the first page.
            pageNumber = 1;
            isRefresh = true;
            loadRecyclerView.setIsHaveData(false);
            getData(1, 2);
        }
    }

    @Override
    public void onLoad() {
        // Ignores a load-more while one is already running.
        if (!isLoad) {
            shopSpecialAdapter.showLoading();
            isLoad = true;
            // The page is advanced before the request is sent; the error and offline paths step it
            // back.
            pageNumber++;
            getData(2, 1);
        }
    }

    @Override
    public void loadFinish() {
        shopSpecialAdapter.showFinish();
        loadRecyclerView.setIsHaveData(true);
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, ShopSpecialEntity entity, int position) {
        ToastUtil.showToast("click"+entity.getSpecial_name()+"   "+entity.getSpecial_id());
    }

    @Override
    public boolean onItemLongClick(ViewGroup parent, View view, ShopSpecialEntity entity, int position) {
        return false;
    }

    @Override
    public void success(List<ShopSpecialEntity> list) {
        isRefresh = false;
        // datas now refers to the returned list itself rather than a copy of it.
        datas = list;
        shopSpecialAdapter.setData(datas);
        shopSpecialAdapter.notifyDataSetChanged();
        swipeRefreshLayout.setRefreshing(false);
        loadRecyclerView.setIsHaveData(false);
    }

    @Override
    public void loadSuccess(List<ShopSpecialEntity> entities) {
        isLoad = false;
        // A null or empty page means there is no more data, so nothing is appended and the finish
        // footer is shown.
        if (entities != null && entities.size() > 0) {
            datas.addAll(entities);
            shopSpecialAdapter.setData(datas);
            shopSpecialAdapter.notifyDataSetChanged();
            loadRecyclerView.setIsHaveData(false);
        } else {
            loadFinish();
        }
    }

    @Override
    public void error(String msg) {
        ToastUtil.showToast(msg+getString(R.string.get_data_exception));
        // Only a failed load-more steps the page back; page 3 failing returns pageNumber to 2. A
        // failed refresh keeps page 1.
        if (isLoad) {
            pageNumber--;
        }
        isLoad = false;
        isRefresh = false;
        checkState(msg);
        showToast(msg);
    }
}
