/*
 * Renders the cells of a calendar grid for choosing a stay from a start cell to an end cell.
 * Callers supply the date list, the start and end grid positions (-1 when not chosen) and a lock
 * flag, and getView styles each cell from those. Cells strictly between start and end are shaded
 * grey, and so are all cells after the start while no end is set. The start and end cells get
 * rounded drawables and labels. Dates before today and dates with lock state 2 get grey text.
 * Recycled cells are first reset to the defaults kept in their ViewHolder, so styling from a
 * previous position does not carry over.
 */
package com.cyrania.app.hotel_package.hotel.view.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cyrania.app.R;
import com.cyrania.app.entity.DateEntity;
import com.cyrania.app.view.EnableTextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 日历控件的控制
 */

public class MyPickerAdapter extends BaseAdapter {

    /**
     * May be null, in which case getCount reports 0. Entries whose getDate() is null are blank
     * filler cells in the grid.
     */
    private List<DateEntity> dateList;
    private Context mContext;
    /**
     * Grid positions, not dates. -1 means that end of the range is not chosen yet, and every range
     * check tests for -1 first.
     */
    private int beginPosition = -1, endPosition = -1;
    /**
     * When true, the start and end cells lose their start/end drawable and label. The case where
     * start and end are the same cell ignores this flag.
     */
    private boolean isLock = false;//是否被锁

    public MyPickerAdapter(Context context) {
        this.mContext = context;
    }

    public void setLock(boolean lock) {
        isLock = lock;
    }

    public void setBeginPosition(int beginPosition) {
        this.beginPosition = beginPosition;
    }

    public void setEndPosition(int endPosition) {
        this.endPosition = endPosition;
    }

    public void setData(List<DateEntity> data) {
        this.dateList = data;
    }

    @Override
    public int getCount() {

        // Returns 0 for both a null list and an empty list, so the grid then shows no cells.
        return dateList != null && dateList.size() > 0 ? dateList.size() : 0;
    }

    @Override
    public Object getItem(int position) {

        // Not null-guarded, so it can only be called while getCount() is above 0.
        return dateList.get(position);
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder vh = null;
        // On first inflation the default backgrounds and text colors are captured so a recycled
        // cell can be put back to its plain look.
        if (view == null) {

            vh = new ViewHolder();

            view = LayoutInflater.from(mContext).inflate(R.layout.hotel_date_comm_grid_item, null, false);

            vh.tx = (EnableTextView) view.findViewById(R.id.picker_txt);
            vh.isShowLeft = (TextView) view.findViewById(R.id.isShowLeft);
            vh.isShowRight = (TextView) view.findViewById(R.id.isShowRight);
            vh.txBg = vh.tx.getBackground();
            vh.leftBg = vh.isShowLeft.getBackground();
            vh.rightBg = vh.isShowRight.getBackground();
            vh.txColors = vh.tx.getTextColors();
            view.setTag(vh);
        } else {

            // A reused view may still have grey, white or rounded styling from the position it
            // showed before. Restoring the saved defaults and the text-enable state first stops
            // that styling from appearing on unrelated cells.
            vh = (ViewHolder) view.getTag();
            vh.tx.setBackgroundDrawable(vh.txBg);
            vh.isShowLeft.setBackgroundDrawable(vh.leftBg);
            vh.isShowRight.setBackgroundDrawable(vh.rightBg);
            vh.tx.setTextColor(vh.txColors);
            vh.tx.setTextEnable(false);
        }

        DateEntity entity = dateList.get(position);

        Calendar calendar = Calendar.getInstance();

        // Calendar.MONTH is zero-based, hence +1. The value is used only for the "today" label
        // check further down.
        int month = calendar.get(Calendar.MONTH) + 1;


        // Filler cells have no text but are still shaded when they fall inside the range, so the
        // grey band stays continuous. For example, with begin 3 and end 10, a filler at position 7
        // is shaded.
        if (entity.getDate() == null) {

            vh.tx.setText(" ");

            // While only a start is chosen, every later position is shaded, which shows an
            // open-ended selection.
            if (beginPosition != -1 && endPosition == -1) {

                if (beginPosition < position) {

                    vh.tx.setBackgroundColor(mContext.getResources().getColor(R.color.gray909090));
                    vh.isShowRight.setBackgroundColor(mContext.getResources().getColor(R.color.gray909090));
                    vh.isShowLeft.setBackgroundColor(mContext.getResources().getColor(R.color.gray909090));

                }

            } else if (beginPosition != -1 && endPosition != -1) {

                if (beginPosition < position && endPosition > position) {

                    vh.tx.setBackgroundColor(mContext.getResources().getColor(R.color.gray909090));
                    vh.isShowLeft.setBackgroundColor(mContext.getResources().getColor(R.color.gray909090));
                    vh.isShowRight.setBackgroundColor(mContext.getResources().getColor(R.color.gray909090));

                }

            }
            if (endPosition != -1 && endPosition > position && beginPosition < position) {

                vh.tx.setBackgroundColor(mContext.getResources().getColor(R.color.gray909090));
                vh.isShowRight.setBackgroundColor(mContext.getResources().getColor(R.color.gray909090));
                vh.isShowLeft.setBackgroundColor(mContext.getResources().getColor(R.color.gray909090));

            }


        } else {


            // Today is rebuilt as year-month-day without zero padding (month 3 is written "3").
            // The yyyy-MM-dd pattern still parses it, and the result has no time of day, so the
            // comparison below works per day rather than against the current moment.
            String currentStr = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DATE);
            Date currentDate = getDate(currentStr);
            Date date = getDate(entity.getDate());
            int now_month = entity.getMonth();
            int day = entity.getDay();
            // Past dates only get grey text and skip every range-shading branch below.
            if (date.getTime() < currentDate.getTime()) {

                vh.tx.setTextColor(mContext.getResources().getColor(R.color.gray909090));

            } else {

                vh.tx.setTextColor(mContext.getResources().getColor(R.color.black));

                // Lock state 0 enables the EnableTextView text flag and greys the text. It still
                // falls into the range-shading branch below, which can turn the text white again.
                if (entity.isLock() == 0) {//设置不可预订
                    vh.tx.setTextEnable(true);
                    vh.tx.setTextColor(mContext.getResources().getColor(R.color.gray909090));
                }

                // Lock state 2 gets grey text and is excluded from range shading.
                if (entity.isLock() == 2) {

                    vh.tx.setTextColor(mContext.getResources().getColor(R.color.gray909090));

                    //begin和end中间的选中效果
                } else {
                    // Future dates inside the range get a grey background with white text, and
                    // both side strips are greyed so neighbouring cells join into one band.
                    if (beginPosition != -1 && endPosition == -1) {

                        if (beginPosition < position) {

                            vh.isShowLeft.setBackgroundColor(mContext.getResources().getColor(R.color.gray909090));
                            vh.isShowRight.setBackgroundColor(mContext.getResources().getColor(R.color.gray909090));
                            vh.tx.setBackgroundColor(mContext.getResources().getColor(R.color.gray909090));
                            vh.tx.setTextColor(mContext.getResources().getColor(R.color.white));
                        }

                    } else if (beginPosition != -1 && endPosition != -1) {

                        if (beginPosition < position && endPosition > position) {
                            vh.isShowLeft.setBackgroundColor(mContext.getResources().getColor(R.color.gray909090));
                            vh.isShowRight.setBackgroundColor(mContext.getResources().getColor(R.color.gray909090));
                            vh.tx.setBackgroundColor(mContext.getResources().getColor(R.color.gray909090));
                            vh.tx.setTextColor(mContext.getResources().getColor(R.color.white));

                        }

                    }
                    if (endPosition != -1 && endPosition > position && beginPosition < position) {
                        vh.isShowRight.setBackgroundColor(mContext.getResources().getColor(R.color.gray909090));
                        vh.isShowLeft.setBackgroundColor(mContext.getResources().getColor(R.color.gray909090));

                        vh.tx.setBackgroundColor(mContext.getResources().getColor(R.color.gray909090));
                        vh.tx.setTextColor(mContext.getResources().getColor(R.color.white));

                    }
                }
            }

            // The label is the day number plus a "today" suffix. Only the day and month are
            // compared with the current date, not the year.
            StringBuffer dateValue = new StringBuffer();
            dateValue.append(entity.getDay());
            if (calendar.get(Calendar.DATE) == day && month == now_month) {

                dateValue.append(mContext.getString(R.string.today_str));

            }

            vh.tx.setText(dateValue);
            // The cell's date string is kept as the tag, so code handling a tap can read the date
            // back from the view.
            vh.tx.setTag(entity.getDate());

            // When start and end are the same cell, one rounded drawable with the end label is
            // drawn instead of the separate start and end styles.
            if (beginPosition != -1 && endPosition != -1 && beginPosition == position && endPosition == position) {

                vh.tx.setText(day + mContext.getString(R.string.end));
                vh.tx.setTextColor(mContext.getResources().getColor(R.color.white));
                vh.tx.setBackgroundResource(R.drawable.round_text_view);


            } else {


                // The start cell greys only its right strip, joining it to the band that follows.
                // The end cell greys only its left strip.
                if (beginPosition == position && !isLock) {
                    vh.isShowRight.setBackgroundColor(mContext.getResources().getColor(R.color.gray909090));
                    vh.tx.setBackgroundResource(R.drawable.round_text_begin);
                    vh.tx.setTextColor(mContext.getResources().getColor(R.color.white));
                    // The label is appended to the text already set, so a start date that is today
                    // shows both suffixes.
                    vh.tx.setText(vh.tx.getText().toString() + mContext.getString(R.string.start));
                }

                if (endPosition == position && !isLock) {

                    vh.isShowLeft.setBackgroundColor(mContext.getResources().getColor(R.color.gray909090));
                    vh.tx.setBackgroundResource(R.drawable.round_text_end);
                    vh.tx.setTextColor(mContext.getResources().getColor(R.color.white));
                    vh.tx.setText(vh.tx.getText().toString() + mContext.getString(R.string.end));
                }
            }
        }
        return view;
    }

    /**
     * Parses yyyy-MM-dd with a new formatter on each call. On a parse failure it prints the stack
     * trace and returns null.
     */
    public Date getDate(String currentStr) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date currentDate = null;
        try {
            currentDate = format.parse(currentStr);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return currentDate;
    }

    /**
     * Holds the cell's views together with their original drawables and text colors, which getView
     * reapplies when the view is reused.
     */
    class ViewHolder {
        EnableTextView tx;
        TextView isShowLeft, isShowRight;
        Drawable txBg, leftBg, rightBg;
        ColorStateList txColors;
    }


}
