/*
 * Order-confirmation screen for booking a course. It reads the course, date, head count, unit
 * price and discount from the launching intent and shows the computed total. It lets the user pick
 * an invoice, a coupon and a payment type through child screens whose results update shared fields
 * and recompute the price. On submit it checks the contact inputs, builds the courseOrder request
 * and hands it to PreCourseOrderPresenter. The presenter calls back success, which starts payment
 * through the inherited toPay. A bus event later triggers a payment check for the stored order id.
 * Back navigation depends on whether an order id has been stored yet.
 */
package com.cyrania.app.hotel_package.clazz.view.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.cyrania.app.R;
import com.cyrania.app.base.BaseApplication;
import com.cyrania.app.base.BasePayActivity;
import com.cyrania.app.base.SelectPayTypeActivity;
import com.cyrania.app.f.FinalInteger;
import com.cyrania.app.f.TUrl;
import com.cyrania.app.hotel_package.clazz.model.IPreCourse;
import com.cyrania.app.hotel_package.clazz.presenter.PreCourseOrderPresenter;
import com.cyrania.app.hotel_package.hotel.view.activity.WebViewActivity;
import com.cyrania.app.hotel_package.product_package.view.activity.InvoiceActivity;
import com.cyrania.app.hotel_package.product_package.view.activity.SelectCouponActivity;
import com.cyrania.app.myset.entity.CouponListEntity;
import com.cyrania.app.util.CheckNumber;
import com.cyrania.app.util.DateUtil;
import com.cyrania.app.util.GsonUtil;
import com.cyrania.app.util.IntentUtils;
import com.cyrania.app.util.ToastUtil;
import com.cyrania.app.view.CoursePricePopupWindow;
import com.cyrania.app.view.CustomDialog;
import com.umeng.analytics.MobclickAgent;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 静修课 预定界面
 */
public class PreCourseOrderActivity extends BasePayActivity implements
        View.OnClickListener, IPreCourse {

    @Bind(R.id.app_bar)
    AppBarLayout appBar;
    @Bind(R.id.tv_toolbar_name)
    TextView tvToolbarName;
    @Bind(R.id.course_name)
    TextView courseNameStr;
    @Bind(R.id.course_address)
    TextView courseAddressStr;
    @Bind(R.id.username_str)
    TextView usernameStr;
    @Bind(R.id.username_txt)
    EditText usernameTxt;
    @Bind(R.id.username_relative)
    LinearLayout usernameRelative;
    @Bind(R.id.mobile_str)
    TextView mobileStr;
    @Bind(R.id.mobile_txt)
    EditText mobileTxt;
    @Bind(R.id.mobile_relative)
    LinearLayout mobileRelative;
    @Bind(R.id.invoice_txt)
    TextView invoiceTxt;
    @Bind(R.id.invoice_linear)
    LinearLayout invoiceLinear;
    @Bind(R.id.is_consent_clause_check)
    CheckBox isConsentClauseCheck;
    @Bind(R.id.check_linear)
    LinearLayout checkLinear;
    @Bind(R.id.service_clause_txt)
    TextView serviceClauseTxt;
    @Bind(R.id.unsubscribe_rules_txt)
    TextView unsubscribeRulesTxt;
    @Bind(R.id.main_scroll)
    NestedScrollView mainScroll;
    @Bind(R.id.create_order_txt)
    TextView createOrderTxt;
    @Bind(R.id.price_details)
    TextView priceDetails;
    @Bind(R.id.all_price_txt)
    TextView allPriceTxt;
    @Bind(R.id.all_price_str)
    TextView allPriceStr;
    @Bind(R.id.bottom_tab)
    RelativeLayout bottomTab;
    @Bind(R.id.main)
    CoordinatorLayout main;
    @Bind(R.id.coupon_txt)
    TextView couponTxt;
    @Bind(R.id.coupon_money)
    TextView couponMoney;
    @Bind(R.id.coupon_linear)
    LinearLayout couponLinear;
    @Bind(R.id.tv_pay_txt)
    TextView tvPayType;
    @Bind(R.id.pay_type_linear)
    LinearLayout payTypeLinear;

    /**
     * Created lazily on the first price tap and reused after that. It is refilled with current
     * values on every tap, so it never shows stale prices.
     */
    private CoursePricePopupWindow pricePopupWindow;

    private String courseId;
    private String courseName;
    private String courseAddress;
    private String peopleNum;       //人数
    private String dateDay;
    private String coursePrice;     //原来的单价
    /**
     * "1" means no payment discount. This value is used as the multiplier until a payment type
     * that carries a discount list is chosen.
     */
    private String discount = "1";       //现在的折扣

    /**
     * The unit price times the head count before any discount or coupon. It is sent as the amount
     * to the coupon and payment-type screens.
     */
    private double orignalTotalPrice;
    /**
     * The payable amount after the discount or coupon, as formatted into allPriceTxt.
     */
    private double totalPrice;

    private String balanceName;     //支付名称


    private String invoiceType;     //发票类型
    private String companyName;     //公司名企
    private String taxpayerNum;     //纳税人识别号
    private String addressStr;      //地址
    private String addressee;
    private String mobile;
    private String invoiceContent;
    /**
     * Empty until a payment type is chosen, and cleared again whenever a coupon is picked. Submit
     * refuses to send while it is empty, and "0" selects direct third-party payment in success.
     */
    private String balanceType;
    private String ownerType;
    private String third;           //第三方支付方式（1:支付宝、4:微信、7:银联）
    private PreCourseOrderPresenter presenter;
    private CouponListEntity couponEntity;
    /**
     * The discount entries returned by the payment-type screen. Only the "discount" value of the
     * first entry is used.
     */
    private ArrayList<Map<String, String>> discountList;

    @Override
    protected void setmContentView() {
        setContentView(R.layout.activity_pre_course_order);
    }

    @Override
    protected void init() {
        super.init();
        // Set before anything else so the inherited payment flow treats this as a course order.
        orderType = "course";
        // The launching intent must carry the "order_course" bundle, because every following line
        // reads from it without a null check.
        Bundle bundle = getIntent().getBundleExtra("order_course");
        courseId = bundle.getString("course_id");
        courseName = bundle.getString("course_name");
        courseAddress = bundle.getString("course_address");
        peopleNum = bundle.getString("total_people");
        dateDay = bundle.getString("dateday");
        coursePrice = bundle.getString("course_price");
        // This overwrites the default "1", so setPrice right below uses whatever discount the
        // caller passed.
        discount = bundle.getString("discount");
        setPrice();
        courseNameStr.setText(courseName);
        courseAddressStr.setText(courseAddress);
        // The contact fields are pre-filled from the logged-in user when one exists; a null name
        // becomes an empty string.
        if (loginEntity != null) {
            mobileTxt.setText(loginEntity.getTel());
            usernameTxt.setText(loginEntity.getName() == null ? "" : loginEntity.getName());
        }
        presenter = new PreCourseOrderPresenter(this);
    }

    /**
     * Recomputes the amount due from the original unit price, the head count, the payment discount
     * and the coupon, then shows it in yuan (Locale.CHINA). coursePrice and peopleNum
     * must be numeric strings, and discount must be too when it is applied; otherwise parseDouble
     * throws. Example: price 300 × 2 people = 600. With discount 0.9 and no coupon, the total is
     * 540.
     */
    private void setPrice() {
        orignalTotalPrice = totalPrice = Double.parseDouble(coursePrice)
                * Double.parseDouble(peopleNum);
        if (couponEntity != null) {
            // Coupon type "1" is a fixed amount taken off after the payment discount. For example,
            // 600 × 0.9 − 50 = 490. Any other coupon type multiplies by the coupon's own rate and
            // ignores the payment discount, so 600 × 0.8 = 480.
            if ("1".equals(couponEntity.getType_id())) {
                totalPrice *= Double.parseDouble(discount);
                totalPrice -= Double.parseDouble(couponEntity.getPrice());
            } else {
                totalPrice *= couponEntity.getDiscount();
            }
        } else {
            totalPrice *= Double.parseDouble(discount);
        }
        allPriceTxt.setText(NumberFormat.getCurrencyInstance(Locale.CHINA).format(totalPrice));
    }

    @Override
    protected void setListener() {
        checkLinear.setOnClickListener(this);
        invoiceLinear.setOnClickListener(this);
        createOrderTxt.setOnClickListener(this);
        serviceClauseTxt.setOnClickListener(this);
        unsubscribeRulesTxt.setOnClickListener(this);
        allPriceTxt.setOnClickListener(this);
        allPriceStr.setOnClickListener(this);
        priceDetails.setOnClickListener(this);
        couponLinear.setOnClickListener(this);
        payTypeLinear.setOnClickListener(this);
        // The title is faded in or out as the collapsing app bar moves, using the pixel offset,
        // which is negative when the bar is collapsed.
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                //折叠超过 80 像素时显示标题
                if (verticalOffset < -80) {
                    tvToolbarName.setAlpha(1);
                } else {
                    tvToolbarName.setAlpha(0);
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.all_price_str:
            case R.id.all_price_txt:
            case R.id.price_details:
                // Integer.parseInt needs peopleNum to be a whole-number string such as "2".
                // setPrice would also accept "2.0", but this line would not.
                if (pricePopupWindow == null) {
                    pricePopupWindow = new CoursePricePopupWindow(mContext);
                }
                pricePopupWindow.setCoursePrice(coursePrice);
                pricePopupWindow.setPeopleCount(Integer.parseInt(peopleNum));
                pricePopupWindow.setDiscount(balanceName, Double.parseDouble(discount));
                pricePopupWindow.setCouponEntity(couponEntity);
                pricePopupWindow.setDate(dateDay);
                pricePopupWindow.showAtLocation(main, Gravity.TOP, 0, 0);
                break;
            // Tapping anywhere on the row flips the checkbox, so the whole row acts as the consent
            // toggle.
            case R.id.check_linear:
                if (isConsentClauseCheck.isChecked()) {
                    isConsentClauseCheck.setChecked(false);
                } else {
                    isConsentClauseCheck.setChecked(true);
                }
                break;
            case R.id.coupon_linear:        //优惠券
                // Target type "6" and the course id go to the coupon picker along with the
                // undiscounted total, for example "600.0". Any coupon already chosen is passed
                // back in so it can be preselected.
                Bundle bundle = new Bundle();
                bundle.putString("target_type", "6");
                bundle.putString("target_id", courseId);
                bundle.putString("amount", String.valueOf(orignalTotalPrice));
                if (couponEntity != null) {
                    bundle.putSerializable("coupon_detail", couponEntity);
                }
                IntentUtils.startActivityForResult(mContext, SelectCouponActivity.class, "select_coupon", bundle, FinalInteger.SELECT_COUPON);
                BaseApplication.addOrderActivity(this);
                break;
            case R.id.create_order_txt:
                // Checks run in order: name present, name format valid and not purely numeric,
                // phone present, phone format, consent ticked, payment type chosen. The first
                // failure shows a toast and returns, so no request is sent.
                String name = usernameTxt.getText().toString().trim();
                String phoneNumber = mobileTxt.getText().toString().trim();
                if (name.equals("")) {
                    ToastUtil.showToast(getString(R.string.input_name));
                    return;
                }
                if (!CheckNumber.checkRealName(name) || CheckNumber.isNumber(name)) {
                    ToastUtil.showToast(getString(R.string.realname_format));
                    return;
                }
                if (phoneNumber.equals("")) {
                    ToastUtil.showToast(getString(R.string.input_phone_number));
                    return;
                }
                if (!CheckNumber.checkPhoneNumber(phoneNumber)) {
                    ToastUtil.showToast(getString(R.string.prompt_mobile_format));
                    return;
                }
                if (!isConsentClauseCheck.isChecked()) {
                    ToastUtil.showToast(getResources().getString(R.string.prompt_consent_clause));
                    return;
                }
                if (TextUtils.isEmpty(balanceType)) {
                    ToastUtil.showToast("请选择支付方式");
                    return;
                }
                params = new HashMap<>();
                params.put("a", "courseOrder");
                // loginEntity is dereferenced without the null check used in init, so a session is
                // assumed by this point.
                params.put("sessionid", loginEntity.getSessionid());
                params.put("course_id", courseId);
                params.put("contact", name);
                params.put("mobile", phoneNumber);
                // The selected day is converted through DateUtil with the "yyyy-MM-dd" pattern
                // before sending.
                String time = DateUtil.getDateLong(dateDay, "yyyy-MM-dd");
                params.put("dateday", time);
                params.put("people", peopleNum);
                // The invoice is sent only after one has been chosen. It is serialized to JSON,
                // and the four register and bank fields are always sent as empty strings.
                if (!TextUtils.isEmpty(invoiceType)) {
                    HashMap<String, String> invoiceMaps = new HashMap<>();
                    invoiceMaps.put("invoice_type", invoiceType);
                    invoiceMaps.put("invoice_address", addressStr);
                    invoiceMaps.put("invoice_addressee", addressee);
                    invoiceMaps.put("invoice_mobile", mobile);
                    invoiceMaps.put("invoice_company_name", companyName);
                    invoiceMaps.put("invoice_taxpayer_num", taxpayerNum);
                    invoiceMaps.put("invoice_content", invoiceContent);
                    invoiceMaps.put("invoice_register_address", "");
                    invoiceMaps.put("invoice_register_mobile", "");
                    invoiceMaps.put("invoice_bank_num", "");
                    invoiceMaps.put("invoice_opening_bank", "");
                    params.put("invoice", GsonUtil.parseJson(invoiceMaps));
                }
                // Without a coupon the coupon id is sent as an empty string rather than left out.
                params.put("coupon_id", couponEntity == null ? "" : couponEntity.getCode());
                //支付方式
                HashMap<String, String> payTypeMap = new HashMap<>();
                payTypeMap.put("balance_type", balanceType);
                payTypeMap.put("owner_type", ownerType);
                payTypeMap.put("third", third);
                params.put("payment_type", GsonUtil.parseJson(payTypeMap));
                presenter.getOrderInfo(mContext, TUrl.COURSE_V2, "加载中...", params, getSupportFragmentManager());
                //统计
                MobclickAgent.onEvent(getApplicationContext(), "QPCoursePayBtnClick");
                break;
            case R.id.invoice_linear:       //发票
                // Only users whose user type is "0" may open the invoice form. Everyone else gets
                // a dialog offering to dial the service number.
                if (loginEntity != null && "0".equals(loginEntity.getUser_type())) {
                    IntentUtils.startActivityForResult(mContext, InvoiceActivity.class, "invoice", new Bundle(), FinalInteger.INVOICE);
                    BaseApplication.addOrderActivity(this);
                } else {
                    CustomDialog.Builder builder = new CustomDialog.Builder(this);
                    builder.setTitle(getString(R.string.invoice_need_to_call)).setMessage(getString(R.string.service_phone_number))
                            .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).setPositiveButton(R.string.call_the_phone, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + getString(R.string.service_phone_number)));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                            dialog.dismiss();
                        }
                    }).create().show();
                }
                break;
            case R.id.service_clause_txt:       //服务条款
                bundle = new Bundle();
                bundle.putString("url", "https://www.app.example/m/reg/agreement/webview?type=service");
                bundle.putString("webViewTitle", getString(R.string.service_provision_description_str));
                IntentUtils.startActivity(mContext, WebViewActivity.class, "url", bundle);
                break;
            case R.id.unsubscribe_rules_txt:    //退订规则
                bundle = new Bundle();
                bundle.putString("url", "https://www.app.example/m/reg/agreement/webview?type=refund_hotel");
                bundle.putString("webViewTitle", getString(R.string.unsubscribe_protocol_str));
                IntentUtils.startActivity(mContext, WebViewActivity.class, "url", bundle);
                break;
            // This sends the same target type, id, undiscounted amount and current coupon as the
            // coupon row, so the payment-type screen sees the coupon already chosen.
            case R.id.pay_type_linear:
                bundle = new Bundle();
                bundle.putString("target_type", "6");
                bundle.putString("target_id", courseId);
                bundle.putString("amount", String.valueOf(orignalTotalPrice));
                if (couponEntity != null) {
                    bundle.putSerializable("coupon_detail", couponEntity);
                }
                IntentUtils.startActivityForResult(mContext, SelectPayTypeActivity.class, "select_pay_type", bundle, FinalInteger.SELECT_PAY_TYPE);
                BaseApplication.addOrderActivity(this);
                break;
        }
    }

    @Override
    public void success(String orderNo, String mobile) {
        // The order id is stored first. From then on, back navigation goes to jumpToMyOrder
        // instead of simply closing.
        mOrderId = orderNo;
        // The third-party code is mapped to pay_type: "1" → 1, "4" → 2, "7" → 3. Other codes leave
        // pay_type unchanged.
        switch (third) {
            case "1":
                pay_type = 1;
                break;
            case "4":
                pay_type = 2;
                break;
            case "7":
                pay_type = 3;
                break;
        }
        // Balance type "0" pays with the mapped third-party type directly. Otherwise toPay(0) is
        // called, with pay_type set to 0 when there is no third-party part and isBlend set when
        // the balance is combined with one.
        if ("0".equals(balanceType)) {
            toPay(pay_type);
        } else {
            if (TextUtils.isEmpty(third)) {
                pay_type = 0;
            } else {
                isBlend = true;
            }
            toPay(0);
        }
    }

    @Override
    public void error(String message) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are told apart by resultCode, not requestCode, so each child screen must return
        // the matching FinalInteger value as its result code.
        if (resultCode == FinalInteger.INVOICE) {     //发票
            invoiceType = data.getStringExtra("type");
            companyName = data.getStringExtra("company_name");
            taxpayerNum = data.getStringExtra("taxpayer_num");
            addressStr = data.getStringExtra("address");
            addressee = data.getStringExtra("addressee");
            mobile = data.getStringExtra("mobile");
            invoiceContent = data.getStringExtra("invoice_content");
            // An empty type shows the no-invoice text. Types "1" and "2" insert the invoice
            // content into their format string, and type "3" shows fixed text. Any other value
            // leaves the label as it was.
            if (TextUtils.isEmpty(invoiceType)) {
                invoiceTxt.setText(R.string.no_incoice_str);
                invoiceTxt.setTextColor(getResources().getColor(R.color.black303030));
            } else {
                switch (invoiceType) {
                    case "1":
                        invoiceTxt.setText(String.format(getString(R.string.invoice_type_1), invoiceContent));
                        invoiceTxt.setTextColor(getResources().getColor(R.color.black303030));
                        break;
                    case "2":
                        invoiceTxt.setText(String.format(getString(R.string.invoice_type_2), invoiceContent));
                        invoiceTxt.setTextColor(getResources().getColor(R.color.black303030));
                        break;
                    case "3":
                        invoiceTxt.setText(R.string.invoice_type_3);
                        invoiceTxt.setTextColor(getResources().getColor(R.color.black303030));
                        break;
                }
            }
        } else if (resultCode == FinalInteger.SELECT_COUPON) {        //优惠券
            couponEntity = (CouponListEntity) data.getSerializableExtra("coupon_detail");
            if (couponEntity != null) {
                couponTxt.setTextColor(Color.parseColor("#3C3C3C"));
                couponTxt.setText(couponEntity.getTitle());
                if ("1".equals(couponEntity.getType_id())) {
                    couponMoney.setText(String.format("- ¥%s", couponEntity.getPrice()));
                } else {
                    // The stored rate is shown scaled by ten with one decimal, so 0.85 becomes
                    // "8.5折".
                    double couponDiscount = couponEntity.getDiscount() * 10;
                    DecimalFormat format = new DecimalFormat("0.0");
                    couponMoney.setText(String.format("%s折", format.format(couponDiscount)));
                }
            } else {
                couponTxt.setTextColor(Color.parseColor("#AFAFAF"));
                couponTxt.setText("选择优惠券");
                couponMoney.setText("");
            }
            // Picking or clearing a coupon resets the payment choice and drops the payment
            // discount back to "1". The user must choose a payment type again before submitting,
            // and the price is recomputed without that discount.
            balanceType = "";
            ownerType = "";
            third = "";
            discountList = null;
            tvPayType.setText("选择支付方式");
            discount = "1";
            setPrice();
        } else if (resultCode == FinalInteger.SELECT_PAY_TYPE) {      //支付方式
            balanceType = data.getStringExtra("balance_type");
            ownerType = data.getStringExtra("owner_type");
            third = data.getStringExtra("third");
            discountList = (ArrayList<Map<String, String>>) data.getSerializableExtra("discount");
            balanceName = data.getStringExtra("balance_name");
            // With no balance name, the label is just the third-party name. With one, the
            // third-party name is appended after " + ". An unmatched third-party code leaves the
            // name as returned.
            if (TextUtils.isEmpty(balanceName)) {
                switch (third) {
                    case "1":
                        balanceName = "支付宝";
                        break;
                    case "4":
                        balanceName = "微信";
                        break;
                    case "7":
                        balanceName = "银联";
                        break;
                }
                tvPayType.setText(balanceName);
            } else {
                switch (third) {
                    case "1":
                        balanceName += " + 支付宝";
                        break;
                    case "4":
                        balanceName += " + 微信";
                        break;
                    case "7":
                        balanceName += " + 银联";
                        break;
                }
                tvPayType.setText(balanceName);
            }
            // Only the first entry's "discount" is applied. An empty or missing list falls back to
            // "1", meaning no discount.
            if (discountList != null && discountList.size() > 0) {
                discount = discountList.get(0).get("discount");
            } else {
                discount = "1";
            }
            setPrice();
        }
    }

    /**
     * Runs when a "tagUpdateOrderDetailsInfo" event arrives on the bus. It asks payPresenter to
     * verify payment for the stored order id, and the answer goes to the inherited mHandler.
     */
    @Override
    @Subscribe(tags = {@Tag("tagUpdateOrderDetailsInfo")})
    public void updateOrderInfo(String orderSn) {
        params = new HashMap<>();
        params.put("a", "verifyPay");
        params.put("orderId", mOrderId + "");
        params.put("sessionid", loginEntity.getSessionid());
        payPresenter.isFinishPay(mContext, TUrl.PAY, params, mHandler);
    }

    @Override
    public void finishPage(View view) {
        // Until success has stored an order id the screen just closes. After that it leaves
        // through jumpToMyOrder.
        if (TextUtils.isEmpty(mOrderId)) {
            finish();
        } else {
            jumpToMyOrder();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key uses the same rule as the toolbar close button. Returning true consumes the
        // key, so the default back handling does not also run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (TextUtils.isEmpty(mOrderId)) {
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
        // Opens the course order details for the order id stored by success.
        Bundle bundle = new Bundle();
        bundle.putString("order_id", mOrderId);
        IntentUtils.startActivity(mContext, CourseOrderInfoActivity.class, "order_id", bundle);
        BaseApplication.addOrderActivity(this);
    }

    @Override
    protected void onDestroy() {
        // Closes the popup and drops its reference so it is not held after the activity is destroyed.
        if (pricePopupWindow != null && pricePopupWindow.isShowing()) {
            pricePopupWindow.dismiss();
        }
        pricePopupWindow = null;
        super.onDestroy();
    }
}
