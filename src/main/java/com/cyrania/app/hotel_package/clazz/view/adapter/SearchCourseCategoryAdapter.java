/*
 * Shows course categories as '#name' tags with at most one highlighted. setSeclection stores a
 * position, and convert paints the row at that position black with white text and every other row
 * white with dark text.
 */
package com.cyrania.app.hotel_package.clazz.view.adapter;

import android.content.Context;
import android.widget.TextView;

import com.cyrania.app.R;
import com.cyrania.app.base.common.CommonAdapter;
import com.cyrania.app.base.common.CommonViewHolder;
import com.cyrania.app.hotel_package.clazz.entity.SearchCourseEntity;

/**
 * 课程类别
 *
 */
public class SearchCourseCategoryAdapter extends CommonAdapter<SearchCourseEntity.CategoryBean> {

    /*记录点击位置*/
    private int clickTemp = -1;

    public SearchCourseCategoryAdapter(Context context, int hotSearchItemId) {
        super(context, hotSearchItemId);
    }

    /*记录点击位置*/
    public void setSeclection(int position) {
        // Only stores the position; the colours change the next time convert runs for each row.
        clickTemp = position;
    }

    @Override
    public void convert(CommonViewHolder holder, SearchCourseEntity.CategoryBean categoryBean) {
        TextView provinceTxt = holder.getView(R.id.province_txt);
        /**
         * 标签文本
         */
        provinceTxt.setText("#"+categoryBean.getName());
        /**
         * 点击变色
         */
        if (clickTemp == holder.getPosition()) {
            // With the starting clickTemp of -1 no row matches, since positions start at 0; after
            // setSeclection(2) only the row at position 2 takes this branch.
            provinceTxt.setBackgroundResource(R.drawable.search_province_item_black);
            provinceTxt.setTextColor(mContext.getResources().getColor(R.color.white));
        }else{
            provinceTxt.setBackgroundResource(R.drawable.search_province_item_white);
            provinceTxt.setTextColor(mContext.getResources().getColor(R.color.black303030));
        }
    }
}
