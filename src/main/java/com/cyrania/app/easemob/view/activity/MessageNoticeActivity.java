/*
 * Shows system notices with an empty-state image, pull-to-refresh, and tap-through to a detail
 * screen chosen by each notice's type. init creates the shared data list, updates the empty view
 * from it and wraps it in the adapter. setListener and setAdapter then attach listeners and that
 * adapter, so init must come first. Refresh empties the list and updates both the empty view and
 * the adapter. Closing by the toolbar or the back key returns RESULT_CANCELED to the opening
 * screen.
 */
package com.cyrania.app.easemob.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.cyrania.app.R;
import com.cyrania.app.author.view.AuthorActivity;
import com.cyrania.app.base.BaseActivity;
import com.cyrania.app.easemob.callback.ISystemMessage;
import com.cyrania.app.easemob.entity.MessageNoticeEntity;
import com.cyrania.app.easemob.view.adapter.MessageNoticeAdapter;
import com.cyrania.app.home.home_all.view.HomeWebView;
import com.cyrania.app.home.home_article.view.activity.ArticleDetailsActivity;
import com.cyrania.app.home.home_works.view.activity.WorkActivity;
import com.cyrania.app.hotel_package.clazz.view.activity.ClazzDetailsActivity;
import com.cyrania.app.hotel_package.hotel.view.activity.HotelActivity;
import com.cyrania.app.hotel_package.product_package.view.activity.PackageActivity;
import com.cyrania.app.util.IntentUtils;
import com.cyrania.app.util.ToastUtil;
import com.cyrania.app.view.CommonToolBar;
import com.cyrania.app.view.LoadRecyclerView;
import com.yalantis.phoenix.PullToRefreshView;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：系统消息界面
 */
public class MessageNoticeActivity extends BaseActivity implements PullToRefreshView.OnRefreshListener, LoadRecyclerView.LoadListener, MessageNoticeAdapter.OnClickDetails, ISystemMessage {

    @Bind(R.id.toolbar)
    CommonToolBar toolbar;
    @Bind(R.id.swipe)
    PullToRefreshView swipe;
    @Bind(R.id.recycler)
    LoadRecyclerView recycler;
    @Bind(R.id.no_data_relative)
    RelativeLayout noDataRelative;
    @Bind(R.id.no_data_img)
    ImageView noDataImg;
    /**
     * 适配器
     */
    private MessageNoticeAdapter messageNoticeAdapter;
    /**
     * 数据源
     */
    private List<MessageNoticeEntity> data;

    @Override
    protected void setmContentView() {
        setContentView(R.layout.system_message_layout);
    }

    @Override
    protected void init() {
        recycler.setIsHaveData(true);
        toolbar.setTitle(getString(R.string.message_notice));
        data = new ArrayList<>();
        // Runs while data is still empty, so the empty-state layout is shown on first open.
        loadMessage();
        messageNoticeAdapter = new MessageNoticeAdapter(mContext);
        messageNoticeAdapter.setDatas(data);

    }

    /**
     * 加载数据
     */
    private void loadMessage() {
        // Only toggles the empty-state layout from the list size and fetches nothing. Size 0 shows
        // noDataRelative with the no_message image; any other size hides it.
        if (data.size() == 0) {
            noDataRelative.setVisibility(View.VISIBLE);
            noDataImg.setImageResource(R.drawable.no_message);
        } else {
            noDataRelative.setVisibility(View.GONE);
        }
    }

    @Override
    protected void setListener() {
        recycler.setLoadListener(this);
        messageNoticeAdapter.setOnClickDetals(this);
        swipe.setOnRefreshListener(this);
        toolbar.setLeftImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // RESULT_CANCELED with an empty Intent. MessageActivity reloads on any result, so
                // the code value itself is not read there.
                setResult(RESULT_CANCELED, new Intent());
                finish();
            }
        });
    }

    @Override
    protected void setAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recycler.setLayoutManager(manager);
        recycler.setAdapter(messageNoticeAdapter);
    }


    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        ToastUtil.showToastNotInternet();
        // Empties the list in place and refreshes the empty view, which is now always shown. It
        // then resets the adapter's data, redraws, and stops the pull indicator at once.
        data.clear();
        loadMessage();
        messageNoticeAdapter.setDatas(data);
        messageNoticeAdapter.notifyDataSetChanged();
        swipe.setRefreshing(false);
        // Marks the list as having no data after a refresh; loadFinish sets the flag back to true.
        recycler.setIsHaveData(false);
    }

    /**
     * 上拉加载更多
     */
    @Override
    public void onLoad() {
    }

    @Override
    public void loadFinish() {
        recycler.setIsHaveData(true);
    }

    /**
     * 系统消息
     * 点击查看详情（判断跳转类型）
     */
    @Override
    public void onClickDetails(MessageNoticeEntity entity) {
        // Dispatches on the exact, case-sensitive type string, and a type that matches none of the
        // seven branches does nothing. Extras keys and the third argument of
        // IntentUtils.startActivity are matched by string, so renaming any of them changes what
        // the target screen receives.
        String type = entity.getType();
        if (type.equals("article")) {//文章类型
            Bundle bundle = new Bundle();
            bundle.putString("AricleUrl", entity.getItem_url());
            bundle.putString("article_id", entity.getItem_id());
            IntentUtils.startActivity(mContext, ArticleDetailsActivity.class, "AricleUrl", bundle);
        } else if (type.equals("course")) {//课程类型
            Bundle courseData = new Bundle();
            courseData.putString("clazzDetialsId", entity.getItem_id());
            courseData.putString("clazzDetialsUrl", entity.getItem_url());
            IntentUtils.startActivity(mContext, ClazzDetailsActivity.class, "clazzDetialsId", courseData);
        } else if (type.equals("teacher")) {//老师类型
            Bundle bundle = new Bundle();
            bundle.putString("author_id", entity.getItem_id());
            IntentUtils.startActivity(mContext, AuthorActivity.class, "author_id", bundle);
        } else if (type.equals("hotel")) {//酒店类型
            // The hotel branch skips IntentUtils and puts id and url straight onto a plain Intent
            // as extras.
            Intent intent = new Intent(mContext, HotelActivity.class);
            intent.putExtra("hotelId", entity.getItem_id());
            intent.putExtra("hotelUrl", entity.getItem_url());
            startActivity(intent);
        } else if (type.equals("work")) {//作品类型
            Bundle bundle = new Bundle();
            bundle.putString("work_id", entity.getItem_id());
            bundle.putString("work_url", entity.getItem_url());
            // The work bundle is passed under work_activity, a key different from both of its
            // entries.
            IntentUtils.startActivity(mContext, WorkActivity.class, "work_activity", bundle);
        } else if (type.equals("focus")) {//网页类型
            Bundle bundle = new Bundle();
            bundle.putString("url", entity.getItem_url());
            // The focus type opens the item url in HomeWebView and sends no item id.
            IntentUtils.startActivity(mContext, HomeWebView.class, "url", bundle);
        } else if (type.equals("package")) {//套餐类型
            Bundle data = new Bundle();
            data.putString("package_id", entity.getItem_id());
            // The url is stored with putSerializable while the id uses putString; a String value
            // goes in either way.
            data.putSerializable("package_url", entity.getItem_url());
            IntentUtils.startActivity(mContext, PackageActivity.class, "package_id", data);
        }
    }

    @Override
    protected void onDestroy() {
        // super.onDestroy runs first, then the adapter and list references are dropped. After
        // this, loadMessage or onRefresh would read a null list.
        super.onDestroy();
        messageNoticeAdapter = null;
        data = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back key does the same as the toolbar back button: RESULT_CANCELED, finish, and return
        // true so the default handling is skipped.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(RESULT_CANCELED, new Intent());
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void getMessageSuccess(List<MessageNoticeEntity> lists) {

    }

    @Override
    public void getMessageFaild(String msg) {

    }
}
