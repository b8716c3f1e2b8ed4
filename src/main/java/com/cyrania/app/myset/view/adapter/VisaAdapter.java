/*
 * Binds one visa applicant into a row, showing the English name and the destination country.
 */
package com.cyrania.app.myset.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.cyrania.app.R;
import com.cyrania.app.base.base_recyler.BaseRecyclerAdapter;
import com.cyrania.app.base.base_recyler.BaseRecyclerViewHolder;
import com.cyrania.app.hotel_package.product_package.entity.VisaEntity;

import java.util.List;

public class VisaAdapter extends BaseRecyclerAdapter<VisaEntity> {
    public VisaAdapter(Context context, int layoutId, List<VisaEntity> list) {
        super(context, layoutId, list);
    }

    @Override
    public void convert(BaseRecyclerViewHolder holder, VisaEntity visaEntity) {
        TextView tvName = (TextView) holder.getView(R.id.item_name);
        TextView tvCardName = (TextView) holder.getView(R.id.card_name);
        String name = visaEntity.getEnglishName();
        // Only when a surname is present are both parts upper-cased, given name first, so "ab" and
        // "cd" give "AB CD". Without a surname, the given name keeps its stored case.
        if (!TextUtils.isEmpty(visaEntity.getEnglishSurname())){
            name = name.toUpperCase() + " " + visaEntity.getEnglishSurname().toUpperCase();
        }
        tvName.setText(name);
        tvCardName.setText(visaEntity.getDestinationCountry());
    }
}
