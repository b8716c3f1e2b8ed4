/*
 * Lists score records in a RecyclerView, with one score_subsidiary_item row per Score showing its
 * source, date and point value. getItemCount and onBindViewHolder read the list given to the
 * constructor directly, so that list must not be null, and changes to it show only after the
 * caller notifies the adapter.
 */
package com.cyrania.app.shop.goods.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyrania.app.R;
import com.cyrania.app.shop.goods.model.Score;

import java.util.List;

public class ScoreAdapter extends RecyclerView.Adapter<ScoreAdapter.MyViewHolder> {
    private List<Score> mList;
    private Context context;

    public ScoreAdapter(Context context, List<Score> mList) {
        this.context = context;
        this.mList = mList;
    }

    @Override
    public ScoreAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.score_subsidiary_item, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // The position indexes the same list whose size getItemCount reports, so it is always
        // within range.
        Score score = mList.get(position);
        holder.textViewName.setText(score.getSrc());
        holder.textViewTime.setText(score.getPointGenDate());
        holder.textViewScore.setText(score.getPoint());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        View view;
        /**
         * These views are looked up once per holder and reused for every Score bound to it.
         */
        TextView textViewName, textViewTime, textViewScore;

        public MyViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            textViewName = (TextView) itemView.findViewById(R.id.item_score_name);
            textViewTime = (TextView) itemView.findViewById(R.id.item_score_time);
            textViewScore = (TextView) itemView.findViewById(R.id.item_score);
        }
    }


}
