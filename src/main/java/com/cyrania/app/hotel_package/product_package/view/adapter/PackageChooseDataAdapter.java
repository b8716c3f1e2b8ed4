/*
 * Renders a calendar grid from a flat list of DateEntity, where each entity's getType chooses the
 * cell. Type 1 is a month header that spans the whole grid row, and type 0 is a day cell. A day
 * cell shows the day number and, for lock value 1, a price scaled by the multiple; past days and
 * days with lock 0 or 2 are drawn gray. Tapping a lock-1 day dated today or later highlights its
 * text, keeps that view in the static beginDateTxt and passes the entity to
 * GetDateStrInterface.getPreTime. setDateList does not notify, so callers refresh the adapter
 * themselves.
 */
package com.cyrania.app.hotel_package.product_package.view.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyrania.app.R;
import com.cyrania.app.entity.DateEntity;
import com.cyrania.app.util.DateUtil;
import com.cyrania.app.view.EnableTextView;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class PackageChooseDataAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public String TAG = "DateRecyclerAdapter";
    private Context mContext;
    private List<DateEntity> dateList;
    /**
     * Text view of the last tapped day, shared by every instance; the detach listener clears it
     * once that view leaves the window.
     */
    public static TextView beginDateTxt;

    private GetDateStrInterface myInterface;

    private boolean isLock = false;

    public PackageChooseDataAdapter(Context context) {
        mContext = context;
    }

    /**
     * Copies into a list this adapter owns, so later changes to the caller's list have no effect
     * here.
     */
    public void setDateList(List<DateEntity> dateList) {
        if (this.dateList == null) {
            this.dateList = new ArrayList<>();
        }
        this.dateList.clear();
        this.dateList.addAll(dateList);
    }

    public void setInterface(GetDateStrInterface myInterface) {
        this.myInterface = myInterface;
    }

    //创建viewHolder
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A view type other than 0 or 1 leaves holder null.
        RecyclerView.ViewHolder holder = null;
        View view;
        switch (viewType) {
            case 0:
                view = LayoutInflater.from(mContext).inflate(R.layout.hotel_date_comm_grid_item, null);
                holder = new DayViewHolder(view);
                break;
            case 1:
                view = LayoutInflater.from(mContext).inflate(R.layout.calendar_date_layout, null);
                holder = new DateViewHolder(view);
                break;
        }
        return holder;
    }

    //绑定数据
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The view type comes from each entity's getType, so only the values 0 and 1 bind.
        switch (getItemViewType(position)) {
            case 0:
                setDayLayout((DayViewHolder) holder, dateList.get(position), position);
                break;
            case 1:
                setDateLayout((DateViewHolder) holder, dateList.get(position));
                break;
        }
    }

    //布局Day视图
    private void setDayLayout(DayViewHolder holder, final DateEntity entity, int position) {
        // Day holders are not reused, so text color and text-enable state set on one cell cannot
        // carry over into another cell.
        holder.setIsRecyclable(false);
        Calendar calendar = Calendar.getInstance();
        // A null date gives a blank cell, and its click handler returns early.
        if (entity.getDate() == null) {
            holder.pickerTxt.setText(" ");
        } else {
            // Builds today's date as year-month-day with no zero padding and compares it to the
            // cell's date through getTime.
            Date date = DateUtil.getDate(calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH));
            Date getChooseDate = DateUtil.getDate(entity.getDate());

            if (getChooseDate.getTime() < date.getTime()) {
                holder.pickerTxt.setTextColor(mContext.getResources().getColor(R.color.gray909090));
            } else {
                holder.pickerTxt.setTextColor(mContext.getResources().getColor(R.color.black));
                // Lock 1 keeps black text and gets the price; lock 0 also calls
                // setTextEnable(true) and turns gray; lock 2 only turns gray.
                if (entity.isLock() == 0) {
                    holder.pickerTxt.setTextEnable(true);
                    holder.pickerTxt.setTextColor(mContext.getResources().getColor(R.color.gray909090));
                }
                if (entity.isLock() == 2) {
                    holder.pickerTxt.setTextColor(mContext.getResources().getColor(R.color.gray909090));
                }
            }
            StringBuffer day = new StringBuffer();
            day.append(entity.getDay());
            if (!TextUtils.isEmpty(entity.getPrice()) && entity.isLock() == 1) {
                // A null multiple counts as 1. For example, price "199.50" times "2" gives
                // "399.00", which the two replacements below trim to "399".
                String money = new BigDecimal(entity.getPrice()).multiply(new BigDecimal(entity.getMultiple() == null ? "1" : entity.getMultiple())).toString();
                // Trimming runs only when there is a decimal point, so a whole number such as
                // "100" keeps its zeros.
                if (money.indexOf(".") > 0) {
                    money = money.replaceAll("0+?$", "");//去掉后面无用的零
                    money = money.replaceAll("[.]$", "");//如小数点后面全是零则去掉小数点
                }
                day.append("\n¥" + money);
            }
            holder.pickerTxt.setText(day);
            // The tag holds the cell's date string.
            holder.pickerTxt.setTag(entity.getDate());
        }
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                try {
                    // Taps on lock 0 or 2 and on blank cells do nothing.
                    if ( entity.isLock() == 0 || entity.isLock() == 2) {
                        return;
                    }
                    if (entity.getDate() == null) {
                        return;
                    }
                    // SimpleDateFormat's numeric parsing accepts the unpadded month and day; any
                    // parse failure falls into the catch, and the tap is ignored.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    Date date = sdf.parse(entity.getDate());
                    Calendar calendar = Calendar.getInstance();
                    Date todayDate = sdf.parse(calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH));
                    if (date.getTime() >= todayDate.getTime()) {
                        // v is the item view, and the day text view is looked up inside it.
                        beginDateTxt = (TextView) v.findViewById(R.id.picker_txt);
                        // The listener removes itself on detach and clears the static reference,
                        // so beginDateTxt does not keep holding a detached view.
                        beginDateTxt.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                            @Override
                            public void onViewAttachedToWindow(View view) {
                            }

                            @Override
                            public void onViewDetachedFromWindow(View view) {
                                view.removeOnAttachStateChangeListener(this);
                                // Clears the field only if it still points at this view, because a
                                // newer tap may already have replaced it.
                                if (beginDateTxt == view) {
                                    beginDateTxt = null;
                                }
                            }
                        });
                        beginDateTxt.setTextColor(mContext.getResources().getColor(R.color.white));
                        beginDateTxt.setBackgroundResource(R.drawable.round_text_view);
                        myInterface.getPreTime(entity);
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    //布局Date视图
    private void setDateLayout(DateViewHolder holder, DateEntity entity) {
        // Header text is year + 年 + month + 月.
        holder.dateTxt.setText(entity.getYear() + "年" + entity.getMonth() + "月");
    }

    @Override
    public int getItemViewType(int position) {
        return dateList.get(position).getType();
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero items.
        return dateList != null && dateList.size() > 0 ? dateList.size() : 0;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // In a grid, headers take the full span count and day cells take one column each; for
        // example, with 7 columns a header fills a row and each day uses one of the 7.
        final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) layoutManager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return getItemViewType(position) == 1 ? ((GridLayoutManager) layoutManager).getSpanCount() : 1;
                }
            });
            gridManager.setSpanCount(gridManager.getSpanCount());
        }
    }

    class DayViewHolder extends RecyclerView.ViewHolder {

        EnableTextView pickerTxt;
        View view;
        TextView isShowRight, isShowLeft;

        public DayViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            isShowLeft = (TextView) itemView.findViewById(R.id.isShowLeft);
            pickerTxt = (EnableTextView) itemView.findViewById(R.id.picker_txt);
            isShowRight = (TextView) itemView.findViewById(R.id.isShowRight);
        }
    }

    class DateViewHolder extends RecyclerView.ViewHolder {

        TextView dateTxt;

        public DateViewHolder(View itemView) {
            super(itemView);
            dateTxt = (TextView) itemView.findViewById(R.id.date_txt);
        }
    }

    /**
     * Receives the DateEntity of the day that was tapped.
     */
    public interface GetDateStrInterface extends Serializable {
        void getPreTime(DateEntity entity);
    }
}
