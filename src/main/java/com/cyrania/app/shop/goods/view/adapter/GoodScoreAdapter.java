/*
 * Declares a RecyclerView adapter with context and entity-list fields. Its getItemCount always
 * returns 0, so RecyclerView never asks it to create or bind a holder.
 */
package com.cyrania.app.shop.goods.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.cyrania.app.home.home_all.entity.HomeRecyclerEntity;

import java.util.List;

public class GoodScoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<HomeRecyclerEntity> data;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    /**
     * Returning 0 means onCreateViewHolder and onBindViewHolder are never reached.
     */
    @Override
    public int getItemCount() {
        return 0;
    }
}
