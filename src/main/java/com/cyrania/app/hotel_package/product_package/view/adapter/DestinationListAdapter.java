/*
 * Puts each city's name into a list row and colours the text of the row whose holder position
 * matches the stored selection index, leaving other rows in the default dark colour. As with the
 * province grid, a new index shows only on rows bound after it is set.
 */
package com.cyrania.app.hotel_package.product_package.view.adapter;

import android.content.Context;
import android.widget.TextView;

import com.cyrania.app.R;
import com.cyrania.app.base.common.CommonAdapter;
import com.cyrania.app.base.common.CommonViewHolder;
import com.cyrania.app.hotel_package.product_package.entity.DestinationEntity;

public class DestinationListAdapter extends CommonAdapter<DestinationEntity.CitysBean> {
    /**
     * Defaults to 0, so the first city is coloured until setSeclection is called.
     */
    private int clickTemp = 0;

    public DestinationListAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    public void setSeclection(int position) {
        clickTemp = position;
    }

    @Override
    public void convert(CommonViewHolder holder, DestinationEntity.CitysBean citysEntity) {
        TextView provinceTxt = (TextView) holder.getView(R.id.city_txt);
        provinceTxt.setText(citysEntity.getCity());
        if (clickTemp == holder.getPosition()) {
            provinceTxt.setTextColor(mContext.getResources().getColor(R.color.C_2390CB));
        } else {
            provinceTxt.setTextColor(mContext.getResources().getColor(R.color.black303030));
        }
    }
}
