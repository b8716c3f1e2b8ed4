/*
 * Binds each exchangeable hotel to a row and reports taps to the single listener that has been
 * set: a row tap reports the row's position, and the details button reports the item itself. The
 * adapter never changes the selection; it only draws each item's isSelect flag, so whoever handles
 * onItemSelected has to update the flags and refresh the rows before the icons change.
 */
package com.cyrania.app.home.home_card.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrania.app.R;
import com.cyrania.app.base.base_recyler.BaseRecyclerAdapter;
import com.cyrania.app.base.base_recyler.BaseRecyclerViewHolder;
import com.cyrania.app.home.home_card.entity.UniversalHotelListEntity;
import com.cyrania.app.util.GlideUtil;

import java.util.List;

/**
 * 可兑换的酒店列表 Adapter. Tapping a row selects it (the activity keeps one selection), tapping
 * the details button opens the hotel.
 */
public class ExchangeListAdapter extends BaseRecyclerAdapter<UniversalHotelListEntity> {

    /**
     * Null until setListener is called, and both click handlers check it, so taps made before then
     * do nothing.
     */
    private ExchangeAdapterListener listener;

    public ExchangeListAdapter(Context context, int layoutId, List<UniversalHotelListEntity> data) {
        super(context, layoutId, data);
    }

    public void setListener(ExchangeAdapterListener listener) {
        this.listener = listener;
    }

    @Override
    public void convert(final BaseRecyclerViewHolder holder, final UniversalHotelListEntity item) {
        ImageView hotelImg = (ImageView) holder.getView(R.id.item_img);
        TextView nameTxt = (TextView) holder.getView(R.id.item_name);
        TextView tagTxt = (TextView) holder.getView(R.id.item_tag);
        ImageView selectImg = (ImageView) holder.getView(R.id.item_select_img);
        View details = holder.getView(R.id.item_details);

        GlideUtil.glideLoadImg(item.getImage_banner(), hotelImg, R.drawable.error_img_bg);
        nameTxt.setText(item.getName());
        // The else branch makes the tag visible again, which matters because a recycled row keeps
        // the visibility it had for an earlier item.
        if (TextUtils.isEmpty(item.getHolidayTags())) {
            tagTxt.setVisibility(View.GONE);
        } else {
            tagTxt.setVisibility(View.VISIBLE);
            tagTxt.setText(item.getHolidayTags());
        }
        selectImg.setImageResource(item.isSelect() ? R.drawable.room_select_icon : R.drawable.room_unselect_icon);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens, because the row may have moved since
                // it was bound; -1 (NO_POSITION) means the row is no longer in the adapter, so the
                // tap is dropped.
                int position = holder.getAdapterPosition();
                if (listener != null && position != -1) {
                    listener.onItemSelected(position);
                }
            }
        });
        // This listener captures the item rather than a position, so the details that open are for
        // the item this row was last bound to.
        details.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemDetails(item);
                }
            }
        });
    }

    public interface ExchangeAdapterListener {
        /**
         * position is the row's index in the adapter's list.
         */
        void onItemSelected(int position);

        void onItemDetails(UniversalHotelListEntity entity);
    }
}
