/*
 * Shows the paged comments of one target, read from the intent's "commentBundle", and lets a
 * logged-in user add comments, reply to a comment and complain about one. Every request goes
 * through CommentPresenter.getDataList with a numeric code that tells the requests apart: 1
 * refresh, 2 next page, 3 reply, 4 complain, 5 add and 6 reply-permission check. The presenter
 * answers through the IComment callbacks below. Refresh and paging share pageNumber, params and
 * the isRefresh/isLoad flags, which stop a second refresh or page load from starting while one is
 * pending. A single ReplyPopupWindow, created on first use, serves both new comments and replies,
 * and isReply switches between the two.
 */
package com.cyrania.app.hotel_package.product_package.view.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.cyrania.app.R;
import com.cyrania.app.base.BaseActivity;
import com.cyrania.app.base.base_recyler.OnItemClickListener;
import com.cyrania.app.entity.LoginEntity;
import com.cyrania.app.f.FinalInteger;
import com.cyrania.app.hotel_package.product_package.callback.IComment;
import com.cyrania.app.hotel_package.product_package.entity.CommentEntity;
import com.cyrania.app.hotel_package.product_package.presenter.CommentPresenter;
import com.cyrania.app.hotel_package.product_package.view.adapter.CommentFooterAdapter;
import com.cyrania.app.util.CheckIsLogin;
import com.cyrania.app.util.GsonUtil;
import com.cyrania.app.util.NetUtils;
import com.cyrania.app.util.SharedUtil;
import com.cyrania.app.util.ToastUtil;
import com.cyrania.app.view.DividerItemDecoration;
import com.cyrania.app.view.LoadRecyclerView;
import com.cyrania.app.view.ReplyPopupWindow;
import com.yalantis.phoenix.PullToRefreshView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 评论
 */
public class CommentActivity extends BaseActivity implements IComment<CommentEntity>, View.OnClickListener,
        PullToRefreshView.OnRefreshListener, LoadRecyclerView.LoadListener,
        CommentFooterAdapter.OnReplyClickListener, OnItemClickListener<CommentEntity> {

    @Bind(R.id.comment_btn)
    Button commentBtn;
    @Bind(R.id.comment_bottom_relative)
    RelativeLayout commentBottomRelative;
    @Bind(R.id.recycler)
    LoadRecyclerView recycler;
    @Bind(R.id.swipe)
    PullToRefreshView swipe;
    @Bind(R.id.no_data_img)
    ImageView noDataImg;
    @Bind(R.id.no_data_relative)
    RelativeLayout noDataRelative;
    @Bind(R.id.comment_main_layout)
    LinearLayout commentMainLayout;
    /**
     * Id and type of the commented object. Both go into the list, add and permission requests.
     */
    private String targetId;
    private String targetType;
    private String authorId;
    /**
     * Backing list shared with commentAdapter. A refresh replaces its contents and paging appends
     * to it, so the list is cleared and refilled rather than reassigned.
     */
    private List<CommentEntity> data;
    private CommentFooterAdapter commentAdapter;
    private ReplyPopupWindow replyPopupWindow;
    /**
     * True when the popup sends a reply to currentComment, false when it adds a top-level comment.
     * It is set each time the popup is opened.
     */
    private boolean isReply;
    /**
     * The comment last chosen for a reply or complaint. Those requests send its comment_id.
     */
    private CommentEntity currentComment;
    private CommentPresenter commentPresenter;

    @Override
    protected void setmContentView() {
        setContentView(R.layout.comment_layout);
    }

    @Override
    protected void init() {
        // Needs the "commentBundle" extra with comment_id and target_type. init also creates
        // commentAdapter, which setListener and setAdapter use, so it has to run before them.
        targetId = getIntent().getBundleExtra("commentBundle").getString("comment_id");
        targetType = getIntent().getBundleExtra("commentBundle").getString("target_type");
        // Defaults to "0" when the bundle has no author_id.
        authorId = getIntent().getBundleExtra("commentBundle").getString("author_id") == null ? "0" :
                getIntent().getBundleExtra("commentBundle").getString("author_id");
        commentPresenter = new CommentPresenter(this);
        // Article, course, hotel and work targets show the bottom comment bar, and package and
        // product targets hide it. Any other type keeps the layout's default visibility.
        if (!targetType.equals("article") && !targetType.equals("course")
                && !targetType.equals("hotel") && !targetType.equals("work")) {
            if (targetType.equals("package") || targetType.equals("product")) {
                commentBottomRelative.setVisibility(View.GONE);
            }
        } else {
            commentBottomRelative.setVisibility(View.VISIBLE);
        }
        boolean isCheckCanReply = false;
        recycler.setIsHaveData(true);
        data = new ArrayList<>();
        commentAdapter = new CommentFooterAdapter(mContext, R.layout.comment_item_layout, data);
        // For a logged-in user on a course, the first refresh waits until canReplySuccess has set
        // the adapter's teacher flag. Otherwise the list loads at once.
        if (loginEntity != null && targetType.equals("course")) {
            checkCanReply();
            isCheckCanReply = true;
        }
        if (!isCheckCanReply) {
            onRefresh();
        }
    }

    /**
     * Asks whether the current user may reply on this target, using code 6. It reads loginEntity,
     * which init checks for null before calling.
     */
    private void checkCanReply() {
        params = new HashMap<>();
        params.put("sessionid", loginEntity.getSessionid());
        params.put("target_id", targetId);
        params.put("target_type", targetType);
        commentPresenter.getDataList(mContext, "http://test.api.example/comment/canreply", "加载中...",
                GsonUtil.parseJson(params), null, 6);
    }

    @Override
    protected void setListener() {
        recycler.setLoadListener(this);
        swipe.setOnRefreshListener(this);
        commentAdapter.setOnReplyClickListener(this);
        commentBtn.setOnClickListener(this);
        commentAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void setAdapter() {
        recycler.addItemDecoration(new DividerItemDecoration(
                mContext, 1));
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        recycler.setAdapter(commentAdapter);
    }

    /**
     * Send handler for the popup's button. It only posts when the text is not blank and NetUtils
     * reports a connection.
     */
    private View.OnClickListener itemClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.reply_content_btn:
                    if (replyPopupWindow.getContentText() != null
                            && !replyPopupWindow.getContentText().trim().isEmpty()
                            && NetUtils.isConnectShowToast()) {
                        // When loginEntity is null, it is rebuilt from the "userEntity" JSON in
                        // SharedUtil before the session id is read.
                        if (loginEntity == null) {
                            loginEntity = JSON.parseObject(SharedUtil.getString("userEntity"), LoginEntity.class);
                        }
                        params = new HashMap<>();
                        params.put("sessionid", loginEntity.getSessionid());
                        params.put("content", replyPopupWindow.getContentText());
                        // A reply needs only the parent's comment_id and uses code 3. A new
                        // comment needs the target id and type instead and uses code 5.
                        if (isReply) {
                            params.put("comment_id", currentComment.getComment_id());
                            commentPresenter.getDataList(mContext, "http://test.api.example/comment/reply", "加载中...",
                                    GsonUtil.parseJson(params), null, 3);
                        } else {
                            params.put("target_id", targetId);
                            params.put("target_type", targetType);
                            commentPresenter.getDataList(mContext, "http://test.api.example/comment/add", "加载中...",
                                    GsonUtil.parseJson(params), null, 5);
                        }
                    }
                    break;
            }
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.comment_btn:
                // checkIsLogin gates the popup, and nothing opens when it returns false.
                if (CheckIsLogin.checkIsLogin(this, FinalInteger.INAPPLOGIN)) {
                    if (replyPopupWindow == null) {
                        replyPopupWindow = new ReplyPopupWindow(this, itemClick);
                    }
                    // Resets the mode so the send handler posts a new comment rather than a reply
                    // left over from onReplyClick.
                    isReply = false;
                    replyPopupWindow.showAtLocation(commentMainLayout,
                            Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    replyPopupWindow.popupInputMethodWindow();
                }
                break;
        }
    }

    @Override
    public void onLoad() {
        // Ignored while a page load is pending. pageNumber is raised before the request, for
        // example from 1 to 2, and getListFaild lowers it again on failure, so the same page is
        // requested next time.
        if (!isLoad) {
            isLoad = !isLoad;
            pageNumber++;
            params = new HashMap<>();
            params.put("target_id", targetId);
            params.put("target_type", targetType);
            params.put("page", "" + pageNumber);
            params.put("limit", "" + pageSize);
            commentPresenter.getDataList(mContext, "http://test.api.example/comment/lists", "加载中...",
                    GsonUtil.parseJson(params), null, 2);
        }
    }

    /**
     * Called when a further page comes back empty. isLoad is left true, so onLoad stays blocked
     * until getListSuccess or getListFaild clears it.
     */
    @Override
    public void loadFinish() {
        recycler.setIsHaveData(true);
    }

    @Override
    public void onRefresh() {
        ToastUtil.showToastNotInternet();
        // Ignored while a refresh is pending. Otherwise paging restarts at page 1, and
        // setIsHaveData(false) holds until loadFinish sets it back.
        if (!isRefresh) {
            isRefresh = !isRefresh;
            recycler.setIsHaveData(false);
            pageNumber = 1;
            params = new HashMap<>();
            params.put("target_id", targetId);
            params.put("target_type", targetType);
            params.put("page", "" + pageNumber);
            params.put("limit", "" + pageSize);
            commentPresenter.getDataList(mContext, "http://test.api.example/comment/lists", "加载中...",
                    GsonUtil.parseJson(params), null, 1);
        }
    }

    @Override
    public boolean onItemLongClick(ViewGroup parent, View view, CommentEntity item, int position) {
        return false;
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, CommentEntity item, int position) {
        // -1 means no item is expanded, and tapping any row collapses the open one.
        if (commentAdapter.getIsShowPosition() != -1) {
            commentAdapter.setIsShowPosition(-1);
            commentAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onReplyClick(CommentEntity replyEntity) {
        // currentComment is set before the login check, whether or not the popup then opens.
        currentComment = replyEntity;
        if (CheckIsLogin.checkIsLogin(this, FinalInteger.INAPPLOGIN)) {
            if (replyPopupWindow == null) {
                replyPopupWindow = new ReplyPopupWindow(this, itemClick);
            }
            isReply = true;
            replyPopupWindow.setReplyInfo(isReply, replyEntity);
            replyPopupWindow.showAtLocation(commentMainLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            replyPopupWindow.popupInputMethodWindow();
        }
    }

    @Override
    public void onComplaintClick(CommentEntity replyEntity) {
        currentComment = replyEntity;
        // Posts at once with code 4. Unlike a reply, a complaint needs no popup text.
        if (!CheckIsLogin.checkIsLogin(this, FinalInteger.INAPPLOGIN)) {
            return;
        }
        if (loginEntity == null) {
            loginEntity = JSON.parseObject(SharedUtil.getString("userEntity"), LoginEntity.class);
        }
        params = new HashMap<>();
        params.put("comment_id", currentComment.getComment_id());
        params.put("sessionid", loginEntity.getSessionid());
        commentPresenter.getDataList(mContext, "http://test.api.example/comment/complain",
                "加载中...", GsonUtil.parseJson(params), null, 4);
    }

    @Override
    public void getListSuccess(List<CommentEntity> commentEntityList) {
        // An empty first page shows the no-data view. The list is replaced rather than appended,
        // and both flags are cleared so refresh and paging can start again.
        if (commentEntityList.size() == 0) {
            noDataRelative.setVisibility(View.VISIBLE);
        } else {
            noDataRelative.setVisibility(View.GONE);
        }
        data.clear();
        data.addAll(commentEntityList);
        swipe.setRefreshing(false);
        commentAdapter.notifyDataSetChanged();
        swipe.setRefreshing(false);
        isLoad = false;
        isRefresh = false;
    }

    @Override
    public void getLoadSuccess(List<CommentEntity> commentEntityList) {
        // A null or empty page ends paging through loadFinish. isLoad is cleared only when rows
        // arrive.
        if (commentEntityList != null && commentEntityList.size() > 0) {
            data.addAll(commentEntityList);
            commentAdapter.notifyDataSetChanged();
            isLoad = false;
        } else {
            loadFinish();
        }
    }

    /**
     * Reloads from page 1 so the new comment appears, then closes and empties the popup.
     */
    @Override
    public void addCommentSuccess(String result) {
        onRefresh();
        replyPopupWindow.dismiss();
        replyPopupWindow.clearContentText();
    }

    @Override
    public void replySuccess(String result) {
        // Same reload as for a new comment, and it also collapses any expanded item before closing
        // the popup.
        onRefresh();
        commentAdapter.setIsShowPosition(-1);
        commentAdapter.notifyDataSetChanged();
        replyPopupWindow.dismiss();
        replyPopupWindow.clearContentText();
    }

    @Override
    public void canReplySuccess(String result) {
        // "0" clears and "1" sets the adapter's teacher flag, and any other value leaves the flag
        // as it was. The first refresh, deferred in init, starts here.
        if (result.equals("0")) {
            commentAdapter.setTeacher(false);
        } else if (result.equals("1")) {
            commentAdapter.setTeacher(true);
        }
        onRefresh();
    }

    @Override
    public void complainSuccess(String result) {
        ToastUtil.showToast(getString(R.string.complaints_success));
        commentAdapter.setIsShowPosition(-1);
        commentAdapter.notifyDataSetChanged();
    }

    @Override
    public void getListFaild(String error) {
        swipe.setRefreshing(false);
        // If a page load failed, the page counter goes back, for example from 3 to 2, so the next
        // onLoad retries that page. Both flags are cleared either way.
        if (isLoad) {
            pageNumber--;
        }
        isLoad = false;
        isRefresh = false;
        checkState(error);
        showToast(error);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first collapses an expanded item. Only a press with nothing expanded finishes the
        // activity, and returning true keeps the default back handling from also running.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (commentAdapter.getIsShowPosition() != -1) {
                commentAdapter.setIsShowPosition(-1);
                commentAdapter.notifyDataSetChanged();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
