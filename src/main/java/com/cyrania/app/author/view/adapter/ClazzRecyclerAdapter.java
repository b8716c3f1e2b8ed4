/*
 * Binds one course row in a list with a footer. The row shows the first cover image, loaded with
 * an error fallback, along with the course name and subtitle.
 */
package com.cyrania.app.author.view.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrania.app.R;
import com.cyrania.app.base.base_recyler.BaseRecyclerFooterAdapter;
import com.cyrania.app.base.base_recyler.BaseRecyclerViewHolder;
import com.cyrania.app.hotel_package.clazz.entity.ClazzEntity;
import com.cyrania.app.util.GlideUtil;

import java.util.List;

/**
 * 课程列表
 */
public class ClazzRecyclerAdapter extends BaseRecyclerFooterAdapter<ClazzEntity> {
    public ClazzRecyclerAdapter(Context context, int layoutId, List<ClazzEntity> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(BaseRecyclerViewHolder holder, ClazzEntity entity) {
        // The views are looked up by id from the holder on every bind.
        ImageView courseItemImg = (ImageView) holder.getView(R.id.clazz_item_img);
        TextView titleTxt = (TextView) holder.getView(R.id.title_txt);
        TextView subTxt = (TextView) holder.getView(R.id.sub_txt);
        // A null or empty cover list leaves the URL empty. The load call still runs for every row,
        // with error_img_bg as the fallback.
        String imgUrl = "";
        if (entity.getCover() != null && entity.getCover().size() > 0) {
            imgUrl = entity.getCover().get(0);
        }
        GlideUtil.glideLoadImg(imgUrl, courseItemImg, R.drawable.error_img_bg);
        // The name and subtitle are set on every bind, so recycled rows are overwritten.
        titleTxt.setText(entity.getName());
        subTxt.setText(entity.getSubtitle());
    }
}
