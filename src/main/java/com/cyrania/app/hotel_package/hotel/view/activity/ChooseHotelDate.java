/*
 * Lets the user pick check-in and check-out dates from a seven-column calendar grid covering the
 * current month and the next three. init reads an optional bundle with the hotel id, earlier
 * timestamps and grid positions, then wires the adapter, and initDate fills the shared list of
 * DateEntity cells. The adapter reports the chosen dates and positions through the interface
 * methods registered with setInterface(this). Save converts both dates to timestamps, stores them
 * through SharedUtil and returns them in a result intent. Clear resets the selection, including
 * the adapter's static texts, and rebuilds the grid.
 */
package com.cyrania.app.hotel_package.hotel.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cyrania.app.R;
import com.cyrania.app.base.BaseActivity;
import com.cyrania.app.entity.DateEntity;
import com.cyrania.app.f.FinalInteger;
import com.cyrania.app.hotel_package.hotel.view.adapter.ChooseRoomDateAdapter;
import com.cyrania.app.util.DateUtil;
import com.cyrania.app.util.SharedUtil;
import com.cyrania.app.view.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 选择酒店入住和离店日期界面
 */
public class ChooseHotelDate extends BaseActivity implements ChooseRoomDateAdapter.GetDateStrInterface {
    /**
     * 酒店ID
     */
    private String hotel_id = "";
    /**
     * 改版了日期
     */
    private String change_date;
    /**
     * 开始时间位置
     */
    private int beginPosition = -1;
    /**
     * 结束时间位置
     */
    private int endPosition = -1;

    @Bind(R.id.date_recycler)
    RecyclerView recycler;
    @Bind(R.id.in_time)
    TextView inTime;
    @Bind(R.id.out_time)
    TextView outTime;
    @Bind(R.id.clear_date)
    TextView clearDate;
    @Bind(R.id.save_btn)
    TextView saveBtn;
    @Bind(R.id.week_linear)
    LinearLayout weekLinear;

    private List<DateEntity> dateList;

    private ChooseRoomDateAdapter adapter;

    Calendar calendar;

    /**
     * 开始时间
     */
    private String beginDate;
    /**
     * 结束时间
     */
    private String endDate;

    @Override
    protected void setmContentView() {
        setContentView(R.layout.activity_choose_hotel_date);
    }

    @Override
    protected void init() {
        Intent intent = getIntent();
        // Without this bundle every field keeps its default, so both positions stay -1 and nothing
        // is preselected.
        Bundle bundle = intent.getBundleExtra("hotel_data");
        if (bundle != null) {
            hotel_id = bundle.getString("hotel_id");
            change_date = bundle.getString("change_date");
            beginPosition = bundle.getInt("begin_position");
            endPosition = bundle.getInt("end_position");
            String start_time = bundle.getString("start_time");
            String end_time = bundle.getString("end_time");
            // Only when both timestamps are present are they shown, as yyyy-MM-dd without a
            // weekday. Save is enabled so an earlier range can be confirmed unchanged.
            if (!TextUtils.isEmpty(start_time) && !TextUtils.isEmpty(end_time)) {
                beginDate = DateUtil.parseTimestampToDate(start_time, "yyyy-MM-dd");
                endDate = DateUtil.parseTimestampToDate(end_time, "yyyy-MM-dd");
                inTime.setText(beginDate);
                outTime.setText(endDate);
                saveBtn.setEnabled(true);
            }
        }
        dateList = new ArrayList<>();
        adapter = new ChooseRoomDateAdapter(mContext);
        recycler.addItemDecoration(new SpacesItemDecoration(10));
        adapter.setRecyclerView(recycler);
        adapter.setInterface(this);
        adapter.setDateList(dateList);
        // Seven columns give one column per weekday, matching the Sunday-first blank cells added
        // in initDate.
        GridLayoutManager manager = new GridLayoutManager(mContext, 7);
        recycler.setLayoutManager(manager);
        recycler.setAdapter(adapter);
        // initDate runs after the adapter exists because it passes the restored positions to it
        // and refreshes it.
        initDate();
        setListener();

    }

    @Override
    protected void setListener() {
        clearDate.setOnClickListener(onClickListener);
    }


    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * Rebuilds dateList from scratch on every call. Each month adds a header entry (type 1, lock
     * 4), lock-4 blanks before day 1, one lock-1 entry per day, then lock-2 filler entries.
     */
    private void initDate() {
        dateList.clear();
        calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so one is added to work with months 1 to 12, and one is
        // subtracted again when setting it.
        int month = calendar.get(Calendar.MONTH) + 1;
        for (int i = 0; i < 4; i++) {
            // Wraps past December. Starting in November gives 11, 12, then 13, which becomes month
            // 1 of the next year, then 2.
            if (month > 12) {
                int yearsOver = month / 12;
                year = year + yearsOver;
                month = month - yearsOver * 12;
                if (month == 0) {
                    year = year - 1;
                    month = 12;
                }
            }
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, month - 1);
            // Moving to day 1 makes DAY_OF_WEEK give the month's first weekday and
            // getActualMaximum give its length.
            calendar.set(Calendar.DAY_OF_MONTH, 1);

            int dayOfMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            DateEntity dateHeadEntity = new DateEntity();
            dateHeadEntity.setType(1);
            dateHeadEntity.setDay(0);
            dateHeadEntity.setLock(4);
            dateHeadEntity.setMonth(month);
            dateHeadEntity.setYear(year);
            // The header's date string packs year, month and the month's day count, for example
            // 2024-2+29 for a leap February.
            String dString = "" + year + "-" + month + "+" + dayOfMonth;
            dateHeadEntity.setDate(dString);

            dateList.add(dateHeadEntity);
            //1号之前的都置空
            int firstWeek = calendar.get(Calendar.DAY_OF_WEEK);
            if (firstWeek != Calendar.SUNDAY) {
                // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7. A month starting on Wednesday
                // (4) gets three blank cells, so day 1 lands in the fourth column.
                int firstweekday = firstWeek - 1;
                for (int d = 0; d < firstweekday; d++) {
                    DateEntity dateEntity = new DateEntity();
                    dateEntity.setLock(4);
                    dateList.add(dateEntity);
                }
            }
            for (int d = 1; d <= dayOfMonth; d++) {
                DateEntity dateEntity = new DateEntity();

                String date = "" + year + "-" + month + "-" + d;
                //设置日历转化来的日期
                dateEntity.setYear(year);
                dateEntity.setMonth(month);
                dateEntity.setDay(d);
                dateEntity.setDate(date);

                dateEntity.setLock(1);
                dateList.add(dateEntity);
            }
            // The filler count is the size of the whole accumulated list modulo 7. At 38 entries
            // it adds 3, leaving 41.
            int forthWeek = dateList.size() % 7;

            for (int d = 1; d <= forthWeek; d++) {
                DateEntity dateEntity = new DateEntity();
                dateEntity.setLock(2);
                dateList.add(dateEntity);
            }
            month++;
        }

        // Positions restored from the bundle are handed to the adapter only when one was actually
        // given.
        if (beginPosition != -1) {
            adapter.setBeginPosition(beginPosition);
        }
        if (endPosition != -1) {
            adapter.setEndPosition(endPosition);
        }
        adapter.setDateList(dateList);
        adapter.notifyDataSetChanged();

    }

    @Override
    public void getPreTime(String preTime) {
        beginDate = preTime;
        String weekByData = DateUtil.getWeekStr(DateUtil.getDateLong(preTime, "yyyy-MM-dd"));
        inTime.setText(preTime + "(" + weekByData + ")");
        outTime.setText("");
        saveBtn.setEnabled(false);
    }

    @Override
    public void refreshOneTime(int start_position) {
        initDate();
    }

    @Override
    public void getNextTime(String nextTime) {
        // A check-out date completes the range, so save becomes available.
        endDate = nextTime;
        String weekByData = DateUtil.getWeekStr(DateUtil.getDateLong(nextTime, "yyyy-MM-dd"));
        outTime.setText(nextTime + "(" + weekByData + ")");
        saveBtn.setEnabled(true);
    }

    @Override
    public void getBeginPosition(int current) {
        beginPosition = current;
    }

    @Override
    public void getEndPosition(int current) {
        endPosition = current;
    }


    /**
     * 重新设置事件
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.clear_date:
                    // Acts only when a start is selected, either as the adapter's static text or
                    // as a stored position.
                    if (ChooseRoomDateAdapter.beginDateTxt != null || (beginPosition != -1)) {
                        SharedUtil.setString("start_time", "");
                        SharedUtil.setString("end_time", "");
                        inTime.setText("");
                        outTime.setText("");
                        saveBtn.setEnabled(false);
                        // These are static fields on the adapter class, so they outlive the
                        // adapter instance and must be reset by hand.
                        ChooseRoomDateAdapter.beginDateTxt = null;
                        ChooseRoomDateAdapter.endDateTxt = null;

                        beginPosition = -1;
                        endPosition = -1;
                        adapter.setBeginPosition(-1);
                        adapter.setEndPosition(-1);
                        // Positions are reset to -1 before initDate, so the rebuild skips
                        // restoring them.
                        initDate();
                        adapter.setDateList(dateList);
                        recycler.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    }
                    break;
            }
        }
    };

    @OnClick(R.id.save_btn)
    public void onViewClicked() {
        // getDateLong returns the date as a numeric string, which is parsed here. Both beginDate
        // and endDate must already hold yyyy-MM-dd dates.
        long start_time = Long.parseLong(DateUtil.getDateLong(beginDate, "yyyy-MM-dd"));
        long end_time = Long.parseLong(DateUtil.getDateLong(endDate, "yyyy-MM-dd"));


        //保存时间
        SharedUtil.setString("start_time", start_time + "");
        SharedUtil.setString("end_time", end_time + "");

        //跳转
        Bundle bundle = new Bundle();
        bundle.putString("start_time", start_time + "");
        bundle.putString("end_time", end_time + "");
        bundle.putString("hotel_id", hotel_id);
        bundle.putInt("begin_position", beginPosition);
        bundle.putInt("end_position", endPosition);

        // setResult only returns this intent to the caller, with the timestamps, hotel id and grid
        // positions for reopening the screen. Nothing is started here.
        Intent intent = new Intent(mContext, PreHotelOrderActivity.class);
        intent.putExtra("choose_time_bundle", bundle);
        setResult(FinalInteger.CHOOSE_TIME, intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the static texts keeps the next opening of the screen from showing this
        // selection.
        ChooseRoomDateAdapter.beginDateTxt = null;
        ChooseRoomDateAdapter.endDateTxt = null;
        adapter = null;
        hotel_id = null;
        System.gc();
    }
}
