/*
 * Binds each ClazzEntity to a list row: it picks a cover image, shows the price description and
 * the name, and shows a tag label only when there is tag text.
 */
package com.cyrania.app.hotel_package.clazz.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.cyrania.app.R;
import com.cyrania.app.base.base_recyler.BaseRecyclerAdapter;
import com.cyrania.app.base.base_recyler.BaseRecyclerViewHolder;
import com.cyrania.app.hotel_package.clazz.entity.ClazzEntity;
import com.cyrania.app.util.GlideUtil;
import com.cyrania.app.view.SelectableRoundedImageView;

/**
 * Clazz-Activity列表
 */

public class ClazzListAdapter extends BaseRecyclerAdapter<ClazzEntity> {


    public ClazzListAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void convert(BaseRecyclerViewHolder holder, final ClazzEntity entity) {
        SelectableRoundedImageView itemImg = (SelectableRoundedImageView) holder.getView(R.id.img);
        TextView tagTxt = (TextView) holder.getView(R.id.tag_txt);
        TextView titleTxt = (TextView) holder.getView(R.id.title_txt);
        TextView introTxt = (TextView) holder.getView(R.id.intro_txt);
        // The imageList string wins when it is non-empty; otherwise the first element of images is
        // used, and with neither no image load is started.
        if (entity.getImageList() != null && !TextUtils.isEmpty(entity.getImageList())) {
            GlideUtil.glideLoadCustomImgAsBp(entity.getImageList(), itemImg, R.drawable.error_img_bg);
        } else {
            if (null != entity.getImages() && entity.getImages().size() > 0) {
                GlideUtil.glideLoadCustomImgAsBp(entity.getImages().get(0), itemImg, R.drawable.error_img_bg);
            }
        }
        // The title view gets the price description, while the intro view gets the entity's name.
        titleTxt.setText(entity.getPrice_description());
        introTxt.setText(entity.getName());
        // Blank tags hide the label with GONE so it takes no space; e.g. "  " trims to "" and is
        // hidden, while " New" is shown untrimmed, as is.
        if (null != entity.getTags() && !entity.getTags().trim().equals("")) {
            tagTxt.setVisibility(View.VISIBLE);
            tagTxt.setText(entity.getTags());
        } else {
            tagTxt.setVisibility(View.GONE);
        }

    }

}
