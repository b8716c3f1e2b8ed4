/*
 * Binds each hotel space entry to a RecyclerView row with a title, a subtitle and a media area
 * that shows an image banner, a video cover with a play icon, or nothing. The type string,
 * together with whether images or a video URL are present, picks the branch. Every branch sets the
 * visibility of all four media views. Tapping the banner opens ClassScheduleActivity with the
 * image list, and tapping the video cover opens VideoPlayerActivity with the video and cover URLs.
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

public class HotelSpaceAdapter extends BaseRecyclerAdapter<HolidayEntity.SpaceDataEntity> {

private String hotelId;

public HotelSpaceAdapter(Context context, int layoutId, List<HolidayEntity.SpaceDataEntity> datas) {
        super(context, layoutId, datas);
        }

@Override
public void convert(BaseRecyclerViewHolder holder, final HolidayEntity.SpaceDataEntity entity) {
        TextView titleTxt = (TextView) holder.getView(R.id.title);
        TextView contentTxt = (TextView) holder.getView(R.id.content);
        RelativeLayout contentRl = (RelativeLayout) holder.getView(R.id.item_content);
        final Banner viewPager = (Banner) holder.getView(R.id.item_pager);
        ImageView mImageView = (ImageView) holder.getView(R.id.img_video);
        ImageView playImg = (ImageView) holder.getView(R.id.img_play);
        FrameLayout frameLayout = (FrameLayout) holder.getView(R.id.item_frame);
        titleTxt.setText(entity.getTitle());
        contentTxt.setText(entity.getSubtitle());
        // Type "1" needs a non-empty image list and type "0" needs a non-empty video URL. A type
        // "1" entry without images, a type "0" entry without a URL, or any other type falls
        // through to the last branch and hides the media frame.
        if ("1".equals(entity.getSpaceImgVidoType()) && entity.getImages() != null && entity.getImages().size() > 0) {
        frameLayout.setVisibility(View.VISIBLE);
        viewPager.setVisibility(View.VISIBLE);
        mImageView.setVisibility(View.GONE);
        playImg.setVisibility(View.GONE);
        //设置图片加载器
        viewPager.setImageLoader(new GlideImageLoader()).setImages(entity.getImages())
        //设置banner样式(带数字指示器)
        .isAutoPlay(false)
        .setBannerStyle(BannerConfig.NUM_INDICATOR)
        //设置点击事件
        .setOnBannerListener(new OnBannerListener() {
@Override
public void OnBannerClick(int position) {
        // The clicked position is not used, and the whole image list goes into the bundle under
        // "img_url". The cast is there because Bundle.putStringArrayList accepts only ArrayList,
        // so getImages must return an ArrayList at run time.
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("img_url", (ArrayList<String>) entity.getImages());
        IntentUtils.startActivity(mContext, ClassScheduleActivity.class, "img_url", bundle);
        }
        })
        //banner设置方法全部调用完毕时最后调用
        .start();
        } else if ("0".equals(entity.getSpaceImgVidoType()) && !TextUtils.isEmpty(entity.getSpaceVidoUrl())) {
        frameLayout.setVisibility(View.VISIBLE);
        viewPager.setVisibility(View.GONE);
        mImageView.setVisibility(View.VISIBLE);
        playImg.setVisibility(View.VISIBLE);
        // getImageList is a single URL string used as the video's cover, and error_img_bg is shown
        // if it fails to load.
        GlideUtil.glideLoadImg(entity.getImageList(), mImageView, R.drawable.error_img_bg);
        mImageView.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View v) {
        Bundle bundle = new Bundle();
        // The player screen gets both the video URL and the same cover URL that the row displays.
        bundle.putString("video_url", entity.getSpaceVidoUrl());
        bundle.putString("img_url", entity.getImageList());
        IntentUtils.startActivity(mContext, VideoPlayerActivity.class, "video", bundle);
        }
        });
        } else {
        // All four views are reset here, so a reused row that earlier showed a banner or a video
        // shows no media for this entry.
        frameLayout.setVisibility(View.GONE);
        viewPager.setVisibility(View.GONE);
        mImageView.setVisibility(View.GONE);
        playImg.setVisibility(View.GONE);
        }
        }

public void setHotelId(String hotelId) {
        this.hotelId = hotelId;
        }
  }
