/*
 * Binds each InvoiceEntity to a row showing its name and a selected or unselected icon chosen from
 * isChecked.
 */
package com.cyrania.app.hotel_package.product_package.view.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrania.app.R;
import com.cyrania.app.base.common.CommonAdapter;
import com.cyrania.app.base.common.CommonViewHolder;
import com.cyrania.app.hotel_package.product_package.entity.InvoiceEntity;

public class InvoiceAdapter extends CommonAdapter<InvoiceEntity> {
    public InvoiceAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    @Override
    public void convert(CommonViewHolder holder, InvoiceEntity invoiceEntity) {
        ImageView imageView = (ImageView) holder.getView(R.id.content_icon);
        TextView textView = (TextView) holder.getView(R.id.content_name);
        textView.setText(invoiceEntity.getName());
        imageView.setImageResource(invoiceEntity.isChecked() ? R.drawable.invoice_select :R.drawable.invoice_unselect);
        // An entry whose key is "0" gets gray text and every other key gets dark text; the icon
        // still follows isChecked either way.
        if ("0".equals(invoiceEntity.getKey())){
            textView.setTextColor(mContext.getResources().getColor(R.color.gray909090));
        }else {
            textView.setTextColor(mContext.getResources().getColor(R.color.black303030));
        }
    }
}
