/*
 * Renders a calendar grid of month-title rows and day cells and lets the user pick a begin day and
 * an end day by tapping. setDateList fills the list, and getItemViewType reads each entry's type:
 * type 1 becomes a full-width month title and type 0 a day cell drawn by setDayLayout. A tap on a
 * day cell updates beginPosition and endPosition and reports the chosen date strings and positions
 * through GetDateStrInterface. It then calls notifyItemChanged or notifyDataSetChanged so
 * setDayLayout repaints the range. The static beginDateTxt and endDateTxt views mark which ends
 * are already picked, and every instance of the adapter shares them.
 */
package com.cyrania.app.hotel_package.hotel.view.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.cyrania.app.R;
import com.cyrania.app.entity.DateEntity;
import com.cyrania.app.util.DateUtil;
import com.cyrania.app.util.ToastUtil;
import com.cyrania.app.view.EnableTextView;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DateRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    public String TAG = DateRecyclerAdapter.class.getSimpleName();
    /**
     * Indexes into dateList for the selected range, with -1 meaning not chosen yet. Once both are
     * set, the click handler ignores every further tap.
     */
    private int beginPosition = -1, endPosition = -1;

    /**
     * True after a begin day is picked and before an end day is accepted. While true, setDayLayout
     * skips the begin and end styling in its last branch. This is separate from
     * DateEntity.isLock().
     */
    private boolean isLock = false;
    private List<DateEntity> dateList;
    private Context mContext;
    private RecyclerView recyclerView;
    /**
     * Views of the tapped begin and end cells. Null means that end has not been picked, and the
     * click handler uses this to decide whether a tap starts or finishes a range. Because they are
     * static, they outlive this adapter, and no code here sets them back to null.
     */
    public static TextView beginDateTxt, endDateTxt;
    private GetDateStrInterface myInterface;
    /**
     * An end day is accepted only when DateUtil.getBetweenDay for the two dates returns more than
     * this value. With 1, a result of 1 is rejected and 2 is accepted.
     */
    private int minNight;

    public DateRecyclerAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Copies the entries into a list the adapter owns, so later changes to the caller's list do
     * not show here. No refresh is triggered, so the caller must notify the adapter afterwards.
     */
    public void setDateList(List<DateEntity> dateList) {

        if (this.dateList == null) {
            this.dateList = new ArrayList<>();
        }
        this.dateList.clear();
        this.dateList.addAll(dateList);
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    /**
     * These setters only store the index. They refresh no view and leave the static begin and end
     * views untouched.
     */
    public void setBeginPosition(int beginPosition) {
        this.beginPosition = beginPosition;
    }

    public void setEndPosition(int endPosition) {
        this.endPosition = endPosition;
    }

    public int getBeginPosition() {
        return beginPosition;
    }

    public int getEndPosition() {
        return endPosition;
    }

    /**
     * Must be called before any day can be tapped, because the click handler calls this callback
     * without a null check.
     */
    public void setInterface(GetDateStrInterface myInterface) {
        this.myInterface = myInterface;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 0 inflates a day cell and type 1 a month title. Any other type returns a null
        // holder.
        RecyclerView.ViewHolder holder = null;
        View view = null;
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

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Uses the same type lookup as onCreateViewHolder, so each cast matches the holder created
        // for that position.
        switch (getItemViewType(position)) {
            case 0:
                setDayLayout((DayViewHolder) holder, dateList.get(position), position);
                break;
            case 1:
                setDateLayout((DateViewHolder) holder, dateList.get(position));
                break;
        }
    }

    private void setDayLayout(DayViewHolder holder, final DateEntity entity, final int position) {
        // The holder is never reused for another position. This method only sets backgrounds and
        // never clears them, so a reused cell would keep the gray band or rounded shape of an
        // earlier day.
        holder.setIsRecyclable(false);
        Calendar calendar = Calendar.getInstance();
        // Current month, 1-based, used with the day of month to add the today label.
        int month = calendar.get(Calendar.MONTH) + 1;
        //date日期为null的item不可点击
        if (entity.getDate() == null) {
            holder.pickerTxt.setText(" ");

            if (beginPosition != -1 && endPosition == -1) {

                if (beginPosition < position && endPosition != -1) {
                    holder.pickerTxt.setBackgroundColor(mContext.getResources().getColor(R.color.gray909090));
                    holder.isShowRight.setBackgroundColor(mContext.getResources().getColor(R.color.gray909090));
                    holder.isShowLeft.setBackgroundColor(mContext.getResources().getColor(R.color.gray909090));
                }
            } else if (beginPosition != -1 && endPosition != -1) {
                // With a complete range, blank cells strictly between begin and end are filled
                // gray on the text and on both halves.
                if (beginPosition < position && endPosition > position) {
                    holder.pickerTxt.setBackgroundColor(mContext.getResources().getColor(R.color.gray909090));
                    holder.isShowLeft.setBackgroundColor(mContext.getResources().getColor(R.color.gray909090));
                    holder.isShowRight.setBackgroundColor(mContext.getResources().getColor(R.color.gray909090));
                }

            }
            if (endPosition != -1 && endPosition > position) {
                if (beginPosition < position) {
                    holder.pickerTxt.setBackgroundColor(mContext.getResources().getColor(R.color.gray909090));
                    holder.isShowRight.setBackgroundColor(mContext.getResources().getColor(R.color.gray909090));
                    holder.isShowLeft.setBackgroundColor(mContext.getResources().getColor(R.color.gray909090));

                }
            }

        } else {

            String today = "";
            // Month and day are not zero padded, so the seventh of March produces a string ending
            // in "-3-7".
            today = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DATE);

            Date date = DateUtil.getDate(today);
            Date itemDate = DateUtil.getDate(entity.getDate());
            int itemMonth = entity.getMonth();
            int itemDay = entity.getDay();

            // Days before today get gray text and none of the range styling in this block.
            if (itemDate.getTime() < date.getTime()) {
                holder.pickerTxt.setTextColor(mContext.getResources().getColor(R.color.gray909090));
            } else {
                holder.pickerTxt.setTextColor(mContext.getResources().getColor(R.color.black));
                //isLock为0不可点击
                if (entity.isLock() == 0) {
                    holder.pickerTxt.setTextEnable(true);
                    holder.pickerTxt.setTextColor(mContext.getResources().getColor(R.color.gray909090));
                }
                //不可选灰色
                if (entity.isLock() == 2) {
                    holder.pickerTxt.setTextColor(mContext.getResources().getColor(R.color.gray909090));
                }
                else {
                    // With only a begin chosen, the begin cell gets the round background and white
                    // text. With a full range, cells strictly inside it get a gray band on both
                    // halves.
                    if (beginPosition != -1 && endPosition == -1) {
                        if (beginPosition == position) {
                            holder.pickerTxt.setBackgroundResource(R.drawable.round_text_view);
                            holder.pickerTxt.setTextColor(mContext.getResources().getColor(R.color.white));
                        }
                    } else if (beginPosition != -1 && endPosition != -1) {
                        if (beginPosition < position && endPosition > position) {
                            holder.isShowLeft.setBackgroundColor(mContext.getResources().getColor(R.color.gray909090));
                            holder.isShowRight.setBackgroundColor(mContext.getResources().getColor(R.color.gray909090));
                            holder.pickerTxt.setBackgroundColor(mContext.getResources().getColor(R.color.gray909090));
                            holder.pickerTxt.setTextColor(mContext.getResources().getColor(R.color.white));
                        }

                    }
                    if (endPosition != -1 && endPosition > position) {
                        if (beginPosition < position) {
                            holder.isShowRight.setBackgroundColor(mContext.getResources().getColor(R.color.gray909090));
                            holder.isShowLeft.setBackgroundColor(mContext.getResources().getColor(R.color.gray909090));
                            holder.pickerTxt.setBackgroundColor(mContext.getResources().getColor(R.color.gray909090));
                            holder.pickerTxt.setTextColor(mContext.getResources().getColor(R.color.white));
                        }
                    }
                }

            }

            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append(entity.getDay());
            // The today label is added when the item's day and month equal the current ones.
            if (calendar.get(Calendar.DATE) == itemDay && month == itemMonth) {
                stringBuffer.append(mContext.getString(R.string.today_str));
            }

            //使用tag存放列表日期（yyyy-MM-dd格式）,方便获取完整日期
            holder.pickerTxt.setText(stringBuffer);
            // The full date string kept in the tag is read back from beginDateTxt when an end day
            // is tapped, to compute the gap.
            holder.pickerTxt.setTag(entity.getDate());

            //当第一次选择日期进度框初始化之后，配置相对应的文字
            if (beginPosition != -1) {
                if (beginPosition == position) {
                    String str = "" + entity.getDay();
                    if (today.equals(str)) {
                        holder.pickerTxt.setText(holder.pickerTxt.getText().toString().substring(0, holder.pickerTxt.getText().toString().indexOf("\n")) + "\n" + mContext.getString(R.string.check_in));

                    } else if (today.substring(today.lastIndexOf("-") + 1, today.length()).equals(str)) {

                        holder.pickerTxt.setText(str + "\n" + mContext.getString(R.string.check_in));
                    } else {

                        holder.pickerTxt.setText(holder.pickerTxt.getText().toString() + "\n" + mContext.getString(R.string.check_in));
                    }
                    // Whichever branch ran above, the begin cell finally shows the day number
                    // followed by the start label.
                    holder.pickerTxt.setText(itemDay + mContext.getString(R.string.start));

                }
            }

            //第二次选择后，如果同一个view控件即选择一天
            if (beginPosition != -1 && endPosition != -1 && beginPosition == position && endPosition == position) {
                //结束时间控件文字显示为结束时间
                holder.pickerTxt.setText(itemDay + mContext.getString(R.string.end));
                //白色文字，圆角矩形背景
                holder.pickerTxt.setTextColor(mContext.getResources().getColor(R.color.white));
                holder.pickerTxt.setBackgroundResource(R.drawable.round_text_view);
            } else {
                //当第二次选择日期进度框初始化之后，配置相对应的文字颜色等信息
                if (beginPosition == position) {
                    // isLock is true right after a begin pick, so these end-cap styles apply only
                    // once an end day has been accepted and isLock has been reset to false.
                    if (!isLock) {
                        holder.isShowRight.setBackgroundColor(mContext.getResources().getColor(R.color.gray909090));
                        holder.pickerTxt.setBackgroundResource(R.drawable.round_text_begin);
                        holder.pickerTxt.setTextColor(mContext.getResources().getColor(R.color.white));
                        holder.pickerTxt.setText(itemDay + mContext.getString(R.string.start));
                    }

                }
                if (endPosition == position) {
                    if (!isLock) {
                        // The end cell gets a gray left half so the band joins it, a right-rounded
                        // background, and the end label appended to its text.
                        holder.isShowLeft.setBackgroundColor(mContext.getResources().getColor(R.color.gray909090));
                        holder.pickerTxt.setBackgroundResource(R.drawable.round_text_end);
                        holder.pickerTxt.setTextColor(mContext.getResources().getColor(R.color.white));
                        holder.pickerTxt.setText(holder.pickerTxt.getText().toString() + mContext.getString(R.string.end));
                    }

                }
            }

        }
        // The tap is ignored, in order, for lock values 0 and 2, for a range that is already
        // complete, and for a padding cell. After that, only today or a later day can change the
        // selection.
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {

                    if (entity.isLock() == 0 || entity.isLock() == 2) {
                        return;
                    }

                    // Once both ends are set, no tap can start a new range from within this
                    // adapter.
                    if (beginPosition != -1 && endPosition != -1)
                    {
                        return;
                    }

                    if (entity.getDate() == null) {

                        return;
                    }

                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

                    Date selectDate = sdf.parse(entity.getDate());
                    Calendar now = Calendar.getInstance();

                    String str = "" + entity.getDay();
                    String todayStr = now.get(Calendar.YEAR) + "-" + (now.get(Calendar.MONTH) + 1) + "-" + now.get(Calendar.DATE);
                    Date today = sdf.parse(todayStr);
                    // Both sides are parsed with the same pattern, so a day earlier than today
                    // falls through and the tap does nothing.
                    if (selectDate.getTime() >= today.getTime()) {

                        if (beginPosition != -1) {

                            String beginDateStr = dateList.get(beginPosition).getDate();
                            Date beginDay = sdf.parse(beginDateStr);

                            //选择的日期早于开始日期时，重新设为开始日期
                            if (selectDate.getTime() < beginDay.getTime()) {
                                myInterface.refreshOneTime(position);
                                isLock = true;
                                beginDateTxt = (TextView) view.findViewById(R.id.picker_txt);
                                beginDateTxt.setTextColor(mContext.getResources().getColor(R.color.white));
                                //获取开始时间日期位置
                                beginPosition = position;
                                //将开始日期回调出去
                                myInterface.getPreTime(entity.getDate());
                                myInterface.getBeginPosition(position);


                                setBeginPosition(position);
                                //重置结束位置
                                setEndPosition(-1);
                                //刷新数据
                                notifyItemChanged(position);
                                return;
                            }
                        }
                        // refreshOneTime fires only for the very first pick, or on a restart as
                        // above.
                        if (beginDateTxt == null) {
                            //第一次选择时间
                            myInterface.refreshOneTime(position);
                        }
                        // Tapping the current begin cell again only shows a toast.
                        if (beginDateTxt != null && beginPosition == position) {
                            Toast.makeText(mContext,
                                    mContext.getString(R.string.can_not_select_time_before),
                                    Toast.LENGTH_SHORT).show();
                            return;
                        }

                        //选择开始日期
                        if (beginDateTxt == null) {
                            isLock = true;
                            beginDateTxt = (TextView) view.findViewById(R.id.picker_txt);
                            beginDateTxt.setTextColor(mContext.getResources().getColor(R.color.white));
                            //获取开始时间日期位置
                            beginPosition = position;
                            //将开始日期回调出去
                            myInterface.getPreTime(entity.getDate());
                            myInterface.getBeginPosition(position);
                            setBeginPosition(position);
                            notifyItemChanged(position);

                        } else if (endDateTxt == null && beginDateTxt != null && !str.trim().equals(beginDateTxt.getText().toString().trim())) {
                            //选择结束日期
                            if (beginPosition == -1) {
                                // Falls back to scanning from the start of the list when no begin
                                // index was recorded.
                                beginPosition = 0;
                            }

                            // Any entry with lock value 0 from the begin index up to, but not
                            // including, the tapped index blocks the range. For example, begin 10
                            // and tap 14 checks entries 10 to 13.
                            for (int i = beginPosition; i < position; i++) {
                                if (dateList.get(i).isLock() == 0) {
                                    Toast.makeText(mContext,
                                            mContext.getString(R.string.time_period_can_not_select),
                                            Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            }

                            String beginDateStr = beginDateTxt.getTag().toString();
                            Date beginDay = sdf.parse(beginDateStr);

                            // Both dates are passed as millisecond timestamps in string form.
                            long l = DateUtil.getBetweenDay(beginDay.getTime() + "", selectDate.getTime() + "");

                            Log.e("TAG", "betweenDay====" + l);
                            if (l <= minNight) {
                                ToastUtil.showToast("最低入住" + minNight + "晚");
                                return;
                            }

                            // Only a strictly later day can end the range. Any other day shows a
                            // toast and leaves the selection unchanged.
                            if (beginDay.getTime() < selectDate.getTime()) {
                                // Clearing isLock lets the rebind below apply the begin and end
                                // cap styles.
                                isLock = false;
                                endDateTxt = (TextView) view.findViewById(R.id.picker_txt);
                                endDateTxt.setText(endDateTxt.getText().toString() + "\n" + mContext.getString(R.string.end_str));
                                endDateTxt.setTextColor(mContext.getResources().getColor(R.color.white));
                                endDateTxt.setBackgroundResource(R.drawable.round_text_view);

                                //将结束日期回调出去
                                myInterface.getNextTime(entity.getDate());
                                myInterface.getEndPosition(position);
                                setEndPosition(position);
                                //直接刷新视图
                                notifyDataSetChanged();
                            } else {
                                Toast.makeText(mContext,
                                        mContext.getString(R.string.can_not_select_time_before),
                                        Toast.LENGTH_SHORT).show();
                            }
                        }

                    }
                } catch (ParseException e) {
                }

            }
        });
    }


    private void setDateLayout(DateViewHolder holder, DateEntity entity) {
        // Month titles show the year and month with the Chinese year and month characters.
        holder.dateTxt.setText(entity.getYear() + "年" + entity.getMonth() + "月");
    }

    @Override
    public int getItemViewType(int position) {
        // Each entry carries its own view type: 0 for a day and 1 for a month title.
        return dateList.get(position).getType();
    }

    @Override
    public int getItemCount() {
        // Returns 0 while no list has been set, so the adapter can be attached before setDateList.
        if (dateList != null && dateList.size() > 0) {
            return dateList.size();
        }
        return 0;
    }

    @Override
    public void onAttachedToRecyclerView(final RecyclerView recyclerView) {
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager layoutManager = (GridLayoutManager) manager;
            // Month titles span the whole row and day cells take one column. With a span count of
            // 7, a title fills a row of seven. This only takes effect when the RecyclerView
            // already has a GridLayoutManager at attach time.
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (getItemViewType(position) == 1) {
                        return layoutManager.getSpanCount();
                    } else {
                        return 1;
                    }
                }
            });
            layoutManager.setSpanCount(layoutManager.getSpanCount());
        }
    }

    class DateViewHolder extends RecyclerView.ViewHolder {
        TextView dateTxt;

        public DateViewHolder(View itemView) {
            super(itemView);
            dateTxt = (TextView) itemView.findViewById(R.id.date_txt);
        }
    }

    class DayViewHolder extends RecyclerView.ViewHolder {
        EnableTextView pickerTxt;
        TextView isShowLeft, isShowRight;
        /**
         * The root view receives the click listener set in setDayLayout.
         */
        View view;

        public DayViewHolder(View itemView) {
            super(itemView);
            this.view = itemView;
            isShowLeft = (TextView) itemView.findViewById(R.id.isShowLeft);
            pickerTxt = (EnableTextView) itemView.findViewById(R.id.picker_txt);
            isShowRight = (TextView) itemView.findViewById(R.id.isShowRight);

        }
    }


    /**
     * Callback for the host. A begin pick calls refreshOneTime when it is the first pick or a
     * restart, then getPreTime and getBeginPosition. An end pick calls getNextTime and then
     * getEndPosition.
     */
    public interface GetDateStrInterface extends Serializable {
        void getPreTime(String startTime);

        void getNextTime(String endTime);

        void getEndPosition(int endPosition);

        void getBeginPosition(int beginPosition);

        void refreshOneTime(int beginPosition);
    }

    public void setMinNIght(int minLastMonth) {
        this.minNight = minLastMonth;
    }
}
