/*
 * Binds one article row in a list with a loading footer. The row shows the article's cover image
 * as a page in a ViewPager, and tapping the page opens ArticleDetailsActivity. It also fills in
 * the title, subtitle, formatted read, favorite and comment counts, and the author's name and
 * avatar. A dot row under the pager marks the current page; setLinearDot builds the dots and
 * PageChangeListener repaints them, and both work on the same LinearLayout. Each bind builds its
 * pages, pager adapter and listener from scratch, so nothing carries over when a recycled row is
 * reused.
 */
package com.cyrania.app.author.view.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrania.app.R;
import com.cyrania.app.author.entity.ArticleListEntity;
import com.cyrania.app.base.CardViewPagerAdapter;
import com.cyrania.app.base.base_recyler.BaseRecyclerFooterAdapter;
import com.cyrania.app.base.base_recyler.BaseRecyclerViewHolder;
import com.cyrania.app.home.home_article.view.activity.ArticleDetailsActivity;
import com.cyrania.app.util.GlideUtil;
import com.cyrania.app.util.IntentUtils;
import com.cyrania.app.util.NumberUtils;
import com.cyrania.app.util.ViewUtils;
import com.cyrania.app.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 文章列表适配器
 */

public class ArticleListAdapter extends BaseRecyclerFooterAdapter<ArticleListEntity> {

    public ArticleListAdapter(Context context, int layoutId, List<ArticleListEntity> datas) {
        super(context, layoutId, datas);
    }

    @Override
    public void convert(BaseRecyclerViewHolder holder, final ArticleListEntity entity) {
        // The page list is new on every bind. If the article has no image it stays empty and the
        // pager gets an adapter with no pages.
        List<View> mViews = new ArrayList<>();
        final ViewPager viewPager = holder.getView(R.id.item_view_pager);
        LinearLayout dotLinear = holder.getView(R.id.item_dot_linear);
        TextView itemName = holder.getView(R.id.item_name);
        TextView subTitle = holder.getView(R.id.item_sub_title);
        TextView visitNum = holder.getView(R.id.item_visit_num);
        TextView collectionNum = holder.getView(R.id.item_collection_num);
        TextView contactNum = holder.getView(R.id.item_contact_num);

        CircleImageView authorHeadImg = holder.getView(R.id.author_head_img);
        TextView authorName = holder.getView(R.id.item_author_name);

        if (!TextUtils.isEmpty(entity.getImage())) {
            // The bound is 1, so the loop runs only for i = 0 and adds at most one page.
            for (int i = 0; i < 1; i++) {
                View view = ViewUtils.inflate(mContext, R.layout.item_home_image_layout);//导入ViewPager的布局
                ImageView imageView = view.findViewById(R.id.package_item_img);
                GlideUtil.glideLoadImg(entity.getImage(), imageView, R.drawable.error_img_bg);
                // Each page has its own listener. It captures the final entity, so a tap opens the
                // article this row was bound with.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String article_url = entity.getArticle_url();
                        Bundle bundle = new Bundle();
                        // Concatenating with an empty string turns the id into a string, for
                        // example 42 becomes "42". The keys "article_id" and "AricleUrl" match the
                        // ones AuthorArticleFragment.onItemClick puts in its bundle for the same
                        // activity.
                        bundle.putString("article_id", "" + entity.getArticleId());
                        bundle.putString("AricleUrl", article_url);
                        IntentUtils.startActivity(mContext, ArticleDetailsActivity.class, "AricleUrl", bundle);
                    }
                });
                mViews.add(view);
            }
        }
        // Dots are rebuilt only when there is more than one page. Otherwise the dot row keeps
        // whatever children it already has.
        if (mViews != null && mViews.size() > 1) {
            setLinearDot(mViews, dotLinear);
        }

        // A fresh adapter is built over this bind's page list every time, so the pager never shows
        // pages from a previous entity.
        CardViewPagerAdapter vpAdapter = new CardViewPagerAdapter(mContext);
        vpAdapter.setView(mViews);
        viewPager.setAdapter(vpAdapter);//给ViewPager设置适配器
        // A recycled ViewPager still holds the listener from its last bind. Clearing first keeps
        // exactly one listener per pager instead of one more per rebind.
        viewPager.clearOnPageChangeListeners();
        viewPager.addOnPageChangeListener(new PageChangeListener(dotLinear));

        itemName.setText(entity.getTitle());
        subTitle.setText(entity.getSubtitle());
        // The raw counts go through NumberUtils.format before display, the same way for all three
        // counters.
        visitNum.setText(NumberUtils.format(entity.getReadNum()));
        collectionNum.setText(NumberUtils.format(entity.getFavoritesCount()));
        contactNum.setText(NumberUtils.format(entity.getCommentNum()));

        // A missing author hides the avatar and clears authorName.
        if (entity.getAuthor() != null) {
            authorName.setText(entity.getAuthor().getName());
            // VISIBLE is set explicitly because this view may have been set to GONE when the
            // holder last showed an article with no avatar.
            if (!TextUtils.isEmpty(entity.getAuthor().getAvatar())) {
                authorHeadImg.setVisibility(View.VISIBLE);
                GlideUtil.glideLoadImg(entity.getAuthor().getAvatar(), authorHeadImg, R.drawable.error_img_bg);
            } else {
                authorHeadImg.setVisibility(View.GONE);
            }
        } else {
            // The name is set to an empty string so a recycled row does not keep the previous
            // author's name.
            authorName.setText("");
            authorHeadImg.setVisibility(View.GONE);
        }
    }

    /**
     * 配置小红点
     */
    private void setLinearDot(List<View> types, LinearLayout dotLinear) {
        // Adds one dot per page and highlights the first one. Removing all views first stops dots
        // from a previous bind piling up. The sizes are pixels: each dot is 16 by 16 with 10 on
        // each side, so three pages take 3 × (16 + 20) = 108 px. The cast to ImageView after the
        // loop expects at least one child, which the caller's check of more than one page ensures.
        dotLinear.removeAllViews();//清楚所有view
        for (int i = 0; i < types.size(); i++) {
            ImageView dotImg = new ImageView(mContext);
            dotImg.setImageResource(R.drawable.dot_unselect);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(16, 16);
            layoutParams.setMargins(10, 0, 10, 0);
            dotImg.setLayoutParams(layoutParams);
            dotLinear.addView(dotImg);
        }
        ((ImageView) dotLinear.getChildAt(0)).setImageResource(R.drawable.dot_select);
    }


    /**
     * 触发滑动
     */
    private class PageChangeListener implements ViewPager.OnPageChangeListener {
        /**
         * This is the same LinearLayout that setLinearDot filled for this row.
         */
        private LinearLayout dotLinear;

        public PageChangeListener(LinearLayout dotLinear) {
            this.dotLinear = dotLinear;
        }

        /**
         * Scroll progress is ignored; the dots change only when a page is selected.
         */
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        /**
         * Greys out every dot, then highlights the one at the selected index. This relies on the
         * row having one dot per page, as setLinearDot builds them.
         */
        @Override
        public void onPageSelected(int position) {
            //所有小点变灰
            for (int i = 0; i < dotLinear.getChildCount(); i++) {
                ((ImageView) dotLinear.getChildAt(i)).setImageResource(R.drawable.dot_unselect);
            }
            //当前的小点高亮
            ((ImageView) dotLinear.getChildAt(position)).setImageResource(R.drawable.dot_select);
        }

        /**
         * Scroll state changes are ignored too.
         */
        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }


}
