/*
 * Binds each hotel of a class detail into a list row showing its image and name, and makes the
 * whole row open HotelDetailsActivity for that hotel. BaseRecyclerAdapter supplies the holder and
 * mContext, and calls convert for each bound item.
 */
package com.cyrania.app.hotel_package.clazz.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrania.app.R;
import com.cyrania.app.base.base_recyler.BaseRecyclerAdapter;
import com.cyrania.app.base.base_recyler.BaseRecyclerViewHolder;
import com.cyrania.app.hotel_package.clazz.entity.ClazzDetailsEntity;
import com.cyrania.app.hotel_package.hotel.view.activity.HotelDetailsActivity;
import com.cyrania.app.util.GlideUtil;

import java.util.List;

/**
 * 课堂详情-入住酒店
 */

public class ClazzHotelAdapter extends BaseRecyclerAdapter<ClazzDetailsEntity.HotelsEntity> {

    public ClazzHotelAdapter(Context context, int layoutId, List<ClazzDetailsEntity.HotelsEntity> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(BaseRecyclerViewHolder holder, final ClazzDetailsEntity.HotelsEntity hotelsEntity) {
        final ImageView itemImg = (ImageView) holder.getView(R.id.item_img);
        TextView itemName = (TextView) holder.getView(R.id.item_name);
        GlideUtil.glideLoadImg(hotelsEntity.getImageList(), itemImg, R.drawable.error_img_bg);
        itemName.setText(hotelsEntity.getName());
        // The listener is set again on every bind, so a recycled row opens the hotel it now shows.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, HotelDetailsActivity.class);
                // Concatenating with "" makes the extra a String whatever type getHotel_id
                // returns, e.g. 15 becomes "15", so the receiving screen must read hotelId as a
                // string extra.
                intent.putExtra("hotelId",""+hotelsEntity.getHotel_id());
                mContext.startActivity(intent);
            }
        });
    }
}
