/*
 * Full-screen share popup that previews an image and passes it to a ShareClickListener when one of
 * two share buttons is tapped. The image arrives either through setWebUrl, which downloads it
 * asynchronously with Glide, or through setShareBitmap, which supplies it directly. Both store it
 * in the bitmap field and hide the loading indicator. The share buttons check that field at tap
 * time, so a tap before an image is ready shows a toast instead of calling the listener.
 */
package com.cyrania.app.hotel_package.hotel.view.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.cyrania.app.R;
import com.cyrania.app.util.ToastUtil;

public class SharePhotoPopupWindow extends PopupWindow{
    private  final ImageView btnClose;
    private  final ImageView lProgress;

    private  final ImageView contentWeb;
    private  final TextView btnShareWx;
    private  final TextView btnShareWxCircle;

    private View mMenuView;
    /**
     * Held as an Activity so that the Glide load in setWebUrl follows that activity's lifecycle.
     */
    private Activity mContext;
    /**
     * Null until an image has been downloaded or supplied; both share buttons check it before
     * calling the listener.
     */
    private Bitmap bitmap;
    private ShareClickListener listener;
    /**
     * Starting dimensions that setWebUrl's callback replaces with the real bitmap size before they
     * are used to compute the preview height.
     */
    private int width = 750;
    private int height = 1330;
    private String url;

    public SharePhotoPopupWindow(Activity context, ShareClickListener shareClickListener){
        super(context);
        mContext = context;
        listener = shareClickListener;
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent because setContentView attaches the view to the popup's own
        // container.
        mMenuView = inflater.inflate(R.layout.share_photo_popu_window, null);

        btnClose = (ImageView) mMenuView.findViewById(R.id.btn_close);
        lProgress = (ImageView) mMenuView.findViewById(R.id.loading_progress);
        contentWeb = (ImageView) mMenuView.findViewById(R.id.content_web);
        btnShareWx = (TextView) mMenuView.findViewById(R.id.btn_share_wx);
        btnShareWxCircle = (TextView) mMenuView.findViewById(R.id.btn_share_wx_circle);

        initListener();
        this.setContentView(mMenuView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        this.setAnimationStyle(R.style.AnimBottom);
        ColorDrawable dw = new ColorDrawable(0xb0000000);

        this.setBackgroundDrawable(dw);
    }

    private void initListener(){
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        btnShareWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // After the bitmap check, a null listener makes the tap do nothing.
                if (bitmap == null){
                    ToastUtil.showToast("分享失败啦");
                    return;
                }
                if (listener != null)
                    listener.onWxShareClick(bitmap);
            }
        });
        btnShareWxCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (bitmap == null){
                    ToastUtil.showToast("分享失败啦");
                    return;
                }
                if (listener != null)
                    listener.onWxCircleShareClick(bitmap);
            }
        });
    }

    /**
     * A null or empty URL is only stored, with no load started, so the progress indicator stays
     * visible.
     */
    public void setWebUrl(String webUrl){
        url = webUrl;
        if (!TextUtils.isEmpty(webUrl)){

            Glide.with(mContext)
                    .load(webUrl)
                    .asBitmap()
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            bitmap = resource;
                            width = resource.getWidth();
                            height = resource.getHeight();
                            ViewGroup.LayoutParams lp = contentWeb.getLayoutParams();
                            lp.width = contentWeb.getWidth();
                            // The preview height keeps the bitmap's aspect ratio at the view's
                            // current width. For example, a 750x1330 bitmap in a view 375 pixels
                            // wide gives 1330*375/750 = 665.
                            lp.height = height * contentWeb.getWidth() / width;
                            contentWeb.setLayoutParams(lp);
                            contentWeb.setImageBitmap(resource);
                            lProgress.setVisibility(View.GONE);
                        }
                    });

        }
    }

    /**
     * A null argument is ignored, which keeps any image already shown. Unlike setWebUrl, this
     * method does not resize the view's layout params.
     */
    public void setShareBitmap(Bitmap bitmap){
        if (bitmap != null){
            this.bitmap = bitmap;
            contentWeb.setImageBitmap(bitmap);
            lProgress.setVisibility(View.GONE);
        }
    }

    public interface ShareClickListener{
        void onWxShareClick(Bitmap bitmap);
        void onWxCircleShareClick(Bitmap bitmap);
    }

    /**
     * Delegates unchanged to PopupWindow.
     */
    @Override
    public void dismiss() {
        super.dismiss();
    }
}
