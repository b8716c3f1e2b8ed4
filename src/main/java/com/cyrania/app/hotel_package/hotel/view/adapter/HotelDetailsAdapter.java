/*
 * A CommonAdapter over plain strings whose convert writes nothing, so each row shows its layout
 * exactly as inflated; one constructor takes a layout id and the other a data list.
 */
package com.cyrania.app.hotel_package.hotel.view.adapter;

import android.content.Context;

import com.cyrania.app.base.common.CommonAdapter;
import com.cyrania.app.base.common.CommonViewHolder;

import java.util.List;

public class HotelDetailsAdapter extends CommonAdapter<String> {
    public HotelDetailsAdapter(Context cxt, int layoutId) {
        super(cxt, layoutId);
    }

    public HotelDetailsAdapter(Context cxt, List<String> mDatas) {
        super(cxt, mDatas);
    }

    @Override
    public void convert(CommonViewHolder holder, String s) {


    }
}
