/*
 * Binds PaymentDiscountEntity.DiscountArrayEntity items to RecyclerView rows: each row shows the
 * discount name, its balance prefixed with "¥", and a selected or unselected icon chosen from the
 * entity's check flag.
 */
package com.cyrania.app.shop.shop_type.view.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrania.app.R;
import com.cyrania.app.base.base_recyler.BaseRecyclerAdapter;
import com.cyrania.app.base.base_recyler.BaseRecyclerViewHolder;
import com.cyrania.app.entity.PaymentDiscountEntity;

import java.util.List;

public class DiscountListAdapter extends BaseRecyclerAdapter<PaymentDiscountEntity.DiscountArrayEntity> {

    public DiscountListAdapter(Context context, int layoutId, List<PaymentDiscountEntity.DiscountArrayEntity> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(BaseRecyclerViewHolder holder, PaymentDiscountEntity.DiscountArrayEntity entity) {
        TextView discountName = (TextView) holder.getView(R.id.item_name);
        TextView discountBalance = (TextView) holder.getView(R.id.item_balance);
        ImageView checkState = (ImageView) holder.getView(R.id.item_state);
        // Both branches set an icon, so a recycled row always shows this entity's check state
        // rather than the last one bound.
        if (entity.isCheck()) {
            checkState.setImageResource(R.drawable.room_select_icon);
        } else {
            checkState.setImageResource(R.drawable.room_unselect_icon);
        }
        discountName.setText(entity.getBalance_name());
        // The balance string is appended to "¥" as-is, e.g. a balance of "5" shows "¥5".
        discountBalance.setText("¥" + entity.getBalance());
    }
}
