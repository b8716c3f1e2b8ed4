/*
 * Fills each course row of a footer-capable recycler adapter from a ClazzEntity: the first cover
 * URL goes to the image, and the name and subtitle go to the two text views. The list given to the
 * constructor is handed straight to the base adapter.
 */
package com.cyrania.app.hotel_package.clazz.view.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrania.app.R;
import com.cyrania.app.base.base_recyler.BaseRecyclerFooterAdapter;
import com.cyrania.app.base.base_recyler.BaseRecyclerViewHolder;
import com.cyrania.app.hotel_package.clazz.entity.ClazzEntity;
import com.cyrania.app.util.GlideUtil;

import java.util.List;

public class ClazzRecyclerFooterAdapter extends BaseRecyclerFooterAdapter<ClazzEntity> {

    public ClazzRecyclerFooterAdapter(Context context,int clazzItemId, List<ClazzEntity> datas) {
        super(context, clazzItemId, datas);
    }

    @Override
    public void convert(BaseRecyclerViewHolder holder, ClazzEntity clazzEntey) {
        ImageView clazzImg = holder.getView(R.id.clazz_item_img);
        TextView titleTxt = holder.getView(R.id.title_txt);
        TextView adsTxt = holder.getView(R.id.sub_txt);
        String  imgUrl = "";
        // Without covers, imgUrl stays empty and GlideUtil is called with that empty string
        // together with the error_img_bg drawable.
        if (clazzEntey.getCover() != null && clazzEntey.getCover().size() > 0) {
            imgUrl = clazzEntey.getCover().get(0);
        }
        /**
         * 加载网络图片
         */
        GlideUtil.glideLoadImg(imgUrl, clazzImg,R.drawable.error_img_bg);
        titleTxt.setText(clazzEntey.getName());
        adsTxt.setText(clazzEntey.getSubtitle());

    }
}
