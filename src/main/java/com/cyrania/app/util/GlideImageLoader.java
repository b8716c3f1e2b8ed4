/*
 * Loads banner images with Glide, center-cropped, with one drawable used both as placeholder and
 * on error.
 */
package com.cyrania.app.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.cyrania.app.R;
import com.youth.banner.loader.ImageLoader;

/**
 * 轮播图用 Glide 加载图片
 */
public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Uses the application context, so the request is not bound to the banner's activity. A
        // null path is loaded as an empty string instead.
        Glide.with(context.getApplicationContext())
                .load(path == null ? "" : path.toString())
                .placeholder(R.drawable.error_img_bg)
                .error(R.drawable.error_img_bg)
                .into(imageView);
    }
}
