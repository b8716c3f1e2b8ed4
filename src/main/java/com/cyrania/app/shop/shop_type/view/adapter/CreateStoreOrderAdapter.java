/*
 * Fills order-confirmation rows from SettlementEntity.GoodsEntity items: convert loads the
 * thumbnail through GlideUtil, then sets title, style name, price and count text and rescales the
 * row with AutoLayout.
 */
package com.cyrania.app.shop.shop_type.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrania.app.R;
import com.cyrania.app.base.common.CommonAdapter;
import com.cyrania.app.base.common.CommonViewHolder;
import com.cyrania.app.shop.shop_type.entity.SettlementEntity;
import com.cyrania.app.util.GlideUtil;
import com.zhy.autolayout.utils.AutoUtils;

public class CreateStoreOrderAdapter  extends CommonAdapter<SettlementEntity.GoodsEntity> {


    public CreateStoreOrderAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void convert(CommonViewHolder holder, SettlementEntity.GoodsEntity goodsEntity) {
        ImageView shopImg = (ImageView) holder.getView(R.id.store_car_img);
        TextView shopTitle = (TextView) holder.getView(R.id.shop_title_txt);
        TextView styleTxt = (TextView) holder.getView(R.id.shop_style_txt);
        final TextView priceTxt = (TextView) holder.getView(R.id.shop_price_txt);
        final TextView numberTxt = (TextView) holder.getView(R.id.store_count_txt);

        // An empty or null thumbnail leaves url as "", so the loader always gets a non-null string
        // along with error_img_bg as its fallback drawable.
        String url="";
        if(!TextUtils.isEmpty(goodsEntity.getImageThumb())){
            url=goodsEntity.getImageThumb();
        }
        Log.e("臻品img", url+shopImg.toString());

        GlideUtil.glideLoadCustomImgAsBp(url,shopImg, R.drawable.error_img_bg);



        shopTitle.setText(goodsEntity.getTitle());
        // Both branches set the text, so a recycled row never keeps the previous item's style
        // name.
        String styleName = goodsEntity.getName();
        if (!TextUtils.isEmpty(styleName)) {
            styleTxt.setText(styleName);
        } else {
            styleTxt.setText("");
        }
       // The price is the unit_money_no_space string followed by the raw price, e.g. a price of
       // "12.5" shows as that prefix plus "12.5"; the count shows as "x" plus the number, e.g.
       // "x2".
       priceTxt.setText(mContext.getResources().getString(R.string.unit_money_no_space) +goodsEntity.getPrice());
       numberTxt.setText("x" + goodsEntity.getNumber());
        // Runs after all text is set so AutoLayout rescales the bound row's views to the screen.
        AutoUtils.auto(holder.getConvertView());
    }
}
