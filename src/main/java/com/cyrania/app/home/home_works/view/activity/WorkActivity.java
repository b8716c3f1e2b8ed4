/*
 * Shows one work's page in a web view, with a bottom bar for comments, favouriting and sharing,
 * and an optional link to a product. init reads the work id and URL from the launching intent,
 * loads the URL plus "/webview" in the web view and requests the work's info. getWorkInfoSuccess
 * stores the WorkEntity that clicks, shares, comments and favourites read later. Favouriting is
 * guarded by isOnCollection, which is cleared when a request starts and flipped back by
 * collectionSuccess or collectionFaild, or by sendFavorite when the state is unknown. After a
 * login screen returns, onActivityResult reloads the login, fetches the info again and resumes a
 * pending favourite.
 */
package com.cyrania.app.home.home_works.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.cyrania.app.R;
import com.cyrania.app.author.view.AuthorActivity;
import com.cyrania.app.base.BaseApplication;
import com.cyrania.app.base.BaseWebActivity;
import com.cyrania.app.f.FinalInteger;
import com.cyrania.app.home.home_works.entity.WorkEntity;
import com.cyrania.app.home.home_works.model.IWorkDetails;
import com.cyrania.app.home.home_works.presenter.WorkDetailsPresenter;
import com.cyrania.app.hotel_package.product_package.view.activity.CommentActivity;
import com.cyrania.app.mvp.model.CollectionService;
import com.cyrania.app.mvp.presenter.CollectionPresenter;
import com.cyrania.app.shop.shop_type.view.activity.ShopDetailsActivity;
import com.cyrania.app.util.CheckIsLogin;
import com.cyrania.app.util.GsonUtil;
import com.cyrania.app.util.IntentUtils;
import com.cyrania.app.util.NetUtils;
import com.cyrania.app.util.ShareUtils;
import com.cyrania.app.util.SharedUtil;
import com.cyrania.app.util.ToastUtil;
import com.cyrania.app.util.hybrid.IWebViewCallBack;
import com.cyrania.app.view.CommentBottomView;
import com.cyrania.app.view.ReplyPopupWindow;
import com.cyrania.app.view.SharePopuWindow;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class WorkActivity extends BaseWebActivity implements CollectionService, IWebViewCallBack, IWorkDetails, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    @Bind(R.id.shop_web_view)
    WebView webView;
    @Bind(R.id.title_txt)
    TextView titleTxt;
    @Bind(R.id.store_main)
    LinearLayout storeMain;
    @Bind(R.id.comment_bottom)
    CommentBottomView commentBottom;
    @Bind(R.id.work_car_img)
    ImageView workCarImg;
    @Bind(R.id.to_buy_btn)
    Button toBuyBtn;
    @Bind(R.id.product_relative)
    RelativeLayout productRelative;
    @Bind(R.id.work_product_title_txt)
    TextView workProductTitleTxt;
    @Bind(R.id.no_have_internet)
    LinearLayout noHaveInternet;
    @Bind(R.id.load_progress)
    ProgressBar loadProgress;


    private WorkDetailsPresenter workDetailsPresenter;
    private WorkEntity workEntity;
    /**
     * Counts the comments posted since the last info load. getWorkInfoSuccess resets it, and
     * addCommentSuccess adds it to the server's comment_num.
     */
    private int postedCommentCount = 0;
    private String workUrl;
    private CollectionPresenter collectionPresenter;
    /**
     * True while no favourite request is outstanding. Click paths set it to false before sending,
     * and whichever path ends the attempt toggles it back.
     */
    private boolean isOnCollection = true;
    private SharePopuWindow sharePopuWindow;

    @Override
    protected void setmContentView() {
        setContentView(R.layout.work_details_layout);
    }

    private String workId;
    private ReplyPopupWindow replyPopupWindow;
    /**
     * Set to 2 by a favourite click so that onActivityResult can retry the favourite after a login
     * detour, then reset to -1 there.
     */
    private int tag = -1;
    @Override
    protected void init() {
        // The launching intent must carry a "work_activity" bundle holding "work_id" and
        // "work_url".
        workId = getIntent().getBundleExtra("work_activity").getString("work_id");
        // For example, a work_url of ".../w/5" is loaded as ".../w/5/webview"; addCommentSuccess
        // reloads the same string.
        workUrl = getIntent().getBundleExtra("work_activity").getString("work_url")+"/webview";
        collectionPresenter = new CollectionPresenter(this);
        workDetailsPresenter = new WorkDetailsPresenter(this);
        setNoHaveInternet(noHaveInternet);
        initWebView(workUrl,"book_work",webView,loadProgress,this);
        webViewClient.chooseWebAction("comment_more");
        params = new HashMap<>();
        params.put("work_id", workId);
        SharedUtil.getString("isLogin");
        // sessionid is added only when a login exists, so a logged-out request carries work_id
        // alone.
        if (loginEntity != null) {
            params.put("sessionid", loginEntity.getSessionid());
        }
        // When offline, no request is made and the no-internet view is shown instead.
        if (NetUtils.isConnected()) {
            workDetailsPresenter.getData(mContext, "https://test.api.example/work/info", GsonUtil.parseJson(params));
        }else {
            showNoInternet();
        }
    }

    @Override
    protected void setListener() {
        commentBottom.setOptionBtnClickListener(this);
        commentBottom.setCommentClickListener(this);
        commentBottom.setCollectionClickListener(this);
        commentBottom.setShareClickListener(this);
        commentBottom.setCommentBtnClickListener(this);
        toBuyBtn.setOnClickListener(this);
    }

    /**
     * 收藏
     *
     * @param id
     */
    private void collectionMethod(String id) {
        // A second tap while a request is outstanding finds the flag false and does nothing.
        if (isOnCollection) {
            isOnCollection = !isOnCollection;
            params = new HashMap<>();
            params.put("sessionid", loginEntity.getSessionid());
            params.put("type", "work");
            params.put("id", id);
            // If the info has not loaded yet, null is passed, and sendFavorite sends nothing and
            // re-arms the flag.
            sendFavorite(workEntity != null ? workEntity.getIs_favorite() : null);
        }
    }

    /**
     * Sends the favourite request for is_favorite: "0" adds and "1" deletes. A missing or any
     * other value sends nothing and re-arms the button.
     */
    private void sendFavorite(String isFavorite) {
        if ("0".equals(isFavorite)) {
            // The trailing 0 or 1 comes back as type in collectionSuccess, which uses it to choose
            // the toast and the new is_favorite value.
            collectionPresenter.optionCollection(mContext, "https://test.api.example/favorite/add", "\u52a0\u8f7d\u4e2d...", params, null, 0);
        } else if ("1".equals(isFavorite)) {
            collectionPresenter.optionCollection(mContext, "https://test.api.example/favorite/delete", "\u52a0\u8f7d\u4e2d...", params, null, 1);
        } else {
            // No request will answer this attempt, so the guard is restored here.
            isOnCollection = true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webView != null) {
            webView.removeAllViews();
            webView.destroy();
        }
    }

    @Override
    public void collectionSuccess(String msg, int type) {
        // The flag is toggled back before msg is checked, so the button is re-armed even when the
        // reply is not "success".
        isOnCollection = !isOnCollection;
        // Only "success" changes state. Type 0 (added) stores "1" and shows the selected icon;
        // type 1 (deleted) stores "0" and shows the plain icon.
        if (msg.equals("success")) {
            switch (type) {
                case 0:
                    ToastUtil.showToast(getString(R.string.toast_collection_success));
                    workEntity.setIs_favorite("1");
                    commentBottom.setCollectionImg(R.drawable.comment_collect_select);
                    break;
                case 1:
                    ToastUtil.showToast(getString(R.string.toast_cancel_collection));
                    workEntity.setIs_favorite("0");
                    commentBottom.setCollectionImg(R.drawable.collection_comment_icon);
                    break;
            }
        }
    }

    @Override
    public void collectionFaild(String msg) {
        isOnCollection = !isOnCollection;
        // Code "3007" shows only the collection error toast. Any other message goes to checkState
        // and is then shown as a toast.
        if (msg.equals("3007")) {
            ToastUtil.showToast(getString(R.string.collection_error));
            return;
        }else{
            checkState(msg);
            showToast(msg);
        }
    }

    @Override
    public void visitSuccess(String name, String json) {
        // Handles JSON sent from the page. A "data" key opens the comment list. Otherwise "type"
        // decides: "collection" favourites the "work_id" in the JSON, "teacher" opens the author
        // page, and any other type is ignored. Malformed JSON is dropped silently. For example,
        // {"type":"collection","work_id":"12"} calls collectionMethod("12").
        try {
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.has("data")) {
                Bundle data = new Bundle();
                data.putString("comment_id", workId);
                data.putString("target_type", "work");
                data.putString("author_id", workEntity.getAuthor().getTeacher_id());
                IntentUtils.startActivity(mContext, CommentActivity.class, "commentBundle", data);
            }else if (jsonObject.has("type")) {
                String type = jsonObject.getString("type");
                if (type.equals("collection")) {
                    // This local shadows the field, so the id sent is the one the page supplied.
                    String workId = jsonObject.getString("work_id");
                    collectionMethod(workId);
                }else if (type.equals("teacher")){
                    Bundle bundle = new Bundle();
                    bundle.putString("author_id",workEntity.getAuthor().getTeacher_id());
                    IntentUtils.startActivity(mContext,AuthorActivity.class,"author_id",bundle);
                }
            }
        } catch (JSONException e) {
            return;
        }
    }

    @Override
    public void visitError() {
        ToastUtil.showToast(getString(R.string.load_error));
    }

    @Override
    public void pageFinished() {
        // The comment bar is made visible only while the inherited isPageFinish is false.
        if (!isPageFinish) {
            commentBottom.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.share_img:
                // The share popup is created on first use and reused afterwards.
                if (sharePopuWindow == null) {
                    sharePopuWindow = new SharePopuWindow(this, itemClick);
                }
                sharePopuWindow.showAtLocation(storeMain, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.collection_img:
                // The tag is set before the login check so that, if login is needed,
                // onActivityResult can finish this favourite afterwards.
                tag = 2;
                //登陆
                if (CheckIsLogin.checkIsLogin(this, FinalInteger.INAPPLOGIN)) {
                    // The request proceeds only if none is outstanding and the network is
                    // connected.
                    if (isOnCollection && NetUtils.isConnectShowToast()) {
                        isOnCollection = !isOnCollection;
                        params = new HashMap<>();
                        params.put("sessionid", loginEntity.getSessionid());
                        params.put("type", "work");
                        params.put("id", workId);
                        sendFavorite(workEntity.getIs_favorite());
                    }
                }
                break;
            case R.id.comment_btn:
                if (CheckIsLogin.checkIsLogin(this, FinalInteger.INAPPLOGIN)) {
                    if (replyPopupWindow == null) {
                        replyPopupWindow = new ReplyPopupWindow(this, itemClick);
                    }
                    replyPopupWindow.showAtLocation(storeMain, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    // The input method is raised after the popup is shown, so the reply box can be
                    // typed into at once.
                    replyPopupWindow.popupInputMethodWindow();
                }
                break;
            case R.id.comment_relative:
                // Before the info arrives there is no author id to pass, so the tap is ignored.
                if (workEntity == null) {
                    break;
                }
                Bundle data = new Bundle();
                data.putString("comment_id", workId);
                data.putString("target_type", "work");
                data.putString("author_id", workEntity.getAuthor().getTeacher_id());
                IntentUtils.startActivity(mContext, CommentActivity.class, "commentBundle", data);
                break;
            case R.id.to_buy_btn:
                if (CheckIsLogin.checkIsLogin(this, FinalInteger.INAPPLOGIN)) {
                    Bundle bundle = new Bundle();
                    // The product's id and URL go to the shop page, and this activity is
                    // registered with BaseApplication.addOrderActivity.
                    bundle.putString("shopEntityId",workEntity.getProduct().getProduct_id());
                    bundle.putString("shopEntityUrl",workEntity.getProduct().getProduct_url());
                    IntentUtils.startActivity(mContext, ShopDetailsActivity.class,"store_activity",bundle);
                    BaseApplication.addOrderActivity(this);
                }
                break;
        }
    }

    @Override
    public void getWorkInfoSuccess(WorkEntity entity) {
        workEntity = entity;
        // A fresh comment_num already includes earlier posts, so the local count starts again at
        // 0.
        postedCommentCount = 0;
        titleTxt.setText(entity.getTitle());
        if (entity.getProduct() != null) {
            productRelative.setVisibility(View.VISIBLE);
            workProductTitleTxt.setText(entity.getProduct().getName());
        }
        commentBottom.setCommentNumberText(entity.getComment_num());
        // comment_num must be a numeric string. For example, "0" hides the count badge and "3"
        // shows it.
        if (Integer.parseInt(entity.getComment_num())>0){
            commentBottom.setCommentNumberVisible(true);
        }else{
            commentBottom.setCommentNumberVisible(false);
        }
        // A null is_favorite leaves the icon as it is; "0" shows the plain icon and any other
        // value the selected one.
        if (entity.getIs_favorite() != null) {
            if (entity.getIs_favorite().equals("0")) {
                commentBottom.setCollectionImg(R.drawable.collection_comment_icon);
            } else {
                commentBottom.setCollectionImg(R.drawable.comment_collect_select);
            }
        }
    }

    @Override
    public void addCommentSuccess(String msg) {
        ToastUtil.showToast(getString(R.string.comment_success));
        postedCommentCount++;
        // For example, a loaded "0" plus one posted comment gives 1, which is greater than 0, so
        // the badge appears.
        if (Integer.parseInt(workEntity.getComment_num())+postedCommentCount>0){
            commentBottom.setCommentNumberVisible(true);
        }
        // Shows the loaded count plus the comments posted since, e.g. "4" becomes "5" after one,
        // then reloads the page so the new comment appears.
        commentBottom.setCommentNumberText(Integer.parseInt(workEntity.getComment_num())+postedCommentCount + "");
        // replyPopupWindow must already exist here, since the reply was sent from it.
        replyPopupWindow.dismiss();
        reloadWebView(workUrl, webView);
    }

    @Override
    public void getAuthorInfoFaild(String msg) {
        checkState(msg);
        showToast(msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The login is reloaded first, so that the check and the sessionid below reflect a login
        // just completed.
        reloadLoginEntity();
        // The info is fetched again only when the login screen returned INAPPLOGIN and a login now
        // exists, so the new request carries the sessionid.
        if (resultCode == FinalInteger.INAPPLOGIN && loginEntity != null) {
            params = new HashMap<>();
            params.put("work_id", workId);
            SharedUtil.getString("isLogin");
            if (loginEntity != null) {
                params.put("sessionid", loginEntity.getSessionid());
            }
            workDetailsPresenter.getData(mContext, "https://test.api.example/work/info", GsonUtil.parseJson(params));
        }
        // A favourite click interrupted by login (tag 2) is retried here with the same guard as
        // onClick.
        switch (tag) {
            case 2:
                if (isOnCollection && NetUtils.isConnectShowToast()) {
                    isOnCollection = !isOnCollection;
                    params = new HashMap<>();
                    if (loginEntity != null) {
                        params.put("sessionid", loginEntity.getSessionid());
                    }
                    params.put("type", "work");
                    params.put("id", workId);
                    sendFavorite(workEntity.getIs_favorite());
                }
                break;
        }
        // Resetting the tag keeps later activity results from repeating the favourite.
        tag =-1;
        // The result is also passed to UMShareAPI, so share flows started from this screen receive
        // it.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * One listener serves the share popup's items and the reply popup's send button, told apart by
     * view id.
     */
    private View.OnClickListener itemClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.cancel_linear:
                    sharePopuWindow.dismiss();
                    break;
                case R.id.share_wx_linear:
                    String img;
                    // The first cover image is shared when there is one; otherwise the fixed
                    // fallback image is used.
                    if (workEntity.getCover() != null && workEntity.getCover().size() != 0) {
                        img = workEntity.getCover().get(0);
                    } else {
                        img = "https://mmbiz.qlogo.cn/mmbiz_png/M27jh3c4WVu8EicEJicMhs8SLcDiaIWCXzrjLNAk2tu4ibPXu9YibMXRGv8FDIYHAIyms58MviaIEN3kpOZxceGokk4w/0?wx_fmt=png";
                    }
                    ShareUtils.shareMethod(WorkActivity.this, "wx", img, workEntity.getTitle(), workEntity.getWork_url(), workEntity.getShare_description());
                    sharePopuWindow.dismiss();
                    break;
                case R.id.share_wx_quan_linear:
                    String img2;
                    if (workEntity.getCover() != null && workEntity.getCover().size() != 0) {
                        img2 = workEntity.getCover().get(0);
                    } else {
                        img2 = "https://mmbiz.qlogo.cn/mmbiz_png/M27jh3c4WVu8EicEJicMhs8SLcDiaIWCXzrjLNAk2tu4ibPXu9YibMXRGv8FDIYHAIyms58MviaIEN3kpOZxceGokk4w/0?wx_fmt=png";
                    }
                    // Same as the "wx" case above, but with the "py" channel passed to ShareUtils.
                    ShareUtils.shareMethod(WorkActivity.this, "py", img2, workEntity.getTitle(), workEntity.getWork_url(), workEntity.getShare_description());
                    sharePopuWindow.dismiss();
                    break;
                case R.id.reply_content_btn:
                    // Text that is blank after trimming is not sent, while non-blank text is sent
                    // untrimmed.
                    if (replyPopupWindow.getContentText() != null) {
                        if (replyPopupWindow.getContentText().trim().length() > 0) {
                            params = new HashMap<>();
                            params.put("sessionid", loginEntity.getSessionid());
                            params.put("target_id", workId);
                            params.put("target_type", "work");
                            params.put("content", replyPopupWindow.getContentText());
                            workDetailsPresenter.getDataList(mContext, "https://test.api.example/comment/add", "\u52a0\u8f7d\u4e2d...", GsonUtil.parseJson(params), null);
                        }
                    }
                    break;
            }
        }
    };

    @Override
    public void onRefresh() {
        // When isRefresh starts false, it is set true for the duration of init(), and the ternary
        // then sees true and sets it back to false. A refresh therefore reruns the whole setup and
        // info request.
        boolean flag = true;
        if (!isRefresh) {
            isRefresh = !isRefresh;
            init();
            isRefresh= isRefresh ? false : flag;
        }
    }
}
