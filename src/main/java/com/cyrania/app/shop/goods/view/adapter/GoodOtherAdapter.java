/*
 * RecyclerView adapter that binds each GoodTypeItemEntity to a row with an image, a title and a
 * price, using the layout id passed to the constructor.
 */
package com.cyrania.app.shop.goods.view.adapter;

import android.content.Context;
import android.widget.TextView;

import com.cyrania.app.R;
import com.cyrania.app.base.base_recyler.BaseRecyclerAdapter;
import com.cyrania.app.base.base_recyler.BaseRecyclerViewHolder;
import com.cyrania.app.shop.goods.entity.GoodTypeItemEntity;
import com.cyrania.app.util.GlideUtil;
import com.cyrania.app.view.SelectableRoundedImageView;

public class GoodOtherAdapter extends BaseRecyclerAdapter<GoodTypeItemEntity> {

    public GoodOtherAdapter(Context context, int mLayoutId) {
        super(context, mLayoutId);
    }

    @Override
    public void convert(BaseRecyclerViewHolder holder, GoodTypeItemEntity item) {
        SelectableRoundedImageView goodImg = (SelectableRoundedImageView) holder.getView(R.id.img);
        TextView titleTxt = (TextView) holder.getView(R.id.title_txt);
        TextView priceTxt = (TextView) holder.getView(R.id.price_txt);
        // Loads the item's image into the rounded view through GlideUtil, with error_img_bg passed
        // as the drawable argument.
        GlideUtil.glideLoadCustomImgAsBp(item.getImageList(), goodImg, R.drawable.error_img_bg);
        titleTxt.setText(item.getTitle());
        // Prefixes a space and the ¥ sign to the price; a price of 12.5 shows as " ¥12.5".
        priceTxt.setText(" ¥" + item.getPrice());
    }
}
