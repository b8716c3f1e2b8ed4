/*
 * Shows the message list: a fixed system entry on top plus conversation rows, with pull-to-refresh
 * and tap-through to either the notice screen or a chat. init creates the shared data list and the
 * adapter over it, then getData seeds the list with the system entry. getListSuccess later fills
 * each row's uid, avatar and nickname from the server reply and drops rows it could not match. The
 * first load, a refresh and a return from a child screen all empty data and call getData again.
 * The inherited isRefresh flag blocks a new refresh until getData or a callback clears it.
 */
package com.cyrania.app.easemob.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.cyrania.app.R;
import com.cyrania.app.base.BaseActivity;
import com.cyrania.app.easemob.callback.IMessageList;
import com.cyrania.app.easemob.entity.MessageListEntity;
import com.cyrania.app.easemob.entity.MessageUserInfo;
import com.cyrania.app.easemob.pressenter.MessageListPressenter;
import com.cyrania.app.easemob.view.adapter.MessageAdapter;
import com.cyrania.app.util.GsonUtil;
import com.cyrania.app.util.IntentUtils;
import com.cyrania.app.util.NetUtils;
import com.cyrania.app.util.ToastUtil;
import com.cyrania.app.view.AutoSwipeRefreshLayout;
import com.cyrania.app.view.CommonToolBar;
import com.cyrania.app.view.LoadRecyclerView;
import com.cyrania.app.view.header_recycler.FullyLinearLayoutManager;
import com.cyrania.app.view.header_recycler.WrapRecycleView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 类描述：消息列表界面
 */
public class MessageActivity extends BaseActivity implements IMessageList, SwipeRefreshLayout.OnRefreshListener, LoadRecyclerView.LoadListener, MessageAdapter.OnRecycleViewClickListener {

    @Bind(R.id.swipe)
    AutoSwipeRefreshLayout swipe;
    @Bind(R.id.toolbar)
    CommonToolBar toolbar;
    @Bind(R.id.recycler)
    WrapRecycleView recycler;
    /**
     * The same list instance is passed to MessageAdapter in init and again through setData after
     * each change, and is mutated in place throughout.
     */
    private List<MessageListEntity> data;
    MessageAdapter messageAdapter;
    private MessageListPressenter messageListPressenter;
    /**
     * 系统消息条目
     */
    private MessageListEntity adminEntity;

    @Override
    protected void setmContentView() {
        setContentView(R.layout.message_list_layout);
    }

    /**
     * Must run before setListener and setAdapter, because both use the messageAdapter created
     * here. The getData call at the end needs data and messageAdapter to exist already.
     */
    @Override
    protected void init() {
        recycler.setIsHaveData(true);
        data = new ArrayList<>();
        messageAdapter = new MessageAdapter(mContext, data);
        messageListPressenter = new MessageListPressenter(this);
        getData();
    }

    @Override
    protected void setListener() {
        messageAdapter.setOnRecycleViewClickListener(this);
        swipe.setOnRefreshListener(this);
        recycler.setLoadListener(this);
    }

    @Override
    protected void setAdapter() {
        recycler.setLayoutManager(new FullyLinearLayoutManager(mContext));
        recycler.setAdapter(messageAdapter);
    }

    /**
     * 获取数据
     */
    private void getData() {
        StringBuffer uids = new StringBuffer();
        // A fresh system entry is built on every call, with id "0" as its marker. getListSuccess
        // keeps a row whose id is "0" even without a uid, so no conversation row may use that id.
        adminEntity = new MessageListEntity();
        adminEntity.setId("0");
        adminEntity.setContent(getString(R.string.no_news));
        adminEntity.setNewMessage(false);
        // Current time in milliseconds since the epoch, stored as its decimal string.
        adminEntity.setTime(System.currentTimeMillis() + "");
        data.add(adminEntity);
        if (uids.length() > 0) {
            //处理消息列表
            if (NetUtils.isConnected()) {
                params = new HashMap<>();
                params.put("sessionid", loginEntity.getSessionid());
                params.put("id", uids.substring(0, uids.length() - 1).toString());
                messageListPressenter.getDataList(mContext, "http://test.api.service.example/user/iminfo", "加载中...", GsonUtil.parseJson(params), null);
            }
        } else {
            swipe.setRefreshing(false);
            // Clearing first means the entry appended above is not duplicated, so the list ends
            // with exactly one row. isRefresh is then released so the next pull can run.
            data.clear();
            data.add(adminEntity);
            messageAdapter.setData(data);
            messageAdapter.notifyDataSetChanged();
            isRefresh = false;
        }
    }

    //下拉刷新
    @Override
    public void onRefresh() {
        ToastUtil.showToastNotInternet();
        // While isRefresh is true, a pull only shows the toast. Otherwise the indicator is stopped
        // at once and the list is rebuilt through getData.
        if (!isRefresh) {
            //防止重复请求数据
            isRefresh = true;
            swipe.setRefreshing(false);
            data.clear();
            getData();
        }

    }

    /**
     * 加载更多
     */
    @Override
    public void onLoad() {

    }

    /**
     * 加载完成
     */
    @Override
    public void loadFinish() {
    }

    /**
     * 获取列表接口成功回调
     */
    @Override
    public void getListSuccess(List<MessageUserInfo> messageUserInfos) {
        // Both flags are released first, so another refresh or load can start after this reply.
        isRefresh = false;
        isLoad = false;
        if (messageAdapter == null) messageAdapter = new MessageAdapter(mContext, data);
        // Compares every row with every returned user, matching the user's uid against the row's
        // id. On a match it copies uid, avatar and nickname; unmatched rows keep a null uid.
        for (int i = 0; i < data.size(); i++) {
            MessageListEntity entity = data.get(i);
            for (int j = 0; j < messageUserInfos.size(); j++) {
                MessageUserInfo userInfo = messageUserInfos.get(j);
                if (userInfo.getUid().equals(entity.getId())) {
                    entity.setUid(userInfo.getUid());
                    entity.setAvatar(userInfo.getAvatar());
                    entity.setNickname(userInfo.getNick_name());
                }
            }
        }
        // Removes every row still without a uid, except the system entry (id "0"). After a removal
        // i is set to -1, so the loop restarts at index 0, because remove shifts later rows left.
        // Example: ids "0","12","34" with only user 12 returned gives "34" removed and a list of
        // "0","12".
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getUid() == null && !data.get(i).getId().equals("0")) {
                data.remove(i);
                i = -1;
            }
        }
        swipe.setRefreshing(false);
        messageAdapter.setData(data);
        messageAdapter.notifyDataSetChanged();
    }

    /**
     * 获取列表接口失败回调
     */
    @Override
    public void getListFaild(String msg) {
        // Clears the indicator and both flags, like the success path, then passes the message to
        // the inherited checkState before showing it as a toast.
        swipe.setRefreshing(false);
        isRefresh = false;
        isLoad = false;
        checkState(msg);
        showToast(msg);
    }


    /**
     * 点击头布局头部
     */
    @Override
    public void onHeaderClick(MessageListEntity obj, int position) {
        // Request code 0. Whatever result comes back, onActivityResult below reloads the list.
        IntentUtils.startActivityForResult(mContext, MessageNoticeActivity.class, 0);
    }

    /**
     * 点击侧滑删除
     */
    @Override
    public void onItemDeleteClick(MessageListEntity entity, int position, RecyclerView.ViewHolder holder) {
    }

    /**
     * 跳转到聊天界面
     */
    @Override
    public void onMessageClick(MessageListEntity entity, int position) {
        // This local Bundle shadows the data field inside the method. Uid and avatar go in as
        // Serializable strings under conversationId and conversationImg, and the bundle is passed
        // under the conversationEntity key.
        Bundle data = new Bundle();
        String messageUid = entity.getUid();
        String userHeadImg = entity.getAvatar();
        data.putSerializable("conversationId", messageUid);
        data.putSerializable("conversationImg", userHeadImg);
        // Request code 0 again, so returning from the chat also triggers a reload.
        IntentUtils.startActivityForResult(mContext, ConversationActivity.class, "conversationEntity", data, 0);
    }

    /**
     * 刷新回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // requestCode and resultCode are not checked. Any child result, a cancel included, empties
        // the field list (this.data, not the Intent parameter) and rebuilds it through getData.
        super.onActivityResult(requestCode, resultCode, data);
        this.data.clear();
        getData();
    }

    //销毁
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 关闭页面
     */
    @Subscribe(tags = {@Tag("finishPage")})
    public void finishPage(String event) {
        // Runs when an event tagged finishPage reaches this activity through RxBus. The event
        // string is ignored and the screen simply closes.
        finish();
    }

}
