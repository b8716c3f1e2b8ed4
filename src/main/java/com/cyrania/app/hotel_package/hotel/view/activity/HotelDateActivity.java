/*
 * Shows a hotel or wine-shop availability calendar as a seven-column grid and lets the user pick a
 * check-in and a check-out date. init reads the incoming bundle, restores any earlier range and
 * wires up the adapter. getDataForInternet asks the presenter for room dates, which come back
 * through getDateSuccess, getSourceDate and getRefreshDate, or through faild. initDate and
 * setFaildDate refill the shared dateList of DateEntity cells that the adapter renders, and the
 * adapter reports picks back through getPreTime, getNextTime and the position callbacks. Saving
 * stores the range, then either opens room-type selection or returns the range as the activity
 * result.
 */
package com.cyrania.app.hotel_package.hotel.view.activity;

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
import com.cyrania.app.base.BaseApplication;
import com.cyrania.app.entity.DateEntity;
import com.cyrania.app.entity.TempDateEntity;
import com.cyrania.app.f.FinalInteger;
import com.cyrania.app.f.TUrl;
import com.cyrania.app.hotel_package.hotel.model.IHotelDate;
import com.cyrania.app.hotel_package.hotel.presenter.HotelDatePresenter;
import com.cyrania.app.hotel_package.hotel.view.adapter.DateRecyclerAdapter;
import com.cyrania.app.util.DateUtil;
import com.cyrania.app.util.IntentUtils;
import com.cyrania.app.util.SharedUtil;
import com.cyrania.app.view.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Serves both as the adapter's callback for date picks and as the presenter's view for loaded or
 * failed data.
 */
public class HotelDateActivity extends BaseActivity implements DateRecyclerAdapter.GetDateStrInterface, IHotelDate {
    @Bind(R.id.week_linear)
    LinearLayout weekLinear;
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

    /**
     * Sent as the hotel_id request parameter and passed on when saving; it stays empty unless the
     * bundle supplies one.
     */
    private String hotel_id = "";
    private String beginDate, endDate;	// 保存日历选择返回的时间 便于传到下次显示
    /**
     * Grid indexes of the chosen cells, where -1 means none. The adapter callbacks update them,
     * and the clear button and the change_date result read them.
     */
    private int beginPosition = -1, endPosition = -1;

    private DateRecyclerAdapter adapter;
    private List<DateEntity> dateList;
    private List<TempDateEntity> tempDateList, sourceList, refreshList;	// 获取到的时间戳集合和刷新的集合

    private HotelDatePresenter hotelDatePresenter;
    private int minNight;
    /**
     * When null, saving opens room-type selection. When it equals change_date, saving returns the
     * range as a result. Any other value makes saving only close the screen.
     */
    private String change_date;
    /**
     * Request endpoint; init switches it to the wine-shop one when type is wine_shop.
     */
    private String url = TUrl.HOTEL_V2;
    private String type;

    @Override
    protected void setmContentView() {
        setContentView(R.layout.hotel_date_activity);
    }

    @Override
    protected void init() {
        // Every extra is optional. Without the bundle the screen starts empty and queries with an
        // empty hotel_id. Bundle.getInt returns 0 for a missing key, so a bundle without positions
        // sets both to 0 rather than -1.
        Bundle data = getIntent().getBundleExtra("hotel_data");
        tempDateList = new ArrayList<>();
        sourceList = new ArrayList<>();
        refreshList = new ArrayList<>();
        if (data != null) {
            hotel_id = data.getString("hotel_id");
            change_date = data.getString("change_date");
            beginPosition = data.getInt("begin_position");
            endPosition = data.getInt("end_position");
            String startTime = data.getString("start_time");
            String endTime = data.getString("end_time");
            type =  data.getString("type");
            // A prior range is restored only when both ends are present, and save is enabled
            // because the range is already complete. The labels show the plain yyyy-MM-dd date,
            // without the weekday suffix that the adapter callbacks add.
            if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
                beginDate = DateUtil.parseTimestampToDate(startTime, "yyyy-MM-dd");
                endDate = DateUtil.parseTimestampToDate(endTime, "yyyy-MM-dd");
                inTime.setText(beginDate);
                outTime.setText(endDate);
                saveBtn.setEnabled(true);
            }
            if (!TextUtils.isEmpty(type) && "wine_shop".equals(type)) {
                url = TUrl.WINE_SHOP_V2;
            } else {
                url = TUrl.HOTEL_V2;
            }
        }

        // The same dateList object is refilled in place by initDate and setFaildDate, then passed
        // to setDateList again before each notify.
        dateList = new ArrayList<>();
        hotelDatePresenter = new HotelDatePresenter(this);
        adapter = new DateRecyclerAdapter(mContext);
        recycler.addItemDecoration(new SpacesItemDecoration(10));
        adapter.setRecyclerView(recycler);
        adapter.setInterface(this);
        adapter.setDateList(dateList);
        adapter.setMinNIght(minNight);

        // Seven columns, one per weekday, matching the Sunday-first leading cells that initDate
        // builds.
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 7);
        recycler.setLayoutManager(layoutManager);
        recycler.setAdapter(adapter);

        setListener();
    }

    @Override
    protected void setListener() {
        clearDate.setOnClickListener(onClickListener);
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.clear_date:
                    // Acts only when something is selected, either through the adapter's static
                    // begin text or through a position restored from the bundle. It resets the
                    // stored times, both labels, the adapter's static texts and positions, then
                    // rebuilds the grid from sourceList as delivered by getSourceDate.
                    if (DateRecyclerAdapter.beginDateTxt != null || beginPosition != -1) {
                        SharedUtil.setString("start_time","");
                        SharedUtil.setString("end_time","");
                        inTime.setText("");
                        outTime.setText("");
                        saveBtn.setEnabled(false);
                        DateRecyclerAdapter.beginDateTxt = null;
                        DateRecyclerAdapter.endDateTxt = null;
                        adapter.setBeginPosition(-1);
                        adapter.setEndPosition(-1);
                        beginPosition = -1;
                        endPosition = -1;
                        initDate(sourceList);
                        adapter.setDateList(dateList);
                        recycler.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                    }
                    break;
            }
        }
    };

    @Override
    protected void getDataForInternet() {
        // params and loginEntity come from BaseActivity, and sessionid is sent only when a login
        // exists. The presenter answers through getDateSuccess, getSourceDate, getRefreshDate or
        // faild.
        params = new HashMap<>();
        params.put("a", "room");
        params.put("hotel_id", hotel_id);
        if (loginEntity != null) {
            params.put("sessionid", loginEntity.getSessionid());
        }
        hotelDatePresenter.postShowToast(mContext, url, "加载中...", params, getSupportFragmentManager());
    }

    /**
     * Rebuilds dateList as a run of month blocks, each a header cell (type 1, day 0) followed by
     * that month's cells. With server data, the number of blocks follows from the span between the
     * first and last entries, and each day takes its lock and price from a matching entry. With no
     * data, four months from now are built with every day at lock 0.
     */
    private void initDate(List<TempDateEntity> tempDateEntityList) {
        dateList.clear();
        if (tempDateEntityList != null && tempDateEntityList.size() > 0) {
            TempDateEntity dateFirst = tempDateEntityList.get(0);
            // The code reads dateday as epoch seconds, so it multiplies by 1000 to get the
            // milliseconds that Date expects.
            Date date1 = new Date(Long.parseLong(dateFirst.getDateday()) * 1000);
            Calendar calendar1 = Calendar.getInstance();
            calendar1.setTime(date1);
            int beginYear = calendar1.get(Calendar.YEAR);
            int beginMonth = calendar1.get(Calendar.MONTH) + 1;
            int beginDay = calendar1.get(Calendar.DAY_OF_MONTH);

            TempDateEntity dateLast = tempDateEntityList.get(tempDateEntityList.size() - 1);
            Date date2 = new Date(Long.parseLong(dateLast.getDateday()) * 1000L);
            Calendar calendar2 = Calendar.getInstance();
            calendar2.setTime(date2);
            int endYear = calendar2.get(Calendar.YEAR);
            int endMonth = calendar2.get(Calendar.MONTH) + 1;
            int endDay = calendar2.get(Calendar.DAY_OF_MONTH);
            int maxDay = calendar2.getActualMaximum(Calendar.DAY_OF_MONTH);


            // Number of months the data spans. For example, a first entry in month 11 and a last
            // entry in month 2 of the following year give 2 + 12 - 11 + 1 = 4.
            int monthLong;
            if (beginYear == endYear) {
                monthLong = endMonth - beginMonth + 1;
            } else if (beginYear < endYear) {
                monthLong = endMonth + 12 - beginMonth + 1;
            } else {
                monthLong = 1;
            }

            // Adds one more month when the last entry falls on the final or second-to-last day of
            // its month, for example day 30 of a 31-day month.
            if (endDay == maxDay || endDay == maxDay - 1) {
                monthLong++;
            }

            // From here calendar2 serves as the cursor for the built months, which start at the
            // current month rather than at the first entry's month.
            calendar2.setTimeInMillis(System.currentTimeMillis());
            int monthNow = calendar2.get(Calendar.MONTH) + 1;
            int beginMonthTemp = monthNow;
            // beginYearTemp is the running month number; it keeps counting past 12 and is folded
            // back below.
            int beginYearTemp = beginMonthTemp;

            for (int i = beginMonthTemp; i < monthNow + monthLong; i++) {
                List<DateEntity> dateEntityList = new ArrayList<>();
                int year = calendar2.get(Calendar.YEAR);

                // Folds an overflowing month into the year: 13 becomes month 1 of year + 1, and a
                // remainder of 0 becomes month 12 of the previous year. year is read back from
                // calendar2, which still holds the previous block's year, so the months after a
                // wrap stay in the new year.
                if (beginYearTemp > 12) {
                    year = year + beginYearTemp / 12;
                    beginYearTemp = beginYearTemp - 12 * (beginYearTemp / 12);
                    if (beginYearTemp == 0) {
                        year -= 1;
                        beginYearTemp = 12;
                    }
                }

                calendar2.set(Calendar.YEAR, year);
                calendar2.set(Calendar.MONTH, beginYearTemp - 1);
                calendar2.set(Calendar.DAY_OF_MONTH, 1);

                int day = calendar2.getActualMaximum(Calendar.DAY_OF_MONTH);
                // DAY_OF_WEEK is 1 for Sunday, so week - 1 lock-4 cells push the first day under
                // its weekday column. For example, a month starting on a Wednesday (4) gets 3
                // leading cells.
                int week = calendar2.get(Calendar.DAY_OF_WEEK);
                if (week != 1) {
                    for (int k = 0; k < week - 1; k++) {
                        DateEntity dateEntity = new DateEntity();
                        dateEntity.setLock(4);
                        dateEntityList.add(dateEntity);
                    }
                }
                for (int j = 1; j <= day; j++) {
                    DateEntity dateEntity = new DateEntity();
                    dateEntity.setYear(year);
                    dateEntity.setMonth(beginYearTemp);
                    dateEntity.setDay(j);
                    dateEntity.setDate(year + "-" + beginYearTemp + "-" + j);
                    long dateTime = Long.parseLong(DateUtil.getDateLong(year + "-" + beginYearTemp + "-" + j, "yyyy-MM-dd"));
                    // Days before the first server entry get lock 2. Days up to the last entry
                    // take lock and price from the first entry for which DateUtil.getBetweenDay
                    // returns 1. Later days get lock 0. dateTime is compared directly with the
                    // dateday strings parsed as longs.
                    if (dateTime < Long.parseLong(tempDateEntityList.get(0).getDateday())) {
                        dateEntity.setLock(2);
                        dateEntityList.add(dateEntity);
                        continue;
                    }
                    if (dateTime <= Long.parseLong(tempDateEntityList.get(tempDateEntityList.size() - 1).getDateday())) {
                        for (int k = 0; k < tempDateEntityList.size(); k++) {
                            // A day with no entry that gives 1 here keeps whatever lock a new
                            // DateEntity has and gets no price.
                            if (DateUtil.getBetweenDay("" + dateTime, tempDateEntityList.get(k).getDateday()) == 1) {
                                dateEntity.setLock(tempDateEntityList.get(k).getStatus());
                                dateEntity.setPrice(tempDateEntityList.get(k).getPrice());
                                break;
                            }
                        }
                    } else {
                        dateEntity.setLock(0);
                    }
                    dateEntityList.add(dateEntity);
                }
                // Appends dateEntityList.size() % 7 lock-4 cells, counted over this month's cells
                // only.
                for (int k = 1; k <= dateEntityList.size() % 7; k++) {
                    DateEntity dateEntity = new DateEntity();
                    dateEntity.setLock(4);
                    dateEntityList.add(dateEntity);
                }

                // The header cell goes before the month's cells. Its date string uses + and the
                // month's day count in place of a day number.
                DateEntity dateEntity = new DateEntity();
                dateEntity.setType(1);
                dateEntity.setDay(0);
                dateEntity.setLock(4);
                dateEntity.setMonth(beginYearTemp);
                dateEntity.setYear(year);
                dateEntity.setDate(year + "-" + beginYearTemp + "+" + day);
                dateList.add(dateEntity);
                dateList.addAll(dateEntityList);
                dateEntityList.clear();
                beginYearTemp++;
            }
        } else {
            // No server data: builds four months starting now, with the leading cells after each
            // header and trailing lock-2 cells whose count is taken over the whole dateList.
            Calendar calendar = Calendar.getInstance();
            int beginYear = calendar.get(Calendar.YEAR);
            int beginMonth = calendar.get(Calendar.MONTH) + 1;
            for (int i = 0; i < 4; i++) {
                if (beginMonth > 12) {
                    beginYear += beginMonth / 12;
                    beginMonth -= 12 * (beginMonth / 12);
                    if (beginMonth == 0) {
                        beginYear -= 1;
                        beginMonth = 12;
                    }
                }

                calendar.set(Calendar.YEAR, beginYear);
                calendar.set(Calendar.MONTH, beginMonth - 1);
                calendar.set(Calendar.DAY_OF_MONTH, 1);

                int day = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
                DateEntity dateEntity = new DateEntity();
                dateEntity.setType(1);
                dateEntity.setDay(0);
                dateEntity.setLock(4);
                dateEntity.setMonth(beginMonth);
                dateEntity.setYear(beginYear);
                dateEntity.setDate(beginYear + "-" + beginMonth + "+" + day);
                dateList.add(dateEntity);

                int week = calendar.get(Calendar.DAY_OF_WEEK);
                if (week != 1) {
                    for (int k = 0; k < week - 1; k++) {
                        dateEntity = new DateEntity();
                        dateEntity.setLock(4);
                        dateList.add(dateEntity);
                    }
                }
                for (int j = 1; j <= day; j++) {
                    String str = beginYear + "-" + beginMonth + "-" + j;
                    dateEntity = new DateEntity();
                    dateEntity.setYear(beginYear);
                    dateEntity.setMonth(beginMonth);
                    dateEntity.setDay(j);
                    dateEntity.setDate(str);
                    dateEntity.setLock(0);
                    dateList.add(dateEntity);
                }
                for (int k = 1; k <= dateList.size() % 7; k++) {
                    dateEntity = new DateEntity();
                    dateEntity.setLock(2);
                    dateList.add(dateEntity);
                }
                beginMonth++;
            }
            // Positions from the bundle are applied only in this branch. getDateSuccess resets
            // them to -1 before calling initDate with data.
            if (beginPosition != -1) {
                adapter.setBeginPosition(beginPosition);
            }
            if (endPosition != -1) {
                adapter.setEndPosition(endPosition);
            }
            adapter.setDateList(dateList);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getPreTime(String beginDate) {
        this.beginDate = beginDate;
        inTime.setText(beginDate + "(" + DateUtil.getWeekStr(DateUtil.getDateLong(beginDate, "yyyy-MM-dd")) + ")");
    }

    @Override
    public void refreshOneTime(int value) {
        int status;
        // 取下一个可选
        int start = value;
        value = -1;
        for (int i = start; i < dateList.size(); i++) {
            DateEntity dateEntity = dateList.get(i);
            status = dateEntity.isLock();
            if ((dateEntity.getType() == 0 && status == 0) || status == 2) {
                value = i;
                break;
            }
        }

        if (value != -1) {
            DateEntity dateEntity = dateList.get(value);
            dateEntity.setLock(1);
            for (int i = value + 1; i < dateList.size(); i++) {
                dateEntity = dateList.get(i);
                dateEntity.setLock(0);
            }
        }
        adapter.setDateList(dateList);
        recycler.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getNextTime(String endDate) {
        this.endDate = endDate;
        outTime.setText(endDate + "(" + DateUtil.getWeekStr(DateUtil.getDateLong(endDate, "yyyy-MM-dd")) + ")");
        saveBtn.setEnabled(true);
    }

    @Override
    public void getBeginPosition(int beginPosition) {
        this.beginPosition = beginPosition;
    }

    @Override
    public void getEndPosition(int endPosition) {
        this.endPosition = endPosition;
    }

    @Override
    public void getDateSuccess(List<TempDateEntity> list) {
        tempDateList.clear();
        tempDateList.addAll(list);
        adapter.setBeginPosition(-1);
        adapter.setEndPosition(-1);
        initDate(tempDateList);
        adapter.setDateList(dateList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getRefreshDate(List<TempDateEntity> list) {
        refreshList.clear();
        refreshList.addAll(list);
    }

    @Override
    public void getSourceDate(List<TempDateEntity> list) {
        sourceList.clear();
        sourceList.addAll(list);
    }

    @Override
    public void faild(String msg) {
        checkState(msg);
        showToast(msg);
        setFaildDate();
        adapter.setDateList(dateList);
        adapter.notifyDataSetChanged();
    }

    /**
     * Builds two months starting from the current one, since the loop runs from beginMonth up to,
     * but not including, beginMonth + 2. Every day and padding cell gets lock 2, and the header
     * gets type 1 with no lock set. Month overflow is folded into the year the same way as in
     * initDate.
     */
    private void setFaildDate() {
        dateList.clear();
        Calendar c = Calendar.getInstance();
        int beginMonth = c.get(Calendar.MONTH) + 1;
        int monthLong = beginMonth + 2;
        int beginYearMonth = beginMonth;

        for (int i = beginMonth; i < monthLong; i++) {
            List<DateEntity> dateEntityList = new ArrayList<>();
            int year = c.get(Calendar.YEAR);
            if (beginYearMonth > 12) {
                year = year + beginYearMonth / 12;
                beginYearMonth = beginYearMonth - 12 * (beginYearMonth / 12);
                if (beginYearMonth == 0) {
                    year -= 1;
                    beginYearMonth = 12;
                }
            }
            c.set(Calendar.YEAR, year);
            c.set(Calendar.MONTH, beginYearMonth - 1);
            c.set(Calendar.DAY_OF_MONTH, 1);

            int day = c.getActualMaximum(Calendar.DAY_OF_MONTH);
            int week = c.get(Calendar.DAY_OF_WEEK);
            if (week != 1) {
                for (int k = 0; k < week - 1; k++) {
                    DateEntity dateEntity = new DateEntity();
                    dateEntity.setLock(2);
                    dateEntityList.add(dateEntity);
                }
            }
            for (int j = 1; j <= day; j++) {
                DateEntity dateEntity = new DateEntity();
                dateEntity.setYear(year);
                dateEntity.setMonth(beginYearMonth);
                dateEntity.setDay(j);
                dateEntity.setDate(year + "-" + beginYearMonth + "-" + j);
                dateEntity.setLock(2);
                dateEntityList.add(dateEntity);
            }
            for (int k = 1; k <= dateEntityList.size() % 7; k++) {
                DateEntity dateEntity = new DateEntity();
                dateEntity.setLock(2);
                dateEntityList.add(dateEntity);
            }

            DateEntity dateEntity = new DateEntity();
            dateEntity.setType(1);
            dateEntity.setDay(0);
            dateEntity.setMonth(beginYearMonth);
            dateEntity.setYear(year);
            dateEntity.setDate(year + "-" + beginYearMonth + "+" + day);
            dateList.add(dateEntity);
            dateList.addAll(dateEntityList);
            dateEntityList.clear();
            beginYearMonth++;
        }
    }

    @OnClick(R.id.save_btn)
    public void onViewClicked() {
        // beginDate and endDate come either from init via the bundle or from getPreTime and
        // getNextTime, and save is enabled only once both are known. Both are converted with
        // DateUtil.getDateLong and also stored in SharedUtil as start_time and end_time.
        long beginLong = Long.parseLong(DateUtil.getDateLong(beginDate, "yyyy-MM-dd"));
        long endLong = Long.parseLong(DateUtil.getDateLong(endDate, "yyyy-MM-dd"));
        SharedUtil.setString("start_time",""+beginLong);
        SharedUtil.setString("end_time",""+endLong);
        // Without change_date, continues to room-type selection with the range and the adapter's
        // positions, and registers this activity through BaseApplication.addOrderActivity.
        if (change_date == null) {
            Bundle bundle = new Bundle();
            bundle.putString("start_time", "" + beginLong);
            bundle.putString("end_time", "" + endLong);
            bundle.putString("hotel_id", hotel_id);
            bundle.putInt("begin_position", adapter.getBeginPosition());
            bundle.putInt("end_position", adapter.getEndPosition());
            IntentUtils.startActivity(mContext, HotelChooseRoomTypeActivity.class, "rommt_type_room", bundle);
            BaseApplication.addOrderActivity(this);
        } else {
            // change_date mode puts the range and the callback-held positions into the launching
            // intent and returns it with result code FinalInteger.CHOOSE_TIME. In every case the
            // screen then finishes.
            if ("change_date".equals(change_date)) {	// 修改时间
                Bundle bundle = new Bundle();
                bundle.putString("start_time", "" + beginLong);
                bundle.putString("end_time", "" + endLong);
                bundle.putString("hotel_id", hotel_id);
                bundle.putInt("begin_position", beginPosition);
                bundle.putInt("end_position", endPosition);
                getIntent().putExtra("choose_time_bundle", bundle);
                setResult(FinalInteger.CHOOSE_TIME, getIntent());
                BaseApplication.addOrderActivity(this);
            }
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        DateRecyclerAdapter.beginDateTxt = null;
        DateRecyclerAdapter.endDateTxt = null;
        adapter = null;
        hotel_id = null;
        System.gc();
    }

    public void resfreshData() {

    }
}
