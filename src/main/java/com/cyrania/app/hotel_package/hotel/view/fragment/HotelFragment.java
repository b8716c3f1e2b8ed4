/*
 * Shows a paged hotel list with pull-to-refresh and load-more. When the device is online, getData
 * asks HomePresenter for a page starting at pageNumber. The presenter answers through loadData
 * (append), refresh (replace), error or getTotalNumber. When offline, getData reads the cached
 * JSON and passes it through loadData. The isLoad and isRefresh flags keep a second load-more or
 * refresh from starting while one is pending. Flags, params and paging counters come from
 * LoadListFragment.
 */
package com.cyrania.app.hotel_package.hotel.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.cyrania.app.R;
import com.cyrania.app.base.LoadListFragment;
import com.cyrania.app.base.base_recyler.OnItemClickListener;
import com.cyrania.app.entity.HotelListEntity;
import com.cyrania.app.hotel_package.hotel.model.IHomeFragment;
import com.cyrania.app.hotel_package.hotel.presenter.HomePresenter;
import com.cyrania.app.hotel_package.hotel.view.activity.HotelDetailsActivity;
import com.cyrania.app.hotel_package.hotel.view.adapter.HomeFooterAdapter;
import com.cyrania.app.hotel_package.product_package.view.activity.SearchResultActivity;
import com.cyrania.app.util.NetUtils;
import com.cyrania.app.util.PropertiesUtils;
import com.cyrania.app.view.LoadLateralSlidingRecyclerView;
import com.umeng.analytics.MobclickAgent;
import com.yalantis.phoenix.PullToRefreshView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 首页 Fragment
 */

public class HotelFragment extends LoadListFragment implements LoadLateralSlidingRecyclerView.LoadListener, IHomeFragment<HotelListEntity>, OnItemClickListener<HotelListEntity>, PullToRefreshView.OnRefreshListener {
    @Bind(R.id.hotel_recycler)
    LoadLateralSlidingRecyclerView hotelRecycler;
    @Bind(R.id.no_data_img)
    ImageView noDataImg;
    @Bind(R.id.no_data_relative)
    RelativeLayout noDataRelative;
    @Bind(R.id.home_swipe_refresh)
    PullToRefreshView swipeRefreshLayout;
    /**
     * setListener and setAdapter both use this adapter, so they depend on init having created it.
     */
    private HomeFooterAdapter homeAdapter;
    List<String> urls;
    /**
     * A single list shared with the adapter. loadData appends to it and refresh replaces its
     * contents.
     */
    List<HotelListEntity> data;
    private HomePresenter homePresenter;

    @Override
    public View getFragmentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.home_fragment, container, false);
    }

    @Override
    public void init() {
        swipeRefreshLayout.setOnRefreshListener(this);
        // The list is created before the adapter so the adapter is built on the same instance.
        data = new ArrayList<>();
        homePresenter = new HomePresenter(this, mContext);
        homeAdapter = new HomeFooterAdapter(getActivity(), R.layout.home_list_item, data);
        homeAdapter.setFooterView(R.layout.foot_view);
        // Requests the first page straight away through the refresh path.
        onRefresh();
    }

    @Override
    protected void setListener() {
        hotelRecycler.setLoadListener(this);
        hotelRecycler.setIsHaveData(false);
        homeAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void setAdapter() {
        homeAdapter.setData(data);
        hotelRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        hotelRecycler.setAdapter(homeAdapter);
    }


    @Override
    protected void getData(int isType, int switchTag) {
        if (NetUtils.isConnectShowToast()) {//请求网络
            params = new HashMap<>();
            // begin is an item offset, not a page index. onLoad adds 10 per page, so the third
            // page is requested with begin 20.
            params.put("limit", "" + pageSize);
            params.put("begin", "" + pageNumber);
            params.put("a", "hotelList");
            boolean flag = false;
            // Type 1 (load more) sends flag false and type 2 (refresh) sends flag true. Any other
            // type also sends false.
            if (isType == 1) {//加载更多
                flag = false;
            } else if (isType == 2) {//下拉刷新
                flag = true;
            }
            homePresenter.loadData(mContext, "https://api.hotel-app.example/v2/hotel.php", "加载中...", params, flag, null);
        } else {//本地获取缓存
            // The cache stores the whole response under the key "data", and the hotel array is
            // nested at data.data.
            String json = PropertiesUtils.getInstance(mContext, "hotellist").getProperty("data");
            if (!TextUtils.isEmpty(json)) {
                try {
                    String content = new JSONObject(json)
                            .getJSONObject("data")
                            .getJSONArray("data").toString();
                    List<HotelListEntity> hotelListEntities = JSON.parseArray(content, HotelListEntity.class);
                    // The cached list replaces data, then goes through loadData.
                    data.clear();
                    loadData(hotelListEntities, json);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // No presenter callback follows in the offline path, so the refresh indicator and flag
            // are reset here.
            swipeRefreshLayout.setRefreshing(false);
            isRefresh = false;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onLoad() {
        // isLoad is set here and cleared by loadData or loadFinish, so scrolling again while a
        // page is pending does nothing.
        if (!isLoad) {
            homeAdapter.showLoading();
            isLoad = !isLoad;
            // The offset is advanced before the request. After an error, isLoad stays true until a
            // refresh clears it.
            pageNumber += 10;
            getData(1, 1);
        }
    }

    @Override
    public void loadFinish() {
        // Called when a page comes back as null. It flips isLoad, normally back to false, and
        // shows the finished footer.
        isLoad = !isLoad;
        hotelRecycler.setIsHaveData(true);
        homeAdapter.showFinish();
    }

    @Override
    public void onRefresh() {
        try {
            if (!isRefresh) {
                homeAdapter.hideLoading();
                // isRefresh is cleared by refresh, error, the offline path and the catch block
                // below, so a refresh can always run again after any of them.
                isRefresh = !isRefresh;
                {
                    hotelRecycler.setIsHaveData(false);
                    homeAdapter.notifyDataSetChanged();
                    // Starting again from offset 0 fetches the first page.
                    pageNumber = 0;
                    getData(2, 2);
                }
            }
        } catch (Exception e) {
            e.getMessage();
            System.out.print("");
            e.printStackTrace();
            // Any exception during refresh resets the flags and the indicator so the user can pull
            // to retry.
            isRefresh = false;
            swipeRefreshLayout.setRefreshing(false);

        }
    }

    @Override
    public void loadData(List<HotelListEntity> entits, String message) {
        swipeRefreshLayout.setRefreshing(false);
        if (entits != null) {
            isLoad = !isLoad;
            data.addAll(entits);
            homeAdapter.setData(data);
            homeAdapter.notifyDataSetChanged();
            isLoad = false;
            hotelRecycler.setIsHaveData(false);

            // The result count and the empty-search image are shown only when the fragment is
            // hosted by SearchResultActivity.
            if (getActivity() instanceof SearchResultActivity) {
                ((SearchResultActivity) getActivity()).setTitleResultNumber("" + data.size());
                if (data.size() == 0) {
                    noDataRelative.setVisibility(View.VISIBLE);
                    noDataImg.setImageResource(R.drawable.no_search_result);
                } else {
                    noDataRelative.setVisibility(View.GONE);
                }
            }
        } else {
            loadFinish();
        }
    }

    @Override
    public void getTotalNumber(String number) {
        if (getActivity() instanceof SearchResultActivity) {
            ((SearchResultActivity) getActivity()).setTitleResultNumber(number);
        }
    }

    @Override
    public void refresh(List<HotelListEntity> entities, String message) {
        swipeRefreshLayout.setRefreshing(false);
        isLoad = false;
        isRefresh = false;
        data.clear();
        if (entities != null) {
            data.addAll(entities);
            homeAdapter.setData(entities);
        }
        homeAdapter.notifyDataSetChanged();
        // The empty-state layout is toggled here whatever activity hosts the fragment.
        if (data.size() == 0) {
            noDataRelative.setVisibility(View.VISIBLE);
        } else {
            noDataRelative.setVisibility(View.GONE);
        }
    }

    @Override
    public void error(String msg) {
        // Setting isLoad true blocks further load-more calls until a refresh or loadData resets
        // it.
        isLoad = true;
        hotelRecycler.setIsHaveData(true);
        isRefresh = false;
        swipeRefreshLayout.setRefreshing(false);
        checkState(msg);
        showToast(msg);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Umeng page tracking: onPageStart here and onPageEnd in onPause mark the time the page is
        // visible.
        MobclickAgent.onPageStart("HotelFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("HotelFragment");
    }


    @Override
    public void onItemClick(ViewGroup parent, View view, HotelListEntity entity, int position) {


        if (entity != null) {

            Intent intent = new Intent(getActivity(), HotelDetailsActivity.class);
            // The hotel id is passed as a string extra named hotelId to HotelDetailsActivity.
            intent.putExtra("hotelId", "" + entity.getId());
            getActivity().startActivity(intent);

        }

    }

    @Override
    public boolean onItemLongClick(ViewGroup parent, View view, HotelListEntity hotelListEntity, int position) {
        // Returns false, so long presses are not consumed.
        return false;
    }
}
