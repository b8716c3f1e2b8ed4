/*
 * Shows the detail page of one space booking. It reads the space id from the launching intent,
 * asks SpacePresenter for the details, and fills the banner, name, price, address, web description
 * and three optional info sections when success is called back. The base activity's hooks do the
 * setup: setmContentView sets the layout, init reads the id and the banner height,
 * getDataForInternet sends the request, and setListener wires the clicks and the scroll listener.
 * The share-item and hotline actions read the loaded entity and stop early until it is set. The
 * popups and the hotline dialog are built on first use, reused, and dismissed in onDestroy.
 */
package com.cyrania.app.shop.shop_find.view;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.cyrania.app.R;
import com.cyrania.app.base.BaseApplication;
import com.cyrania.app.base.BaseWebActivity;
import com.cyrania.app.f.TUrl;
import com.cyrania.app.shop.shop_find.entity.SpaceEntity;
import com.cyrania.app.shop.shop_find.model.ISpace;
import com.cyrania.app.shop.shop_find.presenter.SpacePresenter;
import com.cyrania.app.util.GlideImageLoader;
import com.cyrania.app.util.ShareUtils;
import com.cyrania.app.util.ToastUtil;
import com.cyrania.app.util.hybrid.IWebViewCallBack;
import com.cyrania.app.view.CustomDialog;
import com.cyrania.app.view.SharePopuWindow;
import com.cyrania.app.view.SpacePopupWindow;
import com.youth.banner.Banner;

import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Locale;

/**
 * 包场活动详情
 */
public class SpaceActivity extends BaseWebActivity implements ISpace<SpaceEntity>,View.OnClickListener,IWebViewCallBack {
    @Bind(R.id.back_btn)
    ImageView backBtn;
    @Bind(R.id.iv_share)
    ImageView ivShare;
    @Bind(R.id.content)
    FrameLayout content;
    @Bind(R.id.toolbar)
    LinearLayout toolbar;
    @Bind(R.id.space_pager)
    Banner spacePager;
    @Bind(R.id.space_name)
    TextView spaceName;
    @Bind(R.id.price_str)
    TextView priceStr;
    @Bind(R.id.address_name)
    TextView addressName;
    @Bind(R.id.custom_btn)
    LinearLayout customBtn;
    @Bind(R.id.order_btn)
    TextView orderBtn;
    @Bind(R.id.content_scroll)
    NestedScrollView contentScroll;
    @Bind(R.id.space_web)
    WebView spaceWeb;
    @Bind(R.id.venue_title)
    TextView venueTitle;
    @Bind(R.id.venue)
    TextView venue;
    @Bind(R.id.groups_title)
    TextView groupsTitle;
    @Bind(R.id.groups)
    TextView groups;
    @Bind(R.id.arrivals_title)
    TextView arrivalsTitle;
    @Bind(R.id.arrivals)
    TextView arrivals;
    @Bind(R.id.venue_line)
    View venueLine;
    @Bind(R.id.groups_line)
    View groupsLine;
    @Bind(R.id.arrivals_line)
    View arrivalsLine;
    /**
     * Set by success and read by the click handlers, which do nothing that needs it until it has loaded.
     */
    private SpaceEntity entity;
    /**
     * Built with this activity, the ISpace implementation whose success and error methods take the
     * detail result.
     */
    private SpacePresenter presenter;
    /**
     * The banner's declared height, read in init. The scroll listener compares the scroll position
     * with it to switch the toolbar style.
     */
    private int height;
    private String spaceId;
    /**
     * The hotline dialog, the booking popup and the share window are built on their first click,
     * reused afterwards, and dismissed and dropped in onDestroy.
     */
    private CustomDialog dialog;
    private SpacePopupWindow spacePopupWindow;
    private SharePopuWindow sharePopuWindow;

    @Override
    protected void setmContentView() {
        setContentView(R.layout.activity_space);
    }

    @Override
    protected void init() {
        mContext = this;
        // Needs a "space" bundle extra that holds "space_id". getBundleExtra returns null when the
        // extra is absent, and the getString call then throws.
        spaceId = getIntent().getBundleExtra("space").getString("space_id");
        setNoHaveInternet(null);
        presenter = new SpacePresenter(this);

        // Read from the layout params, not the measured size, so this is the height declared for
        // the banner. The banner views must already be bound when init runs.
        height = spacePager.getLayoutParams().height;
    }

    @Override
    protected void getDataForInternet() {
        // Each call replaces params with a new map that holds only the action name spaceDetails
        // and the space id.
        params = new HashMap<>();
        params.put("a", "spaceDetails");
        params.put("id", spaceId);
        presenter.getSpace(mContext, "加载中...", TUrl.HOTEL_V2, params, getSupportFragmentManager());
    }

    @SuppressLint("NewApi")
    @Override
    protected void setListener() {
        ivShare.setOnClickListener(this);
        orderBtn.setOnClickListener(this);
        customBtn.setOnClickListener(this);
        contentScroll.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Once scrolled past the banner height, the toolbar turns white with black icons;
                // at or before that point it is transparent with white icons. With height 600,
                // scrollY 601 gives the white bar and scrollY 600 keeps it transparent.
                if (v.getScrollY() > height) {
                    toolbar.setBackgroundResource(R.drawable.linear_border_white);
                    backBtn.setImageResource(R.drawable.toolbar_back_black);
                    ivShare.setImageResource(R.drawable.toolbar_share_black);
                } else {
                    // Colour 0 is fully transparent, so the banner shows through the toolbar.
                    toolbar.setBackgroundColor(0);
                    backBtn.setImageResource(R.drawable.toolbar_back_white);
                    ivShare.setImageResource(R.drawable.toolbar_share_white);
                }
            }
        });
    }

    @Override
    public void success(SpaceEntity entity) {
        this.entity = entity;
        spaceName.setText(entity.getTitle());
        // The price must be a numeric string, since parseDouble throws on null or other text. It
        // is shown in yuan (Locale.CHINA), e.g. "128" gives "¥128.00".
        priceStr.setText(NumberFormat.getCurrencyInstance(Locale.CHINA)
                .format(Double.parseDouble(entity.getPrice())));
        addressName.setText(entity.getAddress());
        // GlideImageLoader loads each image URL in the list into the banner, and start begins
        // showing them.
        spacePager.setImageLoader(new GlideImageLoader()).setImages(entity.getImages()).start();
        // The web section is set up only when a URL is given; otherwise spaceWeb is left unloaded.
        if (!TextUtils.isEmpty(entity.getUrl())) {
            initWebView(entity.getUrl(), "book_package", spaceWeb, this);
        }

        // All three sections follow one rule. TextUtils.isEmpty treats null and "" alike. A
        // non-empty body sets the section's title and text; otherwise its divider, title and body
        // are all set to GONE, so no empty block or stray line remains.
        if (!TextUtils.isEmpty(entity.getVenue())) {
            venueTitle.setText(entity.getVenueTitle());
            venue.setText(entity.getVenue());
        } else {
            venueLine.setVisibility(View.GONE);
            venueTitle.setVisibility(View.GONE);
            venue.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(entity.getGroups())) {
            groupsTitle.setText(entity.getGroupsTitle());
            groups.setText(entity.getGroups());
        } else {
            groupsLine.setVisibility(View.GONE);
            groupsTitle.setVisibility(View.GONE);
            groups.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(entity.getArrivals())) {
            arrivalsTitle.setText(entity.getArrivalsTitle());
            arrivals.setText(entity.getArrivals());
        } else {
            arrivalsLine.setVisibility(View.GONE);
            arrivalsTitle.setVisibility(View.GONE);
            arrivals.setVisibility(View.GONE);
        }
    }

    @Override
    public void error(String message) {
        // The message goes to the base class's checkState first, and returnMsg then turns it into
        // the toast text.
        checkState(message);
        ToastUtil.showToast(returnMsg(message));
    }


    @SuppressLint("InflateParams")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The share window can open before the details load; the share items check entity
            // themselves.
            case R.id.iv_share:
                if (sharePopuWindow == null) {
                    sharePopuWindow = new SharePopuWindow(this, itemClick);
                }
                sharePopuWindow.showAtLocation(content, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.custom_btn:
                // Does nothing until success has stored an entity, because the dialog needs the
                // hotline number.
                if (entity == null) {
                    break;
                }
                if (dialog == null) {
                    // The dialog is built only once, so its message keeps the hotline of the
                    // entity present at the first click. The dial button reads entity again each
                    // time it is pressed.
                    dialog = new CustomDialog.Builder(mContext)
                            .setTitle(getString(R.string.service_phone))
                            .setMessage(entity.getCustomer_hotline())
                            .setPositiveButton(R.string.call_the_phone, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // ACTION_DIAL only opens the dialer with the tel: number
                                    // filled in, so the user still places the call.
                                    // FLAG_ACTIVITY_NEW_TASK starts the dialer in its own task.
                                    Intent intent = new Intent(Intent.ACTION_DIAL,
                                            Uri.parse("tel:" + entity.getCustomer_hotline()));
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                    dialog.dismiss();
                                }
                            })
                            .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create();
                }
                dialog.show();
                break;
            case R.id.order_btn:
                // Both branches show the same popup at the top. Only the first click builds it,
                // tied to spaceId.
                if (spacePopupWindow == null) {
                    spacePopupWindow = new SpacePopupWindow(mContext,spaceId);
                    spacePopupWindow.showAtLocation(content, Gravity.TOP, 0, 0);
                } else {
                    spacePopupWindow.showAtLocation(content, Gravity.TOP, 0, 0);
                }
                break;
        }
    }

    private View.OnClickListener itemClick = new View.OnClickListener() {
        public void onClick(View v) {
            switch (v.getId())  {
                // 分享朋友
                case R.id.share_wx_linear:
                    if (entity == null) {
                        break;
                    }
                    String wx_url ;
                    // The share thumbnail is the first banner image, or a fixed image URL when the
                    // list is null or empty. The title serves as both the share title and the
                    // description, and the link is the entity's URL.
                    if (entity.getImages() != null && entity.getImages().size() != 0) {
                        wx_url = entity.getImages().get(0);
                    } else {
                        wx_url = "https://mmbiz.qlogo.cn/mmbiz_png/M27jh3c4WVu8EicEJicMhs8SLcDiaIWCXzrjLNAk2tu4ibPXu9YibMXRGv8FDIYHAIyms58MviaIEN3kpOZxceGokk4w/0?wx_fmt=png";
                    }
                    // This share and the one below differ only in the type string passed to
                    // ShareUtils, "wx" here and "py" there.
                    ShareUtils.shareMethod(SpaceActivity.this, "wx", wx_url, entity.getTitle(), entity.getUrl(), entity.getTitle());
                    sharePopuWindow.dismiss();
                    break;
                // 分享朋友圈
                case R.id.share_wx_quan_linear:
                    if (entity == null) {
                        break;
                    }
                    String pq_url ;
                    if (entity.getImages() != null && entity.getImages().size() != 0) {
                        pq_url= entity.getImages().get(0);
                    } else {
                        pq_url = "https://mmbiz.qlogo.cn/mmbiz_png/M27jh3c4WVu8EicEJicMhs8SLcDiaIWCXzrjLNAk2tu4ibPXu9YibMXRGv8FDIYHAIyms58MviaIEN3kpOZxceGokk4w/0?wx_fmt=png";
                    }
                    ShareUtils.shareMethod(SpaceActivity.this, "py", pq_url, entity.getTitle(), entity.getUrl(), entity.getTitle());
                    sharePopuWindow.dismiss();
                    break;
                // 取消分享
                case R.id.cancel_linear:
                    sharePopuWindow.dismiss();
                    break;
                // This button only shows the commit string as a toast; it sends nothing.
                case R.id.reply_content_btn:
                    ToastUtil.showToast(SpaceActivity.this.getString(R.string.commit));
                    break;
                default:
                    break;
            }
        }

    };

    /**
     * These web view callbacks are required by IWebViewCallBack, but this page does nothing with
     * them.
     */
    @Override
    public void visitSuccess(String entity, String type) {

    }

    @Override
    public void visitError() {

    }

    @Override
    public void pageFinished() {

    }

    /**
     * 释放资源
     */
    @Override
    protected void onDestroy() {
        // removeAllViews runs before destroy, so the web view has no child views left when it is
        // torn down.
        if (spaceWeb != null) {
            spaceWeb.removeAllViews();
            spaceWeb.destroy();
        }
        // Dismissing and dropping the popups and dialog releases their references to this activity.
        if (spacePopupWindow != null) {
            spacePopupWindow.dismiss();
        }
        if (sharePopuWindow != null) {
            sharePopuWindow.dismiss();
        }
        if (dialog != null) {
            dialog.dismiss();
        }
        spacePopupWindow=null;
        sharePopuWindow=null;
        dialog=null;
        BaseApplication.removeOneActivity();
        // The page's own cleanup runs before super.onDestroy, so the web view and windows are
        // handled while the activity is still being torn down.
        super.onDestroy();
        System.gc();
    }
}
