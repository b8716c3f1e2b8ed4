/*
 * Loads URLs into ImageViews through Glide using one Context stored by initGlide, which must run
 * first or Glide.with gets null. Every load caches source and transformed images on disk and skips
 * the memory cache, so repeat loads read from disk. The variants differ in the placeholder, in
 * whether the result goes into the view directly or through a SimpleTarget, and in bitmap
 * decoding.
 */
package com.cyrania.app.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.cyrania.app.R;

public class GlideUtil {
    /**
     * Held statically, so whatever context is passed stays referenced until initGlide is called
     * again.
     */
    private static Context mContext;
    public static void initGlide(Context context){
        mContext = context;
    }

    public static void glideLoadImg(String url, ImageView imageView, int errorStatus){
        // The placeholder is fixed to error_img_bg; errorStatus is the drawable resource shown
        // when loading fails.
        Glide.with(mContext)
                .load(url)
                .placeholder(R.drawable.error_img_bg)//占位图片
                .error(errorStatus)//错误图片
                .crossFade()  /*设置淡入淡出效果*/
                .diskCacheStrategy(DiskCacheStrategy.ALL)/*缓存源资源和转换后的资源*/
                .skipMemoryCache(true)
                .into(imageView);
    }

    public static void glideLoadImg(String url, ImageView imageView, int errorStatus, int placeholderStatus){
        Glide.with(mContext)
                .load(url)
                .error(errorStatus)//错误图片
                .placeholder(placeholderStatus)//占位图片
                .crossFade()  /*设置淡入淡出效果*/
                .diskCacheStrategy(DiskCacheStrategy.ALL)/*缓存源资源和转换后的资源*/
                .skipMemoryCache(true)
                .into(imageView);

    }

    public static void glideLoadCustomImg(String url,final ImageView imageView,int errorStatus,int placeholderStatus){
        // A SimpleTarget is not sized from the view, so the image loads at its original size, and
        // the ImageView changes only when onResourceReady runs.
        Glide.with(mContext)
                .load(url)
                .error(errorStatus)//错误图片
                .placeholder(placeholderStatus)//占位图片
                .crossFade()  /*设置淡入淡出效果*/
                .diskCacheStrategy(DiskCacheStrategy.ALL)//缓存源资源和转换后的资源
                .skipMemoryCache(true)
                .into(new SimpleTarget<GlideDrawable>() {//实现自定义的target
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        imageView.setImageDrawable(resource);//因为这个resource是GlideDrawable对象，所以可以直接填充到ImageView中
                    }
                });
    }

    /**
     * Same custom-target load as above with error_img_bg as the fixed placeholder.
     */
    public static void glideLoadCustomImg(String url,final ImageView imageView,int errorStatus){
        Glide.with(mContext)
                .load(url)
                .placeholder(R.drawable.error_img_bg)//占位图片
                .error(errorStatus)//错误图片
                .crossFade()  /*设置淡入淡出效果*/
                .diskCacheStrategy(DiskCacheStrategy.ALL)//缓存源资源和转换后的资源
                .skipMemoryCache(true)
                .into(new SimpleTarget<GlideDrawable>() {//实现自定义的target
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        imageView.setImageDrawable(resource);//因为这个resource是GlideDrawable对象，所以可以直接填充到ImageView中
                    }
                });
    }

    //asBitmap
    public static void glideLoadCustomImgAsBp(String url,final ImageView imageView,int errorStatus){
        // asBitmap decodes a still Bitmap, so an animated image shows its first frame; crossFade
        // is not part of this chain.
        Glide.with(mContext)
                .load(url)
                .asBitmap()
                .placeholder(R.drawable.error_img_bg)//占位图片
                .error(errorStatus)//错误图片
                .diskCacheStrategy(DiskCacheStrategy.ALL)//缓存源资源和转换后的资源
                .skipMemoryCache(true)
                .into(imageView);
    }
}
