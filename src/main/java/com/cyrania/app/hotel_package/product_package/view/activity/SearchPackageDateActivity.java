/*
 * Shows a seven-column calendar grid of the current month and the next two, and returns the chosen
 * start and end days to the caller. init reads earlier positions from the launching bundle, wires
 * DateRecyclerAdapter to the grid and builds the entries with initDate. The adapter then calls the
 * GetDateStrInterface methods here: getPreTime keeps the first day, and getNextTime stores both
 * days in SharedUtil and answers with CHOOSE_TIME. The adapter's static beginDateTxt and
 * endDateTxt are shared state that reset and onDestroy clear.
 */
package com.cyrania.app.hotel_package.product_package.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyrania.app.R;
import com.cyrania.app.base.BaseActivity;
import com.cyrania.app.entity.DateEntity;
import com.cyrania.app.entity.HotelDetails;
import com.cyrania.app.entity.TempDateEntity;
import com.cyrania.app.f.FinalInteger;
import com.cyrania.app.hotel_package.hotel.view.adapter.DateRecyclerAdapter;
import com.cyrania.app.util.DateUtil;
import com.cyrania.app.util.SharedUtil;
import com.cyrania.app.view.CommonToolBar;
import com.cyrania.app.view.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 搜索套餐时的日期选择
 */
public class SearchPackageDateActivity extends BaseActivity implements DateRecyclerAdapter.GetDateStrInterface {

    private List<DateEntity> dateList; // 日期放入这个List
    private DateRecyclerAdapter adapter; // 日期适配器
    private HotelDetails hotelDetails;
    Calendar calendar;
    private String hotel_id = "";
    private String endDate;
    private String beginDate;
    private List<TempDateEntity> tempDateList;
    @Bind(R.id.toolbar) CommonToolBar toolbar;
    private String change_date;
    private String room_type_id; // 房型id
    @Bind(R.id.date_recycler) RecyclerView recycler;
    @Bind(R.id.week_linear) LinearLayout weekLinear;
    private String choosePackageTime;

    /**
     * Positions from the caller, -1 when nothing was chosen; initDate hands each one to the
     * adapter when it is not -1.
     */
    private int beginPosition = -1;
    private int endPosition = -1;

    @Override
    protected void setmContentView() {
        setContentView(R.layout.search_hotel_date_activity);

    }

    @Override
    protected void init() {

        toolbar.setTitle(getString(R.string.begin_time_str));
        toolbar.setRightTextVisible(true);
        toolbar.setRightText(getString(R.string.reset));


        tempDateList = new ArrayList<>();

        if (getIntent().getBundleExtra("choose_package_time") != null) {
            choosePackageTime = getIntent().getBundleExtra("choose_package_time").getString("choose_package_time");
            // getInt without a default gives 0 if the key is absent, so a caller must send -1
            // explicitly to mean no selection, as SearchPackageActivity does.
            beginPosition = getIntent().getBundleExtra("choose_package_time").getInt("begin_position");
            endPosition = getIntent().getBundleExtra("choose_package_time").getInt("end_position");
        }
        dateList = new ArrayList<>();
        adapter = new DateRecyclerAdapter(mContext);
        recycler.addItemDecoration(new SpacesItemDecoration(10));

        adapter.setRecyclerView(recycler);
        adapter.setInterface(this);
        adapter.setDateList(dateList);
        // Seven columns give one week per row, which the blank padding in initDate relies on.
        GridLayoutManager manager = new GridLayoutManager(mContext, 7);
        recycler.setLayoutManager(manager);
        recycler.setAdapter(adapter);

        initDate();
        setListener();

    }

    /**
     * 为控件注册事件
     */
    @Override
    protected void setListener() {
        toolbar.setRightTxtClickListener(onClickListener);
        toolbar.setLeftTextOnClickListener(onClickListener);
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.toolbar_left_btn: // 返回
                    finish();
                    break;
                case R.id.toolbar_right_txt: // 重置
                    // Reset acts only when a first day is already set in the adapter or a position
                    // came from the caller. It blanks the stored dates and static labels, clears
                    // the adapter's positions and rebuilds the month list.
                    if (DateRecyclerAdapter.beginDateTxt != null ||
                            beginPosition != -1) {
                        SharedUtil.setString("start_time", "");
                        SharedUtil.setString("end_time", "");
                        DateRecyclerAdapter.beginDateTxt = null;
                        DateRecyclerAdapter.endDateTxt = null;
                        adapter.setBeginPosition(-1);
                        adapter.setEndPosition(-1);
                        initDate();
                        adapter.setDateList(dateList);
                        recycler.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    }
                    break;
            }
        }
    };

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * 处理日期的方法
     */
    private void initDate() {
        // The list is also rebuilt on reset and from refreshOneTime, so it is cleared first;
        // without this, months would be appended twice.
        dateList.clear();
        calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int curMonth = calendar.get(Calendar.MONTH) + 1; // 获取当前月份
        for (int i = 0; i < 3; i++) { // 获取3个月的日期
            // Rolls a month past December into the next year: starting in November the loop visits
            // 11 and 12, then 13 becomes 1 with year + 1. Over three months curMonth never passes
            // 13, so the zero branch is not reached here.
            if (curMonth > 12) {
                int yearsToAdd = (curMonth / 12);
                year = year + yearsToAdd;
                curMonth = curMonth - 12 * yearsToAdd;
                if (curMonth == 0) {
                    curMonth = 12;
                    year = year - 1;
                }
            }
            calendar.set(Calendar.YEAR, year);
            calendar.set(Calendar.MONTH, curMonth - 1);
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            int daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);


            // Each month starts with one header entry of type 1 and lock 4 whose date text holds
            // the year, the month and the day count.
            DateEntity monthDate = new DateEntity();
            monthDate.setType(1);
            monthDate.setDay(0);
            monthDate.setLock(4);
            monthDate.setMonth(curMonth);
            monthDate.setYear(year);
            monthDate.setDate(year + "-" + curMonth + "+" + daysInMonth);
            dateList.add(monthDate);
            int firstDayWeek = calendar.get(Calendar.DAY_OF_WEEK); // 本月1号是星期几
            // Calendar.DAY_OF_WEEK counts Sunday as 1. A month whose first day is Wednesday (4)
            // gets 3 blank lock-4 cells, so day 1 falls in the fourth column of a Sunday-first
            // row.
            if (firstDayWeek != 1) {
                // 本月1号前面有空格  前面的空置格是1-6空
                for (int j = 0; j < firstDayWeek - 1; j++) {
                    DateEntity date = new DateEntity();
                    date.setLock(4);
                    dateList.add(date);
                }
            }
            // Day entries carry lock 1 and a year-month-day string without zero padding.
            for (int j = 1; j <= daysInMonth; j++) {
                DateEntity date = new DateEntity();
                String tempdate = year + "-" + curMonth + "-" + j;
                date.setYear(year);
                date.setMonth(curMonth);
                date.setDay(j);
                date.setDate(tempdate);
                date.setLock(1);
                dateList.add(date);
            }

            // The bound is re-read after each add, so this pads the whole list to a multiple of 7.
            // With size % 7 equal to 3 it adds 4 cells and stops when the remainder reaches 0; a
            // list already at a multiple of 7 gets none.
            for (int j = 1; j <= dateList.size() % 7; j++) {
                DateEntity date = new DateEntity();
                date.setLock(2);
                dateList.add(date);
            }

            ++curMonth;
        }
        // The caller's positions are pushed to the adapter only after the list is rebuilt, and
        // then the grid is refreshed.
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
    public void getPreTime(String date) {
        toolbar.setTitle(getString(R.string.end_time_str));
        this.beginDate = date;
    }

    @Override
    public void refreshOneTime(int curMonth) {
        initDate();
    }

    @Override
    public void getNextTime(String date) {
        this.endDate = date;
        toolbar.setTitle(getString(R.string.end_time_str));

        Log.i("wx_log_tag", beginDate + "   " + "hotelDateActivity" + "      " + endDate);
        // Both days are stored under start_time and end_time, the same keys SearchPackageActivity
        // blanks on reset, and are then returned in choose_time_bundle.
        SharedUtil.setString("start_time", DateUtil.getDateLong(beginDate, "yyyy-MM-dd"));
        SharedUtil.setString("end_time", DateUtil.getDateLong(endDate, "yyyy-MM-dd"));
        // With change_date null, the reply uses result code CHOOSE_TIME, which
        // SearchPackageActivity.onActivityResult switches on, and the screen closes.
        if (change_date == null) {
            Bundle bundle = new Bundle();
            bundle.putString("start_time", DateUtil.getDateLong(beginDate, "yyyy-MM-dd"));
            bundle.putString("end_time", DateUtil.getDateLong(endDate, "yyyy-MM-dd"));
            bundle.putString("hotelId", hotel_id);
            Intent intent = new Intent();
            intent.putExtra("choose_time_bundle", bundle);
            setResult(FinalInteger.CHOOSE_TIME, intent);
            finish();
        }
    }

    @Override
    public void getBeginPosition(int beginPosition) {

    }

    @Override
    public void getEndPosition(int endPosition) {

    }

    public void resfreshData() {
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        bus.unregister(mContext);
        ButterKnife.unbind(mContext);
        // The adapter's begin and end labels are static and outlive this screen; clearing them
        // here keeps a later opening from starting with an old selection.
        DateRecyclerAdapter.beginDateTxt = null;
        DateRecyclerAdapter.endDateTxt = null;
        adapter = null;
        hotel_id = null;
        hotelDetails = null;
        System.gc();
    }
}
