/*
 * Binds each HotelListEntity of a footer-enabled recycler list to a card with an image, a tag
 * label, a price line and the hotel name. The base class supplies the list, holder lookup and
 * footer handling. The price line falls back to the plain price text when no usable minimum price
 * is present, and the tag label is hidden when there is no tag text.
 */
package com.cyrania.app.hotel_package.hotel.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.cyrania.app.R;
import com.cyrania.app.base.base_recyler.BaseRecyclerFooterAdapter;
import com.cyrania.app.base.base_recyler.BaseRecyclerViewHolder;
import com.cyrania.app.entity.HotelListEntity;
import com.cyrania.app.util.GlideUtil;
import com.cyrania.app.view.SelectableRoundedImageView;

import java.util.List;

public class HomeFooterAdapter extends BaseRecyclerFooterAdapter<HotelListEntity> {



    public HomeFooterAdapter(Context mContext, int mLayoutId, List<HotelListEntity> dataList) {
        super(mContext, mLayoutId, dataList);
    }

    @Override
    public void convert(BaseRecyclerViewHolder holder, HotelListEntity item) {


        SelectableRoundedImageView img = holder.getView(R.id.img);
        TextView tagTxt = holder.getView(R.id.tag_txt);
        TextView titleTxt = holder.getView(R.id.title_txt);
        TextView introTxt = holder.getView(R.id.intro_txt);

        // The hotel image comes from getImageList(), with error_img_bg passed to GlideUtil as the
        // error drawable.
        GlideUtil.glideLoadCustomImgAsBp(item.getImageList(), img, R.drawable.error_img_bg);

        // A minimum price such as 128.00 is shown as a yuan sign, the amount and a "from" suffix.
        // An empty value or the exact string 0.00 falls back to getPrice() shown unchanged.
        if(!TextUtils.isEmpty(item.getMin_price()) && !"0.00".equals(item.getMin_price()))
        {
            titleTxt.setText("￥" + item.getMin_price() + "起");
        }else {

            titleTxt.setText(item.getPrice());
        }
        introTxt.setText(item.getName());





        // A null or whitespace-only tag hides the label entirely. Otherwise the label is made
        // visible again and shows the tag text.
        if(item.getHolidayTags() == null || item.getHolidayTags().trim().equals(""))
        {
            tagTxt.setVisibility(View.GONE);
        }else
        {
            tagTxt.setVisibility(View.VISIBLE);
            tagTxt.setText(item.getHolidayTags());
        }



    }



}
