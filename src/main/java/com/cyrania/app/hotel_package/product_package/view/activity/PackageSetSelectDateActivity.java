/*
 * Lets the user pick a travel date and a package set for one package, computes a price and opens
 * the order confirmation screen. init reads the package ID, getDataForInternet asks the presenter
 * for the package data, and the result comes back through getDataSuccess or failed. Depending on
 * the package's calendar flag, the screen either builds a month-keyed map of dated prices for the
 * calendar view or shows a single fixed start date. Picking a day, picking a set and changing the
 * people counter all update the shared fields multiple, calendarStock and packageSetEntity. Each
 * of these paths ends in calcPrice, and the order button sends its result on.
 */
package com.cyrania.app.hotel_package.product_package.view.activity;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.cyrania.app.R;
import com.cyrania.app.base.BaseActivity;
import com.cyrania.app.base.BaseApplication;
import com.cyrania.app.base.base_recyler.OnItemClickListener;
import com.cyrania.app.f.TUrl;
import com.cyrania.app.hotel_package.product_package.callback.IPackageDate;
import com.cyrania.app.hotel_package.product_package.entity.PackageSetsEntity;
import com.cyrania.app.hotel_package.product_package.entity.TravelCombosEntity;
import com.cyrania.app.hotel_package.product_package.presenter.PackageDatePresenter;
import com.cyrania.app.hotel_package.product_package.view.adapter.PackageSetAdapter;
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
 * 套餐日期选择
 */
public class PackageSetSelectDateActivity extends BaseActivity implements IPackageDate<TravelCombosEntity>, OnItemClickListener<PackageSetsEntity>, View.OnClickListener {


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
    @Bind(R.id.package_set_list)
    RecyclerView packageSetRecycler;
    @Bind(R.id.package_set_title)
    TextView packageSetTitle;
    @Bind(R.id.package_set_line)
    View packageSetLine;
    @Bind(R.id.package_price_str)
    TextView packagePriceStr;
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
    @Bind(R.id.bottom_relative)
    RelativeLayout bottomRelative;
    @Bind(R.id.main)
    CoordinatorLayout main;
    @Bind(R.id.date_view)
    View dateView;

    private PackageDatePresenter presenter;
    /**
     * Maps a year-month key (the "yyyy-MM" prefix of each date) to that month's ProductDatePrice
     * entries. The calendar view reads this map through getDataSource.
     */
    private Map<String, List> mYearMonthMap = new HashMap<String, List>();
    /**
     * Shared with setAdapter. getDataSuccess refills this same list in place, and onItemClick
     * indexes it by position, so it must not be swapped for another list.
     */
    private List<PackageSetsEntity> setList;
    private PackageSetAdapter setAdapter;
    private TravelCombosEntity entity;
    private PackageSetsEntity packageSetEntity;
    private String packageId;
    private String packageSetId;
    /**
     * Sent on as begin_date. After a calendar pick it is a "yyyy-MM-dd" string; for a package
     * without a calendar it is the package's raw start_time. The order button refuses to go on
     * while it is empty.
     */
    private String dateDay;
    private double discount = 1;   //折扣
    private double multiple = 1;   //价格倍数
    private double packagePrice;
    private double totalPrice;
    /**
     * Stock of the chosen calendar day, or -1 while no day has been chosen. It tightens the people
     * limit and decides whether a set may be picked.
     */
    private int calendarStock = -1;

    /**
     * 存放弹出PopWindow
     */
    private PackagePopWindow packagePopWindow;

    @Override
    protected void setmContentView() {
        setContentView(R.layout.activity_package_set_select_date);
    }

    @Override
    protected void init() {
        // The caller must put a bundle under the key "package_detial" that holds "package_id".
        // packageId is sent with the data request and again with the order.
        Bundle bundle = getIntent().getBundleExtra("package_detial");
        packageId = bundle.getString("package_id");

        // The presenter gets this activity as its callback, so results arrive in getDataSuccess or
        // failed.
        presenter = new PackageDatePresenter(this);

        // The counter stays at 0 with a max of 0 until a set is picked. The total shows zero
        // yuan.
        peopleNum.setMaxValue(0);
        peopleNum.setInitial(0);
        totalPriceStr.setText(NumberFormat.getCurrencyInstance(Locale.CHINA).format(0L));
    }

    @Override
    protected void getDataForInternet() {
        // Builds the request for the travelCombos action from the package ID and the login
        // session, and passes a loading message along with it.
        params = new HashMap<>();
        params.put("a", "travelCombos");
        params.put("package_id", packageId);
        params.put("sessionid", loginEntity.getSessionid());

        presenter.getData(mContext, TUrl.TRAVEL_V1, "加载中...", params, getSupportFragmentManager());
    }

    @Override
    protected void setAdapter() {
        setList = new ArrayList<>();
        setAdapter = new PackageSetAdapter(mContext, R.layout.item_package_set, setList);
        packageSetRecycler.setAdapter(setAdapter);
        packageSetRecycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));

        // Item clicks come back to onItemClick on this activity.
        setAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void setListener() {
        orderBtn.setOnClickListener(this);
        priceDetails.setOnClickListener(this);
        //人数更改
        peopleNum.setOnNumChangeListener(new AddAndSubView.OnNumChangeListener() {
            @Override
            public void onNumChange(View view, int num) {
                calcPrice();
            }
        });

        //设置监听
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when the app bar is fully expanded and grows more negative
                // as it collapses. The toolbar title therefore appears only once the bar has
                // scrolled up by more than 80 pixels.
                if (verticalOffset < -80) {
                    tvToolbarName.setAlpha(1);
                } else {
                    tvToolbarName.setAlpha(0);
                }
            }
        });
    }

    /**
     * 数据获取成功
     *
     * @param entity
     */
    @Override
    public void getDataSuccess(TravelCombosEntity entity) {
        // The entity is stored before the null check so that later handlers see the latest result.
        // On null, nothing else changes.
        this.entity = entity;
        if (entity == null) {
            return;
        }

        if (entity.getPackage_sets() != null) {
            setList.clear();
            setList.addAll(entity.getPackage_sets());
            setAdapter.notifyDataSetChanged();
        }
        //是否按日历选择日期
        if ("1".equals(entity.getPackageX().getIs_calendar())) {
            List<TravelCombosEntity.CalendarEntity> entities = entity.getCalendar();

            // The first time_limit calendar entries are skipped: with a time_limit of 2 and 10
            // entries, only entries 2 to 9 reach the calendar. A non-numeric value throws
            // NumberFormatException.
            int time_limit = Integer.parseInt(entity.getPackageX().getTime_limit());
            List<ProductDatePrice> clist = new ArrayList<>();

            for (int i = time_limit; i < entities.size(); i++) {
                ProductDatePrice datePrice = new ProductDatePrice();
                datePrice.setPriceDate(DateUtil.parseTimestampToStr(entities.get(i).getDateday(), "yyyy-MM-dd"));
                // The shown price already includes the day's multiple: a price of "200" with a
                // multiple of "1.5" gives "300.0". The raw multiple is kept as well for calcPrice.
                datePrice.setPrice(String.valueOf(Double.parseDouble(entities.get(i).getPrice()) * Double.parseDouble(entities.get(i).getMultiple())));
                datePrice.setMultiple(entities.get(i).getMultiple());
                datePrice.setStock(entities.get(i).getStock());
                datePrice.setOnline(entities.get(i).getStatus());

                clist.add(datePrice);
            }

            for (ProductDatePrice dates : clist) {
                dates.getPriceDate();
                // Cutting at the last '-' turns a "yyyy-MM-dd" date into its "yyyy-MM" key. Each
                // month thus gets one list, in the order of the source entries.
                String key = TextUtils.substring(dates.getPriceDate(), 0, TextUtils.lastIndexOf(dates.getPriceDate(), '-'));
                List<ProductDatePrice> itemList = mYearMonthMap.get(key);
                if (itemList == null) {
                    itemList = new ArrayList<>();
                    itemList.add(dates);
                    mYearMonthMap.put(key, itemList);
                } else {
                    itemList.add(dates);
                }
            }
            // The calendar is set up only after the map is filled, because it reads the map
            // through getDataSource.
            initCalendar();
        } else {
            // Without a calendar the date is fixed to the package start. The set list is shown at
            // once, and the date and stock come from the package itself.
            calendarView.setVisibility(View.GONE);
            selectLinear.setVisibility(View.VISIBLE);
            packageSetRecycler.setVisibility(View.VISIBLE);
            packageSetTitle.setVisibility(View.VISIBLE);
            packageSetLine.setVisibility(View.VISIBLE);

            selectDateTxt.setText(DateUtil.parseTimestampToStr(entity.getPackageX().getStart_time(), "MM月dd日"));
            stockTxt.setText(String.format("剩余%s位", entity.getPackageX().getStock()));
            dateDay = entity.getPackageX().getStart_time();
        }
    }

    /**
     * 初始化日历控件
     */
    private void initCalendar() {
        calendarView.init(new CommonCalendarView.DatePickerController() {

            @Override
            public void onDayOfMonthSelected(int year, int month, int day) {
            }

            @Override
            public void onDayOfMonthAndDataSelected(int year, int month, int day, ProductDatePrice price) {
                if (price == null) {
                    return;
                }

                // Month and day are zero-padded so the string can match the stored priceDate; for
                // example, month 3 and day 7 give "03" and "07". Nothing happens unless the match
                // is exact.
                String mon = StringUtils.leftPad("" + month, 2, "0");
                String Day = StringUtils.leftPad(String.valueOf(day), 2, "0");
                String date = String.format("%s-%s-%s", year, mon, Day);

                if (TextUtils.equals(price.getPriceDate(), date)) {
                    selectLinear.setVisibility(View.VISIBLE);
                    dateView.setVisibility(View.VISIBLE);
                    packageSetRecycler.setVisibility(View.VISIBLE);
                    packageSetTitle.setVisibility(View.VISIBLE);
                    packageSetLine.setVisibility(View.VISIBLE);

                    // When no set has been chosen yet, the first set is picked automatically.
                    // Position 0 works because setList holds the same sets in the same order. This
                    // runs before calendarStock is updated, so its guard and limit still use the
                    // earlier day's stock, or -1.
                    if (entity.getPackage_sets() != null && !entity.getPackage_sets().isEmpty() && packageSetEntity == null) {
                        onItemClick(null, null, entity.getPackage_sets().get(0), 0);
                    }

                    selectDateTxt.setText(month + "月" + day + "日");
                    // The day's stock is stored before resetPeopleCount so the counter limit also
                    // respects it. Picking a new day therefore sets the count back to 1.
                    calendarStock = price.getStock();
                    if (packageSetEntity != null) {
                        resetPeopleCount(packageSetEntity);
                    }
                    stockTxt.setText(String.format("剩余%s位", price.getStock()));
                    dateDay = date;
                    // The day's multiple replaces the earlier one, and calcPrice then applies it.
                    multiple = Double.parseDouble(price.getMultiple());

                    calcPrice();
                }
            }

            @Override
            public void showOtherFields(Object object, View view, int year, int month, int day) {
                ProductDatePrice date = (ProductDatePrice) object;
                String mon = StringUtils.leftPad("" + month, 2, "0");
                String Day = StringUtils.leftPad(String.valueOf(day), 2, "0");
                String daytime = String.format("%s-%s-%s", year, mon, Day);

                if (TextUtils.equals(date.getPriceDate(), daytime)) {

                    CommonCalendarView.GridViewHolder holder = (CommonCalendarView.GridViewHolder) view.getTag();
                    // Only days that are online (value 1) and have stock left get a price, a stock
                    // label and an enabled cell.
                    if (date.getOnline() == 1 && date.getStock() > 0) {
                        String prices = date.getPrice();
                        // Trailing zeros are stripped only when a dot is present: "300.0" becomes
                        // "300" and "12.50" becomes "12.5", while "100" keeps its zeros.
                        if (prices.indexOf(".") > 0) {
                            prices = prices.replaceAll("0+?$", "");//去掉多余的0
                            prices = prices.replaceAll("[.]$", "");//如最后一位是.则去掉
                        }
                        holder.mPriceTv.setText(String.format("¥ %s", prices));
                        // Ten or more places show a fixed text instead of the count; fewer show
                        // the remaining number.
                        if (date.getStock() >= 10) {
                            holder.mStockTv.setText("充足");
                        } else {
                            holder.mStockTv.setText(String.format("余 %s", date.getStock()));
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
    public void failed(String message) {
        checkState(message);
        showToast(message);
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, PackageSetsEntity item, int position) {
        // A set cannot be picked when no day is chosen and the set itself has no stock, or when
        // the chosen day has no stock left. For example, calendarStock 0 blocks every set, while
        // calendarStock -1 with a set stock of 0 blocks only that set.
        if ((calendarStock == -1 && item.getStock() <= 0) || calendarStock == 0) {
            return;
        }

        for (int i = 0; i < setList.size(); i++) {
            setList.get(i).setCheck(false);
        }

        // position indexes setList directly, so it must match the adapter position of item.
        setList.get(position).setCheck(true);
        setAdapter.notifyDataSetChanged();

        packageSetEntity = item;
        packageSetId = packageSetEntity.getPackage_set_id();
        // The counter is reset before calcPrice because the tier price depends on the count.
        resetPeopleCount(item);
        calcPrice();
        setRoomTypes(packageSetEntity);
    }

    /**
     * Starts the people count at 1. It is capped by the set's capacity, its stock and, once a day
     * is picked, the chosen day's stock.
     */
    private void resetPeopleCount(PackageSetsEntity set) {
        peopleNum.setInitial(1);
        // Example: a capacity of 4, a set stock of 10 and a day stock of 3 give a limit of 3. With
        // no day chosen, the limit would be 4.
        int maxNum = Math.min(set.getCapacity(), set.getStock());
        if (calendarStock != -1) {
            maxNum = Math.min(maxNum, calendarStock);
        }
        peopleNum.setMaxValue(maxNum);
    }

    @Override
    public boolean onItemLongClick(ViewGroup parent, View view, PackageSetsEntity item, int position) {
        return false;
    }

    /**
     * 计算价钱
     */
    private void calcPrice() {
        if (packageSetEntity != null) {
            if (packageSetEntity.getPackage_data() != null && packageSetEntity.getPackage_data().size() > 0) {
                // Picks the first tier, in list order, whose people value is at least the current
                // count. With tiers of 2 at "300" and 4 at "500", a count of 3 gives 500. If no
                // tier is large enough, packagePrice keeps its previous value.
                for (int j = 0; j < packageSetEntity.getPackage_data().size(); j++) {
                    if (peopleNum.getNum() <= packageSetEntity.getPackage_data().get(j).getPeople()) {
                        packagePrice = Double.parseDouble(packageSetEntity.getPackage_data().get(j).getPrice());
                        break;
                    }
                }
            } else {
                packagePrice = Double.parseDouble(packageSetEntity.getPrice());
            }
        }


        // The total is the set price times the day multiple times the discount, rounded half up to
        // two decimals: 500 × 1.5 × 1 gives 750.00. The people count enters only through the tier
        // choice. With no set chosen, packagePrice is still 0, so the total is 0.
        totalPrice = new BigDecimal(packagePrice * multiple * discount).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

        totalPriceStr.setText(NumberFormat.getCurrencyInstance(Locale.CHINA).format(totalPrice));
    }

    /**
     * 记录轮播图
     *
     * @param setsEntity
     */
    private void setRoomTypes(PackageSetsEntity setsEntity) {
        List<PackageSetsEntity.RoomTypesBean> roomTypes = setsEntity.getRoom_types();
        if (roomTypes != null && roomTypes.size() > 0) {

            List<String> banners = new ArrayList<>();

            for (int i = 0; i < roomTypes.size(); i++) {
                banners.addAll(roomTypes.get(i).getCover());
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.price_details://费用明细
                // The popup is created once and reused. Each click refreshes it with the current
                // set, the count, the member discount and the set price including the day multiple
                // but not the discount.
                if (packagePopWindow == null) {
                    packagePopWindow = new PackagePopWindow(mContext);
                }

                packagePopWindow.setTotalPrice(packagePrice * multiple);
                packagePopWindow.setPackageSet(packageSetEntity);
                packagePopWindow.setNum(peopleNum.getNum());
                packagePopWindow.setDisc(loginEntity.getVip_name(), discount);
                packagePopWindow.showAtLocation(main, Gravity.TOP, 0, 0);
                break;
            case R.id.order_btn://立即预订
                // Two things must be in place before the order screen opens: a date, set by a
                // calendar pick or by loading a package without a calendar, and a chosen set.
                if (TextUtils.isEmpty(dateDay)) {
                    ToastUtil.showToast("请选择日期");
                    return;
                }

                if (packageSetEntity == null) {
                    ToastUtil.showToast("请选择套餐");
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("package_id", packageId);
                bundle.putSerializable("package_detial", entity.getPackageX());
                bundle.putSerializable("package_set_detial", packageSetEntity);

                bundle.putString("begin_date", dateDay);
                // total_price carries the rounded total. PACKAGE_SET_PRICE carries the unrounded
                // set price including the multiple but not the discount.
                bundle.putString("total_price", String.valueOf(totalPrice));
                bundle.putString("PACKAGE_SET_PRICE", String.valueOf(packagePrice * multiple));
                bundle.putString("discount", String.valueOf(discount));
                bundle.putInt("total_people", peopleNum.getNum());

                IntentUtils.startActivity(mContext, PackageOrderConfrimActivity.class, "package_detial", bundle);

                BaseApplication.addOrderActivity(this);
                break;
        }
    }
}
