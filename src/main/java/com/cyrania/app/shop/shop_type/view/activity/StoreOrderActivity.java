/*
 * Shows the detail of one shop order and lets the user act on it: pay, confirm receipt, cancel,
 * delete, or request a refund. init reads the order ID, creates the presenter and adapter, and
 * calls initData, which requests the order detail and the cart count. getOrderDataSuccess stores
 * the response. It derives pay_type and isBlend from the payment detail, renders status, goods,
 * amounts and remark, and for status 2 or 5 requests logistics, which getDriverInfoSuccess
 * renders. Button clicks all go through one listener keyed on view ID. The order actions report
 * back through optionSuccess/optionFaild, where isDeleteOrder decides between leaving the page and
 * reloading. The params, pay_type, isBlend, isProduct, mOrderId and loginEntity fields are not
 * declared in this class and come from the base class.
 */
package com.cyrania.app.shop.shop_type.view.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.cyrania.app.R;
import com.cyrania.app.base.BaseApplication;
import com.cyrania.app.base.BasePayActivity;
import com.cyrania.app.entity.LogisticEntity;
import com.cyrania.app.f.TUrl;
import com.cyrania.app.listener.WhetherListener;
import com.cyrania.app.myset.view.activity.WaitRefundActivity;
import com.cyrania.app.shop.shop_type.entity.StoreOrderEntity;
import com.cyrania.app.shop.shop_type.model.IStoreOrderActivity;
import com.cyrania.app.shop.shop_type.presenter.StoreOrderPresenter;
import com.cyrania.app.shop.shop_type.view.adapter.StoreOrderAdapter;
import com.cyrania.app.util.DateUtil;
import com.cyrania.app.util.DialogUtil;
import com.cyrania.app.util.IntentUtils;
import com.cyrania.app.util.ToastUtil;
import com.cyrania.app.view.CustomDialog;
import com.cyrania.app.view.MyListView;
import com.cyrania.app.view.OrderOptionLinear;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * 线上商城订单详情界面
 */

public class StoreOrderActivity extends BasePayActivity implements IStoreOrderActivity<StoreOrderEntity> {

    /**
     * Bound fields are package-private so StoreOrderActivity$$ViewBinder, in the same package, can
     * assign them; they are null before binding and after unbinding.
     */
    @Bind(R.id.tv_toolbar_name)
    TextView tvToolbarName;
    @Bind(R.id.back_img)
    ImageView backImg;
    @Bind(R.id.custom_img)
    ImageView customImg;
    @Bind(R.id.store_order_state)
    TextView storeOrderState;
    /**
     * Bottom bar whose buttons (pay_btn, confrim_btn, cancel_btn and so on) are not fields here;
     * their clicks reach onClickListener through setSubClickListener, and setOrderStatus picks
     * what the bar shows for each status.
     */
    @Bind(R.id.bottom_tab_linear)
    OrderOptionLinear optionOrderLinear;
    @Bind(R.id.store_user_icon)
    ImageView storeUserIcon;
    @Bind(R.id.store_order_username)
    TextView storeOrderUsername;
    @Bind(R.id.store_order_phone)
    TextView storeOrderPhone;
    @Bind(R.id.store_order_address)
    TextView storeOrderAddress;
    @Bind(R.id.select_address)
    RelativeLayout selectAddress;
    @Bind(R.id.store_show_list)
    MyListView storeShowList;
    @Bind(R.id.pay_type)
    TextView payType;
    @Bind(R.id.payment_relative)
    LinearLayout paymentRelative;
    @Bind(R.id.order_number_str)
    TextView orderNumberStr;
    @Bind(R.id.order_number_txt)
    TextView orderNumberTxt;
    @Bind(R.id.order_create_time_str)
    TextView orderCreateTimeStr;
    @Bind(R.id.order_create_time_txt)
    TextView orderCreateTimeTxt;
    @Bind(R.id.remark_str)
    TextView remarkStr;
    @Bind(R.id.remark_txt)
    TextView remarkTxt;
    @Bind(R.id.pay_method_str)
    TextView payMethodStr;
    @Bind(R.id.pay_method_txt)
    TextView payMethodTxt;
    @Bind(R.id.tv_total_price)
    TextView tvTotalPrice;
    @Bind(R.id.total_price)
    TextView totalPrice;
    @Bind(R.id.freight_str)
    TextView freightStr;
    @Bind(R.id.freight_txt)
    TextView freightTxt;
    @Bind(R.id.tv_member_discount)
    TextView tvMemberDiscount;
    @Bind(R.id.member_discount)
    TextView memberDiscount;
    @Bind(R.id.tv_member_discount_amount)
    TextView tvMemberDiscountAmount;
    @Bind(R.id.member_discount_amount)
    TextView memberDiscountAmount;
    @Bind(R.id.true_pay_str)
    TextView truePayStr;
    @Bind(R.id.store_all_price_txt)
    TextView storeAllPriceTxt;
    @Bind(R.id.store_price_txt)
    RelativeLayout storePriceTxt;
    @Bind(R.id.invoice_type)
    TextView invoiceType;
    @Bind(R.id.invoice_name)
    TextView invoiceName;
    @Bind(R.id.invoice_content)
    TextView invoiceContent;
    @Bind(R.id.invoice_address)
    TextView invoiceAddress;
    @Bind(R.id.invoice_detail_linear)
    LinearLayout invoiceDetailLinear;
    @Bind(R.id.store_scroll)
    NestedScrollView storeScroll;
    @Bind(R.id.main)
    CoordinatorLayout main;
    @Bind(R.id.app_bar)
    AppBarLayout appBar;
    /**
     * Its visibility acts as the switch for logistics tracking: getDriverInfoSuccess makes it
     * visible only when traces or a company are present, and the state-row click checks it.
     */
    @Bind(R.id.right_icon)
    ImageView rightIcon;
    @Bind(R.id.logistics_txt)
    TextView logisticsTxt;
    @Bind(R.id.logistics_time_txt)
    TextView logisticsTimeTxt;
    @Bind(R.id.store_order_state_relative)
    RelativeLayout storeOrderStateRelative;


    /**
     * Handed to the adapter in init, so the list has a non-null data set before the first response
     * arrives.
     */
    private List<StoreOrderEntity.GoodsBean> data;      //储存线上订单数据
    private StoreOrderAdapter storeOrderAdapter;
    private StoreOrderPresenter storeOrderPresenter;    //IStoreOrderActivity对应处理类
    /**
     * Null until getOrderDataSuccess runs; the state-row click parses its status, so it relies on
     * a response having already arrived.
     */
    private StoreOrderEntity entity;                    //用户返回当前订单的信息类
    private StoreOrderEntity.PaymentDetailEntity paymentDetail;    //支付明细
    /**
     * Paired with mDisPrice: the discount shown is mDisPrice - price, so both are refreshed
     * together on each load.
     */
    private double price;                               //优惠前总价
    /**
     * True by default and set false only between confirming a delete and its result. optionSuccess
     * reads it to choose between leaving the page and reloading, and both result callbacks reset
     * it to true.
     */
    private boolean isDeleteOrder = true;               //记录是否删除订单
    private double mDisPrice;                           //优惠价格

    @Override
    protected void setmContentView() {
        // store_order_layout must contain every ID the view binder looks up, or binding fails.
        setContentView(R.layout.store_order_layout);
    }

    @Override
    protected void init() {
        // Runs the base setup first, since loginEntity, bus and mContext used below are not set in
        // this class.
        super.init();
        isProduct = true;
        data = new ArrayList<>();
        invoiceDetailLinear.setVisibility(View.GONE);
        // The order ID travels as a Bundle extra named "order_id" that itself holds a String under
        // "order_id"; if either is missing, this line throws or mOrderId becomes null.
        mOrderId = getIntent().getBundleExtra("order_id").getString("order_id");
        // The presenter gets this activity as its IStoreOrderActivity, which is how results come
        // back into the callbacks below.
        storeOrderPresenter = new StoreOrderPresenter(this);
        storeOrderAdapter = new StoreOrderAdapter(mContext, R.layout.store_order_item);
        storeOrderAdapter.setData(data);
        // Called last because the requests it starts need the presenter and the adapter created
        // above.
        initData();
    }

    /**
     * 初始化加载数据
     */
    private void initData() {
        // The detail request builds its own map first; the cart request then assigns a fresh
        // HashMap to params, so the map already passed for the detail is not overwritten.
        loadInternet();
        params = new HashMap<>();
        params.put("a", "cartNum");
        params.put("sessionid",loginEntity.getSessionid());
        storeOrderPresenter.getCartNumber(mContext, TUrl.GOODS, params);
        bus.post("", "hideOrderCarBadge");
    }

    /**
     * 网络请求，加载数据
     */
    private void loadInternet() {
        // A new map on every call, because params is shared with every other request this screen
        // sends.
        params = new HashMap<>();
        params.put("a", "goodOrderDetail");
        params.put("sessionid", loginEntity.getSessionid());
        params.put("orderId", mOrderId);
        storeOrderPresenter.getData(mContext, TUrl.GOODS_V2, "加载中...", params, getSupportFragmentManager(), 1);
    }

    @Override
    protected void setListener() {
        // All clickable views share one listener that dispatches on view.getId().
        optionOrderLinear.setSubClickListener(onClickListener);
        storeOrderStateRelative.setOnClickListener(onClickListener);
        backImg.setOnClickListener(onClickListener);                      //返回按钮
        customImg.setOnClickListener(onClickListener);                    //客服按钮
        //AppBarLayout滑动监听
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 with the bar fully expanded and grows more negative as it
                // collapses. At -120 the title is shown at full opacity; at -40 or 0 it is fully
                // transparent, so it appears only once the bar has collapsed more than 80 pixels.
                if (verticalOffset < -80) {
                    tvToolbarName.setAlpha(1);//设置Toolbar真实可见
                } else {
                    tvToolbarName.setAlpha(0);//设置Toolbar透明
                }
            }
        });

    }

    /**
     * 设置商品列表适配器
     */
    @Override
    protected void setAdapter() {
        storeShowList.setAdapter(storeOrderAdapter);
    }

    /**
     * 判断去那种支付方式
     */
    private void toPayMethod() {
        // Balance types "1" and "2" always pay through toPay(0). With no third-party part,
        // pay_type becomes 0; otherwise isBlend is set and pay_type keeps the channel chosen in
        // getOrderDataSuccess. Without payment detail, the channel from getOrderDataSuccess is
        // used.
        if (paymentDetail != null && ("1".equals(paymentDetail.getBalance_type()) || "2".equals(paymentDetail.getBalance_type()))) {
            if (TextUtils.isEmpty(paymentDetail.getThird())) {
                pay_type = 0;
            } else {
                isBlend = true;
            }
            toPay(0);
            return;
        }
        toPay(pay_type);
    }

    /**
     * 点击事件监听
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.back_img:
                    // The same leave-the-page logic appears in onKeyDown and optionSuccess;
                    // onKeyDown calls finish before posting, while this path and optionSuccess
                    // post first. A change to one path should be mirrored in the others.
                    if (!isExistActivity()) {
                        jumpToMyOrder();
                    } else {
                        bus.post("tagUpdateOrderInfo", "");
                        finish();
                    }
                    break;
                case R.id.custom_img:
                    new CustomDialog.Builder(StoreOrderActivity.this)
                            .setTitle(getString(R.string.service_phone)).setMessage(getString(R.string.service_phone_number))
                            .setPositiveButton(R.string.call_the_phone, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    // ACTION_DIAL opens the dialer with the number filled in and
                                    // lets the user place the call, so no call permission is
                                    // needed here.
                                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + getString(R.string.service_phone_number)));
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                    dialog.dismiss();
                                }
                            }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case R.id.store_order_state_relative:
                    // Integer.parseInt throws NumberFormatException if the status is not numeric.
                    // Tracking opens only for status 2 or 5, and only when rightIcon was made
                    // visible by a logistics response that had data.
                    int state = Integer.parseInt(entity.getStatus());
                    if ((state == 2 || state == 5) && rightIcon.getVisibility() == View.VISIBLE) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("logistic_entity", logisticEntity);
                        // logisticEntity is whatever the last getDriverInfoSuccess stored; the
                        // icon check above is what keeps it from being null here.
                        IntentUtils.startActivity(mContext, OrderDriverActivity.class, "logistic_entity", bundle);
                    }
                    break;
                // pay_btn and the cases after it are the bottom bar's sub-buttons, reaching this
                // switch through setSubClickListener.
                case R.id.pay_btn:
                    toPayMethod();
                    break;
                case R.id.confrim_btn:
                    DialogUtil.whetherDialog(StoreOrderActivity.this, "",
                            getString(R.string.is_confirm_this_order),
                            getString(R.string.dialog_confirm), getString(R.string.dialog_cancel),
                            new WhetherListener() {
                                @Override
                                public void determine() {
                                    // The confirm request is built inline, not through
                                    // orderOption. isDeleteOrder stays true, so a successful
                                    // confirm reloads the order through initData.
                                    params = new HashMap<>();
                                    params.put("a", "confirmGood");
                                    params.put("sessionid", loginEntity.getSessionid());
                                    params.put("orderId", mOrderId);
                                    storeOrderPresenter.getOptionResult(mContext, TUrl.ORDERS, "加载中...", params, getSupportFragmentManager());
                                }

                                @Override
                                public void cancel() {

                                }
                            });
                    break;
                case R.id.reminder_delivery_btn:
                    ToastUtil.showToast(getString(R.string.reminder_delivery));
                    break;
                case R.id.see_comment_btn:
                    ToastUtil.showToast(getString(R.string.see_comment));
                    break;
                case R.id.after_sales_btn:
                    ToastUtil.showToast(getString(R.string.aftermarket));
                    break;
                case R.id.remove_order_btn:
                    DialogUtil.whetherDialog(StoreOrderActivity.this, "",
                            getString(R.string.is_delete_this_order),
                            getString(R.string.dialog_confirm), getString(R.string.dialog_cancel),
                            new WhetherListener() {
                                @Override
                                public void determine() {
                                    // Must be set before the request goes out so that
                                    // optionSuccess finishes the page instead of reloading an
                                    // order that no longer exists.
                                    isDeleteOrder = false;
                                    orderOption("delOrder");
                                }

                                @Override
                                public void cancel() {

                                }
                            });
                    break;
                case R.id.cancel_btn:
                    DialogUtil.whetherDialog(StoreOrderActivity.this, "",
                            getString(R.string.is_cancel_this_order),
                            getString(R.string.dialog_confirm), getString(R.string.dialog_cancel),
                            new WhetherListener() {
                                @Override
                                public void determine() {
                                    // Cancel leaves isDeleteOrder true, so on success the page
                                    // stays and reloads to show the new status.
                                    orderOption("canelOrder");
                                }

                                @Override
                                public void cancel() {

                                }
                            });
                    break;
                case R.id.cancel_reservation_btn: {
                    // The refund page receives the order ID plus order_type "product", wrapped in
                    // a Bundle under the extra name "order_id".
                    Bundle bundle = new Bundle();
                    bundle.putString("order_id", mOrderId);
                    bundle.putString("order_type", "product");
                    IntentUtils.startActivity(mContext, WaitRefundActivity.class, "order_id", bundle);
                    BaseApplication.addOrderActivity(StoreOrderActivity.this);
                    break;
                }
            }
        }
    };

    /**
     * 订单操作
     */
    private void orderOption(String a) {
        // Shared by delete and cancel; the server action name is the only difference, and the
        // result returns through optionSuccess or optionFaild.
        params = new HashMap<>();
        params.put("a", a);
        params.put("sessionid", loginEntity.getSessionid());
        params.put("orderid", mOrderId);
        storeOrderPresenter.getOptionResult(mContext, TUrl.ORDERS, "加载中...", params, getSupportFragmentManager());
    }

    /**
     * 获取数据成功
     */
    @Override
    public void getOrderDataSuccess(StoreOrderEntity entity) {
        this.entity = entity;
        // Parsed once here and reused both for the logistics request and for the status switch
        // below; non-numeric status text throws NumberFormatException.
        int state = Integer.parseInt(entity.getStatus());
        String orderState = "";
        if (state == 2 || state == 5) {
            params = new HashMap<>();
            params.put("a", "get");
            params.put("token", loginEntity.getSessionid());
            params.put("order_id", entity.getOrderId());
            // Only shipped (2) and finished (5) orders ask for logistics. The answer arrives
            // through getDriverInfoSuccess or getDriverInfoFaild, which show or hide the tracking
            // row.
            storeOrderPresenter.getDriverInfo(mContext, TUrl.LOGISTICS, "加载中...", params, null);
        }
        // Reset on every load, so a blended flag from an earlier response does not carry over to
        // this one.
        isBlend = false;
        paymentDetail = entity.getPayment_detail();
        // No payment detail, or a blank balance type, falls back to pay_type 1 and its label.
        if (paymentDetail == null || TextUtils.isEmpty(paymentDetail.getBalance_type())) {
            pay_type = 1;
            payMethodTxt.setText("支付宝");
        } else {
            String payStr = "";
            // Third-party codes map in groups of three: 1-3 Alipay (pay_type 1), 4-6 WeChat (2),
            // 7-9 UnionPay (3). Any other code, or none, leaves pay_type unchanged and payStr empty.
            switch (paymentDetail.getThird() == null ? "" : paymentDetail.getThird()) {
                case "1":
                case "2":
                case "3":
                    pay_type = 1;
                    payStr = "支付宝";
                    break;
                case "4":
                case "5":
                case "6":
                    pay_type = 2;
                    payStr = "微信";
                    break;
                case "7":
                case "8":
                case "9":
                    pay_type = 3;
                    payStr = "银联";
                    break;
            }
            // Balance type "0" shows only the third-party label; if the code matched no case,
            // payStr is empty and the label is blank.
            if ("0".equals(paymentDetail.getBalance_type())) {
                payMethodTxt.setText(payStr);
            } else {
                // A non-zero balance type combined with a non-empty third code other than "0" is a
                // blended payment. For example, balance_type "1" with third "5" gives pay_type 2,
                // sets isBlend and shows owner name plus the second channel label; with no third
                // code, pay_type becomes 0 and only the owner name is shown.
                if (!TextUtils.isEmpty(paymentDetail.getThird()) && !"0".equals(paymentDetail.getThird())) {
                    isBlend = true;
                    payMethodTxt.setText(String.format("混合支付 (%s+%s)", paymentDetail.getOwner_name(), payStr));
                } else {
                    pay_type = 0;
                    payMethodTxt.setText(paymentDetail.getOwner_name());
                }
            }
        }
        // Statuses outside 0 through 8 leave orderState empty and do not update the bottom bar.
        // Only status 5 passes true to setOrderStatus, and statuses 7 and 8 also hide the bar.
        switch (state) {
            case 0:
                orderState = getString(R.string.order_wait_str);
                optionOrderLinear.setOrderStatus(state, false);
                break;
            case 1:
                orderState = getString(R.string.order_to_be_shipped);
                optionOrderLinear.setOrderStatus(state, false);
                break;
            case 2:
                orderState = getString(R.string.order_receipt_of_goods);
                optionOrderLinear.setOrderStatus(state, false);
                break;
            case 3:
                orderState = getString(R.string.order_invalid_str);
                optionOrderLinear.setOrderStatus(state, false);
                break;
            case 4:
                orderState = getString(R.string.order_close_str);
                optionOrderLinear.setOrderStatus(state, false);
                break;
            case 5:
                orderState = getString(R.string.order_finish);
                optionOrderLinear.setOrderStatus(state, true);
                break;
            case 6:
                orderState = mContext.getString(R.string.order_receipt_of_goods);
                optionOrderLinear.setOrderStatus(state, false);
                break;
            case 7:
                orderState = mContext.getString(R.string.wait_refund);
                optionOrderLinear.setVisibility(View.GONE);
                optionOrderLinear.setOrderStatus(state, false);
                break;
            case 8:
                orderState = mContext.getString(R.string.refund_end_str);
                optionOrderLinear.setVisibility(View.GONE);
                optionOrderLinear.setOrderStatus(state, false);
                break;
        }
        // The invoice section starts hidden in init and is shown only when isInvoice is "1".
        if ("1".equals(entity.getIsInvoice())) {
            invoiceDetailLinear.setVisibility(View.VISIBLE);
        }
        // getRemark() is converted with toString, and a null or all-whitespace remark both show
        // the no-remark placeholder.
        String remarkId = entity.getRemark() != null ? entity.getRemark().toString() : getString(R.string.no_have_remark);
        remarkTxt.setText(!remarkId.trim().equals("") ? remarkId : getString(R.string.no_have_remark));
        storeOrderState.setText(orderState);
        storeOrderUsername.setText(entity.getContact());                //给用户名设置数据
        storeOrderPhone.setText(entity.getMobile());                    //给用户手机号码赋值
        storeOrderAddress.setText(entity.getAddress());                 //给用户地址赋值
        storeOrderAdapter.setData(entity.getGoods());                   //设置商品数据
        storeOrderAdapter.notifyDataSetChanged();
        orderNumberTxt.setText(entity.getCode());                       //设置订单号
        // The literal "false" means there is no creation time, so the time row stays in its layout
        // state; a null intime would throw here.
        if (!entity.getIntime().equals("false")) {
            orderCreateTimeTxt.setText(DateUtil.getDateStr(entity.getIntime())); //创建时间
            orderCreateTimeTxt.setVisibility(View.VISIBLE);
            orderCreateTimeStr.setVisibility(View.VISIBLE);
        }
        // Amounts arrive as strings, and Double.parseDouble throws on null or non-numeric text.
        // Example: original_total "100" and total "88.5" show 100 before discount, 88.5 paid, and
        // a discount of 88.5 - 100 = -11.5. The amounts are shown in yuan
        // (Locale.CHINA).
        price = Double.parseDouble(entity.getOriginal_total());
        totalPrice.setText(NumberFormat.getCurrencyInstance(Locale.CHINA).format(price));        //总合计 优惠前
        mDisPrice = Double.parseDouble(entity.getTotal());
        storeAllPriceTxt.setText(NumberFormat.getCurrencyInstance(Locale.CHINA).format(mDisPrice));    //实际支付价格
        freightStr.setText(NumberFormat.getCurrencyInstance(Locale.CHINA).format(Double.parseDouble(entity.getFreight())));    //运费
        memberDiscount.setText(NumberFormat.getCurrencyInstance(Locale.CHINA).format(mDisPrice - price));        //优惠
        // Called again from getDriverInfoSuccess, because that response arrives after this one and
        // the new rows can shift the scroll position.
        goToTop();
    }

    /**
     * 获取数据失败
     */
    @Override
    public void getOrderDataFaild(String msg) {
        showToast(msg);
        // checkState is inherited and receives the raw error message.
        checkState(msg);
    }

    /**
     * Filled by getDriverInfoSuccess and handed to OrderDriverActivity from the state-row click.
     */
    private LogisticEntity logisticEntity;
    private List<LogisticEntity.TracesBean> logisticDatas;

    @Override
    public void getDriverInfoSuccess(LogisticEntity entity) {
        logisticEntity = entity;
        goToTop();
        logisticDatas = entity.getTraces();
        // Shown first, then hidden again in the else branch below when the response has neither
        // traces nor a company.
        logisticsTxt.setVisibility(View.VISIBLE);
        logisticsTimeTxt.setVisibility(View.VISIBLE);
        rightIcon.setVisibility(View.VISIBLE);
        if (logisticDatas != null && logisticDatas.size() > 0) {
            // Uses only the first element of the trace list for the summary row.
            logisticsTxt.setText("物流信息: " + logisticDatas.get(0).getAcceptStation());
            logisticsTimeTxt.setText(logisticDatas.get(0).getAcceptTime());
        } else {
            // With no traces, a non-empty company name still shows the company and the tracking
            // code; otherwise the row and the icon are hidden, which also disables the tracking
            // click.
            if (!TextUtils.isEmpty(entity.getCompany())) {
                logisticsTxt.setText("物流公司: " + entity.getCompany());
                logisticsTimeTxt.setText("物流单号: " + entity.getLogisticCode());
            } else {
                logisticsTxt.setVisibility(View.GONE);
                logisticsTimeTxt.setVisibility(View.GONE);
                rightIcon.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void getDriverInfoFaild(String msg) {
        // Hiding rightIcon here also makes the state-row click do nothing.
        logisticsTxt.setVisibility(View.GONE);
        logisticsTimeTxt.setVisibility(View.GONE);
        rightIcon.setVisibility(View.GONE);
        checkState(msg);
    }

    @Override
    public void optionSuccess(String msg) {
        // Only a confirmed delete reaches this branch. The flag is reset before leaving, and every
        // other successful action reloads both the detail and the cart count through initData.
        if (!isDeleteOrder) {
            isDeleteOrder = true;
            if (!isExistActivity()) {
                jumpToMyOrder();
            } else {
                bus.post("tagUpdateOrderInfo", "");
                finish();
            }
        } else {
            initData();
        }
    }

    @Override
    public void optionFaild(String msg) {
        // Reset so that the next successful action is not treated as a delete, then the order is
        // reloaded to show its current state.
        isDeleteOrder = true;
        showToast(msg);
        checkState(msg);
        loadInternet();
    }

    //点击返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the default back handling never runs; other
        // keys go to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isExistActivity()) {
                jumpToMyOrder();
            } else {
                finish();
                bus.post("tagUpdateOrderInfo", "");
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void goToOrderInfo() {
        // Reloads both the order detail and the cart count, the same as the initial load in init.
        initData();
    }

    /**
     * 置顶
     */
    private void goToTop() {
        // Scrolls the NestedScrollView back to its top-left corner.
        storeScroll.scrollTo(0, 0);
    }
}
