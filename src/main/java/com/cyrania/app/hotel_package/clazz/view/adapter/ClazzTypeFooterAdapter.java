/*
 * Fills each course-type cell of a footer-capable recycler adapter from a ClazzTypeEntity, showing
 * the first cover image and the name as a hashtag. The whole cell is then scaled with AutoUtils on
 * every bind.
 */
package com.cyrania.app.hotel_package.clazz.view.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrania.app.R;
import com.cyrania.app.base.base_recyler.BaseRecyclerFooterAdapter;
import com.cyrania.app.base.base_recyler.BaseRecyclerViewHolder;
import com.cyrania.app.hotel_package.clazz.entity.ClazzTypeEntity;
import com.cyrania.app.util.GlideUtil;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class ClazzTypeFooterAdapter extends BaseRecyclerFooterAdapter<ClazzTypeEntity> {

    public ClazzTypeFooterAdapter(Context context, int clazzTypeItemId, List<ClazzTypeEntity> datas) {
        super(context, clazzTypeItemId, datas);
    }

    @Override
    public void convert(BaseRecyclerViewHolder holder, ClazzTypeEntity clazzTypeEntity) {
        ImageView clazzTypeImg = holder.getView(R.id.clazz_type_img);
        TextView clazzTypeTxt = holder.getView(R.id.clazz_type_txt);

        String imgUrl = "";
        // A null or empty cover list keeps imgUrl empty; when covers exist, only the first one is
        // ever used.
        if (clazzTypeEntity.getCover() != null && clazzTypeEntity.getCover().size() > 0) {
            imgUrl = clazzTypeEntity.getCover().get(0);
        }
        GlideUtil.glideLoadImg(imgUrl, clazzTypeImg,R.drawable.error_img_bg);

        // Prefixes the name with '#', so a type named Yoga shows as #Yoga.
        clazzTypeTxt.setText("#"+clazzTypeEntity.getName());
        /**
         * 进行整个子View的大小适配
         */
        AutoUtils.auto(holder.getConvertView());
    }

}
