/*
 * Shows a package's bookable dates as a seven-column month calendar and passes the picked day on
 * to an order screen. init reads the package id and detail from the launching bundle and wires an
 * adapter to the shared dateList. getDataForInternet asks the presenter for the package calendar,
 * which answers through getDateSuccess or faild. getDateSuccess turns the server entries into
 * month blocks of day cells with a lock code and price via initDate, while faild fills two
 * all-locked months instead. When the adapter reports a picked day through getPreTime, the
 * activity opens one of two order screens and finishes.
 */
package com.cyrania.app.hotel_package.product_package.view.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.cyrania.app.R;
import com.cyrania.app.base.BaseActivity;
import com.cyrania.app.entity.DateEntity;
import com.cyrania.app.entity.TempDateEntity;
import com.cyrania.app.f.TUrl;
import com.cyrania.app.hotel_package.hotel.model.IHotelDate;
import com.cyrania.app.hotel_package.hotel.presenter.HotelDatePresenter;
import com.cyrania.app.hotel_package.product_package.entity.PackageDetailEntity;
import com.cyrania.app.hotel_package.product_package.view.adapter.PackageChooseDataAdapter;
import com.cyrania.app.util.DateUtil;
import com.cyrania.app.util.IntentUtils;
import com.cyrania.app.view.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class PackageChooseDate extends BaseActivity implements PackageChooseDataAdapter.GetDateStrInterface, IHotelDate {
    @Bind(R.id.week_linear)
    LinearLayout weekLinear;
    @Bind(R.id.date_recycler)
    RecyclerView recycler;
    private PackageDetailEntity entity;
    /**
     * Handed to the adapter once in init; initDate and setFaildDate clear and refill this same
     * list, so the adapter sees the new cells after notifyDataSetChanged.
     */
    private List<DateEntity> dateList;
    /**
     * initDate treats the first entry as the earliest day and the last entry as the latest, so the
     * entries are expected in ascending date order.
     */
    private List<TempDateEntity> tempDateList;
    private String packageId;
    private PackageChooseDataAdapter adapter;
    private HotelDatePresenter hotelDatePresenter;

    @Override
    protected void setmContentView() {
        setContentView(R.layout.activity_package_choose_date);
    }

    @Override
    protected void init() {
        tempDateList = new ArrayList<>();
        // The launching intent must carry a "package_date" bundle; without it b is null and the
        // next line throws.
        Bundle b = getIntent().getBundleExtra("package_date");
        packageId = b.getString("package_id");
        entity = (PackageDetailEntity) b.getSerializable("package_detial");
        dateList = new ArrayList<>();
        hotelDatePresenter = new HotelDatePresenter(this);
        adapter = new PackageChooseDataAdapter(mContext);
        recycler.addItemDecoration(new SpacesItemDecoration(10));
        adapter.setInterface(this);
        adapter.setDateList(dateList);
        // Seven spans give one week per row, and initDate pads every month to whole weeks to keep
        // that alignment.
        GridLayoutManager manager = new GridLayoutManager(mContext, 7);
        recycler.setLayoutManager(manager);
        recycler.setAdapter(adapter);
        setListener();
    }

    @Override
    protected void getDataForInternet() {
        params = new HashMap<>();
        params.put("a", "getCalendar");
        if (loginEntity != null) {
            params.put("sessionid", loginEntity.getSessionid());
        }
        params.put("travel_id", packageId);
        hotelDatePresenter.postShowToast(mContext, TUrl.TRAVEL, "加载中...", params, getSupportFragmentManager());
    }

    @Override
    public void getDateSuccess(List<TempDateEntity> datas) {
        tempDateList.clear();
        tempDateList.addAll(datas);
        initDate(tempDateList);
        adapter.setDateList(dateList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * Rebuilds dateList from the server entries; a null or empty list leaves it empty. For each
     * month it adds one header entity and then whole weeks of cells: blank padding with lock 4,
     * then one cell per day whose lock, price, multiple and sell_num follow the rules below.
     */
    private void initDate(List<TempDateEntity> datas) {
        dateList.clear();
        if (datas == null || datas.size() <= 0) {
            return;
        }
        int startYear, lastYear, startMonth, lastMonth, lastDay, monthCount;
        int day_of_month;
        TempDateEntity startEntity = datas.get(0);
        Date startDate = new Date(Long.parseLong(startEntity.getDateday()) * 1000);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(startDate);
        startYear = calendar.get(Calendar.YEAR);
        startMonth = calendar.get(Calendar.MONTH) + 1;
        day_of_month = calendar.get(Calendar.DAY_OF_MONTH);
        TempDateEntity lastEntity = datas.get(datas.size() - 1);
        Date lastDate = new Date(Long.parseLong(lastEntity.getDateday()) * 1000);
        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTime(lastDate);
        lastYear = calendar2.get(Calendar.YEAR);
        lastMonth = calendar2.get(Calendar.MONTH) + 1;
        lastDay = calendar2.get(Calendar.DAY_OF_MONTH);
        // day_of_month now holds the length of the last entry's month, replacing the start day
        // read above.
        day_of_month = calendar2.getActualMaximum(Calendar.DAY_OF_MONTH);
        // Counts the months from the first to the last entry: months 3 and 5 of one year give 3;
        // month 11 and month 2 of the next year give 2 + 12 - 11 + 1 = 4. The middle branch adds
        // 12 once whatever the year gap, and an earlier last year gives 1.
        if (startYear == lastYear) {
            monthCount = lastMonth - startMonth + 1;
        } else if (startYear < lastYear) {
            monthCount = lastMonth + 12 - startMonth + 1;
        } else {
            monthCount = 1;
        }
        // A last entry on its month's final or second-to-last day adds one more month; for
        // example, day 30 of a 31-day month.
        if (lastDay == day_of_month || lastDay == day_of_month - 1) {
            monthCount = monthCount + 1;
        }
        // The shown months start at the current month, not at the first entry's month; only their
        // count comes from the span above.
        Calendar calendar3 = Calendar.getInstance();
        int month = calendar3.get(Calendar.MONTH) + 1;
        int currentMonth = month;
        for (int i = month; i < month + monthCount; i++) {
            List<DateEntity> s = new ArrayList<>();
            int year = calendar3.get(Calendar.YEAR);
            // Rolls month numbers past 12 into the next year: 13 becomes month 1 with year + 1,
            // and the zero check turns 24 into month 12 with year + 1. Year is read from
            // calendar3, which the previous pass set, so later months keep the new year.
            if (currentMonth > 12) {
                int yearsOver = currentMonth / 12;
                currentMonth = currentMonth - (yearsOver * 12);
                year = year + yearsOver;
                if (currentMonth == 0) {
                    currentMonth = 12;
                    year = year - 1;
                }
            }
            calendar3.set(Calendar.YEAR, year);
            calendar3.set(Calendar.MONTH, currentMonth - 1);
            calendar3.set(Calendar.DATE, 1);
            int maxDay = calendar3.getActualMaximum(Calendar.DAY_OF_MONTH);
            // DAY_OF_WEEK is 1 for Sunday, so a month starting on a Wednesday (4) gets 3 leading
            // blanks and columns run Sunday to Saturday.
            int dayOfWeek = calendar3.get(Calendar.DAY_OF_WEEK);
            if (dayOfWeek != 1) {
                dayOfWeek = dayOfWeek - 1;
                for (int j = 0; j < dayOfWeek; j++) {
                    DateEntity dateEntity = new DateEntity();
                    dateEntity.setLock(4); //前面补空的
                    s.add(dateEntity);
                }
            }
            for (int j = 1; j <= maxDay; j++) {
                DateEntity dateEntity = new DateEntity();
                dateEntity.setYear(year);
                dateEntity.setMonth(currentMonth);
                dateEntity.setDay(j);
                dateEntity.setDate(year + "-" + currentMonth + "-" + j);
                long dateLong = Long.parseLong(DateUtil.getDateLong(year + "-" + currentMonth + "-" + j, "yyyy-MM-dd"));
                // Days before the first entry get lock 2; days before the entry at index
                // time_limit, and days after the last entry, get lock 0. getTime_limit must be a
                // valid index into datas or get throws.
                if (dateLong < Long.parseLong(datas.get(0).getDateday())) {
                    dateEntity.setLock(2);
                    s.add(dateEntity);
                } else {
                    if (dateLong < Long.parseLong(datas.get(entity.getTime_limit()).getDateday())) {
                        dateEntity.setLock(0);
                        s.add(dateEntity);
                    } else {
                        if (dateLong > Long.parseLong(datas.get(datas.size() - 1).getDateday())) {
                            dateEntity.setLock(0);
                            s.add(dateEntity);
                        } else {
                            // Otherwise the first entry for which DateUtil.getBetweenDay returns 1
                            // supplies price, multiple and sell_num; the lock is 0 when sell_num
                            // is empty or "0", else the entry's status. With no match the cell
                            // keeps its default lock and has no price.
                            for (int k = 0; k < datas.size(); k++) {
                                if (DateUtil.getBetweenDay(dateLong + "", datas.get(k).getDateday()) == 1) {
                                    if (TextUtils.isEmpty(datas.get(k).getSell_num()) || "0".equals(datas.get(k).getSell_num())) {
                                        dateEntity.setLock(0);
                                    } else {
                                        dateEntity.setLock(datas.get(k).getStatus());
                                    }
                                    dateEntity.setPrice(datas.get(k).getPrice());
                                    dateEntity.setMultiple(datas.get(k).getMultiple());
                                    dateEntity.setSell_num(datas.get(k).getSell_num());
                                    break;
                                }
                            }
                            s.add(dateEntity);
                        }
                    }
                }
            }
            // Pads to a multiple of 7 cells: 3 blanks plus 30 days is 33, and (7 - 33 % 7) % 7 = 2
            // more make 35; the outer % 7 stops a full last week from getting 7 blanks.
            int trailingBlanks = (7 - (s.size()) % 7) % 7;
            for (int j = 1; j <= trailingBlanks; j++) {
                DateEntity dateEntity = new DateEntity();
                dateEntity.setLock(4);
                s.add(dateEntity);
            }
            // The header has type 1, day 0 and a date of year-month+maxDay, and goes into dateList
            // ahead of the month's cells.
            DateEntity dateEntity = new DateEntity();
            dateEntity.setType(1);
            dateEntity.setDay(0);
            dateEntity.setLock(4);
            dateEntity.setMonth(currentMonth);
            dateEntity.setYear(year);
            dateEntity.setDate(year + "-" + currentMonth + "+" + "" + maxDay);
            dateList.add(dateEntity);
            dateList.addAll(s);
            s.clear();
            currentMonth++;
        }
    }

    @Override
    public void getPreTime(DateEntity preTime) {
        Bundle bundle = new Bundle();
        bundle.putString("package_id", packageId);
        // begin_date is the unpadded year-month-day string built in initDate, so day 5 of month 3
        // ends in "-3-5".
        bundle.putString("begin_date", preTime.getDate());
        bundle.putString("multiple", preTime.getMultiple());
        bundle.putString("sell_num", preTime.getSell_num());
        bundle.putSerializable("package_detial", entity);
        // "Y" routes to PackageSetOrderActivity; any other value, null included, routes to
        // PackageOrderConfrimActivity. finish then closes this picker.
        if ("Y".equals(entity.getIs_package_set())) {
            IntentUtils.startActivity(mContext, PackageSetOrderActivity.class, "package_detial", bundle);
        } else {
            IntentUtils.startActivity(mContext, PackageOrderConfrimActivity.class, "package_detial", bundle);
        }
        finish();
    }

    @Override
    public void faild(String s) {
        checkState(s);
        showToast(s);
        setFaildDate();
        adapter.setDateList(dateList);
        adapter.notifyDataSetChanged();
    }

    /**
     * Fills dateList with two months from the current month, laid out as in initDate but with
     * every cell, padding included, given lock 2 and no price; these headers get no lock value.
     */
    private void setFaildDate() {
        dateList.clear();
        int monthCount = 2;
        Calendar calendar3 = Calendar.getInstance();
        int month = calendar3.get(Calendar.MONTH) + 1;
        int currentMonth = month;
        for (int i = month; i < month + monthCount; i++) {
            List<DateEntity> s = new ArrayList<>();
            int year = calendar3.get(Calendar.YEAR);
            if (currentMonth > 12) {
                int yearsOver = currentMonth / 12;
                currentMonth = currentMonth - (yearsOver * 12);
                year = year + yearsOver;
                if (currentMonth == 0) {
                    currentMonth = 12;
                    year = year - 1;
                }
            }
            calendar3.set(Calendar.YEAR, year);
            calendar3.set(Calendar.MONTH, currentMonth - 1);
            calendar3.set(Calendar.DATE, 1);
            int maxDay = calendar3.getActualMaximum(Calendar.DAY_OF_MONTH);
            int dayOfWeek = calendar3.get(Calendar.DAY_OF_WEEK);
            if (dayOfWeek != 1) {
                dayOfWeek = dayOfWeek - 1;
                for (int j = 0; j < dayOfWeek; j++) {
                    DateEntity dateEntity = new DateEntity();
                    dateEntity.setLock(2); //前面补空的
                    s.add(dateEntity);
                }
            }
            for (int j = 1; j <= maxDay; j++) {
                DateEntity dateEntity = new DateEntity();
                dateEntity.setYear(year);
                dateEntity.setMonth(currentMonth);
                dateEntity.setDay(j);
                dateEntity.setDate(year + "-" + currentMonth + "-" + j);
                dateEntity.setLock(2);
                s.add(dateEntity);
            }
            int trailingBlanks = (7 - (s.size()) % 7) % 7;
            for (int j = 1; j <= trailingBlanks; j++) {
                DateEntity dateEntity = new DateEntity();
                dateEntity.setLock(2);
                s.add(dateEntity);
            }
            DateEntity dateEntity = new DateEntity();
            dateEntity.setType(1);
            dateEntity.setDay(0);
            dateEntity.setMonth(currentMonth);
            dateEntity.setYear(year);
            dateEntity.setDate(year + "-" + currentMonth + "+" + "" + maxDay);
            dateList.add(dateEntity);
            dateList.addAll(s);
            s.clear();
            currentMonth++;
        }
    }

    @Override
    public void getSourceDate(List<TempDateEntity> data) {

    }

    @Override
    public void getRefreshDate(List<TempDateEntity> data) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        adapter = null;
        System.gc();
    }
}
