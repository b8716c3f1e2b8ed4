/*
 * Shows one article: a web view for the body, a native header with title, date and read count, an
 * author block, an optional video cover, and a list of trip, product and comment sections. The
 * base activity's hooks build the screen and send a request with the inherited pageNumber and
 * pageSize. getAuthorInfoSuccess builds all sections on page 0 and appends comments to the last
 * section on later pages. Reaching the list end calls onLoad, which advances pageNumber by 10,
 * while posting or liking a comment resets it to 0 and reloads. Taps inside the web page arrive in
 * visitSuccess as JSON naming a screen to open.
 */
package com.cyrania.app.home.home_article.view.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.cyrania.app.R;
import com.cyrania.app.base.BaseApplication;
import com.cyrania.app.base.BaseWebActivity;
import com.cyrania.app.base.VideoPlayerActivity;
import com.cyrania.app.entity.LoginEntity;
import com.cyrania.app.f.FinalInteger;
import com.cyrania.app.f.TUrl;
import com.cyrania.app.home.home_all.entity.HomeRecyclerEntity;
import com.cyrania.app.home.home_article.entity.ArticleDetailsEntity;
import com.cyrania.app.home.home_article.model.IHomeArticleDetails;
import com.cyrania.app.home.home_article.presenter.HomeAricleDetailsPresenter;
import com.cyrania.app.home.home_article.view.adapter.ArticleInfoAdapter;
import com.cyrania.app.hotel_package.clazz.view.activity.ClazzDetailsActivity;
import com.cyrania.app.hotel_package.hotel.view.activity.HotelDetailsActivity;
import com.cyrania.app.hotel_package.hotel.view.activity.WineShopActivity;
import com.cyrania.app.hotel_package.product_package.view.activity.PackageActivity;
import com.cyrania.app.mvp.model.CommentFabulous;
import com.cyrania.app.mvp.presenter.CommentFabulousPresenter;
import com.cyrania.app.shop.shop_type.view.activity.ShopDetailsActivity;
import com.cyrania.app.util.CheckIsLogin;
import com.cyrania.app.util.DateUtil;
import com.cyrania.app.util.GlideUtil;
import com.cyrania.app.util.IntentUtils;
import com.cyrania.app.util.NetUtils;
import com.cyrania.app.util.NumberUtils;
import com.cyrania.app.util.ShareUtils;
import com.cyrania.app.util.SharedUtil;
import com.cyrania.app.util.ToastUtil;
import com.cyrania.app.util.hybrid.IWebViewCallBack;
import com.cyrania.app.view.CircleImageView;
import com.cyrania.app.view.LoadLateralSlidingRecyclerView;
import com.cyrania.app.view.ReplyPopupWindow;
import com.cyrania.app.view.SharePopuWindow;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * Suppresses lint's SetJavaScriptEnabled warning for this class. The implemented interfaces make
 * the activity its own callback for the web view, both presenters, clicks, the adapter's like
 * events and load-more.
 */
@SuppressLint("SetJavaScriptEnabled")
public class ArticleDetailsActivity extends BaseWebActivity implements IWebViewCallBack, IHomeArticleDetails,
        View.OnClickListener, ArticleInfoAdapter.FabChangeListener, CommentFabulous, LoadLateralSlidingRecyclerView.LoadListener {
    /**
     * Fields marked with Bind are filled by the generated view binder, so they stay
     * package-visible.
     */
    @Bind(R.id.web_view)
    WebView webView;
    @Bind(R.id.toolbar)
    LinearLayout toolbar;
    @Bind(R.id.author_head_img)
    CircleImageView authorHeadImg;
    @Bind(R.id.author_name_txt)
    TextView authorNameTxt;
    @Bind(R.id.author_introduction_txt)
    TextView authorIntroductionTxt;
    @Bind(R.id.article_teacher_relative)
    RelativeLayout articleTeacherRelative;
    @Bind(R.id.main_layout)
    LinearLayout mainLayout;
    @Bind(R.id.no_have_internet)
    LinearLayout noHaveInternet;
    @Bind(R.id.title_txt)
    TextView titleTxt;
    @Bind(R.id.article_title)
    TextView articleTitle;
    @Bind(R.id.article_time)
    TextView articleTime;
    @Bind(R.id.read_count_txt)
    TextView readCountTxt;
    @Bind(R.id.article_img)
    ImageView articleImg;
    @Bind(R.id.play_btn)
    ImageView playBtn;
    @Bind(R.id.article_recycler)
    LoadLateralSlidingRecyclerView articleRecycler;
    @Bind(R.id.author_linear)
    LinearLayout authorLinear;
    @Bind(R.id.btn_toolbar_share)
    ImageView btnToolbarShare;
    /**
     * Read from the starting intent in init and sent as the "id" parameter of every page request.
     */
    private String articleId = "";
    /**
     * Sections shown by the adapter; rebuilt on each page-0 result, and its last entry is always
     * the comment section that later pages append to.
     */
    private List<HomeRecyclerEntity> list;
    private ArticleInfoAdapter adapter;
    private SharePopuWindow sharePopuWindow;
    /**
     * Holds extras for the most recent navigation in visitSuccess; init and the play button use
     * locals of the same name instead.
     */
    private Bundle bundle;
    private CommentFabulousPresenter fabPresenter;
    private HomeAricleDetailsPresenter homeAricleDetailsPresenter;
    /**
     * Saved only from a page-0 result; share, play and comment posting read it, so it is null
     * until the first page arrives.
     */
    private ArticleDetailsEntity articleDetailsEntity;
    /**
     * Created on the first onAddConnent and reused, so typed text stays until clearContentText
     * runs.
     */
    private ReplyPopupWindow replyPopupWindow;

    @Override
    protected void setmContentView() {
        // The ids bound above all refer to this layout.
        setContentView(R.layout.article_web_view);
    }

    @Override
    protected void init() {
        // Registers this activity with the application for dialog use; onDestroy clears it again.
        BaseApplication.setDialogActivity(this);
        fabPresenter = new CommentFabulousPresenter(this);
        homeAricleDetailsPresenter = new HomeAricleDetailsPresenter(this);
        adapter = new ArticleInfoAdapter();
        // The intent must carry a bundle under "AricleUrl"; if it is absent, getBundleExtra
        // returns null and the next line throws.
        Bundle bundle = getIntent().getBundleExtra("AricleUrl");
        articleId = bundle.getString("article_id");
        articleRecycler.setIsHaveData(true);
        articleRecycler.setLoad(true);
        // The no-network view appears only when the connection check fails and no article id was
        // passed.
        setNoHaveInternet(noHaveInternet);
        if (!NetUtils.isConnectShowToast()) {
            if (articleId == null) {
                showNoInternet();
            }
        }
    }

    @Override
    protected void getDataForInternet() {
        // A fresh map per request keeps keys from an earlier call, such as comment_id from a like,
        // out of this one.
        params = new HashMap<>();
        params.put("a", "info");
        params.put("id", articleId + "");
        // begin is an item offset, not a page index: onLoad steps it 0, 10, 20 and so on.
        params.put("begin", pageNumber + "");
        params.put("limit", pageSize + "");
        // Without a login the request goes out anonymously, with no sessionid key.
        if (loginEntity != null) {
            params.put("sessionid", loginEntity.getSessionid());
        }
        // The reply comes back through getAuthorInfoSuccess or getAuthorInfoFaild.
        homeAricleDetailsPresenter.getData(mContext, TUrl.ARTICLE, params,getSupportFragmentManager());
    }


    @Override
    protected void setAdapter() {
        articleRecycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        articleRecycler.setAdapter(adapter);
    }


    @Override
    protected void setListener() {
        playBtn.setOnClickListener(this);
        // The adapter reports comment likes to onFabChange on this activity.
        adapter.setListener(this);
        btnToolbarShare.setOnClickListener(this);
        articleRecycler.setIsHaveData(true);
        // Reaching the end of the list calls onLoad.
        articleRecycler.setLoadListener(this);
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // Child views are removed before destroy so the web view is torn down empty.
            webView.removeAllViews();
            webView.destroy();
        }
        // Both popups are dismissed so their windows do not outlive the activity that hosts them.
        if (replyPopupWindow!=null){
            replyPopupWindow.dismiss();
            replyPopupWindow=null;
        }
        if (sharePopuWindow != null) {
            sharePopuWindow.dismiss();
        }
        // The dialog registration is cleared before super.onDestroy, so the application no longer
        // hands out this activity.
        BaseApplication.setDialogActivity(null);
        super.onDestroy();
        BaseApplication.removeOneActivity();
    }


    /**
     * Handles every successful article response, for both the first page and load-more pages, and
     * decides which one by pageNumber.
     */
    @Override
    public void getAuthorInfoSuccess(ArticleDetailsEntity articleDetailsEntity) {
        // Proceeds when the page has comments or pageNumber is at most 10; otherwise it undoes
        // onLoad's step. For example, an empty page at 20 drops pageNumber back to 10, while an
        // empty page at 10 still proceeds and appends nothing.
        if ((articleDetailsEntity.getComment() != null && articleDetailsEntity.getComment().size() != 0) || pageNumber <= 10) {
            if (pageNumber > 0) {
                // Clearing isLoad lets onLoad fire again.
                isLoad = false;
                List<ArticleDetailsEntity.CommentEntity> comment = articleDetailsEntity.getComment();
                // The last section is always the comment section added on page 0, so its list
                // object receives the new comments through a raw cast.
                if (comment != null) {
                    ((List) list.get(list.size() - 1).getObj()).addAll(comment);
                }
                adapter.notifyDataSetChanged();
            } else {
                // A fresh list replaces the old sections, so a reload after posting or liking
                // rebuilds the screen rather than duplicating it.
                list = new ArrayList<>();
                this.articleDetailsEntity = articleDetailsEntity;
                // The video field doubles as the cover image URL and as the signal to show the
                // play button.
                if (!TextUtils.isEmpty(articleDetailsEntity.getVideo())) {
                    GlideUtil.glideLoadImg(articleDetailsEntity.getVideo(), articleImg, R.drawable.error_img_bg);
                } else {
                    articleImg.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(articleDetailsEntity.getVideo())) {
                    playBtn.setVisibility(View.VISIBLE);
                }
                // Without an external URL, the native header is shown and the article URL is
                // loaded; with one, the header is hidden and the external page is loaded instead.
                if (TextUtils.isEmpty(articleDetailsEntity.getExtUrl())) {
                    articleTitle.setVisibility(View.VISIBLE);
                    articleTime.setVisibility(View.VISIBLE);
                    readCountTxt.setVisibility(View.VISIBLE);
                    articleTitle.setText(articleDetailsEntity.getTitle());
                    // The timestamp is formatted with the pattern yyyy/MM/dd, followed by a
                    // separator dot that sits before the read count.
                    articleTime.setText(DateUtil.parseTimestampToStr(articleDetailsEntity.getIntime(), "yyyy/MM/dd") + " · ");
                    readCountTxt.setText(String.format("阅读 %s", NumberUtils.format(articleDetailsEntity.getReadNum())));
                    initWebView(articleDetailsEntity.getUrl(), "article_item", webView, this);
                } else {
                    articleTitle.setVisibility(View.GONE);
                    articleTime.setVisibility(View.GONE);
                    readCountTxt.setVisibility(View.GONE);
                    initWebView(articleDetailsEntity.getExtUrl(), "article_item", webView, this);
                }
                if (articleDetailsEntity.getAuthor() != null) {
                    authorLinear.setVisibility(View.VISIBLE);
                    // A null avatar is passed as an empty string, and no_login_icon is given both
                    // as the placeholder and as the error image.
                    GlideUtil.glideLoadImg(articleDetailsEntity.getAuthor().getAvatar() != null ? articleDetailsEntity.getAuthor().getAvatar() : "", authorHeadImg, R.drawable.no_login_icon, R.drawable.no_login_icon);
                    authorNameTxt.setText(articleDetailsEntity.getAuthor().getName());
                } else {
                    authorLinear.setVisibility(View.GONE);
                }
                // Sections are added in the order trip, product, comment, and trip and product
                // only when they are non-empty.
                if (articleDetailsEntity.getTrip() != null && articleDetailsEntity.getTrip().size() > 0) {
                    HomeRecyclerEntity entity = new HomeRecyclerEntity();
                    entity.setObj(articleDetailsEntity.getTrip());
                    entity.setType(ArticleInfoAdapter.TRIP);
                    list.add(entity);
                }
                if (articleDetailsEntity.getProduct() != null && articleDetailsEntity.getProduct().size() > 0) {
                    HomeRecyclerEntity entity = new HomeRecyclerEntity();
                    entity.setObj(articleDetailsEntity.getProduct());
                    entity.setType(ArticleInfoAdapter.PRODUCT);
                    list.add(entity);
                }
                HomeRecyclerEntity entity = new HomeRecyclerEntity();
                // The comment section is always added, with an empty list when there are none, so
                // later pages have a target to append to.
                entity.setObj(articleDetailsEntity.getComment() != null ? articleDetailsEntity.getComment() : new ArrayList<ArticleDetailsEntity.CommentEntity>());
                entity.setType(ArticleInfoAdapter.COMMENT);
                list.add(entity);
                adapter.setList(list);
                adapter.notifyDataSetChanged();
            }
        } else {
            // Reached for an empty page past offset 10; isLoad is not cleared on this path.
            pageNumber -= 10;
        }
    }

    @Override
    public void getAuthorInfoFaild(String s) {
        // The base class inspects the failure text first; the toast then shows the message
        // returned for it.
        checkState(s);
        ToastUtil.showToast(returnMsg(s));
    }

    /**
     * The url argument is really JSON text with "type" and "type_id". A missing key throws
     * JSONException, which is caught below, so nothing opens.
     */
    @Override
    public void visitSuccess(String tag, String url) {
        try {
            JSONObject jsonObject = new JSONObject(url);
            String type = jsonObject.getString("type");
            String typeId = jsonObject.getString("type_id");
            // Unknown types fall through with no action, and each case opens nothing when type_id
            // is empty.
            switch (type) {
                case "package":
                    if (!TextUtils.isEmpty(typeId)) {
                        bundle = new Bundle();
                        bundle.putString("package_id", typeId);
                        IntentUtils.startActivity(mContext, PackageActivity.class, "package_id", bundle);
                    }
                    break;
                case "wineshop":
                    if (!TextUtils.isEmpty(typeId)) {
                        // Wine shop and hotel pass the id as a plain intent extra named "hotelId"
                        // rather than in a bundle.
                        Intent intent = new Intent(mContext, WineShopActivity.class);
                        intent.putExtra("hotelId", typeId);
                        mContext.startActivity(intent);
                    }
                    break;
                case "course":
                    if (!TextUtils.isEmpty(typeId)) {
                        bundle = new Bundle();
                        bundle.putString("clazzDetialsId", typeId);
                        IntentUtils.startActivity(mContext, ClazzDetailsActivity.class, "clazzDetialsId", bundle);
                    }
                    break;
                case "product":
                    if (!TextUtils.isEmpty(typeId)) {
                        bundle = new Bundle();
                        bundle.putString("shopEntityId", typeId);
                        // Product uses the bundle key "shopEntityId" with the name
                        // "store_activity", unlike the other cases, where both match.
                        IntentUtils.startActivity(mContext, ShopDetailsActivity.class, "store_activity", bundle);
                    }
                    break;
                case "hotel":
                    if (!TextUtils.isEmpty(typeId)) {
                        Intent intent = new Intent(mContext, HotelDetailsActivity.class);
                        intent.putExtra("hotelId", typeId);
                        mContext.startActivity(intent);
                    }
                    break;

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void visitError() {
        // Shown whenever the web view reports a loading error.
        ToastUtil.showToast(getString(R.string.load_error));
    }

    @Override
    public void pageFinished() {
        // The author section appears when the page finishes, unless the inherited isPageFinish
        // flag is already set.
        if (!isPageFinish) {
            articleTeacherRelative.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // Handles both this activity's buttons and the share popup's rows, because SharePopuWindow
        // receives this activity as its listener.
        switch (v.getId()) {
            case R.id.btn_toolbar_share:
                // Created on the first share tap and reused afterwards.
                if (sharePopuWindow == null) {
                    sharePopuWindow = new SharePopuWindow(this, this);
                }
                sharePopuWindow.showAtLocation(mainLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.share_wx_linear:
                // Share taps before the first page arrives do nothing.
                if (articleDetailsEntity == null) {
                    break;
                }
                // "wx" and "py" select the two share targets. A fixed image URL stands in when the
                // article has no image.
                ShareUtils.shareMethod(this, "wx", TextUtils.isEmpty(articleDetailsEntity.getImageLists()) ? "https://mmbiz.qlogo.cn/mmbiz_png/M27jh3c4WVu8EicEJicMhs8SLcDiaIWCXzrjLNAk2tu4ibPXu9YibMXRGv8FDIYHAIyms58MviaIEN3kpOZxceGokk4w/0?wx_fmt=png" : articleDetailsEntity.getImageLists(), articleDetailsEntity.getTitle(),
                        articleDetailsEntity.getArticleUrl(), articleDetailsEntity.getSubTitle());
                break;
            case R.id.share_wx_quan_linear:
                if (articleDetailsEntity == null) {
                    break;
                }
                ShareUtils.shareMethod(this, "py", TextUtils.isEmpty(articleDetailsEntity.getImageLists()) ? "https://mmbiz.qlogo.cn/mmbiz_png/M27jh3c4WVu8EicEJicMhs8SLcDiaIWCXzrjLNAk2tu4ibPXu9YibMXRGv8FDIYHAIyms58MviaIEN3kpOZxceGokk4w/0?wx_fmt=png" : articleDetailsEntity.getImageLists(),
                        articleDetailsEntity.getTitle(), articleDetailsEntity.getArticleUrl(), articleDetailsEntity.getSubTitle());
                break;
            case R.id.cancel_linear:
                // The cancel row belongs to the share popup, which exists once the share button
                // has been tapped.
                sharePopuWindow.dismiss();
                break;
            case R.id.play_btn:
                // The play button is only made visible by a page-0 result with a video, which also
                // sets articleDetailsEntity.
                Bundle bundle=new Bundle();
                bundle.putString("video_url",articleDetailsEntity.getVideo());
                if (!TextUtils.isEmpty(articleDetailsEntity.getImageLists())){
                    bundle.putString("img_url",articleDetailsEntity.getImageLists());
                }
                IntentUtils.startActivity(mContext,VideoPlayerActivity.class,"video",bundle);
                break;

        }
    }


    @Override
    public void onFabChange(ArticleDetailsEntity.CommentEntity entity) {
        // Acts only when the user is logged in, and only for is_fabulous 0, so a comment that is
        // already liked sends nothing.
        if (CheckIsLogin.checkIsLogin(this, FinalInteger.INAPPLOGIN)) {
            switch (entity.getIs_fabulous()) {
                case 0:
                    params = new HashMap<>();
                    params.put("a", "fabulousAdd");
                    params.put("sessionid", loginEntity.getSessionid());
                    params.put("comment_id", entity.getComment_id());
                    // The result comes back in fabulousSuccess or fabulousFailed.
                    fabPresenter.optionCollection(mContext, TUrl.ARTICLE, "加载中...", params, null, 0);
                    break;
            }
        }
    }

    @Override
    public void onAddConnent() {
        if (CheckIsLogin.checkIsLogin(ArticleDetailsActivity.this, FinalInteger.INAPPLOGIN)) {
            // Created once with itemClick as its listener, then shown at the bottom with the
            // keyboard opened.
            if (replyPopupWindow == null) {
                replyPopupWindow = new ReplyPopupWindow(ArticleDetailsActivity.this, itemClick);
            }
            replyPopupWindow.showAtLocation(mainLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            replyPopupWindow.popupInputMethodWindow();
        }
    }

    @Override
    public void addCommentSuccess(String string) {
        // The popup is dismissed and the article reloaded from offset 0 so the new comment
        // appears; the text is cleared afterwards.
        ToastUtil.showToast(getString(R.string.comment_success));
        replyPopupWindow.dismiss();
        pageNumber = 0;
        getDataForInternet();
        replyPopupWindow.clearContentText();
    }


    @Override
    public void fabulousSuccess(String s, int position) {
        // Reloads from offset 0 so the liked comment's state is refreshed; position is ignored.
        pageNumber = 0;
        getDataForInternet();
    }

    @Override
    public void fabulousFailed(String s) {
        checkState(s);
        showToast(s);
    }

    /**
     * popuWindow点击事件
     */
    private View.OnClickListener itemClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Only the send button is handled. Blank or whitespace-only text is ignored, and
            // nothing is sent while offline.
            switch (v.getId()) {
                case R.id.reply_content_btn:
                    if (replyPopupWindow.getContentText() != null && replyPopupWindow.getContentText().trim().length() > 0) {
                        if (NetUtils.isConnected()) {
                            params = new HashMap<>();
                            params.put("a", "commentAdd");
                            params.put("sessionid", loginEntity.getSessionid());
                            // The article id comes from the loaded entity, so sending requires the
                            // first page to have arrived. The untrimmed text is posted.
                            params.put("article_id", articleDetailsEntity.getArticleId());
                            params.put("content", replyPopupWindow.getContentText());
                            homeAricleDetailsPresenter.addComment(mContext, TUrl.ARTICLE, "加载中...", params, null);
                        }
                    }
                    break;
            }

        }
    };


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The login state is refreshed before the result code is checked.
        reloadLoginEntity();
        // After an in-app login, the article is requested again with the key "article_id" and
        // without begin or limit.
        if (resultCode == FinalInteger.INAPPLOGIN) {
            if (loginEntity != null) {
                if (NetUtils.isConnected()) {
                    params = new HashMap<>();
                    params.put("a", "info");
                    params.put("article_id", articleId);
                    loginEntity = JSON.parseObject(SharedUtil.getString("userEntity"), LoginEntity.class);
                    String isLogin = SharedUtil.getString("isLogin");
                    // A session id is sent only when the "isLogin" value is missing or not "1" and
                    // a stored user parses.
                    if ((isLogin == null || !"1".equals(isLogin)) && loginEntity != null) {
                        params.put("sessionid", loginEntity.getSessionid());
                    }
                    homeAricleDetailsPresenter.getData(mContext, TUrl.ARTICLE, params,getSupportFragmentManager());
                } else {
                    showNoInternet();
                }
            }
        }

        // Runs for every result, whatever the branch above did, so the share SDK receives its
        // callbacks.
        UMShareAPI.get(ArticleDetailsActivity.this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onLoad() {
        // isLoad blocks a second request while one is pending. For example, pageNumber 0 becomes
        // 10, so the request asks for begin=10.
        if (!isLoad) {
            isLoad = true;
            params = new HashMap<>();
            pageNumber += 10;
            getDataForInternet();
        }
    }

    @Override
    public void loadFinish() {
        // Tells the recycler there is no more data to load.
        articleRecycler.setIsHaveData(false);
    }
}
