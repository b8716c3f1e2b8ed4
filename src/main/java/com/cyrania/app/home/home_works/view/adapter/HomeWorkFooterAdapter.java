/*
 * Binds each works entry to a list row: its first cover image, title, author name and avatar. Taps
 * on the avatar are passed, with that row's entity, to a listener set from outside. convert fills
 * one row's views from one entity.
 */
package com.cyrania.app.home.home_works.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrania.app.R;
import com.cyrania.app.base.base_recyler.BaseRecyclerFooterAdapter;
import com.cyrania.app.base.base_recyler.BaseRecyclerViewHolder;
import com.cyrania.app.home.home_works.entity.WorksEntity;
import com.cyrania.app.util.GlideUtil;
import com.cyrania.app.view.CircleImageView;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class HomeWorkFooterAdapter extends BaseRecyclerFooterAdapter<WorksEntity> {
    /**
     * Receives avatar taps. Set it before any row can be tapped, because the click handler calls
     * it directly.
     */
    OnClickHeadImgListener onClickHeadImgListener;

    public void setOnClickHeadImgListener(OnClickHeadImgListener onClickHeadImgListener) {
        this.onClickHeadImgListener = onClickHeadImgListener;
    }

    public HomeWorkFooterAdapter(Context context, int layoutId, List<WorksEntity> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(BaseRecyclerViewHolder holder, final WorksEntity entity) {
//        调用AutoUtils.auto(view); 对该view进行百分比布局
        ImageView homeWorkImg = (ImageView) holder.getView(R.id.home_work_img);
        TextView homeWorkTitle = (TextView) holder.getView(R.id.home_work_title);
        TextView homeWorkName = (TextView) holder.getView(R.id.home_work_name);
        CircleImageView homeWorkHeadImg = (CircleImageView) holder.getView(R.id.home_work_head_img);

        // Stays empty when the cover list is null or empty. Otherwise only the first cover is
        // shown, e.g. covers [a, b] show a.
        String imgUrl = "";
        if (entity.getCover() != null) {
            if (entity.getCover().size() > 0) {
                imgUrl = entity.getCover().get(0);
            }
        }
        GlideUtil.glideLoadImg(imgUrl, homeWorkImg, R.drawable.error_img_bg);

        homeWorkTitle.setText(entity.getTitle());
        homeWorkName.setText(entity.getAuthor().getName());
        String headImgUrl = "";
        // A null avatar becomes an empty URL, with no_login_icon passed as the fallback drawable.
        if (entity.getAuthor().getAvatar() != null) {
            headImgUrl = entity.getAuthor().getAvatar();
        }
        GlideUtil.glideLoadImg(headImgUrl, homeWorkHeadImg, R.drawable.no_login_icon);
        // entity is final, so the tap reports the entity bound at this call. Each bind replaces
        // the click listener on a reused row view.
        homeWorkHeadImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickHeadImgListener.setOnHeadImg(entity);
            }
        });
        AutoUtils.auto(holder.getConvertView());
    }

    public interface OnClickHeadImgListener {
        void setOnHeadImg(WorksEntity entity);


    }
}
