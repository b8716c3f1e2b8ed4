/*
 * Loads share data for a card and fills a share layout with a title, name, duration, card image
 * and QR code. The user can then share a snapshot of that layout. getDataForInternet sends the
 * request through ShareCardPresenter, which answers with success or failed. The share button does
 * nothing until success has stored the entity. After that it captures shareLayout as a bitmap and
 * shows SharePhotoPopupWindow, whose two callbacks pass the bitmap to ShareUtils for WEIXIN or
 * WEIXIN_CIRCLE and then dismiss the popup.
 */
package com.cyrania.app.home.home_card.view.activity;

import android.graphics.Bitmap;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.cyrania.app.R;
import com.cyrania.app.base.BaseActivity;
import com.cyrania.app.f.TUrl;
import com.cyrania.app.home.home_card.entity.UniversalShareEntity;
import com.cyrania.app.home.home_card.presenter.ShareCardPresenter;
import com.cyrania.app.hotel_package.hotel.view.widget.SharePhotoPopupWindow;
import com.cyrania.app.mvp.model.ICommon;
import com.cyrania.app.util.GlideUtil;
import com.cyrania.app.util.ShareUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;

/**
 * 文件描述：假日卡分享页面
 */
public class ShareCardActivity extends BaseActivity implements ICommon<UniversalShareEntity>, View.OnClickListener, SharePhotoPopupWindow.ShareClickListener {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.btn_share)
    TextView btnShare;
    @Bind(R.id.bottom_linear)
    LinearLayout bottomLinear;
    @Bind(R.id.share_layout)
    RelativeLayout shareLayout;
    @Bind(R.id.iv_share)
    ImageView ivShare;
    @Bind(R.id.tv_card_name)
    TextView tvCardName;
    @Bind(R.id.tv_card_time)
    TextView tvCardTime;
    @Bind(R.id.iv_qr_code)
    ImageView ivQrCode;
    @Bind(R.id.activity_share_card)
    FrameLayout activityShareCard;


    private ShareCardPresenter presenter;
    /**
     * Null until success runs; onClick checks it and the share callbacks read its name.
     */
    private UniversalShareEntity entity;
    private SharePhotoPopupWindow sharePopuWindow;



    @Override
    protected void setmContentView() {
        setContentView(R.layout.activity_share_card);
    }

    @Override
    protected void init() {

    }

    @Override
    protected void setListener() {
        btnShare.setOnClickListener(this);
    }

    @Override
    protected void getDataForInternet() {
        // The presenter is created here rather than in init; success and failed are its callbacks.
        presenter = new ShareCardPresenter(this);
        params = new HashMap<>();
        params.put("a","universal_share");
        params.put("sessionid",loginEntity.getSessionid());
        presenter.getData(mContext, TUrl.UNIVERSAL,params,"加载中...",getSupportFragmentManager());
    }

    @Override
    public void success(UniversalShareEntity entity) {
        this.entity = entity;
        // Total nights across all cards bought: buy_num 2 and few_night 3 give 6 nights, so the
        // title shows 7 days and 6 nights while tvCardTime shows 4 days and 3 nights per card.
        int  nights = entity.getBuy_num() * entity.getFew_night();
        tvTitle.setText(String.format("刚刚存了%d天%d晚的诗和远方\n蓝屿万能假日卡,想走就走去度假。",nights+1,nights));
        tvCardName.setText(String.format("%s%d张",entity.getName(),entity.getBuy_num()));
        tvCardTime.setText(String.format("%d天%d晚",entity.getFew_night()+1,entity.getFew_night()));
        GlideUtil.glideLoadImg(entity.getImages(),ivShare,R.drawable.universal_card_icon);
        GlideUtil.glideLoadImg(entity.getQr_code(),ivQrCode,R.drawable.error_img_bg);
    }

    @Override
    public void failed(String errorMessage) {
        checkState(errorMessage);
        showToast(errorMessage);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_share:
                // Before success has stored data, the click is ignored and no popup is built.
                if (entity == null) {
                    break;
                }
                // The popup is built once, on the first click. The snapshot of shareLayout is
                // retaken on every click, so later changes to that layout reach the shared image.
                if (sharePopuWindow==null){
                    sharePopuWindow = new SharePhotoPopupWindow(this,this);
                }
                Bitmap bitmap = getCacheBitmapFromView(shareLayout);
                sharePopuWindow.setShareBitmap(bitmap);
                // Shown at the bottom centre of the screen root with no offset.
                sharePopuWindow.showAtLocation(activityShareCard, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0,0);
                break;
            default:
                break;
        }
    }

    @Override
    public void onWxShareClick(Bitmap bitmap) {
        // entity is non-null here because the popup only opens after onClick has checked it.
        ShareUtils.shareImage(ShareCardActivity.this, bitmap, entity.getName(), SHARE_MEDIA.WEIXIN);
        sharePopuWindow.dismiss();
    }

    @Override
    public void onWxCircleShareClick(Bitmap bitmap) {
        ShareUtils.shareImage(ShareCardActivity.this, bitmap,  entity.getName(), SHARE_MEDIA.WEIXIN_CIRCLE);
        sharePopuWindow.dismiss();
    }

    /**
     * 获取View缓存图片
     */
    private Bitmap getCacheBitmapFromView(View view) {
        final boolean drawingCacheEnabled = true;
        view.setDrawingCacheEnabled(drawingCacheEnabled);
        // 调用此方法，系统会重新绘制一份当前可见的Cache Bitmap
        view.buildDrawingCache(drawingCacheEnabled);
        // Returns a bitmap made from the view's drawing cache, or null when no cache could be
        // built.
        final Bitmap drawingCache = view.getDrawingCache();
        Bitmap bitmap;
        if (drawingCache != null) {
            bitmap = Bitmap.createBitmap(drawingCache);
            // 不需要去再获取这个图像，所以可以清掉了
            view.setDrawingCacheEnabled(false);
        } else {
            // With no cache, drawing cache stays enabled on the view and callers get null as the
            // share bitmap.
            bitmap = null;
        }
        return bitmap;
    }

    @Override
    protected void onDestroy() {
        // Dismisses the popup and drops the reference.
        if (sharePopuWindow!=null){
            sharePopuWindow.dismiss();
            sharePopuWindow =null;
        }
        super.onDestroy();
    }
}
