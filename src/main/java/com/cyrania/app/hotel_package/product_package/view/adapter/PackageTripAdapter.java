/*
 * Renders a package itinerary with one row per day, showing "第 N 天", the day's tags joined by
 * arrows, and an expandable nested list of content items. Whether a row is expanded is read from
 * the entity's isExpand flag; this adapter only reflects that flag, so whatever changes it must
 * also rebind the row. Each content item shows a title and text and, when it has images, a banner.
 * Tapping the banner opens ClassScheduleActivity with the image URLs in a Bundle under "img_url".
 */
package com.cyrania.app.hotel_package.product_package.view.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrania.app.R;
import com.cyrania.app.base.base_recyler.BaseRecyclerAdapter;
import com.cyrania.app.base.base_recyler.BaseRecyclerViewHolder;
import com.cyrania.app.hotel_package.hotel.view.activity.ClassScheduleActivity;
import com.cyrania.app.hotel_package.product_package.entity.PackageDetailEntity;
import com.cyrania.app.util.GlideImageLoader;
import com.cyrania.app.util.IntentUtils;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class PackageTripAdapter extends BaseRecyclerAdapter<PackageDetailEntity.InfoEntity> {
    public PackageTripAdapter(Context context, int layoutResId, List<PackageDetailEntity.InfoEntity> datas) {
        super(context, layoutResId, datas);
    }

    @Override
    public void convert(final BaseRecyclerViewHolder holder, PackageDetailEntity.InfoEntity infoEntity) {
        TextView tvInfoDays = (TextView) holder.getView(R.id.info_days);
        TextView tvInfoTags = (TextView) holder.getView(R.id.tags_content);
        RecyclerView recyclerContent = (RecyclerView) holder.getView(R.id.item_content);
        ImageView imgExpandIcon = (ImageView) holder.getView(R.id.expand_icon);

        // The icon and the nested list's visibility both follow isExpand.
        if (infoEntity.isExpand()){
            imgExpandIcon.setImageResource(R.drawable.expand_icon);
            recyclerContent.setVisibility(View.VISIBLE);
        }else {
            imgExpandIcon.setImageResource(R.drawable.arrow_down_icon);
            recyclerContent.setVisibility(View.GONE);
        }

        tvInfoDays.setText("第 " + infoEntity.getDays() + " 天");
        StringBuilder tags = new StringBuilder();
        // An arrow goes between a tag and the next one only if the next name is non-empty; tags
        // "A", "B", "" give "A → B". Null or empty tags leave the text empty, which clears a
        // reused row.
        if (infoEntity.getTags() != null && infoEntity.getTags().size() > 0) {
            for (int i = 0; i < infoEntity.getTags().size(); i++) {
                tags.append(infoEntity.getTags().get(i).getName());
                if (i < infoEntity.getTags().size() - 1 && !TextUtils.isEmpty(infoEntity.getTags().get(i + 1).getName())) {
                    tags.append(" → ");
                }
                tvInfoTags.setText(tags);
            }
        }
        tvInfoTags.setText(tags);

        final List<PackageDetailEntity.InfoEntity.ContentEntity> mContentList = infoEntity.getContent();
        // Each bind creates a new inner adapter over the entity's own content list.
        InfoAdapter mContentAdapter = new InfoAdapter(mContext, R.layout.item_package_trip_content, mContentList);
        recyclerContent.setAdapter(mContentAdapter);
        // Nested scrolling is off, so the inner list scrolls with the outer one.
        recyclerContent.setNestedScrollingEnabled(false);
        recyclerContent.setLayoutManager(new LinearLayoutManager(mContext));

    }

    private class InfoAdapter extends BaseRecyclerAdapter<PackageDetailEntity.InfoEntity.ContentEntity>{

        public InfoAdapter(Context context, int layoutResId, List<PackageDetailEntity.InfoEntity.ContentEntity> datas) {
            super(context, layoutResId, datas);
        }

        @Override
        public void convert(BaseRecyclerViewHolder holder, final PackageDetailEntity.InfoEntity.ContentEntity item) {
            TextView tvTitle = (TextView) holder.getView(R.id.title);
            TextView tvContent = (TextView) holder.getView(R.id.content);
            Banner banner = (Banner) holder.getView(R.id.item_pager);
            FrameLayout itemFrame = (FrameLayout) holder.getView(R.id.item_frame);

            tvTitle.setText(item.getName());
            tvContent.setText(item.getContent());

            // Items with images show both the banner and its frame; items without images hide
            // both.
            if (item.getImages_url() != null && item.getImages_url().size() > 0) {
                banner.setVisibility(View.VISIBLE);
                itemFrame.setVisibility(View.VISIBLE);
                for (int i = 0; i < item.getImages_url().size(); i++) {
                    // The banner loads through GlideImageLoader, does not auto-play and uses a
                    // numeric page indicator.
                    banner.setImageLoader(new GlideImageLoader())
                            .setImages(item.getImages_url())
                            .isAutoPlay(false)
                            .setBannerStyle(BannerConfig.NUM_INDICATOR)
                            .setOnBannerListener(new OnBannerListener() {
                                @Override
                                public void OnBannerClick(int position) {
                                    Bundle bundle = new Bundle();
                                    // The cast requires getImages_url to return an ArrayList.
                                    bundle.putStringArrayList("img_url", (ArrayList<String>) item.getImages_url());
                                    // Passes the bundle with the key "img_url" to
                                    // IntentUtils.startActivity for ClassScheduleActivity.
                                    IntentUtils.startActivity(mContext, ClassScheduleActivity.class, "img_url", bundle);
                                }
                            })
                            .start();
                }
            } else {
                banner.setVisibility(View.GONE);
                itemFrame.setVisibility(View.GONE);
            }

        }
    }
}
