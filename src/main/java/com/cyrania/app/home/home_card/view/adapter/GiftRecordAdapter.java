package com.cyrania.app.home.home_card.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrania.app.R;
import com.cyrania.app.base.base_recyler.BaseRecyclerFooterAdapter;
import com.cyrania.app.base.base_recyler.BaseRecyclerViewHolder;
import com.cyrania.app.home.home_card.entity.GiftRecordEntity;
import com.cyrania.app.util.GlideUtil;

import java.util.List;

/**
 * 赠送记录 Adapter. One row per gift: card image, card name and count, the holiday length, who
 * received it, the blessing and when it was given. Its footer is driven by showLoading,
 * showFinish and hideLoading from GiftRecordActivity.
 */
public class GiftRecordAdapter extends BaseRecyclerFooterAdapter<GiftRecordEntity> {

    public GiftRecordAdapter(Context context, int layoutId, List<GiftRecordEntity> data) {
        super(context, layoutId, data);
    }

    @Override
    public void convert(BaseRecyclerViewHolder holder, GiftRecordEntity item) {
        ImageView cardImg = (ImageView) holder.getView(R.id.card_img);
        TextView cardName = (TextView) holder.getView(R.id.tv_card_name);
        TextView cardTime = (TextView) holder.getView(R.id.tv_card_time);
        TextView receiver = (TextView) holder.getView(R.id.user_name);
        TextView blessing = (TextView) holder.getView(R.id.tv_blessing);
        TextView time = (TextView) holder.getView(R.id.item_time);

        GlideUtil.glideLoadImg(item.getImages(), cardImg, R.drawable.universal_card_icon);
        int number = parseInt(item.getNumber());
        cardName.setText(String.format("%s%d张", item.getName() == null ? "" : item.getName(), number));
        // The holiday covers every card given: 2 cards of 3 nights show "7天6晚".
        int nights = parseInt(item.getFew_night()) * number;
        cardTime.setText(String.format("%d天%d晚", nights + 1, nights));
        receiver.setText(String.format("赠送给 %s", item.getReceiver() == null ? "" : item.getReceiver()));
        if (TextUtils.isEmpty(item.getBlessing())) {
            blessing.setVisibility(View.GONE);
        } else {
            blessing.setVisibility(View.VISIBLE);
            blessing.setText(item.getBlessing());
        }
        time.setText(item.getCreated_at());
    }

    /**
     * Counts arrive as text; anything that is not a number counts as 0.
     */
    private int parseInt(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
