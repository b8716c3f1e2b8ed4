/*
 * Binds a two-level list in which each outer row shows a type title with an expand icon and, below
 * it, a nested RecyclerView of that type's entries. The outer convert reads the item's isExpand
 * flag to pick the icon and whether the nested list is visible, then builds a new InfoAdapter over
 * item.getData() for it. InfoAdapter shows or hides its title, body text and image separately,
 * depending on whether each value is present. It also sizes the image from the downloaded bitmap's
 * aspect ratio.
 */
package com.cyrania.app.hotel_package.hotel.view.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.cyrania.app.R;
import com.cyrania.app.base.base_recyler.BaseRecyclerAdapter;
import com.cyrania.app.base.base_recyler.BaseRecyclerViewHolder;
import com.cyrania.app.hotel_package.hotel.entity.HolidayEntity;

import java.util.List;

public class HotelAddTypeAdapter extends BaseRecyclerAdapter<HolidayEntity.AddTypeEntity>{
    public HotelAddTypeAdapter(Context context, int layoutId, List<HolidayEntity.AddTypeEntity> mData) {
        super(context, layoutId, mData);
    }

    @Override
    public void convert(BaseRecyclerViewHolder holder, final HolidayEntity.AddTypeEntity item) {
        final TextView infoDays = (TextView) holder.getView(R.id.info_days);
        final RecyclerView itemContent = (RecyclerView) holder.getView(R.id.item_content);
        final ImageView expandIcon = (ImageView) holder.getView(R.id.expand_icon);


        // Both branches set the icon and the visibility because holders are recycled, so a reused
        // row would otherwise keep the previous item's expansion state.
        if (item.isExpand()){
            expandIcon.setImageResource(R.drawable.expand_icon);
            itemContent.setVisibility(View.VISIBLE);
        }else {
            expandIcon.setImageResource(R.drawable.arrow_down_icon);
            itemContent.setVisibility(View.GONE);
        }
        infoDays.setText(item.getTypeTitle());

        List<HolidayEntity.AddTypeEntity.DataEntity> data = item.getData();

        // A new inner adapter and layout manager are created on every bind, so the nested list
        // always reflects the item currently bound to this holder; a change to isExpand shows up
        // only on the next bind.
        itemContent.setAdapter(new InfoAdapter(mContext,R.layout.item_add_type_content,data));
        // With nested scrolling off, scroll gestures go to the outer list rather than being
        // handled by the inner one.
        itemContent.setNestedScrollingEnabled(false);
        itemContent.setLayoutManager(new LinearLayoutManager(mContext));

    }

    private class InfoAdapter extends BaseRecyclerAdapter<HolidayEntity.AddTypeEntity.DataEntity>{

        public InfoAdapter(Context context, int layoutId, List<HolidayEntity.AddTypeEntity.DataEntity> mData) {
            super(context, layoutId, mData);
        }

        @Override
        public void convert(BaseRecyclerViewHolder holder, HolidayEntity.AddTypeEntity.DataEntity item) {
            final TextView titleTxt = (TextView) holder.getView(R.id.title);
            final TextView contentTxt = (TextView) holder.getView(R.id.content);
            final ImageView itemPager = (ImageView) holder.getView(R.id.item_pager);

            // Text is shown only when it is non-null and not blank after trimming, so a value of
            // only spaces hides the view; the untrimmed string is what gets displayed.
            if (item.getSubTitle() != null && !TextUtils.isEmpty(item.getSubTitle().trim())){
                titleTxt.setVisibility(View.VISIBLE);
                titleTxt.setText(item.getSubTitle());
            }else {
                titleTxt.setVisibility(View.GONE);
            }
            if (item.getContonts() != null && !TextUtils.isEmpty(item.getContonts().trim())){
                contentTxt.setVisibility(View.VISIBLE);
                contentTxt.setText(item.getContonts());
            }else {
                contentTxt.setVisibility(View.GONE);
            }


            // The bitmap is loaded into a SimpleTarget instead of straight into the ImageView, so
            // the view's size has to be set by hand when the bitmap arrives; the else branch
            // re-hides the view for recycled holders.
            if (!TextUtils.isEmpty(item.getCode_url())){
                itemPager.setVisibility(View.VISIBLE);

                Glide.with(mContext)
                        .load(item.getCode_url())
                        .asBitmap()
                        .into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                int imageHeight = resource.getHeight();
                                int imageWidth = resource.getWidth();
                                ViewGroup.LayoutParams lp = itemPager.getLayoutParams();
                                lp.width = itemPager.getWidth();
                                // The height keeps the bitmap's aspect ratio at the view's current
                                // width. For example, a width of 600 with a 300x450 bitmap gives
                                // 600*450/300 = 900. Multiplying before dividing keeps integer
                                // precision.
                                lp.height = itemPager.getWidth() * imageHeight / imageWidth;
                                itemPager.setLayoutParams(lp);
                                itemPager.setImageBitmap(resource);
                            }
                        });
            }else {
                itemPager.setVisibility(View.GONE);
            }


        }
    }
}
