/*
 * Binds one work row for an author's works list. It shows the first cover, the title, and the
 * author's name and avatar. A tap on the avatar hands the whole WorksEntity to an
 * OnClickHeadImgListener set from outside. At the end of the bind, the row's view sizes are passed
 * through the AutoLayout helper.
 */
package com.cyrania.app.author.view.adapter;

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

/**
 * 作者个人作品适配器
 */

public class HomeWorkAdapter extends BaseRecyclerFooterAdapter<WorksEntity> {
    /**
     * Set through setOnClickHeadImgListener. It must be set before any avatar is tapped, because
     * the click handler calls it directly.
     */
    OnClickHeadImgListener onClickHeadImgListener;

    public void setOnClickHeadImgListener(OnClickHeadImgListener onClickHeadImgListener) {
        this.onClickHeadImgListener = onClickHeadImgListener;
    }

    public HomeWorkAdapter(Context context, int layoutId, List<WorksEntity> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(BaseRecyclerViewHolder holder, final WorksEntity entity) {
        ImageView homeWorkImg = (ImageView) holder.getView(R.id.home_work_img);
        TextView homeWorkTitle = (TextView) holder.getView(R.id.home_work_title);
        TextView homeWorkName = (TextView) holder.getView(R.id.home_work_name);
        CircleImageView homeWorkHeadImg = (CircleImageView) holder.getView(R.id.home_work_head_img);
        String imgUrl = "";
        // Only the first cover is used. A null or empty list leaves the URL empty and falls back
        // to error_img_bg.
        if (entity.getCover() != null && entity.getCover().size() > 0) {
            imgUrl = entity.getCover().get(0);
        }
        GlideUtil.glideLoadImg(imgUrl, homeWorkImg, R.drawable.error_img_bg);
        homeWorkTitle.setText(entity.getTitle());
        homeWorkName.setText(entity.getAuthor().getName());
        String headImgUrl = "";
        // A null avatar becomes an empty URL, with no_login_icon as the fallback.
        if (entity.getAuthor().getAvatar() != null) {
            headImgUrl = entity.getAuthor().getAvatar();
        }
        GlideUtil.glideLoadImg(headImgUrl, homeWorkHeadImg, R.drawable.no_login_icon);
        // A new listener is attached on every bind, replacing the old one, so a recycled avatar
        // always reports its current entity.
        homeWorkHeadImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickHeadImgListener.setOnHeadImg(entity);
            }
        });
        // This runs after all views are filled, on the row's root view, so the whole row gets
        // AutoLayout's screen scaling.
        AutoUtils.auto(holder.getConvertView());
    }

    /**
     * The host implements this to react to a tap on a work's author avatar.
     */
    public interface OnClickHeadImgListener {
        void setOnHeadImg(WorksEntity entity);
    }
}
