package com.cyrania.app.home.home_card.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrania.app.R;
import com.cyrania.app.home.home_card.entity.CardInventoryEntity;
import com.cyrania.app.util.GlideUtil;

import java.util.List;

/**
 * Blessings received with the cards, scrolled endlessly by AutoPollRecyclerView: the item count
 * is unbounded and positions wrap around the list.
 */
public class ReceiveBlessAdapter extends RecyclerView.Adapter<ReceiveBlessAdapter.BlessViewHolder> {

    private final Context mContext;
    private List<CardInventoryEntity.benefactorListEntity> listData;

    public ReceiveBlessAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Keeps the caller's list, so entries added to it later show after notifyDataSetChanged.
     */
    public void setListData(List<CardInventoryEntity.benefactorListEntity> listData) {
        this.listData = listData;
    }

    @Override
    public BlessViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_receive_bless, parent, false);
        return new BlessViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BlessViewHolder holder, int position) {
        CardInventoryEntity.benefactorListEntity item = listData.get(position % listData.size());
        GlideUtil.glideLoadImg(item.getImages_list(), holder.headImg, R.drawable.error_img_bg);
        holder.nameTxt.setText(item.getName());
        holder.blessingTxt.setText(TextUtils.isEmpty(item.getBlessing()) ? "" : item.getBlessing());
    }

    /**
     * Empty list: no rows. Otherwise as many rows as an int allows, so the list never ends.
     */
    @Override
    public int getItemCount() {
        if (listData == null || listData.isEmpty()) {
            return 0;
        }
        return Integer.MAX_VALUE;
    }

    static class BlessViewHolder extends RecyclerView.ViewHolder {
        ImageView headImg;
        TextView nameTxt;
        TextView blessingTxt;

        BlessViewHolder(View itemView) {
            super(itemView);
            headImg = (ImageView) itemView.findViewById(R.id.bless_head_img);
            nameTxt = (TextView) itemView.findViewById(R.id.bless_name_txt);
            blessingTxt = (TextView) itemView.findViewById(R.id.bless_content_txt);
        }
    }
}
