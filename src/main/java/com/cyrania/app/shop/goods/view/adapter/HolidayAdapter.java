/*
 * Shows a holiday page as a RecyclerView whose rows are HomeRecyclerEntity items with types 1 to
 * 4: a header, a divider line, and two kinds of item card. onCreateViewHolder inflates one layout
 * per type. onBindViewHolder casts each entity's getObj to InfoBean for the header or to ListBean
 * for either card type, and fills the holder. Line rows are inflated but get no data. Card taps go
 * to an optional OnClickSubListener that is read when the tap happens.
 */
package com.cyrania.app.shop.goods.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyrania.app.R;
import com.cyrania.app.home.home_all.entity.HomeRecyclerEntity;
import com.cyrania.app.shop.goods.entity.HolidayEntity;
import com.cyrania.app.util.CheckNumber;
import com.cyrania.app.util.GlideUtil;
import com.cyrania.app.view.SelectableRoundedImageView;

import java.util.List;

public class HolidayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * Must not be null: getItemCount and getItemViewType read it without a check.
     */
    private List<HomeRecyclerEntity> list;
    private final int top = 1;
    private final int line = 2;
    private final int other = 3;
    private final int goods = 4;

    public HolidayAdapter(Context mContext, List<HomeRecyclerEntity> list) {
        this.mContext = mContext;
        this.list = list;
    }

    /**
     * Replaces the rows without notifying RecyclerView, so the caller must trigger a refresh
     * itself.
     */
    public void setData(List<HomeRecyclerEntity> list) {
        this.list = list;
    }

    /**
     * Stays null until set. Card taps then do nothing, because setItem checks it first.
     */
    private OnClickSubListener onClickSubListener;

    public void setOnClickSubListener(OnClickSubListener onClickSubListener) {
        this.onClickSubListener = onClickSubListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View view = null;
        // The other and goods types inflate different layouts but share HolidayViewHoliday. Both
        // layouts therefore need the img, title_txt, intro_txt and tag_txt ids.
        switch (viewType) {
            case top:
                view = LayoutInflater.from(mContext).inflate(R.layout.holiday_top_layout,
                        parent, false);
                holder = new HolidayAdapter.TopViewHoliday(view);
                break;
            case line:
                view = LayoutInflater.from(mContext).inflate(R.layout.holiday_line_layout,
                        parent, false);
                holder = new HolidayAdapter.LineViewHoliday(view);
                break;
            case other:
                view = LayoutInflater.from(mContext).inflate(R.layout.holiday_item,
                        parent, false);
                holder = new HolidayAdapter.HolidayViewHoliday(view);
                break;
            case goods:
                view = LayoutInflater.from(mContext).inflate(R.layout.holiday_goods_item,
                        parent, false);
                holder = new HolidayAdapter.HolidayViewHoliday(view);
                break;
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        return list.get(position).getType();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        // The line type has no case here because its holder has no views to fill.
        switch (viewType) {
            case top:
                setTop((HolidayAdapter.TopViewHoliday) holder, (HolidayEntity.InfoBean) list.get(position).getObj());
                break;
            case other:
                setItem((HolidayAdapter.HolidayViewHoliday) holder, (HolidayEntity.ListBean) list.get(position).getObj());
                break;
            case goods:
                setItem((HolidayAdapter.HolidayViewHoliday) holder, (HolidayEntity.ListBean) list.get(position).getObj());
                break;
        }
    }

    private void setTop(HolidayAdapter.TopViewHoliday holder, HolidayEntity.InfoBean infoBean) {
        // An empty or null data text hides the content view. Otherwise the text is shown with its
        // surrounding whitespace trimmed.
        if (!TextUtils.isEmpty(infoBean.getData())) {
            holder.contentTxt.setVisibility(View.VISIBLE);
            holder.contentTxt.setText(infoBean.getData().trim());
        } else {
            holder.contentTxt.setVisibility(View.GONE);
        }
        // The tag goes into titleTxt inside tagLinear, and hiding tagLinear removes the whole tag
        // block. The bean's title goes into subTitleTxt.
        if (!TextUtils.isEmpty(infoBean.getTag())) {
            holder.tagLinear.setVisibility(View.VISIBLE);
            holder.titleTxt.setText(infoBean.getTag());
        } else {
            holder.tagLinear.setVisibility(View.GONE);
        }
        holder.subTitleTxt.setText(infoBean.getTitle());
        GlideUtil.glideLoadImg(infoBean.getImage(), holder.img, R.drawable.error_img_bg);
    }

    private void setItem(HolidayAdapter.HolidayViewHoliday holder, final HolidayEntity.ListBean bean) {
        SelectableRoundedImageView img = holder.img;
        TextView titleTxt = holder.titleTxt;
        TextView introTxt = holder.introTxt;
        TextView tagTxt = holder.tagTxt;
        // The bean's own type string, not the row's view type, decides which fields fill the title
        // and intro views. The constant-first equals means a null type falls through to the last
        // branch.
        if ("goods".equals(bean.getType())) {
            titleTxt.setText(bean.getTitle());
            introTxt.setText("￥" + bean.getPrice());
        } else if ("articles".equals(bean.getType())) {
            titleTxt.setText(bean.getTitle());
            // An author made only of spaces counts as blank and clears the intro. This keeps a
            // recycled holder from showing an earlier card's author.
            if (!bean.getAuthor().trim().equals("")) {
                introTxt.setText("作者：" + bean.getAuthor());
            } else {
                introTxt.setText("");
            }
        } else if ("hotels".equals(bean.getType()) || "courses".equals(bean.getType())) {
            // Hotels and courses swap the usual order: the price text goes into the title view,
            // and the bean title goes into the intro view.
            titleTxt.setText(bean.getPrice());
            introTxt.setText(bean.getTitle());
        } else {
            // For any other type, a price that CheckNumber.isNumber accepts is wrapped in the
            // currency sign and a suffix, e.g. "199" becomes "￥199起". Other price text is shown as
            // it is.
            if (CheckNumber.isNumber(bean.getPrice())) {
                titleTxt.setText("￥" + bean.getPrice() + "起");
            } else {
                titleTxt.setText(bean.getPrice());
            }
            introTxt.setText(bean.getTitle());
        }
        tagTxt.setText(bean.getTypeName());
        GlideUtil.glideLoadCustomImgAsBp(bean.getImageList(), img, R.drawable.error_img_bg);
        // The handler is replaced on each bind so that it captures this bean, and a tap reports
        // the card's current item.
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickSubListener != null) {
                    onClickSubListener.otherClick(bean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the header's image, tag block and three text views, which setTop fills.
     */
    public class TopViewHoliday extends RecyclerView.ViewHolder {
        ImageView img;
        LinearLayout tagLinear;
        TextView titleTxt, subTitleTxt, contentTxt;

        public TopViewHoliday(View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.img);
            tagLinear = itemView.findViewById(R.id.tag_linear);
            titleTxt = itemView.findViewById(R.id.title_txt);
            subTitleTxt = itemView.findViewById(R.id.sub_title_txt);
            contentTxt = itemView.findViewById(R.id.content_txt);
        }
    }

    public class HolidayViewHoliday extends RecyclerView.ViewHolder {
        SelectableRoundedImageView img;
        TextView titleTxt, introTxt, tagTxt;
        /**
         * Keeps itemView so that setItem can attach the tap handler to the whole card.
         */
        View view;

        public HolidayViewHoliday(View itemView) {
            super(itemView);
            img = itemView.findViewById(R.id.img);
            titleTxt = itemView.findViewById(R.id.title_txt);
            introTxt = itemView.findViewById(R.id.intro_txt);
            tagTxt = itemView.findViewById(R.id.tag_txt);
            view = itemView;
        }
    }

    /**
     * Has no fields, because the divider row shows only its static layout.
     */
    private class LineViewHoliday extends RecyclerView.ViewHolder {
        public LineViewHoliday(View itemView) {
            super(itemView);
        }
    }

    /**
     * otherClick receives the ListBean of the tapped card.
     */
    public interface OnClickSubListener {
        void otherClick(HolidayEntity.ListBean bean);

        void clickSub();
    }
}
