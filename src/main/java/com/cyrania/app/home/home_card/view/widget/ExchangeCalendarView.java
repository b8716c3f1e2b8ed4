/*
 * Shows a pageable month calendar for picking a start and end day against per-day price data.
 * onFinishInflate binds the header and ViewPager, and init must then be called to install a
 * DatePickerController, load its year-month price map and build CalendarAdapter. CalendarAdapter
 * creates one GridView per month page, each backed by MyGridAdapter. A grid click runs a
 * three-state selection: first a start day, then an end day checked against the minimum nights and
 * online flags, then a fresh start, with each step reported to the controller. Shared fields hold
 * the cell, page and price-list index of both ends, plus a snapshot of every cell's enabled state
 * that is used to undo range limits.
 */
package com.cyrania.app.home.home_card.view.widget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.cyrania.app.R;
import com.cyrania.app.util.DensityUtil;
import com.cyrania.app.util.ToastUtil;
import com.cyrania.app.view.calendar.DateUtils;
import com.cyrania.app.view.calendar.ProductDatePrice;
import com.cyrania.app.view.calendar.StringUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;

/**
 * Allows the user to select a date from a calendar view.
 */
public class ExchangeCalendarView extends FrameLayout implements View.OnClickListener {
    /**
     * Pager adapter created in init. Inside the grid click listener a local variable of the same
     * name refers to the clicked grid's MyGridAdapter instead.
     */
    private CalendarAdapter adapter;
    /**
     * Month grids keyed by page position, filled as pages are instantiated and reused if a page is
     * created again; clearCheck and the cross-month end lookups read it by page index.
     */
    private SparseArray<GridView> mViewMap;
    /**
     * Per-page snapshot of each grid cell's enabled flag, taken the first time clearCheck runs;
     * clearEnableState, clearStartMonthState and clearEndMonthState restore cells from it.
     */
    private SparseArray<List<Boolean>> mViewState;
    /**
     * Price data from the controller, keyed by year and two-digit month joined with a dash; null
     * when the controller supplies none, in which case clicks only report the bare date.
     */
    private Map<String, List> mYearMonthMap;
    private DatePickerController mController;
    private Context mContext;
    private ViewPager mViewPager;
    private ImageButton mLeftMonthBtn;
    private TextView mMonthTv;
    private ImageButton mRightMonthBtn;
    /**
     * True until clearCheck has taken the enabled-state snapshot; init sets it again, so a new
     * snapshot follows each init.
     */
    boolean isFirst;
    //最早时间
    private Date minDate;
    //最晚时间
    private Date maxDate;

    /**
     * Read by the CalendarAdapter constructor, so it only has an effect when set before init.
     */
    public void setMaxDate(Date maxDate) {
        this.maxDate = maxDate;
    }

    /**
     * Only takes effect when set before init: it fixes the first page's year and month and the
     * initial header text; null falls back to the current month.
     */
    public void setMinDate(Date minDate) {
        this.minDate = minDate;
    }

    //最小入住晚数
    private int minNight = -1;
    /**
     * Grid cell index of the chosen start day, -1 while no start is chosen; together with
     * endPosition it decides which branch a click takes.
     */
    private int startPosition = -1;
    /**
     * Grid cell index of the accepted end day, -1 until an end passes the checks.
     */
    private int endPosition = -1;
    /**
     * Page of the start day; clearEnableState and clearStartMonthState use it to pick the grid and
     * snapshot to restore.
     */
    private int startMonthPosition = -1;
    /**
     * Page of the accepted end day, used by clearEndMonthState when the range spans two months.
     */
    private int endMonthPosition = -1;
    /**
     * Index of the start day's entry in its month's price list; the nights and online checks count
     * list entries from here.
     */
    private int startPricePosition = -1;
    /**
     * Price list of the start month, kept so an end day on a later page can check the start
     * month's remaining entries.
     */
    private List<ProductDatePrice> startList;
    /**
     * Grid holding the start day, highlighted again when the end lands on another page.
     */
    private AdapterView<?> startParent;
    /**
     * Scratch list that clearCheck rebuilds for each page while filling mViewState.
     */
    private List<Boolean> mStateList;

    /**
     * Minimum stay in nights. It is also the offset from the start cell to the cell clicked
     * automatically as the end, and the default -1 skips the minimum-nights checks.
     */
    public void setMinNight(int minNight) {
        this.minNight = minNight;
    }

    public ExchangeCalendarView(Context context) {
        this(context, null);
    }


    public ExchangeCalendarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Only keeps the context. Child views are looked up in onFinishInflate, so the view must come
     * from XML inflation before init runs.
     */
    public ExchangeCalendarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
    }

    /**
     * Must run after inflation and after the date limits and minNight are set, because it uses the
     * pager and buttons and builds the adapter from minDate and maxDate. Each call resets the
     * selection, the grid cache, the snapshot and the snapshot flag.
     */
    public void init(DatePickerController datePickerController) {
        // Without a controller, a default one toasts the picked date as year-MM-dd and returns no
        // data source, so every click takes the plain-date path.
        if (datePickerController == null) {
            mController = new DatePickerController() {
                @Override
                public void onDayOfMonthSelected(int year, int month, int day) {
                    Toast.makeText(mContext, String.format("%s-%s-%s", year, StringUtils.leftPad(String.valueOf(month), 2, "0"), StringUtils.leftPad(String.valueOf(day), 2, "0")), Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onDayOfMonthAndDataSelected(int year, int month, int day, ProductDatePrice productDatePrice) {

                }

                @Override
                public void onStartDaySelected(int year, int month, int day, ProductDatePrice productDatePrice) {

                }

                @Override
                public void onEndDaySelected(int year, int month, int day, ProductDatePrice productDatePrice) {

                }

                @Override
                public void showOtherFields(Object productDatePriceBean, View gridItem, int year, int month, int day) {

                }

                @Override
                public Map<String, List> getDataSource() {
                    return null;
                }
            };
        } else {
            mController = datePickerController;
        }
        // Read only here, so changed controller data is picked up only by another init.
        mYearMonthMap = mController.getDataSource();
        startPosition = -1;
        endPosition = -1;
        mViewMap = new SparseArray<>();
        mViewState = new SparseArray<>();
        isFirst = true;
        adapter = new CalendarAdapter(mContext);
        // With four pages, a limit of four keeps every month grid instantiated, so mViewMap holds
        // each page and the neighbouring grid exists for cross-month selection and for the
        // snapshot.
        mViewPager.setOffscreenPageLimit(4);
        mViewPager.setAdapter(adapter);

        // The pager starts on page 0, so the arrows start with the same drawables onPageSelected
        // gives that page.
        mLeftMonthBtn.setImageResource(R.drawable.calendar_left_white);
        mRightMonthBtn.setImageResource(R.drawable.calendar_right_black);
        // Header text is the year, a dot and the two-digit month.
        if (minDate != null) {
            mMonthTv.setText(String.format("%s.%s", DateUtils.getYear(minDate), StringUtils.leftPad(String.valueOf(DateUtils.getMonth(minDate)), 2, "0")));
        } else {
            mMonthTv.setText(String.format("%s.%s", DateUtils.getToYear(), StringUtils.leftPad(String.valueOf(DateUtils.getToMonth()), 2, "0")));
        }

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {

            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            // Keeps the header in step with the page and switches each arrow's drawable at the
            // first and last page.
            @Override
            public void onPageSelected(int position) {
                mMonthTv.setText(adapter.getPageTitle(position));
                if (position == 0) {
                    mLeftMonthBtn.setImageResource(R.drawable.calendar_left_white);
                } else {
                    mLeftMonthBtn.setImageResource(R.drawable.calendar_left_black);
                }
                if (position == adapter.getCount() - 1) {
                    mRightMonthBtn.setImageResource(R.drawable.calendar_right_white);
                } else {
                    mRightMonthBtn.setImageResource(R.drawable.calendar_right_black);
                }
            }
        });
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        final View content = LayoutInflater.from(mContext).inflate(R.layout.hotel_page_calendar, this, true);
        mViewPager = (ViewPager) content.findViewById(R.id.viewPager);
        mRightMonthBtn = (ImageButton) content.findViewById(R.id.right_month_btn);
        mMonthTv = (TextView) content.findViewById(R.id.month_tv);
        mLeftMonthBtn = (ImageButton) content.findViewById(R.id.left_month_btn);
        mLeftMonthBtn.setOnClickListener(this);
        mRightMonthBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.right_month_btn:
                mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1, true);
                break;
            case R.id.left_month_btn:
                mViewPager.setCurrentItem(mViewPager.getCurrentItem() - 1, true);
                break;
            default:
                break;
        }
    }


    /**
     * Supplies four consecutive month pages, starting at minDate's month or at the current month
     * when minDate is null.
     */
    class CalendarAdapter extends PagerAdapter {

        protected static final int MONTHS_IN_YEAR = 12;
        private final Calendar calendar = Calendar.getInstance();
        private LayoutInflater inflater;

        /**
         * Zero-based month of page 0, as Calendar.MONTH counts; the constructor replaces it with
         * minDate's month minus one.
         */
        private Integer firstMonth = calendar.get(Calendar.MONTH);
        private Integer lastMonth = (calendar.get(Calendar.MONTH) - 1) % 12;
        private Integer startYear = calendar.get(Calendar.YEAR);

        /**
         * Also overwrites the outer mContext with the given context.
         */
        public CalendarAdapter(Context context) {
            inflater = LayoutInflater.from(context);
            mContext = context;
            if (maxDate != null) {
                lastMonth = DateUtils.getMonth(maxDate) - 1;
            }

            if (minDate != null) {
                startYear = DateUtils.getYear(minDate);
                firstMonth = DateUtils.getMonth(minDate) - 1;
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            final int monthIndex = firstMonth
                    + (position % MONTHS_IN_YEAR);
            final int year = startYear
                    + (position / MONTHS_IN_YEAR)
                    + ((firstMonth + (position % MONTHS_IN_YEAR)) / MONTHS_IN_YEAR);
            return String.format("%s.%s", year, StringUtils.leftPad(String.valueOf((monthIndex % MONTHS_IN_YEAR) + 1), 2, "0"));
        }


        @Override
        public Object instantiateItem(ViewGroup container, final int pagePosition) {
            GridView mGridView = mViewMap.get(pagePosition);
            if (mGridView == null) {
                mGridView = (GridView) inflater.inflate(R.layout.item_page_month_day, container, false);
                mViewMap.put(pagePosition, mGridView);
            }
            final int monthIndex = firstMonth
                    + (pagePosition % MONTHS_IN_YEAR);
            final int year = startYear
                    + (pagePosition / MONTHS_IN_YEAR)
                    + ((firstMonth + (pagePosition % MONTHS_IN_YEAR)) / MONTHS_IN_YEAR);
            final DateBean bean = new DateBean(year, (monthIndex % MONTHS_IN_YEAR) + 1);
            mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The grid's own adapter, so getCount here is this month's cell count, blanks
                    // included.
                    MyGridAdapter adapter = (MyGridAdapter) parent.getAdapter();
                    int day = (int) adapter.getItem(position);
                    // Blank cells before the 1st carry -1 and ignore clicks.
                    if (day == -1)
                        return;
                    final DateBean dateBean = adapter.getDateBean();
                    int currentDay = day + 1;
                    List productDatePriceList = adapter.getProductDatePriceList();
                    // Built as year-MM-dd, the form compared with each entry's price date.
                    final String currentDate = String.format("%s-%s-%s", dateBean.currentYear, StringUtils.leftPad("" + dateBean.currentMonth, 2, "0"),
                            StringUtils.leftPad(String.valueOf(currentDay), 2, "0"));
                    if (mController != null) {
                        // Months without price data only report the date and never start a range.
                        if (productDatePriceList == null || productDatePriceList.isEmpty()) {
                            mController.onDayOfMonthSelected(dateBean.currentYear, dateBean.currentMonth, currentDay);
                            return;
                        } else {
                            // Only an entry whose date matches the clicked day and whose price is
                            // non-empty is acted on; a day without such an entry does nothing.
                            for (int i = 0; i < productDatePriceList.size(); i++) {
                                final ProductDatePrice productDatePrice = (ProductDatePrice) productDatePriceList.get(i);
                                if (productDatePrice != null && !TextUtils.isEmpty(productDatePrice.getPrice()) &&
                                        TextUtils.equals(productDatePrice.getPriceDate(), currentDate)) {
                                    // No start yet, so this click picks the start; only a day
                                    // whose entry has online equal to 1 can start a range.
                                    if (startPosition == -1) {
                                        if (productDatePrice.getOnline() != 1) {
                                            return;
                                        }
                                        startPosition = position;
                                        startMonthPosition = pagePosition;
                                        startPricePosition = i;
                                        startList = productDatePriceList;
                                        startParent = parent;
                                        // clearCheck deactivates every cell and, on its first run,
                                        // snapshots enabled states. clearEnableState then restores
                                        // the start month's cells from that snapshot before the
                                        // new limits are applied.
                                        clearCheck();
                                        clearEnableState();
                                        mController.onStartDaySelected(dateBean.currentYear, dateBean.currentMonth, currentDay, productDatePrice);
                                        // Highlights only the start cell in this grid.
                                        for (int j = 0; j < parent.getCount(); j++) {
                                            View gridView = parent.getChildAt(j);
                                            if (position == j) {
                                                gridView.setActivated(true);
                                            } else {
                                                gridView.setActivated(false);
                                            }
                                        }
                                        // Narrows the selectable end cells in this month to the
                                        // run from the start up to the first disabled cell, which
                                        // itself becomes selectable.
                                        changeEnableState(parent, position);
                                        // If the cell minNight positions ahead lies past this
                                        // month's last cell, the automatic end falls in the next
                                        // month. With 35 cells, start cell 33 and minNight 3, 36
                                        // >= 35, so secondPosition is 1 and the next month's
                                        // second day is clicked.
                                        if (minNight + position >= adapter.getCount()) {
                                            // When this is the last attached page there is no grid
                                            // to click into, so the start is dropped.
                                            if (pagePosition >= mViewPager.getChildCount() - 1) {
                                                startPosition = -1;
                                                clearCheck();
                                                clearEnableState();
                                                return;
                                            }
                                            int secondPosition = (position + minNight - adapter.getCount());
                                            int realPosition = 0;
                                            int temp = 0;
                                            // Counts only real days in the next month;
                                            // realPosition ends on the cell of zero-based day
                                            // secondPosition, so that month's leading blanks are
                                            // skipped.
                                            for (int k = 0; k < mViewMap.get(pagePosition + 1).getCount(); k++) {
                                                int nextDay = (int) mViewMap.get(pagePosition + 1).getAdapter().getItem(k);
                                                if (temp <= secondPosition && nextDay != -1) {
                                                    realPosition = k;
                                                    temp++;
                                                }
                                            }
                                            // Replays the end click through the next grid's own
                                            // listener, which takes the end-day branch because
                                            // startPosition is now set.
                                            mViewMap.get(pagePosition + 1).getOnItemClickListener().onItemClick(mViewMap.get(pagePosition + 1), getChildAt(realPosition), realPosition, id);
                                            return;
                                        } else {
                                            // Same-month case: simulates a click minNight cells
                                            // later, which this listener handles as the end day.
                                            onItemClick(parent, view, minNight + position, id);
                                        }
                                    } else if (endPosition == -1) {
                                        if (startMonthPosition == pagePosition) {
                                            // Nights are counted as the distance between
                                            // price-list indexes; a stay shorter than minNight
                                            // shows a minimum-nights toast and drops the start.
                                            if (minNight != -1 && (i - startPricePosition) < minNight) {
                                                ToastUtil.showToast(String.format("最低入住%s晚", minNight));
                                                startPosition = -1;
                                                clearCheck();
                                                clearEnableState();
                                                return;
                                            }
                                            // Every entry from the start up to, but not including,
                                            // the end day must be present and online; any missing
                                            // or offline night cancels the start.
                                            for (int k = startPricePosition; k < i; k++) {
                                                ProductDatePrice temp = (ProductDatePrice) productDatePriceList.get(k);
                                                if (temp == null || temp.getOnline() != 1) {
                                                    startPosition = -1;
                                                    clearCheck();
                                                    clearEnableState();
                                                    return;
                                                }
                                            }
                                        } else {
                                            // Across months, the only stay rejected for length is
                                            // a start on the last entry of its month with an end
                                            // on the first entry of this one.
                                            if (minNight != -1 && (startPricePosition == startList.size() - 1 && i == 0)) {
                                                ToastUtil.showToast(String.format("最低入住%s晚", minNight));
                                                startPosition = -1;
                                                clearCheck();
                                                clearEnableState();
                                                return;
                                            }
                                            // Checks the rest of the start month's list, then this
                                            // month's entries before the end day, for online
                                            // nights.
                                            for (int k = startPricePosition; k < startList.size(); k++) {
                                                ProductDatePrice temp = startList.get(k);
                                                if (temp == null || temp.getOnline() != 1) {
                                                    startPosition = -1;
                                                    clearCheck();
                                                    clearEnableState();
                                                    return;
                                                }
                                            }
                                            for (int k = 0; k < i; k++) {
                                                ProductDatePrice temp = (ProductDatePrice) productDatePriceList.get(k);
                                                if (temp == null || temp.getOnline() != 1) {
                                                    startPosition = -1;
                                                    clearCheck();
                                                    clearEnableState();
                                                    return;
                                                }
                                            }
                                        }
                                        // The accepted end is recorded and reported before the
                                        // highlight is redrawn.
                                        endPosition = position;
                                        endMonthPosition = pagePosition;
                                        mController.onEndDaySelected(dateBean.currentYear, dateBean.currentMonth, currentDay, productDatePrice);
                                        // Same page: restores the cells after the end from the
                                        // snapshot and highlights the start through the end
                                        // inclusive.
                                        if (startMonthPosition == pagePosition) {
                                            clearStartMonthState();
                                            for (int j = 0; j < parent.getCount(); j++) {
                                                View gridView = parent.getChildAt(j);
                                                if (j >= startPosition && j <= endPosition) {
                                                    gridView.setActivated(true);
                                                } else {
                                                    gridView.setActivated(false);
                                                }
                                            }
                                        } else {
                                            // Different page: restores the end month's cells after
                                            // the end, highlights the start month from the start
                                            // onward and the end month's real days up to the end,
                                            // then advances the pager one page.
                                            clearEndMonthState();
                                            for (int j = 0; j < startParent.getCount(); j++) {
                                                View gridView = startParent.getChildAt(j);
                                                if (j >= startPosition) {
                                                    gridView.setActivated(true);
                                                } else {
                                                    gridView.setActivated(false);
                                                }
                                            }
                                            for (int j = 0; j < parent.getCount(); j++) {
                                                View gridView = parent.getChildAt(j);
                                                int temp = (int) adapter.getItem(j);
                                                if (j <= endPosition && temp != -1) {
                                                    gridView.setActivated(true);
                                                } else {
                                                    gridView.setActivated(false);
                                                }
                                            }
                                            mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1, true);
                                        }
                                    } else {
                                        // A full range already exists, so the click starts a new
                                        // range if the day is online, clears the old end and then
                                        // follows the first-start steps.
                                        if (productDatePrice.getOnline() != 1) {
                                            return;
                                        }
                                        startPosition = position;
                                        startMonthPosition = pagePosition;
                                        startPricePosition = i;
                                        startList = productDatePriceList;
                                        startParent = parent;
                                        endPosition = -1;
                                        endMonthPosition = -1;
                                        clearCheck();
                                        clearEnableState();
                                        mController.onStartDaySelected(dateBean.currentYear, dateBean.currentMonth, currentDay, productDatePrice);
                                        for (int j = 0; j < parent.getCount(); j++) {
                                            View gridView = parent.getChildAt(j);
                                            if (position == j) {
                                                gridView.setActivated(true);
                                            } else {
                                                gridView.setActivated(false);
                                            }
                                        }
                                        changeEnableState(parent, position);
                                        if (minNight + position >= adapter.getCount()) {
                                            // Unlike the first-start branch, the new start is kept
                                            // when no later page exists.
                                            if (pagePosition >= mViewPager.getChildCount() - 1) {
                                                return;
                                            }
                                            int secondPosition = (position + minNight - adapter.getCount());
                                            int realPosition = 0;
                                            int temp = 0;
                                            for (int k = 0; k < mViewMap.get(pagePosition + 1).getCount(); k++) {
                                                int nextDay = (int) mViewMap.get(pagePosition + 1).getAdapter().getItem(k);
                                                if (temp <= secondPosition && nextDay != -1) {
                                                    realPosition = k;
                                                    temp++;
                                                }
                                            }
                                            mViewMap.get(pagePosition + 1).getOnItemClickListener().onItemClick(mViewMap.get(pagePosition + 1), getChildAt(realPosition), realPosition, id);
                                            return;
                                        } else {
                                            onItemClick(parent, view, minNight + position, id);
                                        }
                                    }
                                    // Reached after a same-month start once its automatic end
                                    // click has run, and after an accepted end, reporting the
                                    // clicked day's entry.
                                    mController.onDayOfMonthAndDataSelected(dateBean.currentYear, dateBean.currentMonth, currentDay, productDatePrice);
                                    return;
                                }
                            }
                        }
                    }
                }
            });
            // Cell gaps of 6dp converted to pixels for this display.
            mGridView.setHorizontalSpacing(DensityUtil.dip2px(mContext, 6));
            mGridView.setVerticalSpacing(DensityUtil.dip2px(mContext, 6));
            mGridView.setAdapter(new MyGridAdapter(bean));
            container.addView(mGridView);
            return mGridView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Only detaches the grid; mViewMap keeps it, so instantiateItem reuses it later.
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            // Fixed at four month pages; maxDate does not change the count.
            return 4;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

    }

    /**
     * Scans from the start cell to the grid's end. Enabled cells are left alone until the first
     * disabled one, which is enabled together with its first child, and its second child is shown;
     * every cell after it is disabled and its second child hidden. With start 10, cells 10 to 12
     * enabled and 13 disabled, cells 10 to 13 end up selectable and 14 onward do not. Each cell
     * must be a ViewGroup with at least two children.
     */
    private void changeEnableState(AdapterView<?> parent, int startPosition) {
        // Local flag that marks when the first disabled cell has been found; it hides the field of
        // the same name.
        boolean isFirst = false;
        for (int i = startPosition; i < parent.getCount(); i++) {
            ViewGroup gridItem = (ViewGroup) parent.getChildAt(i);
            if (!isFirst) {
                if (!gridItem.isEnabled()) {
                    gridItem.setEnabled(true);
                    gridItem.getChildAt(0).setEnabled(true);
                    gridItem.getChildAt(1).setVisibility(View.VISIBLE);
                    isFirst = true;
                }
            } else {
                gridItem.setEnabled(false);
                gridItem.getChildAt(0).setEnabled(false);
                gridItem.getChildAt(1).setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Deactivates every child of every cached grid. On its first call after init it also stores
     * each grid's enabled flags in mViewState, keyed 0 to size-1. That key matches the page
     * position because all four pages are cached, and the snapshot is taken before any enabled
     * flag has been changed by this class.
     */
    private void clearCheck() {
        for (int i = 0; i < mViewMap.size(); i++) {
            for (int j = 0; j < mViewMap.get(i).getChildCount(); j++) {
                mViewMap.get(i).getChildAt(j).setActivated(false);
            }
        }
        if (isFirst) {
            isFirst = false;
            for (int i = 0; i < mViewMap.size(); i++) {
                mStateList = new ArrayList<>();
                for (int j = 0; j < mViewMap.get(i).getChildCount(); j++) {
                    mStateList.add(mViewMap.get(i).getChildAt(j).isEnabled());
                }
                mViewState.put(i, mStateList);
            }
        }
    }

    /**
     * Restores every cell of the start month to its snapshot state; it needs the snapshot for
     * startMonthPosition, so clearCheck must run first.
     */
    private void clearEnableState() {
        List<Boolean> stateList = mViewState.get(startMonthPosition);
        GridView gridParent = mViewMap.get(startMonthPosition);
        for (int i = 0; i < stateList.size(); i++) {
            ViewGroup gridItem = (ViewGroup) gridParent.getChildAt(i);
            if (stateList.get(i)) {
                gridItem.setEnabled(true);
                gridItem.getChildAt(0).setEnabled(true);
                gridItem.getChildAt(1).setVisibility(View.VISIBLE);
            } else {
                gridItem.setEnabled(false);
                gridItem.getChildAt(0).setEnabled(false);
                gridItem.getChildAt(1).setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Restores only the start month's cells after endPosition, undoing changeEnableState's
     * disabling past the chosen end while the start-to-end cells stay as they are.
     */
    private void clearStartMonthState() {
        List<Boolean> stateList = mViewState.get(startMonthPosition);
        GridView gridParent = mViewMap.get(startMonthPosition);
        for (int i = endPosition + 1; i < stateList.size(); i++) {
            ViewGroup gridItem = (ViewGroup) gridParent.getChildAt(i);
            if (stateList.get(i)) {
                gridItem.setEnabled(true);
                gridItem.getChildAt(0).setEnabled(true);
                gridItem.getChildAt(1).setVisibility(View.VISIBLE);
            } else {
                gridItem.setEnabled(false);
                gridItem.getChildAt(0).setEnabled(false);
                gridItem.getChildAt(1).setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Same restore as clearStartMonthState, applied to the end month's grid and snapshot.
     */
    private void clearEndMonthState() {
        List<Boolean> stateList = mViewState.get(endMonthPosition);
        GridView gridParent = mViewMap.get(endMonthPosition);
        for (int i = endPosition + 1; i < stateList.size(); i++) {
            ViewGroup gridItem = (ViewGroup) gridParent.getChildAt(i);
            if (stateList.get(i)) {
                gridItem.setEnabled(true);
                gridItem.getChildAt(0).setEnabled(true);
                gridItem.getChildAt(1).setVisibility(View.VISIBLE);
            } else {
                gridItem.setEnabled(false);
                gridItem.getChildAt(0).setEnabled(false);
                gridItem.getChildAt(1).setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * One month of day cells: leading blanks so that the 1st falls in its weekday column, then one
     * cell per day.
     */
    class MyGridAdapter extends BaseAdapter {

        private DateBean mDateBean;
        private int days;
        private int dayOfWeeks;

        public DateBean getDateBean() {
            return mDateBean;
        }

        private List mProductDatePriceList;

        /**
         * Finds this month's price list under the year-MM key. Day 0 in GregorianCalendar rolls
         * back to the last day of the previous month; its weekday (Sunday 1 to Saturday 7, with 7
         * mapped to 0) equals the Sunday-based column of the 1st. If the previous month ends on a
         * Wednesday (4), the 1st is a Thursday and four blanks come first.
         */
        public MyGridAdapter(DateBean dateBean) {
            mDateBean = dateBean;
            if (mYearMonthMap != null) {
                mProductDatePriceList = mYearMonthMap.get(String.format("%s-%s", dateBean.currentYear, StringUtils.leftPad("" + dateBean.currentMonth, 2, "0")));
            }
            GregorianCalendar d = new GregorianCalendar(dateBean.currentYear, dateBean.currentMonth - 1, 0);
            days = DateUtils.getDaysOfMonth(dateBean.currentYear, dateBean.currentMonth);
            dayOfWeeks = d.get(Calendar.DAY_OF_WEEK);
            if (dayOfWeeks == 7) {
                dayOfWeeks = 0;
            }
        }

        public List getProductDatePriceList() {
            return mProductDatePriceList;
        }

        @Override
        public int getCount() {
            // Blank cells plus the days of the month.
            return days + dayOfWeeks;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public Object getItem(int position) {
            if (position < dayOfWeeks)
                return -1;
            return position - dayOfWeeks;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            GridViewHolder gridViewHolder;

            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.hotel_item_day, parent, false);
                gridViewHolder = new GridViewHolder();
                gridViewHolder.mTextView = (TextView) convertView.findViewById(R.id.day_tv);
                gridViewHolder.mPriceTv = (TextView) convertView.findViewById(R.id.price_tv);
                convertView.setTag(gridViewHolder);
            } else {
                gridViewHolder = (GridViewHolder) convertView.getTag();
            }
            int day = (int) getItem(position);
            if (day == -1) {
                gridViewHolder.mTextView.setText("");
                gridViewHolder.mPriceTv.setText("");
            } else {
                int currentDay = day + 1;
                gridViewHolder.mTextView.setText(String.valueOf(currentDay));
                gridViewHolder.mPriceTv.setText("");

                if (mProductDatePriceList != null) {
                    gridViewHolder.mTextView.setEnabled(false);
                    convertView.setEnabled(false);
                    for (Object productDatePriceBean : mProductDatePriceList) {
                        if (mController != null)
                            mController.showOtherFields(productDatePriceBean, convertView, mDateBean.currentYear, mDateBean.currentMonth, currentDay);
                    }
                }
            }
            return convertView;
        }
    }


    /**
     * Caches a cell's day-number and price text views so reused cells skip findViewById.
     */
    public static class GridViewHolder {
        public TextView mTextView;
        public TextView mPriceTv;
    }

    /**
     * Supplies the price data and receives the selection events; getDataSource is read once per
     * init.
     */
    public interface DatePickerController {
        /**
         * Keys are the year and the two-digit month joined with a dash; lists hold
         * ProductDatePrice entries whose price dates are written as year-MM-dd.
         */
        Map<String, List> getDataSource();

        /**
         * Called for clicks in months without price data.
         */
        public void onDayOfMonthSelected(int year, int month, int day);

        public void onDayOfMonthAndDataSelected(int year, int month, int day, ProductDatePrice productDatePrice);

        /**
         * Called when a day becomes the start of a range, with that day's price entry.
         */
        public void onStartDaySelected(int year, int month, int day, ProductDatePrice productDatePrice);

        /**
         * Called once an end day passes the nights and online checks.
         */
        public void onEndDaySelected(int year, int month, int day, ProductDatePrice productDatePrice);

        /**
         * Called from getView once per price entry of a month, with the day's cell, which arrives
         * disabled.
         */
        public void showOtherFields(Object productDatePriceBean, View gridItem, int year, int month, int day);

    }

    /**
     * Year and one-based month that a page or grid shows.
     */
    static class DateBean {
        private int currentYear;
        private int currentMonth;

        public DateBean(int year, int month) {
            currentYear = year;
            currentMonth = month;
        }
    }

}
