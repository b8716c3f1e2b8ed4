/*
 * Lists travellers: each row is titled 出游人 followed by its 1-based position. An entry with a
 * residentId shows its composed name in dark text; any other entry shows a gray prompt to edit
 * adult information.
 */
package com.cyrania.app.hotel_package.product_package.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import com.cyrania.app.R;
import com.cyrania.app.base.common.CommonAdapter;
import com.cyrania.app.base.common.CommonViewHolder;
import com.cyrania.app.hotel_package.product_package.entity.ApplicantEntity;

public class PackageInsiderInfoAdapter extends CommonAdapter<ApplicantEntity> {

    public PackageInsiderInfoAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    @Override
    public void convert(CommonViewHolder holder, ApplicantEntity item) {
        TextView tvTitle = (TextView) holder.getView(R.id.tv_title);
        TextView itemName = (TextView) holder.getView(R.id.item_name);
        // Position plus one, so the first row reads 出游人1.
        tvTitle.setText(String.format("出游人%d", (holder.getPosition() + 1)));
        if (!TextUtils.isEmpty(item.getResidentId())) {
            itemName.setTextColor(Color.parseColor("#333333"));

            // Example: userName "A", surname "li", given name "wei" gives "A  LI/WEI"; the given
            // name is appended only when a surname is present.
            String name = item.getUserName();
            if (!TextUtils.isEmpty(item.getEnglishSurname())) {
                name = name.concat("  ").concat(item.getEnglishSurname().toUpperCase());
                if (!TextUtils.isEmpty(item.getEnglishName())) {
                    name = name.concat("/").concat(item.getEnglishName().toUpperCase());
                }
            }
            itemName.setText(name);
        } else {
            itemName.setTextColor(Color.parseColor("#BEBEBE"));
            itemName.setText("请编辑成人信息");
        }
    }
}
