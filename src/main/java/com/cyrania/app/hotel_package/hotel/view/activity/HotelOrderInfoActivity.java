/*
 * Shows one order in detail and lets the user pay for it, cancel or delete it, call the hotline or
 * open the hotel page. init reads the order id and source from the launching intent, picks one of
 * two endpoints, restores the login and asks the presenter for the order. The presenter answers
 * through updateUI or error, and setUI fills every section from the returned entity. All button
 * taps go through one shared click listener. Cancel and delete go through orderOption, whose
 * result comes back in optionSuccess or optionFaild, and the isDeleteOrder flag links a delete
 * request to its result.
 */
package com.cyrania.app.hotel_package.hotel.view.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.cyrania.app.R;
import com.cyrania.app.base.BaseApplication;
import com.cyrania.app.base.BasePayActivity;
import com.cyrania.app.entity.HotelOrderInfoEntity;
import com.cyrania.app.entity.LoginEntity;
import com.cyrania.app.entity.PriceEntity;
import com.cyrania.app.f.TUrl;
import com.cyrania.app.hotel_package.hotel.model.IHotelOrderInfoActivity;
import com.cyrania.app.hotel_package.hotel.presenter.HotelOrderInfoPressenter;
import com.cyrania.app.hotel_package.hotel.view.adapter.OrderUserAdapter;
import com.cyrania.app.hotel_package.hotel.view.adapter.PriceAdapter;
import com.cyrania.app.hotel_package.product_package.entity.ApplicantEntity;
import com.cyrania.app.listener.WhetherListener;
import com.cyrania.app.myset.view.activity.WaitRefundActivity;
import com.cyrania.app.util.DateUtil;
import com.cyrania.app.util.DialogUtil;
import com.cyrania.app.util.GlideUtil;
import com.cyrania.app.util.IntentUtils;
import com.cyrania.app.util.SharedUtil;
import com.cyrania.app.util.ToastUtil;
import com.cyrania.app.view.CustomDialog;
import com.cyrania.app.view.MyListView;
import com.cyrania.app.view.OrderOptionLinear;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * The view interface is typed to HotelOrderInfoEntity, so the presenter calls updateUI with a
 * parsed entity. pay_type, isBlend, mOrderId, params, loginEntity, bus and toPay are used here but
 * declared in BasePayActivity.
 */
@SuppressWarnings({"NullableProblems", "unchecked", "SameParameterValue", "ConstantConditions"})
public class HotelOrderInfoActivity extends BasePayActivity implements IHotelOrderInfoActivity<HotelOrderInfoEntity> {

    // Every view field below is assigned by the matching view binder. The fields stay
    // package-private because that binder writes them directly.
    @Bind(R.id.app_bar)
    AppBarLayout appBar;
    @Bind(R.id.top_state_txt)
    TextView topStateTxt;
    @Bind(R.id.order_number)
    TextView orderNumber;
    @Bind(R.id.hotel_name)
    TextView hotelName;
    @Bind(R.id.hotel_info)
    ImageView hotelInfo;
    @Bind(R.id.order_hotel_img)
    ImageView orderHotelImg;
    @Bind(R.id.room_date)
    TextView roomDate;
    @Bind(R.id.date_between)
    TextView dateBetween;
    @Bind(R.id.people_num)
    TextView peopleNum;
    @Bind(R.id.hotel_price_str)
    TextView hotelPriceStr;
    @Bind(R.id.hotel_price)
    TextView hotelPrice;
    @Bind(R.id.room_price_list)
    MyListView roomPriceList;
    @Bind(R.id.child_str)
    TextView childStr;
    @Bind(R.id.child_price)
    TextView childPrice;
    @Bind(R.id.child_list)
    MyListView childList;
    @Bind(R.id.add_bed_str)
    TextView addBedStr;
    @Bind(R.id.add_bed_price)
    TextView bedPrice;
    @Bind(R.id.offer_str)
    TextView offerStr;
    @Bind(R.id.offer_price)
    TextView offerPrice;
    @Bind(R.id.coupon_str)
    TextView couponStr;
    @Bind(R.id.coupon_price)
    TextView tvCouponPrice;
    @Bind(R.id.extra_service_str)
    TextView extraServiceStr;
    @Bind(R.id.extra_service_price)
    TextView extraServicePrice;
    @Bind(R.id.total_price)
    TextView totalPrice;
    @Bind(R.id.room_user_list)
    MyListView roomUserList;
    @Bind(R.id.order_user_name)
    TextView orderUserName;
    @Bind(R.id.order_user_phone)
    TextView orderUserPhone;
    @Bind(R.id.remark_str)
    TextView remarkStr;
    @Bind(R.id.bottom_tab_linear)
    OrderOptionLinear bottomTabLinear;
    @Bind(R.id.main)
    CoordinatorLayout main;
    @Bind(R.id.hotel_linear)
    LinearLayout hotelLinear;
    @Bind(R.id.tv_toolbar_name)
    TextView tvToolbarName;
    @Bind(R.id.back_img)
    ImageView backBtn;
    @Bind(R.id.room_type_name)
    TextView roomTypeName;
    @Bind(R.id.no_invoice_txt)
    TextView noInvoiceTxt;
    @Bind(R.id.invoice_detail_linear)
    LinearLayout invoiceDetail;
    @Bind(R.id.invoice_type)
    TextView invoiceType;
    @Bind(R.id.invoice_name)
    TextView invoiceName;
    @Bind(R.id.invoice_content)
    TextView invoiceContent;
    @Bind(R.id.invoice_address)
    TextView invoiceAddress;
    @Bind(R.id.btn_call_phone)
    ImageView callPhone;
    @Bind(R.id.member_discount_str)
    TextView memberDiscountStr;
    @Bind(R.id.member_discount_price)
    TextView memberDiscountPrice;
    @Bind(R.id.tv_pay_type)
    TextView tvPayType;

    // The last order loaded. It is null until the first updateUI, which is why the click cases
    // that read it return early while it is still null.
    private HotelOrderInfoEntity hotelOrderInfoEntity;
    private HotelOrderInfoPressenter hotelOrderInfoPressenter;
    private List<ApplicantEntity> applicantList;
    // price and orderPrice both take the order total in setUI. If a later response has a blank
    // total, orderPrice keeps its earlier value.
    private double price, orderPrice, mDisPrice;
    // The payment record of the loaded order, kept so that toPayMethod can act on it when the pay
    // button is tapped.
    private HotelOrderInfoEntity.PaymentTypeEntity paymentDetail;
    // The launch source. "1" routes requests to TUrl.WINE_SHOP_V2 and the hotel tap to
    // WineShopActivity. Any other value, including null, routes them to TUrl.HOTEL_V2 and
    // HotelDetailsActivity.
    private String source;
    private String url;
    // True except between confirming a delete and getting its result. optionSuccess reads it to
    // choose between leaving the screen and reloading, and both result callbacks set it back to
    // true.
    private boolean isDeleteOrder = true;

    // One listener serves the back image, the phone image, the hotel row and every sub-button of
    // the bottom bar, and it dispatches on the view id. The first four cases only show a toast.
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.reminder_delivery_btn:
                    ToastUtil.showToast(getString(R.string.reminder_delivery));
                    break;
                case R.id.comment_btn:
                    ToastUtil.showToast(getString(R.string.comment_order));
                    break;
                case R.id.after_sales_btn:
                    ToastUtil.showToast(getString(R.string.application_for_after_sales));
                    break;
                case R.id.confrim_btn:
                    ToastUtil.showToast(getString(R.string.confirm_order));
                    break;
                case R.id.cancel_reservation_btn:
                    // Opens the refund screen with the order id and type name. The bundle is
                    // passed under the key "order_id", the same key init reads from. This activity
                    // is then recorded with BaseApplication.addOrderActivity.
                    if (hotelOrderInfoEntity == null) break;
                    Bundle bundle = new Bundle();
                    bundle.putString("order_id", mOrderId);
                    bundle.putString("order_type", hotelOrderInfoEntity.getTypename());
                    IntentUtils.startActivity(mContext, WaitRefundActivity.class, "order_id", bundle);
                    BaseApplication.addOrderActivity(HotelOrderInfoActivity.this);
                    break;
                case R.id.pay_btn:
                    toPayMethod();
                    break;
                case R.id.cancel_btn:
                    // Cancels only after the user confirms. The request runs with the option
                    // "canelOrder" spelled exactly as shown. isDeleteOrder stays true, so either
                    // result callback reloads the order.
                    DialogUtil.whetherDialog(HotelOrderInfoActivity.this, "", getString(R.string.is_cancel_this_order), getString(R.string.dialog_confirm), getString(R.string.dialog_cancel), new WhetherListener() {
                        @Override
                        public void determine() {
                            orderOption("canelOrder");
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                    break;
                case R.id.remove_order_btn:
                    DialogUtil.whetherDialog(HotelOrderInfoActivity.this, "", getString(R.string.is_delete_this_order), getString(R.string.dialog_confirm), getString(R.string.dialog_cancel), new WhetherListener() {
                        @Override
                        public void determine() {
                            // Must be cleared before the request, so that optionSuccess leaves the
                            // screen instead of reloading the order.
                            isDeleteOrder = false;
                            orderOption("delOrder");
                        }

                        @Override
                        public void cancel() {

                        }
                    });
                    break;
                case R.id.hotel_linear:
                    if (hotelOrderInfoEntity == null) break;
                    Intent intent;
                    // Both targets receive the hotel id as a string extra named "hotelId"; only
                    // the activity class depends on source.
                    if ("1".equals(source)) {
                        intent = new Intent(HotelOrderInfoActivity.this, WineShopActivity.class);
                        intent.putExtra("hotelId", hotelOrderInfoEntity.getHotel_id() + "");
                    } else {
                        intent = new Intent(HotelOrderInfoActivity.this, HotelDetailsActivity.class);
                        intent.putExtra("hotelId", hotelOrderInfoEntity.getHotel_id() + "");
                    }
                    startActivity(intent);
                    break;
                // This is the same exit as the back key and a finished delete. If isExistActivity
                // is true, it posts "tagUpdateOrderInfo" on the bus and then finishes. Otherwise
                // jumpToMyOrder handles the exit.
                case R.id.back_img:
                    if (isExistActivity()) {  //如果该activity存在指定activity队列中
                        bus.post("tagUpdateOrderInfo", "");
                        finish();
                    } else {
                        jumpToMyOrder();
                    }
                    break;
                case R.id.btn_call_phone:
                    if (hotelOrderInfoEntity == null) break;
                    // The dialog shows the hotline number. Its positive button uses ACTION_DIAL,
                    // which opens the dialer with the number filled in and leaves placing the call
                    // to the user.
                    new CustomDialog.Builder(mContext)
                            .setTitle(getString(R.string.service_phone))
                            .setMessage(hotelOrderInfoEntity.getCustomer_hotline())
                            .setPositiveButton(R.string.call_the_phone, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    Intent intent1 = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + hotelOrderInfoEntity.getCustomer_hotline()));
                                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent1);
                                    dialog.dismiss();
                                }
                            })
                            .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .create().show();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void setmContentView() {
        setContentView(R.layout.activity_hotel_order_info);
    }

    @Override
    protected void init() {
        // super.init runs first. The order id, source, url and login must all be set before
        // getDataById, which reads them.
        super.init();
        mContext = this;
        hotelOrderInfoPressenter = new HotelOrderInfoPressenter(this);
        // Requires the intent to carry a bundle under "order_id" that holds both the order id and
        // the source. Without that bundle, getString is called on null and init throws.
        mOrderId = getIntent().getBundleExtra("order_id").getString("order_id");
        source = getIntent().getBundleExtra("order_id").getString("source");
        if ("1".equals(source))
            url = TUrl.WINE_SHOP_V2;
        else
            url = TUrl.HOTEL_V2;
        // The stored login is parsed from the "userEntity" preference. getDataById and orderOption
        // both read its session id.
        loginEntity = JSON.parseObject(SharedUtil.getString("userEntity"), LoginEntity.class);
        getDataById();
    }

    private void getDataById() {
        // Builds a fresh map on each call, so parameters from an earlier orderOption request do
        // not carry over. "a" selects the "myOrderInfo" action on the url chosen in init, and the
        // answer comes back through updateUI or error.
        params = new HashMap<>();
        params.put("a", "myOrderInfo");
        params.put("orderid", mOrderId);
        params.put("sessionid", loginEntity.getSessionid());
        hotelOrderInfoPressenter.getOrderInfoEntity(mContext, url, "加载中...", params, getSupportFragmentManager());
    }

    @Override
    protected void setListener() {
        callPhone.setOnClickListener(onClickListener);
        backBtn.setOnClickListener(onClickListener);
        // The bottom bar forwards its sub-button clicks to the same listener. That is why the
        // switch also handles the pay, cancel and delete ids.
        bottomTabLinear.setSubClickListener(onClickListener);
        hotelLinear.setOnClickListener(onClickListener);
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset goes negative as the app bar collapses. At -100 the toolbar title
                // becomes fully opaque; at -50 or 0 it is fully transparent, with no fade in
                // between.
                if (verticalOffset < -80) {
                    tvToolbarName.setAlpha(1.0f);
                } else {
                    tvToolbarName.setAlpha(0f);
                }
            }
        });
    }

    @Override
    protected void setAdapter() {

    }

    @Override
    public void updateUI(HotelOrderInfoEntity object) {
        // Stores the entity before setUI, so the click handlers and toPayMethod work on the order
        // that is on screen.
        this.hotelOrderInfoEntity = object;
        setUI(object);
    }

    @Override
    public void error(String msg) {
        // checkState and the toast both receive the raw message. The screen keeps whatever content
        // it already shows.
        checkState(msg);
        showToast(msg);
    }

    // Fills every section from the order in one pass: header, dates, payment method, guests, room
    // prices, child and extra-bed charges, discounts, totals and invoice. Child, extra-bed and
    // member-discount views are only ever hidden here, never shown again. A reload therefore keeps
    // any such section hidden once it has been hidden.
    private void setUI(HotelOrderInfoEntity object) {
        orderUserName.setText(object.getOrderContact());
        orderUserPhone.setText(object.getOrderMobile());
        hotelName.setText(object.getName());
        roomTypeName.setText(object.getRoom_type_name());
        // The image loads only when the image list string is non-empty, with error_img_bg as the
        // fallback drawable.
        if (!TextUtils.isEmpty(object.getImageList())) {
            GlideUtil.glideLoadCustomImgAsBp(object.getImageList(), orderHotelImg, R.drawable.error_img_bg);
        }

        String beginDate = object.getBeginDate();
        String endDate = object.getEndDate();
        // nightCount feeds three displays. The date summary shows it as the day count and
        // nightCount - 1 as the night count; a value of 3 gives 共, then 3 with the day unit, then
        // 2 with the night unit. The room price label also uses nightCount - 1, while the child
        // charge multiplies by nightCount itself.
        long nightCount = DateUtil.getBetweenDay(beginDate, endDate);
        roomDate.setText(DateUtil.parseTimestampToDate(beginDate, "MM月dd日") + " - " + DateUtil.parseTimestampToDate(endDate, "MM月dd日"));
        dateBetween.setText("共" + nightCount + mContext.getString(R.string.unit_day_str)
                + (nightCount - 1) + mContext.getString(R.string.unit_night_str));
        peopleNum.setText("房间数: " + object.getNumber() + "间");
        // A blank or non-numeric total throws at this parse. The text set on the next line is
        // replaced later in this method by the formatted orderPrice.
        price = Double.parseDouble(object.getOrderTotal());
        totalPrice.setText(NumberFormat.getCurrencyInstance(Locale.CHINA).format(price));
        // The status sets the header text and the bottom bar. Statuses 0, 3 and 4 pass false to
        // setOrderStatus, while 1, 2, 5 and 6 pass true. Statuses 7 and 8 hide the bar and call
        // initOrderRefund. Any other number leaves the header empty and the bar unchanged, and a
        // non-numeric status throws NumberFormatException.
        int orderStatus = Integer.parseInt(object.getOrderStatus());
        String orderStatusname = "";
        switch (orderStatus) {
            case 0:            //待付款
                orderStatusname = getString(R.string.pending_payment);
                bottomTabLinear.setOrderStatus(orderStatus, false);
                break;
            case 1:            //预订中
                orderStatusname = getString(R.string.order_booking);
                bottomTabLinear.setOrderStatus(orderStatus, true);
                break;
            case 2:            //预订中
                orderStatusname = getString(R.string.order_booking);
                bottomTabLinear.setOrderStatus(orderStatus, true);
                break;
            case 3:            //订单无效
                orderStatusname = getString(R.string.order_invalid);
                bottomTabLinear.setOrderStatus(orderStatus, false);
                break;
            case 4:            //已关闭
                orderStatusname = getString(R.string.order_close);
                bottomTabLinear.setOrderStatus(orderStatus, false);
                break;
            case 5:            //已完成
                orderStatusname = getString(R.string.order_finish);
                bottomTabLinear.setOrderStatus(orderStatus, true);
                break;
            case 6:            //已预订
                orderStatusname = getString(R.string.already_booked);
                bottomTabLinear.setOrderStatus(orderStatus, true);
                break;
            case 7:          //等待退款
                orderStatusname = getString(R.string.wait_refund);
                bottomTabLinear.setVisibility(View.GONE);
                initOrderRefund(object, orderStatus);
                break;
            case 8:          //退款完成
                orderStatusname = getString(R.string.refund_end_str);
                bottomTabLinear.setVisibility(View.GONE);
                initOrderRefund(object, orderStatus);
                break;
            default:
                break;
        }
        topStateTxt.setText(orderStatusname);
        // A null remark and a remark of only spaces both show the no_have_remark string.
        String orderRemark = object.getOrderRemark() != null ? object.getOrderRemark() : getString(R.string.no_have_remark);
        remarkStr.setText(!(orderRemark.trim().equals("")) ? orderRemark : getString(R.string.no_have_remark));
        orderNumber.setText("" + object.getCode());

        //设置支付方式
        String payType = "";
        // isBlend is reset on every load so that a previous mixed payment does not carry over.
        // With no payment record, or an empty balance type, the screen uses pay_type 1 and shows
        // 支付宝.
        isBlend = false;
        paymentDetail = object.getPayment_type();
        if (paymentDetail == null || TextUtils.isEmpty(paymentDetail.getBalance_type())) {
            pay_type = 1;
            tvPayType.setText("支付宝");
        } else {
            String third = paymentDetail.getThird();
            // third values "1" to "3" map to pay_type 1 (支付宝), "4" to "6" to 2 (微信), and "7" to
            // "9" to 3 (银联). A null third is switched as an empty string. An unmatched value
            // leaves pay_type unchanged and payType empty.
            switch (third == null ? "" : third) {
                case "1":
                case "2":
                case "3":
                    pay_type = 1;
                    payType = "支付宝";
                    break;
                case "4":
                case "5":
                case "6":
                    pay_type = 2;
                    payType = "微信";
                    break;
                case "7":
                case "8":
                case "9":
                    pay_type = 3;
                    payType = "银联";
                    break;
                default:
                    break;
            }
            // Balance type "0" shows only the third-party name. For any other balance type, an
            // empty third or "0" sets pay_type 0 and shows the account owner name alone. Otherwise
            // isBlend is set and both names are shown; an owner name with third "5", for example,
            // gives 混合支付 (name+微信).
            if ("0".equals(paymentDetail.getBalance_type())) {//单独支付
                tvPayType.setText(payType);
            } else {//混合支付
                if (TextUtils.isEmpty(paymentDetail.getThird())
                        || "0".equals(paymentDetail.getThird())) {//账户余额
                    pay_type = 0;
                    tvPayType.setText(paymentDetail.getOwner_name());
                } else {
                    isBlend = true;
                    tvPayType.setText(String.format("混合支付 (%s+%s)", paymentDetail.getOwner_name(), payType));
                }
            }
        }

        List<HotelOrderInfoEntity.UserInfoEntity> userInfo = object.getUserInfo();
        // The guest list is rebuilt on every load. A null or empty userInfo still installs an
        // adapter with an empty list, which clears any guests shown before.
        applicantList = new ArrayList<>();
        if (userInfo != null && userInfo.size() > 0) {
            for (int i = 0; i < userInfo.size(); i++) {
                HotelOrderInfoEntity.UserInfoEntity orderInfo = userInfo.get(i);
                ApplicantEntity applicantEntity = new ApplicantEntity();
                applicantEntity.setUserName(orderInfo.getUserName());
                applicantEntity.setIdCard(orderInfo.getUserIdcard());
                applicantEntity.setMobile(orderInfo.getUserMobile());
                applicantList.add(applicantEntity);
            }
        }
        OrderUserAdapter orderUserAdapter = new OrderUserAdapter(mContext, R.layout.item_hotel_user);
        orderUserAdapter.setData(applicantList);
        roomUserList.setAdapter(orderUserAdapter);

        PriceAdapter roomPriceAdapter = new PriceAdapter(mContext, R.layout.item_price_layout);
        List<PriceEntity> priceList = new ArrayList<>();
        double roomPrice = 0;
        // Each entry's price is added to roomPrice. An entry without its own room number uses the
        // order-level room number. For example, days priced 300 and 320 give a roomPrice of 620,
        // and with 2 rooms the hotel price line shows 1,240.00 in yuan.
        if (object.getRoomPrice() != null) {
            for (int i = 0; i < object.getRoomPrice().size(); i++) {
                HotelOrderInfoEntity.RoomPriceEntity price = object.getRoomPrice().get(i);
                double dayPrice = Double.parseDouble(price.getPrice());
                roomPrice += dayPrice;
                PriceEntity priceEntity = new PriceEntity();
                priceEntity.setDate(price.getDateday());
                priceEntity.setPrice(dayPrice + "");
                if (!TextUtils.isEmpty(price.getRoom_number())) {
                    priceEntity.setNum(price.getRoom_number());
                } else {
                    priceEntity.setNum(object.getRoom_number() + "");
                }
                priceList.add(priceEntity);
            }
        }
        roomPriceAdapter.setData(priceList);
        roomPriceList.setAdapter(roomPriceAdapter);

        hotelPriceStr.setText((nightCount - 1) + "晚总价");
        hotelPrice.setText(NumberFormat.getCurrencyInstance(Locale.CHINA).format(roomPrice * object.getRoom_number()));
        List<HotelOrderInfoEntity.ChildNumEntity> childNum = object.getChild_num();
        // A null list, an empty list or a null first entry hides the child section. Otherwise only
        // entries with a positive count get a row, but every entry adds count × value × nightCount
        // to the total. For example, 2 children at "50" with a nightCount of 3 add 300. If no
        // entry has a positive count, the section is hidden as well.
        if (childNum == null || childNum.size() <= 0 || childNum.get(0) == null) {
            childList.setVisibility(View.GONE);
            childStr.setVisibility(View.GONE);
            childPrice.setVisibility(View.GONE);
        } else {
            PriceAdapter childAdapter = new PriceAdapter(mContext, R.layout.item_price_layout);
            double childNumRmb = 0;
            List<PriceEntity> childPriceList = new ArrayList<>();
            for (int i = 0; i < childNum.size(); i++) {
                HotelOrderInfoEntity.ChildNumEntity numEntity = childNum.get(i);
                PriceEntity priceEntity = new PriceEntity();
                priceEntity.setContent(numEntity.getName());
                int num = numEntity.getNumber();
                priceEntity.setPrice(numEntity.getValue());
                priceEntity.setNum(num + getString(R.string.unit_x) + nightCount);
                if (num > 0)
                    childPriceList.add(priceEntity);
                childNumRmb += numEntity.getNumber() * Double.parseDouble(childNum.get(i).getValue()) * nightCount;
            }
            if (childPriceList.size() > 0) {
                childPrice.setText(NumberFormat.getCurrencyInstance(Locale.CHINA).format(childNumRmb));
                childAdapter.setData(childPriceList);
                childList.setAdapter(childAdapter);
            } else {
                childList.setVisibility(View.GONE);
                childStr.setVisibility(View.GONE);
                childPrice.setVisibility(View.GONE);
            }
        }

        // A blank extra-bed price counts as 0, and a price of exactly 0 hides both extra-bed
        // views. A non-numeric value throws.
        double addBedPrice = 0;
        if (!TextUtils.isEmpty(object.getAdd_bed_price())) {
            addBedPrice = Double.parseDouble(object.getAdd_bed_price());
        }
        if (addBedPrice == 0.0) {
            addBedStr.setVisibility(View.GONE);
            bedPrice.setVisibility(View.GONE);
        } else {
            bedPrice.setText(NumberFormat.getCurrencyInstance(Locale.CHINA).format(addBedPrice));
        }
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        //优惠券
        if (object.getCouponData() != null) {
            HotelOrderInfoEntity.CouponDataEntity couponDataEntity = object.getCouponData();
            if ("1".equals(couponDataEntity.getType_id())) {
                double coupPrice = Double.parseDouble(couponDataEntity.getPrice());
                couponStr.setVisibility(View.VISIBLE);
                tvCouponPrice.setVisibility(View.VISIBLE);
                couponStr.setText(couponDataEntity.getName());
                tvCouponPrice.setText(" - " + NumberFormat.getCurrencyInstance(Locale.CHINA).format(coupPrice));
                if (!TextUtils.isEmpty(object.getDiscount())) {
                    double discount = Double.parseDouble(object.getDiscount());
                    if (discount < 1.0) {
                        memberDiscountStr.setText("会员优惠");
                        memberDiscountPrice.setText(decimalFormat.format(discount * 10) + "折");
                    } else {
                        memberDiscountStr.setVisibility(View.GONE);
                        memberDiscountPrice.setVisibility(View.GONE);
                    }
                } else {
                    memberDiscountStr.setVisibility(View.GONE);
                    memberDiscountPrice.setVisibility(View.GONE);
                }
            } else {
                double discount1 = Double.parseDouble(couponDataEntity.getDiscount());
                memberDiscountStr.setText(couponDataEntity.getName());
                memberDiscountPrice.setText(decimalFormat.format(discount1 * 10) + "折");
            }
        } else {
            // Without a coupon, an order discount below 1.0 is shown as 会员优惠 with the rate
            // multiplied by ten, so 0.85 gives 8.50折. A discount of 1.0 or more, or no discount at
            // all, hides both views.
            if (!TextUtils.isEmpty(object.getDiscount())) {
                double discount = Double.parseDouble(object.getDiscount());
                if (discount < 1.0) {
                    memberDiscountStr.setText("会员优惠");
                    memberDiscountPrice.setText(decimalFormat.format(discount * 10) + "折");
                } else {
                    memberDiscountStr.setVisibility(View.GONE);
                    memberDiscountPrice.setVisibility(View.GONE);
                }
            } else {
                memberDiscountStr.setVisibility(View.GONE);
                memberDiscountPrice.setVisibility(View.GONE);
            }
        }

        double originnalPrice = 0;
        if (!TextUtils.isEmpty(object.getOriginalTotal()))
            originnalPrice = Double.parseDouble(object.getOriginalTotal());
        BigDecimal bigDecimal1 = new BigDecimal(originnalPrice);
        if (!TextUtils.isEmpty(object.getOrderTotal()))
            orderPrice = Double.parseDouble(object.getOrderTotal());
        BigDecimal bigDecimal2 = new BigDecimal(orderPrice);
        // The offer line is the original total minus the paid total, rounded half-up to two
        // decimals. For example, an original 520 and a paid 468 show " - " followed by 52.00 in
        // yuan (Locale.CHINA). A blank original total counts as 0. A blank paid total
        // keeps whatever orderPrice already held.
        BigDecimal subtract = new BigDecimal(bigDecimal1.subtract(bigDecimal2).doubleValue()).setScale(2, BigDecimal.ROUND_HALF_UP);
        // This rewrites the total line from orderPrice, replacing the value set near the start of
        // setUI.
        totalPrice.setText(NumberFormat.getCurrencyInstance(Locale.CHINA).format(orderPrice));
        offerPrice.setText(" - " + NumberFormat.getCurrencyInstance(Locale.CHINA).format(subtract));

        // The invoice details appear only when invoice data is present. Otherwise both invoice
        // views keep the visibility they already have.
        if (object.getInvoiceInfo() != null) {
            noInvoiceTxt.setVisibility(View.GONE);
            invoiceDetail.setVisibility(View.VISIBLE);
            HotelOrderInfoEntity.InvoiceInfoEntity invoiceInfo = object.getInvoiceInfo();
            // Type "3" shows 增值税发票 with the fixed content 明细; any other type shows 普通发票 with its
            // own content. Type "1" names the holder 个人. Other types list each non-empty company
            // field on its own line, with 公司 first only for type "2", so a type "3" name starts
            // with a line break.
            if ("3".equals(invoiceInfo.getType())) {
                invoiceType.setText("增值税发票");
                invoiceContent.setText("明细");
            } else {
                invoiceType.setText("普通发票");
                invoiceContent.setText(invoiceInfo.getInvoice_content());
            }
            if ("1".equals(invoiceInfo.getType())) {
                invoiceName.setText("个人");
            } else {
                StringBuffer nameBuffer = new StringBuffer();
                if ("2".equals(invoiceInfo.getType())) {
                    nameBuffer.append("公司");
                }
                if (!TextUtils.isEmpty(invoiceInfo.getCompany_name())) {
                    nameBuffer.append("\n" + invoiceInfo.getCompany_name());
                }
                if (!TextUtils.isEmpty(invoiceInfo.getTaxpayer_num())) {
                    nameBuffer.append("\n" + invoiceInfo.getTaxpayer_num());
                }
                if (!TextUtils.isEmpty(invoiceInfo.getRegister_address())) {
                    nameBuffer.append("\n" + invoiceInfo.getRegister_address());
                }
                if (!TextUtils.isEmpty(invoiceInfo.getRegister_mobile())) {
                    nameBuffer.append("\n" + invoiceInfo.getRegister_mobile());
                }
                if (!TextUtils.isEmpty(invoiceInfo.getBank_num())) {
                    nameBuffer.append("\n" + invoiceInfo.getBank_num());
                }
                if (!TextUtils.isEmpty(invoiceInfo.getOpening_bank())) {
                    nameBuffer.append("\n" + invoiceInfo.getOpening_bank());
                }
                invoiceName.setText(nameBuffer.toString());
            }
            // The address, addressee and mobile are joined with line breaks, and empty ones are
            // skipped.
            StringBuffer addressBuffer = new StringBuffer();
            if (!TextUtils.isEmpty(invoiceInfo.getAddress())) {
                addressBuffer.append(invoiceInfo.getAddress() + "\n");
            }
            if (!TextUtils.isEmpty(invoiceInfo.getAddressee())) {
                addressBuffer.append(invoiceInfo.getAddressee() + "\n");
            }
            if (!TextUtils.isEmpty(invoiceInfo.getMobile())) {
                addressBuffer.append(invoiceInfo.getMobile());
            }
            invoiceAddress.setText(addressBuffer.toString());
        }
    }

    private void initOrderRefund(HotelOrderInfoEntity infoEntity, int orderStatus) {
    }

    /**
     * 去支付
     */
    private void toPayMethod() {
        // Balance types "1" and "2" always call toPay with 0. If third is empty, pay_type becomes
        // 0 for an account-only payment; otherwise isBlend is set for a mixed payment. All other
        // cases, including a missing payment record, pass the pay_type chosen in setUI.
        if (paymentDetail != null
                && ("1".equals(paymentDetail.getBalance_type()) || "2".equals(paymentDetail.getBalance_type()))) {
            if (TextUtils.isEmpty(paymentDetail.getThird())) {
                pay_type = 0;
            } else {
                isBlend = true;
            }
            toPay(0);
        } else {
            toPay(pay_type);
        }
    }

    private void orderOption(String option) {
        // Replaces the shared params map that getDataById also uses. The option is sent as "a" to
        // TUrl.ORDERS, and the answer arrives in optionSuccess or optionFaild.
        params = new HashMap<>();
        params.put("a", option);
        params.put("sessionid", loginEntity.getSessionid());
        params.put("orderid", mOrderId);
        hotelOrderInfoPressenter.getOptionResult(mContext, TUrl.ORDERS, "加载中...", params, getSupportFragmentManager());
    }

    @Override
    public void optionSuccess(String msg) {
        // A successful delete leaves the screen the same way the back button does. Any other
        // success, such as a cancel, reloads the order so the new status and buttons show.
        if (!isDeleteOrder) {
            isDeleteOrder = true;
            if (isExistActivity()) {
                bus.post("tagUpdateOrderInfo", "");
                finish();
            } else {
                jumpToMyOrder();
            }
        } else {
            getDataById();
        }
    }

    @Override
    public void optionFaild(String result) {
        // Resets the flag first, so a failed delete cannot make the next success close the screen.
        // It then shows the text from returnMsg and reloads the order.
        isDeleteOrder = true;
        checkState(result);
        ToastUtil.showToast(returnMsg(result));
        getDataById();
    }

    //回退键返回到我的订单界面
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed (the method returns true) and handled like the back image;
        // other keys fall through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (isExistActivity()) {
                bus.post("tagUpdateOrderInfo", "");
                finish();
            } else {
                jumpToMyOrder();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void goToOrderInfo() {
        // Reloads the order with the same request that init sends.
        getDataById();
    }

    @Override
    protected void onDestroy() {
        // After the base class cleanup, drops the entity and the presenter and calls
        // BaseApplication.removeOneActivity. System.gc only requests a collection; it does not
        // force one.
        super.onDestroy();
        hotelOrderInfoEntity = null;
        hotelOrderInfoPressenter = null;
        BaseApplication.removeOneActivity();
        System.gc();
    }
}
