/*
 * Binds one article row in a footer-capable list: cover image, an optional teacher avatar, title,
 * subtitle and formatted read, like and comment counts. convert runs for every bound row and sets
 * each view on every call. That keeps a recycled row from keeping another article's avatar or
 * text.
 */
package com.cyrania.app.shop.shop_find.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrania.app.R;
import com.cyrania.app.base.base_recyler.BaseRecyclerFooterAdapter;
import com.cyrania.app.base.base_recyler.BaseRecyclerViewHolder;
import com.cyrania.app.shop.shop_find.entity.SpecialEntity;
import com.cyrania.app.util.GlideUtil;
import com.cyrania.app.util.NumberUtils;
import com.cyrania.app.view.CircleImageView;

import java.util.List;

public class SpecialAdapter extends BaseRecyclerFooterAdapter<SpecialEntity.ArticlesEntity> {


    public SpecialAdapter(Context context, int mLayoutId, List<SpecialEntity.ArticlesEntity> data) {
        super(context, mLayoutId, data);
    }

    @Override
    public void convert(BaseRecyclerViewHolder holder, SpecialEntity.ArticlesEntity item) {
        ImageView itemImg = holder.getView(R.id.item_img);
        CircleImageView teacherHeadImage = holder.getView(R.id.teacher_head_image);
        ImageView headBgImg = holder.getView(R.id.teacher_head_image_bg);
        TextView itemName = holder.getView(R.id.item_name);
        TextView itemSubTitle = holder.getView(R.id.item_sub_title);
        TextView itemVisitNum = holder.getView(R.id.item_visit_num);
        TextView itemCollectionNum = holder.getView(R.id.item_collection_num);
        TextView itemContactNum = holder.getView(R.id.item_contact_num);

        // error_img_bg is the fallback drawable handed to GlideUtil for the cover and the avatar
        // alike.
        GlideUtil.glideLoadImg(item.getImageLists(), itemImg, R.drawable.error_img_bg);

        // The avatar and its background image are shown together only when an avatar string is
        // present. Otherwise both go GONE, so a recycled row does not keep an earlier avatar.
        if (!TextUtils.isEmpty(item.getTeacher_avatar())) {
            teacherHeadImage.setVisibility(View.VISIBLE);
            headBgImg.setVisibility(View.VISIBLE);
            GlideUtil.glideLoadImg(item.getTeacher_avatar(), teacherHeadImage, R.drawable.error_img_bg);
        } else {
            teacherHeadImage.setVisibility(View.GONE);
            headBgImg.setVisibility(View.GONE);
        }
        itemName.setText(item.getTitle());
        itemSubTitle.setText(item.getSubtitle());
        // Read, like and comment counts all pass through NumberUtils.format before display.
        itemVisitNum.setText(NumberUtils.format(item.getRead_num()));
        itemCollectionNum.setText(NumberUtils.format(item.getLike_num()));
        itemContactNum.setText(NumberUtils.format(item.getComment_num()));
    }
}
