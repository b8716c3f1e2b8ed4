/*
 * Shows a paged list of orders requested with status 7 from the order list endpoint, with
 * pull-to-refresh and load-more. First-page results arrive in success, which replaces the shared
 * OrderList, and further pages arrive in loadSuccess, which appends to it. The isLoad and
 * isRefresh flags keep requests from overlapping and are cleared in those callbacks or in error.
 * Tapping an order asks the presenter for its detail entity by type, and the matching
 * getEntitySuccess overload opens the detail screen with the order saved at the tap. RxBus events
 * tagged tagUpdateOrderInfo reload the list.
 */
package com.cyrania.app.myset.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.cyrania.app.R;
import com.cyrania.app.base.BaseActivity;
import com.cyrania.app.entity.HotelOrderInfoEntity;
import com.cyrania.app.entity.LoginEntity;
import com.cyrania.app.entity.OrderListItemEntity;
import com.cyrania.app.hotel_package.clazz.entity.CourseOrderEntity;
import com.cyrania.app.hotel_package.hotel.view.activity.HotelOrderInfoActivity;
import com.cyrania.app.hotel_package.product_package.entity.PackageOrderEntity;
import com.cyrania.app.hotel_package.product_package.view.activity.PackageOrderInfoActivity;
import com.cyrania.app.myset.model.IMyHotelOrderView;
import com.cyrania.app.myset.pressenter.MyOrderPressenter;
import com.cyrania.app.myset.view.adapter.MyOrderAdapter;
import com.cyrania.app.shop.shop_type.entity.StoreOrderEntity;
import com.cyrania.app.shop.shop_type.view.activity.StoreOrderActivity;
import com.cyrania.app.util.IntentUtils;
import com.cyrania.app.util.NetUtils;
import com.cyrania.app.util.SharedUtil;
import com.cyrania.app.util.ToastUtil;
import com.cyrania.app.view.LoadRecyclerView;
import com.yalantis.phoenix.PullToRefreshView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RefundsActivity extends BaseActivity implements IMyHotelOrderView<List<OrderListItemEntity>>, LoadRecyclerView.LoadListener, PullToRefreshView.OnRefreshListener,
        MyOrderAdapter.OnRecycleViewClickListener{
    @Bind(R.id.no_data_relative)
    RelativeLayout noDataRelative;
    @Bind(R.id.no_data_img)
    ImageView noDataImg;
    @Bind(R.id.recycler)
    LoadRecyclerView recycler;
    @Bind(R.id.swipe)
    PullToRefreshView swipe;
    private MyOrderAdapter myOrderAdapter;
    /**
     * The one list instance the adapter shows: success clears and refills it, loadSuccess appends
     * to it, and both hand the same instance back to setData.
     */
    private List<OrderListItemEntity> OrderList;
    private MyOrderPressenter myOrderPressenter;
    /**
     * Order last tapped in onItemClick; the store and package getEntitySuccess overloads put it
     * into the detail bundle as orderCommentObj.
     */
    private OrderListItemEntity currentEntity;
    private String status;
    /**
     * Either "0" or "1"; when it is "1" the next detail screen gets an isNowPay entry, and each
     * opening getEntitySuccess then sets it back to "0".
     */
    private String isNowPay = "0";
    @Override
    protected void setmContentView() {
        setContentView(R.layout.activity_refunds);
    }

    @Override
    protected void init() {
        myOrderAdapter = new MyOrderAdapter(this);
        swipe.setRefreshing(false);
        OrderList=new ArrayList<>();
        myOrderPressenter=new MyOrderPressenter(this);
        // Pages count from 1, as onRefresh and loadData ask for them.
        pageNumber = 1;
        recycler.setIsHaveData(true);
        // loginEntity supplies the sessionid for every request in this class, so it must be parsed
        // here before any of them is built.
        loginEntity = JSON.parseObject(SharedUtil.getString("userEntity"),LoginEntity.class);
    }

    @Override
    protected void getDataForInternet() {
        params= new HashMap<>();
        params.put("page",pageNumber+"");
        params.put("limit",pageSize+"");
        // Because status is set to "7" right before the check, the check passes and every list
        // request carries status=7.
        status=String.valueOf(7);
        if (status != null && !status.equals("")) {
            params.put("status", status);
        }
        params.put("sessionid", loginEntity.getSessionid());
        getData(params);
    }
    private void getData(Map<String, String> paramsMap) {

        // With no connection, only the refresh spinner is stopped and no request goes out.
        if (NetUtils.isConnected()) {
            myOrderPressenter.getData(mContext, "https://test.api.example/order/lists",
                    "加载中...", paramsMap,null);
        } else {
            swipe.setRefreshing(false);
        }
    }

    @Override
    protected void setListener() {
        recycler.setLoadListener(this);
        swipe.setOnRefreshListener(this);
        myOrderAdapter.setOnRecycleViewClickListener(this);
    }

    @Override
    protected void setAdapter() {
        myOrderAdapter.setData(OrderList);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recycler.setLayoutManager(manager);
        recycler.setAdapter(myOrderAdapter);
    }

    @Override
    public void onLoad() {
        // isLoad blocks a second load-more until success, loadSuccess, error or loadData clears
        // it.
        if (!isLoad) {
            myOrderAdapter.showLoading();
            isLoad = true;
            // Raises the page on the params map left by the last request, for example from 1 to 2;
            // the limit here is fixed at "10", while the first request sent pageSize.
            pageNumber++;
            params.put("page", pageNumber + "");
            params.put("limit","10" );

            status=String.valueOf(7);
            if (status != null && !status.equals("")) {
                params.put("status", status);
            }
            params.put("sessionid", loginEntity.getSessionid());
            myOrderPressenter.loadOrderData(mContext, "https://test.api.example/order/lists", params, getSupportFragmentManager());
        }
    }

    @Override
    public void loadFinish() {
        // Shows the adapter's finished footer; loadSuccess calls this when a later page comes back
        // empty.
        myOrderAdapter.showFinish();
        recycler.setIsHaveData(true);
    }

    @Override
    public void onRefresh() {
        ToastUtil.showToastNotInternet();
        if (!isRefresh) {
            myOrderAdapter.hideLoading();
            // Goes back to page 1 and hides the load-more footer before loadData asks for page 1;
            // isRefresh stays true until success or error clears it, so repeated pulls are ignored
            // meanwhile.
            pageNumber = 1;
            swipe.setRefreshing(false);
            isRefresh = true;
            recycler.setIsHaveData(false);
            loadData("");
        }
    }
    /**
     * Runs onRefresh whenever a tagUpdateOrderInfo event is posted; loadData listens on the same
     * tag.
     */
    @Subscribe(tags = {@Tag("tagUpdateOrderInfo")})
    public void refreshData(String data) {
        onRefresh();
    }
    @Subscribe(tags = {@Tag("tagUpdateOrderInfo")})
    public void loadData(String data) {

        // Builds a new params map that always asks for page 1 with limit 10, whatever pageNumber
        // holds. onLoad later reuses this map.
        params = new HashMap<>();
        params.put("page", "1");
        params.put("limit", "10");
        status=String.valueOf(7);
        if (status != null && !status.equals("")) {
            params.put("status", status);
        }
        params.put("sessionid", loginEntity.getSessionid());
        myOrderPressenter.getData(mContext, "https://test.api.example/order/lists", "加载中...", params, null);
        // isLoad is cleared as soon as the request is sent, not when its reply arrives.
        isLoad = false;
    }
    @Override
    public void success(List<OrderListItemEntity> list) {
        // Replaces the list rather than adding to it, because these are first-page results.
        OrderList.clear();

        if (list.size() == 0) {
            noDataRelative.setVisibility(View.VISIBLE);
        } else {
            noDataRelative.setVisibility(View.GONE);
        }

        // The footer layout is added only when more than two orders come back; with one or two
        // orders no footer is set.
        if (list.size() > 2) {
            myOrderAdapter.setFooterView(R.layout.foot_view);
        }
        OrderList.addAll(list);
        myOrderAdapter.setData(OrderList);
        myOrderAdapter.notifyDataSetChanged();
        // Clearing both flags lets the next pull-to-refresh and the next load-more through.
        isRefresh = false;
        isLoad = false;
        swipe.setRefreshing(false);
        recycler.setIsHaveData(false);

    }

    @Override
    public void getEntitySuccess(HotelOrderInfoEntity entity) {

        Intent intent = new Intent(mContext, HotelOrderInfoActivity.class);
        Bundle bundle = new Bundle();
        // The whole bundle goes into the intent under the extra key order_id. isNowPay is added
        // only when the flag is "1".
        bundle.putString("order_id", entity.getOrder_id() + "");
        bundle.putString("isMyOrderPage", "1");
        if (isNowPay.equals("1")) {
            bundle.putString("isNowPay", "1");
        }
        intent.putExtra("order_id", bundle);
        mContext.startActivity(intent);
        isNowPay = "0";
    }

    @Override
    public void getEntitySuccess(StoreOrderEntity entity) {
        Bundle bundle = new Bundle();
        // The store and package screens also get currentEntity as orderCommentObj, next to the
        // order id.
        bundle.putString("order_id", entity.getOrderId());
        bundle.putString("isMyOrderPage", "1");
        if (isNowPay.equals("1")) {
            bundle.putString("isNowPay", "1");
        }
        bundle.putSerializable("orderCommentObj", currentEntity);
        IntentUtils.startActivity(mContext, StoreOrderActivity.class, "order_id", bundle);
        isNowPay = "0";
    }

    @Override
    public void getEntitySuccess(PackageOrderEntity entity) {
        Bundle bundle = new Bundle();
        bundle.putString("order_id", entity.getOrder_id());
        bundle.putString("isMyOrderPage", "1");
        if (isNowPay.equals("1")) {
            bundle.putString("isNowPay", "1");
        }
        bundle.putSerializable("orderCommentObj", currentEntity);
        IntentUtils.startActivity(mContext, PackageOrderInfoActivity.class, "order_id", bundle);
        isNowPay = "0";
    }

    @Override
    public void getEntitySuccess(CourseOrderEntity entity) {

    }

    @Override
    public void loadSuccess(List<OrderListItemEntity> hotelOrderInfoEntities, boolean isHaveData) {
        // A non-empty page is appended and load-more stays open. A null or empty page shows the
        // finished footer and leaves isLoad true, so onLoad asks for no more pages.
        if (hotelOrderInfoEntities != null && hotelOrderInfoEntities.size() > 0) {
            OrderList.addAll(hotelOrderInfoEntities);
            myOrderAdapter.setData(OrderList);
            myOrderAdapter.notifyDataSetChanged();
            isLoad = false;
            recycler.setIsHaveData(false);
        } else {
            loadFinish();
            isLoad = true;
            recycler.setIsHaveData(true);
        }
    }

    @Override
    public void error(String msg) {
        // Both guards are reset so the user can try again, then refreshOrderList is posted on the
        // bus.
        isRefresh = false;
        isLoad = false;
        checkState(msg);
        showToast(msg);
        bus.post("refreshOrderList", "");
    }

    @Override
    public void optionSuccess(String msg) {
        // A successful order action reloads page 1.
        loadData(msg);
    }

    @Override
    public void optionFaild(String msg) {
        // The empty view appears only when no orders are listed yet; any rows already shown stay
        // visible after a failure.
        if (OrderList.size() == 0) {
            noDataRelative.setVisibility(View.VISIBLE);
        }
        checkState(msg);
        showToast(msg);
        bus.post("refreshOrderList", "");
    }

    @Override
    public void confirmBtnOnClick(OrderListItemEntity entity) {

    }

    @Override
    public void payBtnOnClick(OrderListItemEntity entity) {

    }

    @Override
    public void cancelBtnOnClick(OrderListItemEntity entity) {

    }

    @Override
    public void removeOrderBtnOnClick(OrderListItemEntity entity) {

    }

    @Override
    public void afterSalesBtnOnClick(OrderListItemEntity entity) {

    }

    @Override
    public void commentBtnOnClick(OrderListItemEntity entity) {

    }

    @Override
    public void reminderDeliveryBtnOnClick(OrderListItemEntity entity) {
    }

    @Override
    public void onItemClick(OrderListItemEntity entity) {
        // Picks the detail endpoint from typename. Hotel and package orders add an action
        // parameter "a", product orders use a path-based endpoint, and any other type sends no
        // request. A null typename throws NullPointerException at the first equals call.
        currentEntity = entity;
        Map<String, String> params = new HashMap<>();
        params.put("order_id", entity.getOrderid()+"");
        params.put("sessionid", loginEntity.getSessionid());
        if (entity.getTypename().equals("hotel")) {
            params.put("a", "myOrderInfo");
            myOrderPressenter.getOrderInfoEntity(mContext, "https://api.example/v2/hotel.php", "加载中...", params, null, entity.getTypename());
        } else if (entity.getTypename().equals("product")) {
            myOrderPressenter.getOrderInfoEntity(mContext, "https://test.api.example/order/info/product", "加载中...", params, null, entity.getTypename());
        } else if (entity.getTypename().equals("package")) {
            params.put("a", "orderInfo");
            myOrderPressenter.getOrderInfoEntity(mContext, "https://api.example/v2/travel.php", "加载中...", params, null, entity.getTypename());
        }
    }

    @Override
    public void seeCommentClick(OrderListItemEntity entity) {

    }

    @Override
    public void onListItemClick(OrderListItemEntity entity) {
        // Always treats the row as a product order, whatever its typename, and leaves
        // currentEntity unchanged.
        Map<String,String> params=new HashMap<>();
        params.put("order_id",entity.getOrderId()+"");
        params.put("sessionid",loginEntity.getSessionid());
        myOrderPressenter.getOrderInfoEntity(mContext,"https://test.api.example/order/info/product","加载中...",params,null,"product");
    }

    @Override
    public void cancelReservationClick(OrderListItemEntity entity) {

    }

}
