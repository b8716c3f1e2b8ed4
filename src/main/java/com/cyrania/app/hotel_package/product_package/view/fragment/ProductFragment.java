/*
 * Shows a paged product list with pull-to-refresh, load-more, a four-way recruit-status filter and
 * an offline fallback to a cached list. init builds the filter button list, the presenter and the
 * footer adapter, then starts a first refresh. getData turns the page offset, filter and fragment
 * arguments into request parameters for the presenter, which answers through success, loadSuccess,
 * getTotalNumber or error. The inherited isRefresh and isLoad flags keep a refresh or a load-more
 * from starting twice. pageNumber is a row offset stepped by 10 and stepped back whenever a
 * load-more does not complete.
 */
package com.cyrania.app.hotel_package.product_package.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.cyrania.app.R;
import com.cyrania.app.base.LoadListFragment;
import com.cyrania.app.base.base_recyler.OnItemClickListener;
import com.cyrania.app.hotel_package.product_package.callback.IProductFragment;
import com.cyrania.app.hotel_package.product_package.entity.ProductEntity;
import com.cyrania.app.hotel_package.product_package.presenter.ProductListPresenter;
import com.cyrania.app.hotel_package.product_package.view.activity.PackageActivity;
import com.cyrania.app.hotel_package.product_package.view.activity.SearchResultActivity;
import com.cyrania.app.hotel_package.product_package.view.adapter.ProductListFooterAdapter;
import com.cyrania.app.util.IntentUtils;
import com.cyrania.app.util.NetUtils;
import com.cyrania.app.util.PropertiesUtils;
import com.cyrania.app.view.LoadRecyclerView;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.yalantis.phoenix.PullToRefreshView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

@SuppressWarnings("ALL")
public class ProductFragment extends LoadListFragment implements IProductFragment<ProductEntity>, LoadRecyclerView.LoadListener, OnItemClickListener<ProductEntity>, PullToRefreshView.OnRefreshListener {

    @Bind(R.id.product_recycler)
    LoadRecyclerView productRecycler;
    @Bind(R.id.product_swipe_refresh)
    PullToRefreshView swipeRefreshLayout;
    @Bind(R.id.no_data_img)
    ImageView noDataImg;
    @Bind(R.id.no_data_relative)
    RelativeLayout noDataRelative;
    @Bind(R.id.recruit_status_0)
    TextView recruitStatus0;
    @Bind(R.id.recruit_status_1)
    TextView recruitStatus1;
    @Bind(R.id.recruit_status_2)
    TextView recruitStatus2;
    @Bind(R.id.recruit_status_3)
    TextView recruitStatus3;
    @Bind(R.id.select_package)
    LinearLayout selectPackage;
    /**
     * The list the adapter shows: success replaces it with a whole new list, while loadSuccess
     * appends to it.
     */
    private List<ProductEntity> data;
    private ProductListFooterAdapter productListAdapter;
    private LinearLayoutManager mManager;
    private ProductListPresenter productListPresenter;
    /**
     * The four filter buttons in index order 0 to 3, matching the indices clearOtherStatus and
     * onViewClicked use.
     */
    private List<TextView> recruitList;
    /**
     * Null or empty means no recruit_status parameter is sent; "1" to "3" are sent as the filter.
     */
    private String recruitStatus;
    /**
     * Tracks whether the selectPackage panel is visible, so selectPackage knows which way to
     * toggle.
     */
    private boolean isShow = false;

    public ProductFragment() {
    }


    @Override
    protected View getFragmentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View newView = inflater.inflate(R.layout.product_fragment, container, false);

        return newView;
    }


    @Override
    protected void init() {
        // The order below matters: recruitList must be filled before clearOtherStatus(0) indexes
        // into it, and the adapter must exist before onRefresh calls hideLoading on it.
        swipeRefreshLayout.setOnRefreshListener(this);
        data = new ArrayList<>();
        productRecycler.setIsHaveData(true);

        recruitList = new ArrayList<>();
        recruitList.add(recruitStatus0);
        recruitList.add(recruitStatus1);
        recruitList.add(recruitStatus2);
        recruitList.add(recruitStatus3);
        clearOtherStatus(0);

        productListPresenter = new ProductListPresenter(this);

        productListAdapter = new ProductListFooterAdapter(mContext, R.layout.item_product_list, data);
        productListAdapter.setFooterView(R.layout.foot_view);
        onRefresh();
    }

    @Override
    protected void setListener() {
        productRecycler.setLoadListener(this);
        productListAdapter.setOnItemClickListener(this);
        // When a row leaves the window, its video player, if the row has one, is released so
        // playback does not go on for a row that is no longer shown.
        productRecycler.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {

            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                NiceVideoPlayer niceVideoPlayer = (NiceVideoPlayer) view.findViewById(R.id.nice_video_player);
                if (niceVideoPlayer != null) {
                    niceVideoPlayer.release();
                }
            }
        });
    }

    @Override
    protected void setAdapter() {
        mManager = new LinearLayoutManager(mContext);
        productRecycler.setLayoutManager(mManager);
        productRecycler.setAdapter(productListAdapter);
    }

    /**
     * isShow is passed through to the presenter. The request asks for pageSize rows starting at
     * the row offset pageNumber; for example, the second load-more sends begin=20.
     */
    @Override
    protected void getData(int isShow, int switchTag) {
        if (NetUtils.isConnectShowToast()) {
            params = new HashMap<>();
            params.put("begin", pageNumber + "");
            params.put("limit", pageSize + "");
            params.put("a", "lists");
            if (!TextUtils.isEmpty(recruitStatus)) {
                params.put("recruit_status", recruitStatus);
            }
            // 搜索条件: SearchResultActivity hands them in as the arguments
            if (getArguments() != null) {
                // Only arguments that are present are copied, so an unfiltered search sends none
                // of these keys.
                for (String key : new String[]{"province_id", "city_id", "start_time", "end_time"}) {
                    if (getArguments().getString(key) != null) {
                        params.put(key, getArguments().getString(key));
                    }
                }
            }
            productListPresenter.getData(mContext, "https://api.hotel-app.example/travel.php", "加载中...", params, null, isShow);
        } else {
            // Offline: fall back to the cached product list
            PropertiesUtils productProperties = PropertiesUtils.getInstance(mContext, "productlist");

            // The cache entry is expected to hold the full response JSON with the product array at
            // data.data. If the entry is empty or fails to parse, the current list stays as it is.
            String productInfo = productProperties.getProperty("data");
            if (!TextUtils.isEmpty(productInfo)) {
                try {
                    JSONObject json = new JSONObject(productInfo);
                    List<ProductEntity> productList = JSON.parseArray(json.getJSONObject("data").getJSONArray("data").toString(), ProductEntity.class);
                    success(productList);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Both busy flags are cleared here, because no presenter callback will arrive to clear
            // them in offline mode.
            swipeRefreshLayout.setRefreshing(false);
            isRefresh = false;
            if (isLoad) {
                // Undoes the step made in onLoad: a load-more that moved the offset from 10 to 20
                // goes back to 10, so the next attempt asks for the same page.
                pageNumber -= 10;
            }
            isLoad = false;
            productListAdapter.hideLoading();
        }
    }

    /**
     * Does nothing while a refresh is still running. Otherwise it resets the offset to 0 and asks
     * for the first page.
     */
    @Override
    public void onRefresh() {
        if (!isRefresh) {
            productListAdapter.hideLoading();
            pageNumber = 0;
            isRefresh = true;
            productRecycler.setIsHaveData(false);
            getData(1, 2);
        }
    }

    /**
     * Does nothing while a load is still running. The offset advances by 10 before the request;
     * error and the offline branch step it back.
     */
    @Override
    public void onLoad() {
        if (!isLoad) {
            productListAdapter.showLoading();
            isLoad = true;
            params = new HashMap<>();
            pageNumber += 10;
            getData(2, 2);
        }
    }

    /**
     * Called when a load-more returns nothing: the footer switches from loading to finished.
     */
    @Override
    public void loadFinish() {
        productListAdapter.showFinish();
        productRecycler.setIsHaveData(true);
    }

    /**
     * Replaces the whole list, so a refresh or filter change drops any pages loaded before it. An
     * empty result shows the no-data panel.
     */
    @Override
    public void success(List<ProductEntity> list) {
        isRefresh = false;
        data = list;
        productListAdapter.setData(data);
        productListAdapter.notifyDataSetChanged();
        swipeRefreshLayout.setRefreshing(false);

        if (data.size() == 0) {
            noDataRelative.setVisibility(View.VISIBLE);
        } else {
            noDataRelative.setVisibility(View.GONE);
        }
    }

    /**
     * The total count only goes to the title when the host is SearchResultActivity; in any other
     * host it is ignored.
     */
    @Override
    public void getTotalNumber(String number) {
        if (getActivity() instanceof SearchResultActivity) {
            ((SearchResultActivity) getActivity()).setTitleResultNumber(number);
        }
    }

    /**
     * A null or empty page means no more data and ends paging. Otherwise the rows are appended to
     * the current list and the whole adapter is redrawn.
     */
    @Override
    public void loadSuccess(List<ProductEntity> entities) {
        isLoad = false;
        if (entities == null || entities.size() <= 0) {
            loadFinish();
        } else {
            data.addAll(entities);
            productListAdapter.setData(data);
            productListAdapter.notifyDataSetChanged();
            productRecycler.setIsHaveData(false);
        }
    }

    /**
     * Clears both busy flags so the next pull or scroll can start a request again, and steps the
     * offset back if the failure came during a load-more.
     */
    @Override
    public void error(String msg) {
        swipeRefreshLayout.setRefreshing(false);
        if (isLoad) {
            pageNumber -= 10;
        }
        isLoad = false;
        isRefresh = false;
        checkState(msg);
        showToast(msg);
    }

    /**
     * Opens the package screen with the tapped product's id passed under "package_id".
     */
    @Override
    public void onItemClick(ViewGroup parent, View view, ProductEntity entity, int position) {
        Bundle data = new Bundle();
        data.putString("package_id", entity.getId());
        IntentUtils.startActivity(mContext, PackageActivity.class, "package_id", data);
    }

    @Override
    public boolean onItemLongClick(ViewGroup parent, View view, ProductEntity entity, int position) {
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Toggles the filter panel: it hides the panel if it is shown and shows it if it is hidden,
     * flipping isShow each time.
     */
    public void selectPackage() {
        if (isShow) {
            selectPackage.setVisibility(View.GONE);
            isShow = isShow ? false : true;
        } else {
            selectPackage.setVisibility(View.VISIBLE);
            isShow = isShow ? false : true;
        }
    }

    /**
     * Highlights the tapped button and stores its status, with button 0 clearing the filter. It
     * then closes the panel, resets the offset to 0 and fetches the first page again with the new
     * filter.
     */
    @OnClick({R.id.recruit_status_0, R.id.recruit_status_1, R.id.recruit_status_2, R.id.recruit_status_3})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.recruit_status_0:
                clearOtherStatus(0);
                recruitStatus = "";
                break;
            case R.id.recruit_status_1:
                clearOtherStatus(1);
                recruitStatus = "1";
                break;
            case R.id.recruit_status_2:
                clearOtherStatus(2);
                recruitStatus = "2";
                break;
            case R.id.recruit_status_3:
                clearOtherStatus(3);
                recruitStatus = "3";
                break;
        }
        selectPackage.setVisibility(View.GONE);
        isShow = false;
        pageNumber = 0;
        getData(1, 2);
    }


    /**
     * Resets all four buttons to the grey style, then gives button i the dark background and white
     * text. i must be 0 to 3, or recruitList.get throws.
     */
    private void clearOtherStatus(int i) {
        for (int j = 0; j < recruitList.size(); j++) {
            TextView tv = recruitList.get(j);
            tv.setBackgroundResource(R.drawable.gary_border_four_radius);
            tv.setTextColor(getResources().getColor(R.color.gray909090));
        }
        recruitList.get(i).setBackgroundResource(R.drawable.black_border_four_radius);
        recruitList.get(i).setTextColor(getResources().getColor(R.color.white));
    }

    /**
     * Hides the filter panel and resets isShow together, so the toggle stays in step with the
     * panel when the fragment returns.
     */
    @Override
    public void onPause() {
        super.onPause();
        selectPackage.setVisibility(View.GONE);
        isShow = false;
    }
}
