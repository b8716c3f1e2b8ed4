/*
 * Shows a month-by-month hotel calendar in a ViewPager, with one GridView of day cells per page,
 * and lets the user pick a check-in and a check-out day. init takes a DatePickerController; the
 * map it returns from getDataSource, keyed "yyyy-MM", sets the page count and supplies each
 * month's price entries, and MyGridAdapter asks the controller to mark each day through
 * showOtherFields. A click on a day runs a three-state selection (no start, start only, start and
 * end), kept in the position fields. The enable and restore helpers below then narrow which cells
 * can be tapped and later put them back. All of these steps share the cached grids in mViewMap and
 * the baseline enabled states in mViewState; setMinDate and setMaxDate must be called before init,
 * and init after inflation.
 */
package com.cyrania.app.hotel_package.hotel.view.widget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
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

public class HotelCalendarView extends FrameLayout implements View.OnClickListener {

    private Context mContext;
    private ViewPager mViewPager;
    private ImageButton mLeftMonthBtn;
    private ImageButton mRightMonthBtn;
    private TextView mMonthTv;
    private DatePickerController mController;
    private Date maxDate;//最大时间
    private Date minDate;//最小时间
    private int minNight=-1; //最小入住天数

    /**
     * Cell indices within a month grid, counting the leading blank cells; -1 means that end of the
     * stay is not chosen yet.
     */
    private int startPosition = -1, endPosition = -1;
    /**
     * ViewPager page indices of the start and end month; endMonthPosition goes back to -1 whenever
     * a new start follows a complete range.
     */
    private int startMonthPosition = -1,endMonthPosition=-1;

    /**
     * Read by CalendarAdapter's constructor, so it only takes effect if set before init.
     */
    public void setMaxDate(Date maxDate) {
        this.maxDate = maxDate;
    }

    /**
     * Read by init for the first title and by CalendarAdapter's constructor for the first page, so
     * set it before init.
     */
    public void setMinDate(Date minDate) {
        this.minDate = minDate;
    }

    /**
     * Only this constructor stores the context; the other two reach it by chaining, and the child
     * views are bound later in onFinishInflate.
     */
    public HotelCalendarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
    }

    public void setMinNight(int minNight) {
        this.minNight = minNight;
    }

    public HotelCalendarView(Context context) {
        this(context, null);
    }

    public HotelCalendarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Index of the start day's entry in its month's price list; the nights count in the end-day
     * branch is measured from it.
     */
    private int startPricePosition = -1;
    /**
     * startList and startParent are kept so that a cross-month end can count and check the start
     * month's remaining entries and re-highlight its grid.
     */
    private List<ProductDatePrice> startList;//当前所选开始的集合
    private AdapterView<?> startParent;

    /**
     * Must run after onFinishInflate, since it uses mViewPager and the arrow buttons. With a null
     * controller, a default is used that only toasts plain day clicks. Resetting mViewMap,
     * mViewState and isFirst makes the next clearCheck take a fresh baseline of enabled cells.
     */
    public void init(DatePickerController controller) {
        if (controller == null)
            this.mController = new DatePickerController() {
                @Override
                public Map<String, List> getDataSource() {
                    return null;
                }

                @Override
                public void showOtherFields(Object object, View itemView, int year, int month, int day) {

                }

                @Override
                public void onDayOfMonthSelected(int year, int month, int day) {
                    Toast.makeText(mContext, String.format("%s-%s-%s", year, StringUtils.leftPad
                            (String.valueOf(month), 2, "0"), StringUtils.leftPad(String.valueOf(day), 2, "0")), Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onDayOfMonthAndDataSelected(int year, int month, int day, ProductDatePrice dataSelected) {

                }

                @Override
                public void onStartDaySelected(int year, int month, int day, ProductDatePrice dataSelected) {

                }

                @Override
                public void onEndDaySelected(int year, int month, int day, ProductDatePrice dataSelected) {

                }
            };
        else
            this.mController = controller;
        // The page count below is this map's size, so one map entry per shown month is expected.
        this.mYearMonthMap = mController.getDataSource();
        startPosition = -1;
        endPosition = -1;
        //移除所有数据
        mViewMap = new SparseArray<>();
        mViewState = new SparseArray<>();
        isFirst = true;
        adapter = new CalendarAdapter(mContext, mYearMonthMap.size());
        // With the limit at the page count, ViewPager keeps every page instantiated, so mViewMap
        // ends up holding a grid for each page; clearCheck and the enable-state helpers read those
        // grids directly.
        mViewPager.setOffscreenPageLimit(mYearMonthMap.size());//设置缓存所有页面
        mViewPager.setAdapter(adapter);
        // The pager opens on page 0, so the left arrow starts with its first-page image.
        mLeftMonthBtn.setImageResource(R.drawable.calendar_left_white);
        mRightMonthBtn.setImageResource(R.drawable.calendar_right_black);
        // The title for page 0 uses minDate when it is set, matching the adapter's first month;
        // otherwise it uses the current month.
        if (minDate != null)
            mMonthTv.setText(String.format("%s.%s", DateUtils.getYear(minDate), StringUtils.leftPad(String.valueOf(DateUtils.getMonth(minDate)), 2, "0")));
        else
            mMonthTv.setText(String.format("%s.%s", DateUtils.getToYear(), StringUtils.leftPad(String.valueOf(DateUtils.getToMonth()), 2, "0")));
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Title and arrows follow the selected page, whether it was reached by a swipe or
                // by the arrow buttons; the white images mark the first and last page.
                mMonthTv.setText(adapter.getPageTitle(position));
                if (position == 0)
                    mLeftMonthBtn.setImageResource(R.drawable.calendar_left_white);
                else
                    mLeftMonthBtn.setImageResource(R.drawable.calendar_left_black);
                if (position == adapter.getCount() - 1)
                    mRightMonthBtn.setImageResource(R.drawable.calendar_right_white);
                else
                    mRightMonthBtn.setImageResource(R.drawable.calendar_right_black);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        View mView = LayoutInflater.from(mContext).inflate(R.layout.hotel_page_calendar, this, true);
        mViewPager = (ViewPager) mView.findViewById(R.id.viewPager);
        mRightMonthBtn = (ImageButton) mView.findViewById(R.id.right_month_btn);
        mMonthTv = (TextView) mView.findViewById(R.id.month_tv);
        mLeftMonthBtn = (ImageButton) mView.findViewById(R.id.left_month_btn);
        mLeftMonthBtn.setOnClickListener(this);
        mRightMonthBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_month_btn:
                //切换月份上一页
                mViewPager.setCurrentItem(mViewPager.getCurrentItem() - 1, true);
                break;
            case R.id.right_month_btn:
                //切换月份下一页
                mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1, true);
                break;
        }
    }

    /**
     * Supplies price data and receives selection events; every list element reaching the click
     * handler is cast to ProductDatePrice.
     */
    public interface DatePickerController {
        /**
         * @param data              News fields need tobe displayed or control when we display data in the calendarView
         */
        void showOtherFields(Object data, View dayPriceView, int year, int month, int day);

        /**
         * 返回代理数据
         */
        Map<String, List> getDataSource();


        /**
         * @param year               The year that was set.
         * @param monthOfYear        The month that was set (1-12).
         * @param dayOfMonth         The day of the month that was set.
         */
        void onDayOfMonthSelected(int year, int monthOfYear, int dayOfMonth);


        /**
         * 必须判断是否可用
         */
        void onDayOfMonthAndDataSelected(int year, int monthOfYear, int dayOfMonth, ProductDatePrice dataSelected);

        /**
         * Called for each new check-in, whether first pick or re-pick, after the old highlights
         * and enabled states are cleared and before the new day is highlighted.
         */
        void onStartDaySelected(int year, int monthOfYear, int dayOfMonth, ProductDatePrice dataSelected);

        /**
         * Called once the end day passes the minimum-stay and online checks, before the range is
         * highlighted; onDayOfMonthAndDataSelected follows it.
         */
        void onEndDaySelected(int year, int monthOfYear, int dayOfMonth, ProductDatePrice dataSelected);
    }

    /**
     * Month key "yyyy-MM" (zero-padded month) to that month's list of price entries, as returned
     * by getDataSource; MyGridAdapter looks lists up with the same key.
     */
    private Map<String, List> mYearMonthMap;

    /**
     * Per-cell holder stored as the cell's tag, so recycled cells skip findViewById.
     */
    public static class GridViewHolder {
        public TextView mTextView;
        public TextView mPriceTv;
    }

    /**
     * True until the first clearCheck after init, which snapshots the baseline enabled states.
     */
    boolean isFirst;
    private CalendarAdapter adapter;
    /**
     * Page index to its GridView; each grid is created once in instantiateItem and reused, even
     * after destroyItem detaches it.
     */
    private SparseArray<GridView> mViewMap;
    /**
     * Page index to each cell's enabled flag as drawn from the data, captured before any selection
     * narrows it; the restore helpers put cells back to these flags.
     */
    private SparseArray<List<Boolean>> mViewState;
    /**
     * Scratch list used only while clearCheck builds mViewState.
     */
    private List<Boolean> mStateList;

    /**
     * Adapter for one month's grid: leading blank cells pad the first row, then one cell per day.
     */
    class MyGridAdapter extends BaseAdapter {
        private int days;
        private int dayOfWeeks;
        private DateBean mDateBean;
        private List mProductDatePriceList;

        public DateBean getDateBean() {
            return mDateBean;
        }

        /**
         * Looks up the month's price list under the same "yyyy-MM" key as the data source map; the
         * list stays null when there is no map or no entry.
         */
        public MyGridAdapter(DateBean dateBean) {
            this.mDateBean = dateBean;
            if (mYearMonthMap != null) {
                String ym = String.format("%s-%s", dateBean.currentYear, StringUtils.leftPad("" + dateBean.currentMonth, 2, "0"));
                mProductDatePriceList = mYearMonthMap.get(ym);
            }
            // Day 0 of a month is the last day of the previous month, so its DAY_OF_WEEK (Sunday 1
            // to Saturday 7) equals the number of blanks before day 1 in a Sunday-first row.
            // Example: if day 1 is a Wednesday, the previous day is Tuesday, 3, giving three
            // blanks; if day 1 is a Sunday, the previous day is Saturday, 7, which the next lines
            // turn into 0.
            GregorianCalendar calendar = new GregorianCalendar(dateBean.currentYear, dateBean.currentMonth - 1, 0);
            days = DateUtils.getDaysOfMonth(dateBean.currentYear, dateBean.currentMonth);
            dayOfWeeks = calendar.get(Calendar.DAY_OF_WEEK);
            if (dayOfWeeks == 7)
                dayOfWeeks = 0;
        }

        public List getProductDatePriceList() {
            return mProductDatePriceList;
        }

        @Override
        public int getCount() {
            // Example: 3 blanks plus 30 days gives 33 cells.
            return days + dayOfWeeks;
        }

        /**
         * Returns -1 for a blank cell and the zero-based day otherwise; with 3 blanks, position 3
         * is day index 0, shown as day 1. Click handling and the range highlight both use -1 to
         * spot blanks.
         */
        @Override
        public Object getItem(int position) {
            if (position < dayOfWeeks)
                return -1;
            return position - dayOfWeeks;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            GridViewHolder holder;
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.hotel_item_day, parent, false);
                holder = new GridViewHolder();
                holder.mTextView = (TextView) convertView.findViewById(R.id.day_tv);
                holder.mPriceTv = (TextView) convertView.findViewById(R.id.price_tv);
                convertView.setTag(holder);
            } else {
                holder = (GridViewHolder) convertView.getTag();
            }
            int thisDay = (int) getItem(position);
            if (thisDay != -1) {
                holder.mTextView.setText(String.valueOf(thisDay + 1));
                holder.mPriceTv.setText("");
                // When the month has data, each day starts disabled and the controller is shown
                // every entry, so showOtherFields has to find this day's entry, re-enable the cell
                // and fill the price. These drawn states are what clearCheck later snapshots.
                if (mProductDatePriceList != null) {
                        holder.mTextView.setEnabled(false);
                        convertView.setEnabled(false);
                        for (Object data : mProductDatePriceList) {
                            if (mController != null)
                                mController.showOtherFields(data, convertView, mDateBean.currentYear, mDateBean.currentMonth, thisDay + 1);
                        }
                }
            } else {
                // Blank cells are emptied because a recycled view may still carry a day and a
                // price.
                holder.mTextView.setText("");
                holder.mPriceTv.setText("");
            }
            Log.e("MyGridAdapter.getView", holder.mTextView.getText() + "/" + holder.mPriceTv.getText());
            return convertView;
        }

    }

    /**
     * Year and one-based month of a page.
     */
    static class DateBean {
        private int currentYear;
        private int currentMonth;

        public DateBean(int currentYear, int currentMonth) {
            this.currentYear = currentYear;
            this.currentMonth = currentMonth;
        }
    }

    /**
     * Pages run month by month from firstMonth (zero-based) of startYear, one page per data source
     * entry.
     */
    class CalendarAdapter extends PagerAdapter {
        protected static final int MONTHS_IN_YEAR = 12;
        private final Calendar calendar = Calendar.getInstance();
        private Integer firstMonth = calendar.get(Calendar.MONTH);
        private Integer lastMonth = (firstMonth - 1) % MONTHS_IN_YEAR;
        private Integer startYear = calendar.get(Calendar.YEAR);
        private int pageCount = 1;
        private LayoutInflater inflater;

        /**
         * Also stores the context in the outer view's mContext. When minDate is set, its year and
         * month replace the current ones as the first page.
         */
        public CalendarAdapter(Context context, int totalMonth) {
            inflater = LayoutInflater.from(context);
            mContext = context;
            if (maxDate != null)
                lastMonth = DateUtils.getMonth(maxDate) - 1;
            if (minDate != null) {
                startYear = DateUtils.getYear(minDate);
                firstMonth = DateUtils.getMonth(minDate) - 1;
            }

            pageCount = totalMonth;
        }

        /**
         * Position 0 is firstMonth of startYear. Example: firstMonth 10 (November) at position 3
         * gives month (10+3)%12 = 1, shown as 02, and the year gains (10+3)/12 = 1; positions of
         * 12 or more add whole years through position/12.
         */
        public CharSequence getPageTitle(int position) {
            final int year = position / MONTHS_IN_YEAR + startYear + (firstMonth + position % MONTHS_IN_YEAR) / MONTHS_IN_YEAR;
            final int month = (firstMonth + (position % MONTHS_IN_YEAR)) % MONTHS_IN_YEAR;
            return String.format("%s·%s", year, StringUtils.leftPad(String.valueOf(month + 1), 2, "0"));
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
            // Reuses this page's cached grid, so the references the helpers hold through mViewMap
            // stay valid.
            GridView gridView = mViewMap.get(position);
            if (gridView == null) {
                gridView = (GridView) inflater.inflate(R.layout.item_page_month_day, container, false);
                mViewMap.put(position, gridView);
            }
            // Same month arithmetic as getPageTitle, so a page's grid and its title agree.
            final int year = position / MONTHS_IN_YEAR + startYear + (firstMonth + position % MONTHS_IN_YEAR) / MONTHS_IN_YEAR;
            final int month = (firstMonth + (position % MONTHS_IN_YEAR)) % MONTHS_IN_YEAR;

            DateBean dateBean = new DateBean(year, month + 1);
            // Each day click runs the check-in/check-out steps. With no start, the day becomes the
            // start. With only a start, an earlier or equal day replaces the start and a later one
            // becomes the end. With both set, the day begins a new range. Only a day whose entry
            // has a price, matches the date and is online can become a start.
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int itemPosition, long id) {
                    MyGridAdapter myGridAdapter = (MyGridAdapter) parent.getAdapter();
                    // Blank cells (-1) are ignored.
                    int pos = (int) myGridAdapter.getItem(itemPosition);
                    if (pos == -1) return;
                    DateBean dateBean = myGridAdapter.getDateBean();
                    List productDatePriceList = myGridAdapter.getProductDatePriceList();
                    // Builds the yyyy-MM-dd string that is matched against each entry's price
                    // date.
                    String ymd = String.format("%s-%s-%s", dateBean.currentYear,
                            StringUtils.leftPad(dateBean.currentMonth + "", 2, "0"), StringUtils.leftPad(String.valueOf(pos + 1)
                                    , 2, "0"));
                    if (mController != null) {
                        if (productDatePriceList != null && !productDatePriceList.isEmpty()) {
                            for (int i = 0; i < productDatePriceList.size(); i++) {
                                ProductDatePrice productDatePrice = (ProductDatePrice) productDatePriceList.get(i);
                                // Only the first entry with a non-empty price and a matching date
                                // is used; the loop breaks after handling it.
                                if (productDatePrice != null && !TextUtils.isEmpty(productDatePrice.getPrice()) && TextUtils.equals
                                        (productDatePrice.getPriceDate(), ymd)) {
                                    if (startPosition == -1) {
                                        // An offline day can't become a start; returning here also
                                        // skips onDayOfMonthAndDataSelected.
                                        if(productDatePrice.getOnline() != 1)return;
                                        startPosition = itemPosition;
                                        startMonthPosition = position;
                                        startPricePosition = i;
                                        startList = productDatePriceList;
                                        startParent = parent;

                                        // clearCheck must run before clearEnableState, because it
                                        // takes the first baseline snapshot that clearEnableState
                                        // reads for the new start month.
                                        clearCheck();
                                        clearEnableState();
                                        mController.onStartDaySelected(dateBean.currentYear, dateBean.currentMonth, pos + 1, productDatePrice);
                                        for (int j = 0; j < parent.getCount(); j++) {
                                            View child = parent.getChildAt(j);
                                            if (itemPosition == j)
                                                child.setActivated(true);
                                            else
                                                child.setActivated(false);
                                        }
                                        // Limits later picks to days up to the first unavailable
                                        // one after the start.
                                        changeEnableState(parent, itemPosition);
                                    } else if (endPosition == -1) {
                                        // The comparison goes by page index first, then by cell
                                        // index within the same page.
                                        if (position < startMonthPosition || (position == startMonthPosition && itemPosition <= startPosition)) {//选择的日期不晚于开始日期，重新作为开始日期
                                            if(productDatePrice.getOnline() != 1)return;
                                            startPosition = itemPosition;
                                            startMonthPosition = position;
                                            startPricePosition = i;
                                            startList = productDatePriceList;
                                            startParent = parent;

                                            clearCheck();
                                            clearEnableState();
                                            mController.onStartDaySelected(dateBean.currentYear, dateBean.currentMonth, pos + 1, productDatePrice);
                                            for (int j = 0; j < parent.getCount(); j++) {
                                                View child = parent.getChildAt(j);
                                                if (itemPosition == j)
                                                    child.setActivated(true);
                                                else
                                                    child.setActivated(false);
                                            }
                                            changeEnableState(parent, itemPosition);
                                        } else {//选择结束日期
                                            // Same month: the stay covers list entries from
                                            // startPricePosition up to i - 1.
                                            if (startMonthPosition == position){
                                                // minNight counts list entries between start and
                                                // end, which equals nights only when the list has
                                                // one entry per consecutive day. It is checked in
                                                // both the same-month and cross-month cases, and -1
                                                // means no minimum.
                                                if(minNight != -1 && i - startPricePosition < minNight){
                                                    ToastUtil.showToast(String.format("最低入住%s晚",minNight));
                                                    return;
                                                }
                                                // Every night from the start up to, but not
                                                // including, the end day must be online; the end day
                                                // itself may be offline. A failing night drops the
                                                // click without any message.
                                                for (int j = startPricePosition; j < i; j++) {
                                                    ProductDatePrice priceData = (ProductDatePrice) productDatePriceList.get(j);
                                                    if (priceData == null || priceData.getOnline() != 1) {
                                                        return;
                                                    }
                                                }
                                            }
                                            else{//跨月
                                                // Cross month: the nights are the start list's
                                                // entries from startPricePosition to its end, plus
                                                // the i entries before the end in this list.
                                                // Example: 31-entry start list, start index 29, end
                                                // index 1 gives 31 - 29 + 1 = 3.
                                                if(minNight != -1 && startList.size() - startPricePosition + i < minNight){
                                                    ToastUtil.showToast(String.format("最低入住%s晚",minNight));
                                                    return;
                                                }
                                                // The rest of the start month and this month up to
                                                // the end day must all be online.
                                                for (int j = startPricePosition; j < startList.size(); j++) {
                                                    ProductDatePrice priceData = startList.get(j);
                                                    if (priceData == null || priceData.getOnline() != 1) {
                                                        return;
                                                    }
                                                }
                                                for (int j = 0; j < i; j++) {
                                                    ProductDatePrice priceData = (ProductDatePrice) productDatePriceList.get(j);
                                                    if (priceData == null || priceData.getOnline() != 1) {
                                                        return;
                                                    }
                                                }
                                            }
                                            // Set before the restore helpers below, which begin at
                                            // endPosition + 1 and look up endMonthPosition.
                                            endPosition = itemPosition;
                                            endMonthPosition = position;
                                            mController.onEndDaySelected(dateBean.currentYear, dateBean.currentMonth, pos + 1, productDatePrice);
                                            if (startMonthPosition == position) {
                                                // Days after the end get their baseline enabled
                                                // state back, undoing the narrowing from
                                                // changeEnableState, so a new start can be picked
                                                // there.
                                                clearStartMonthState();
                                                for (int j = 0; j < parent.getCount(); j++) {
                                                    View child = parent.getChildAt(j);
                                                    // Example: start cell 10 and end cell 13 activate
                                                    // cells 10 to 13.
                                                    if (j >= startPosition && j <= endPosition)
                                                        child.setActivated(true);
                                                    else
                                                        child.setActivated(false);
                                                }
                                            } else {
                                                clearEndMonthState();
                                                // In the start month, every cell from the start on
                                                // is highlighted; in the end month, every non-blank
                                                // cell up to the end.
                                                for (int j = 0; j < startParent.getCount(); j++) {//设置选中状态
                                                    View child = startParent.getChildAt(j);
                                                    if (j >= startPosition)
                                                        child.setActivated(true);
                                                    else
                                                        child.setActivated(false);
                                                }
                                                for (int j = 0; j < parent.getCount(); j++) {//设置选中状态
                                                    View child = parent.getChildAt(j);
                                                    int thisPos = (int) myGridAdapter.getItem(j);//获取真实日期
                                                    if (j <= endPosition && thisPos != -1)
                                                        child.setActivated(true);
                                                    else
                                                        child.setActivated(false);
                                                }
                                            }
                                        }
                                    } else {//全部选完，重新选择需要清空数据
                                        // A new range: the old end is dropped before the restore
                                        // helpers run, so clearEnableState works from the new
                                        // start only.
                                        if(productDatePrice.getOnline() != 1)return;
                                        startPosition = itemPosition;
                                        startMonthPosition = position;
                                        startPricePosition = i;
                                        startList = productDatePriceList;
                                        startParent = parent;

                                        endPosition = -1;
                                        endMonthPosition = -1;

                                        clearCheck();
                                        clearEnableState();
                                        mController.onStartDaySelected(dateBean.currentYear, dateBean.currentMonth, pos + 1, productDatePrice);
                                        for (int j = 0; j < parent.getCount(); j++) {
                                            View child = parent.getChildAt(j);
                                            if (itemPosition == j)
                                                child.setActivated(true);
                                            else
                                                child.setActivated(false);
                                        }
                                        changeEnableState(parent, itemPosition);
                                    }
                                    // Reached for every accepted click on a matched entry, whether
                                    // it set the start or the end.
                                    mController.onDayOfMonthAndDataSelected(dateBean.currentYear, dateBean.currentMonth, pos + 1, productDatePrice);
                                    break;
                                }
                            }
                        } else {//未找到日期集合
                            // Months without a data list only report the plain date.
                            mController.onDayOfMonthSelected(dateBean.currentYear, dateBean.currentMonth, pos + 1);
                        }
                    }
                }
            });
            // 6dp spacing, converted to pixels, on both axes.
            gridView.setHorizontalSpacing(DensityUtil.dip2px(mContext, 6));
            gridView.setVerticalSpacing(DensityUtil.dip2px(mContext, 6));
            gridView.setAdapter(new MyGridAdapter(dateBean));
            container.addView(gridView);
            return gridView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    /**
     * 设置可用状态
     */
    private void changeEnableState(AdapterView<?> hotelCalendarView, int fromPosition) {
        // Cells from fromPosition keep their state until the first disabled one, which is enabled
        // so it can serve as the check-out day; every cell after it is disabled with its price
        // hidden. The isfind flag carries over into the next page, and pages two or more after the
        // current one are disabled entirely. Each cell is read with the day view as child 0 and
        // the price view as child 1.
        Log.e("changeEnableState", "" + fromPosition);
        boolean isfind = false;
        for (int i = fromPosition; i < hotelCalendarView.getCount(); i++) {
            ViewGroup childAt = (ViewGroup) hotelCalendarView.getChildAt(i);
            TextView tvDate = (TextView) childAt.getChildAt(0).findViewById(R.id.day_tv);
            TextView tvPrice = (TextView) childAt.getChildAt(1).findViewById(R.id.price_tv);
            if (!isfind) {
                if (!childAt.isEnabled()) {
                    isfind = true;
                    childAt.setEnabled(true);
                    childAt.getChildAt(0).setEnabled(true);
                    childAt.getChildAt(1).setVisibility(View.VISIBLE);
                    Log.e("setEnabled", tvDate.getText() + "/" + tvPrice.getText());
                }
            } else {
                childAt.setEnabled(false);
                childAt.getChildAt(0).setEnabled(false);
                childAt.getChildAt(1).setVisibility(View.INVISIBLE);
                Log.e("setDisable", tvDate.getText() + "/" + tvPrice.getText());
            }
        }
        // The following pages are counted from the pager's current page, with the pager's child
        // count standing for the page total; on the last page there is nothing further to narrow.
        int current = mViewPager.getCurrentItem();
        int childCount = mViewPager.getChildCount();
        Log.e("current/total", current + "/" + childCount);
        int total = childCount - 1;
        if (current >= total) return;
        // Example: start on day 28 with days 29 to 31 online and day 1 of the next page disabled;
        // day 1 is enabled as the last pickable day and all later days are disabled.
        GridView nextChildAt=mViewMap.get(current+1);
        Log.e("gridView.getCount", nextChildAt.getCount() + "");
        for (int i=0;i<nextChildAt.getCount();i++){
            ViewGroup childAt = (ViewGroup) nextChildAt.getChildAt(i);
            TextView tvDate = (TextView) childAt.getChildAt(0).findViewById(R.id.day_tv);
            TextView tvPrice = (TextView) childAt.getChildAt(1).findViewById(R.id.price_tv);
            if (!isfind) {
                if (!childAt.isEnabled()) {
                    isfind = true;
                    childAt.setEnabled(true);
                    tvDate.setEnabled(true);
                    tvPrice.setVisibility(View.VISIBLE);
                }
            } else {
                childAt.setEnabled(false);
                tvDate.setEnabled(false);
                tvPrice.setVisibility(View.INVISIBLE);
            }
        }
        // Pages after the next one are fully disabled; the loop stops at the first page without a
        // cached grid.
        for (int j = current + 2; j <= total; j++) {
            GridView mChildAt=mViewMap.get(j);
            if(mChildAt ==null)break;
            for (int i = 0; i < mChildAt.getCount(); i++) {
                ViewGroup childAt = (ViewGroup) mChildAt.getChildAt(i);
                childAt.setEnabled(false);
                childAt.getChildAt(0).setEnabled(false);
                childAt.getChildAt(1).setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Removes every highlight on all cached grids. On the first call after init, it also records
     * each page's cell enabled states into mViewState; since no changeEnableState has run yet, the
     * snapshot is the state drawn from the data. Keys are read as 0 to size - 1.
     */
    private void clearCheck() {
        Log.e("clearCheck", "");
        for (int i = 0; i < mViewMap.size(); i++) {
            for (int j = 0; j < mViewMap.get(i).getChildCount(); j++) {
                mViewMap.get(i).getChildAt(j).setActivated(false);
            }
        }
        if (isFirst) {
            isFirst = false;
            for (int y = 0; y < mViewMap.size(); y++) {
                mStateList = new ArrayList<>();
                for (int j = 0; j < mViewMap.get(y).getChildCount(); j++) {
                    mStateList.add(mViewMap.get(y).getChildAt(j).isEnabled());
                }
                mViewState.put(y, mStateList);
            }
        }
    }

    /**
     * Restores baseline enabled states on the start month's page and the pages after it: through
     * endMonthPosition when an end is set, otherwise the next two pages. It needs mViewState to
     * hold the start month, so clearCheck has to run first.
     */
    private void clearEnableState() {
        List<Boolean> startBoolean = mViewState.get(startMonthPosition);
        GridView startGridView = mViewMap.get(startMonthPosition);
        for (int j = 0; j < startBoolean.size(); j++) {
            ViewGroup childAt = (ViewGroup) startGridView.getChildAt(j);
            if (startBoolean.get(j)) {
                childAt.setEnabled(true);
                childAt.getChildAt(0).setEnabled(true);
                childAt.getChildAt(1).setVisibility(View.VISIBLE);
            } else {
                childAt.setEnabled(false);
                childAt.getChildAt(0).setEnabled(false);
                childAt.getChildAt(1).setVisibility(View.INVISIBLE);
            }
        }
        Log.e("clearEnableState", "startMonthPosition/endMonthPosition = "+startMonthPosition+"/"+endMonthPosition);
        int startNextMonthPosition=startMonthPosition+1;
        int endNextMonthPosition = startNextMonthPosition+1;
        if (endMonthPosition !=-1){//结束日期确定
            endNextMonthPosition = endMonthPosition;
        }
        for (int j = startNextMonthPosition; j <=endNextMonthPosition; j++) {
            List<Boolean> booleans = mViewState.get(j);
            // Stops at the first page that has no snapshot.
            if(booleans == null)break;
            GridView g = mViewMap.get(j);
            for (int x = 0; x < booleans.size(); x++) {
                ViewGroup childAt = (ViewGroup) g.getChildAt(x);
                if (booleans.get(x)) {
                    childAt.setEnabled(true);
                    childAt.getChildAt(0).setEnabled(true);
                    childAt.getChildAt(1).setVisibility(View.VISIBLE);
                } else {
                    childAt.setEnabled(false);
                    childAt.getChildAt(0).setEnabled(false);
                    childAt.getChildAt(1).setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    /**
     * Restores baseline states for cells after the end cell on the start month's page; used when
     * start and end share a month.
     */
    private void clearStartMonthState() {
        List<Boolean> booleans = mViewState.get(startMonthPosition);
        GridView g = mViewMap.get(startMonthPosition);
        for (int x = endPosition+1; x < booleans.size(); x++) {
            ViewGroup childAt = (ViewGroup) g.getChildAt(x);
            if (booleans.get(x)) {
                childAt.setEnabled(true);
                childAt.getChildAt(0).setEnabled(true);
                childAt.getChildAt(1).setVisibility(View.VISIBLE);
            } else {
                childAt.setEnabled(false);
                childAt.getChildAt(0).setEnabled(false);
                childAt.getChildAt(1).setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Same restore on the end month's page when the range crosses months; cells up to the end keep
     * their narrowed state.
     */
    private void clearEndMonthState() {
        List<Boolean> booleans = mViewState.get(endMonthPosition);
        GridView g = mViewMap.get(endMonthPosition);
        for (int x = endPosition + 1; x < booleans.size(); x++) {
            ViewGroup childAt = (ViewGroup) g.getChildAt(x);
            if (booleans.get(x)) {
                childAt.setEnabled(true);
                childAt.getChildAt(0).setEnabled(true);
                childAt.getChildAt(1).setVisibility(View.VISIBLE);
            } else {
                childAt.setEnabled(false);
                childAt.getChildAt(0).setEnabled(false);
                childAt.getChildAt(1).setVisibility(View.INVISIBLE);
            }
        }
    }
}
