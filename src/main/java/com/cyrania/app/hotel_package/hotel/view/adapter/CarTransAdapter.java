/*
 * Binds each car-model entry to a list row: the name, the seat count and the price are shown, and
 * the last two get a string-resource prefix. Two row buttons report the bound entry through an
 * optional onClickListener. The listener is read when a row is bound, so setListener has to be
 * called before binding, or the data refreshed afterwards; rows bound while it is null get no
 * button handlers.
 */
package com.cyrania.app.hotel_package.hotel.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.cyrania.app.R;
import com.cyrania.app.base.base_recyler.BaseRecyclerAdapter;
import com.cyrania.app.base.base_recyler.BaseRecyclerViewHolder;
import com.cyrania.app.entity.CarInfoEntity;

import java.util.List;

public class CarTransAdapter extends BaseRecyclerAdapter<CarInfoEntity.ListEntity>{

    /**
     * Optional; while null, convert attaches no click handlers to the buttons.
     */
    private onClickListener listener;

    public CarTransAdapter(Context mContext, int layoutId, List<CarInfoEntity.ListEntity> mDatas) {
        super(mContext, layoutId, mDatas);
    }

    @Override
    public void convert(BaseRecyclerViewHolder holder, CarInfoEntity.ListEntity transEntity) {

        TextView name_tv = holder.getView(R.id.item_name);
        TextView seat_num_tv = holder.getView(R.id.item_seat_num);
        TextView btn_single_tv = holder.getView(R.id.btn_single);
        TextView btn_double_tv = holder.getView(R.id.btn_double);
        TextView price_tv = holder.getView(R.id.item_price);

        name_tv.setText(transEntity.getModels_name());

        // The prefix and the value are joined with no separator, so a seat count of 5 shows as the
        // unit_x string followed directly by 5.
        seat_num_tv.setText(String.format("%s%s",mContext.getString(R.string.unit_x),transEntity.getMaximum_seat()));
        price_tv.setText(String.format("%s%s",mContext.getString(R.string.unit_money),transEntity.getMar_price()));

        // Each handler captures this row's entity, so a click reports the entry bound at the time
        // the handler was set.
        if (listener != null){
            btn_single_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onSingleClick(transEntity);
                }
            });

            btn_double_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onDoubleClick(transEntity);
                }
            });
        }
    }

    public void setListener(onClickListener listener) {
        this.listener = listener;
    }

    /**
     * Callbacks for the two per-row buttons; each receives the entry of the row whose button was
     * tapped.
     */
    public interface onClickListener{
        void onSingleClick(CarInfoEntity.ListEntity entity);
        void onDoubleClick(CarInfoEntity.ListEntity entity);
    }
}
