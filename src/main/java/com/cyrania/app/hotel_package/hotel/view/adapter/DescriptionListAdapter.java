/*
 * Fills each row of a holiday description list by writing the entity's getNameList() value into
 * the item_name text view of the layout given to the constructor. CommonAdapter supplies the list
 * handling and view lookup.
 */
package com.cyrania.app.hotel_package.hotel.view.adapter;

import android.content.Context;
import android.widget.TextView;

import com.cyrania.app.R;
import com.cyrania.app.base.common.CommonAdapter;
import com.cyrania.app.base.common.CommonViewHolder;
import com.cyrania.app.hotel_package.hotel.entity.HolidayEntity;

public class DescriptionListAdapter extends CommonAdapter<HolidayEntity.DescriptionListEntity> {


    public DescriptionListAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }


    @Override
    public void convert(CommonViewHolder holder, HolidayEntity.DescriptionListEntity entity) {

        TextView itemNameTxt = holder.getView(R.id.item_name);

        itemNameTxt.setText(entity.getNameList());
    }


}
