/*
 * Binds each course entry to a row that shows its name and title, plus an optional media block
 * chosen by getCourseImgVidoType. A value of "1" with images shows a banner of them, and tapping
 * it opens ClassScheduleActivity with the whole list. A value of "0" with a video URL shows a
 * cover and a play icon, and tapping the cover opens VideoPlayerActivity. Any other combination
 * hides the media frame.
 */
package com.cyrania.app.hotel_package.hotel.view.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cyrania.app.R;
import com.cyrania.app.base.VideoPlayerActivity;
import com.cyrania.app.base.base_recyler.BaseRecyclerAdapter;
import com.cyrania.app.base.base_recyler.BaseRecyclerViewHolder;
import com.cyrania.app.hotel_package.hotel.entity.HolidayEntity;
import com.cyrania.app.hotel_package.hotel.view.activity.ClassScheduleActivity;
import com.cyrania.app.util.GlideImageLoader;
import com.cyrania.app.util.GlideUtil;
import com.cyrania.app.util.IntentUtils;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 酒店预约 课程Adapter
 */
public class HotelCourseAdapter extends BaseRecyclerAdapter<HolidayEntity.CouDataEntity> {
    private String hotelId;

    public HotelCourseAdapter(Context mContext, int layoutId, List<HolidayEntity.CouDataEntity> mDatas) {
        super(mContext, layoutId, mDatas);
    }

    @Override
    public void convert(BaseRecyclerViewHolder holder, final HolidayEntity.CouDataEntity entity) {
        TextView item_title = (TextView) holder.getView(R.id.title);
        TextView content = (TextView) holder.getView(R.id.content);
        RelativeLayout relativeLayout = (RelativeLayout) holder.getView(R.id.item_content);
        Banner item_pager = (Banner) holder.getView(R.id.item_pager);
        ImageView imgVideo = (ImageView) holder.getView(R.id.img_video);
        ImageView imgPlay = (ImageView) holder.getView(R.id.img_play);
        FrameLayout item_frame = (FrameLayout) holder.getView(R.id.item_frame);
        item_title.setText(entity.getName());
        content.setText(entity.getTitle());
        // Example: type "1" with an empty image list does not match the video branch either, so it
        // ends in the last branch and the media block is hidden; the same happens for type "0"
        // with an empty video URL.
        if ("1".equals(entity.getCourseImgVidoType()) && entity.getImages() != null && entity.getImages().size() > 0) {
            item_frame.setVisibility(View.VISIBLE);
            item_pager.setVisibility(View.VISIBLE);
            imgVideo.setVisibility(View.GONE);
            imgPlay.setVisibility(View.GONE);
            // The banner is rebuilt on every bind from this entity's images, with manual paging
            // and a number indicator.
            item_pager.setImageLoader(new GlideImageLoader())
                    .setImages(entity.getImages())
                    .isAutoPlay(false)
                    .setBannerStyle(BannerConfig.NUM_INDICATOR)
                    .setOnBannerListener(new OnBannerListener() {
                        @Override
                        public void OnBannerClick(int i) {
                            // Every banner position opens the same screen with the full image
                            // list; the tapped index i is not passed on. getImages must return an
                            // ArrayList, or the cast throws.
                            Bundle bundle = new Bundle();
                            bundle.putStringArrayList("img_url", (ArrayList<String>) entity.getImages());
                            IntentUtils.startActivity(mContext, ClassScheduleActivity.class,
                                    "img_url", bundle);
                        }
                    })
                    //banner设置方法全部调用完毕时最后调用
                    .start();
        } else if ("0".equals(entity.getCourseImgVidoType()) && !TextUtils.isEmpty(entity.getCourseVidoUrl())) {
            item_frame.setVisibility(View.VISIBLE);
            item_pager.setVisibility(View.GONE);
            imgVideo.setVisibility(View.VISIBLE);
            imgPlay.setVisibility(View.VISIBLE);
            // The cover URL comes from getImageList and is handed to GlideUtil along with
            // error_img_bg.
            GlideUtil.glideLoadImg(entity.getImageList(), imgVideo, R.drawable.error_img_bg);
            imgVideo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The player gets both the video URL and the cover URL, under video_url and
                    // img_url.
                    Bundle bundle = new Bundle();
                    bundle.putString("video_url", entity.getCourseVidoUrl());
                    bundle.putString("img_url", entity.getImageList());
                    IntentUtils.startActivity(mContext, VideoPlayerActivity.class,
                            "video", bundle);
                }
            });
        } else {
            // All the media views are hidden as well, so a recycled row shows no banner or cover
            // left over from an earlier bind.
            item_frame.setVisibility(View.GONE);
            item_pager.setVisibility(View.GONE);
            imgVideo.setVisibility(View.GONE);
            imgPlay.setVisibility(View.GONE);
        }
    }

    public void setHotelId(String hotelId) {
        this.hotelId = hotelId;
    }
}
