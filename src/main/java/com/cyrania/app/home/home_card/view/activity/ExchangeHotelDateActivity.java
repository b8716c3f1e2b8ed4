/*
 * Lets the user pick a room type and a stay range at one hotel, then opens
 * PreExchangeOrderActivity with that choice and the card count. init reads the hotel and card
 * details from the launching Intent, and getDataForInternet asks the presenter for room types. The
 * presenter answers through success, which preselects the first room and requests its calendar.
 * getDateSuccess then groups the returned days by month and builds the calendar, whose callbacks
 * fill start_time and end_time. Every request replaces the shared params map before calling the
 * presenter, and commit proceeds only once both dates are set.
 */
package com.cyrania.app.home.home_card.view.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.cyrania.app.R;
import com.cyrania.app.base.BaseActivity;
import com.cyrania.app.base.BaseApplication;
import com.cyrania.app.base.base_recyler.OnItemClickListener;
import com.cyrania.app.entity.HotelRoomTypeEntity;
import com.cyrania.app.entity.RoomTypeEntity;
import com.cyrania.app.entity.TempDateEntity;
import com.cyrania.app.f.TUrl;
import com.cyrania.app.home.home_card.model.IRoomList;
import com.cyrania.app.home.home_card.presenter.ExchangeRoomListPresenter;
import com.cyrania.app.home.home_card.view.widget.ExchangeCalendarView;
import com.cyrania.app.hotel_package.hotel.view.adapter.RoomListAdapter;
import com.cyrania.app.hotel_package.hotel.view.widget.RoomInfoPopupWindow;
import com.cyrania.app.util.DateUtil;
import com.cyrania.app.util.DensityUtil;
import com.cyrania.app.util.IntentUtils;
import com.cyrania.app.view.CustomDialog;
import com.cyrania.app.view.SpaceItemDecoration;
import com.cyrania.app.view.calendar.ProductDatePrice;
import com.cyrania.app.view.calendar.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as the presenter's callback target, since the presenter is built with this. It also
 * handles clicks on the hotline and commit views, and row clicks in the room list.
 */
public class ExchangeHotelDateActivity extends BaseActivity implements View.OnClickListener, IRoomList, OnItemClickListener<HotelRoomTypeEntity> {


    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.collapsing_toolbar_layout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @Bind(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @Bind(R.id.tv_card_num)
    TextView tvCardNum;
    @Bind(R.id.tv_card_time)
    TextView tvCardTime;
    @Bind(R.id.hotel_room_list)
    RecyclerView hotelRoomList;
    @Bind(R.id.calendar_view)
    ExchangeCalendarView calendarView;
    @Bind(R.id.please_select_date)
    ImageView pleaseSelectDate;
    @Bind(R.id.root_layout)
    CoordinatorLayout rootLayout;
    @Bind(R.id.package_customer)
    LinearLayout packageCustomer;
    @Bind(R.id.btn_commit)
    TextView btnCommit;
    @Bind(R.id.bottom_linear)
    LinearLayout bottomLinear;
    @Bind(R.id.content)
    FrameLayout content;
    private String hotelId;
    private String cardName;
    /**
     * Card count from the "card_num" extra, 0 when absent. It is shown in the header and sent as
     * text with the order.
     */
    private int cardNum;
    /**
     * Minimum nights from "min_night". The header shows it as nights plus one days, and initDate
     * gives it to the calendar as the minimum stay.
     */
    private int cardNight;
    private ExchangeRoomListPresenter presenter;
    private RoomInfoPopupWindow roomInfoWin;
    private List<HotelRoomTypeEntity> roomTypeList;
    private RoomListAdapter roomTypeAdapter;
    /**
     * Selected room type. Its id drives the calendar request and the order bundle.
     */
    private HotelRoomTypeEntity roomTypeEntity;
    /**
     * Cleared and refilled by getDateSuccess, keyed by the year-month prefix of each day. The
     * calendar reads it through getDataSource.
     */
    private Map<String, List> mYearMonthMap = new HashMap<>();         //每一个月份对应的价格和时间等数据
    /**
     * Chosen stay bounds as strings from DateUtil.getDateLong. An empty or null value means the
     * bound is not chosen yet, and both are reset whenever another room is selected.
     */
    private String start_time;
    private String end_time;
    /**
     * Created on the first hotline tap and reused afterwards. onDestroy dismisses it.
     */
    private CustomDialog customDialog;

    @Override
    protected void setmContentView() {
        setContentView(R.layout.activity_exchange_hotel_date);
    }

    @Override
    protected void init() {
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.toolbar_back_black);
        Intent intent = getIntent();
        hotelId = intent.getStringExtra("hotelId");
        cardName = intent.getStringExtra("name");
        cardNum = intent.getIntExtra("card_num",0);
        cardNight = intent.getIntExtra("min_night",0);
        // With card_num 3 the header reads the card name followed by "3张". With min_night 2 the
        // duration reads "3天2晚", one more day than nights.
        tvCardNum.setText(String.format("%s%d张",cardName,cardNum));
        tvCardTime.setText(String.format("%d天%d晚",cardNight+1,cardNight));
        // Every later request, and each result callback, goes through this presenter.
        presenter = new ExchangeRoomListPresenter(this);
    }

    @Override
    protected void getDataForInternet() {
        // A fresh map keeps keys from an earlier request from leaking in. sessionid is added only
        // for a logged-in user.
        params = new HashMap<>();
        params.put("a", "RoomTypeList");
        params.put("hotel_id", hotelId);
        if (loginEntity != null) {
            params.put("sessionid", loginEntity.getSessionid());
        }
        // The room type list arrives in success, and errors arrive in failed.
        presenter.loadData(mContext, TUrl.HOTEL_V2, "加载中...", params, null);
    }

    @Override
    protected void setListener() {
        packageCustomer.setOnClickListener(this);
        btnCommit.setOnClickListener(this);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View e) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.package_customer:
                //服务电话弹框
                if (customDialog == null) {
                    customDialog = new CustomDialog.Builder(mContext)
                            .setTitle(getString(R.string.service_phone))
                            .setMessage("400-000-0000")
                            .setPositiveButton(R.string.call_the_phone, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // ACTION_DIAL opens the dialer with the number filled in and
                                    // does not place the call itself.
                                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:400-000-0000"));
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                    dialog.dismiss();
                                }
                            }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create();
                }
                customDialog.show();
                break;
            case R.id.btn_commit: {
                // If either bound is still missing, the please-select-date image is revealed
                // instead of continuing. Nothing shown here hides it again.
                if (TextUtils.isEmpty(start_time) || TextUtils.isEmpty(end_time)) {
                    pleaseSelectDate.setVisibility(View.VISIBLE);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("hotel_id", hotelId);
                    // roomTypeEntity is set by now. Dates are only filled by calendar callbacks,
                    // and the calendar is only built after a room was selected and its days
                    // loaded.
                    bundle.putString("room_id", roomTypeEntity.getId());
                    bundle.putString("start_time", start_time);
                    bundle.putString("end_time", end_time);
                    bundle.putString("card_num", String.valueOf(cardNum));
                    // The bundle travels under the key "pre_hotel_order".
                    IntentUtils.startActivity(mContext, PreExchangeOrderActivity.class, "pre_hotel_order", bundle);
                    BaseApplication.addOrderActivity(this);
                }
            }
        }
    }

    @Override
    public void success(List<HotelRoomTypeEntity> list) {
        this.roomTypeList = list;
        // A null or empty list leaves no selection and sends no calendar request, but the adapter
        // is still built with that list.
        if (this.roomTypeList != null && this.roomTypeList.size() > 0) {
            // The first room starts selected, so a calendar shows without a tap.
            this.roomTypeList.get(0).setSelect(true);
            roomTypeEntity = this.roomTypeList.get(0);
            getCalendarData();
        }
        hotelRoomList.setNestedScrollingEnabled(false);
        roomTypeAdapter = new RoomListAdapter(mContext, R.layout.room_list_layout, this.roomTypeList);
        hotelRoomList.setAdapter(roomTypeAdapter);

        hotelRoomList.setLayoutManager(new LinearLayoutManager(mContext));
        // Spaces rows 17dp apart, converted to pixels for the screen density.
        hotelRoomList.addItemDecoration(new SpaceItemDecoration(DensityUtil.dip2px(mContext, 17.0F)));
        // Selection works like a radio group. All rows are cleared and the tapped one is marked.
        // Dates picked on the previous room's calendar are discarded, and the new room's calendar
        // is fetched.
        roomTypeAdapter.setListener(new RoomListAdapter.onRoomSelectClickListener() {
            @Override
            public void onRoomSelect(HotelRoomTypeEntity roomType, int pos) {
                for (int i = 0; i < roomTypeList.size(); i++) {
                    roomTypeList.get(i).setSelect(false);
                }
                roomTypeList.get(pos).setSelect(true);
                roomTypeEntity = roomType;
                start_time = "";
                end_time = "";
                roomTypeAdapter.notifyDataSetChanged();
                getCalendarData();
            }
        });
        // Row clicks go to onItemClick, which requests that room's details.
        roomTypeAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, HotelRoomTypeEntity data, int position) {
        // Detail request for the clicked room; the reply arrives in getRoomInfoSuccess. Unlike the
        // other requests, sessionid is sent here only when it is non-empty.
        params = new HashMap<>();
        params.put("a", "RoomTypeDetails");
        if (loginEntity != null && !TextUtils.isEmpty(loginEntity.getSessionid()))
            params.put("sessionid", loginEntity.getSessionid());
        params.put("hotel_id", hotelId);
        params.put("id", data.getId());
        presenter.getRoomType(mContext, "加载中...", TUrl.HOTEL_V2, params, null);
    }

    @Override
    public boolean onItemLongClick(ViewGroup parent, View view, HotelRoomTypeEntity data, int position) {
        // Returning false leaves long clicks unconsumed.
        return false;
    }

    @Override
    public void getRoomInfoSuccess(RoomTypeEntity data) {
        // The popup is created once and refilled for each room, then shown at the bottom of the
        // content frame.
        if (roomInfoWin == null) {
            roomInfoWin = new RoomInfoPopupWindow(mContext);
        }
        roomInfoWin.setRoomData(data);
        roomInfoWin.showAtLocation(content, Gravity.BOTTOM, 0, 0);
    }


    private void getCalendarData() {
        // Day-price request for the selected room; the reply arrives in getDateSuccess. The
        // fragment manager is passed along to the presenter.
        params = new HashMap<>();
        params.put("a", "room");
        params.put("hotel_id", hotelId);
        params.put("room_id", roomTypeEntity.getId());
        if (loginEntity != null)
            params.put("sessionid", loginEntity.getSessionid());
        presenter.getCalendarData(mContext, TUrl.HOTEL_V2, "加载中...", params, getSupportFragmentManager());
    }

    @Override
    public void getDateSuccess(List<TempDateEntity> list) {
        // Each returned day becomes a ProductDatePrice. Its timestamp is formatted as
        // "yyyy-MM-dd", and its price and status are copied over. The status becomes the online
        // flag that showOtherFields checks for 1.
        List<ProductDatePrice> productDatePrices = new ArrayList<>();
        for (int j = 0; j < list.size(); j++) {
            ProductDatePrice productDatePrice = new ProductDatePrice();
            productDatePrice.setPriceDate(DateUtil.parseTimestampToStr(list.get(j).getDateday(), "yyyy-MM-dd"));
            productDatePrice.setPrice(list.get(j).getPrice());
            productDatePrice.setOnline(list.get(j).getStatus());
            productDatePrices.add(productDatePrice);
        }
        // Clearing first drops the previous room's months before the new ones are grouped.
        mYearMonthMap.clear();
        for (ProductDatePrice productDatePrice : productDatePrices) {
            String date = productDatePrice.getPriceDate();
            // The text before the last '-' of a "yyyy-MM-dd" string is its "yyyy-MM" prefix, which
            // becomes the month key.
            String yearAndMonth = TextUtils.substring(productDatePrice.getPriceDate(), 0, TextUtils.lastIndexOf(productDatePrice.getPriceDate(), '-'));
            List list1 = mYearMonthMap.get(yearAndMonth);
            if (list1 == null) {
                list1 = new ArrayList();
                list1.add(productDatePrice);
                mYearMonthMap.put(yearAndMonth, list1);
            } else {
                list1.add(productDatePrice);
            }
        }
        // The calendar is rebuilt only after the map is complete, because getDataSource hands it
        // the map directly.
        initDate();
    }

    private void initDate() {
        calendarView.init(new ExchangeCalendarView.DatePickerController() {
            @Override
            public void onDayOfMonthSelected(int year, int month, int day) {
                Toast.makeText(ExchangeHotelDateActivity.this, String.format("%s-%s-%s", year, StringUtils.leftPad(String.valueOf(month), 2, "0"), StringUtils.leftPad(String.valueOf(day), 2, "0")), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onDayOfMonthAndDataSelected(int year, int month, int day, ProductDatePrice productDatePrice) {

            }

            @Override
            public void onStartDaySelected(int year, int month, int day, ProductDatePrice productDatePrice) {
                // Builds a zero-padded key to compare with the day's own date; month 3 and day 7
                // become "03" and "07". Picking a start clears any end, so the range restarts.
                String s = String.format("%s-%s-%s", year, StringUtils.leftPad(month + "", 2, "0"), StringUtils.leftPad(String.valueOf(day), 2, "0"));
                if (TextUtils.equals(productDatePrice.getPriceDate(), s)) {
                    start_time = DateUtil.getDateLong(s, "yyyy-MM-dd");
                    end_time = "";
                }
            }

            @Override
            public void onEndDaySelected(int year, int month, int day, ProductDatePrice productDatePrice) {
                String s = String.format("%s-%s-%s", year, StringUtils.leftPad(month + "", 2, "0"), StringUtils.leftPad(String.valueOf(day), 2, "0"));
                // The end is recorded only when the clicked day matches the data's date. The start
                // is left as it was.
                if (TextUtils.equals(productDatePrice.getPriceDate(), s)) {
                    end_time = DateUtil.getDateLong(s, "yyyy-MM-dd");
                }
            }

            @Override
            public void showOtherFields(Object productDatePrice, View itemView, int year, int month, int day) {
                String current = String.format("%s-%s-%s", year, StringUtils.leftPad(month + "", 2, "0"), StringUtils.leftPad(String.valueOf(day), 2, "0"));
                ProductDatePrice d = (ProductDatePrice) productDatePrice;
                if (TextUtils.equals(d.getPriceDate(), current)) {
                    ExchangeCalendarView.GridViewHolder holder = (ExchangeCalendarView.GridViewHolder) itemView.getTag();
                    // Only days whose online flag is 1 get a price label and are enabled. Other
                    // days keep whatever state the calendar gave them.
                    if (d.getOnline() == 1) {
                        String price = d.getPrice();
                        // Trimming runs only when a '.' appears after the first character, so
                        // "100" keeps its zeros. "120.50" becomes "120.5", and "120.00" becomes
                        // "120." and then "120".
                        if (price.indexOf(".") > 0) {
                            price = price.replaceAll("0+?$", "");//去掉多余的0
                            price = price.replaceAll("[.]$", "");//如最后一位是.则去掉
                        }
                        holder.mPriceTv.setText(String.format("¥ %s", price));
                        itemView.setEnabled(true);
                        holder.mTextView.setEnabled(true);
                    }
                }
            }

            @Override
            public Map<String, List> getDataSource() {
                return mYearMonthMap;
            }
        });
        // The minimum stay is applied after init, using the nights read from the Intent.
        calendarView.setMinNight(cardNight);
    }

    @Override
    public void failed(String error) {
        checkState(error);
        // The error is first passed to checkState and then shown to the user.
        showToast(error);
    }

    @Override
    protected void onDestroy() {
        // Dismisses and drops the dialog and popup references when the activity is destroyed.
        if (customDialog != null) {
            if (customDialog.isShowing()) {
                customDialog.dismiss();
            }
            customDialog = null;
        }
        if (roomInfoWin != null) {
            if (roomInfoWin.isShowing()) {
                roomInfoWin.dismiss();
            }
            roomInfoWin = null;
        }
        super.onDestroy();
    }
}
