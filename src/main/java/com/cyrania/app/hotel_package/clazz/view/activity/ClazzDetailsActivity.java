/*
 * Shows one clazz entry, fetched by id, and lets the user order it, save or unsave it as a
 * favorite, share it, or dial its service line. init reads the id from the launching intent and
 * asks ClazzDetailsPresenter for the data. getSuccess fills the banner, price, text sections,
 * intro web view and hotel list, and keeps the entity that the listeners, click handlers and share
 * code read later. Actions that need a login record the pending step in tag, and onActivityResult
 * resumes it when a result comes back. Sharing downloads the first banner image on a worker
 * thread, shrinks it and hands the bytes back through handler.
 */
package com.cyrania.app.hotel_package.clazz.view.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.cyrania.app.R;
import com.cyrania.app.base.BaseApplication;
import com.cyrania.app.base.BaseWebActivity;
import com.cyrania.app.f.FinalInteger;
import com.cyrania.app.f.TUrl;
import com.cyrania.app.hotel_package.clazz.entity.ClazzDetailsEntity;
import com.cyrania.app.hotel_package.clazz.model.IClazzDetails;
import com.cyrania.app.hotel_package.clazz.presenter.ClazzDetailsPresenter;
import com.cyrania.app.hotel_package.clazz.view.adapter.ClazzHotelAdapter;
import com.cyrania.app.hotel_package.clazz.view.widget.ShareWxWindow;
import com.cyrania.app.mvp.model.CollectionService;
import com.cyrania.app.mvp.presenter.CollectionPresenter;
import com.cyrania.app.util.CheckIsLogin;
import com.cyrania.app.util.DensityUtil;
import com.cyrania.app.util.GlideImageLoader;
import com.cyrania.app.util.IntentUtils;
import com.cyrania.app.util.KeywordUtil;
import com.cyrania.app.util.NetUtils;
import com.cyrania.app.util.ShareUtils;
import com.cyrania.app.util.ToastUtil;
import com.cyrania.app.util.hybrid.IWebViewCallBack;
import com.cyrania.app.view.CustomDialog;
import com.cyrania.app.view.SpaceItemDecoration;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Locale;

/**
 * Both presenters are built with this activity as their view and report back through the
 * implemented callbacks: getSuccess and getFaild, collectionSuccess and collectionFaild.
 */
public class ClazzDetailsActivity extends BaseWebActivity implements CollectionService, View.OnClickListener, IClazzDetails<ClazzDetailsEntity>, IWebViewCallBack {

    @Bind(R.id.back_btn)
    ImageView backBtn;
    @Bind(R.id.space_name)
    TextView spaceName;
    @Bind(R.id.price_str)
    TextView priceStr;
    @Bind(R.id.toolbar)
    LinearLayout toolbar;
    @Bind(R.id.toolbar_text)
    TextView toolbarText;
    @Bind(R.id.custom_btn)
    LinearLayout customBtn;
    @Bind(R.id.order_btn)
    TextView orderBtn;
    @Bind(R.id.content)
    FrameLayout content;
    @Bind(R.id.intro_txt)
    WebView introTxt;
    @Bind(R.id.contain_txt)
    TextView containTxt;
    @Bind(R.id.people_txt)
    TextView peopleTxt;
    @Bind(R.id.arrival_txt)
    TextView arrivalTxt;
    @Bind(R.id.iv_collection)
    ImageView ivCollection;
    @Bind(R.id.iv_share)
    ImageView ivShare;
    @Bind(R.id.content_scroll)
    NestedScrollView contentScroll;
    @Bind(R.id.contain_title_txt)
    TextView containTitleTxt;
    @Bind(R.id.people_title_txt)
    TextView peopleTitleTxt;
    @Bind(R.id.arrival_title_txt)
    TextView arrivalTitleTxt;
    @Bind(R.id.hotel_list)
    RecyclerView hotelList;
    @Bind(R.id.hotel_linear)
    LinearLayout hotelLinear;
    @Bind(R.id.price_line)
    View priceLine;
    @Bind(R.id.bottom_linear)
    LinearLayout bottomLinear;
    @Bind(R.id.contain_line)
    View containLine;
    @Bind(R.id.people_line)
    View peopleLine;
    @Bind(R.id.arrival_line)
    View arrivalLine;
    /**
     * The banner height in pixels, read in init. Once the scroll position passes it, the toolbar
     * switches to its opaque look.
     */
    private int height;
    @Bind(R.id.space_image)
    Banner spaceImage;

    /**
     * The id taken from the launching intent. It is sent as "id" in the details request and in
     * both favorite requests.
     */
    private String clazzId;
    private ClazzDetailsPresenter clazzDetailsPresenter;

    /**
     * Set by getSuccess and read by the scroll and page listeners, the click handlers, the share
     * code and onActivityResult.
     */
    private ClazzDetailsEntity clazzDetailsEntity;

    /**
     * The pending action to resume after login: -1 means none, 1 means order and 2 means favorite.
     * A click sets it before the login check and clears it when the check passes, so it keeps its
     * value only when the check fails.
     */
    private int tag = -1;
    private CollectionPresenter coursePresenter;
    /**
     * Gate against overlapping favorite requests: true means no request is in flight. It becomes
     * false when a request starts and flips back in collectionSuccess or collectionFaild.
     */
    private boolean isOnCollection = true;
    /**
     * The service-line dialog, built on first use and then reused.
     */
    private CustomDialog dialog;
    private ShareWxWindow shareWindow;
    /**
     * Kept so the spacing decoration is added only once, even when getSuccess runs again after a
     * login reload. RecyclerView adds one more decoration on every addItemDecoration call, so the
     * gaps would grow with each reload.
     */
    private SpaceItemDecoration hotelDecoration;

    @Bind(R.id.progress)
    ProgressBar progress;

    @Override
    protected void setmContentView() {
        setContentView(R.layout.course_details_layout);
    }

    @Override
    protected void init() {
        BaseApplication.setDialogActivity(this);
        MobclickAgent.onEvent(getApplicationContext(), "QPCourseClick");
        clazzDetailsPresenter = new ClazzDetailsPresenter(this);
        // Precondition: the intent must carry a bundle extra named clazzDetialsId, holding a
        // string under the same key. Without that bundle, getBundleExtra returns null and this
        // line throws.
        clazzId = getIntent().getBundleExtra("clazzDetialsId").getString("clazzDetialsId");
        coursePresenter = new CollectionPresenter(this);
        setNoHaveInternet(null);
        // With no connection no request is sent, and the views keep their layout defaults.
        if (NetUtils.isConnected()) {
            params = new HashMap<>();
            params.put("a", "info");
            params.put("id", clazzId);
            // The session id is sent only when a login is present; anonymous requests leave it
            // out.
            if (loginEntity != null)
                params.put("sessionid", loginEntity.getSessionid());
            clazzDetailsPresenter.getData(mContext, TUrl.COURSE, params, getSupportFragmentManager());
        }

        // This is the height the layout declares for the banner, taken from its layout params
        // rather than from a measured size.
        height = spaceImage.getLayoutParams().height;
    }

    @Override
    protected void setListener() {
        ivCollection.setOnClickListener(this);
        ivShare.setOnClickListener(this);
        orderBtn.setOnClickListener(this);
        customBtn.setOnClickListener(this);
        contentScroll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView view, int i, int i1, int i2, int i3) {
                // Example: with a 600 px banner, scrollY 601 gives the white toolbar, dark icons
                // and a visible title. A scrollY of 600 or less keeps the transparent look, white
                // icons and a hidden title.
                if (view.getScrollY() > height) {
                    toolbar.setBackgroundResource(R.drawable.linear_border_white);
                    backBtn.setImageResource(R.drawable.toolbar_back_black);
                    ivShare.setImageResource(R.drawable.toolbar_share_black);
                    toolbarText.setTextColor(Color.parseColor("#3C3C3C"));
                    // A saved favorite keeps the red icon in both toolbar states; only the unsaved
                    // icon follows the toolbar colour.
                    if (clazzDetailsEntity != null && "1".equals(clazzDetailsEntity.getIsFavorites()))
                        ivCollection.setImageResource(R.drawable.toolbar_collection_red);
                    else
                        ivCollection.setImageResource(R.drawable.toolbar_collection_black);
                } else {
                    toolbar.setBackgroundResource(R.drawable.toolbar_shadow_shape);
                    backBtn.setImageResource(R.drawable.toolbar_back_white);
                    ivShare.setImageResource(R.drawable.toolbar_share_white);
                    toolbarText.setTextColor(Color.TRANSPARENT);
                    if (clazzDetailsEntity != null && "1".equals(clazzDetailsEntity.getIsFavorites()))
                        ivCollection.setImageResource(R.drawable.toolbar_collection_red);
                    else
                        ivCollection.setImageResource(R.drawable.toolbar_collection_white);
                }
            }
        });
        spaceImage.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The progress bar acts as the page indicator, because the banner is started with
                // NOT_INDICATOR. Example: with 5 images, selecting position 2 shows 3 of 5.
                progress.setMax(clazzDetailsEntity.getImages().size());
                progress.setProgress(position + 1);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public void getSuccess(ClazzDetailsEntity entity) {
        // The entity is stored first, because the listeners and later callbacks read it.
        this.clazzDetailsEntity = entity;
        // Page tracking starts here rather than in onResume, so it begins only once a name is
        // known. onPause ends it only when the entity exists.
        MobclickAgent.onPageStart(clazzDetailsEntity.getName());
        MobclickAgent.onResume( this);
        // An is_sold of "0" hides the price, its divider line and the bottom bar. Any other value
        // shows the formatted price below.
        if("0".equals(entity.getIs_sold())){
            priceStr.setVisibility(View.GONE);
            priceLine.setVisibility(View.GONE);
            bottomLinear.setVisibility(View.GONE);
        }else {
            // The price must parse as a double, or this throws NumberFormatException. It is shown
            // in yuan (Locale.CHINA); for example "128" becomes "¥128.00 起/人". The "起/人" suffix
            // is passed to KeywordUtil with black.
            String result = String.format("%s 起/人", NumberFormat.getCurrencyInstance(Locale.CHINA).format(Double.parseDouble(entity.getPrice())));
            priceStr.setText(KeywordUtil.matcherSearchTitle(Color.BLACK, result, "起/人"));
        }
        // With a null image list the banner is left unconfigured.
        if (entity.getImages() != null)
            spaceImage.setImageLoader(new GlideImageLoader()).setImages(entity.getImages()).setBannerStyle(BannerConfig.NOT_INDICATOR).start();
        spaceName.setText(entity.getName());
        toolbarText.setText(entity.getName());

        // A null flag leaves the icon from the layout. "0" shows the white outline, and any other
        // value shows the red saved icon.
        if (entity.getIsFavorites() != null) {
            if ("0".equals(entity.getIsFavorites())) {
                ivCollection.setImageResource(R.drawable.toolbar_collection_white);
            } else
                ivCollection.setImageResource(R.drawable.toolbar_collection_red);
        }
        // An empty or null URL leaves the intro web view blank. Otherwise the URL is loaded
        // through BaseWebActivity, with this activity as the callback.
        if (!TextUtils.isEmpty(entity.getUrl())) {
            initWebView(entity.getUrl(), "book_package", introTxt, this);
        }
        // Each of the three text sections follows the same rule. When its text is present, its
        // title and body are shown; when the text is empty, the title, body and divider line are
        // hidden together.
        if (!TextUtils.isEmpty(entity.getContain())) {
            containTitleTxt.setText(entity.getContainTitle());
            containTxt.setText(entity.getContain());
        } else {
            containTitleTxt.setVisibility(View.GONE);
            containTxt.setVisibility(View.GONE);
            containLine.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(entity.getPeople())) {
            peopleTitleTxt.setText(entity.getPeopleTitle());
            peopleTxt.setText(entity.getPeople());
        } else {
            peopleTitleTxt.setVisibility(View.GONE);
            peopleTxt.setVisibility(View.GONE);
            peopleLine.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(entity.getArrival())) {
            arrivalTitleTxt.setText(entity.getArrivalTitle());
            arrivalTxt.setText(entity.getArrival());
        } else {
            arrivalTitleTxt.setVisibility(View.GONE);
            arrivalTxt.setVisibility(View.GONE);
            arrivalLine.setVisibility(View.GONE);
        }

        // Hotels are shown in a horizontal row. A null or empty list hides the whole hotel block.
        if (entity.getHotels() != null && entity.getHotels().size() > 0) {
            ClazzHotelAdapter adapter = new ClazzHotelAdapter(mContext, R.layout.item_clazz_hotel_layout, entity.getHotels());
            hotelList.setAdapter(adapter);
            hotelList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            if (hotelDecoration == null) {
                // 11 dp, converted to pixels for the current screen density.
                hotelDecoration = new SpaceItemDecoration(DensityUtil.dip2px(mContext, 11));
                hotelList.addItemDecoration(hotelDecoration);
            }
        } else
            hotelLinear.setVisibility(View.GONE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Autoplay starts in onStart and stops in onStop, so the banner does not keep paging while
        // the screen is hidden.
        spaceImage.startAutoPlay();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // This matches the onPageStart call in getSuccess; if the load never succeeded, nothing
        // was started.
        if (clazzDetailsEntity != null) {
            MobclickAgent.onPageEnd(clazzDetailsEntity.getName());
            MobclickAgent.onPause( this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        spaceImage.stopAutoPlay();
    }

    @Override
    public void collectionSuccess(String entity, int tag) {
        // Reopens the favorite gate that onClick or onActivityResult closed before sending the
        // request, whatever the result.
        isOnCollection = !isOnCollection;
        // Only the literal result "success" changes state. tag is the value passed to
        // optionCollection: 0 for add and 1 for delete. Updating the entity's flag keeps the next
        // click and the scroll listener in step with the icon.
        if (entity.equals("success")) {
            switch (tag) {
                case 0:
                    ToastUtil.showToast(getString(R.string.toast_collection_success));
                    clazzDetailsEntity.setIsFavorites("1");
                    ivCollection.setImageResource(R.drawable.toolbar_collection_red);
                    MobclickAgent.onEvent(getApplicationContext(), "QPCourseFavoriteClick");
                    break;
                case 1:
                    ToastUtil.showToast(getString(R.string.toast_cancel_collection));
                    clazzDetailsEntity.setIsFavorites("0");
                    ivCollection.setImageResource(R.drawable.toolbar_collection_white);
                    break;
            }
        }
    }

    @Override
    public void collectionFaild(String msg) {
        // Reopens the gate so the user can try again.
        isOnCollection = !isOnCollection;
        checkState(msg);
        showToast(msg);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_collection:
                // tag is set before the login check, so that if the check fails, onActivityResult
                // can repeat this favorite action after login. A passed check clears it at once.
                tag = 2;
                if (CheckIsLogin.checkIsLogin(this, FinalInteger.INAPPLOGIN)) {
                    tag = -1;
                    // Clicks are ignored while a favorite request is in flight.
                    if (isOnCollection) {
                        isOnCollection = !isOnCollection;
                        params = new HashMap<>();
                        params.put("sessionid", loginEntity.getSessionid());
                        params.put("type", "7");
                        params.put("id", clazzId);
                        // The current flag picks the request: "0" adds and "1" deletes, and the
                        // matching presenter tag (0 or 1) comes back in collectionSuccess. Any
                        // other number sends nothing and reopens the gate. A non-numeric flag
                        // throws NumberFormatException.
                        switch (Integer.parseInt(clazzDetailsEntity.getIsFavorites())) {
                            case 0:
                                params.put("a", "addFavorite");
                                coursePresenter.optionCollection(mContext, TUrl.FAVORITE, "加载中...", params, null, 0);
                                break;
                            case 1:
                                params.put("a", "deleteFavorite");
                                coursePresenter.optionCollection(mContext, TUrl.FAVORITE, "加载中...", params, null, 1);
                                break;
                            default:
                                isOnCollection = true;
                                break;
                        }
                    }
                }
                break;
            case R.id.iv_share:
                // The share window is created once and reused; its buttons report to itemClick.
                if (shareWindow == null)
                    shareWindow = new ShareWxWindow(this, itemClick);
                shareWindow.showAtLocation(content, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.order_btn:
                // Uses the same pending-action scheme as favorites, with tag 1 resumed in
                // onActivityResult.
                tag = 1;
                if (CheckIsLogin.checkIsLogin(this, FinalInteger.INAPPLOGIN)) {
                    tag = -1;
                    if (clazzDetailsEntity != null && "1".equals(clazzDetailsEntity.getIs_sold())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("course_id", clazzDetailsEntity.getCourseId());
                        bundle.putString("course_name", clazzDetailsEntity.getName());
                        bundle.putString("course_address", clazzDetailsEntity.getAddress());
                        // The course id, name and address go to the date chooser under the
                        // "course" bundle key.
                        IntentUtils.startActivity(mContext, ClazzChooseDateActivity.class, "course", bundle);
                        BaseApplication.addOrderActivity(this);
                        MobclickAgent.onEvent(getApplicationContext(), "QPCourseNextClick");
                    }
                }
                break;
            case R.id.custom_btn:
                // Does nothing before the details have loaded, because the dialog needs the
                // hotline number.
                if (clazzDetailsEntity == null)
                    break;
                // The message text is fixed when the dialog is built on the first open, while the
                // dial button reads the entity's hotline again each time it is pressed.
                if (dialog == null) {
                    dialog = new CustomDialog.Builder(mContext)
                            .setTitle(getString(R.string.service_phone))
                            .setMessage(clazzDetailsEntity.getCustomer_hotline())
                            .setPositiveButton(R.string.call_the_phone,
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            // ACTION_DIAL opens the dialer with the number filled
                                            // in; it does not place the call itself.
                                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + clazzDetailsEntity.getCustomer_hotline()));
                                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            startActivity(intent);
                                            dialogInterface.dismiss();
                                        }
                                    }).setNegativeButton(R.string.cancel,
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            dialogInterface.dismiss();
                                        }
                                    }).create();
                }
                dialog.show();
                break;
        }
    }

    // 接收压缩后的图片字节,分享小程序
    private Handler handler = new Handler() {
        // The handler was created on the thread that built the activity, so the worker in shareMin
        // can hand its bytes here and the share call runs on the UI thread.
        @Override
        public void handleMessage(Message msg) {
            // Returns quietly after onDestroy, which nulls both fields, or if the share window was
            // never created.
            if (shareWindow == null || clazzDetailsEntity == null)
                return;
            shareWindow.dismiss();
            byte[] bytes = (byte[]) msg.obj;
            // This is the same 128 KB (131072 byte) limit that the shrinking loop in shareMin
            // stops at.
            if (bytes.length > 128 * 1024) {
                Toast.makeText(ClazzDetailsActivity.this, "图片尺寸太大", Toast.LENGTH_SHORT).show();
                return;
            }
            // Sends the entity's routine path, course URL and name (passed twice), along with the
            // image bytes.
            ShareUtils.shareMin(mContext, clazzDetailsEntity.getRoutine_path(),
                    clazzDetailsEntity.getCourseUrl(), clazzDetailsEntity.getName(),
                    clazzDetailsEntity.getName(), bytes);
            MobclickAgent.onEvent(getApplicationContext(), "QPCourseWXShareSuccessClick");
        }
    };

    /**
     * Handles the share window's buttons: cancel closes the window, the share entry starts
     * shareMin, and reply_content_btn only shows a toast.
     */
    private View.OnClickListener itemClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.reply_content_btn:
                    ToastUtil.showToast(getString(R.string.commit));
                    break;
                case R.id.cancel_linear:
                    shareWindow.dismiss();
                    break;
                case R.id.share_wx_linear:
                    shareMin();
                    break;
                default:
                    break;
            }
        }
    };

    private void shareMin() {
        // With no images nothing happens, and the share window stays open.
        if (clazzDetailsEntity.getImages() != null && clazzDetailsEntity.getImages().size() != 0) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    HttpURLConnection conn = null;
                    InputStream in = null;
                    try {
                        // Only the first banner image is used.
                        URL url = new URL(clazzDetailsEntity.getImages().get(0));
                        conn = (HttpURLConnection) url
                                .openConnection();
                        conn.setConnectTimeout(6000);
                        conn.setDoInput(true);
                        conn.setUseCaches(false);
                        conn.connect();
                        // options是解码时的参数,可以控制图片的大小,如果Bitmap太大,在解码时
                        // 很容易出现OOM,所以一定要加以控制
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        // Decoding starts at full size; the loop below raises the sample size.
                        options.inSampleSize = 1;
                        // 使用RGB_565解码以减少内存占用
                        options.inPreferredConfig = Bitmap.Config.RGB_565;
                        in = conn.getInputStream();
                        Bitmap bitmap = BitmapFactory.decodeStream(
                                in, null, options);
                        ByteArrayOutputStream backStream = new ByteArrayOutputStream();
                        // PNG is lossless, so the quality of 100 has no effect and only
                        // downsampling can shrink the output.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, backStream);
                        byte[] bytes = backStream.toByteArray();
                        // source keeps the first full-size PNG, so each pass decodes from the
                        // original instead of from an already shrunk copy.
                        byte[] source = bytes;
                        // 图片缩小比例
                        int n = 1;
                        Log.i("TAG", "first bytes.length=" + bytes.length);
                        // 大小超过128k时继续缩小图片
                        while (bytes.length > 128 * 1024) {
                            backStream.reset();
                            n *= 2;
                            options.inSampleSize = n;
                            bitmap = BitmapFactory.decodeByteArray(source, 0,
                                    source.length, options);
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, backStream);
                            bytes = backStream.toByteArray();
                            Log.i("TAG", "bytes.length=" + bytes.length);
                        }
                        //这里不要忘记回收被解码的图片
                        bitmap.recycle();
                        backStream.close();
                        // The bytes go back through handler so that sharing runs on the UI thread.
                        Message msg = handler.obtainMessage();
                        msg.obj = bytes;
                        msg.sendToTarget();
                    } catch (Exception e) {
                        e.printStackTrace();
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (shareWindow == null)
                                    return;
                                shareWindow.dismiss();
                                Toast.makeText(ClazzDetailsActivity.this, "分享失败", Toast.LENGTH_SHORT).show();
                            }
                        });
                    } finally {
                        // The stream and the connection are closed whether or not the download
                        // succeeded.
                        if (in != null) {
                            try {
                                in.close();
                            } catch (IOException ignored) {
                            }
                        }
                        if (conn != null)
                            conn.disconnect();
                    }
                }
            }).start();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The saved login is read again before any pending action is resumed.
        reloadLoginEntity();
        // While still logged out, the share SDK is given the result and this returns before tag
        // is reset.
        if (loginEntity == null) {
            UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
            return;
        }
        // After a login result, the details are fetched again with the new session, so getSuccess
        // runs a second time.
        if (resultCode == FinalInteger.INAPPLOGIN) {
            if (loginEntity != null) {
                params = new HashMap<>();
                params.put("a", "info");
                params.put("id", clazzId);
                params.put("sessionid", loginEntity.getSessionid());
                clazzDetailsPresenter.getData(mContext, TUrl.COURSE, params, getSupportFragmentManager());
            }
        }

        // Resumes the action that needed a login, as recorded by onClick.
        switch (tag) {
            case 1:
                Bundle bundle = new Bundle();
                bundle.putString("course_id", clazzDetailsEntity.getCourseId());
                bundle.putString("course_name", clazzDetailsEntity.getName());
                bundle.putString("course_address", clazzDetailsEntity.getAddress());
                IntentUtils.startActivity(mContext, ClazzChooseDateActivity.class, "course", bundle);
                BaseApplication.addOrderActivity(this);
                break;
            // Chooses the request the same way as the favorite click in onClick.
            case 2:
                if (isOnCollection) {
                    isOnCollection = !isOnCollection;
                    params = new HashMap<>();
                    params.put("sessionid", loginEntity.getSessionid());
                    params.put("type", "7");
                    params.put("id", clazzId);
                    switch (Integer.parseInt(clazzDetailsEntity.getIsFavorites())) {
                        case 0:
                            params.put("a", "addFavorite");
                            coursePresenter.optionCollection(mContext, TUrl.FAVORITE, "加载中...", params, null, 0);
                            break;
                        case 1:
                            params.put("a", "deleteFavorite");
                            coursePresenter.optionCollection(mContext, TUrl.FAVORITE, "加载中...", params, null, 1);
                            break;
                        default:
                            isOnCollection = true;
                            break;
                    }
                }
                break;
        }
        // tag is cleared for every result, so a pending action runs at most once.
        tag = -1;
        // Every result reaches the share SDK, including results that were not logins.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void getFaild(String msg) {
        // checkState gets the message first, and the toast then shows it in every case.
        checkState(msg);
        showToast(msg);
    }

    @Override
    protected void onDestroy() {
        // The intro WebView is torn down explicitly before the activity goes.
        if (introTxt != null) {
            introTxt.removeAllViews();
            introTxt.destroy();
        }
        if (shareWindow != null)
            shareWindow = null;
        clazzId = null;
        clazzDetailsEntity = null;
        dialog = null;
        // Drops queued share results and posted failure runnables. Any that arrive later stop at
        // the null shareWindow check.
        handler.removeCallbacksAndMessages(null);
        BaseApplication.setDialogActivity(null);
        BaseApplication.removeOneActivity();
        super.onDestroy();
        System.gc();
    }

    /**
     * The web view callbacks are left empty, so loads and errors in the intro page change nothing
     * else on this screen.
     */
    @Override
    public void visitSuccess(String loadedUrl, String title) {

    }

    @Override
    public void visitError() {

    }

    @Override
    public void pageFinished() {

    }
}
