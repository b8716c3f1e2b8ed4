/*
 * Binds a topic row: its title with commas shown as middle dots, and up to three cover thumbnails
 * in fixed image slots.
 */
package com.cyrania.app.shop.shop_find.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrania.app.R;
import com.cyrania.app.base.base_recyler.BaseRecyclerFooterAdapter;
import com.cyrania.app.base.base_recyler.BaseRecyclerViewHolder;
import com.cyrania.app.shop.shop_find.entity.SpecialListEntity;
import com.cyrania.app.util.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class SpecialListAdapter extends BaseRecyclerFooterAdapter<SpecialListEntity> {


    public SpecialListAdapter(Context context, int mLayoutId, List<SpecialListEntity> data) {
        super(context, mLayoutId, data);

    }

    @Override
    public void convert(BaseRecyclerViewHolder holder, SpecialListEntity item) {
        TextView keyWord = holder.getView(R.id.item_key_word);
        TextView button = holder.getView(R.id.item_button);
        ImageView img1 = holder.getView(R.id.item_img_1);
        ImageView img2 = holder.getView(R.id.item_img_2);
        ImageView img3 = holder.getView(R.id.item_img_3);
        List<ImageView> listImageView = new ArrayList<>();
        listImageView.add(img1);
        listImageView.add(img2);
        listImageView.add(img3);
        // All three slots are hidden first, so a recycled row drops thumbnails left over from an
        // item with more covers.
        for (int i = 0; i < listImageView.size(); i++) {
            listImageView.get(i).setVisibility(View.GONE);
        }
        keyWord.setText(item.getTitle().replace(",", "·"));


        // Only the first three covers are shown. With five covers, all three slots appear and the
        // last two are skipped. With one cover, only the first slot is shown.
        if (null != item.getCover() && item.getCover().size() > 0) {
            for (int i = 0; i < item.getCover().size(); i++) {
                if (i < 3) {
                    listImageView.get(i).setVisibility(View.VISIBLE);
                    GlideUtil.glideLoadImg(item.getCover().get(i), listImageView.get(i), R.drawable.error_img_bg);
                }
            }
        }
    }
}
