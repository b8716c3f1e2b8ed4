/*
 * Lists hotel room types as rows with a select button, a picture, the room name and the first two
 * feature names. Each row draws its select icon from the entity's select flag. Tapping the button
 * hands the entity and its position to the registered listener, and nothing in this class changes
 * the flag.
 */
package com.cyrania.app.hotel_package.hotel.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.cyrania.app.R;
import com.cyrania.app.base.base_recyler.BaseRecyclerAdapter;
import com.cyrania.app.base.base_recyler.BaseRecyclerViewHolder;
import com.cyrania.app.entity.HotelRoomTypeEntity;

import java.util.List;

public class RoomListAdapter extends BaseRecyclerAdapter<HotelRoomTypeEntity> {

/**
 * Receives select-button taps; while it is null, taps do nothing.
 */
private onRoomSelectClickListener listener;


public RoomListAdapter(Context context, int layoutId, List<HotelRoomTypeEntity> datas) {
        super(context, layoutId, datas);
        }

@Override
public void convert(final BaseRecyclerViewHolder holder, final HotelRoomTypeEntity entity) {

        ImageView roomImg = (ImageView) holder.getView(R.id.room_img);
        TextView roomDataTxt = (TextView) holder.getView(R.id.room_data_txt);
        TextView roomTxt = (TextView) holder.getView(R.id.room_name_txt);
        ImageButton mBtn = (ImageButton) holder.getView(R.id.room_select_btn);
        if (entity.isSelect()) {
        mBtn.setImageResource(R.drawable.room_select_icon);
        } else {
        mBtn.setImageResource(R.drawable.room_unselect_icon);
        }
        mBtn.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View v) {
        if (listener != null) {
        // getPosition(holder) is called when the button is tapped, not captured while the row is
        // bound.
        listener.onRoomSelect(entity, getPosition(holder));
        }
        }
        });
        if (!TextUtils.isEmpty(entity.getImageList())) {
        //glide加载房间图片
        Glide.with(mContext)
        .load(entity.getImageList())
        .asBitmap()
        .error(R.drawable.error_img_bg)
        .diskCacheStrategy(DiskCacheStrategy.ALL)
        .skipMemoryCache(false)
        .into(roomImg);
        } else {
        // Clearing both the Glide request and the drawable keeps a reused row from showing an
        // earlier room's image, or one still loading for it, when this room has no URL.
        Glide.clear(roomImg);
        roomImg.setImageDrawable(null);
        }

        if (entity.getFeaturesData() != null && entity.getFeaturesData().size() > 0) {
        StringBuilder builder = new StringBuilder();
        // Only slots 0 and 1 are used, and null slots are skipped. Names "A" and "B" give "A·B", a
        // lone "A" gives "A", and a null first slot followed by "B" gives "·B".
        if (entity.getFeaturesData().get(0) != null) {
        builder.append(entity.getFeaturesData().get(0).getName());
        }
        if (entity.getFeaturesData().size() > 1 && entity.getFeaturesData().get(1) != null) {
        builder.append("·");
        builder.append(entity.getFeaturesData().get(1).getName());
        }
        roomDataTxt.setText(builder);
        } else {
        // Without features the text is cleared, so a reused row keeps none of its earlier text.
        roomDataTxt.setText("");
        }
        roomTxt.setText(entity.getName());
        }

public void setListener(onRoomSelectClickListener listener) {
        this.listener = listener;
        }

public interface onRoomSelectClickListener {
        void onRoomSelect(HotelRoomTypeEntity roomTypeEntity, int position);
        }


        }
