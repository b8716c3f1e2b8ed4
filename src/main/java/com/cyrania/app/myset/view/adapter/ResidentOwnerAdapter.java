/*
 * Binds each guest record as a row that shows only the user name, with no document details or
 * flags.
 */
package com.cyrania.app.myset.view.adapter;

import android.content.Context;
import android.widget.TextView;

import com.cyrania.app.R;
import com.cyrania.app.base.base_recyler.BaseRecyclerAdapter;
import com.cyrania.app.base.base_recyler.BaseRecyclerViewHolder;
import com.cyrania.app.hotel_package.product_package.entity.ApplicantEntity;

import java.util.List;

/**
 * 住客信息列表Adapter
 */
public class ResidentOwnerAdapter extends BaseRecyclerAdapter<ApplicantEntity> {
    public ResidentOwnerAdapter(Context context, int layoutId, List<ApplicantEntity> list) {
        super(context, layoutId, list);
    }

    @Override
    public void convert(BaseRecyclerViewHolder holder, ApplicantEntity applicantEntity) {
        TextView tvName = (TextView) holder.getView(R.id.item_name);
        // The user name is shown as stored, without the English name parts that ResidentAdapter
        // appends.
        tvName.setText(applicantEntity.getUserName());
    }
}
