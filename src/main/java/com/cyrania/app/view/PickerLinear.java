/*
 * Builds one month of a booking calendar as a seven-column grid and turns taps on it into a
 * check-in and check-out range. One of two constructors fills the grid: the boolean one marks
 * every day alike, and the list one takes each day's lock value from a server date list. Taps go
 * through setListener. The chosen begin and end cell views are static, so every instance shares
 * them. That lets the range start in one month's grid and end in another's. resetState or clear
 * must run before a new selection starts, and the host gets each choice through
 * GetDateStrInterface.
 */
package com.cyrania.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cyrania.app.R;
import com.cyrania.app.entity.DateEntity;
import com.cyrania.app.entity.TempDateEntity;
import com.cyrania.app.hotel_package.hotel.view.activity.HotelDateActivity;
import com.cyrania.app.hotel_package.hotel.view.adapter.MyPickerAdapter;
import com.cyrania.app.hotel_package.product_package.view.activity.SearchPackageDateActivity;
import com.cyrania.app.util.DateUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * One grid for one month: dateList holds the cells in display order, and myPickerAdapter draws
 * them in myGridView.
 */
public class PickerLinear extends LinearLayout {
    View view;
    Context mContext;
    /**
     * Static fields, shared by every month grid on screen. Null means that end of the range is not
     * chosen yet.
     */
    public static TextView beginDateTxt;
    public static TextView endDateTxt;
    Calendar calendar;
    TextView dateTxt;
    MyGridView myGridView;
    MyPickerAdapter myPickerAdapter;
    List<DateEntity> dateList;
    private GetDateStrInterface myInterface;
    private int month;
    /**
     * Never changed here, so the interface always reports 0 for it.
     */
    private int position = 0;
    private int beginPosition = -1;
    private int endPosition = -1;

    /**
     * dates must be non-empty and sorted by date, since its first and last entries bound the
     * bookable range.
     */
    public PickerLinear(Context context, int month, List<TempDateEntity> dates) {
        super(context);
        mContext = context;
        this.month = month;
        view = LayoutInflater.from(context).inflate(R.layout.hotel_date_comm_calender, this, true);
        // This sets the default locale for the whole process, not only for this view.
        Locale.setDefault(Locale.CHINESE);
        initView();
        init(dates);
        setListener();
        setAdapter();
    }

    /**
     * With isNeedCheck true every real day gets lock 1 and can be tapped. With false every day
     * gets lock 2 and taps are ignored.
     */
    public PickerLinear(Context context, int month, boolean isNeedCheck) {
        super(context);
        mContext = context;
        this.month = month;
        view = LayoutInflater.from(context).inflate(R.layout.hotel_date_comm_calender, this, true);
        Locale.setDefault(Locale.CHINESE);
        initView();
        init(isNeedCheck);
        setListener();
        setAdapter();

    }

    /**
     * The XML constructors skip inflation and setup, so the grid fields stay null in views built
     * this way.
     */
    public PickerLinear(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PickerLinear(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setInterface(GetDateStrInterface myInterface) {
        this.myInterface = myInterface;
    }

    /**
     * Nulls the shared static begin and end views as well, which also resets the selection for
     * every other grid.
     */
    public void clear() {
        beginDateTxt = null;
        endDateTxt = null;
        calendar = null;
        dateTxt = null;
        myGridView = null;
        myPickerAdapter = null;
        dateList = null;
    }

    private void initView() {
        myGridView = (MyGridView) view.findViewById(R.id.picker_grid);
        myGridView.setNumColumns(7);
        dateTxt = (TextView) view.findViewById(R.id.date_txt);
    }

    private void init(boolean isNeedCheck) {
        dateList = new ArrayList<DateEntity>();

        calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // month counts forward from January of the current year. Example: 14 gives result 1, so
        // year+1 and month 2. 24 gives result 2 and month 0, which becomes December of year+1.
        if (month > 12) {
            int result = month / 12;
            year = year + result;
            month = month - result * 12;
            if (month == 0) {
                month = 12;
                year--;
            }
        }
        calendar.set(Calendar.YEAR,year);
        // Calendar months are zero-based, so month-1 is needed. Day 1 is set so DAY_OF_WEEK gives
        // the weekday the month starts on.
        calendar.set(Calendar.MONTH, month-1);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        int maxDate = calendar.getActualMaximum(Calendar.DATE);
        calendar.get(Calendar.MONTH);
        calendar.get(Calendar.YEAR);
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);

        //使用补齐机制,得到日期完整网格
        if (dayOfWeek != Calendar.SUNDAY) {
            // SUNDAY is 1, so dayOfWeek-1 blanks are added before day 1. Example: a Wednesday
            // start (4) gives 3 blank cells, and day 1 sits in the fourth column of a Sunday-first
            // row.
            dayOfWeek--;
            for (int i = 0; i < dayOfWeek; i++) {
                DateEntity dateEntity = new DateEntity();
                dateEntity.setLock(2);
                dateList.add(dateEntity);
            }
        }
        for (int i = 1; i <= maxDate; i++) {
            DateEntity dateEntity = new DateEntity();
            dateEntity.setYear(year);
            dateEntity.setMonth(month);
            dateEntity.setDay(i);
            // The date string is not zero-padded (for example 2024-3-5), and the tap handler
            // parses it with yyyy-MM-dd.
            dateEntity.setDate(year + "-" + month + "-" + i);
            if (isNeedCheck) {
                dateEntity.setLock(1);
            } else {
                dateEntity.setLock(2);
            }

            dateList.add(dateEntity);
        }
        // Lock 2 marks filler cells that tap handling ignores.
        for (int i = 1; i <= dateList.size() % 7; i++) {
            DateEntity dateEntity = new DateEntity();
            dateEntity.setLock(2);
            dateList.add(dateEntity);
        }
        myPickerAdapter = new MyPickerAdapter(mContext);
        myPickerAdapter.setData(dateList);
        // The header shows the normalized year and month, not the month value passed in.
        dateTxt.setText(year + mContext.getString(R.string.year_str) + month + mContext.getString(R.string.month_str));
    }


    private void init(List<TempDateEntity> dates) {
        dateList = new ArrayList<DateEntity>();

        calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // The month is normalized the same way as in the boolean init.
        if (month > 12) {
            int result = month / 12;
            year = year + result;
            month = month - result * 12;
            if (month == 0) {
                month = 12;
                year--;
            }
        }
        calendar.set(Calendar.YEAR,year);
        calendar.set(Calendar.MONTH, month-1);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        int maxDate = calendar.getActualMaximum(Calendar.DATE);
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        //使用补齐机制,得到日期完整网格
        if (dayOfWeek != Calendar.SUNDAY) {
            dayOfWeek--;
            for (int i = 0; i < dayOfWeek; i++) {
                DateEntity dateEntity = new DateEntity();
                dateEntity.setLock(2);
                dateList.add(dateEntity);
            }
        }

        for (int i = 1; i <= maxDate; i++) {
            DateEntity dateEntity = new DateEntity();
            dateEntity.setYear(year);
            dateEntity.setMonth(month);
            dateEntity.setDay(i);
            dateEntity.setDate(year + "-" + month + "-" + i);
            // The day is turned into the same long form as TempDateEntity.getDateday, so they can
            // be compared as numbers.
            long longDate = Long.parseLong(DateUtil.getDateLong(year + "-" + month + "-" + i, "yyyy-MM-dd"));
            // Days before the first or after the last server date get lock 2 and cannot be tapped.
            if (longDate < Long.parseLong(dates.get(0).getDateday()) || longDate > Long.parseLong(dates.get(dates.size() - 1).getDateday())) {
                dateEntity.setLock(2);
                dateList.add(dateEntity);
            } else {
                for (int j = 0; j < dates.size(); j++) {
                    // A day inside the range takes the status of the entry zero days away from it.
                    // The first match wins.
                    long excessTime = DateUtil.getBetweenDay("" + longDate, dates.get(j).getDateday());
                    if (excessTime == 0) {
                        dateEntity.setLock(dates.get(j).getStatus());
                        break;
                    }
                }
                dateList.add(dateEntity);
            }
        }
        for (int i = 1; i <= dateList.size() % 7; i++) {
            DateEntity dateEntity = new DateEntity();
            dateEntity.setLock(2);
            dateList.add(dateEntity);
        }
        myPickerAdapter = new MyPickerAdapter(mContext);
        myPickerAdapter.setData(dateList);
        dateTxt.setText(year + mContext.getString(R.string.year_str) + month + mContext.getString(R.string.month_str));
    }

    /**
     * Must run after initView and init, because it needs myGridView and dateList.
     */
    public void setListener() {

        myGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {
                try {
                    DateEntity dateEntity = (DateEntity) parent.getItemAtPosition(position);
                    // Lock 0 (unavailable) and lock 2 (filler or out of range) are ignored. Any
                    // other value can be picked.
                    if (dateEntity.isLock() != 0 && dateEntity.isLock() != 2) {
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                                "yyyy-MM-dd");
                        Date date = simpleDateFormat.parse(dateEntity.getDate());
                        // dateStr has no time part, so after parsing, today counts as selectable
                        // and earlier days are silently ignored.
                        Calendar calendar = Calendar.getInstance();
                        String currentDay = dateEntity.getDay() + "";
                        //得到当日
                        String dateStr = calendar.get(Calendar.YEAR) + "-" + (
                                calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH);
                        //把当日转化为Date
                        Date currentDate = simpleDateFormat.parse(dateStr);
                        //选择日期和当前日期的时间函数
                        if (date.getTime() >= currentDate.getTime()) {
                            // Tapping the begin cell again, with no end chosen, makes a one-day
                            // stay: begin and end are the same date.
                            if (beginDateTxt != null && endDateTxt == null && beginPosition == position) {
                                // The begin cell's tag is read as a yyyy-MM-dd date string to
                                // compare against the tapped date.
                                Object obj = beginDateTxt.getTag();
                                String beginStr = obj.toString();
                                Date beginDate = simpleDateFormat.parse(beginStr);
                                if (beginDate.getTime() == date.getTime()) {
                                    // The parameter view is the tapped cell, not the inflated
                                    // layout field.
                                    endDateTxt = (TextView) view.findViewById(R.id.picker_txt);
                                    endDateTxt.setText(dateEntity.getDay() + mContext.getString(R.string.end));
                                    endDateTxt.setTextColor(getResources().getColor(R.color.white));
                                    endDateTxt.setBackgroundResource(R.drawable.round_text_view);
                                    myInterface.getNextTime(dateEntity.getDate());
                                    myInterface.getEndPosition(PickerLinear.this.position);
                                    myPickerAdapter.setEndPosition(position);
                                    return;
                                }
                            }
                            // With no begin chosen yet, the first valid tap becomes check-in,
                            // shown with a white label on a round background.
                            if (beginDateTxt == null) {
                                beginDateTxt = (TextView) view.findViewById(R.id.picker_txt);
                                beginDateTxt.setBackgroundResource(R.drawable.round_text_view);
                                beginDateTxt.setTextColor(getResources().getColor(R.color.white));
                                if (dateStr.equals(currentDay)) {
                                    beginDateTxt.setText(
                                            beginDateTxt.getText().toString().substring(0,beginDateTxt.getText().toString().indexOf("\n")) + "\n" + mContext.getString(R.string.check_in));
                                } else {
                                    // Takes today's day number from dateStr. If it equals the
                                    // tapped day, the label is rebuilt from the number, otherwise
                                    // the check-in text is added after the existing label.
                                    String dayStr = dateStr.substring(dateStr.lastIndexOf("-")+1,dateStr.length());
                                    if(dayStr.equals(currentDay)){
                                        beginDateTxt.setText(currentDay + "\n" + mContext.getString(R.string.check_in));
                                    }else{
                                        beginDateTxt.setText(beginDateTxt.getText().toString() + "\n" + mContext.getString(R.string.check_in));
                                    }
                                }
                                beginPosition = position;
                                myInterface.getPreTime(dateEntity.getDate());
                                myInterface.getBeginPosition(PickerLinear.this.position);
                                myPickerAdapter.setBeginPosition(position);
                            } else if (endDateTxt == null && beginDateTxt != null && !( currentDay).trim().equals(beginDateTxt.getText().toString().trim())) {
                                endPosition = position;
                                // getPositionForView returns -1 when the begin cell belongs to
                                // another month's grid. Then the scan below starts at cell 0 of
                                // this month.
                                beginPosition = myGridView.getPositionForView(beginDateTxt);
                                if (PickerLinear.this.beginPosition == -1) {
                                	PickerLinear.this.beginPosition = 0;
                                }
								// Every cell from begin up to but not including the end must be
								// free of lock 0, or the range is refused with a toast and nothing
								// is stored.
								for (int i = beginPosition; i < endPosition; i++) {
									if (dateList.get(i).isLock() == 0) {
										Toast.makeText(mContext, mContext.getString(R.string.time_period_can_not_select),
												Toast.LENGTH_SHORT).show();
										return;
									}
								}
                                Object obj = beginDateTxt.getTag();
                                String beginStr = obj.toString();
                                Date beginDate = simpleDateFormat.parse(beginStr);
                                // The end must fall strictly after the begin date. Otherwise a
                                // toast asks for a later date and the end stays unset.
                                if (beginDate.getTime() < date.getTime()) {
                                    endDateTxt = (TextView) view.findViewById(R.id.picker_txt);
                                    endDateTxt.setText(
                                            endDateTxt.getText().toString() + "\n" + mContext.getString(R.string.end_str));
                                    endDateTxt.setTextColor(getResources().getColor(R.color.white));
                                    endDateTxt.setBackgroundResource(R.drawable.round_text_view);
                                    myInterface.getNextTime(dateEntity.getDate());
                                    myInterface.getEndPosition(PickerLinear.this.position);
                                    myPickerAdapter.setEndPosition(position);
                                    // Only these two host activities are told to refresh. Other
                                    // hosts only get the interface callbacks.
                                    if (mContext instanceof HotelDateActivity) {
                                        ((HotelDateActivity) mContext).resfreshData();
                                    } else if (mContext instanceof SearchPackageDateActivity) {
                                        ((SearchPackageDateActivity) mContext).resfreshData();
                                    }
                                } else {
                                    Toast.makeText(mContext, mContext.getString(R.string.can_not_select_time_before), Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    }
                } catch (ParseException e) {
                	// Parse failures are shown to the user as a toast with the exception message.
                	// They are not rethrown.
                	Toast.makeText(mContext, mContext.getString(R.string.being_given)+e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Clears only the shared begin and end views. The adapters keep their highlighted positions
     * until they are set again.
     */
    public static void resetState() {
        beginDateTxt = null;
        endDateTxt = null;
    }

    public void notifyDataSetChanged() {
        myPickerAdapter.notifyDataSetChanged();
    }

    private void setAdapter() {
        myGridView.setAdapter(myPickerAdapter);
    }

    /**
     * Passes begin -1 and end past the last cell so the adapter treats the whole grid as one
     * range, then locks it and redraws.
     */
    public void setMode() {
        myPickerAdapter.setBeginPosition(-1);
        myPickerAdapter.setEndPosition(myPickerAdapter.getCount());
        myPickerAdapter.setLock(true);
        myPickerAdapter.notifyDataSetChanged();
    }

    /**
     * The host receives the begin and end cell positions and the dates as year-month-day strings.
     */
    public interface GetDateStrInterface {
        public void getBeginPosition(int position);

        public void getEndPosition(int position);

        public void getPreTime(String date);

        public void getNextTime(String date);

    }
}
