/*
 * Lets the user pick a travel date and the numbers of people and rooms for one package, shows the
 * amount to pay, and hands the choice to PackageOrderConfrimActivity. init reads the package id,
 * getDataForInternet asks the presenter for the package data, and getDataSuccess either fills a
 * month-keyed price map for the calendar or, when the price calendar is off, shows the package's
 * single start date. Calendar taps and the two counters write the shared fields packagePrice,
 * multiple, peopleCount, differenceCount and dateDay, and each ends by calling setPrice, which
 * derives totalPrice from them. The price-details popup and the order button read those same
 * fields, and all price work waits until entity is non-null.
 */
package com.cyrania.app.hotel_package.product_package.view.activity;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.cyrania.app.R;
import com.cyrania.app.base.BaseActivity;
import com.cyrania.app.base.BaseApplication;
import com.cyrania.app.f.TUrl;
import com.cyrania.app.hotel_package.product_package.callback.IPackageDate;
import com.cyrania.app.hotel_package.product_package.entity.TravelCombosEntity;
import com.cyrania.app.hotel_package.product_package.presenter.PackageDatePresenter;
import com.cyrania.app.hotel_package.product_package.view.widget.HalfAddSubView;
import com.cyrania.app.hotel_package.product_package.view.widget.PackagePopWindow;
import com.cyrania.app.util.DateUtil;
import com.cyrania.app.util.IntentUtils;
import com.cyrania.app.util.ToastUtil;
import com.cyrania.app.view.AddAndSubView;
import com.cyrania.app.view.calendar.CommonCalendarView;
import com.cyrania.app.view.calendar.ProductDatePrice;
import com.cyrania.app.view.calendar.StringUtils;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 套餐的日期选择和人数的选择
 */
public class PackageSelectDateActivity extends BaseActivity implements IPackageDate<TravelCombosEntity>, View.OnClickListener {

    /**
     * These view fields are filled by ButterKnife from the content layout, so they are usable only
     * after binding.
     */
    @Bind(R.id.app_bar)
    AppBarLayout appBar;
    @Bind(R.id.tv_toolbar_name)
    TextView tvToolbarName;
    @Bind(R.id.calendarView)
    CommonCalendarView calendarView;
    @Bind(R.id.select_date_txt)
    TextView selectDateTxt;
    @Bind(R.id.stock_txt)
    TextView stockTxt;
    @Bind(R.id.select_linear)
    LinearLayout selectLinear;
    @Bind(R.id.people_num)
    AddAndSubView peopleNum;
    @Bind(R.id.room_num)
    HalfAddSubView roomNum;
    @Bind(R.id.price_str)
    TextView priceStr;
    @Bind(R.id.total_price)
    TextView totalPriceStr;
    @Bind(R.id.order_btn)
    TextView orderBtn;
    @Bind(R.id.price_details)
    TextView priceDetails;
    @Bind(R.id.bottom_relative)
    RelativeLayout bottomRelative;
    @Bind(R.id.main)
    CoordinatorLayout main;
    @Bind(R.id.package_price_str)
    TextView packagePriceStr;//套餐价格
    @Bind(R.id.difference_price)
    TextView differencePriceStr;//房差
    @Bind(R.id.date_view)
    View dateView;

    /**
     * Created on the first price-details tap and reused after that.
     */
    private PackagePopWindow packagePopWindow;
    private PackageDatePresenter presenter;
    /**
     * Factor applied to the whole payable amount in setPrice and passed on to the popup and the
     * order screen; at 1 the price is unchanged.
     */
    private double discount = 1;

    /**
     * Calendar data keyed by the yyyy-MM part of each price date, each value listing that month's
     * ProductDatePrice entries in calendar order; the calendar reads it through getDataSource.
     */
    private Map<String, List> mYearMonthMap = new HashMap<>();
    private String packageId;//套餐id
    private TravelCombosEntity entity;
    private double packagePrice = 0;//某天的日期价格
    private int peopleCount = 1;//出游人数
    private int differenceCount = 0;//房差人数
    /**
     * Rounded payable amount produced by setPrice and sent as text to the order screen.
     */
    private double totalPrice;
    private String dateDay;//选择的日期
    /**
     * Multiplier of the selected calendar day; it stays 1 in fixed-date mode and multiplies
     * packagePrice wherever a price is computed.
     */
    private double multiple = 1;

    @Override
    protected void setmContentView() {
        setContentView(R.layout.activity_package_select_date);
    }

    @Override
    protected void init() {
        // Expects the launching intent to carry a bundle under "package_detial" that holds
        // "package_id".
        packageId = getIntent().getBundleExtra("package_detial").getString("package_id");
        presenter = new PackageDatePresenter(this);
        // Until a date is chosen, the counters allow one person and half a room, and the total
        // reads zero in Chinese currency format.
        peopleNum.setInitial(1);
        peopleNum.setMaxValue(1);
        roomNum.setInitial(0.5);
        roomNum.setMaxValue(1.0);
        totalPriceStr.setText(NumberFormat.getCurrencyInstance(Locale.CHINA).format(0));
    }

    @Override
    protected void getDataForInternet() {
        // The request asks the travelCombos action for this package with the session id. The
        // presenter, built with this activity as its IPackageDate, reports back through
        // getDataSuccess or failed.
        params = new HashMap<>();
        params.put("a", "travelCombos");
        params.put("package_id", packageId);
        params.put("sessionid", loginEntity.getSessionid());
        presenter.getData(mContext, TUrl.TRAVEL_V1, "加载中...", params, getSupportFragmentManager());
    }

    @Override
    public void getDataSuccess(TravelCombosEntity entity) {
        // The field is assigned even when the result is null, so setPrice and the click handlers
        // return early until a non-null result arrives.
        this.entity = entity;
        if (entity == null) return;
        if ("1".equals(entity.getPackageX().getIs_calendar())) {//是否启用价格日历
            List<TravelCombosEntity.CalendarEntity> calendar = entity.getCalendar();
            // time_limit is used as the number of leading calendar entries to skip; with limit 3,
            // the first three entries never reach the calendar. Each remaining entry gets its
            // timestamp as yyyy-MM-dd and price times multiple as its price text.
            int limit = Integer.parseInt(entity.getPackageX().getTime_limit());
            List<ProductDatePrice> productDatePrices = new ArrayList<>();
            for (int i = limit; i < calendar.size(); i++) {
                ProductDatePrice productDatePrice = new ProductDatePrice();
                productDatePrice.setPriceDate(DateUtil.parseTimestampToStr(calendar.get(i).getDateday(), "yyyy-MM-dd"));
                productDatePrice.setPrice(String.valueOf(Double.parseDouble(calendar.get(i).getPrice()) * Double.parseDouble(calendar.get(i).getMultiple())));
                productDatePrice.setStock(calendar.get(i).getStock());
                productDatePrice.setOnline(calendar.get(i).getStatus());
                productDatePrices.add(productDatePrice);
            }
            // Groups entries by month: the text before the last '-' of a yyyy-MM-dd date is the
            // key, and later days of the same month append to the existing list.
            for (ProductDatePrice datePrice : productDatePrices) {
                datePrice.getPriceDate();
                String priceDate = datePrice.getPriceDate();
                priceDate = TextUtils.substring(datePrice.getPriceDate(), 0, TextUtils.lastIndexOf(priceDate, '-'));
                List<ProductDatePrice> viewPrices = mYearMonthMap.get(priceDate);
                if (viewPrices == null) {
                    viewPrices = new ArrayList<>();
                    viewPrices.add(datePrice);
                    mYearMonthMap.put(priceDate, viewPrices);
                } else {
                    viewPrices.add(datePrice);
                }
            }
            // The calendar is set up only after the map is filled, because its data source returns
            // this map.
            initCalendar();
        } else {//固定日期
            // Fixed-date mode shows the single start date, caps people at the package stock, and
            // keeps the raw start_time timestamp in dateDay rather than yyyy-MM-dd text.
            calendarView.setVisibility(View.GONE);
            selectLinear.setVisibility(View.VISIBLE);
            selectDateTxt.setText(DateUtil.parseTimestampToStr(entity.getPackageX().getStart_time(), "MM月dd日"));
            stockTxt.setText(String.format("剩余%s位", entity.getPackageX().getStock()));
            peopleNum.setInitial(1);
            peopleNum.setMaxValue(Integer.parseInt(entity.getPackageX().getStock()));
            packagePrice = Double.parseDouble(entity.getPackageX().getPrice());
            packagePriceStr.setText(NumberFormat.getCurrencyInstance(Locale.CHINA).format(packagePrice));
            dateDay = entity.getPackageX().getStart_time();
            setPrice();
        }
    }

    /**
     * Gives the calendar a controller that supplies the month map, draws price and stock in
     * matching cells, and handles day selection.
     */
    private void initCalendar() {
        calendarView.init(new CommonCalendarView.DatePickerController() {
            @Override
            public void onDayOfMonthSelected(int year, int month, int day) {
            }

            @Override
            public void onDayOfMonthAndDataSelected(int year, int month, int day, ProductDatePrice productDatePrice) {
                // Days with no price entry are ignored. The tapped date is rebuilt zero-padded, so
                // month 5 and day 3 become "05" and "03". Only an entry with exactly that date
                // resets the counters to the day's stock and loads its price and multiple.
                if (productDatePrice == null) return;
                String selectDate = String.format("%s-%s-%s", year, StringUtils.leftPad("" + month, 2, "0"), StringUtils.leftPad(String.valueOf(day), 2, "0"));
                if (TextUtils.equals(productDatePrice.getPriceDate(), selectDate)) {
                    selectLinear.setVisibility(View.VISIBLE);
                    dateView.setVisibility(View.VISIBLE);
                    selectDateTxt.setText(month + "月" + day + "日");
                    stockTxt.setText(String.format("剩余%s位", productDatePrice.getStock()));
                    peopleNum.setInitial(1);
                    peopleNum.setMaxValue(productDatePrice.getStock());
                    roomNum.setInitial(0.5);
                    roomNum.setMaxValue(1.0);
                    packagePrice = Double.parseDouble(productDatePrice.getPrice());
                    multiple = Double.parseDouble(productDatePrice.getMultiple());
                    dateDay = selectDate;
                    // The counters were reset above, so the order is made for what they show.
                    peopleCount = peopleNum.getNum();
                    differenceCount = 0;
                    setPrice();
                }
            }

            @Override
            public void showOtherFields(Object object, View view, int year, int month, int day) {
                // Only an entry that matches this cell's date, is online (status 1) and has stock
                // above zero gets its price and stock drawn and the cell enabled. Other cells keep
                // whatever the calendar drew.
                ProductDatePrice viewPrice = (ProductDatePrice) object;
                if (TextUtils.equals(viewPrice.getPriceDate(), String.format("%s-%s-%s", year, StringUtils.leftPad("" + month, 2, "0"), StringUtils.leftPad(String.valueOf(day), 2, "0")))) {
                    final CommonCalendarView.GridViewHolder holder = (CommonCalendarView.GridViewHolder) view.getTag();
                    if (viewPrice.getOnline() == 1 && viewPrice.getStock() > 0) {
                        String priceStr = viewPrice.getPrice();
                        // Trailing zeros after a decimal point are trimmed, so "120.50" shows as
                        // 120.5, and "120.00" becomes "120." and then 120. Text without a point is
                        // kept whole.
                        if (priceStr.indexOf(".") > 0) {
                            priceStr = priceStr.replaceAll("0+?$", "");//去掉多余的0
                            priceStr = priceStr.replaceAll("[.]$", "");//如最后一位是.则去掉
                        }
                        holder.mPriceTv.setText(String.format("¥ %s", priceStr));
                        // Ten or more places show as plentiful instead of a number; a stock of 4
                        // shows as "余 4".
                        if (viewPrice.getStock() >= 10) {
                            holder.mStockTv.setText("充足");
                        } else {
                            holder.mStockTv.setText(String.format("余 %s", viewPrice.getStock()));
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
    protected void setListener() {
        orderBtn.setOnClickListener(this);
        priceDetails.setOnClickListener(this);
        // A new people count resets rooms to half the people, with at most one room per person.
        // For example, 3 people start at 1.5 rooms with no extra-bed charge, and the sharing
        // notice shows because the count is odd.
        peopleNum.setOnNumChangeListener(new AddAndSubView.OnNumChangeListener() {
            @Override
            public void onNumChange(View view, int num) {
                peopleCount = peopleNum.getNum();
                roomNum.setMaxValue(peopleCount);
                roomNum.setInitial((double) peopleCount / 2);
                differenceCount = 0;
                differencePriceStr.setText("1名成人需要与同性团友拼房");
                if (peopleCount % 2 != 0 || differenceCount != 0) {
                    differencePriceStr.setVisibility(View.VISIBLE);
                } else {
                    differencePriceStr.setVisibility(View.GONE);
                }
                setPrice();
            }
        });
        // Rooms move in half steps and each half room holds one person, so differenceCount counts
        // spare beds. For example, 3 people in 2 rooms gives 2*2-3 = 1, charged one agio each.
        roomNum.setOnNumChangeListener(new HalfAddSubView.OnNumChangeListener() {
            @Override
            public void onNumChange(View view, double num) {
                num = roomNum.getNum();
                differenceCount = (int) (num * 2 - peopleCount);
                // Before data arrives, the spare-bed count is still updated, but no text or price
                // changes.
                if (entity == null) return;
                double diffPrice = differenceCount * Double.parseDouble(entity.getPackageX().getAgio());
                if (differenceCount > 0) {
                    differencePriceStr.setVisibility(View.VISIBLE);
                    differencePriceStr.setText(String.format("需支付房差费%s", NumberFormat.getCurrencyInstance(Locale.CHINA).format(diffPrice)));
                } else {
                    // With no spare beds, an odd party still sees the sharing notice and an even
                    // party sees nothing.
                    differencePriceStr.setText("1名成人需要与同性团友拼房");
                    if (peopleCount % 2 != 0 || differenceCount != 0) {
                        differencePriceStr.setVisibility(View.VISIBLE);
                    } else {
                        differencePriceStr.setVisibility(View.GONE);
                    }
                }
                setPrice();
            }
        });

        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset turns negative as the bar collapses. Once it has moved more than
                // 80 pixels up, the toolbar title appears; otherwise the title stays hidden.
                if (verticalOffset < -80) {
                    tvToolbarName.setAlpha(1f);
                } else {
                    tvToolbarName.setAlpha(0f);
                }
            }
        });
    }

    private void setPrice() {
        if (entity == null) return;
        // Payable amount is (packagePrice × multiple × people + spare beds × agio) × discount,
        // rounded half-up to cents. For example, price 100, multiple 1, 3 people, 1 spare bed at
        // agio 50 and discount 1 gives 350.00. Every date and counter change calls this method,
        // which keeps totalPrice current.
        double total = (packagePrice * multiple * peopleCount + differenceCount * Double.parseDouble(entity.getPackageX().getAgio())) * discount;//应付金额
        totalPrice = new BigDecimal(total).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        totalPriceStr.setText(NumberFormat.getCurrencyInstance(Locale.CHINA).format(totalPrice));
    }

    @Override
    public void failed(String msg) {
        checkState(msg);
        showToast(msg);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.price_details:
                if (entity == null) return;
                if (packagePopWindow == null) {
                    packagePopWindow = new PackagePopWindow(mContext);
                }
                // The popup receives the amount before discount, with the discount and member
                // level name passed separately. It is refilled from the current fields on every
                // tap.
                packagePopWindow.setTotalPrice((packagePrice * multiple * peopleCount + differenceCount * Double.parseDouble(entity.getPackageX().getAgio())));
                packagePopWindow.setPackagePrice(packagePrice * multiple);
                if (differenceCount > 0) {
                    packagePopWindow.setDifference(differenceCount * Double.parseDouble(entity.getPackageX().getAgio()));
                    packagePopWindow.setDiffNum(differenceCount);
                } else {
                    packagePopWindow.setDifference(0.0);
                }
                packagePopWindow.setNum(peopleCount);
                packagePopWindow.setDisc(loginEntity.getVip_name(), discount);
                packagePopWindow.showAtLocation(main, Gravity.TOP, 0, 0);
                break;
            case R.id.order_btn:
                if (entity == null) return;
                // Only calendar mode requires a chosen date, because fixed-date mode sets dateDay
                // from start_time when the data arrives.
                if ("1".equals(entity.getPackageX().getIs_calendar()) && TextUtils.isEmpty(dateDay)) {
                    ToastUtil.showToast("请选择日期");
                    return;
                }
                // The order screen receives prices as text, counts as ints and the package object
                // under "package_detial". This activity is then registered through
                // BaseApplication.addOrderActivity.
                Bundle bundle = new Bundle();
                bundle.putString("package_id", packageId);
                bundle.putSerializable("package_detial",entity.getPackageX());
                bundle.putString("begin_date", dateDay);
                bundle.putString("total_price", String.valueOf(totalPrice));
                bundle.putString("package_price", String.valueOf(packagePrice * multiple));
                bundle.putString("discount", String.valueOf(discount));
                bundle.putInt("total_people", peopleCount);
                bundle.putInt("difference_num", differenceCount);
                IntentUtils.startActivity(mContext, PackageOrderConfrimActivity.class, "package_detial", bundle);
                BaseApplication.addOrderActivity(this);
                break;
        }
    }
}
