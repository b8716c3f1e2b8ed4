package com.cyrania.app.myset.view.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrania.app.R;
import com.cyrania.app.base.common.CommonAdapter;
import com.cyrania.app.base.common.CommonViewHolder;
import com.cyrania.app.myset.entity.TypeEntity;
import com.cyrania.app.util.GlideUtil;

import java.util.List;

/**
 * 会员卡种类 grid of the buy-member screen: each card's picture, name and price. The card whose
 * myCard flag is set is drawn as chosen; the screen moves the flag and redraws.
 */
public class MemberTypeAdapter extends CommonAdapter<TypeEntity> {

    public MemberTypeAdapter(Context context, List<TypeEntity> data) {
        super(context, R.layout.item_member_type);
        setData(data);
    }

    @Override
    public void convert(CommonViewHolder holder, TypeEntity entity) {
        ImageView cardImg = holder.getView(R.id.member_type_card_img);
        TextView nameTxt = holder.getView(R.id.member_type_name_txt);
        TextView priceTxt = holder.getView(R.id.member_type_price_txt);
        GlideUtil.glideLoadImg(entity.getImageList(), cardImg, R.drawable.error_img_bg);
        nameTxt.setText(entity.getName());
        priceTxt.setText(mContext.getString(R.string.unit_money) + (entity.getPrice() == null ? "" : entity.getPrice()));
        holder.getConvertView().setBackgroundResource(entity.isMyCard()
                ? R.drawable.member_type_selected_bg : R.drawable.member_type_normal_bg);
    }
}
