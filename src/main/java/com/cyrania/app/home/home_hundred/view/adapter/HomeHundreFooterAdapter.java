/*
 * Fills each teacher row of a footer-capable RecyclerView list with name, title, pictures and a
 * follow button whose look reflects the item's follow flag. Taps on that button go to the
 * CollectionListener registered through setCollectionListener, which must be set before the first
 * tap.
 */
package com.cyrania.app.home.home_hundred.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrania.app.R;
import com.cyrania.app.base.base_recyler.BaseRecyclerFooterAdapter;
import com.cyrania.app.base.base_recyler.BaseRecyclerViewHolder;
import com.cyrania.app.home.home_hundred.entity.HundredEntity;
import com.cyrania.app.util.GlideUtil;
import com.cyrania.app.view.CircleImageView;

import java.util.List;

public class HomeHundreFooterAdapter extends BaseRecyclerFooterAdapter<HundredEntity> {
    private CollectionListener listener;
    public HomeHundreFooterAdapter(Context context, int layoutId, List<HundredEntity> data) {
        super(context, layoutId, data);
    }

    @Override
    public void convert(BaseRecyclerViewHolder holder, final HundredEntity item) {
        CircleImageView headImage = (CircleImageView) holder.getView(R.id.teacher_head_image);
        ImageView authorImg = (ImageView) holder.getView(R.id.home_author_img);
        TextView authorTxt = (TextView) holder.getView(R.id.home_author_txt);
        TextView introduction = (TextView) holder.getView(R.id.home_author_introduction);
        TextView favoritesCount = (TextView) holder.getView(R.id.favorites_count);
        TextView collectionBtn = (TextView) holder.getView(R.id.collection_btn);
        ImageView headBg  = (ImageView) holder.getView(R.id.head_bg);
        // Any non-zero isFavorites is drawn as followed, with gray text and border. Zero shows the
        // unfollowed button with white text on the black border.
        if(item.getIsFavorites() != 0){
            collectionBtn.setText("已关注");
            collectionBtn.setTextColor(mContext.getResources().getColor(R.color.gray909090));
            collectionBtn.setBackgroundResource(R.drawable.gary_border_four_radius);
        }else{
            collectionBtn.setText("关注");
            collectionBtn.setTextColor(mContext.getResources().getColor(R.color.white));
            collectionBtn.setBackgroundResource(R.drawable.black_border_four_radius);
        }
        // With no avatar URL the head image becomes INVISIBLE and keeps its space in the row,
        // while its background is GONE and takes no space.
        if(!TextUtils.isEmpty(item.getAvatar())){
            headImage.setVisibility(View.VISIBLE);
            headBg.setVisibility(View.VISIBLE);
            GlideUtil.glideLoadImg(item.getAvatar(),headImage,R.drawable.error_img_bg);
        }else{
            headImage.setVisibility(View.INVISIBLE);
            headBg.setVisibility(View.GONE);
        }
        GlideUtil.glideLoadImg(item.getImageList(), authorImg, R.drawable.error_img_bg);
        authorTxt.setText(item.getName());
        introduction.setText(item.getTitle());
        // A new listener is set on each bind, so a recycled row reports the item it currently
        // shows rather than an earlier one.
        collectionBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               listener.onCollection(item);
            }
        });
    }
    public void setCollectionListener(CollectionListener listener){
        this.listener = listener;
    }

    /**
     * Implemented by the hosting screen, which decides whether a tap adds or removes the follow.
     */
    public interface CollectionListener{
        void onCollection(HundredEntity entity);
    }
}
