/*
 * Binds one room feature per row: an optional image goes into facility_item_img and the feature
 * name into facility_item_txt. A row without an image address collapses its image view instead of
 * loading anything.
 */
package com.cyrania.app.hotel_package.hotel.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cyrania.app.R;
import com.cyrania.app.base.common.CommonAdapter;
import com.cyrania.app.base.common.CommonViewHolder;
import com.cyrania.app.entity.RoomTypeEntity;

public class FeatureAdapter extends CommonAdapter<RoomTypeEntity.FeaturesEntity.FeaturesDataEntity> {

    public FeatureAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void convert(CommonViewHolder holder, RoomTypeEntity.FeaturesEntity.FeaturesDataEntity entity) {

        ImageView FeaturesImg = holder.getView(R.id.facility_item_img);
        TextView FeaturesTxt = holder.getView(R.id.facility_item_txt);
        String imgUrl = entity.getImgUrl();
        // A null or empty address hides the image with GONE, so it takes no space, and skips the
        // load.
        if(TextUtils.isEmpty(imgUrl)){
            FeaturesImg.setVisibility(View.GONE);
        } else {
            // Visibility is set back explicitly because a view used for an earlier imageless
            // feature would otherwise stay GONE.
            FeaturesImg.setVisibility(View.VISIBLE);
            Glide.with(mContext.getApplicationContext())
                    .load(imgUrl).crossFade()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .skipMemoryCache(true)
                    .into(FeaturesImg);

        }

        FeaturesTxt.setText(entity.getName());
    }

}
