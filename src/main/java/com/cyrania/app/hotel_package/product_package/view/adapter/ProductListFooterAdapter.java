/*
 * Binds each ProductEntity to one row of a footer-capable recycler adapter. convert looks up the
 * image, tag, price and intro views in the holder and loads the item's image list through
 * GlideUtil, with an error drawable as fallback. It then fills the texts: the price line falls
 * back to a description when no price is given, and the tag view is hidden when there are no tags.
 */
package com.cyrania.app.hotel_package.product_package.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.cyrania.app.R;
import com.cyrania.app.base.base_recyler.BaseRecyclerFooterAdapter;
import com.cyrania.app.base.base_recyler.BaseRecyclerViewHolder;
import com.cyrania.app.hotel_package.product_package.entity.ProductEntity;
import com.cyrania.app.util.GlideUtil;
import com.cyrania.app.view.SelectableRoundedImageView;

import java.util.List;

/**
 * @desc    单品列表数据Adapter
 */
public class ProductListFooterAdapter extends BaseRecyclerFooterAdapter<ProductEntity>
{

    Context context;

    public ProductListFooterAdapter(Context context, int layoutId, List<ProductEntity> dataList)
    {
        super(context, layoutId, dataList);
        this.context=context;
    }

    @Override
    public void convert(BaseRecyclerViewHolder holder, ProductEntity productEntity)
    {
        //控件
        SelectableRoundedImageView productBg=(SelectableRoundedImageView)holder.getView(R.id.img); //单品背景图
        TextView productLabel=(TextView)holder.getView(R.id.tag_txt);                               //单品标签
        TextView productPrice=(TextView)holder.getView(R.id.title_txt);                             //单品价格
        TextView productTitle=(TextView)holder.getView(R.id.intro_txt);                             //单品介绍

        //图片、价格、标题
        GlideUtil.glideLoadCustomImgAsBp(productEntity.getImageList(), productBg, R.drawable.error_img_bg);
        // Any non-empty price, even whitespace, takes this branch, so price "199" makes the row
        // read "￥199起". A null price throws here, because equals is called on it.
        if(!productEntity.getPrice().equals(""))
        {
            productPrice.setText("￥" + productEntity.getPrice() + "起");
        }
        else
        {
            productPrice.setText(productEntity.getPrice_description());
        }
        productTitle.setText(productEntity.getName());
        //标签
        if(!TextUtils.isEmpty(productEntity.getTags()))
        {
            productLabel.setText(productEntity.getTags());
            productLabel.setVisibility(View.VISIBLE);
        }
        else
        {
            // Hiding the label explicitly stops a reused row from still showing the previous
            // item's tag.
            productLabel.setVisibility(View.GONE);
        }
    }
}
