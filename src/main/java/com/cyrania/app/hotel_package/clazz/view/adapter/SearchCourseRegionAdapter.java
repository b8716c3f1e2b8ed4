/*
 * Lists regions by province name, with no '#' prefix, and highlights the row whose position
 * matches the one given to setSeclection by drawing it black with white text.
 */
package com.cyrania.app.hotel_package.clazz.view.adapter;

import android.content.Context;
import android.widget.TextView;

import com.cyrania.app.R;
import com.cyrania.app.base.common.CommonAdapter;
import com.cyrania.app.base.common.CommonViewHolder;
import com.cyrania.app.hotel_package.clazz.entity.SearchCourseEntity;

/**
 * 地址信息
 *
 */
public class SearchCourseRegionAdapter extends CommonAdapter<SearchCourseEntity.RegionBean> {

    /*记录点击位置*/
    private int clickTemp = -1;

    public SearchCourseRegionAdapter(Context context, int hotSearchItemId) {
        super(context, hotSearchItemId);
    }

    /*记录点击位置*/
    public void setSeclection(int position) {
        // Stores the chosen position; convert applies it the next time each row is bound.
        clickTemp = position;
    }

    @Override
    public void convert(CommonViewHolder holder, SearchCourseEntity.RegionBean regionBean) {
        TextView provinceTxt = holder.getView(R.id.province_txt);

        /**
         * 标签文本
         */
        provinceTxt.setText(regionBean.getProvince());
        if (clickTemp == holder.getPosition()) {
            // The matching row gets the black background and white text; while clickTemp is still
            // -1, every row falls to the white branch.
            provinceTxt.setBackgroundResource(R.drawable.search_province_item_black);
            provinceTxt.setTextColor(mContext.getResources().getColor(R.color.white));
        }else{
            provinceTxt.setBackgroundResource(R.drawable.search_province_item_white);
            provinceTxt.setTextColor(mContext.getResources().getColor(R.color.black303030));
        }
    }
}
