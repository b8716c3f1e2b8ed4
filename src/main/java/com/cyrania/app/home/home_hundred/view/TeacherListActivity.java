/*
 * Shows a pull-to-refresh list of teachers loaded page by page, lets the user follow or unfollow
 * each one, and opens a teacher's page on tap. Refresh and load-more both go through getData,
 * which asks HomeHundredPresenter for a page, and the answer comes back through success,
 * loadSuccess or error. The follow button reaches onCollection through the adapter, which sends an
 * add or delete request through CollectionPresenter, answered by collectionSuccess or
 * collectionFaild. The flags isRefresh, isLoad and isOnCollection stop a second request of the
 * same kind while one is still pending.
 */
package com.cyrania.app.home.home_hundred.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.cyrania.app.R;
import com.cyrania.app.base.BaseActivity;
import com.cyrania.app.base.base_recyler.OnItemClickListener;
import com.cyrania.app.f.FinalInteger;
import com.cyrania.app.f.TUrl;
import com.cyrania.app.home.home_hundred.entity.HundredEntity;
import com.cyrania.app.home.home_hundred.model.IHomeHundred;
import com.cyrania.app.home.home_hundred.presenter.HomeHundredPresenter;
import com.cyrania.app.home.home_hundred.view.adapter.HomeHundreFooterAdapter;
import com.cyrania.app.mvp.model.CollectionService;
import com.cyrania.app.mvp.presenter.CollectionPresenter;
import com.cyrania.app.util.CheckIsLogin;
import com.cyrania.app.util.IntentUtils;
import com.cyrania.app.util.NetUtils;
import com.cyrania.app.util.ToastUtil;
import com.cyrania.app.view.LoadLateralSlidingRecyclerView;
import com.yalantis.phoenix.PullToRefreshView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TeacherListActivity extends BaseActivity implements IHomeHundred<HundredEntity>, PullToRefreshView.OnRefreshListener, LoadLateralSlidingRecyclerView.LoadListener, OnItemClickListener<HundredEntity>, HomeHundreFooterAdapter.CollectionListener, CollectionService {


    @Bind(R.id.no_data_img)
    ImageView noDataImg;
    @Bind(R.id.no_data_relative)
    RelativeLayout noDataRelative;
    @Bind(R.id.teacher_recycler)
    LoadLateralSlidingRecyclerView recycler;
    @Bind(R.id.swipe_refresh)
    PullToRefreshView swipeRefresh;
    @Bind(R.id.main_content)
    LinearLayout mainContent;
    HomeHundreFooterAdapter homeHundreAdapter;
    List<HundredEntity> data;
    HomeHundredPresenter homeHundredPresenter;
    /**
     * Zero-based page index sent as "begin". onRefresh resets it to 0, onLoad adds one, and a
     * failed or offline load-more takes that step back.
     */
    private int pageNumber = 0;
    private CollectionPresenter collectionPresenter;
    /**
     * True when no follow request is pending. onCollection clears it before sending, and
     * collectionSuccess or collectionFaild flips it back.
     */
    private boolean isOnCollection = true;

    private String courseId;
    private HundredEntity entity;

    @Override
    protected void setmContentView() {
        setContentView(R.layout.activity_teacher_list);
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    protected void init() {
        swipeRefresh.setRefreshing(false);
        data = new ArrayList<>();
        // The string is read from a bundle stored under the same key, and without that bundle
        // courseId stays null.
        Bundle mBundle = getIntent().getBundleExtra("course_id");
        if(mBundle!=null){
            courseId = mBundle.getString("course_id");
        }
        homeHundredPresenter = new HomeHundredPresenter(this);
        collectionPresenter = new CollectionPresenter(this);
        recycler.setIsHaveData(false);
        // The adapter has to exist before onRefresh runs, because onRefresh calls hideLoading on
        // it.
        homeHundreAdapter = new HomeHundreFooterAdapter(mContext, R.layout.home_hundred_item, data);
        homeHundreAdapter.setFooterView(R.layout.foot_view);
        onRefresh();
    }

    @Override
    protected void setListener() {
        swipeRefresh.setOnRefreshListener(this);
        recycler.setLoadListener(this);
        homeHundreAdapter.setOnItemClickListener(this);
        homeHundreAdapter.setCollectionListener(this);
    }

    @Override
    protected void setAdapter() {
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        recycler.setAdapter(homeHundreAdapter);
    }

    @Override
    protected void getData(int mode, int extra) {
        if (NetUtils.isConnectShowToast()) {
            params = new HashMap<>();
            params.put("a", "lists");
            params.put("begin", pageNumber + "");
            if (loginEntity != null && !TextUtils.isEmpty(loginEntity.getSessionid())) {
                params.put("sessionid", loginEntity.getSessionid());
            }
            homeHundredPresenter.getTeacherList(mContext, TUrl.TEACHER, "加载中...", params, null, mode);
        } else if (mode == 1) {
            isRefresh = false;
            swipeRefresh.setRefreshing(false);
        } else if (mode == 2) {
            isLoad = false;
            // Undoes the increment from onLoad so the same page is asked for on the next attempt.
            pageNumber--;
            homeHundreAdapter.hideLoading();
        }
    }

    @Override
    public void success(List<HundredEntity> data) {
        if (data.size() > 0) {
            noDataRelative.setVisibility(View.GONE);
        } else {
            noDataRelative.setVisibility(View.VISIBLE);
            noDataImg.setImageResource(R.drawable.no_article);
        }
        isRefresh = false;
        // The received list replaces the current one outright, and later load-more pages are
        // appended to it.
        this.data = data;
        homeHundreAdapter.setData(this.data);
        homeHundreAdapter.notifyDataSetChanged();
        swipeRefresh.setRefreshing(false);
        mainContent.setBackgroundColor(getResources().getColor(R.color.white));
    }

    @Override
    public void loadSuccess(List<HundredEntity> list) {
        isLoad = false;
        // A null or empty page means there is nothing more to fetch, so loadFinish switches the
        // footer to its finished state.
        if(list!=null && list.size()>0){
            data.addAll(list);
            homeHundreAdapter.setData(data);
            homeHundreAdapter.notifyDataSetChanged();
            recycler.setIsHaveData(false);
        }else{
            loadFinish();
        }
    }

    @Override
    public void error(String error) {
        mainContent.setBackgroundColor(getResources().getColor(R.color.new_back_color));
        swipeRefresh.setRefreshing(false);
        // Only a failed load-more steps the page back, and the pageNumber > 0 check keeps it from
        // going below zero. For example, onLoad moves page 0 to 1, the request fails, and the next
        // onLoad asks for page 1 again.
        if (isLoad && pageNumber > 0) {
            pageNumber--;
        }
        isLoad = false;
        isRefresh = false;
        checkState(error);
        showToast(error);
    }

    @Override
    public void onRefresh() {
        // A pull while a refresh is pending is ignored. A new refresh hides the load-more footer,
        // restarts from page 0 and clears the recycler's flag before fetching.
        if (!isRefresh) {
            homeHundreAdapter.hideLoading();
            pageNumber = 0;
            isRefresh = true;
            recycler.setIsHaveData(false);
            getData(1, 2);
        }
    }

    @Override
    public void onLoad() {
        // isLoad is set and the page advanced before getData, so error or the offline branch of
        // getData can roll the page back.
        if (!isLoad) {
            homeHundreAdapter.showLoading();
            isLoad = true;
            params = new HashMap<>();
            pageNumber++;
            getData(2, 2);
        }
    }

    @Override
    public void loadFinish() {
        homeHundreAdapter.showFinish();
        recycler.setIsHaveData(true);
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, HundredEntity entity, int position) {
        Bundle bundle = new Bundle();
        bundle.putString("author_id",entity.getId());
        IntentUtils.startActivity(mContext, TeacherActivity.class,"author_id",bundle);
    }

    @Override
    public boolean onItemLongClick(ViewGroup parent, View view, HundredEntity entity, int position) {
        return false;
    }

    @Override
    public void onCollection(HundredEntity entity) {
        this.entity = entity;
        // Nothing is sent unless CheckIsLogin reports a login. A second tap while a follow request
        // is pending is dropped by the isOnCollection check.
        if (CheckIsLogin.checkIsLogin(this, FinalInteger.INAPPLOGIN)) {
            if (isOnCollection) {
                isOnCollection = !isOnCollection;
                params = new HashMap<>();
                params.put("sessionid", loginEntity.getSessionid());
                params.put("type", "4");
                params.put("id", entity.getId());
                // isFavorites 0 sends an add request tagged type 0, and 1 sends a delete request
                // tagged type 1; that type comes back in collectionSuccess. Any other value sends
                // nothing, so the pending flag is restored at once.
                switch (entity.getIsFavorites()) {
                    case 0:
                        params.put("a", "addFavorite");
                        collectionPresenter.optionCollection(mContext, TUrl.USER, "加载中...", params, null, 0);
                        break;
                    case 1:
                        params.put("a", "deleteFavorite");
                        collectionPresenter.optionCollection(mContext, TUrl.USER, "加载中...", params, null, 1);
                        break;
                    default:
                        isOnCollection = true;
                        break;
                }
            }
        }
    }

    @Override
    public void collectionSuccess(String status, int type) {
        isOnCollection = !isOnCollection;
        // Only a "success" status updates the row. The entity stored by onCollection has its flag
        // flipped, and the row found by data.indexOf is redrawn so the button changes.
        if (status.equals("success")) {
            switch (type) {
                case 0:
                    entity.setIsFavorites(1);
                    homeHundreAdapter.notifyItemChanged(data.indexOf(entity));
                    ToastUtil.showToast("关注成功");
                    break;
                case 1:
                    entity.setIsFavorites(0);
                    homeHundreAdapter.notifyItemChanged(data.indexOf(entity));
                    ToastUtil.showToast("已取消关注");
                    break;
            }
        }
    }

    @Override
    public void collectionFaild(String error) {
        isOnCollection = !isOnCollection;
        // The "3007" code only shows its own toast, while every other error also goes through
        // checkState.
        if(error.equals("3007")){
            ToastUtil.showToast("已经关注过了");
        }else {
            checkState(error);
            showToast(error);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // loginEntity supplies the session id for getData and onCollection, so it is reloaded
        // whenever another activity returns a result here.
        reloadLoginEntity();
    }
}
