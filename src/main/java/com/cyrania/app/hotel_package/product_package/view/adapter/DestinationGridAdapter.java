/*
 * Puts each destination's province name into a grid cell and highlights one cell: the item whose
 * holder position equals the stored selection index gets a dark background with white text, and
 * every other item gets a light background with dark text. The index is read only when convert
 * runs, so cells already on screen keep their look until they are bound again.
 */
package com.cyrania.app.hotel_package.product_package.view.adapter;

import android.content.Context;
import android.widget.TextView;

import com.cyrania.app.R;
import com.cyrania.app.base.common.CommonAdapter;
import com.cyrania.app.base.common.CommonViewHolder;
import com.cyrania.app.hotel_package.product_package.entity.DestinationEntity;

public class DestinationGridAdapter extends CommonAdapter<DestinationEntity> {
    /**
     * Starts at 0, so the first province is highlighted before any selection is made.
     */
    private int clickTemp = 0;

    public DestinationGridAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    public void setSeclection(int position) {
        clickTemp = position;
    }

    @Override
    public void convert(final CommonViewHolder holder, DestinationEntity destinationEntity) {
        TextView provinceTxt = (TextView) holder.getView(R.id.province_txt);
        provinceTxt.setText(destinationEntity.getProvince());

        if (clickTemp == holder.getPosition()) {
            provinceTxt.setBackgroundResource(R.drawable.search_province_item_black);
            provinceTxt.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            provinceTxt.setBackgroundResource(R.drawable.search_province_item_white);
            provinceTxt.setTextColor(mContext.getResources().getColor(R.color.black303030));
        }
    }
}
