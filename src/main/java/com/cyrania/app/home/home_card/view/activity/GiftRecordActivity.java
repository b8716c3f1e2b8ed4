/*
 * Shows a paged list of gift records with pull-to-refresh, load-more at the list end and an
 * empty-state panel. init wires the refresh listener, creates the presenter and an adapter over
 * the data list, then starts the first refresh. onRefresh and onLoad set the inherited isRefresh
 * and isLoad flags to block duplicate requests and call getData, which sends page pageNumber of
 * size pageSize through the presenter. The answer comes back through refresh, loadData or error,
 * which reset the flags and update the list and the empty panel.
 */
package com.cyrania.app.home.home_card.view.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.cyrania.app.R;
import com.cyrania.app.base.BaseActivity;
import com.cyrania.app.f.TUrl;
import com.cyrania.app.home.home_card.entity.GiftRecordEntity;
import com.cyrania.app.home.home_card.presenter.RecordPresenter;
import com.cyrania.app.home.home_card.view.adapter.GiftRecordAdapter;
import com.cyrania.app.hotel_package.hotel.model.IHomeFragment;
import com.cyrania.app.util.NetUtils;
import com.cyrania.app.view.LoadLateralSlidingRecyclerView;
import com.yalantis.phoenix.PullToRefreshView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 文件描述：赠送记录页面
 */
public class GiftRecordActivity extends BaseActivity implements PullToRefreshView.OnRefreshListener, LoadLateralSlidingRecyclerView.LoadListener, IHomeFragment<GiftRecordEntity> {

    @Bind(R.id.back_img)
    ImageView backImg;
    @Bind(R.id.toolbar)
    LinearLayout toolbar;
    @Bind(R.id.no_data_img)
    ImageView noDataImg;
    @Bind(R.id.no_data_text)
    TextView noDataText;
    @Bind(R.id.no_data_btn)
    TextView noDataBtn;
    @Bind(R.id.no_data_relative)
    RelativeLayout noDataRelative;
    @Bind(R.id.record_recycler)
    LoadLateralSlidingRecyclerView recordRecycler;
    @Bind(R.id.home_swipe_refresh)
    PullToRefreshView swipeRefreshLayout;
    @Bind(R.id.content)
    LinearLayout content;

    /**
     * Created in init with this activity as its callback target; its results arrive in refresh,
     * loadData and error.
     */
    private RecordPresenter presenter;
    private GiftRecordAdapter adapter;
    /**
     * Handed to the adapter in init; refresh only changes this list and then notifies, so it
     * relies on the adapter reading this same instance.
     */
    private ArrayList<GiftRecordEntity> data;


    /**
     * Page index sent as the page parameter; onRefresh resets it to 1 and each onLoad raises it
     * before the request, so a refresh then two loads ask for pages 1, 2 and 3.
     */
    protected int pageNumber = 1;

    @Override
    protected void setmContentView() {
        setContentView(R.layout.activity_gift_record);
    }

    @Override
    protected void init() {
        swipeRefreshLayout.setOnRefreshListener(this);
        presenter = new RecordPresenter(this);
        data = new ArrayList<>();
        adapter = new GiftRecordAdapter(mContext, R.layout.item_gift_record, data);
        adapter.setFooterView(R.layout.foot_view);
        // The first load goes through onRefresh, so it sets isRefresh and shows the loading dialog
        // just like a manual pull.
        onRefresh();
    }

    /**
     * 刷新
     */
    @Override
    public void onRefresh() {
        // Only one refresh runs at a time. The flag is cleared by refresh(), error() or an offline
        // getData(1).
        if (!isRefresh){
            adapter.hideLoading();
            isRefresh = !isRefresh;
            recordRecycler.setIsHaveData(false);
            adapter.notifyDataSetChanged();
            pageNumber = 1;
            // Type 1 marks a refresh: the request shows the loading dialog, and when offline the
            // refresh spinner is stopped and isRefresh cleared.
            getData(1);
        }
    }


    @Override
    protected void setAdapter() {
        recordRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        recordRecycler.setAdapter(adapter);
    }

    @Override
    protected void setListener() {
        recordRecycler.setLoadListener(this);
        recordRecycler.setIsHaveData(false);
    }


    /**
     * 加载更多
     */
    @Override
    public void onLoad() {
        if (!isLoad){
            adapter.showLoading();
            isLoad = !isLoad;
            pageNumber++;
            // Type 2 asks for the next page without the loading dialog; the footer loading view
            // shown above stands in for it.
            getData(2);
        }
    }


    @Override
    public void loadFinish() {
        // When reached from loadData after onLoad, isLoad is true, so this toggle sets it back to
        // false.
        isLoad = !isLoad;
        recordRecycler.setIsHaveData(true);
        adapter.showFinish();
    }

    /**
     * The total count reported through IHomeFragment is not used on this page.
     */
    @Override
    public void getTotalNumber(String totalNumber) {

    }


    protected void getData(int type) {
        // Offline, only a refresh (type 1) is unwound here; for a load (type 2) isLoad stays set
        // and pageNumber stays raised.
        if (NetUtils.isConnectShowToast()) {
            boolean show =true;
            params = new HashMap<>();
            params.put("a","universal_record");
            params.put("sessionid",loginEntity.getSessionid());
            params.put("page",String.valueOf(pageNumber));
            params.put("size",String.valueOf(pageSize));
            // The loading dialog is shown for refreshes and hidden for page loads.
            if (type==2){
                show = false;
            }
            presenter.getData(mContext, TUrl.UNIVERSAL,params, "加载中...",show , getSupportFragmentManager());
        } else if (type == 1) {
            isRefresh = false;
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void refresh(List<GiftRecordEntity> data, String message) {
        swipeRefreshLayout.setRefreshing(false);
        isLoad = false;
        isRefresh = false;
        // The list is cleared before the null and size checks, so a null or empty answer leaves no
        // old rows and shows the empty panel instead.
        this.data.clear();
        if (data != null && data.size()>0) {
            this.data.addAll(data);
            adapter.notifyDataSetChanged();
            noDataRelative.setVisibility(View.GONE);
        }else {
            adapter.notifyDataSetChanged();
            noDataRelative.setVisibility(View.VISIBLE);
            noDataImg.setImageResource(R.drawable.no_gift_record_icon);
            noDataText.setText("没有赠送记录或对方还没接收");
        }
    }

    @Override
    public void loadData(List<GiftRecordEntity> data, String message) {
        swipeRefreshLayout.setRefreshing(false);
        if (data != null && data.size() != 0) {
            // isLoad ends false whatever its value here, so the next scroll to the end can call
            // onLoad again.
            isLoad = !isLoad;
            this.data.addAll(data);
            adapter.setData(this.data);
            adapter.notifyDataSetChanged();
            isLoad = false;
            recordRecycler.setIsHaveData(false);
        } else {
            // An empty or null page hands over to loadFinish, which passes true to the recycler
            // and shows the finished footer.
            loadFinish();
        }
    }

    @Override
    public void error(String errorMessage) {
        // isLoad is left true, so onLoad does nothing until a later refresh callback resets it;
        // the recycler gets the same true value loadFinish passes.
        isLoad = true;
        recordRecycler.setIsHaveData(true);
        isRefresh = false;
        swipeRefreshLayout.setRefreshing(false);
        // The empty panel appears only when no rows are listed; rows from earlier pages stay
        // visible after a failed load.
        if (this.data.isEmpty()) {
            noDataRelative.setVisibility(View.VISIBLE);
            noDataImg.setImageResource(R.drawable.no_gift_record_icon);
            noDataText.setText("没有赠送记录或对方还没接收");
        }
        checkState(errorMessage);
        showToast(errorMessage);
    }

}
