/*
 * Binds one article row in the author's article list. It shows the author's avatar and name, the
 * title, and the read and comment counts, and loads the first cover image. The author id is stored
 * as the name view's tag.
 */
package com.cyrania.app.author.view.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrania.app.R;
import com.cyrania.app.base.base_recyler.BaseRecyclerFooterAdapter;
import com.cyrania.app.base.base_recyler.BaseRecyclerViewHolder;
import com.cyrania.app.home.home_article.entity.AricleEntity;
import com.cyrania.app.util.GlideUtil;
import com.cyrania.app.view.CircleImageView;

import java.util.List;

/**
 * Used by AuthorArticleFragment over its article list, with a footer view set there.
 */
public class HomeArticleAdapter extends BaseRecyclerFooterAdapter<AricleEntity> {
    public HomeArticleAdapter(Context context, int layoutId, List<AricleEntity> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(BaseRecyclerViewHolder holder, AricleEntity entity) {
        CircleImageView authorHeadImg = (CircleImageView) holder.getView(R.id.author_head_img);
        TextView readCountTxt = (TextView) holder.getView(R.id.read_count_txt);
        TextView commentCountTxt = (TextView) holder.getView(R.id.comment_count_txt);
        TextView articleAuthor = (TextView) holder.getView(R.id.article_author);
        TextView articleIntroduction = (TextView) holder.getView(R.id.article_introduction);
        ImageView articleImg = (ImageView) holder.getView(R.id.article_img);
        articleAuthor.setText(entity.getAuthor().getName());
        // The name view also carries the author id as its tag, so other code can get the id from
        // that view.
        articleAuthor.setTag(entity.getAuthor().getAuthor_id());
        articleIntroduction.setText(entity.getTitle());
        // The read and comment counts go to setText straight from the entity, without any
        // formatting.
        readCountTxt.setText(entity.getRead_num());
        commentCountTxt.setText(entity.getComment_num());
        // A null avatar becomes an empty URL. The avatar falls back to no_login_icon, while the
        // cover below falls back to error_img_bg.
        String headImgUrl = "";
        if (entity.getAuthor().getAvatar() != null) {
            headImgUrl = entity.getAuthor().getAvatar();
        }
        GlideUtil.glideLoadImg(headImgUrl, authorHeadImg, R.drawable.no_login_icon);
        String imgUrl = "";
        // Only the first cover is shown. A null or empty list leaves the URL empty.
        if (entity.getCover() != null && entity.getCover().size() > 0) {
            imgUrl = entity.getCover().get(0);
        }
        GlideUtil.glideLoadImg(imgUrl, articleImg, R.drawable.error_img_bg);
    }
}
