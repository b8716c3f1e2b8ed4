package com.cyrania.app.shop.shop_type.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrania.app.R;
import com.cyrania.app.base.base_recyler.BaseRecyclerAdapter;
import com.cyrania.app.base.base_recyler.BaseRecyclerViewHolder;
import com.cyrania.app.entity.LogisticEntity;
import com.cyrania.app.view.TimeLineMarker;

/**
 * Logistics trace timeline with one row per trace entry.
 */
public class OrderDriverAdapter extends BaseRecyclerAdapter<LogisticEntity.TracesBean> {
    public OrderDriverAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void convert(BaseRecyclerViewHolder holder, LogisticEntity.TracesBean data) {
        TimeLineMarker timeMarker = (TimeLineMarker) holder.getView(R.id.time_marker);
        TextView driverItemTxt = (TextView) holder.getView(R.id.driver_item_txt);
        TextView driverItemTime = (TextView) holder.getView(R.id.driver_item_time);
        // Only the row at layout position 0 gets the #388388 text colour and the selected driver
        // icon. A new ImageView is created for its marker on every bind, so a recycled row gets
        // the layout's colours and a plain marker back.
        if (holder.getLayoutPosition() == 0) {
            driverItemTxt.setTextColor(Color.parseColor("#388388"));
            driverItemTime.setTextColor(Color.parseColor("#388388"));
            ImageView imageView = new ImageView(mContext);
            imageView.setImageResource(R.drawable.driver_icon_select);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            timeMarker.setOvelImg(imageView);
        } else {
            driverItemTxt.setTextColor(mContext.getResources().getColor(R.color.black303030));
            driverItemTime.setTextColor(mContext.getResources().getColor(R.color.gray909090));
            timeMarker.setOvelImg(new ImageView(mContext));
        }
        driverItemTxt.setText(data.getAcceptStation());
        driverItemTime.setText(data.getAcceptTime());
    }
}
