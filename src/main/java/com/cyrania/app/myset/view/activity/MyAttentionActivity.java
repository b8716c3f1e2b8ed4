/*
 * Lists the teachers the user follows (favorites of type "4"), with pull-to-refresh, paged
 * loading, and a per-row follow/unfollow toggle. onRefresh and onLoad build request maps and hand
 * them to MyCollectionPresenter, which answers through success, collectionSuccess or faild. The
 * flags isRefresh, isLoad and isOnCollection are set when a request starts and reset in the
 * callbacks, so only one request of each kind runs at a time. onAttention stores the tapped row's
 * button and bean for collectionSuccess to update once the server replies.
 */
package com.cyrania.app.myset.view.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.cyrania.app.R;
import com.cyrania.app.base.BaseActivity;
import com.cyrania.app.base.base_recyler.OnItemClickListener;
import com.cyrania.app.f.FinalInteger;
import com.cyrania.app.f.TUrl;
import com.cyrania.app.home.home_hundred.view.TeacherActivity;
import com.cyrania.app.myset.entity.CollectionBean;
import com.cyrania.app.myset.model.IMyCollectionActivity;
import com.cyrania.app.myset.pressenter.MyCollectionPresenter;
import com.cyrania.app.myset.view.adapter.MyAttentionAdapter;
import com.cyrania.app.util.IntentUtils;
import com.cyrania.app.util.NetUtils;
import com.cyrania.app.view.LoadRecyclerView;
import com.yalantis.phoenix.PullToRefreshView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 我的关注
 */
public class MyAttentionActivity extends BaseActivity implements PullToRefreshView
        .OnRefreshListener, LoadRecyclerView.LoadListener, OnItemClickListener<CollectionBean>,
        IMyCollectionActivity<CollectionBean>, MyAttentionAdapter.onAttentionListener {

    @Bind(R.id.recycler)
    LoadRecyclerView recycler;
    @Bind(R.id.swipe)
    PullToRefreshView swipe;
    @Bind(R.id.no_data_relative)
    RelativeLayout noDataRelative;

    private List<CollectionBean> data;
    private MyAttentionAdapter adapter;
    private MyCollectionPresenter myCollectionPresenter;
    /**
     * True when no follow/unfollow request is pending; onAttention sets it false and
     * collectionSuccess or faild sets it back.
     */
    private boolean isOnCollection = true;
    /**
     * This field and the next hold the row from the latest onAttention call, so collectionSuccess
     * knows which button and bean to update.
     */
    private TextView attentionBtn;
    private CollectionBean collectionBean;

    @Override
    protected void setmContentView() {
        setContentView(R.layout.activity_my_attention);
    }

    @Override
    protected void init() {
        // A loaded page advances the offset by a fixed 10, so this must stay 10 or pages will overlap or
        // skip.
        pageSize = 10;
        data = new ArrayList<>();
        myCollectionPresenter = new MyCollectionPresenter(this);
        adapter = new MyAttentionAdapter(mContext, R.layout.my_attention_item, data);
        recycler.setIsHaveData(false);
        // Starts the first page request as soon as the view is set up.
        onRefresh();
    }

    @Override
    protected void setListener() {
        swipe.setOnRefreshListener(this);
        recycler.setLoadListener(this);
        adapter.setOnItemClickListener(this);
        adapter.setListener(this);
    }

    @Override
    protected void setAdapter() {
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        recycler.setAdapter(adapter);
    }

    @Override
    public void success(List<CollectionBean> data, int requestType) {
        // Type REFRESH answers onRefresh, type LOAD answers onLoad.
        switch (requestType) {
            case FinalInteger.REFRESH:
                // Flips back the true value that onRefresh set, so the next refresh is accepted.
                isRefresh = !isRefresh;
                // Compares list contents. When the server returns the same items, the shown list
                // is kept and only the spinner stops.
                if (!this.data.equals(data)) {
                    this.data.clear();
                    recycler.setIsHaveData(false);

                    this.data = data;
                    adapter.setData(this.data);
                    swipe.setRefreshing(false);
                } else {
                    swipe.setRefreshing(false);
                }
                // The footer is attached only when the refreshed page has five or more items. The
                // adapter is then set on the recycler again.
                if (data.size() >= 5) {
                    adapter.setFooterView(R.layout.foot_view);
                    recycler.setAdapter(adapter);
                }
                adapter.notifyDataSetChanged();
                // An empty first page shows the no-data layout instead of the list.
                if (data.size() == 0) {
                    noDataRelative.setVisibility(View.VISIBLE);
                } else {
                    noDataRelative.setVisibility(View.GONE);
                }
                break;
            case FinalInteger.LOAD:
                // Clears the in-flight flag that onLoad set.
                isLoad = !isLoad;
                // A null or empty page means there is nothing more to load. loadFinish then leaves
                // isLoad true, so onLoad refuses further requests until onRefresh resets it.
                if (data != null && data.size() > 0) {
                    // Example: after a refresh pageNumber is 0, so the first load asks for begin
                    // 10. When it returns items pageNumber becomes 10, and the next load asks for
                    // begin 20.
                    pageNumber += 10;
                    this.data.addAll(data);
                    adapter.setData(this.data);
                    adapter.notifyDataSetChanged();
                } else {
                    loadFinish();
                }
                break;
        }
    }

    @Override
    public void collectionSuccess(String data, int action) {
        // The flag is reset even when the reply is not "success", so the user can tap again.
        isOnCollection = !isOnCollection;
        if (data.equals("success")) {
            // Action 0 means the follow was added and 1 means it was removed, matching the codes
            // onAttention passes.
            switch (action) {
                case 0:
                    attentionBtn.setText("已关注");
                    collectionBean.setIs_favorite(true);
                    attentionBtn.setTextColor(mContext.getResources().getColor(R.color.black303030));
                    attentionBtn.setBackgroundResource(R.drawable.black_border_padding_four_radius);
                    break;
                case 1:
                    attentionBtn.setText("关注");
                    collectionBean.setIs_favorite(false);
                    attentionBtn.setTextColor(mContext.getResources().getColor(R.color.white));
                    attentionBtn.setBackgroundResource(R.drawable.black_border_radius);
                    break;
            }
        }

    }

    @Override
    public void faild(String message) {
        // Resetting all three flags lets any kind of request be retried after a failure.
        isRefresh = false;
        isLoad = false;
        isOnCollection = true;
        checkState(message);
        showToast(message);
        if (swipe != null) {
            swipe.setRefreshing(false);
        }
    }

    @Override
    public void onRefresh() {
        // When a refresh is already running or the connectivity check fails, only the spinner is
        // stopped and the flag cleared.
        if (!isRefresh && NetUtils.isConnectShowToast()) {
            adapter.hideLoading();
            // A refresh always starts again from offset 0, for example begin "0", limit "10".
            pageNumber = 0;
            isRefresh = !isRefresh;
            isLoad = false;
            adapter.setData(data);
            adapter.notifyDataSetChanged();

            params = new HashMap<>();
            params.put("a", "favorite");
            params.put("sessionid", loginEntity.getSessionid());
            params.put("type", "4");
            params.put("begin", "" + pageNumber);
            params.put("limit", "" + pageSize);
            myCollectionPresenter.getData(mContext, TUrl.USER, "加载中...",
                    params, null, FinalInteger.REFRESH);
        } else {
            swipe.setRefreshing(false);
            isRefresh = false;
        }
    }

    @Override
    public void onLoad() {
        if (!isLoad && NetUtils.isConnectShowToast()) {
            adapter.showLoading();
            isLoad = !isLoad;
            adapter.setData(data);
            adapter.notifyDataSetChanged();

            params = new HashMap<>();
            params.put("a", "favorite");
            params.put("sessionid", loginEntity.getSessionid());
            params.put("type", "4");
            // Asks for the page after the last one received. pageNumber itself only advances when
            // that page comes back with items.
            params.put("begin", "" + (pageNumber + 10));
            params.put("limit", "" + pageSize);
            myCollectionPresenter.getData(mContext, TUrl.USER, "加载中...",
                    params, null, FinalInteger.LOAD);
        } else {
            swipe.setRefreshing(false);
        }
    }

    @Override
    public void loadFinish() {
        adapter.showFinish();
        // Leaving isLoad true makes onLoad's guard reject further loads until a refresh.
        isLoad = true;
        recycler.setIsHaveData(true);
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, CollectionBean collectionBean, int
            position) {
        String item_id = collectionBean.getItem_id();
        // Only favorites of type "4" open a screen. TeacherActivity receives the item id as
        // author_id, and other types are ignored.
        if ("4".equals(collectionBean.getFavorite_type())) {
            Bundle bundle = new Bundle();
            bundle.putString("author_id", item_id);
            IntentUtils.startActivity(mContext, TeacherActivity.class, "author_id", bundle);
        }
    }

    @Override
    public boolean onItemLongClick(ViewGroup parent, View view, CollectionBean collectionBean,
                                   int position) {
        // Returning false leaves the long click unconsumed.
        return false;
    }

    @Override
    public void onAttention(CollectionBean collectionBean, TextView attentionBtn) {
        // Taps that arrive while a follow request is pending are dropped.
        if (isOnCollection) {
            isOnCollection = !isOnCollection;
            this.attentionBtn = attentionBtn;
            this.collectionBean = collectionBean;
            params = new HashMap<>();
            params.put("sessionid", loginEntity.getSessionid());
            params.put("type", "4");
            params.put("id", collectionBean.getItem_id());

            // A followed row sends deleteFavorite with action 1, and an unfollowed row sends
            // addFavorite with action 0. collectionSuccess uses the action to choose the new
            // button style.
            if (collectionBean.is_favorite()) {
                params.put("a", "deleteFavorite");
                myCollectionPresenter.optionCollection(mContext, TUrl.USER, "加载中...",
                        params, null, 1);
            } else {
                params.put("a", "addFavorite");
                myCollectionPresenter.optionCollection(mContext, TUrl.USER, "加载中...",
                        params, null, 0);
            }
        }


    }
}
