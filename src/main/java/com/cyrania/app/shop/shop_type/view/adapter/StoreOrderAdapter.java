/*
 * Fills store-order goods rows from StoreOrderEntity.GoodsBean items: convert loads each thumbnail
 * through GlideUtil, sets the title, style name, price and count text, then rescales the row with
 * AutoLayout.
 */
package com.cyrania.app.shop.shop_type.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrania.app.R;
import com.cyrania.app.base.common.CommonAdapter;
import com.cyrania.app.base.common.CommonViewHolder;
import com.cyrania.app.shop.shop_type.entity.StoreOrderEntity;
import com.cyrania.app.util.GlideUtil;
import com.zhy.autolayout.utils.AutoUtils;

public class StoreOrderAdapter extends CommonAdapter<StoreOrderEntity.GoodsBean> {


    public StoreOrderAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void convert(CommonViewHolder holder, StoreOrderEntity.GoodsBean goodsBean) {
        ImageView shopImg = (ImageView) holder.getView(R.id.store_car_img);
        TextView shopTitle = (TextView) holder.getView(R.id.shop_title_txt);
        TextView styleTxt = (TextView) holder.getView(R.id.shop_style_txt);
        final TextView priceTxt = (TextView) holder.getView(R.id.shop_price_txt);
        final TextView numberTxt = (TextView) holder.getView(R.id.store_count_txt);

        String styleName = goodsBean.getName();
        // An empty or null thumbnail leaves url as "", so the loader always gets a string and uses
        // error_img_bg as its fallback.
        String url="";
        if(!TextUtils.isEmpty(goodsBean.getImageThumb())){
            url=goodsBean.getImageThumb();
        }
        // The image is requested on every bind, with no check of whether the view already shows
        // this url.
        GlideUtil.glideLoadCustomImgAsBp(url,shopImg,R.drawable.error_img_bg);

        shopTitle.setText(goodsBean.getTitle());
        // The style text is cleared when the name is empty.
        if (!TextUtils.isEmpty(styleName)) {
            styleTxt.setText(styleName);
        } else {
            styleTxt.setText("");
        }
        // The price string is appended to the unit_money_no_space prefix as-is, e.g. "8.0" follows
        // that prefix directly.
        priceTxt.setText(mContext.getResources().getString(R.string.unit_money_no_space) + goodsBean.getPrice());
        // The count is shown as "x" plus the raw number, e.g. "x3".
        numberTxt.setText("x" + goodsBean.getNumber());
        // Rescales the row's views for the screen after the texts and image request are set.
        AutoUtils.auto(holder.getConvertView());
    }
}
