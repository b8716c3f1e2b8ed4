/*
 * Lets the user pick a session date for one course from a calendar of prices and stock, choose the
 * number of people, see the total, and go on to an order screen. init reads the course from the
 * intent, and getDataForInternet asks the presenter for the "getCalendar" data. getSuccess turns
 * each returned day into a ProductDatePrice, groups the days by year-month in mYearMonthMap, and
 * only then calls initDate. initDate hands the calendar a controller that reads that map. Picking
 * a day that has data sets coursePrice, dateDay and the people cap; changing the people count
 * recomputes the total. The order button needs dateDay to be set.
 */
package com.cyrania.app.hotel_package.clazz.view.activity;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.cyrania.app.R;
import com.cyrania.app.base.BaseActivity;
import com.cyrania.app.base.BaseApplication;
import com.cyrania.app.f.TUrl;
import com.cyrania.app.hotel_package.clazz.entity.ClazzDateEntity;
import com.cyrania.app.hotel_package.clazz.model.IClazzDetails;
import com.cyrania.app.hotel_package.clazz.presenter.ClazzDatePresenter;
import com.cyrania.app.util.DateUtil;
import com.cyrania.app.util.IntentUtils;
import com.cyrania.app.util.ToastUtil;
import com.cyrania.app.view.AddAndSubView;
import com.cyrania.app.view.CoursePricePopupWindow;
import com.cyrania.app.view.calendar.CommonCalendarView;
import com.cyrania.app.view.calendar.ProductDatePrice;
import com.cyrania.app.view.calendar.StringUtils;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 课程日期选择
 */
public class ClazzChooseDateActivity extends BaseActivity implements IClazzDetails<ClazzDateEntity>, View.OnClickListener {
    @Bind(R.id.app_bar)
    AppBarLayout appBar;
    @Bind(R.id.tv_toolbar_name)
    TextView tvToolbarName;
    @Bind(R.id.people_num)
    AddAndSubView peopleNum;
    @Bind(R.id.price_str)
    TextView priceStr;
    @Bind(R.id.total_price)
    TextView totalPriceStr;
    @Bind(R.id.order_btn)
    TextView orderBtn;
    @Bind(R.id.price_details)
    TextView priceDetails;
    @Bind(R.id.main)
    CoordinatorLayout main;
    @Bind(R.id.calendarView)
    CommonCalendarView calendarView;
    @Bind(R.id.select_date_txt)
    TextView selectDateTxt;
    @Bind(R.id.stock_txt)
    TextView stockTxt;
    @Bind(R.id.select_linear)
    LinearLayout selectLinear;
    @Bind(R.id.date_view)
    View dataLine;
    @Bind(R.id.bottom_relative)
    RelativeLayout bottomRelative;
    /**
     * Keys are the date text up to its last '-', i.e. "yyyy-MM"; values are raw lists of
     * ProductDatePrice for that month, and the calendar reads this map through getDataSource.
     */
    private Map<String, List> mYearMonthMap = new HashMap<>();
    private CoursePricePopupWindow pricePopupWindow;
    private ClazzDatePresenter presenter;
    private String courseId;
    private String courseName;
    private String courseAddress;
    private String dateDay;
    /**
     * Starts as "0" until a day is picked; it is parsed with Double.parseDouble, so it must always
     * hold numeric text.
     */
    private String coursePrice = "0";
    /**
     * Updated only by the people-count listener; picking a day writes the total text directly
     * without touching this field.
     */
    private double totalPrice = 0;
    /**
     * A multiplier applied to the price; it is passed on as text, so a value of 1 becomes "1.0".
     */
    private double discount = 1;
    private ClazzDateEntity dateEntity;

    @Override
    protected void setmContentView() {
        setContentView(R.layout.activity_clazz_choose_date);
    }

    @Override
    protected void init() {
        // The intent must carry a "course" bundle, or getBundleExtra returns null and the next
        // line throws.
        Bundle bundle = getIntent().getBundleExtra("course");
        courseId = bundle.getString("course_id");
        courseName = bundle.getString("course_name");
        courseAddress = bundle.getString("course_address");
        presenter = new ClazzDatePresenter(this);
        // The count starts at 1 with a cap of 1 until a picked day sets the cap to that day's
        // stock.
        peopleNum.setInitial(1);
        peopleNum.setMaxValue(1);
        // With totalPrice still 0, this shows zero yuan in the Chinese currency format.
        totalPriceStr.setText(NumberFormat.getCurrencyInstance(Locale.CHINA).format(totalPrice));
    }

    @Override
    protected void getDataForInternet() {
        // params and loginEntity belong to the base activity, so a logged-in session is needed for
        // the sessionid.
        params = new HashMap<>();
        params.put("a", "getCalendar");
        params.put("course_id", courseId);
        params.put("sessionid", loginEntity.getSessionid());
        // The reply comes back through getSuccess on success or getFaild on failure.
        presenter.getData(mContext, TUrl.COURSE, params);
    }

    @Override
    protected void setListener() {
        orderBtn.setOnClickListener(this);
        priceDetails.setOnClickListener(this);
        peopleNum.setOnNumChangeListener(new AddAndSubView.OnNumChangeListener() {
            @Override
            public void onNumChange(View view, int num) {
                // Recomputed from the stored per-person price, e.g. "120.5" × 3 people × 1 =
                // 361.5, shown in yuan (Locale.CHINA) whatever the device's locale.
                totalPrice = Double.parseDouble(coursePrice) * peopleNum.getNum() * discount;
                totalPriceStr.setText(NumberFormat.getCurrencyInstance(Locale.CHINA).format(totalPrice));
            }
        });
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
                // The offset is zero when fully expanded and grows more negative as the bar
                // collapses; for example, -100 shows the title and -50 hides it.
                if (offset < -80) {
                    tvToolbarName.setAlpha(1.0f);
                } else {
                    tvToolbarName.setAlpha(0.0f);
                }
            }
        });
    }

    /**
     * 获取日历数据成功
     *
     * @param entity
     */
    @Override
    public void getSuccess(ClazzDateEntity entity) {
        dateEntity = entity;
        List<ClazzDateEntity.DataEntity> dataLis = entity.getData();
        //原始数据集合
        List<ProductDatePrice> originSource = new ArrayList<>();
        for (int i = 0; i < dataLis.size(); i++) {
            ProductDatePrice data = new ProductDatePrice();
            // The day's timestamp becomes "yyyy-MM-dd" text, which is the key later compared with
            // the tapped day.
            data.setPriceDate(DateUtil.parseTimestampToStr(dataLis.get(i).getDateday(), "yyyy-MM-dd"));
            data.setPrice(dataLis.get(i).getPrice());
            data.setStock(dataLis.get(i).getStock());
            // The status is stored as the online flag, which showOtherFields later requires to
            // equal 1.
            data.setOnline(dataLis.get(i).getStatus());
            originSource.add(data);
        }
        //将原始数据集合按年月分类
        for (ProductDatePrice data : originSource) {
            String priceDate = data.getPriceDate();
            // Cutting at the last '-' turns "yyyy-MM-dd" into "yyyy-MM", the month bucket the
            // calendar looks up.
            String ym = TextUtils.substring(data.getPriceDate(), 0, TextUtils.lastIndexOf(priceDate, '-'));
            List ymDatas = mYearMonthMap.get(ym);
            if (ymDatas == null) {
                ymDatas = new ArrayList();
                ymDatas.add(data);
                mYearMonthMap.put(ym, ymDatas);
            } else {
                ymDatas.add(data);
            }
        }
        //填充日历界面所需数据
        initDate();
    }

    /**
     * 初始化日历
     */
    private void initDate() {
        calendarView.init(new CommonCalendarView.DatePickerController() {
            @Override
            public void onDayOfMonthSelected(int year, int month, int day) {
                // A plain day selection only toasts the zero-padded date; it does not change the
                // order state.
                Toast.makeText(ClazzChooseDateActivity.this,
                        String.format("%s-%s-%s", year, StringUtils.leftPad(String.valueOf(month), 2, "0"), StringUtils.leftPad(String.valueOf(day), 2, "0")), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onDayOfMonthAndDataSelected(int year, int month, int day, ProductDatePrice data) {
                // Null data means the tapped day has no price entry, so nothing is selected.
                if (data == null) {
                    return;
                }
                // The date is rebuilt zero-padded so it compares equal to priceDate; for example,
                // month 5 and day 3 give the suffix "-05-03".
                String date = String.format("%s-%s-%s", year, StringUtils.leftPad(month + "", 2, "0"),
                        StringUtils.leftPad(String.valueOf(day), 2, "0"));
                if (TextUtils.equals(data.getPriceDate(), date)) {
                    selectLinear.setVisibility(View.VISIBLE);
                    dataLine.setVisibility(View.VISIBLE);
                    selectDateTxt.setText(month + "月" + day + "日");
                    stockTxt.setText(String.format("剩余%s位", data.getStock()));
                    // The count resets to 1 and is capped at this day's stock, so the order can
                    // never exceed the remaining places.
                    peopleNum.setInitial(1);
                    peopleNum.setMaxValue(data.getStock());
                    coursePrice = data.getPrice();
                    dateDay = date;
                    // Shows the price for one person times discount; for example, "99" with a
                    // discount of 1 gives 99.00 yuan. totalPrice itself stays unchanged until the
                    // count changes.
                    totalPriceStr.setText(NumberFormat.getCurrencyInstance(Locale.CHINA).format(Double.parseDouble(coursePrice)*discount));
                }
            }

            @Override
            public void showOtherFields(Object data, View view, int year, int month, int day) {
                ProductDatePrice dpd = (ProductDatePrice) data;
                String date = String.format("%s-%s-%s", year, StringUtils.leftPad(month + "", 2, "0"),
                        StringUtils.leftPad(String.valueOf(day), 2, "0"));
                // The holder comes from the cell's tag; only a cell whose own date matches this
                // entry is filled.
                if (TextUtils.equals(dpd.getPriceDate(), date)) {
                    CommonCalendarView.GridViewHolder holder = (CommonCalendarView.GridViewHolder) view.getTag();
                    // Only days that are online and have stock get a price, a stock label and an
                    // enabled cell; other cells are not touched here.
                    if (dpd.getOnline() == 1 && dpd.getStock() > 0) {
                        String price = dpd.getPrice();
                        // Trailing zeros are trimmed only when a '.' appears after the first
                        // character; for example, "120.50" becomes "120.5" and "120.00" becomes
                        // "120". Without this check, "100" would lose its zeros.
                        if (price.indexOf(".") > 0) {
                            //正则表达
                            price = price.replaceAll("0+?$", "");//去掉多余的0  
                            price = price.replaceAll("[.]$", "");//如最后一位是.则去掉  
                        }
                        holder.mPriceTv.setText(String.format("¥ %s", price));
                        // Ten or more places show "充足"; fewer show the exact count, e.g. "余 3".
                        if (dpd.getStock() >= 10) {
                            holder.mStockTv.setText("充足");
                        } else {
                            holder.mStockTv.setText(String.format("余 %s", dpd.getStock()));
                        }
                        view.setEnabled(true);
                        holder.mTextView.setEnabled(true);
                    }
                }
            }

            @Override
            public Map<String, List> getDataSource() {
                return mYearMonthMap;
            }
        });
    }

    @Override
    public void getFaild(String faild) {
        // checkState from the base activity handles the failure message before it is shown as a
        // toast.
        checkState(faild);
        showToast(faild);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.price_details:
                // The popup is created once and reused, so each tap only refreshes its price,
                // people count, discount and date.
                if (pricePopupWindow == null)
                    pricePopupWindow = new CoursePricePopupWindow(mContext);
                pricePopupWindow.setCoursePrice(coursePrice);
                pricePopupWindow.setPeopleCount(peopleNum.getNum());
                pricePopupWindow.setDiscount("", discount);
                pricePopupWindow.setDate(dateDay);
                pricePopupWindow.showAtLocation(main, Gravity.TOP, 0, 0);
                break;
            case R.id.order_btn:
                //选择日期
                if (TextUtils.isEmpty(dateDay)) {
                    ToastUtil.showToast("请选择日期");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("course_id", courseId);
                bundle.putString("course_name", courseName);
                bundle.putString("course_address", courseAddress);
                // Every value is passed as a string, including the people count and the discount.
                bundle.putString("total_people", String.valueOf(peopleNum.getNum()));
                bundle.putString("dateday", dateDay);
                bundle.putString("course_price", coursePrice);
                bundle.putString("discount", String.valueOf(discount));//折扣
                IntentUtils.startActivity(mContext, PreCourseOrderActivity.class, "order_course", bundle);
                // Registers this activity with the application's list of order-flow activities.
                BaseApplication.addOrderActivity(this);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Drops the references to the popup and calendar before the base activity tears down.
        pricePopupWindow = null;
        calendarView = null;
        super.onDestroy();
    }
}
