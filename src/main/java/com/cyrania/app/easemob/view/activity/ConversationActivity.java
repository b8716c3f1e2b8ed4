/*
 * Conversation screen that asks the server for the other user's avatar and for the lock state,
 * then switches its layouts to match. init reads the conversation id, avatar and teacher id from
 * the "conversationEntity" bundle and registers the activity with BaseApplication. It then fires
 * both requests through a ConversationPressenter, which calls back into the IConversation methods
 * here. The lock reply decides whether the input bar or the locked panel shows and whether the tag
 * row appears. The shared params map is rebuilt for each request.
 */
package com.cyrania.app.easemob.view.activity;

import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.cyrania.app.R;
import com.cyrania.app.base.BaseActivity;
import com.cyrania.app.base.BaseApplication;
import com.cyrania.app.easemob.callback.IConversation;
import com.cyrania.app.easemob.pressenter.ConversationPressenter;
import com.cyrania.app.easemob.view.adapter.ConversationAdapter;
import com.cyrania.app.util.GlideUtil;
import com.cyrania.app.util.GsonUtil;
import com.cyrania.app.util.ToastUtil;
import com.cyrania.app.view.AutoSwipeRefreshLayout;
import com.cyrania.app.view.CommonToolBar;

import java.util.HashMap;

public class ConversationActivity extends BaseActivity implements
        SwipeRefreshLayout.OnRefreshListener,
        View.OnClickListener,
        IConversation {


    @Bind(R.id.toolbar)
    CommonToolBar toolbar;
    @Bind(R.id.conversation_send_edit)
    EditText conversationSendEdit;
    @Bind(R.id.conversation_send_btn)
    Button conversationSendBtn;
    @Bind(R.id.conversation_linear)
    LinearLayout conversationLinear;
    @Bind(R.id.conversation_lock_linear)
    LinearLayout conversationLockLinear;
    @Bind(R.id.conversation_relative)
    RelativeLayout conversationRelative;
    @Bind(R.id.recycler)
    RecyclerView recycler;
    @Bind(R.id.swipe)
    AutoSwipeRefreshLayout swipe;
    @Bind(R.id.show_tag_linear)
    LinearLayout showTagLinear;
    private LinearLayoutManager manager;
    private ConversationAdapter conversationAdapter;
    private int loadPosition =0;
    private String messageUid,userHeadImg,refreshMsgId,currentMsgId,teacherId;
    private ConversationPressenter conversationPressenter;
    private String isFirst="";

    /**
     * Message 1 stops the refresh spinner and redraws the adapter; returning false lets the
     * Handler's own handleMessage run as well.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {

            switch (msg.what) {

                case 1:
                    swipe.setRefreshing(false);
                    conversationAdapter.notifyDataSetChanged();
                    break;

                default:
                    break;
            }
            return false;
        }
    });;
    @Override
    protected void setmContentView() {
        setContentView(R.layout.conversation_layout);
    }

    @Override
    protected void init() {
        // Remove-then-add registers this instance with BaseApplication; onDestroy calls remove
        // again.
        BaseApplication.removeConversationActivity();
        BaseApplication.addConversationActivity(this);
        // Each getBundleExtra call reads the same bundle; launching without it makes
        // getBundleExtra return null and this line throw a NullPointerException.
        messageUid = getIntent().getBundleExtra("conversationEntity").getString("conversationId");
        userHeadImg = getIntent().getBundleExtra("conversationEntity").getString("conversationImg");
        teacherId = getIntent().getBundleExtra("conversationEntity").getString("conversationTeacherId");
        conversationPressenter = new ConversationPressenter(this);
        // Must follow the messageUid and presenter assignments, since it sends messageUid through
        // the presenter; it also overwrites params, so a fresh map is built below for the
        // lock-status request.
        getUserImg();
        params = new HashMap<>();
        params.put("sessionid",loginEntity.getSessionid());
        params.put("to_user",messageUid);
        // The reply arrives in getLockSuccess, or in getLockFaild when the request or parsing
        // fails.
        conversationPressenter.getData(mContext,"https://test.api.example/im/islocked",GsonUtil.parseJson(params));

        recycler.setHasFixedSize(true);
    }

    @Override
    protected void setListener() {
        swipe.setOnRefreshListener(this);
        conversationSendBtn.setOnClickListener(this);
        toolbar.setLeftImgClickListener(this);
        toolbar.setRightCircleImgOnClicklistener(this);
    }

    @Override
    protected void setAdapter() {
        manager =new LinearLayoutManager(mContext);
        recycler.setLayoutManager(manager);
        recycler.setAdapter(conversationAdapter);
    }


    @Override
    public void onRefresh() {
        ToastUtil.showToastNotInternet();
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case  R.id.conversation_send_btn:
                // A non-empty entry clears the input field; an empty one leaves it untouched.
                String messageStr = conversationSendEdit.getEditableText().toString();
                if (!TextUtils.isEmpty(messageStr)){
                    conversationSendEdit.setText("");
                }
                break;
            // The toolbar's left icon closes the screen.
            case R.id.toolbar_left_icon:
                finish();
                break;

        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from BaseApplication, matching the registration in init.
        BaseApplication.removeConversationActivity();
    }

    /**
     * isLockEd "1" shows the locked panel and hides the input bar; any other value does the
     * reverse. isFirst "1" shows the tag row. Example: islocked "0" and isfirst "1" give a visible
     * tag row, a visible input bar and a hidden lock panel.
     */
    @Override
    public void getLockSuccess(String isLockEd, String isFirst) {
        this.isFirst = isFirst;
        if (isFirst.equals("1")){
            showTagLinear.setVisibility(View.VISIBLE);
        }else {
            showTagLinear.setVisibility(View.GONE);
        }
        if (isLockEd.equals("1")){
            conversationLockLinear.setVisibility(View.VISIBLE);
            conversationLinear.setVisibility(View.GONE);
        }else {
            conversationLockLinear.setVisibility(View.GONE);
            conversationLinear.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only a result of exactly "success" switches to the locked layout; any other value leaves the
     * views as they are.
     */
    @Override
    public void lockSuccess(String result) {
        if ("success".equals(result)){
            conversationLockLinear.setVisibility(View.VISIBLE);
            conversationLinear.setVisibility(View.GONE);
        }
    }

    /**
     * Makes the toolbar's circle image visible and loads the returned avatar string into it
     * through GlideUtil.
     */
    @Override
    public void getHeadImgSuccess(String result) {
        toolbar.setRightCircleImgVisible(true);

        GlideUtil.glideLoadImg(result,toolbar.getRightCircleImg(),R.drawable.no_login_icon);
    }

    /**
     * Presenter failures land here; checkState gets the raw message before it is shown as a toast.
     */
    @Override
    public void getLockFaild(String msg) {
        checkState(msg);
        showToast(msg);
    }
    /**
     * Requests the other user's info with the session id and messageUid; the presenter passes on
     * only the avatar, to getHeadImgSuccess.
     */
    private void getUserImg(){
        params = new HashMap<>();
        params.put("sessionid",loginEntity.getSessionid());
        params.put("id",messageUid);
        conversationPressenter.getData(mContext,"https://test.api.example/user/iminfo","加载中...",GsonUtil.parseJson(params));
    }
}
