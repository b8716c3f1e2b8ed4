/*
 * Binds each car class to a row and loads the class image from getClass_img() through GlideUtil,
 * also passing a bundled drawable resource. The entity's isSelect flag drives both the row
 * background's selected state and the check image. Selection is read only from the entity, so to
 * move the highlight a caller changes isSelect on the entries and refreshes the adapter.
 */
package com.cyrania.app.hotel_package.hotel.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrania.app.R;
import com.cyrania.app.base.base_recyler.BaseRecyclerAdapter;
import com.cyrania.app.base.base_recyler.BaseRecyclerViewHolder;
import com.cyrania.app.entity.CarInfoEntity;
import com.cyrania.app.util.GlideUtil;

import java.util.List;

public class CarTypeAdapter extends BaseRecyclerAdapter<CarInfoEntity>{

    public CarTypeAdapter(Context mContext, int layoutId, List<CarInfoEntity> mDatas) {
        super(mContext, layoutId, mDatas);
    }

    @Override
    public void convert(BaseRecyclerViewHolder holder, CarInfoEntity carTypeEntity) {

        LinearLayout item_bg_ll = holder.getView(R.id.item_background);
        TextView item_name_tv = holder.getView(R.id.item_name);
        ImageView item_select_img = holder.getView(R.id.item_select_img);
        ImageView car_img_iv = holder.getView(R.id.car_img);

        item_bg_ll.setSelected(carTypeEntity.isSelect());
        item_name_tv.setText(carTypeEntity.getClass_name());
        // GONE rather than INVISIBLE, so unselected rows reserve no space for the check image.
        item_select_img.setVisibility(carTypeEntity.isSelect() ? View.VISIBLE : View.GONE);

        GlideUtil.glideLoadImg(carTypeEntity.getClass_img(),car_img_iv,R.drawable.car_aa);

    }
}
