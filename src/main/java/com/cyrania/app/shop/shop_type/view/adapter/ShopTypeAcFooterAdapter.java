/*
 * Binds ShopTypeListEntity items to rows of a footer-capable RecyclerView adapter, showing each
 * product's first cover image, name and minimum price, then rescaling the row with AutoLayout.
 */
package com.cyrania.app.shop.shop_type.view.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrania.app.R;
import com.cyrania.app.base.base_recyler.BaseRecyclerFooterAdapter;
import com.cyrania.app.base.base_recyler.BaseRecyclerViewHolder;
import com.cyrania.app.entity.ShopTypeListEntity;
import com.cyrania.app.util.GlideUtil;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class ShopTypeAcFooterAdapter extends BaseRecyclerFooterAdapter<ShopTypeListEntity> {

    public ShopTypeAcFooterAdapter(Context context, int layoutId, List<ShopTypeListEntity> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(BaseRecyclerViewHolder holder, ShopTypeListEntity listEntity) {
        ImageView shopImg = (ImageView) holder.getView(R.id.shop_type_list_img);
        final TextView shopName = (TextView) holder.getView(R.id.shop_name);
        TextView shopPrice = (TextView) holder.getView(R.id.shop_price);
        // Only the first cover is shown; a null or empty cover list passes "" so the loader falls
        // back to error_img_bg.
        GlideUtil.glideLoadImg(listEntity.getCover() != null && listEntity.getCover().size() > 0 ? listEntity.getCover().get(0) : "", shopImg, R.drawable.error_img_bg);
        shopName.setText(listEntity.getName());
        // A null min_price shows as "￥0.0"; otherwise the string is appended unchanged, e.g.
        // "19.9" becomes "￥19.9".
        shopPrice.setText("￥" + (listEntity.getMin_price()==null? "0.0":listEntity.getMin_price()));
        // Rescales the bound row's views for the screen after the texts are in place.
        AutoUtils.auto(holder.getConvertView());
    }
}
