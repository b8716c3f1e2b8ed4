/*
 * init turns the controller's "yyyy-MM" keys into a month range and sets a CalendarAdapter with
 * one page per month; each page is a seven-column GridView over a MonthAdapter, built once and
 * kept in mViewMap by position. Page changes, from swipes or the arrow buttons, go through
 * showMonthTitle for the title and arrow icons. A day tap goes to onDayClick, which stores the
 * pick in the selected fields and redraws every cached grid so each cell's activated state follows
 * it. init has to run before the pager has any pages, and again after the data changes.
 */
package com.cyrania.app.view.calendar;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.cyrania.app.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;

/**
 * Month-paged calendar for picking one day. The controller's data source maps "yyyy-MM" to that
 * month's {@link ProductDatePrice} list; there is one page per month from the earliest to the
 * latest key. In a month with a list every day starts disabled and the controller's
 * showOtherFields fills in and enables the days it can sell. Tapping an enabled day marks it as
 * the picked one and reports it with its ProductDatePrice; in a month without a list the plain
 * date is reported instead.
 */
public class CommonCalendarView extends FrameLayout implements View.OnClickListener {

    private static final int MONTHS_IN_YEAR = 12;

    private final Context mContext;
    private final ViewPager mViewPager;
    private final ImageButton mLeftMonthBtn;
    private final ImageButton mRightMonthBtn;
    private final TextView mMonthTv;
    private DatePickerController mController;
    /**
     * Data source as read at the last init; null when there is no controller or it returned null,
     * and then no month has a price list.
     */
    private Map<String, List> mYearMonthMap;
    /**
     * Grids by page position, kept after a page is destroyed so a month keeps its grid, and walked
     * on a pick to refresh them all.
     */
    private SparseArray<GridView> mViewMap = new SparseArray<>();
    private CalendarAdapter adapter;

    /**
     * First page's year and zero-based month.
     */
    private int startYear;
    private int startMonth;

    /**
     * The picked day, month 1-12; 0 while nothing is picked.
     */
    private int selectedYear;
    private int selectedMonth;
    private int selectedDay;

    public CommonCalendarView(Context context) {
        this(context, null);
    }

    public CommonCalendarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonCalendarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        View mView = LayoutInflater.from(context).inflate(R.layout.hotel_page_calendar, this, true);
        mViewPager = (ViewPager) mView.findViewById(R.id.viewPager);
        mRightMonthBtn = (ImageButton) mView.findViewById(R.id.right_month_btn);
        mMonthTv = (TextView) mView.findViewById(R.id.month_tv);
        mLeftMonthBtn = (ImageButton) mView.findViewById(R.id.left_month_btn);
        mLeftMonthBtn.setOnClickListener(this);
        mRightMonthBtn.setOnClickListener(this);
        // Swipes and arrow taps both end in a page change, which updates the title and arrow
        // icons.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showMonthTitle(position);
            }
        });
    }

    /**
     * Reads the controller's data source and shows its first month with nothing picked. Call it
     * again after the data changes.
     */
    public void init(DatePickerController controller) {
        mController = controller;
        mYearMonthMap = controller == null ? null : controller.getDataSource();
        // Clearing the pick leaves no cell activated, since page months are 1-12 and never equal
        // 0.
        selectedYear = 0;
        selectedMonth = 0;
        selectedDay = 0;
        // A fresh cache so grids built from the old data are not reused; new ones are built as the
        // new adapter asks for pages.
        mViewMap = new SparseArray<>();

        Calendar today = Calendar.getInstance();
        startYear = today.get(Calendar.YEAR);
        startMonth = today.get(Calendar.MONTH);
        // Without any parseable key the pager has one page, the current month.
        int pageCount = 1;
        List<Integer> months = new ArrayList<>();
        if (mYearMonthMap != null) {
            for (String key : mYearMonthMap.keySet()) {
                // Keys that are not of the "yyyy-MM" form are skipped and do not widen the range.
                int monthIndex = parseYearMonth(key);
                if (monthIndex >= 0) {
                    months.add(monthIndex);
                }
            }
        }
        if (!months.isEmpty()) {
            // The range runs from earliest to latest key, gaps included: "2024-03" and "2024-05"
            // give 24290 and 24292, so the first page is 2024 with month index 2 and there are
            // three pages; April has no list, so its days report plain dates.
            int first = Collections.min(months);
            int last = Collections.max(months);
            startYear = first / MONTHS_IN_YEAR;
            startMonth = first % MONTHS_IN_YEAR;
            pageCount = last - first + 1;
        }
        adapter = new CalendarAdapter(pageCount);
        mViewPager.setAdapter(adapter);
        mViewPager.setCurrentItem(0, false);
        // Set directly, since the page listener only fires on a change of page.
        showMonthTitle(0);
    }

    /**
     * "yyyy-MM" as months since year 0 (zero-based month), or -1 when the key is not of that form.
     */
    private static int parseYearMonth(String key) {
        // Needs a dash after at least one character and integers on both sides: "2024-03" gives
        // 2024*12+2 = 24290, while "2024-13", "-03" and "2024-ab" give -1.
        if (key == null) {
            return -1;
        }
        int dash = key.indexOf('-');
        if (dash <= 0) {
            return -1;
        }
        try {
            int year = Integer.parseInt(key.substring(0, dash));
            int month = Integer.parseInt(key.substring(dash + 1));
            if (month < 1 || month > MONTHS_IN_YEAR) {
                return -1;
            }
            return year * MONTHS_IN_YEAR + month - 1;
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private int yearOfPage(int position) {
        // Carries into later years: with startMonth 10 (November), page 3 gives (10+3)/12 = 1 year
        // on, and monthOfPage gives 13%12+1 = 2, February.
        return startYear + (startMonth + position) / MONTHS_IN_YEAR;
    }

    /**
     * @return 1-12
     */
    private int monthOfPage(int position) {
        return (startMonth + position) % MONTHS_IN_YEAR + 1;
    }

    private void showMonthTitle(int position) {
        mMonthTv.setText(String.format("%s.%s", yearOfPage(position),
                StringUtils.leftPad(String.valueOf(monthOfPage(position)), 2, "0")));
        // The arrows switch to their white icons on the first and last page.
        mLeftMonthBtn.setImageResource(position == 0 ? R.drawable.calendar_left_white : R.drawable.calendar_left_black);
        // Before the first init there is no adapter, so the page counts as both first and last.
        int count = adapter == null ? 1 : adapter.getCount();
        mRightMonthBtn.setImageResource(position >= count - 1 ? R.drawable.calendar_right_white : R.drawable.calendar_right_black);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_month_btn:
                mViewPager.setCurrentItem(mViewPager.getCurrentItem() - 1, true);
                break;
            case R.id.right_month_btn:
                mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1, true);
                break;
        }
    }

    private void onDayClick(MonthAdapter monthAdapter, View view, int itemPosition) {
        int day = monthAdapter.getDay(itemPosition);
        // Blank cells before the first day, and days the controller did not enable, do nothing.
        if (day == 0 || !view.isEnabled() || mController == null) {
            return;
        }
        int year = monthAdapter.year;
        int month = monthAdapter.month;
        List list = monthAdapter.priceList;
        // A month without a list reports the plain date and leaves the pick and the activated cell
        // as they were.
        if (list == null) {
            mController.onDayOfMonthSelected(year, month, day);
            return;
        }
        // Date text compared with each entry's getPriceDate, with month and day run through
        // StringUtils.leftPad as in the month keys.
        String ymd = String.format("%s-%s-%s", year, StringUtils.leftPad(String.valueOf(month), 2, "0"),
                StringUtils.leftPad(String.valueOf(day), 2, "0"));
        // The first ProductDatePrice with that date wins; if none matches, the tap reports
        // nothing.
        for (Object data : list) {
            if (data instanceof ProductDatePrice && TextUtils.equals(((ProductDatePrice) data).getPriceDate(), ymd)) {
                selectedYear = year;
                selectedMonth = month;
                selectedDay = day;
                // Every cached grid is redrawn so the previously picked cell, possibly in another
                // month, loses its activated state and the new one gains it.
                for (int i = 0; i < mViewMap.size(); i++) {
                    ((BaseAdapter) mViewMap.valueAt(i).getAdapter()).notifyDataSetChanged();
                }
                // Called after the refresh, so the view already shows the new pick.
                mController.onDayOfMonthAndDataSelected(year, month, day, (ProductDatePrice) data);
                return;
            }
        }
    }

    /**
     * getDataSource is read once per init, showOtherFields for each list entry on every draw of a
     * day cell, and one of the two selection callbacks per accepted tap.
     */
    public interface DatePickerController {
        /**
         * Called for every entry of the month's list while a day cell is drawn; fills in and
         * enables the cell when the entry belongs to that day. The cell's tag is its
         * {@link GridViewHolder}.
         */
        void showOtherFields(Object data, View dayPriceView, int year, int month, int day);

        /**
         * "yyyy-MM" to that month's ProductDatePrice list.
         */
        Map<String, List> getDataSource();

        /**
         * A day of a month without a price list was tapped; month is 1-12.
         */
        void onDayOfMonthSelected(int year, int monthOfYear, int dayOfMonth);

        /**
         * An enabled day was picked, with its entry of the price list; month is 1-12.
         */
        void onDayOfMonthAndDataSelected(int year, int monthOfYear, int dayOfMonth, ProductDatePrice dataSelected);
    }

    /**
     * Views of one day cell, stored as its tag so showOtherFields can fill in price and stock.
     */
    public static class GridViewHolder {
        public TextView mTextView;
        public TextView mPriceTv;
        public TextView mStockTv;
    }

    /**
     * One month in a week grid that starts on Sunday.
     */
    private class MonthAdapter extends BaseAdapter {
        private final int year;
        /**
         * 1-12 here, unlike the zero-based startMonth.
         */
        private final int month;
        private final int days;
        private final int leadingBlanks;
        private final List priceList;

        MonthAdapter(int year, int month) {
            this.year = year;
            this.month = month;
            days = DateUtils.getDaysOfMonth(year, month);
            // Empty cells before day 1: DAY_OF_WEEK counts from SUNDAY = 1, so a month starting on
            // a Wednesday (4) gets 3.
            leadingBlanks = new GregorianCalendar(year, month - 1, 1).get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
            // Looked up with the same "yyyy-MM" text the controller keys by; null when there is no
            // data source or no entry for this month.
            priceList = mYearMonthMap == null ? null
                    : mYearMonthMap.get(String.format("%s-%s", year, StringUtils.leftPad(String.valueOf(month), 2, "0")));
        }

        /**
         * @return the day of the month at that cell, or 0 for a blank cell
         */
        int getDay(int position) {
            // With 3 blanks, cells 0 to 2 give 0 and cell 3 gives day 1.
            return position < leadingBlanks ? 0 : position - leadingBlanks + 1;
        }

        @Override
        public int getCount() {
            // Blanks plus days only, so the last row is not filled out to seven cells.
            return leadingBlanks + days;
        }

        @Override
        public Object getItem(int position) {
            return getDay(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            GridViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.common_calendar_view_day, parent, false);
                holder = new GridViewHolder();
                holder.mTextView = (TextView) convertView.findViewById(R.id.day_tv);
                holder.mPriceTv = (TextView) convertView.findViewById(R.id.price_tv);
                holder.mStockTv = (TextView) convertView.findViewById(R.id.stock_tv);
                convertView.setTag(holder);
            } else {
                holder = (GridViewHolder) convertView.getTag();
            }
            int day = getDay(position);
            // A recycled cell may carry text, enabled and activated state from another day, so all
            // of it is reset before filling.
            holder.mPriceTv.setText("");
            holder.mStockTv.setText("");
            convertView.setActivated(false);
            if (day == 0) {
                holder.mTextView.setText("");
                convertView.setEnabled(false);
                holder.mTextView.setEnabled(false);
                return convertView;
            }
            holder.mTextView.setText(String.valueOf(day));
            boolean hasPrices = priceList != null;
            // In a priced month each day starts disabled and only showOtherFields can enable it;
            // without a list every day is enabled.
            convertView.setEnabled(!hasPrices);
            holder.mTextView.setEnabled(!hasPrices);
            if (hasPrices && mController != null) {
                for (Object data : priceList) {
                    mController.showOtherFields(data, convertView, year, month, day);
                }
            }
            // Set last, after the controller has filled the cell, so the pick is shown on top of
            // its state.
            convertView.setActivated(year == selectedYear && month == selectedMonth && day == selectedDay);
            return convertView;
        }
    }

    private class CalendarAdapter extends PagerAdapter {
        private final int pageCount;

        CalendarAdapter(int pageCount) {
            this.pageCount = pageCount;
        }

        @Override
        public int getCount() {
            return pageCount;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A cached grid is reused with its adapter and click listener and is only added back
            // to the container.
            GridView gridView = mViewMap.get(position);
            if (gridView == null) {
                gridView = new GridView(mContext);
                // One column per weekday, matching MonthAdapter's Sunday-first layout.
                gridView.setNumColumns(7);
                int spacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4,
                        getResources().getDisplayMetrics());
                gridView.setHorizontalSpacing(spacing);
                gridView.setVerticalSpacing(spacing);
                // Transparent selector, so the picked day shows only through the cell's activated
                // state.
                gridView.setSelector(android.R.color.transparent);
                // The page position maps to a year and 1-12 month through the start fixed by init.
                final MonthAdapter monthAdapter = new MonthAdapter(yearOfPage(position), monthOfPage(position));
                gridView.setAdapter(monthAdapter);
                gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int itemPosition, long id) {
                        onDayClick(monthAdapter, view, itemPosition);
                    }
                });
                mViewMap.put(position, gridView);
            }
            container.addView(gridView);
            return gridView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Only detached; the grid stays in mViewMap for the next instantiateItem of that page.
            container.removeView((View) object);
        }
    }
}
