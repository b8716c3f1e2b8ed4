/*
 * Binds hotel room types to rows with a picture, up to three feature texts, a name, a trimmed
 * price and a booking button. A row whose number is "0" shows a full label and a disabled button
 * unless setIsClick(true) was called. Book taps go to the registered listener with that row's
 * entity. The click flag is read at bind time, so rows already bound change only when they are
 * bound again.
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

import java.util.List;

public class RoomTypeAdapter extends BaseRecyclerAdapter<HotelRoomTypeEntity> {

/**
 * When true, the booking button is enabled on every row, whatever the number is.
 */
private boolean click;
private onItemBtnClickListener listener;

public RoomTypeAdapter(Context context, int layoutId, List<HotelRoomTypeEntity> datas) {
        super(context, layoutId, datas);
        }

@Override
public void convert(BaseRecyclerViewHolder holder, final HotelRoomTypeEntity entity) {
final ImageView roomImg = (ImageView) holder.getView(R.id.room_img);
        TextView roomData = (TextView) holder.getView(R.id.room_data);
        TextView roomNum = (TextView) holder.getView(R.id.room_num);
        TextView addBed = (TextView) holder.getView(R.id.add_bed);
        TextView roomTitle = (TextView) holder.getView(R.id.room_title_txt);
        TextView roomPrice = (TextView) holder.getView(R.id.room_price);
        TextView bookBtn = (TextView) holder.getView(R.id.book_btn);

        // The comparison is on exact text: "0" disables booking, while null, "00" or any other
        // value leaves it enabled.
        if (!click && "0".equals(entity.getNumber())) {
        bookBtn.setText(R.string.room_full_str);
        bookBtn.setEnabled(false);
        } else {
        bookBtn.setText(R.string.schedule_str);
        bookBtn.setEnabled(true);
        }
        // A new listener is attached on each bind, so a tap always reports the entity that this
        // row currently shows.
        bookBtn.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View view) {
        if (listener != null) {
        listener.onBookClick(entity);
        }
        }
        });
        if (!TextUtils.isEmpty(entity.getImageList())) {
        // Loads through the adapter context so the request is bound to the hosting screen.
        // The drawable is loaded straight into the ImageView, so a recycled row drops its old request.
        Glide.with(mContext)
        .load(entity.getImageList())
        .crossFade()
        .into(roomImg);
        } else {
        // Without a URL, any pending or earlier Glide request on this view is cleared.
        Glide.clear(roomImg);
        }

        // Feature slots map by index: 0 to room_data, 1 to add_bed, 2 to room_num. Missing or null
        // slots leave that view empty.
        roomData.setText("");
        addBed.setText("");
        roomNum.setText("");
        if (entity.getFeaturesData() != null && entity.getFeaturesData().size() > 0) {
        if (entity.getFeaturesData().get(0) != null) {
        roomData.setText(entity.getFeaturesData().get(0).getName());
        }
        if (entity.getFeaturesData().size() > 1 && entity.getFeaturesData().get(1) != null) {
        addBed.setText(entity.getFeaturesData().get(1).getName());
        }
        if (entity.getFeaturesData().size() > 2 && entity.getFeaturesData().get(2) != null) {
        roomNum.setText(entity.getFeaturesData().get(2).getName());
        }
        }
        roomTitle.setText(entity.getName());
        if (!TextUtils.isEmpty(entity.getPrice())) {
        String priceStr = entity.getPrice();
        // Trailing zeros are stripped only when a dot follows at least one character. "128.500"
        // becomes "128.5", and "128.00" becomes "128." and then "128", while "100" and ".5" are
        // left as they are.
        if (priceStr.indexOf(".") > 0) {
        //去掉多余的0
        priceStr = priceStr.replaceAll("0+?$", "");
        //如最后一位是.则去掉
        priceStr = priceStr.replaceAll("[.]$", "");

        }
        // The unit string is prefixed with no separator. An empty price hides the view rather than
        // showing a bare unit.
        roomPrice.setVisibility(View.VISIBLE);
        final String priceWithUnit = mContext.getString(R.string.unit_money_no_space) + priceStr;
        roomPrice.setText(priceWithUnit);
        } else {
        roomPrice.setVisibility(View.GONE);
        }
        }

public void setListener(onItemBtnClickListener listener) {
        this.listener = listener;
        }

public void setIsClick(boolean click) {
        this.click = click;
        }

public interface onItemBtnClickListener {
    void onBookClick(HotelRoomTypeEntity typeEntity);
}

        }
