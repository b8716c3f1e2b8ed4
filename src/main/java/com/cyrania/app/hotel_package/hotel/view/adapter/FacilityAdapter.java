/*
 * Binds one room facility per row: the entity's note is loaded as an image into facility_item_img
 * and its name is written to facility_item_txt, in the layout given to the constructor.
 */
package com.cyrania.app.hotel_package.hotel.view.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cyrania.app.R;
import com.cyrania.app.base.common.CommonAdapter;
import com.cyrania.app.base.common.CommonViewHolder;
import com.cyrania.app.entity.RoomTypeEntity;

public class FacilityAdapter extends CommonAdapter<RoomTypeEntity.FaciltyEntity> {


    public FacilityAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void convert(CommonViewHolder holder, RoomTypeEntity.FaciltyEntity entity) {

        ImageView itemImg = holder.getView(R.id.facility_item_img);
        TextView itemTxt = holder.getView(R.id.facility_item_txt);

        String s = entity.getNote();
        // A null note is replaced by an empty string, so Glide always receives a non-null model.
        s = s == null ? "" : s;
        // Loading through the application context ties the request to the application rather than
        // to one screen. Results are kept in the disk cache and skip the memory cache.
        Glide.with(mContext.getApplicationContext())
                .load(s).crossFade()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(true)
                .into(itemImg);

        itemTxt.setText(entity.getName());



    }

}
