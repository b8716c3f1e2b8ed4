/*
 * Shows each order applicant as a row with the user name on one line and the upper-cased English
 * name on a second line.
 */
package com.cyrania.app.hotel_package.hotel.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.cyrania.app.R;
import com.cyrania.app.base.common.CommonAdapter;
import com.cyrania.app.base.common.CommonViewHolder;
import com.cyrania.app.hotel_package.product_package.entity.ApplicantEntity;

public class OrderUserAdapter extends CommonAdapter<ApplicantEntity> {

public OrderUserAdapter(Context context, int layoutId) {
        super(context, layoutId);
        }


@Override
public void convert(CommonViewHolder holder, ApplicantEntity entity) {
        TextView nameTxt = (TextView) holder.getView(R.id.item_name);
        TextView phoneTxt = (TextView) holder.getView(R.id.item_phone);
        nameTxt.setText(entity.getUserName());
        // The output is "SURNAME/GIVEN" in upper case. With no surname the given name is not shown
        // either and phoneTxt is cleared.
        if(!TextUtils.isEmpty(entity.getEnglishSurname())){
String enName = entity.getEnglishSurname().toUpperCase();
        // For example, surname "ab" with given name "cd" gives "AB/CD", and with an empty given
        // name it gives only "AB".
        if (!TextUtils.isEmpty(entity.getEnglishName())) {
        enName = enName.concat("/").concat(entity.getEnglishName().toUpperCase());
        }
        // The English name goes into the item_phone view, and this adapter shows no phone number.
        phoneTxt.setText(enName);
        }else{
        phoneTxt.setText("");
        }
        }


        }
