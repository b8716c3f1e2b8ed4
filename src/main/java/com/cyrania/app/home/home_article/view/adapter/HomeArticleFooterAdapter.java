/*
 * Binds one article to a list row: the author's name and avatar, the title, the read and comment
 * counts, and the first cover image. The adapter is built on BaseRecyclerFooterAdapter, which
 * gives the fragment its loading and finished footer states.
 */
package com.cyrania.app.home.home_article.view.adapter;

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
 * 首页 文章item
 */
public class HomeArticleFooterAdapter extends BaseRecyclerFooterAdapter<AricleEntity> {
    public HomeArticleFooterAdapter(Context context, int layoutId, List<AricleEntity> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(BaseRecyclerViewHolder holder, AricleEntity entity) {
        CircleImageView authorHeadImg = holder.getView(R.id.author_head_img);
        TextView readCountTxt = holder.getView(R.id.read_count_txt);
        TextView commentCountTxt = holder.getView(R.id.comment_count_txt);
        TextView articleAuthor = holder.getView(R.id.article_author);
        TextView articleIntroduction = holder.getView(R.id.article_introduction);
        ImageView articleImg = holder.getView(R.id.article_img);

        // getAuthor is used without a null check, so every entity must carry an author.
        articleAuthor.setText(entity.getAuthor().getName());
        // The author id is kept as the view's tag, so code holding the view can read it back.
        articleAuthor.setTag(entity.getAuthor().getAuthor_id());
        articleIntroduction.setText(entity.getTitle());
        readCountTxt.setText(entity.getRead_num());
        commentCountTxt.setText(entity.getComment_num());

        // A null avatar is passed on as an empty string, and no_login_icon is given to GlideUtil
        // as the fallback image.
        String headImgUrl = "";
        if (entity.getAuthor().getAvatar() != null)
            headImgUrl = entity.getAuthor().getAvatar();

        GlideUtil.glideLoadImg(headImgUrl, authorHeadImg, R.drawable.no_login_icon);

        // Only the first cover is shown. An empty cover list gives an empty URL, with error_img_bg
        // as the fallback image.
        String imgUrl = "";
        if (entity.getCover().size() > 0)
            imgUrl = entity.getCover().get(0);
        GlideUtil.glideLoadImg(imgUrl, articleImg, R.drawable.error_img_bg);
    }
}
