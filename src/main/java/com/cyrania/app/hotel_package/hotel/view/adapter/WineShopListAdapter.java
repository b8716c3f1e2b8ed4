/*
 * Binds list entries to rows showing a starting price, the name, a rounded cover image and an
 * optional tag line.
 */
package com.cyrania.app.hotel_package.hotel.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.cyrania.app.R;
import com.cyrania.app.base.base_recyler.BaseRecyclerFooterAdapter;
import com.cyrania.app.base.base_recyler.BaseRecyclerViewHolder;
import com.cyrania.app.entity.WineShopListEntity;
import com.cyrania.app.util.GlideUtil;
import com.cyrania.app.view.SelectableRoundedImageView;

import java.util.List;

public class WineShopListAdapter extends BaseRecyclerFooterAdapter<WineShopListEntity> {

public WineShopListAdapter(Context context, int layoutId, List<WineShopListEntity> datas) {
        super(context, layoutId, datas);
        }

@Override
public void convert(BaseRecyclerViewHolder holder, final WineShopListEntity wineEntity) {
SelectableRoundedImageView imgView = (SelectableRoundedImageView) holder.getView(R.id.img);
        TextView titleTxt = (TextView) holder.getView(R.id.title_txt);
        TextView tagTxt = (TextView) holder.getView(R.id.tag_txt);
        TextView introTxt = (TextView) holder.getView(R.id.intro_txt);

        // The price text is used exactly as given, placed between a yuan sign and a suffix, with
        // no number formatting.
        titleTxt.setText("￥" + wineEntity.getPrice() + "起");
        introTxt.setText(wineEntity.getName());
        if (wineEntity.getImageList() != null) {
        // The image loads through GlideUtil, with error_img_bg as the fallback picture.
        GlideUtil.glideLoadCustomImgAsBp(wineEntity.getImageList(), imgView, R.drawable.error_img_bg);
        }
        // Null or empty tags hide the tag line. Visibility is set in both branches so reused rows
        // show the right state.
        if (TextUtils.isEmpty(wineEntity.getHolidayTags())) {
        tagTxt.setVisibility(View.GONE);
        } else {
        tagTxt.setVisibility(View.VISIBLE);
        tagTxt.setText(wineEntity.getHolidayTags());
        }
        }

        }
