package com.cyrania.app.shop.shop_special.view.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrania.app.R;
import com.cyrania.app.base.base_recyler.BaseRecyclerFooterAdapter;
import com.cyrania.app.base.base_recyler.BaseRecyclerViewHolder;
import com.cyrania.app.entity.ShopSpecialEntity;
import com.cyrania.app.util.GlideUtil;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * Binds one special to a row of the footer-capable base adapter by showing its cover image and its
 * name, then rescales the row. The image loader is passed an error drawable along with the URL.
 */
public class ShopSpecialFooterAdapter extends BaseRecyclerFooterAdapter<ShopSpecialEntity> {
    public ShopSpecialFooterAdapter(Context context, int layoutId, List<ShopSpecialEntity> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(BaseRecyclerViewHolder holder, ShopSpecialEntity entity) {
        ImageView shopSpecialImg = holder.getView(R.id.shop_special_img);
        TextView shopSpecialNameTxt = holder.getView(R.id.shop_special_name_txt);

        // Here the cover is a single URL string; a null cover becomes an empty string before it is
        // passed to the loader.
        String imgUrl = entity.getCover() != null ? entity.getCover() : "";
        GlideUtil.glideLoadImg(imgUrl, shopSpecialImg, R.drawable.error_img_bg);
        shopSpecialNameTxt.setText(entity.getSpecial_name());

        // Applies the auto-layout scaling to the row each time it is bound.
        AutoUtils.auto(holder.getConvertView());
    }
}
