/*
 * Shows one tab of the user's orders as a paged list, with pull-to-refresh, load-more and an empty
 * placeholder. The order_type argument chooses the orderList or goodsOrderList action, and both go
 * to the same URL through MyOrderPressenter. The presenter answers through success for page 0,
 * loadSuccess for later pages, and error. The shared params map, pageNumber and the isLoad and
 * isRefresh flags tie these paths together: requests set them and callbacks clear them. Clicks on
 * items fetch a detail and open a screen chosen by typename, and button clicks confirm, cancel,
 * delete, comment on, refund or pay for an order.
 */
package com.cyrania.app.myset.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.cyrania.app.R;
import com.cyrania.app.base.BaseApplication;
import com.cyrania.app.base.BasePayFragment;
import com.cyrania.app.entity.HotelOrderInfoEntity;
import com.cyrania.app.entity.LoginEntity;
import com.cyrania.app.entity.OrderListItemEntity;
import com.cyrania.app.f.TUrl;
import com.cyrania.app.home.home_card.view.activity.ExchangeHotelOrderActivity;
import com.cyrania.app.hotel_package.clazz.entity.CourseOrderEntity;
import com.cyrania.app.hotel_package.clazz.view.activity.CourseOrderInfoActivity;
import com.cyrania.app.hotel_package.hotel.view.activity.HotelOrderInfoActivity;
import com.cyrania.app.hotel_package.product_package.entity.PackageOrderEntity;
import com.cyrania.app.hotel_package.product_package.view.activity.PackageOrderInfoActivity;
import com.cyrania.app.listener.WhetherListener;
import com.cyrania.app.myset.model.IMyHotelOrderView;
import com.cyrania.app.myset.pressenter.MyOrderPressenter;
import com.cyrania.app.myset.view.activity.AddOrderCommentActivity;
import com.cyrania.app.myset.view.activity.WaitRefundActivity;
import com.cyrania.app.myset.view.adapter.MyOrderAdapter;
import com.cyrania.app.shop.shop_type.entity.StoreOrderEntity;
import com.cyrania.app.shop.shop_type.view.activity.StoreOrderActivity;
import com.cyrania.app.util.DialogUtil;
import com.cyrania.app.util.IntentUtils;
import com.cyrania.app.util.Log;
import com.cyrania.app.util.NetUtils;
import com.cyrania.app.util.SharedUtil;
import com.cyrania.app.util.ToastUtil;
import com.cyrania.app.view.LoadRecyclerView;
import com.yalantis.phoenix.PullToRefreshView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One object serves as the presenter's view, the adapter's click listener and the refresh
 * listener, so every callback comes back here.
 */
public class MyOrderHotelFragment extends BasePayFragment implements IMyHotelOrderView<List<OrderListItemEntity>>,
        MyOrderAdapter.OnRecycleViewClickListener, PullToRefreshView.OnRefreshListener {

    @Bind(R.id.orderLinear)
    RelativeLayout orderRelative;
    @Bind(R.id.no_data_relative)
    RelativeLayout noDataRelative;
    @Bind(R.id.no_data_img)
    ImageView noDataImg;
    @Bind(R.id.recycler)
    LoadRecyclerView recycler;
    @Bind(R.id.swipe)
    PullToRefreshView swipe;
    @Bind(R.id.no_data_text)
    TextView noDataText;
    @Bind(R.id.no_data_btn)
    TextView noDataBtn;
    private MyOrderAdapter myOrderAdapter;
    private MyOrderPressenter myOrderPressenter;
    /**
     * Backing list handed to the adapter: success replaces its contents, loadSuccess appends to
     * it, refreshOrderList empties it and onDestroy sets it to null.
     */
    private List<OrderListItemEntity> OrderList;
    /**
     * status is added to list requests only when it is non-empty, so a missing or empty argument
     * leaves it out of every request.
     */
    private String status, is_commented;
    // 1：度假订单（orderList）；其他：商品订单（goodsOrderList）
    private int type;
    /**
     * Set once in init to ORDERS_V2 and used by every list request, for both order types.
     */
    private String url;


    @Override
    protected View getFragmentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated without a parent, so its root's layout params are not resolved
        // against container.
        return inflater.inflate(R.layout.my_order_all_fragment, null, false);
    }

    @Override
    protected void init() {
        // getArguments must be non-null here, since status, is_commented and order_type are read
        // from it. Every later request reads loginEntity.getSessionid(), so the stored userEntity
        // JSON must parse to a non-null entity.
        super.init();
        myOrderAdapter = new MyOrderAdapter(getActivity());
        swipe.setRefreshing(false);
        OrderList = new ArrayList<>();
        myOrderPressenter = new MyOrderPressenter(this);
        // The flag is set true here and in loadFinish, and false whenever success or loadSuccess
        // delivers a page.
        recycler.setIsHaveData(true);
        status = getArguments().getString("status");
        is_commented = getArguments().getString("is_commented");
        type = getArguments().getInt("order_type");
        url = TUrl.ORDERS_V2;
        loginEntity = JSON.parseObject(SharedUtil.getString("userEntity"), LoginEntity.class);
    }

    @Override
    public void goToOrderInfo() {
        // Reloads the list from page 0 rather than opening a detail screen.
        refreshOrderList("");
    }

    @Override
    protected void getDataForInternet() {
        params = new HashMap<>();
        params.put("begin", "" + pageNumber);
        params.put("limit", "" + pageSize);
        params.put("sessionid", loginEntity.getSessionid());
        if (status != null && !status.equals("")) {
            params.put("status", status);
        }
        if (type == 1) {
            params.put("a", "orderList");
        } else {
            params.put("a", "goodsOrderList");
        }
        getData(params);
    }

    private void getData(Map<String, String> params) {
        // When offline, only the spinner is stopped. No request is sent and no callback follows.
        if (NetUtils.isConnected()) {
            if (type == 1) {
                myOrderPressenter.getData(mContext, url,
                        "加载中...", params, getActivity().getSupportFragmentManager());
            } else {
                myOrderPressenter.getGoodsOrderList(mContext, url,
                        "加载中...", params, getActivity().getSupportFragmentManager());
            }
        } else {
            swipe.setRefreshing(false);
        }
    }

    @Override
    protected void setListener() {
        recycler.setLoadListener(this);
        swipe.setOnRefreshListener(this);
        myOrderAdapter.setOnRecycleViewClickListener(this);
        // The empty-state button posts select_tab on the bus, "0" for the holiday list and "2" for
        // goods, then updates the application's activity lists.
        noDataBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 1) {
                    bus.post("select_tab", "0");
                } else {
                    bus.post("select_tab", "2");
                }
                BaseApplication.addOrderActivity(getActivity());
                BaseApplication.clearActivityList(BaseApplication.hotelOrderList);
            }
        });
    }

    @Override
    protected void setAdapter() {
        // success and loadSuccess pass OrderList again before notifying, so the adapter shows the
        // updated list.
        myOrderAdapter.setData(OrderList);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recycler.setLayoutManager(manager);
        recycler.setAdapter(myOrderAdapter);
    }

    @Override
    public void onLoad() {
        if (!isLoad) {
            myOrderAdapter.showLoading();
            isLoad = true;
            pageNumber += 1;
            params.put("begin", "" + pageNumber);
            params.put("limit", "" + pageSize);
            if (status != null && !status.equals("")) {
                params.put("status", status);
            }
            if (type == 1) {
                params.put("a", "orderList");
            } else {
                params.put("a", "goodsOrderList");
            }
            params.put("sessionid", loginEntity.getSessionid());
            myOrderPressenter.loadOrderData(mContext, url, params,
                    getActivity().getSupportFragmentManager());
        }
    }

    @Override
    public void loadFinish() {
        myOrderAdapter.showFinish();
        recycler.setIsHaveData(true);
    }

    @Override
    public void onRefresh() {
        ToastUtil.showToastNotInternet();
        if (!isRefresh) {
            myOrderAdapter.hideLoading();
            pageNumber = 0;
            swipe.setRefreshing(false);
            isRefresh = true;
            recycler.setIsHaveData(false);
            loadData("");
        }
    }

    @Subscribe(tags = {@Tag("swipe_enable")})
    public void setRefreshEnable(String refresh) {
        if ("1".equals(refresh)) {
            swipe.setEnabled(true);
        } else if ("0".equals(refresh)) {
            swipe.setEnabled(false);
        }
    }

    @Subscribe(tags = {@Tag("tagUpdateOrderInfo")})
    public void refreshData(String txt) {
        onRefresh();
    }

    @Subscribe(tags = {@Tag("tagUpdateOrderInfo")})
    public void loadData(String txt) {
        params = new HashMap<>();
        params.put("begin", "" + pageNumber);
        params.put("limit", "" + pageSize);
        if (status != null && !status.equals("")) {
            params.put("status", status);
        }
        if (type == 1) {
            params.put("a", "orderList");
        } else {
            params.put("a", "goodsOrderList");
        }
        params.put("sessionid", loginEntity.getSessionid());

        if (type == 1) {
            myOrderPressenter.getData(mContext, url,
                    "加载中...", params, getActivity().getSupportFragmentManager());
        } else {
            myOrderPressenter.getGoodsOrderList(mContext, url,
                    "加载中...", params, getActivity().getSupportFragmentManager());
        }
        isLoad = false;

        Log.e("myOrder", "loadData执行完");
    }

    @Override
    public void success(List<OrderListItemEntity> data) {
        OrderList.clear();
        /* 显示暂无数据 */
        if (data.size() == 0) {
            noDataRelative.setVisibility(View.VISIBLE);
            noDataBtn.setVisibility(View.VISIBLE);
            if (type == 1) {
                noDataText.setText("您还没有下单,好久没度假了吧");
                noDataImg.setImageResource(R.drawable.no_vacation_order_icon);
            } else {
                noDataText.setText("您还没有下单,去买点什么吧");
                noDataImg.setImageResource(R.drawable.no_goods_order_icon);
            }
        } else {
            noDataRelative.setVisibility(View.GONE);
        }
        if (data.size() > 2) {
            myOrderAdapter.setFooterView(R.layout.foot_view);
        }
        OrderList.addAll(data);
        myOrderAdapter.setData(OrderList);
        myOrderAdapter.notifyDataSetChanged();
        // Both flags are cleared here, so the next pull-to-refresh or load-more can start.
        isRefresh = false;
        isLoad = false;
        swipe.setRefreshing(false);
        recycler.setIsHaveData(false);
    }

    @Override
    public void getEntitySuccess(HotelOrderInfoEntity data) {
        Bundle bundle = new Bundle();
        bundle.putString("order_id", data.getOrder_id() + "");
        if ("universal".equals(data.getTypename())) {
            IntentUtils.startActivity(mContext, ExchangeHotelOrderActivity.class, "order_id", bundle);
        } else {
            if ("wineshop".equals(data.getTypename())) {
                bundle.putString("source", "1"); //来源于酒机的订单
            } else {
                bundle.putString("source", "0"); //来源于我的订单
            }
            IntentUtils.startActivity(mContext, HotelOrderInfoActivity.class, "order_id", bundle);
        }
        BaseApplication.addOrderActivity(getActivity());
    }

    @Override
    public void getEntitySuccess(StoreOrderEntity data) {
        Bundle bundle = new Bundle();
        bundle.putString("order_id", data.getOrderId());
        IntentUtils.startActivity(mContext, StoreOrderActivity.class, "order_id", bundle);
        BaseApplication.addOrderActivity(getActivity());
    }

    @Override
    public void getEntitySuccess(PackageOrderEntity data) {
        Bundle bundle = new Bundle();
        bundle.putString("order_id", data.getOrder_id());
        IntentUtils.startActivity(mContext, PackageOrderInfoActivity.class, "order_id", bundle);
        BaseApplication.addOrderActivity(getActivity());
    }

    @Override
    public void getEntitySuccess(CourseOrderEntity data) {
        Bundle bundle = new Bundle();
        bundle.putString("order_id", data.getOrder_id());
        IntentUtils.startActivity(mContext, CourseOrderInfoActivity.class, "order_id", bundle);
        BaseApplication.addOrderActivity(getActivity());
    }

    @Override
    public void loadSuccess(List<OrderListItemEntity> entity, boolean isloading) {
        if (entity != null && entity.size() > 0) {
            OrderList.addAll(entity);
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
        checkState(msg);
        showToast(msg);
        isRefresh = false;
        if (OrderList == null || OrderList.size() == 0) {
            noDataRelative.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void optionSuccess(String result) {
        refreshData(result);
        //通知刷新度假订单
        bus.post("refreshHolidayOrder", "");
    }

    @Override
    public void optionFaild(String error) {
        if (OrderList.size() == 0) {
            noDataRelative.setVisibility(View.VISIBLE);
        }
        checkState(error);
        showToast(error);
        bus.post("refreshOrderList", "");
    }

    @Override
    public void onItemClick(OrderListItemEntity orderListItemEntity) {  //点击订单列表的组跳转到订单详情
        params = new HashMap<>();
        params.put("sessionid", loginEntity.getSessionid());
        if (orderListItemEntity.getTypename().equals("hotel")) {
            params.put("a", "myOrderInfo");
            params.put("orderid", orderListItemEntity.getOrderid() + "");
            myOrderPressenter.getOrderInfoEntity(mContext, TUrl.HOTEL_V2, "加载中...",
                    params, null, orderListItemEntity.getTypename());
        } else if (orderListItemEntity.getTypename().equals("wineshop")) {
            params.put("a", "myOrderInfo");
            params.put("orderid", orderListItemEntity.getOrderid() + "");
            myOrderPressenter.getOrderInfoEntity(mContext, TUrl.WINE_SHOP_V2, "加载中...",
                    params, null, orderListItemEntity.getTypename());
        } else if (orderListItemEntity.getTypename().equals("product")) {
            params.put("a", "goodOrderDetail");
            params.put("orderId", orderListItemEntity.getOrderId() + "");
            myOrderPressenter.getOrderInfoEntity(mContext, TUrl.GOODS_V2, "加载中...",
                    params, null, orderListItemEntity.getTypename());
        } else if (orderListItemEntity.getTypename().equals("package")) {
            params.put("a", "orderInfo");
            params.put("order_id", orderListItemEntity.getOrderid() + "");
            myOrderPressenter.getOrderInfoEntity(mContext, TUrl.TRAVEL_V2, "加载中...",
                    params, null, orderListItemEntity.getTypename());
        } else if ("course".equals(orderListItemEntity.getTypename())) {
            params.put("a", "orderInfo");
            params.put("order_id", orderListItemEntity.getOrderid() + "");
            myOrderPressenter.getOrderInfoEntity(mContext, TUrl.COURSE_V2, "加载中...",
                    params, null, orderListItemEntity.getTypename());
        } else if ("universal".equals(orderListItemEntity.getTypename())) {
            params.put("a", "myOrderInfo");
            params.put("orderid", orderListItemEntity.getOrderid() + "");
            myOrderPressenter.getOrderInfoEntity(mContext, TUrl.UNIVERSAL, "加载中...",
                    params, null, orderListItemEntity.getTypename());
        }
    }


    @Override
    public void onListItemClick(OrderListItemEntity orderListItemEntity) {  //商品订单列表项点击，获取商品订单详情
        Map<String, String> params = new HashMap<>();
        params.put("a", "goodOrderDetail");
        params.put("orderId", orderListItemEntity.getOrderId()+"");
        params.put("sessionid", loginEntity.getSessionid());
        myOrderPressenter.getOrderInfoEntity(mContext, TUrl.ORDERS_V2, "加载中...",
                params, null, "product");
    }

    @Override
    public void seeCommentClick(OrderListItemEntity orderListItemEntity) {

    }

    @Override
    public void cancelReservationClick(OrderListItemEntity data) {
        Bundle bundle = new Bundle();
        if ("product".equals(data.getTypename())) {
            bundle.putString("order_id", data.getOrderId());
        } else {
            bundle.putString("order_id", data.getOrderid());
        }
        bundle.putString("order_type", data.getTypename());
        IntentUtils.startActivity(mContext, WaitRefundActivity.class, "order_id", bundle);
        BaseApplication.addOrderActivity(getActivity());
    }

    @Override
    public void reminderDeliveryBtnOnClick(OrderListItemEntity data) {

    }

    @Override
    public void confirmBtnOnClick(final OrderListItemEntity data) {
        DialogUtil.whetherDialog(getActivity(), "", getString(R.string.is_confirm_this_order), getString(R.string.dialog_confirm), getString(R.string.dialog_cancel), new WhetherListener() {
            @Override
            public void determine() {
                params = new HashMap<>();
                params.put("a", "confirmGood");
                params.put("sessionid", loginEntity.getSessionid());
                params.put("orderId", data.getOrderId());
                myOrderPressenter.getOptionResult(mContext, TUrl.ORDERS, "加载中...",
                        params, getActivity().getSupportFragmentManager());
            }

            @Override
            public void cancel() {

            }
        });
    }

    @Override
    public void payBtnOnClick(OrderListItemEntity data) {
        orderType = data.getTypename();
        if ("product".equals(data.getTypename())) {
            mOrderId = data.getOrderId();
        } else {
            mOrderId = data.getOrderid();
        }
        OrderListItemEntity.PaymentTypeEntity payment_type = data.getPayment_type();
        if (payment_type != null && !TextUtils.isEmpty(payment_type.getBalance_type())) {
            // A null getThird() is switched on as an empty string. Values
            // outside "1"–"9" leave pay_type unchanged.
            switch (TextUtils.isEmpty(payment_type.getThird()) ? "" : payment_type.getThird()) {
                case "1":
                case "2":
                case "3":
                    pay_type = 1;
                    break;
                case "4":
                case "5":
                case "6":
                    pay_type = 2;
                    break;
                case "7":
                case "8":
                case "9":
                    pay_type = 3;
                    break;
                default:
                    break;

            }
            // Example: balance_type "1" with third "5" first gives pay_type 2 from the switch,
            // then sets isBlend. With an empty third, the switch leaves pay_type alone and this
            // branch sets it to 0.
            if (!"0".equals(payment_type.getBalance_type())) {
                if (!TextUtils.isEmpty(payment_type.getThird()) && !"0".equals(payment_type.getThird())) {
                    isBlend = true; //混合支付
                } else {
                    pay_type = 0;
                }
            }
        } else {
            pay_type = 1;
        }
        // Only balance_type "1" or "2" takes the else branch, and that branch always calls
        // toPay(0). Every other case, including a null payment_type, passes the pay_type worked
        // out above. Example: balance_type "0" with third "2" gives toPay(1), and balance_type "3"
        // with third "8" gives toPay(3) with isBlend set.
        if (payment_type == null
                || (!"1".equals(payment_type.getBalance_type()) && !"2".equals(payment_type.getBalance_type()))) {
            toPay(pay_type);
        } else {
            if (TextUtils.isEmpty(payment_type.getThird())) {
                pay_type = 0;
            } else {
                isBlend = true; //混合支付
            }
            toPay(0);
        }
    }

    @Override
    public void cancelBtnOnClick(final OrderListItemEntity data) { //取消订单
        DialogUtil.whetherDialog(getActivity(), "", getString(R.string.is_cancel_this_order), getString(R.string.dialog_confirm), getString(R.string.dialog_cancel), new WhetherListener() {
            @Override
            public void determine() {
                params = new HashMap<>();
                params.put("a", "canelOrder");
                params.put("sessionid", loginEntity.getSessionid());
                if ("product".equals(data.getTypename())) {
                    params.put("orderid", data.getOrderId());
                } else {
                    params.put("orderid", data.getOrderid());
                }
                myOrderPressenter.getOptionResult(mContext, TUrl.ORDERS, "加载中...",
                        params, null);
            }

            @Override
            public void cancel() {

            }
        });
    }

    @Override
    public void removeOrderBtnOnClick(final OrderListItemEntity data) { //删除订单
        DialogUtil.whetherDialog(getActivity(), "", getString(R.string.is_delete_this_order), getString(R.string.dialog_confirm), getString(R.string.dialog_cancel), new WhetherListener() {
            @Override
            public void determine() {
                params = new HashMap<>();
                params.put("a", "delOrder");
                params.put("sessionid", loginEntity.getSessionid());
                if ("product".equals(data.getTypename())) {
                    params.put("orderid", data.getOrderId());
                } else {
                    params.put("orderid", data.getOrderid());
                }
                myOrderPressenter.getOptionResult(mContext, TUrl.ORDERS, "加载中...",
                        params, null);
            }

            @Override
            public void cancel() {
            }
        });
    }

    @Override
    public void afterSalesBtnOnClick(OrderListItemEntity data) {  //申请售后
        ToastUtil.showToast(getString(R.string.application_for_after_sales));
    }

    @Override
    public void commentBtnOnClick(OrderListItemEntity data) {  //去评论
        Bundle bundle = new Bundle();
        bundle.putString("order_id", data.getOrderid());
        bundle.putString("order_type", data.getTypename());
        bundle.putSerializable("orderInfoEntity", data);
        IntentUtils.startActivityForResult(mContext, AddOrderCommentActivity.class, "order_id", bundle, 6);
    }

    @Subscribe(tags = {@Tag("refreshOrderList")})
    public void refreshOrderList(String result) {
        OrderList.clear();
        isLoad = false;
        isRefresh = false;
        swipe.setRefreshing(false);
        params = new HashMap<>();
        // begin is fixed at 0 here, and pageNumber is reset to match.
        pageNumber = 0;
        params.put("begin", "" + 0);
        // limit is one page, as in the other list requests.
        params.put("limit", "" + pageSize);
        if (type == 1) {
            params.put("a", "orderList");
        } else {
            params.put("a", "goodsOrderList");
        }
        if (status != null && !status.equals("")) {
            params.put("status", status);
        }
        params.put("sessionid", loginEntity.getSessionid());
        if (type == 1) {
            myOrderPressenter.getData(mContext, url,
                    "加载中...", params, getActivity().getSupportFragmentManager());
        } else {
            myOrderPressenter.getGoodsOrderList(mContext, url,
                    "加载中...", params, getActivity().getSupportFragmentManager());
        }
    }

    @Subscribe(tags = {@Tag("tagUpdateOrderDetailsInfo")})
    @Override
    public void updateOrderInfo(String result) {
        params = new HashMap<>();
        params.put("a", "verifyPay");
        params.put("orderId", mOrderId + "");
        params.put("sessionid", loginEntity.getSessionid());
        payPresenter.isFinishPay(mContext, TUrl.PAY, params, mHandler);
    }

    @Override
    public void onDestroy() {
        // The presenter's onDestory is called before its reference is dropped, and then the
        // adapter, presenter and list are released.
        super.onDestroy();
        myOrderPressenter.onDestory();
        myOrderAdapter = null;
        myOrderPressenter = null;
        OrderList = null;
        System.gc();
    }

    @Override
    public void onDestroyView() {
        // Unbinding sets the seven bound view fields back to null through the view binder, so no
        // view is used after the view is destroyed.
        super.onDestroyView();
        ButterKnife.unbind(this);
    }
}
