/*
 * Drives a two-tap check-in and check-out calendar in a RecyclerView. dateList mixes month header
 * items (type 1, full grid width) and day cells (type 0), and beginPosition and endPosition mark
 * the chosen range, with -1 meaning unset. Day cells are painted from those positions each time
 * they are bound. A day cell's click listener validates the tap, updates the positions and the
 * static beginDateTxt and endDateTxt, reports dates and indexes through GetDateStrInterface, and
 * refreshes the list. setDateList, setInterface and setMinNIght are expected before the user taps,
 * because clicks read myInterface and minNight.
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

/**
 * 酒店房间选择时间Adapter
 */
public class ChooseRoomDateAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public String TAG = "DateRecyclerAdapter";

    private Context mContext;
    private List<DateEntity> dateList;
    private RecyclerView recyclerView;

    public ChooseRoomDateAdapter(Context context) {
        mContext = context;
    }

    /**
     * Copies the items into an adapter-owned list, created on the first call and reused
     * afterwards. It sends no change notification, so the caller must refresh the adapter. A null
     * argument makes addAll throw.
     */
    public void setDateList(List<DateEntity> dataList) {
        if (this.dateList == null) {
            this.dateList = new ArrayList<>();
        }
        this.dateList.clear();
        this.dateList.addAll(dataList);
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    /**
     * Indexes into dateList of the check-in and check-out cells. Once both are set the range is
     * complete, and the click handler ignores every further tap.
     */
    private int beginPosition = -1;
    private int endPosition = -1;
    /**
     * Set to true by a check-in tap and back to false when check-out is accepted; while true, the
     * check-in cell keeps the plain round style instead of the begin-shaped one.
     */
    private boolean isLock = false;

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

    public void setInterface(GetDateStrInterface myInterface) {
        this.myInterface = myInterface;
    }

    /**
     * Type 0 inflates a day cell and type 1 a month header; any other type returns null, so every
     * DateEntity's getType() must be 0 or 1.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                View view = LayoutInflater.from(mContext).inflate(R.layout.hotel_date_comm_grid_item, null);
                return new DayViewHolder(view);
            case 1:
                view = LayoutInflater.from(mContext).inflate(R.layout.calendar_date_layout, null);
                return new DateViewHolder(view);
            default:
                return null;
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        switch (type) {
            case 0:
                setDayLayout((DayViewHolder) holder, dateList.get(position), position);
                break;
            case 1:
                setDateLayout((DateViewHolder) holder, dateList.get(position));
                break;
            default:
                break;
        }
    }

    private void setDayLayout(DayViewHolder holder, final DateEntity entity, final int position) {
        // Keeps this holder out of the recycle pool, so it is not handed to another position; that
        // matters because the code below only sets colours under conditions and never resets them.
        holder.setIsRecyclable(false);
        Calendar c = Calendar.getInstance();
        int month = c.get(Calendar.MONTH);

        // A null date is a blank cell in the grid. It is shaded only when it lies strictly between
        // beginPosition and endPosition, so the band stays continuous across blank cells.
        if (entity.getDate() == null) {
            holder.pickerTxt.setText(" ");
            if (beginPosition != -1 && endPosition == -1) {
                if (beginPosition < position && endPosition != -1) {
                    holder.pickerTxt.setBackgroundColor(mContext.getResources().getColor(R.color.gray909090));
                    holder.isShowRight.setBackgroundColor(mContext.getResources().getColor(R.color.gray909090));
                    holder.isShowLeft.setBackgroundColor(mContext.getResources().getColor(R.color.gray909090));
                }
            } else if (beginPosition != -1 && endPosition != -1 && beginPosition < position && endPosition > position) {
                holder.pickerTxt.setBackgroundColor(mContext.getResources().getColor(R.color.gray909090));
                holder.isShowLeft.setBackgroundColor(mContext.getResources().getColor(R.color.gray909090));
                holder.isShowRight.setBackgroundColor(mContext.getResources().getColor(R.color.gray909090));
            }
            if (endPosition != -1 && endPosition > position && beginPosition < position) {
                holder.pickerTxt.setBackgroundColor(mContext.getResources().getColor(R.color.gray909090));
                holder.isShowRight.setBackgroundColor(mContext.getResources().getColor(R.color.gray909090));
                holder.isShowLeft.setBackgroundColor(mContext.getResources().getColor(R.color.gray909090));

            }


        } else {
            // Today's date built from Calendar; MONTH is 0-based, hence the +1, and month and day
            // are not zero-padded.
            final String currDay = c.get(Calendar.YEAR) + "-" + (c.get(Calendar.MONTH) + 1) + "-" + c.get(Calendar.DAY_OF_MONTH);
            Date currDate = DateUtil.getDate(currDay);
            Date date = DateUtil.getDate(entity.getDate());
            int dateMonth = entity.getMonth();
            int day = entity.getDay();

            // Past days only get grey text here; the click handler's date check ignores taps on
            // them.
            if (date.getTime() < currDate.getTime()) {
                holder.pickerTxt.setTextColor(mContext.getResources().getColor(R.color.gray909090));
            } else {
                holder.pickerTxt.setTextColor(mContext.getResources().getColor(R.color.black));


                // Lock values 0 and 2 both grey the text, and the click handler returns early for
                // both. Only 2 also skips the range shading below, so a 0 day inside a range still
                // gets the band.
                if (entity.isLock() == 0) {
                    holder.pickerTxt.setTextEnable(true);
                    holder.pickerTxt.setTextColor(mContext.getResources().getColor(R.color.gray909090));

                }
                if (entity.isLock() == 2) {
                    holder.pickerTxt.setTextColor(mContext.getResources().getColor(R.color.gray909090));

                } else {
                    // Range half chosen: only the check-in cell gets the round background and
                    // white text.
                    if (beginPosition != -1 && endPosition == -1) {
                        if (beginPosition == position) {
                            holder.pickerTxt.setBackgroundResource(R.drawable.round_text_view);

                            holder.pickerTxt.setTextColor(mContext.getResources().getColor(R.color.white));

                        }
                    } else if (beginPosition != -1 && endPosition != -1 && beginPosition < position && endPosition > position) {
                        holder.isShowLeft.setBackgroundColor(mContext.getResources().getColor(R.color.gray909090));
                        holder.isShowRight.setBackgroundColor(mContext.getResources().getColor(R.color.gray909090));
                        holder.pickerTxt.setBackgroundColor(mContext.getResources().getColor(R.color.gray909090));
                        holder.pickerTxt.setTextColor(mContext.getResources().getColor(R.color.white));
                    }
                    if (endPosition != -1 && endPosition > position && beginPosition < position) {

                        holder.isShowRight.setBackgroundColor(mContext.getResources().getColor(R.color.gray909090));
                        holder.isShowLeft.setBackgroundColor(mContext.getResources().getColor(R.color.gray909090));
                        holder.pickerTxt.setBackgroundColor(mContext.getResources().getColor(R.color.gray909090));
                        holder.pickerTxt.setTextColor(mContext.getResources().getColor(R.color.white));
                    }
                }
            }
            StringBuffer sb = new StringBuffer();
            sb.append(entity.getDay());
            holder.pickerTxt.setText(sb);
            // The tag holds the date string; once this cell becomes beginDateTxt, the click
            // handler parses that tag as the check-in date with the yyyy-MM-dd format.
            holder.pickerTxt.setTag(entity.getDate());

            if (beginPosition != -1) {

                if (beginPosition == position) {
                    String day1 = "" + entity.getDay();
                    if (currDay.equals(day1)) {
                        holder.pickerTxt.setText(holder.pickerTxt.getText().toString().substring(0, holder.pickerTxt.getText().toString().indexOf("\n")) + "\n" + mContext.getString(R.string.check_in));

                    } else if (currDay.substring(currDay.lastIndexOf("-") + 1, currDay.length()).equals(day1)) {
                        holder.pickerTxt.setText(day1 + "\n" + mContext.getString(R.string.check_in));

                    } else {
                        holder.pickerTxt.setText(holder.pickerTxt.getText().toString() + "\n" + mContext.getString(R.string.check_in));

                    }
                    // Whatever the branches above set, the check-in cell ends up showing the day
                    // number followed by the start string.
                    holder.pickerTxt.setText(day + mContext.getString(R.string.start));


                }

            }
            // Check-in and check-out on the same cell: shown with the end string and the round
            // background.
            if (beginPosition != -1 && endPosition != -1 && beginPosition == position && endPosition == position) {
                holder.pickerTxt.setText(day + mContext.getString(R.string.end));
                holder.pickerTxt.setTextColor(mContext.getResources().getColor(R.color.white));
                holder.pickerTxt.setBackgroundResource(R.drawable.round_text_view);

            } else {
                // Check-in cell of a finished range: the right strip is shaded to join the next
                // cell, and the background is begin-shaped.
                if (beginPosition == position && !isLock) {
                    holder.isShowRight.setBackgroundColor(mContext.getResources().getColor(R.color.gray909090));

                    holder.pickerTxt.setBackgroundResource(R.drawable.round_text_begin);

                    holder.pickerTxt.setTextColor(mContext.getResources().getColor(R.color.white));
                    holder.pickerTxt.setText(day + mContext.getString(R.string.start));


                }
                // Check-out cell: the left strip is shaded, and the end string is appended to
                // whatever text the cell already shows.
                if (endPosition == position && !isLock) {
                    holder.isShowLeft.setBackgroundColor(mContext.getResources().getColor(R.color.gray909090));
                    holder.pickerTxt.setBackgroundResource(R.drawable.round_text_end);

                    holder.pickerTxt.setTextColor(mContext.getResources().getColor(R.color.white));
                    holder.pickerTxt.setText(holder.pickerTxt.getText().toString() + mContext.getString(R.string.end));


                }
            }

        }
        // Taps are ignored on days locked 0 or 2, once both ends are set, on blank cells, and on
        // days before today. The first valid tap sets check-in, and a tap earlier than the current
        // check-in restarts from there. A later tap sets check-out only after the locked-day scan
        // and the minimum-night check pass.
        holder.view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                try {
                    if (entity.isLock() == 0 || entity.isLock() == 2) {
                        return;
                    }
                    if (beginPosition != -1 && endPosition != -1) {
                        return;
                    }
                    if (entity.getDate() == null){
                        return;
                    }
                    // Both the tapped date and today are parsed with the same format, so the time
                    // of day plays no part in the comparisons.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    Date date = sdf.parse(entity.getDate());
                    Calendar c = Calendar.getInstance();
                    String day = "" + entity.getDay();
                    Date today = sdf.parse(c.get(Calendar.YEAR) + "-" + (c.get(Calendar.MONTH) + 1) + "-" + c.get(Calendar.DAY_OF_MONTH));

                    if (date.getTime() >= today.getTime()){
                        // Tapping a day before the current check-in moves check-in to it, clears
                        // endPosition, and points beginDateTxt at this cell.
                        if (beginPosition != -1) {
                            Date pre_date_time = sdf.parse(dateList.get(beginPosition).getDate());
                            if (date.getTime() < pre_date_time.getTime()){
                                myInterface.refreshOneTime(position);
                                isLock = true;
                                beginDateTxt = (TextView) view.findViewById(R.id.picker_txt);
                                beginDateTxt.setTextColor(mContext.getResources().getColor(R.color.white));
                                beginPosition = position;
                                myInterface.getPreTime(entity.getDate());
                                myInterface.getBeginPosition(position);
                                setBeginPosition(position);
                                setEndPosition(-1);
                                notifyItemChanged(position);
                                return;
                            }
                        }
                        // beginDateTxt is static, so it is shared by every instance and outlives
                        // this adapter; whether it is null decides whether this tap counts as the
                        // first one.
                        if (beginDateTxt == null) {
                            myInterface.refreshOneTime(position);
                        }
                        // Tapping the current check-in cell again only shows a toast.
                        if (beginDateTxt != null && beginPosition == position) {
                            Toast.makeText(mContext, mContext.getString(R.string.can_not_select_time_before), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (beginDateTxt == null) {
                            isLock = true;
                            beginDateTxt = (TextView) view.findViewById(R.id.picker_txt);
                            beginDateTxt.setTextColor(mContext.getResources().getColor(R.color.white));
                            beginPosition = position;
                            myInterface.getPreTime(entity.getDate());
                            myInterface.getBeginPosition(position);
                            setBeginPosition(position);
                            notifyItemChanged(position);
                        } else if (endDateTxt == null && beginDateTxt != null && !day.trim().equals(beginDateTxt.getText().toString().trim())) {

                            // Scans from index 0 when beginDateTxt exists but no check-in index is
                            // stored.
                            if (beginPosition == -1) {
                                beginPosition = 0;
                            }

                            // Any lock-0 item from check-in up to, but not including, the tapped
                            // day rejects the whole range with a toast.
                            for (int i = beginPosition; i < position; i++) {

                                if (dateList.get(i).isLock() == 0) {
                                    Toast.makeText(mContext, mContext.getString(R.string.time_period_can_not_select), Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            }

                            Date preTime = sdf.parse(beginDateTxt.getTag().toString());

                            // DateUtil.getBetweenDay receives both millisecond values as strings.
                            // A result equal to minNight is refused as well, so the gap must be
                            // strictly greater; with the default minNight of 0, any positive gap
                            // passes.
                            long betweenDay = DateUtil.getBetweenDay("" + preTime.getTime(), "" + date.getTime());

                            Log.e("TAG","betweenDay====" + betweenDay);

                            if (betweenDay <= minNight){
                                ToastUtil.showToast("最低入住" +minNight +"晚");
                                return;
                            }

                            // Check-out must be strictly after check-in. On success isLock is
                            // cleared, and notifyDataSetChanged repaints every cell so the band
                            // between the ends appears.
                            if (preTime.getTime() < date.getTime()) {

                                isLock = false;
                                endDateTxt = (TextView) view.findViewById(R.id.picker_txt);
                                endDateTxt.setTextColor(mContext.getResources().getColor(R.color.white));
                                endDateTxt.setBackgroundResource(R.drawable.round_text_view);
                                myInterface.getNextTime(entity.getDate());
                                myInterface.getEndPosition(position);
                                setEndPosition(position);

                                notifyDataSetChanged();
                            } else {
                                Toast.makeText(mContext, mContext.getString(R.string.can_not_select_time_before), Toast.LENGTH_SHORT).show();
                            }

                        }

                    }
                } catch (ParseException e) {

                }


            }
        });
    }

    /**
     * The header shows the year and then the month, each followed by a fixed suffix character; the
     * month is printed as the entity stores it.
     */
    private void setDateLayout(DateViewHolder holder, DateEntity entity) {
        holder.dateTxt.setText(entity.getYear() + "年" + entity.getMonth() + "月");
    }

    /**
     * The view type comes straight from each entity's getType(), which has to match the cases in
     * onCreateViewHolder.
     */
    @Override
    public int getItemViewType(int position) {
        return dateList.get(position).getType();
    }

    /**
     * Returns zero until setDateList has been called, because dateList is null until then.
     */
    @Override
    public int getItemCount() {
        if (dateList != null && dateList.size() > 0) {
            return dateList.size();
        } else {
            return 0;
        }
    }

    /**
     * Under a GridLayoutManager, header items take every column and day cells take one, so each
     * month starts on a new row. The layout manager must already be set when the adapter is
     * attached, or no span lookup is installed.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return getItemViewType(position) == 1 ? gridLayoutManager.getSpanCount() : 1;
                }
            });
            gridLayoutManager.setSpanCount(gridLayoutManager.getSpanCount());
        }
    }

    private GetDateStrInterface myInterface;
    /**
     * Static, so their values are shared by all instances and outlive any one adapter. Clicks use
     * beginDateTxt's null state to spot the first tap and its text and tag to read check-in, and
     * they require endDateTxt to be null before setting check-out.
     */
    public static TextView beginDateTxt, endDateTxt;

    /**
     * getPreTime and getNextTime receive the check-in and check-out date strings, and
     * getBeginPosition and getEndPosition their indexes. refreshOneTime gets the tapped index when
     * check-in is first set or moved.
     */
    public interface GetDateStrInterface extends Serializable {
        void getNextTime(String str);

        void getPreTime(String str);

        void getBeginPosition(int position);

        void getEndPosition(int position);

        void refreshOneTime(int position);
    }

    class DateViewHolder extends RecyclerView.ViewHolder {
        TextView dateTxt;

        public DateViewHolder(View itemView) {
            super(itemView);
            dateTxt = (TextView) itemView.findViewById(R.id.date_txt);
        }

    }

    /**
     * pickerTxt shows the day number; isShowLeft and isShowRight are side strips, coloured so a
     * cell joins the shaded band of its neighbours.
     */
    class DayViewHolder extends RecyclerView.ViewHolder {
        EnableTextView pickerTxt;
        TextView isShowLeft;
        TextView isShowRight;

        View view;

        public DayViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            isShowLeft = (TextView) itemView.findViewById(R.id.isShowLeft);
            pickerTxt = (EnableTextView) itemView.findViewById(R.id.picker_txt);
            isShowRight = (TextView) itemView.findViewById(R.id.isShowRight);



        }
    }

    /**
     * Minimum-stay bound used by the check-out tap; 0 until setMinNIght is called.
     */
    private int minNight;

    public void setMinNIght(int minNight) {
        this.minNight = minNight;
    }
}
