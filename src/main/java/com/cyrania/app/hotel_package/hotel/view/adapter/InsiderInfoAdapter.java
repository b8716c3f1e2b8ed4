/*
 * Fills one row per guest slot with a numbered label and either the guest's name in dark text or,
 * when the slot has no resident ID, a fixed prompt in light grey.
 */
package com.cyrania.app.hotel_package.hotel.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import com.cyrania.app.R;
import com.cyrania.app.base.common.CommonAdapter;
import com.cyrania.app.base.common.CommonViewHolder;
import com.cyrania.app.hotel_package.product_package.entity.ApplicantEntity;

public class InsiderInfoAdapter extends CommonAdapter<ApplicantEntity> {

public InsiderInfoAdapter(Context context, int layoutId) {
        super(context, layoutId);
        }

@Override
public void convert(CommonViewHolder holder, final ApplicantEntity entity) {
        TextView titleTxt = (TextView) holder.getView(R.id.tv_title);
        TextView nameTxt = (TextView) holder.getView(R.id.item_name);
        // Labels start at 1, so the row at position 0 is numbered 1 and position 2 is numbered 3.
        int index = holder.getPosition() + 1;
        titleTxt.setText(String.format("入住人%d", index));
        if (!TextUtils.isEmpty(entity.getResidentId())) {
        nameTxt.setTextColor(Color.parseColor("#333333"));
        String userName = entity.getUserName();
        // The English part is added only when a surname exists, after two spaces and in upper
        // case. For example, surname "ab" and given name "cd" append "  AB/CD" to the user name.
        if (!TextUtils.isEmpty(entity.getEnglishSurname())) {
        userName = userName.concat("  ").concat(entity.getEnglishSurname().toUpperCase());
        if (!TextUtils.isEmpty(entity.getEnglishName())) {
        userName = userName.concat("/").concat(entity.getEnglishName().toUpperCase());
        }
        }
        nameTxt.setText(userName);
        } else {
        nameTxt.setTextColor(Color.parseColor("#BEBEBE"));
        nameTxt.setText("每间需填写1个入住人");
        }

        }
        }
