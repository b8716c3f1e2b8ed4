/*
 * Binds each hotel room type to a booking row: the book button, a cover image, up to two feature
 * lines with icons, the room name, the feature title and the nightly price. The owner registers an
 * onItemBtnClickListener through setListener and may call setIsClick to let rooms reported full be
 * booked anyway. Both values are read at bind time, so a change shows only after rows are rebound.
 * Because rows are recycled, convert resets each view it fills on some branch, including a cover
 * load still running for an earlier row.
 */
package com.cyrania.app.hotel_package.hotel.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.cyrania.app.R;
import com.cyrania.app.base.base_recyler.BaseRecyclerAdapter;
import com.cyrania.app.base.base_recyler.BaseRecyclerViewHolder;
import com.cyrania.app.entity.HotelRoomTypeEntity;
import com.cyrania.app.util.GlideUtil;
import com.cyrania.app.view.SelectableRoundedImageView;

import java.util.List;

/**
 * 酒店預約 Adapter
 */

public class HotelAppointmentAdapter extends BaseRecyclerAdapter<HotelRoomTypeEntity> {
    /**
     * Receives the bound entity when a row's book button is tapped; while it is null, taps do
     * nothing.
     */
    private onItemBtnClickListener listener;
    /**
     * When false, a room whose number is the string "0" is shown as full with its button disabled;
     * when true, every room stays bookable.
     */
    private boolean click;

    public HotelAppointmentAdapter(Context cxt, int layoutId, List<HotelRoomTypeEntity> mDatas) {
        super(cxt, layoutId, mDatas);
    }

    @Override
    public void convert(BaseRecyclerViewHolder holder, final HotelRoomTypeEntity bean) {
        final SelectableRoundedImageView room_img = (SelectableRoundedImageView) holder.getView(R.id.room_img);
        final TextView room_data = (TextView) holder.getView(R.id.room_data);
        final ImageView room_data_img = (ImageView) holder.getView(R.id.room_data_img);
        final TextView room_num = (TextView) holder.getView(R.id.room_num);
        final ImageView room_num_img = (ImageView) holder.getView(R.id.room_num_img);
        TextView room_type = (TextView) holder.getView(R.id.room_type);
        TextView room_title = (TextView) holder.getView(R.id.room_title_txt);
        TextView room_price = (TextView) holder.getView(R.id.room_price);
        TextView book_btn = (TextView) holder.getView(R.id.book_btn);
        // Example: with click false and number "0" the row gets the full label and a disabled
        // button; with number "2", null or any other string, booking stays enabled.
        if (!click && "0".equals(bean.getNumber())) {
            book_btn.setText(R.string.room_full_str);
            book_btn.setEnabled(false);
        } else {
            book_btn.setText(R.string.schedule_str);
            book_btn.setEnabled(true);
        }
        // The listener is set on every bind, so a recycled button reports the entity it shows now,
        // not the one it held before.
        book_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onBookClick(bean);
                }
            }
        });
        // Any earlier load for room_img is cancelled and its image cleared. A null or empty image
        // URL starts no new load.
        Object oldTarget = room_img.getTag(R.id.room_img);
        if (oldTarget instanceof SimpleTarget) {
            Glide.clear((SimpleTarget<?>) oldTarget);
        }
        room_img.setTag(R.id.room_img, null);
        room_img.setImageDrawable(null);
        if (!TextUtils.isEmpty(bean.getImageList())) {
            SimpleTarget<GlideDrawable> target = new SimpleTarget<GlideDrawable>() {
                        @Override
                        public void onResourceReady(GlideDrawable arg0,
                                                    GlideAnimation<? super GlideDrawable> arg1) {
                            // A recycled row gets a new target tag, so a load that finishes for an
                            // earlier row no longer matches and is dropped instead of showing the
                            // wrong picture.
                            if (room_img.getTag(R.id.room_img) == this) {
                                room_img.setImageDrawable(arg0);
                            }
                        }

                    };
            room_img.setTag(R.id.room_img, target);
            // Loading with the application context ties the request to the app's lifecycle rather
            // than to one screen.
            Glide.with(mContext.getApplicationContext())
                    .load(bean.getImageList())
                    //指定图片淡入淡出形象
                    .crossFade()
                    .into(target);
        }
        // Only the first two feature entries are shown. Index 0 fills room_data and index 1 fills
        // room_num, each with its own placeholder icon. A missing or null second entry clears
        // room_num and its icon, and further entries are ignored.
        if (bean.getFeaturesData() != null && bean.getFeaturesData().size() > 0) {
            if (bean.getFeaturesData().get(0) != null) {
                GlideUtil.glideLoadImg(bean.getFeaturesData().get(0).getImgUrl(), room_data_img, R.drawable.room_data_icon);
                room_data.setText(bean.getFeaturesData().get(0).getName());
            }
            if (bean.getFeaturesData().size() > 1 && bean.getFeaturesData().get(1) != null) {
                GlideUtil.glideLoadImg(bean.getFeaturesData().get(1).getImgUrl(), room_num_img, R.drawable.room_num_icon);
                room_num.setText(bean.getFeaturesData().get(1).getName());
            }
        }
        // Without this reset, a recycled row would keep the second feature text and icon of the
        // row it showed before.
        if (bean.getFeaturesData() == null || bean.getFeaturesData().size() < 2
                || bean.getFeaturesData().get(1) == null) {
            Glide.clear(room_num_img);
            room_num_img.setImageDrawable(null);
            room_num.setText("");
        }
        room_title.setText(bean.getName());
        room_type.setText(bean.getFeaturesTitle());
        // Example: price "388" shows the unit_money text, then 388, then the unit_night_str_1
        // text. A null or empty price hides the view with GONE, so it takes no space.
        if (!TextUtils.isEmpty(bean.getPrice())) {
            room_price.setVisibility(View.VISIBLE);
            room_price.setText(mContext.getString(R.string.unit_money) + bean.getPrice() + mContext.getString(R.string.unit_night_str_1));
        } else {
            room_price.setVisibility(View.GONE);
        }

    }

    /**
     * Rows already on screen keep their button state until they are rebound.
     */
    public void setIsClick(boolean isClick) {
        click = isClick;
    }

    public interface onItemBtnClickListener {
        void onBookClick(HotelRoomTypeEntity bean);
    }

    public void setListener(onItemBtnClickListener listener) {
        this.listener = listener;
    }
}
