/*
 * Binds each ShopTypeEntity to a grid cell. It loads the first cover image through GlideUtil with
 * error_img_bg as the fallback drawable, shows the category name prefixed with "#", and then lets
 * AutoUtils scale the item view.
 */
package com.cyrania.app.shop.shop_type.view.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrania.app.R;
import com.cyrania.app.base.base_recyler.BaseRecyclerAdapter;
import com.cyrania.app.base.base_recyler.BaseRecyclerViewHolder;
import com.cyrania.app.entity.ShopTypeEntity;
import com.cyrania.app.util.GlideUtil;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

/**
 * 商店类型
 */

public class ShopTypeFooterAdapter extends BaseRecyclerAdapter<ShopTypeEntity> {

    /**
     * 构造方法
     *
     * @param context
     * @param layoutId
     * @param datas
     */
    public ShopTypeFooterAdapter(Context context, int layoutId, List<ShopTypeEntity> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(BaseRecyclerViewHolder holder, ShopTypeEntity entity) {
        ImageView shopTypeImg = holder.getView(R.id.shop_type_img);
        TextView shopTypeName = holder.getView(R.id.shop_type_name_txt);

        // Only the first cover is used. A null or empty cover list leaves imgUrl as "" rather than
        // null.
        String imgUrl = "";
        if(entity.getCover() != null && entity.getCover().size() > 0)
            imgUrl = entity.getCover().get(0);
        GlideUtil.glideLoadImg(imgUrl, shopTypeImg, R.drawable.error_img_bg);
        shopTypeName.setText("#" + entity.getCategory_name());
        AutoUtils.auto(holder.getConvertView());
    }
}
