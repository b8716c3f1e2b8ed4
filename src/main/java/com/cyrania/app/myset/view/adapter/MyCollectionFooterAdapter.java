/*
 * Binds one favourited item into a row with its image, favourite icon, label, name and price line,
 * plus a spacer shown only under the last position. Taps on the favourite icon go to the
 * registered listener with the bean and the holder's layout position. The row view is then passed
 * through AutoUtils from the AutoLayout library.
 */
package com.cyrania.app.myset.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import com.cyrania.app.R;
import com.cyrania.app.base.base_recyler.BaseRecyclerFooterAdapter;
import com.cyrania.app.base.base_recyler.BaseRecyclerViewHolder;
import com.cyrania.app.myset.entity.CollectionBean;
import com.cyrania.app.util.GlideUtil;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.List;

public class MyCollectionFooterAdapter extends BaseRecyclerFooterAdapter<CollectionBean> {


    /**
     * 点击事件的回调接口
     */
    public interface OnRecycleViewClickListener {
        /**
         * position is the holder's layout position, read when the icon is tapped.
         */
        void collectionOption(CollectionBean courseBean, int position);
    }

    /**
     * Null until setOnRecycleViewClickListener is called, and icon taps are ignored meanwhile.
     */
    private OnRecycleViewClickListener onRecycleViewClickListener;

    public void setOnRecycleViewClickListener(OnRecycleViewClickListener listener) {
        this.onRecycleViewClickListener = listener;
    }

    public MyCollectionFooterAdapter(Context context, int layoutId, List<CollectionBean> list) {
        super(context, layoutId, list);
    }

    @Override
    public void convert(final BaseRecyclerViewHolder holder, final CollectionBean collectionBean) {
        ImageView collectionGoodsImg = (ImageView) holder.getView(R.id.img);
        TextView commodityType = (TextView) holder.getView(R.id.tag_txt);
        TextView commodityPrice = (TextView) holder.getView(R.id.tv_price);
        ImageView collectionImg = (ImageView) holder.getView(R.id.iv_collection);
        TextView commodityDesc = (TextView) holder.getView(R.id.intro_txt);
        Space bottomSpace = (Space) holder.getView(R.id.bottom_space);

        String img = collectionBean.getImageList();

        // Null becomes "", so the loader always receives a non-null string.
        if (TextUtils.isEmpty(img)) img = "";

        //加载图片
        GlideUtil.glideLoadCustomImgAsBp(img, collectionGoodsImg, R.drawable.error_img_bg);

        if (collectionBean.is_favorite()) {
            collectionImg.setImageResource(R.drawable.toolbar_collection_red);
        } else {
            collectionImg.setImageResource(R.drawable.toolbar_collection_black);
        }

        commodityType.setText(collectionBean.getFavorite_label());
        commodityDesc.setText(collectionBean.getItem_name());

        // With a price, the ¥ sign is prefixed. Favourite type "6" shows the bare price and any
        // other type appends 起, so "99" gives "¥99" or "¥99起". Without a price, the item's price
        // description text is shown instead.
        if (!TextUtils.isEmpty(collectionBean.getItem_price())) {
            if ("6".equals(collectionBean.getFavorite_type())) {
                commodityPrice.setText("\u00A5" + collectionBean.getItem_price());
            } else {
                commodityPrice.setText("\u00A5" + collectionBean.getItem_price() + "起");
            }
        } else {
            commodityPrice.setText(collectionBean.getItem_price_description());
        }

        collectionImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRecycleViewClickListener != null) {
                    // getLayoutPosition() is read at tap time, not at bind time, so it reflects
                    // the row's place after any moves in the list since binding.
                    onRecycleViewClickListener.collectionOption(collectionBean, holder.getLayoutPosition());
                }
            }
        });

        // The spacer is set in both directions because row views are bound again for other
        // positions. Only the position equal to getItemCount() - 1 shows it.
        if (getPosition(holder) == getItemCount() - 1) {
            bottomSpace.setVisibility(View.VISIBLE);
        } else {
            bottomSpace.setVisibility(View.GONE);
        }
        // AutoUtils.auto is applied to the whole row view after its contents are set.
        AutoUtils.auto(holder.getConvertView());
    }
}
