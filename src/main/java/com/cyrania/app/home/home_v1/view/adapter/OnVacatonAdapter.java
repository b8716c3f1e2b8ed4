/*
 * Recycler adapter for untyped items. Each bind looks up a rounded image view and two text views,
 * price and title, in the row through the base holder.
 */
package com.cyrania.app.home.home_v1.view.adapter;

import android.content.Context;
import android.widget.TextView;

import com.cyrania.app.R;
import com.cyrania.app.base.base_recyler.BaseRecyclerAdapter;
import com.cyrania.app.base.base_recyler.BaseRecyclerViewHolder;
import com.cyrania.app.view.SelectableRoundedImageView;

public class OnVacatonAdapter extends BaseRecyclerAdapter<Object> {
    /**
     * The layout passed in must contain the ids img, price_txt and title_txt, because convert
     * looks them up.
     */
    public OnVacatonAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void convert(BaseRecyclerViewHolder holder, Object bean) {
        SelectableRoundedImageView img = holder.getView(R.id.img);
        TextView priceTxt = holder.getView(R.id.price_txt);
        TextView titleTxt = holder.getView(R.id.title_txt);
    }
}
