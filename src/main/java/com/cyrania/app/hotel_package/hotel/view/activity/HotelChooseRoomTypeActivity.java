/*
 * Shows the room types of one hotel for an optional stay period and leads from a chosen room to
 * the pre-order screen. onCreate binds views, reads the hotel id and dates from the launching
 * intent, and asks HotelOrderPresstener for the list, which answers through success or error.
 * Tapping a row requests that room's details, which getItemDataSuccess shows in a reusable popup;
 * its button checks the dates and minimum stay before opening PreHotelOrderActivity. The row's own
 * book button opens that screen without those checks. The stay dates live in start_time and
 * end_time, change through HotelDateActivity and onActivityResult, and each change reloads the
 * list.
 */
package com.cyrania.app.hotel_package.hotel.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.hwangjr.rxbus.Bus;
import com.cyrania.app.R;
import com.cyrania.app.base.BaseApplication;
import com.cyrania.app.base.base_recyler.OnItemClickListener;
import com.cyrania.app.entity.HotelRoomTypeEntity;
import com.cyrania.app.entity.LoginEntity;
import com.cyrania.app.entity.RoomTypeEntity;
import com.cyrania.app.f.FinalInteger;
import com.cyrania.app.f.TUrl;
import com.cyrania.app.hotel_package.hotel.model.IHotelOrderActivity;
import com.cyrania.app.hotel_package.hotel.presenter.HotelOrderPresstener;
import com.cyrania.app.hotel_package.hotel.view.adapter.HotelAppointmentAdapter;
import com.cyrania.app.util.DateUtil;
import com.cyrania.app.util.IntentUtils;
import com.cyrania.app.util.RxBus;
import com.cyrania.app.util.SharedUtil;
import com.cyrania.app.util.ToastUtil;
import com.cyrania.app.view.LoadRecyclerView;
import com.cyrania.app.view.RoomTypeInfoPopupWindow;
import com.cyrania.app.view.SpaceItemDecoration;
import com.yalantis.phoenix.PullToRefreshView;
import com.zhy.autolayout.AutoLayoutActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *酒店房间日期选择界面
 */
public class HotelChooseRoomTypeActivity extends AutoLayoutActivity implements IHotelOrderActivity<List<HotelRoomTypeEntity>>
                                                ,OnItemClickListener<HotelRoomTypeEntity>,
                                                    PullToRefreshView.OnRefreshListener, RoomTypeInfoPopupWindow.onBtnClickListener, HotelAppointmentAdapter.onItemBtnClickListener {
    @Bind(R.id.content)
    LinearLayout content;
    @Bind(R.id.hotel_home_list)
    LoadRecyclerView hotelRoomRecycler;
    HotelAppointmentAdapter hotelAppointmentAdapter;
    private List<HotelRoomTypeEntity> data;
    HotelOrderPresstener hotelOrderPresstener;
    private HotelRoomTypeEntity hotelRoomTypeEntity;
    private String hotel_id;
    @Bind(R.id.no_data_img)
    ImageView noDataImg;
    @Bind(R.id.choose_time_txt)
    TextView chooseTimeTxt;
    @Bind(R.id.no_data_relative)
    RelativeLayout noDataRelative;
    @Bind(R.id.hotel_swipe_refresh)
    PullToRefreshView swipeRefreshLayout;

    protected int pageNumber=0;
    protected int pageSize=10;
    protected Context mContext;
    protected Bus bus;
    private RoomTypeEntity roomTypeEntity;
    private RoomTypeInfoPopupWindow roomInfoWin;
    /**
     * Rebuilt by each request method, so it holds only the arguments of the latest request.
     */
    protected Map<String, String> params;
    protected LoginEntity loginEntity;
    private String start_time, end_time;
    /**
     * Positions of the chosen start and end, kept only to pass to HotelDateActivity, which returns
     * updated values; -1 until set.
     */
    private int beginPosition = -1;
    private int endPosition = -1;
    /**
     * The order matters: views must be bound before init writes the date label, and init creates
     * the adapter that setListener and setAdapter use. The first request runs only after all of
     * that. The bus registration made here is undone in onDestroy.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        bus = RxBus.get();
        bus.register(mContext);
        loginEntity= JSON.parseObject(SharedUtil.getString("userEntity"), LoginEntity.class);
        setmContentView();
        ButterKnife.bind(this);
        init();
        setListener();
        setAdapter();
        getRoomTypeData();
    }

    protected void setmContentView() {
        setContentView(R.layout.hotel_order_activity);
    }

    /**
     * Bundle.getInt returns 0 for a missing key, so without positions in the extras both positions
     * become 0 instead of their -1 defaults. When either timestamp is absent, the label shows the
     * check-in and departure placeholder text instead of formatted dates.
     */
    protected void init() {
        mContext = this;
        Bundle bundle = getIntent().getBundleExtra("rommt_type_room");
        hotel_id = bundle.getString("hotel_id");
        start_time = bundle.getString("start_time");
        end_time = bundle.getString("end_time");
        beginPosition = bundle.getInt("begin_position");
        endPosition = bundle.getInt("end_position");

        if (start_time == null || end_time == null) {
            chooseTimeTxt.setText("入住时间 - 离开时间");
        } else {
            String start = DateUtil.parseTimestampToStr(start_time, "MM月dd日");
            String end = DateUtil.parseTimestampToStr(end_time, "MM月dd日");
            chooseTimeTxt.setText(start + " - " + end);
        }

        // The adapter gets the same list instance that data refers to; success later swaps in a
        // new list and hands it over with setData.
        data=new ArrayList<>();
        hotelOrderPresstener=new HotelOrderPresstener(this);
        hotelRoomRecycler.setIsHaveData(true);
        hotelAppointmentAdapter =new HotelAppointmentAdapter(mContext,R.layout.hotel_room_type_item,data);
        loginEntity= JSON.parseObject(SharedUtil.getString("userEntity"), LoginEntity.class);
    }

    protected void setListener() {
        hotelAppointmentAdapter.setOnItemClickListener(this);
        hotelAppointmentAdapter.setListener(this);
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    protected void setAdapter() {
        hotelAppointmentAdapter.setData(data);
        hotelRoomRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        hotelRoomRecycler.addItemDecoration(new SpaceItemDecoration(20));
        hotelRoomRecycler.setAdapter(hotelAppointmentAdapter);
    }

    /**
     *  获取当前酒店房型信息
     */
    protected void getRoomTypeData() {
        params = new HashMap<>();
        params.put("a","RoomTypeList");
        params.put("hotel_id", hotel_id);
        // Dates are sent only when both are non-empty, so if either one is missing the server
        // receives a request with no dates.
        if (!TextUtils.isEmpty(start_time) && !TextUtils.isEmpty(end_time)) {
            params.put("startTime", start_time);
            params.put("endTime", end_time);
        }
        params.put("sessionid",loginEntity.getSessionid());
        // The presenter receives the loading text and the support fragment manager, and it
        // delivers the result to success or error.
        hotelOrderPresstener.getHotelType(mContext,"加载中...", TUrl.HOTEL_V2,params,getSupportFragmentManager());
    }

    @Override
    public void success(List<HotelRoomTypeEntity> data) {
        swipeRefreshLayout.setRefreshing(false);
        this.data=data;
        if (this.data.size()==0){
            noDataRelative.setVisibility(View.VISIBLE);
            noDataImg.setImageResource(R.drawable.no_have_room_type);
        }
        else {
            noDataRelative.setVisibility(View.GONE);
        }

        hotelAppointmentAdapter.setData(this.data);
        hotelAppointmentAdapter.setIsClick(TextUtils.isEmpty(start_time));
        hotelAppointmentAdapter.notifyDataSetChanged();
    }

    @Override
    public void error(String error) {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, HotelRoomTypeEntity data, int position) {
        // The tapped row is kept because getItemDataSuccess takes the price from it rather than
        // from the detail response.
        hotelRoomTypeEntity=data;
        params = new HashMap<>();
        params.put("a","RoomTypeDetails");
        params.put("sessionid",loginEntity.getSessionid());
        params.put("hotel_id", hotel_id);
        params.put("id",data.getId());
        // Unlike the list request, this call passes no fragment manager.
        hotelOrderPresstener.getRoomType(mContext,"加载中...",TUrl.HOTEL_V2,params,null);
    }

    @Override
    public boolean onItemLongClick(ViewGroup parent, View view, HotelRoomTypeEntity data, int position) {
        return false;
    }

    @Override
    public void getItemDataSuccess(RoomTypeEntity roomTypeData) {
        roomTypeEntity=roomTypeData;
        // The popup is built once and reused; each later tap only refreshes its price and room
        // data before showing it at the bottom of the content layout.
        if (roomInfoWin==null){
            roomInfoWin=new RoomTypeInfoPopupWindow(mContext);
            roomInfoWin.setListener(this);
        }
        roomInfoWin.setPrice(hotelRoomTypeEntity.getPrice());
        roomInfoWin.setRoomData(roomTypeData);
        roomInfoWin.showAtLocation(content, Gravity.BOTTOM,0,0);
    }

    @Override
    public void onBtnClick() {
        // Booking from the popup requires both dates.
        if (TextUtils.isEmpty(start_time) || TextUtils.isEmpty(end_time)) {
            ToastUtil.showToast(getString(R.string.please_select_in_time));
            return;
        }

        // Example: if getBetweenDay gives 2 for the chosen dates and getMinDay is 3, the toast
        // asks for at least 3 nights and nothing opens. With 3 or more nights, the order screen
        // starts.
        long betweenDay = DateUtil.getBetweenDay(start_time, end_time);
        if (betweenDay < roomTypeEntity.getMinDay()) {
            ToastUtil.showToast("最低入住" + roomTypeEntity.getMinDay() + "晚");
            return;
        }

        Bundle bundle = new Bundle();
        bundle.putString("hotel_id", hotel_id);
        bundle.putString("room_id", roomTypeEntity.getId());
        bundle.putString("start_time", start_time);
        bundle.putString("end_time", end_time);
        IntentUtils.startActivity(mContext, PreHotelOrderActivity.class, "pre_hotel_order", bundle);
        // Every launch from this screen is followed by registering the activity with
        // BaseApplication.addOrderActivity.
        BaseApplication.addOrderActivity(HotelChooseRoomTypeActivity.this);
        // The popup is closed only after the order screen has been started.
        if (roomInfoWin.isShowing()) roomInfoWin.dismiss();
    }

    @Override
    public void onRefresh() {
        getRoomTypeData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The branch is chosen by resultCode alone, whatever the request code, so any returning
        // screen that sets one of these codes triggers it.
        if (resultCode == FinalInteger.ISBACKROOMLIST) {
            getRoomTypeData();
        } else if (resultCode == FinalInteger.CHOOSE_TIME) {
            // Takes the dates and positions from the picker, redraws the label by the same rule as
            // init, then fetches the list again with the new dates.
            Bundle bundle = data.getBundleExtra("choose_time_bundle");
            start_time = bundle.getString("start_time");
            end_time = bundle.getString("end_time");
            beginPosition = bundle.getInt("begin_position");
            endPosition = bundle.getInt("end_position");
            if (start_time == null || end_time == null) {
                chooseTimeTxt.setText("入住时间 - 离开时间");
            } else {
                String start = DateUtil.parseTimestampToStr(start_time, "MM月dd日");
                String end = DateUtil.parseTimestampToStr(end_time, "MM月dd日");
                chooseTimeTxt.setText(start + " - " + end);
            }
            getRoomTypeData();
        }
    }

    /**
     * Takes a View, matching the signature that Android's XML onClick attribute requires.
     */
    public void finishPage(View view) {
        finish();
    }

    /**
     * Sends the current dates and positions to HotelDateActivity with the change_date marker and
     * request code CHOOSE_TIME; the picked range comes back through onActivityResult. The
     * ViewBinder routes clicks on the date text here.
     */
    @OnClick(R.id.choose_time_txt)
    public void onViewClicked() {
        Bundle bundle = new Bundle();
        bundle.putString("hotel_id", hotel_id);
        bundle.putString("change_date", "change_date");
        bundle.putInt("begin_position", beginPosition);
        bundle.putInt("end_position", endPosition);
        bundle.putString("start_time", start_time);
        bundle.putString("end_time", end_time);
        IntentUtils.startActivityForResult(mContext, HotelDateActivity.class, "hotel_data", bundle,FinalInteger.CHOOSE_TIME);
        BaseApplication.addOrderActivity(HotelChooseRoomTypeActivity.this);
    }

    @Override
    public void onBookClick(HotelRoomTypeEntity roomTypeEntity) {
        Bundle bundle = new Bundle();
        bundle.putString("hotel_id", hotel_id);
        bundle.putString("start_time", start_time);
        bundle.putString("end_time", end_time);
        bundle.putString("room_id", roomTypeEntity.getId());
        IntentUtils.startActivity(mContext, PreHotelOrderActivity.class, "pre_hotel_order", bundle);
        BaseApplication.addOrderActivity(HotelChooseRoomTypeActivity.this);
    }

    @Override
    protected void onDestroy() {
        // The popup is dismissed while the activity still exists, so no window stays attached to a
        // destroyed activity.
        if (roomInfoWin != null) {
            if (roomInfoWin.isShowing()) roomInfoWin.dismiss();
            roomInfoWin=null;
        }

        // The bus registration and the ButterKnife binding are undone before the references they
        // use are dropped.
        bus.unregister(mContext);
        ButterKnife.unbind(mContext);
        hotelAppointmentAdapter=null;
        data=null;
        mContext=null;
        hotelOrderPresstener=null;
        hotel_id=null;
        super.onDestroy();
        // System.gc only requests a collection, and the runtime may ignore it.
        System.gc();
    }
}
