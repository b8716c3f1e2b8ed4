package com.cyrania.app.home.home_card.view.adapter;

import android.content.Context;

/**
 * 兑换酒店的儿童年龄段 Adapter. Same job as the hotel order's child picker (child range, price per
 * night and a counter reported through ChildNumChangeListener); only the row layout differs.
 */
public class ChildDataAdapter extends com.cyrania.app.hotel_package.hotel.view.adapter.ChildDataAdapter {

    public ChildDataAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }
}
