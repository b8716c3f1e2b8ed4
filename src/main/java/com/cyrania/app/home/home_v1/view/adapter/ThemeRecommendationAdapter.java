/*
 * Binds theme entities to recycler rows. Each row gets a gradient overlay built from the entity's
 * color, a loaded image, an optional tag row and a title. Inflation and holder reuse come from the
 * base adapter, which calls convert to fill each row with its entity.
 */
package com.cyrania.app.home.home_v1.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrania.app.R;
import com.cyrania.app.base.base_recyler.BaseRecyclerAdapter;
import com.cyrania.app.base.base_recyler.BaseRecyclerViewHolder;
import com.cyrania.app.home.home_v1.entity.ThemeEntity;
import com.cyrania.app.util.ColorUtils;
import com.cyrania.app.util.GlideUtil;
import com.cyrania.app.view.SelectableRoundedImageView;

public class ThemeRecommendationAdapter extends BaseRecyclerAdapter<ThemeEntity> {

    public ThemeRecommendationAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void convert(BaseRecyclerViewHolder holder, ThemeEntity entity) {
        View transView=holder.getView(R.id.trans_view);
        // An empty color value falls back to black; a value without a leading '#', such as
        // "FF8800", gets one prepended before Color.parseColor. Malformed text also falls back to
        // black. The second gradient color is 0, fully transparent.
        int color;
        try {
            color = TextUtils.isEmpty(entity.getRgb_color_value()) ? Color.parseColor("#000000") : entity.getRgb_color_value().startsWith("#") ? Color.parseColor(entity.getRgb_color_value()) : Color.parseColor("#" + entity.getRgb_color_value());
        } catch (IllegalArgumentException e) {
            color = Color.parseColor("#000000");
        }
        // ColorUtils builds the overlay for trans_view from the parsed color and transparent,
        // ordered bottom to top. A radius of 5 and an eight-value corner array are passed along
        // with them.
        transView.setBackgroundDrawable(ColorUtils.setGradientDrawable(5, new float[]{0, 0, 0, 0, 10, 10,10,10},
                0, new int[]{color, 0},
                GradientDrawable.Orientation.BOTTOM_TOP));
        SelectableRoundedImageView img=holder.getView(R.id.hot_img);
        TextView tagTxt=holder.getView(R.id.tag_txt);
        LinearLayout tagLinear=holder.getView(R.id.tag_linear);
        TextView titleTxt=holder.getView(R.id.title_txt);
        GlideUtil.glideLoadCustomImgAsBp(entity.getImage(),img,R.drawable.error_img_bg);
        // Visibility is set in both branches because rows are reused: otherwise a row that showed
        // a tag before would keep showing it for an untagged entity.
        if(!TextUtils.isEmpty(entity.getTag())){
            tagLinear.setVisibility(View.VISIBLE);
            tagTxt.setText(entity.getTag());
        }else{
            tagLinear.setVisibility(View.GONE);
        }
        // The title is set for every entity, including an empty one, so a reused row never keeps
        // an old title.
        titleTxt.setText(entity.getTitle());
    }
}
