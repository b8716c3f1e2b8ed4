/*
 * Binds one product to a list row by showing its first cover image, its name and a price label,
 * then rescales the row's views.
 */
package com.cyrania.app.shop.shop_home_page.view.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrania.app.R;
import com.cyrania.app.base.base_recyler.BaseRecyclerAdapter;
import com.cyrania.app.base.base_recyler.BaseRecyclerViewHolder;
import com.cyrania.app.shop.shop_home_page.entity.ShopHomeEntity;
import com.cyrania.app.util.GlideUtil;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class ShopHomeFooterAdapter extends BaseRecyclerAdapter<ShopHomeEntity.ProductsBean> {
    public ShopHomeFooterAdapter(Context context, int layoutId, List<ShopHomeEntity.ProductsBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(BaseRecyclerViewHolder holder, ShopHomeEntity.ProductsBean entity) {
        ImageView shopTypeListImg = holder.getView(R.id.shop_type_list_img);
        TextView shopName = holder.getView(R.id.shop_name);
        TextView shopPrice = holder.getView(R.id.shop_price);

        String imgUrl = "";
        // A null or empty cover list leaves imgUrl as an empty string, and only the first cover is
        // ever shown.
        if (entity.getCover()!=null&&entity.getCover().size()>0)
        imgUrl = entity.getCover().get(0);
        GlideUtil.glideLoadImg(imgUrl, shopTypeListImg, R.drawable.error_img_bg);
        shopName.setText(entity.getName());
        // A null price shows as ￥0.0; any other value is appended as is, so a price of 12.5 gives
        // ￥12.5.
        shopPrice.setText("￥"+ ( entity.getPrice()==null?"0.0":entity.getPrice()));

        // Applies the auto-layout scaling to the row each time it is bound.
        AutoUtils.auto(holder.getConvertView());
    }
}
