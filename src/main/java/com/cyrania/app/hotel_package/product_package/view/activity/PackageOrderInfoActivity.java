/*
 * Shows the details of one holiday-package order and lets the user act on it. init reads the order
 * id, creates a presenter with this activity as its callback, and requests the order; the
 * presenter answers through getDataSuccess, which fills the package, payment, invoice, traveler,
 * status, discount and total sections. The order status decides which buttons the bottom option
 * bar shows. Every click goes through one shared listener that opens dialogs, starts payment or
 * launches other screens. Cancel and delete requests report back through optionSuccess or faild,
 * which either reload the order or leave the screen. packageOrderEntity and paymentDetail, set on
 * each successful load, are read later by the click and pay handlers, so those handlers need a
 * completed load.
 */
package com.cyrania.app.hotel_package.product_package.view.activity;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.cyrania.app.R;
import com.cyrania.app.base.BaseApplication;
import com.cyrania.app.base.BasePayActivity;
import com.cyrania.app.f.FinalInteger;
import com.cyrania.app.f.TUrl;
import com.cyrania.app.hotel_package.hotel.view.activity.SelectInsiderActivity;
import com.cyrania.app.hotel_package.hotel.view.adapter.OrderUserAdapter;
import com.cyrania.app.hotel_package.product_package.callback.IPackageOrderInfo;
import com.cyrania.app.hotel_package.product_package.entity.ApplicantEntity;
import com.cyrania.app.hotel_package.product_package.entity.PackageOrderEntity;
import com.cyrania.app.hotel_package.product_package.presenter.PackageOrderInfoPresenter;
import com.cyrania.app.listener.WhetherListener;
import com.cyrania.app.myset.view.activity.AddOrderCommentActivity;
import com.cyrania.app.myset.view.activity.WaitRefundActivity;
import com.cyrania.app.util.DateUtil;
import com.cyrania.app.util.DialogUtil;
import com.cyrania.app.util.GlideUtil;
import com.cyrania.app.util.IntentUtils;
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
 * 打包产品  订单详情界面
 */

public class PackageOrderInfoActivity extends BasePayActivity implements IPackageOrderInfo {

    @Bind(R.id.app_bar)
    AppBarLayout appBar;
    @Bind(R.id.tv_toolbar_name)
    TextView tvToolbarName;
    @Bind(R.id.back_img)
    ImageView backImg;
    @Bind(R.id.top_state_txt)
    TextView topStateTxt;
    @Bind(R.id.order_number_str)
    TextView orderNumberStr;
    @Bind(R.id.order_number)
    TextView orderNumber;
    @Bind(R.id.order_hotel_name_txt)
    TextView orderHotelNameTxt;
    @Bind(R.id.package_info)
    ImageView packageInfo;
    @Bind(R.id.package_linear)
    LinearLayout packageLinear;
    @Bind(R.id.order_hotel_img)
    ImageView orderHotelImg;
    @Bind(R.id.march_date_txt)
    TextView marchDateTxt;
    @Bind(R.id.people_num)
    TextView peopleNum;
    @Bind(R.id.order_create_time)
    TextView orderCreateTime;
    @Bind(R.id.order_data)
    RelativeLayout orderData;
    @Bind(R.id.set_name)
    TextView setName;
    @Bind(R.id.set_price)
    TextView setPrice;
    @Bind(R.id.room_offer_str)
    TextView roomOfferStr;
    @Bind(R.id.price_content)
    LinearLayout priceContent;
    @Bind(R.id.total_price)
    TextView mTotalPrice;
    @Bind(R.id.room_user_list)
    MyListView roomUserList;
    @Bind(R.id.order_user_name)
    TextView orderUserName;
    @Bind(R.id.order_user_phone)
    TextView orderUserPhone;
    @Bind(R.id.remark_str)
    TextView remarkStr;
    @Bind(R.id.bottom_tab_linear)
    OrderOptionLinear orderOptionLinear;
    @Bind(R.id.main)
    CoordinatorLayout main;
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
    @Bind(R.id.agio)
    TextView agio;
    @Bind(R.id.agio_price)
    TextView agioPrice;
    @Bind(R.id.member_offer_price)
    TextView memberOfferPrice;
    @Bind(R.id.refund_txt)
    TextView refundTxt;
    @Bind(R.id.tv_default_amount)
    TextView tvDefaultAmount;
    @Bind(R.id.tv_default)
    TextView tvDefault;
    @Bind(R.id.tv_refund_amount)
    TextView tvRefundAmount;
    @Bind(R.id.tv_amount)
    TextView tvAmount;
    @Bind(R.id.return_account_txt)
    TextView returnAccountTxt;
    @Bind(R.id.tv_account)
    TextView tvAccount;
    @Bind(R.id.arrive_time_txt)
    TextView arriveTimeTxt;
    @Bind(R.id.tv_arrive_time)
    TextView tvArriveTime;
    @Bind(R.id.logistics_list)
    MyListView logisticsList;
    @Bind(R.id.ll_order_refund)
    LinearLayout llOrderRefund;
    @Bind(R.id.add_use_btn)
    TextView addUseBtn;
    @Bind(R.id.add_user_linear)
    LinearLayout addUserLinear;
    @Bind(R.id.add_visa_btn)
    TextView addVisaBtn;
    @Bind(R.id.add_visa_linear)
    LinearLayout addVisaLinear;
    @Bind(R.id.room_user_str)
    TextView roomUserStr;
    @Bind(R.id.to_do_line)
    View todoLine;
    @Bind(R.id.to_do_txt)
    TextView todoTxt;
    @Bind(R.id.member_offer_linear)
    LinearLayout memberOfferLinear;
    @Bind(R.id.coupon_str)
    TextView couponStr;
    @Bind(R.id.coupon_price)
    TextView couponPrice;
    @Bind(R.id.coupon_linear)
    LinearLayout couponLinear;
    @Bind(R.id.btn_call_phone)
    ImageView btnCallPhone;
    @Bind(R.id.tv_pay_type)
    TextView tvPayType;
    @Bind(R.id.line_room_user)
    View lineRoomUser;

    /**
     * Holds the intent's extras at first, then is overwritten each time a click handler builds
     * extras for another screen.
     */
    private Bundle bundle;
    /**
     * Created in init and set to null in onDestroy; every server request on this screen goes
     * through it.
     */
    private PackageOrderInfoPresenter packageOrderInfoPresenter;
    /**
     * The most recently loaded order. The package, phone, traveler and visa click handlers read it
     * without a null check, so they rely on getDataSuccess having run.
     */
    private PackageOrderEntity packageOrderEntity;
    /**
     * Assigned from original_total_price in getDataSuccess before the status switch, so
     * initOrderRefund always sees the current order's value.
     */
    private double price;//产品原价

    /**
     * Kept from the last load so that toPayMethod can choose the payment path later.
     */
    private PackageOrderEntity.PaymentDetailEntity paymentDetail;
    /**
     * Starts true and is set to false only just before a delete request, which lets optionSuccess
     * tell a deletion from a cancellation.
     */
    private boolean isDeleteOrder = true;//是否删除订单

    /**
     * Holds the server's total_price as a double, set on each load.
     */
    private double mDisPrice;//总价

    @Override
    protected void setmContentView() {
        setContentView(R.layout.activity_package_order_info);
    }

    @Override
    protected void init() {
        super.init();
        bundle = this.getIntent().getBundleExtra("order_id");
        mOrderId = bundle.getString("order_id");
        packageOrderInfoPresenter = new PackageOrderInfoPresenter(this);
        getDataById();
    }

    //根据订单ID获取产品订单信息
    private void getDataById() {
        // A fresh params map is built on every call because orderOption also reuses params for
        // other actions. This loader is called again after cancel, after failures, after child
        // screens return and from goToOrderInfo. No fragment manager is passed here, unlike
        // orderOption.
        params = new HashMap<>();
        params.put("a", "orderInfo");
        params.put("order_id", mOrderId);
        params.put("sessionid", loginEntity.getSessionid());
        packageOrderInfoPresenter.getData(mContext, TUrl.TRAVEL_V2, "加载中...", params, null);
    }


    @Override
    protected void setListener() {
        // All clicks share onClickListener. The option bar passes its inner buttons, such as
        // cancel_btn and pay_btn, through setSubClickListener, so their ids are handled in the
        // same switch.
        packageLinear.setOnClickListener(onClickListener);//查看套餐详情
        orderOptionLinear.setSubClickListener(onClickListener);//订单操作
        btnCallPhone.setOnClickListener(onClickListener);//联系客户经理打电话
        backImg.setOnClickListener(onClickListener);//返回按钮
        addUseBtn.setOnClickListener(onClickListener);
        addVisaBtn.setOnClickListener(onClickListener);

        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when the bar is fully expanded and grows more negative as it
                // collapses. Once it passes 80 pixels, the toolbar title turns opaque. For
                // example, -100 gives alpha 1 and -40 gives alpha 0.
                if (verticalOffset < -80) {
                    tvToolbarName.setAlpha(1);
                } else {
                    tvToolbarName.setAlpha(0);
                }
            }
        });
    }

    @Override
    public void getDataSuccess(PackageOrderEntity entity) {
        packageOrderEntity = entity;

        //套餐信息
        if (entity.getOrder_package() != null) {

            if (entity.getOrder_package().getStart_time() != null) {
                // getBetweenDay is evaluated twice, and a result of 0 is shown as one day, so a
                // same-day trip reads "共1天". If the date math throws, days stays null and
                // String.format prints "null" in its place.
                String marchTime = DateUtil.parseTimestampToStr(entity.getOrder_package().getStart_time(), "MM月dd日");

                String days = null;
                try {
                    days = DateUtil.getBetweenDay(entity.getOrder_package().getStart_time(), entity.getOrder_package().getEnd_time()) == 0 ? "1" : DateUtil.getBetweenDay(entity.getOrder_package().getStart_time(), entity.getOrder_package().getEnd_time()) + "";
                } catch (Exception e) {
                    e.printStackTrace();
                }

                marchDateTxt.setText(String.format("出发日期: %s 共%s天", marchTime, days));
            }

            peopleNum.setText(String.format("出行游客: %d人", entity.getOrder_user_num()));

            orderHotelNameTxt.setText(entity.getOrder_package().getPackage_name());

            //是否套餐设置 Y：是  N：否
            if ("Y".equals(entity.getOrder_package().getIs_package_set())) {
                agio.setVisibility(View.GONE);
                agioPrice.setVisibility(View.GONE);
                //套餐设置名称
                setName.setText(entity.getOrder_package().getPackage_set_name() + getString(R.string.unit_x) + entity.getOrder_user_num());
                // Double.parseDouble throws on a null or non-numeric price string, which would
                // abort the rest of this method.
                setPrice.setText(NumberFormat.getCurrencyInstance(Locale.CHINA).format(Double.parseDouble(entity.getOriginal_total_price())));
            } else {
                setName.setText(entity.getOrder_package().getPackage_name() + getString(R.string.unit_x) + entity.getOrder_user_num());
                setPrice.setText(NumberFormat.getCurrencyInstance(Locale.CHINA).format(Double.parseDouble(entity.getOrder_package().getPrice()) * entity.getOrder_user_num()));
                if (entity.getOrder_package().getAgio_num() > 0) {// 补房差
                    agio.setVisibility(View.VISIBLE);
                    agioPrice.setVisibility(View.VISIBLE);
                    agio.setText("补单人房差" + getString(R.string.unit_x) + entity.getOrder_package().getAgio_num());
                    agioPrice.setText(NumberFormat.getCurrencyInstance(Locale.CHINA).format(Double.parseDouble(entity.getOrder_package().getAgio()) * entity.getOrder_package().getAgio_num()));
                } else {
                    agio.setVisibility(View.GONE);
                    agioPrice.setVisibility(View.GONE);
                }
            }

            // The image is loaded only when the string is non-empty; otherwise the view keeps its
            // layout default.
            if (!TextUtils.isEmpty(entity.getOrder_package().getImageList()))
                GlideUtil.glideLoadCustomImgAsBp(entity.getOrder_package().getImageList(), orderHotelImg, R.drawable.error_img_bg);
        }

        //支付方式
        isBlend = false;
        paymentDetail = entity.getPayment_detail();
        String payName = "";

        if (paymentDetail != null && !TextUtils.isEmpty(paymentDetail.getBalance_type())) {
            // A null getThird() is switched on as an empty code, because a switch on a null String
            // throws NullPointerException. Codes 1-3 map to Alipay, 4-6 to WeChat and 7-9 to UnionPay.
            // Any other code leaves pay_type unchanged and payName empty.
            switch (paymentDetail.getThird() == null ? "" : paymentDetail.getThird()) {
                case "1":
                case "2":
                case "3":
                    //支付宝
                    pay_type = 1;
                    payName = "支付宝";
                    break;
                case "4":
                case "5":
                case "6":
                    //微信
                    pay_type = 2;
                    payName = "微信";
                    break;
                case "7":
                case "8":
                case "9":
                    //银联
                    pay_type = 3;
                    payName = "银联";
                    break;
            }
            // A balance_type of "0" shows only the third-party name. Otherwise, a third code that
            // is present and not "0" marks a mixed payment, for example the owner name plus "微信".
            // When no third code applies, pay_type becomes 0 and only owner_name is shown.
            if ("0".equals(paymentDetail.getBalance_type())) {
                tvPayType.setText(payName);
            } else if (!TextUtils.isEmpty(paymentDetail.getThird()) && !"0".equals(paymentDetail.getThird())) {
                //有余额又有其他支付方式
                isBlend = true;
                tvPayType.setText(String.format("混合支付 (%s+%s)", paymentDetail.getOwner_name(), payName));
            } else {
                //其它
                pay_type = 0;
                tvPayType.setText(paymentDetail.getOwner_name());
            }
        } else {
            // With no payment detail, or an empty balance_type, the screen falls back to Alipay
            // and pay_type 1, which toPayMethod then passes on.
            pay_type = 1;
            tvPayType.setText("支付宝");
        }

        //如果 发票 不为null，显示发票信息
        if (entity.getOrder_invoice() != null && !TextUtils.isEmpty(entity.getOrder_invoice().getInvoice_type())) {
            noInvoiceTxt.setVisibility(View.GONE);
            invoiceDetail.setVisibility(View.VISIBLE);

            PackageOrderEntity.OrderInvoiceEntity orderInvoice = entity.getOrder_invoice();

            if ("3".equals(orderInvoice.getInvoice_type())) {//类型  3:增值税发票 其它：普通发票
                invoiceType.setText("增值税发票");
                invoiceContent.setText("明细");
            } else {
                invoiceType.setText("普通发票");
                invoiceContent.setText(orderInvoice.getInvoice_content());
            }

            // Type "1" shows "个人". Every other type builds a multi-line buyer description: type
            // "2" with company "X" gives "公司\nX". Type "3" adds no prefix, so its text starts with
            // a newline.
            if ("1".equals(orderInvoice.getInvoice_type())) {//类型 1：个人 2：公司
                invoiceName.setText("个人");
            } else {
                StringBuffer invName = new StringBuffer();
                // 购买单位
                if ("2".equals(orderInvoice.getInvoice_type()))
                    invName.append("公司");
                // 单位名称
                if (!TextUtils.isEmpty(orderInvoice.getInvoice_company_name()))
                    invName.append("\n" + orderInvoice.getInvoice_company_name());
                // 纳税人识别号
                if (!TextUtils.isEmpty(orderInvoice.getInvoice_taxpayer_num()))
                    invName.append("\n" + orderInvoice.getInvoice_taxpayer_num());
                // 注册地址
                if (!TextUtils.isEmpty(orderInvoice.getInvoice_register_address()))
                    invName.append("\n" + orderInvoice.getInvoice_register_address());
                // 注册电话
                if (!TextUtils.isEmpty(orderInvoice.getInvoice_register_mobile()))
                    invName.append("\n" + orderInvoice.getInvoice_register_mobile());
                // 开户银行号码
                if (!TextUtils.isEmpty(orderInvoice.getInvoice_bank_num()))
                    invName.append("\n" + orderInvoice.getInvoice_bank_num());
                // 开户银行
                if (!TextUtils.isEmpty(orderInvoice.getInvoice_opening_bank()))
                    invName.append("\n" + orderInvoice.getInvoice_opening_bank());

                invoiceName.setText(invName.toString());
            }

            // Address, addressee and phone are joined by newlines, and only the fields that are
            // present are included.
            StringBuffer adr = new StringBuffer();

            if (!TextUtils.isEmpty(orderInvoice.getInvoice_address()))
                adr.append(orderInvoice.getInvoice_address() + "\n");
            if (!TextUtils.isEmpty(orderInvoice.getInvoice_addressee()))
                adr.append(orderInvoice.getInvoice_addressee() + "\n");
            if (!TextUtils.isEmpty(orderInvoice.getInvoice_mobile()))
                adr.append(orderInvoice.getInvoice_mobile());

            invoiceAddress.setText(adr.toString());
        }

        //订单 入住人信息 不为null的时候显示入住人信息
        if (entity.getOrder_user() != null && entity.getOrder_user().size() > 0) {
            List<PackageOrderEntity.OrderUserEntity> listOrderUser = entity.getOrder_user();

            ArrayList<ApplicantEntity> userList = new ArrayList<>();

            if (listOrderUser != null && listOrderUser.size() > 0) {
                for (int i = 0; i < listOrderUser.size(); i++) {
                    PackageOrderEntity.OrderUserEntity orderUserEntity = listOrderUser.get(i);

                    ApplicantEntity applicantEntity = new ApplicantEntity();

                    applicantEntity.setUserName(orderUserEntity.getName());
                    applicantEntity.setIdCard(orderUserEntity.getIdcard());
                    applicantEntity.setMobile(orderUserEntity.getMobile());

                    userList.add(applicantEntity);
                }
            }
            OrderUserAdapter orderUserAdapter = new OrderUserAdapter(mContext, R.layout.item_hotel_user);
            orderUserAdapter.setData(userList);
            roomUserList.setAdapter(orderUserAdapter);
            roomUserStr.setVisibility(View.VISIBLE);
        } else {
            // With no travelers, the label and its divider are hidden, while the list itself is
            // left as it was.
            roomUserStr.setVisibility(View.GONE);
            lineRoomUser.setVisibility(View.GONE);
        }

        orderUserName.setText(entity.getContact());
        orderUserPhone.setText(entity.getMobile());

        price = Double.parseDouble(entity.getOriginal_total_price());

        String topStr = "";

        int orderState = entity.getStatus();
        // Statuses 1 and 2 share the booking text. Statuses 3 and 4 pass false to the option bar.
        // Statuses 7 and 8 hide the option bar and fill the refund block. Any other status leaves
        // the header empty and the bar unchanged. Case 0 reads getOrder_package() without the null
        // check used above, so a pending order needs a package.
        switch (orderState) {
            case 0:
                topStr = getString(R.string.pending_payment);//待付款
                //是否线下支付 1: 是
                boolean isLinePayment = entity.getOrder_package().getIs_line_payment() == 1;
                orderOptionLinear.setOrderStatus(orderState, isLinePayment);
                break;
            case 1:
                topStr = getString(R.string.order_booking);//预约成功中
                orderOptionLinear.setOrderStatus(orderState, true);
                break;
            case 2:
                topStr = getString(R.string.order_booking);//预约成功中
                orderOptionLinear.setOrderStatus(orderState, true);
                break;
            case 3:
                topStr = getString(R.string.order_invalid);//订单已失效
                orderOptionLinear.setOrderStatus(orderState, false);
                break;
            case 4:
                topStr = getString(R.string.order_close);//订单已关闭
                orderOptionLinear.setOrderStatus(orderState, false);
                break;
            case 5:
                topStr = getString(R.string.order_finish);//订单已完成
                orderOptionLinear.setOrderStatus(orderState, true);
                break;
            case 6:
                topStr = getString(R.string.already_booked);//已预订
                orderOptionLinear.setOrderStatus(orderState, true);
                break;
            case 7:
                topStr = getString(R.string.wait_refund);//待退款
                orderOptionLinear.setVisibility(View.GONE);
                initOrderRefund(entity, 7);
                break;
            case 8:
                topStr = getString(R.string.refund_end_str);//退款结束
                orderOptionLinear.setVisibility(View.GONE);
                initOrderRefund(entity, 8);
                break;
            default:
                break;
        }

        topStateTxt.setText(topStr);

        // Pending (0) and booked (6) orders show the section for completing traveler details. For
        // example, 2 travelers entered out of an order_user_num of 2 disables the button as "已补全",
        // while 1 of 2 leaves "去补全" enabled.
        if (orderState == 0 || orderState == 6) {//待完善信息
            todoLine.setVisibility(View.VISIBLE);
            todoTxt.setVisibility(View.VISIBLE);
            addUserLinear.setVisibility(View.VISIBLE);

            if (entity.getOrder_user() != null && entity.getOrder_user().size() == entity.getOrder_user_num()) {
                addUseBtn.setEnabled(false);
                addUseBtn.setText("已补全");
            } else {
                addUseBtn.setEnabled(true);
                addUseBtn.setText("去补全");
            }
        }

        String str = "";
        if (entity.getRemark() != null) {
            str = entity.getRemark();
        } else {
            str = getString(R.string.no_have_remark);
        }

        // A null remark and a whitespace-only remark both fall back to the no-remark text.
        remarkStr.setText(!str.trim().equals("") ? str : getString(R.string.no_have_remark));
        orderNumber.setText(entity.getCode() + "");//使用code
        orderCreateTime.setText("下单时间: " + DateUtil.parseTimestampToDate(entity.getCreated_at(), "yyyy年MM月dd日"));

        // discount is a fraction, and a value below 1 is shown in 折 units: 0.85 becomes "8.50折". A
        // value of 1 or more hides the member-offer row.
        double disPrice = Double.parseDouble(entity.getDiscount());
        DecimalFormat df = new DecimalFormat("0.00");

        if (entity.getCoupon() != null) {
            PackageOrderEntity.CouponEntity couponEntity = entity.getCoupon();
            // A coupon of type "1" is shown as a deduction such as " - ¥50.00", and the order's
            // own discount is kept. Any other coupon type hides the coupon row, replaces disPrice
            // with the coupon's discount and puts its title in roomOfferStr. The disPrice chosen
            // here also decides which total is shown below.
            if ("1".equals(couponEntity.getType_id())) {//优惠劵
                couponStr.setText(couponEntity.getTitle());
                couponPrice.setText(" - " + NumberFormat.getCurrencyInstance(Locale.CHINA).format(Double.parseDouble(couponEntity.getPrice())));

                if (disPrice < 1) {
                    memberOfferPrice.setText(df.format(disPrice * 10) + "折");
                } else {
                    memberOfferLinear.setVisibility(View.GONE);
                }

            } else {
                couponLinear.setVisibility(View.GONE);

                disPrice = couponEntity.getDiscount();
                roomOfferStr.setText(couponEntity.getTitle());

                if (disPrice < 1) {
                    memberOfferPrice.setText(df.format(disPrice * 10) + "折");
                } else {
                    memberOfferLinear.setVisibility(View.GONE);
                }
            }
        } else {
            couponLinear.setVisibility(View.GONE);
            if (disPrice < 1) {
                memberOfferPrice.setText(df.format(disPrice * 10) + "折");
            } else {
                memberOfferLinear.setVisibility(View.GONE);
            }
        }

        // Building b1 through Double.toString keeps the short decimal form of price, for example
        // 1000.0, instead of the exact binary expansion. new BigDecimal(String) throws
        // NumberFormatException if total_price is not numeric.
        BigDecimal b1 = new BigDecimal(Double.toString(price));
        BigDecimal b2 = new BigDecimal(entity.getTotal_price());

        mDisPrice = b2.doubleValue();

        // A discount below 1 shows the server total_price; otherwise the original price is shown.
        // Example: original 1000, total_price "850", discount 0.85 gives 850.00, shown in yuan
        // (Locale.CHINA).
        mTotalPrice.setText(disPrice < 1 ? NumberFormat.getCurrencyInstance(Locale.CHINA).format(b2) : NumberFormat.getCurrencyInstance(Locale.CHINA).format(b1));
    }

    /**
     * Returns early, leaving the refund views hidden, when there is no refund record or its amount
     * is null. The base amount is price × discount rounded half-up to 2 places. For example, 1000
     * × 0.9 gives 900.00; with a refund of "600", tvDefault shows ¥300.00 and tvAmount shows
     * ¥600.00.
     */
    private void initOrderRefund(PackageOrderEntity entity, int status) {
        if (entity.getOrder_refund() == null || entity.getOrder_refund().getAmount() == null)
            return;

        refundTxt.setVisibility(View.VISIBLE);
        llOrderRefund.setVisibility(View.VISIBLE);

        double agio = Double.parseDouble(entity.getDiscount());

        BigDecimal totalPrice = new BigDecimal(Double.toString(price * agio)).setScale(2, BigDecimal.ROUND_HALF_UP);//总的价格
        BigDecimal refundPrice = new BigDecimal(entity.getOrder_refund().getAmount());//退款的价格

        tvDefault.setText(NumberFormat.getCurrencyInstance(Locale.CHINA).format(totalPrice.subtract(refundPrice)));
        tvAmount.setText(NumberFormat.getCurrencyInstance(Locale.CHINA).format(refundPrice));
        tvArriveTime.setText(getString(R.string.estimated_time));//预计到账时间
    }

    /**
     * 订单状态 0待付款，进行付款操作
     */
    private void toPayMethod() {

        if (paymentDetail != null && ("1".equals(paymentDetail.getBalance_type()) || "2".equals(paymentDetail.getBalance_type()))) {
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

    //订单操作: 取消订单, 删除订单
    private void orderOption(String ao) {
        // params is rebuilt with the action name under "a". This request uses the key "orderid",
        // while getDataById uses "order_id", and it goes to TUrl.ORDERS with the fragment manager
        // attached.
        params = new HashMap<>();
        params.put("a", ao);
        params.put("sessionid", loginEntity.getSessionid());
        params.put("orderid", mOrderId);
        packageOrderInfoPresenter.getOptionResult(mContext, TUrl.ORDERS, "加载中...", params, getSupportFragmentManager());
    }

    @Override
    public void optionSuccess(String str) {
        bus.post("refreshHolidayOrder", "");

        if (!isDeleteOrder) {
            isDeleteOrder = true;
            if (!isExistActivity()) {
                jumpToMyOrder();
            } else {
                bus.post("tagUpdateOrderInfo", "");
                finish();
            }
        } else {
            getDataById();
        }

    }

    @Override
    public void faild(String errMsg) {
        checkState(errMsg);
        showToast(errMsg);
        getDataById();
    }


    private View.OnClickListener onClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            switch (v.getId()) {
                // The back arrow follows the same two paths as the hardware back key in onKeyDown.
                case R.id.back_img:
                    if (!isExistActivity()) {
                        jumpToMyOrder();
                    } else {
                        bus.post("tagUpdateOrderInfo", "");
                        finish();
                    }

                    break;
                case R.id.package_linear://查看套餐详情

                    bundle = new Bundle();
                    bundle.putString("package_id", packageOrderEntity.getOrder_package().getPackage_id());
                    IntentUtils.startActivity(mContext, PackageActivity.class, "package_id", bundle);
                    break;
                // On confirm this sends "canelOrder". isDeleteOrder stays true, so a successful
                // result reloads the order instead of closing the screen.
                case R.id.cancel_btn://取消订单
                    DialogUtil.whetherDialog(PackageOrderInfoActivity.this, "", getString(R.string.is_cancel_this_order), getString(R.string.dialog_confirm), getString(R.string.dialog_cancel),
                            new WhetherListener() {

                                @Override
                                public void determine() {
                                    orderOption("canelOrder");//取消订单参数
                                }

                                @Override
                                public void cancel() {

                                }
                            });
                    break;
                case R.id.btn_call_phone:
                    new CustomDialog.Builder(mContext)
                            .setTitle(getString(R.string.service_phone))
                            .setMessage(packageOrderEntity.getCustomer_hotline())
                            .setPositiveButton(R.string.call_the_phone, new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    // ACTION_DIAL only opens the dialer with the hotline number
                                    // filled in; the user still places the call.
                                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + packageOrderEntity.getCustomer_hotline()));
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                    dialog.dismiss();
                                }
                            }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
                    break;
                case R.id.remove_order_btn://删除订单
                    DialogUtil.whetherDialog(PackageOrderInfoActivity.this, "", getString(R.string.is_delete_this_order), getString(R.string.dialog_confirm), getString(R.string.dialog_cancel),
                            new WhetherListener() {

                                @Override
                                public void determine() {
                                    // The flag must be cleared before the request, because
                                    // optionSuccess reads it to treat the result as a deletion.
                                    isDeleteOrder = false;
                                    orderOption("delOrder");//删除订单
                                }

                                @Override
                                public void cancel() {
                                }
                            });
                    break;
                case R.id.pay_btn://支付订单
                    toPayMethod();
                    break;
                case R.id.reminder_delivery_btn://提醒发货
                    ToastUtil.showToast(getString(R.string.reminder_delivery));
                    break;
                case R.id.after_sales_btn://申请售后
                    ToastUtil.showToast(getString(R.string.application_for_after_sales));
                    break;
                case R.id.comment_btn://评论订单
                    bundle = new Bundle();
                    bundle.putString("order_id", mOrderId);
                    bundle.putString("order_type", "package");
                    // Request code 6 is used here, but onActivityResult reloads only on the
                    // SELECT_INSIDER or SELECT_VISA result codes, so returning from the comment
                    // screen does not refresh this one.
                    IntentUtils.startActivityForResult(mContext, AddOrderCommentActivity.class, "order_id", bundle, 6);
                    break;
                case R.id.cancel_reservation_btn://申请退款
                    bundle = new Bundle();
                    bundle.putString("order_id", mOrderId);
                    bundle.putString("order_type", "package");
                    IntentUtils.startActivity(mContext, WaitRefundActivity.class, "order_id", bundle);
                    BaseApplication.addOrderActivity(PackageOrderInfoActivity.this);
                    break;
                case R.id.add_use_btn://添加入住人
                    bundle = new Bundle();
                    // max_num limits how many travelers the selection screen accepts, using the
                    // order's traveler count.
                    bundle.putInt("max_num", packageOrderEntity.getOrder_user_num());
                    bundle.putString("order_id", packageOrderEntity.getOrder_id());
                    IntentUtils.startActivityForResult(mContext, SelectInsiderActivity.class, "select_insider", bundle, FinalInteger.SELECT_INSIDER);
                    BaseApplication.addOrderActivity(PackageOrderInfoActivity.this);
                    break;
                case R.id.add_visa_btn://签证
                    bundle = new Bundle();
                    bundle.putInt("max_num", packageOrderEntity.getOrder_user_num());
                    bundle.putString("order_id", packageOrderEntity.getOrder_id());
                    IntentUtils.startActivityForResult(mContext, SelectVisaActivity.class, "select_visa", bundle, FinalInteger.SELECT_VISA);
                    BaseApplication.addOrderActivity(PackageOrderInfoActivity.this);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here, and returning true stops the default handling from finishing the
        // activity a second time.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isExistActivity()) {
                jumpToMyOrder();
            } else {
                bus.post("tagUpdateOrderInfo", "");
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The check is on resultCode, not requestCode, so any child screen that returns
        // SELECT_INSIDER or SELECT_VISA triggers a reload.
        if (resultCode == FinalInteger.SELECT_INSIDER || resultCode == FinalInteger.SELECT_VISA) {
            //重新加载数据
            getDataById();
        }
    }

    @Override
    public void goToOrderInfo() {
        getDataById();
    }

    @Override
    protected void onDestroy() {
        // The cached order and the presenter are released after super.onDestroy. System.gc only
        // asks for a collection and does not force one.
        super.onDestroy();

        packageOrderEntity = null;
        packageOrderInfoPresenter = null;
        BaseApplication.removeOneActivity();
        System.gc();
    }
}
