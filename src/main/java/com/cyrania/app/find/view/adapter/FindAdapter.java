/*
 * Shows a mixed list in which one row type holds a horizontal strip of activity cards and the
 * other type is a single article row. Each HomeRecyclerEntity carries a type code, top or other.
 * That code picks the layout in onCreateViewHolder and the cast of the entity's payload in
 * onBindViewHolder. The list is held by reference through setData, so the owner must notify the
 * adapter after changing it. Taps on activity cards and article rows go to the OnClick listener
 * when one is set.
 */
package com.cyrania.app.find.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyrania.app.R;
import com.cyrania.app.base.base_recyler.BaseRecyclerAdapter;
import com.cyrania.app.base.base_recyler.BaseRecyclerViewHolder;
import com.cyrania.app.find.entity.FindListEntity;
import com.cyrania.app.home.home_all.entity.HomeRecyclerEntity;
import com.cyrania.app.util.ColorUtils;
import com.cyrania.app.util.DensityUtil;
import com.cyrania.app.util.GlideUtil;
import com.cyrania.app.view.SelectableRoundedImageView;
import com.cyrania.app.view.SpaceItemDecoration;

import java.util.List;

public class FindAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type codes. getItemViewType returns the entity's stored type, so each entity must carry
     * one of these two values.
     */
    public static final int top = 1;
    public static final int other = 2;

    private Context mContext;
    /**
     * Kept as the caller's own list, not a copy. getItemCount and getItemViewType read it
     * directly, so it must be set before the RecyclerView asks for items.
     */
    private List<HomeRecyclerEntity> data;
    private OnClick click;

    public void setClick(OnClick click) {
        this.click = click;
    }

    public FindAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<HomeRecyclerEntity> data) {
        this.data = data;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        View view;
        // Only the two declared type codes produce a holder.
        switch (viewType) {
            case top:
                view = LayoutInflater.from(mContext).inflate(R.layout.find_top_layout, parent, false);
                viewHolder = new TopViewHolder(view);
                break;
            case other:
                view = LayoutInflater.from(mContext).inflate(R.layout.find_list_item, parent, false);
                viewHolder = new OtherViewHolder(view);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case top:
                TopViewHolder topViewHolder = (TopViewHolder) holder;
                // A top entity's obj holds the list of activities, and an other entity's obj holds
                // a single article. The casts below rely on that pairing.
                setTop(topViewHolder, (List<FindListEntity.ActivityBean>) data.get(position).getObj());

                break;
            case other:
                OtherViewHolder otherViewHolder = (OtherViewHolder) holder;
                setOther(otherViewHolder, (FindListEntity.ArticleBean) data.get(position).getObj());
                break;
        }
    }

    //热门活动
    private void setTop(TopViewHolder topViewHolder, final List<FindListEntity.ActivityBean> list) {
        // A null or empty activity list hides the strip instead of showing an empty one. A new
        // TopAdapter is built on every bind, replacing the one from the previous bind.
        if (list != null && list.size() > 0) {
            topViewHolder.recycler.setVisibility(View.VISIBLE);
            TopAdapter adapter = new TopAdapter(mContext, R.layout.find_activity_item, list);
            topViewHolder.recycler.setAdapter(adapter);
        } else {
            topViewHolder.recycler.setVisibility(View.GONE);
        }
    }

    //文章列表
    private void setOther(OtherViewHolder otherViewHolder, final FindListEntity.ArticleBean bean) {

        GlideUtil.glideLoadCustomImgAsBp(bean.getImages(), otherViewHolder.img, R.drawable.error_img_bg);
        otherViewHolder.titleTxt.setText(bean.getTitle());
        // TextUtils.isEmpty treats null and "" alike, so either one hides the author line.
        // Otherwise the author is shown after the label prefix.
        if (!TextUtils.isEmpty(bean.getAuthor())) {
            otherViewHolder.nameTxt.setVisibility(View.VISIBLE);
            otherViewHolder.nameTxt.setText("作者：" + bean.getAuthor());
        } else
            otherViewHolder.nameTxt.setVisibility(View.GONE);

        // A new listener is set on each bind, so a tap on a recycled row reports the bean bound to
        // it now, not an earlier one.
        otherViewHolder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (click != null)
                    click.articleClick(bean);
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // The view type comes straight from the entity. For example, an entity with type 2 is
        // built and bound as an article row.
        return data.get(position).getType();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    //热门活动
    class TopAdapter extends BaseRecyclerAdapter<FindListEntity.ActivityBean> {
        /**
         * Binds one activity card. It is created on each top-row bind with that row's activity
         * list as its data.
         */
        public TopAdapter(Context context, int layoutId, List<FindListEntity.ActivityBean> datas) {
            super(context, layoutId, datas);
        }

        @Override
        public void convert(BaseRecyclerViewHolder holder, final FindListEntity.ActivityBean bean) {
            // Sets trans_view's background on every bind to a gradient from semi-transparent black
            // to transparent, running bottom to top.
            holder.getView(R.id.trans_view).setBackgroundDrawable(ColorUtils.setGradientDrawable(5, new float[]{
                    0, 0, 0, 0, 10, 10, 10, 10
            }, 0, new int[]{Color.parseColor("#88000000"), 0}, GradientDrawable.Orientation.BOTTOM_TOP));
            SelectableRoundedImageView hotImg = (SelectableRoundedImageView) holder.getView(R.id.hot_img);
            TextView tagTxt = (TextView) holder.getView(R.id.tag_txt);
            TextView titleTxt = (TextView) holder.getView(R.id.title_txt);
            GlideUtil.glideLoadCustomImgAsBp(bean.getImage(), hotImg, R.drawable.error_img_bg);
            titleTxt.setText(bean.getTitle());
            // The tag label is hidden when the tag is null or empty.
            if (!TextUtils.isEmpty(bean.getTag())) {
                tagTxt.setVisibility(View.VISIBLE);
                tagTxt.setText(bean.getTag());
            } else tagTxt.setVisibility(View.GONE);

            // The outer click field is read when the tap happens, so a listener set after binding
            // still receives activityClick.
            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (click != null)
                        click.activityClick(bean);
                }
            });
        }
    }

    class TopViewHolder extends RecyclerView.ViewHolder {
        RecyclerView recycler;
        View view;

        /**
         * The horizontal layout and the 11dp spacing decoration are set once per holder, not at
         * bind. Calling addItemDecoration on every bind would stack the spacing again each time.
         */
        public TopViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            recycler = (RecyclerView) itemView.findViewById(R.id.recycler);
            recycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            recycler.addItemDecoration(new SpaceItemDecoration(DensityUtil.dip2px(mContext, 11)));
        }
    }

    class OtherViewHolder extends RecyclerView.ViewHolder {
        SelectableRoundedImageView img;
        TextView titleTxt;
        TextView nameTxt;
        View view;

        /**
         * Child views are looked up once here so setOther can reuse them on every bind.
         */
        public OtherViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            img = (SelectableRoundedImageView) itemView.findViewById(R.id.img);

            titleTxt = (TextView) itemView.findViewById(R.id.title_txt);
            nameTxt = (TextView) itemView.findViewById(R.id.name_txt);

        }
    }

    /**
     * Tap callbacks, one for activity cards in the top strip and one for article rows.
     */
    public interface OnClick {
        void activityClick(FindListEntity.ActivityBean bean);

        void articleClick(FindListEntity.ArticleBean bean);
    }
}
