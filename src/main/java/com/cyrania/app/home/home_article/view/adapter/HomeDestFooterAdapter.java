/*
 * Binds one destination to a list row: its image, its dot-separated tag line, its title and its
 * description.
 */
package com.cyrania.app.home.home_article.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrania.app.R;
import com.cyrania.app.base.base_recyler.BaseRecyclerFooterAdapter;
import com.cyrania.app.base.base_recyler.BaseRecyclerViewHolder;
import com.cyrania.app.home.home_article.entity.DestEntity;
import com.cyrania.app.util.GlideUtil;

import java.util.List;

/**
 * 首页 目的地
 */
public class HomeDestFooterAdapter extends BaseRecyclerFooterAdapter<DestEntity> {
    public HomeDestFooterAdapter(Context context, int layoutId, List<DestEntity> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(BaseRecyclerViewHolder holder, DestEntity entity) {
        ImageView itemImg = holder.getView(R.id.item_img);
        TextView itemTag = holder.getView(R.id.item_tag);
        TextView itemKeyWorld = holder.getView(R.id.item_key_word);
        TextView itemContent = holder.getView(R.id.item_content);

        // The image URL is passed to GlideUtil unchanged, with error_img_bg as the fallback image.
        GlideUtil.glideLoadImg(entity.getImg_url(), itemImg, R.drawable.error_img_bg);
        // The tag is a comma-separated list shown with dot separators; for example, "a,b" becomes
        // "a  ·  b". A null or empty tag clears the view.
        if (entity != null && !TextUtils.isEmpty(entity.getTag()))
            itemKeyWorld.setText(entity.getTag().replace(",", "  ·  "));
        else
            itemKeyWorld.setText("");
        // The description fills item_content and the title fills item_tag, while the tag string
        // goes into item_key_word.
        itemContent.setText(entity.getDescribe());
        itemTag.setText(entity.getTitle());
    }
}
