/*
 * Shows the confirmation screen for a travel package order and submits the order. init reads the
 * package, the prices and the head count from the launching bundle. It then builds one blank
 * traveler entry per person, works out the start and end timestamps and fills the views. setPrice
 * derives the payable total from the base price, the price difference, any coupon and any
 * payment-method discount. The coupon, payment-method, invoice and traveler pickers report back
 * through onActivityResult, which updates the shared fields and, for coupon and payment, calls
 * setPrice again. The create-order tap validates the form and posts through the presenter.
 * createOrderSuccess then either shows the free-order popup or starts payment via the inherited
 * toPay.
 */
package com.cyrania.app.hotel_package.product_package.view.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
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
import com.cyrania.app.hotel_package.hotel.view.activity.SelectInsiderActivity;
import com.cyrania.app.hotel_package.hotel.view.activity.WebViewActivity;
import com.cyrania.app.hotel_package.product_package.callback.IPackageCreateOrder;
import com.cyrania.app.hotel_package.product_package.entity.ApplicantEntity;
import com.cyrania.app.hotel_package.product_package.entity.PackagePreOrderEntity;
import com.cyrania.app.hotel_package.product_package.entity.PackageSetsEntity;
import com.cyrania.app.hotel_package.product_package.entity.TravelCombosEntity;
import com.cyrania.app.hotel_package.product_package.presenter.PackageCreateOrderPresenter;
import com.cyrania.app.hotel_package.product_package.view.adapter.PackageInsiderInfoAdapter;
import com.cyrania.app.hotel_package.product_package.view.widget.PackagePopWindow;
import com.cyrania.app.myset.entity.CouponListEntity;
import com.cyrania.app.util.CheckNumber;
import com.cyrania.app.util.DateUtil;
import com.cyrania.app.util.GsonUtil;
import com.cyrania.app.util.IntentUtils;
import com.cyrania.app.util.ToastUtil;
import com.cyrania.app.view.CustomDialog;
import com.cyrania.app.view.PackageOrderPopupWindow;
import com.umeng.analytics.MobclickAgent;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Uses several members it does not declare, namely orderType, mOrderId, pay_type, isBlend, params,
 * payPresenter, mHandler, loginEntity, mContext and toPay, so these come from BasePayActivity or
 * its parents. The activity acts as the click listener for its own views, as the presenter's
 * callback and as the traveler list's item listener.
 */
public class PackageOrderConfrimActivity extends BasePayActivity implements View.OnClickListener,
        IPackageCreateOrder, AdapterView.OnItemClickListener {
    @Bind(R.id.app_bar)
    AppBarLayout appBar;
    @Bind(R.id.tv_toolbar_name)
    TextView tvToolbarName;
    @Bind(R.id.create_order_txt)
    TextView createOrderTxt;
    @Bind(R.id.all_price_str)
    TextView allPriceStr;
    @Bind(R.id.all_price_txt)
    TextView allPriceTxt;
    @Bind(R.id.bottom_tab)
    RelativeLayout bottomTab;
    @Bind(R.id.main)
    CoordinatorLayout main;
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
    @Bind(R.id.invoice_linear)
    LinearLayout invoiceLinear;
    @Bind(R.id.check_linear)
    LinearLayout checkLinear;
    @Bind(R.id.tag_info_edit)
    EditText tagInfoEdit;
    @Bind(R.id.main_scroll)
    NestedScrollView mainScroll;
    @Bind(R.id.is_consent_clause_check)
    CheckBox isConsentClauseCheck;
    @Bind(R.id.service_clause_txt)
    TextView serviceClauseTxt;
    @Bind(R.id.unsubscribe_rules_txt)
    TextView unsubscribeRulesTxt;
    @Bind(R.id.package_name)
    TextView mPackageName;
    @Bind(R.id.package_between_time)
    TextView mPackageBetweenTime;
    @Bind(R.id.package_time)
    TextView mPackageTime;
    @Bind(R.id.travel_rules_txt_1)
    TextView travelRules1;
    @Bind(R.id.travel_rules_txt_2)
    TextView travelRules2;
    @Bind(R.id.region_1)
    TextView region1;
    @Bind(R.id.region_2)
    TextView region2;
    @Bind(R.id.room_user_list)
    ListView roomUserList;
    @Bind(R.id.price_details)
    TextView priceDetail;
    @Bind(R.id.invoice_txt)
    TextView invoiceTxt;
    @Bind(R.id.later_select_img)
    ImageView laterSelectImg;
    @Bind(R.id.coupon_linear)
    LinearLayout couponLinear;
    @Bind(R.id.coupon_txt)
    TextView couponTxt;
    @Bind(R.id.coupon_money)
    TextView couponMoney;

    // 支付方式
    @Bind(R.id.tv_pay_txt)
    TextView tvPayType;
    @Bind(R.id.pay_type_linear)
    LinearLayout payTypeLinear;

    // 打包相关数据
    private TravelCombosEntity.PackageEntity entity;// 套餐数据
    /**
     * Display forms of startTime and endTime in yyyy/MM/dd, shown as a range in mPackageTime.
     */
    private String startTimeStr;// 开始日期
    private String endTimeStr;// 结束日期

    /**
     * Held as strings. They feed the day count and are sent with the order only when beginDate is
     * non-empty.
     */
    private String startTime;// 开始时间（时间戳）
    private String endTime;// 结束时间（时间戳）
    /**
     * A yyyy-MM-dd date from the bundle. When it is non-empty, start_time and end_time are
     * included in the order request.
     */
    private String beginDate;
    private PackageSetsEntity packageSetEntity;
    /**
     * Copied from entity. The value "Y" adds package_set_id to the order, but only when
     * packageSetEntity is also non-null.
     */
    private String isPackageSet;
    private String packageId;// 套餐id
    private PackageInsiderInfoAdapter insiderInfoAdapter;
    /**
     * Starts as totalPeople blank entries. Its size is the head count used by setPrice, by the
     * price popup and as adult_num in the order.
     */
    private ArrayList<ApplicantEntity> applicantList;
    /**
     * This field and the invoice fields below stay null until the invoice picker returns. They are
     * sent only when invoiceType is non-empty.
     */
    private String mobile;
    private String addressee;
    private String address;
    private String invoiceType; // 发票类型
    private String companyName; // 单位名称
    private String taxpayerNum; //纳税人识别号
    private PackagePopWindow packagePopWindow;
    private PackageCreateOrderPresenter packageCreateOrderPresenter;
    private String invoiceContent; // 发票内容
    /**
     * A multiplier from the bundle or from the first payment-method discount. setPrice applies it
     * only when it is below 1, and it is reset to 1 whenever a coupon is picked.
     */
    private double mDis = 1; //折扣
    /**
     * Null when no coupon is chosen. Its type_id "1" means a fixed amount in getPrice; any other
     * type uses getDiscount as a multiplier.
     */
    private CouponListEntity couponEntity;
    /**
     * Discount entries returned by the payment picker. Only the first entry's discount value is
     * read.
     */
    private ArrayList<Map<String, String>> discountList;
    /**
     * Label for the chosen payment method. It is shown in tvPayType and passed to the price popup
     * together with mDis.
     */
    private String balanceName;

    /**
     * These three codes are set by the payment picker and cleared when a coupon is picked. Order
     * creation stops while balanceType is empty, and third selects pay_type in createOrderSuccess.
     */
    private String balanceType;
    private String ownerType;
    private String third;// 支付方式

    /**
     * Total before discounts: the base price plus differencePrice. It is also sent as the amount
     * to the coupon and payment pickers.
     */
    private double mPrice;
    /**
     * The payable total after discount and coupon. It may go negative, but the screen shows zero
     * in that case.
     */
    private double disPrice;
    /**
     * Updated only when a voucher-type coupon is applied.
     */
    private double couponPrice;
    /**
     * packagePrice is per person and packageSetPrice covers the whole set. Both stay 0 when the
     * bundle lacks them.
     */
    private double packagePrice = 0;
    private double packageSetPrice = 0;

    /**
     * Taken from the bundle and sent as difference_num. differencePrice is this count times the
     * package's agio.
     */
    private int differenceNum = 0;//差价人数
    private double differencePrice;//差价
    /**
     * When true, the traveler list is hidden and the traveler check is skipped on submit.
     */
    private boolean isLater = false;// 选择稍后添加

    @Override
    protected void setmContentView() {
        setContentView(R.layout.package_pre_order_activity);
    }

    @Override
    protected void init() {
        super.init();
        // Sets the inherited orderType before any bundle data is read.
        orderType = "package";

        Bundle bundle = getIntent().getBundleExtra("package_detial");
        packageId = bundle.getString("package_id");
        entity = (TravelCombosEntity.PackageEntity) bundle.getSerializable("package_detial");
        packageSetEntity = (PackageSetsEntity) bundle.getSerializable("package_set_detial");
        beginDate = bundle.getString("begin_date");
        // A missing price string counts as "0" and a missing discount as "1", which means no
        // discount. A string that does not parse as a number makes parseDouble throw here.
        packagePrice = Double.parseDouble(bundle.getString("package_price") == null ? "0" : bundle.getString("package_price"));
        packageSetPrice = Double.parseDouble(bundle.getString("PACKAGE_SET_PRICE") == null ? "0" : bundle.getString("PACKAGE_SET_PRICE"));
        mDis = Double.parseDouble(bundle.getString("discount") == null ? "1" : bundle.getString("discount"));
        int totalPeople = bundle.getInt("total_people");
        differenceNum = bundle.getInt("difference_num");
        isPackageSet = entity.getIs_package_set();
        // One empty ApplicantEntity per person, so the list shows a row for each traveler.
        // checkApplicant then fails until every row has a user name.
        applicantList = new ArrayList<>(totalPeople);
        for (int i = 0; i < totalPeople; i++) {
            ApplicantEntity applicantEntity = new ApplicantEntity();
            applicantList.add(applicantEntity);
        }
        insiderInfoAdapter = new PackageInsiderInfoAdapter(mContext, R.layout.item_package_insider_layout);
        insiderInfoAdapter.setData(applicantList);
        roomUserList.setAdapter(insiderInfoAdapter);

        // Region 1 shows the region_1 contract link; any other value shows region_2. Only one of
        // the two is ever visible.
        if (entity.getRegion() == 1) {
            region1.setVisibility(View.VISIBLE);
            region2.setVisibility(View.GONE);
        } else {
            region2.setVisibility(View.VISIBLE);
            region1.setVisibility(View.GONE);
        }
        // differencePrice must be set before setPrice, which adds it. For example, agio "150" with
        // a differenceNum of 2 gives 300.
        double agio = Double.parseDouble(entity.getAgio());
        differencePrice = agio * differenceNum;
        setPrice();
        // For calendar packages the end time is the start time plus few_night days counted in
        // seconds, so "3" nights adds 259200. Other packages use the fixed times on the entity.
        if ("1".equals(entity.getIs_calendar())) {// 有时间
            startTime = DateUtil.getDateLong(beginDate, "yyyy-MM-dd");
            endTime = (Long.parseLong(DateUtil.getDateLong(beginDate, "yyyy-MM-dd"))
                    + (Integer.parseInt(entity.getFew_night()) * 24 * 3600)) + "";
        } else {
            startTime = entity.getStart_time();
            endTime = entity.getEnd_time();
        }
        startTimeStr = DateUtil.parseTimestampToStr(startTime, "yyyy/MM/dd");
        endTimeStr = DateUtil.parseTimestampToStr(endTime, "yyyy/MM/dd");

        isConsentClauseCheck.setChecked(true);
        // A zero span is shown as one day. The text is the days followed by days minus one nights,
        // so 4 gives 4 days and 3 nights, and 0 gives 1 day and 0 nights.
        long between = DateUtil.getBetweenDay(startTime, endTime) == 0 ?
                1 : DateUtil.getBetweenDay(startTime, endTime);
        mPackageBetweenTime.setText(between + getString(R.string.unit_day_str) + (between - 1) + getString(R.string.unit_night));
        mPackageTime.setText(startTimeStr + " - " + endTimeStr);
        mPackageName.setText(entity.getName());
        // Prefills contact name and phone from the login data, with nulls shown as empty text.
        usernameTxt.setText(loginEntity.getName() == null ? "" : loginEntity.getName());
        mobileTxt.setText(loginEntity.getTel() == null ? "" : loginEntity.getTel());
        // Limits the phone field to 11 characters of input.
        mobileTxt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        packageCreateOrderPresenter = new PackageCreateOrderPresenter(this);
    }

    @Override
    protected void setListener() {
        // The price label, the price text and the price-details link all open the same price popup
        // in onClick.
        createOrderTxt.setOnClickListener(this);
        allPriceTxt.setOnClickListener(this);
        checkLinear.setOnClickListener(this);
        roomUserList.setOnItemClickListener(this);
        allPriceStr.setOnClickListener(this);
        priceDetail.setOnClickListener(this);
        laterSelectImg.setOnClickListener(this);
        couponLinear.setOnClickListener(this);
        payTypeLinear.setOnClickListener(this);
        serviceClauseTxt.setOnClickListener(this);
        unsubscribeRulesTxt.setOnClickListener(this);
        travelRules1.setOnClickListener(this);
        travelRules2.setOnClickListener(this);
        invoiceLinear.setOnClickListener(this);
        region1.setOnClickListener(this);
        region2.setOnClickListener(this);
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset turns more negative as the bar collapses. Past 80 pixels the
                // toolbar title is fully shown; otherwise it is hidden.
                if (verticalOffset < -80) {
                    tvToolbarName.setAlpha(1);
                } else {
                    tvToolbarName.setAlpha(0);
                }
            }
        });

        mobileTxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any text containing an asterisk wipes the whole field, so such a value has to be
                // retyped in full. The setText call fires this watcher again, but empty text holds
                // no asterisk, so it stops there.
                if (mobileTxt.getEditableText().toString().contains("*")) {
                    mobileTxt.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void setPrice() {
        // A package set uses the whole-set price whatever the head count. Otherwise it is
        // per-person price times list size, for example 2 × 500.
        if ("Y".equals(entity.getIs_package_set())) {
            mPrice = packageSetPrice;
        } else {
            mPrice = applicantList.size() * packagePrice;
        }
        // The difference is always added before any discount. For example, 1000 plus 100 gives an
        // mPrice of 1100.
        mPrice = mPrice + differencePrice;
        disPrice = mPrice;

        if (couponEntity != null) {
            // For a voucher, mDis is applied first when below 1, then the fixed amount is
            // subtracted. With 1100, mDis 0.9 and a price of 50 the result is 940.
            if ("1".equals(couponEntity.getType_id())) {
                // 优惠券类型（1-代金券，其他-折扣券）
                couponPrice = Double.parseDouble(couponEntity.getPrice());
                if (mDis < 1) {
                    disPrice = (mPrice * mDis) - couponPrice;
                } else {
                    disPrice = mPrice - couponPrice;
                }
            } else {
                // A discount coupon replaces mDis rather than stacking with it: 0.8 on 1100 gives
                // 880 whatever mDis is. A discount of 1 or more leaves mPrice unchanged.
                double discount = couponEntity.getDiscount();
                if (discount < 1) {
                    disPrice = (mPrice * discount);
                }
            }
        } else {
            // With no coupon, only a payment-method discount below 1 applies, for example 0.95 on
            // 1100 gives 1045.
            if (mDis < 1) {
                disPrice = (mPrice * mDis);
            }
        }

        // A zero or negative total is shown as zero in Chinese-locale currency format. For
        // example, a 200 voucher on 150 shows zero, while disPrice keeps -50.
        if (disPrice > 0) {
            allPriceTxt.setText(NumberFormat.getCurrencyInstance(Locale.CHINA).format(disPrice));
        } else {
            allPriceTxt.setText(NumberFormat.getCurrencyInstance(Locale.CHINA).format(0));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.create_order_txt:
                // Checks run in this order: empty name, then name format (must pass checkRealName
                // and must not be numeric), empty phone, remark length over 280, phone format,
                // consent, travelers unless isLater, and payment method. The first failure shows a
                // toast and returns without a request.
                String name = usernameTxt.getText().toString().trim();
                String phone = mobileTxt.getText().toString().trim();
                if (name.trim().equals("")) {
                    ToastUtil.showToast(getResources().getString(R.string.input_name));
                    return;
                } else if (!CheckNumber.checkRealName(name) || CheckNumber.isNumber(name)) {
                    ToastUtil.showToast(getResources().getString(R.string.realname_format));
                    return;
                } else if (phone.trim().equals("")) {
                    ToastUtil.showToast(getResources().getString(R.string.input_phone_number));
                    return;
                } else if (CheckNumber.parseStringLength(tagInfoEdit.getText().toString().trim()) > 280) {
                    ToastUtil.showToast(getResources().getString(R.string.remarks_text_max_length));
                    return;
                } else if (!CheckNumber.checkPhoneNumber(phone)) {
                    ToastUtil.showToast(getResources().getString(R.string.prompt_mobile_format));
                    return;
                } else if (!isConsentClauseCheck.isChecked()) {
                    ToastUtil.showToast(getResources().getString(R.string.prompt_consent_clause));
                    return;
                } else if (!isLater && !checkApplicant(applicantList)) {
                    ToastUtil.showToast(getString(R.string.applicant_message_is_not_null));
                    return;
                }
                if (TextUtils.isEmpty(balanceType)) {
                    ToastUtil.showToast("请选择支付方式");
                    return;
                }

                Map<String, String> params = new HashMap<>();
                params.put("a", "travelOrder");
                params.put("sessionid", loginEntity.getSessionid());
                // An empty remark is sent as the no_have_remark string instead of an empty value.
                params.put("remarks", tagInfoEdit.getText().toString().trim().equals("") ?
                        getString(R.string.no_have_remark) : tagInfoEdit.getText().toString().trim());
                params.put("contact", name);
                params.put("mobile", phone);
                params.put("package_id", packageId);
                if (!TextUtils.isEmpty(beginDate)) {
                    // 有时间选择
                    params.put("start_time", startTime);
                    params.put("end_time", endTime);
                }
                if ("Y".equals(isPackageSet)) {
                    // 是否是套餐（Y为套餐）
                    if (packageSetEntity != null) {
                        params.put("package_set_id", packageSetEntity.getPackage_set_id());
                    }
                }
                // adult_num is the current list size, which reflects the traveler picker's result
                // if it replaced the list.
                params.put("difference_num", String.valueOf(differenceNum));
                params.put("adult_num", applicantList.size() + "");
                // 出行人id列表(英文逗号分割)
                StringBuffer applicantIds = new StringBuffer("");
                for (int i = 0; i < applicantList.size(); i++) {
                    ApplicantEntity entity = applicantList.get(i);
                    if (!TextUtils.isEmpty(entity.getResidentId())) {
                        applicantIds.append(entity.getResidentId());
                        if (i < applicantList.size() - 1) {
                            applicantIds.append(",");
                        }
                    }
                }
                params.put("applicant_ids", applicantIds.toString());
                // 发票信息
                if (!TextUtils.isEmpty(invoiceType)) {
                    Map<String, String> invoice = new HashMap<>();
                    invoice.put("invoice_type", invoiceType); // 发票类型
                    invoice.put("invoice_address", address); // 收货地址
                    invoice.put("invoice_addressee", addressee); // 收件人
                    invoice.put("invoice_mobile", mobile); // 联系电话
                    invoice.put("invoice_company_name", companyName); // 公司名称
                    invoice.put("invoice_taxpayer_num", taxpayerNum); // 纳税人识别号
                    invoice.put("invoice_content", invoiceContent); // 发票内容
                    invoice.put("invoice_register_address", ""); // 注册地址
                    invoice.put("invoice_register_mobile", ""); // 注册手机
                    invoice.put("invoice_bank_num", ""); // 银行账号
                    invoice.put("invoice_opening_bank", "");// 开户银行
                    params.put("invoice", GsonUtil.parseJson(invoice));
                }

                params.put("coupon_id", couponEntity == null ? "" : couponEntity.getCode());

                // 生成支付信息
                Map<String, String> map = new HashMap<>();
                map.put("balance_type", balanceType);
                map.put("owner_type", ownerType);
                map.put("third", third);
                params.put("payment_type", GsonUtil.parseJson(map));
                // The presenter reports back through createOrderSuccess on success or faild on
                // error, using the given request id.
                packageCreateOrderPresenter.getData(mContext,
                        TUrl.TRAVEL_V2, "加载中...", params, getSupportFragmentManager(), FinalInteger.CREATEPACKAGEORDERID);
                // Records an analytics event tagged with the package name.
                MobclickAgent.onEvent(getApplicationContext(), "QPTravelPackagePayBtnClick", entity.getName());
                break;
            case R.id.price_details:
            case R.id.all_price_str:
            case R.id.all_price_txt:
                // The popup is created once and reused. Every opening pushes all current values
                // again, so it reflects the latest coupon and payment choice.
                if (packagePopWindow == null) {
                    packagePopWindow = new PackagePopWindow(mContext);
                }

                packagePopWindow.setTotalPrice(mPrice);
                packagePopWindow.setPackagePrice(packagePrice);

                // The difference and its count are shown only when there are difference people;
                // otherwise the popup gets 0.
                if (differenceNum > 0) {
                    packagePopWindow.setDifference(differencePrice);
                    packagePopWindow.setDiffNum(differenceNum);
                } else {
                    packagePopWindow.setDifference(0);
                }
                packagePopWindow.setCouponEntity(couponEntity);
                packagePopWindow.setPackageSet(packageSetEntity);
                packagePopWindow.setNum(applicantList.size());
                packagePopWindow.setDisc(balanceName, mDis);
                packagePopWindow.showAtLocation(main, Gravity.TOP, 0, 0);
                break;
            case R.id.check_linear:
                if (isConsentClauseCheck.isChecked()) {
                    isConsentClauseCheck.setChecked(false);
                } else {
                    isConsentClauseCheck.setChecked(true);
                }
                break;
            case R.id.invoice_linear:
                // Users whose user_type is "0" go to the invoice picker. Everyone else gets a
                // dialog that offers to dial the service number.
                if (loginEntity != null && "0".equals(loginEntity.getUser_type())) {
                    Bundle invoiceBundle = new Bundle();
                    IntentUtils.startActivityForResult(mContext, InvoiceActivity.class, "invoice", invoiceBundle, FinalInteger.INVOICE);
                    BaseApplication.addOrderActivity(this);
                } else {
                    new CustomDialog.Builder(this).setTitle(getString(R.string.invoice_need_to_call)).setMessage(getString(R.string.service_phone_number))
                            .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            }).setPositiveButton(R.string.call_the_phone, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // ACTION_DIAL opens the dialer with the number filled in; the user
                            // still has to place the call.
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + getString(R.string.service_phone_number)));
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                            dialog.dismiss();
                        }
                    }).create().show();
                }
                break;
            case R.id.later_select_img:
                // The icon and list visibility are set from the old flag before it flips. So
                // leaving a false flag hides the list and sets isLater to true.
                if (isLater) {
                    laterSelectImg.setImageResource(R.drawable.push_close_icon);
                    roomUserList.setVisibility(View.VISIBLE);
                } else {
                    laterSelectImg.setImageResource(R.drawable.push_open_icon);
                    roomUserList.setVisibility(View.GONE);
                }
                isLater = !isLater;
                break;
            case R.id.coupon_linear:
                // The coupon picker receives target type "3", the package id, the pre-discount
                // mPrice as amount, and the current coupon when one exists.
                Bundle couponBundle = new Bundle();
                couponBundle.putString("target_type", "3");
                couponBundle.putString("target_id", packageId);
                couponBundle.putString("amount", String.valueOf(mPrice));
                if (couponEntity != null) {
                    couponBundle.putSerializable("coupon_detail", couponEntity);
                }
                IntentUtils.startActivityForResult(mContext, SelectCouponActivity.class, "select_coupon",
                        couponBundle, FinalInteger.SELECT_COUPON);
                BaseApplication.addOrderActivity(this);
                break;
            case R.id.pay_type_linear:
                // The payment picker gets the same data as the coupon picker, including the chosen
                // coupon, so its options are based on that coupon.
                Bundle payTypeBundle = new Bundle();
                payTypeBundle.putString("target_type", "3");
                payTypeBundle.putString("target_id", packageId);
                payTypeBundle.putString("amount", String.valueOf(mPrice));
                if (couponEntity != null) {
                    payTypeBundle.putSerializable("coupon_detail", couponEntity);
                }
                IntentUtils.startActivityForResult(mContext, SelectPayTypeActivity.class, "select_pay_type",
                        payTypeBundle, FinalInteger.SELECT_PAY_TYPE);
                BaseApplication.addOrderActivity(this);
                break;
            case R.id.travel_rules_txt_1:
            case R.id.travel_rules_txt_2:
                // Both travel-rules texts open the same agreement page in WebViewActivity, passing
                // the page address and a title string.
                Bundle riskBundle = new Bundle();
                String risk = "https://www.travel.example/m/reg/agreement/webview?type=risk";
                riskBundle.putString("url", risk);
                riskBundle.putString("webViewTitle", getString(R.string.travel_rules_text));
                IntentUtils.startActivity(mContext, WebViewActivity.class, "url", riskBundle);
                break;
            // Each region link opens its own contract page. Only the link matching the package
            // region is visible.
            case R.id.region_1:
                Bundle domesticBundle = new Bundle();
                String domestic = "https://www.travel.example/m/reg/agreement/webview?type=domestic_contract";
                domesticBundle.putString("url", domestic);
                domesticBundle.putString("webViewTitle", getString(R.string.domestic_contract));
                IntentUtils.startActivity(mContext, WebViewActivity.class, "url", domesticBundle);
                break;
            case R.id.region_2:
                Bundle exitBundle = new Bundle();
                String domestic2 = "https://www.travel.example/m/reg/agreement/webview?type=exit_contract";
                exitBundle.putString("url", domestic2);
                exitBundle.putString("webViewTitle", getString(R.string.exit_contract));
                IntentUtils.startActivity(mContext, WebViewActivity.class, "url", exitBundle);
                break;
            case R.id.service_clause_txt:
                Bundle serviceBundle = new Bundle();
                String serviceUrl = "https://www.travel.example/m/reg/agreement/webview?type=service";
                serviceBundle.putString("url", serviceUrl);
                serviceBundle.putString("webViewTitle", getString(R.string.service_provision_description_str));
                IntentUtils.startActivity(mContext, WebViewActivity.class, "url", serviceBundle);
                break;
            case R.id.unsubscribe_rules_txt:
                Bundle refundBundle = new Bundle();
                String refundUrl = "https://www.travel.example/m/reg/agreement/webview?type=refund";
                refundBundle.putString("url", refundUrl);
                refundBundle.putString("webViewTitle", getString(R.string.unsubscribe_protocol_str));
                IntentUtils.startActivity(mContext, WebViewActivity.class, "url", refundBundle);
                break;
        }
    }

    /**
     * Returns false for a null or empty list, or when any entry's user name is null; an
     * empty-string name still passes.
     */
    private boolean checkApplicant(List<ApplicantEntity> list) {
        if (list == null || list.size() == 0) {
            return false;
        }
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getUserName() == null) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void getDataSuccess(PackagePreOrderEntity data) {
        // Fills the name from the nickname rather than the name used in init. The price comes from
        // the response with the money unit in front.
        usernameTxt.setText(loginEntity.getNickname());
        mobileTxt.setText(loginEntity.getTel());
        allPriceTxt.setText(getResources().getString(R.string.unit_money) + data.getPrice() + "   ");
    }

    @Override
    public void createOrderSuccess(String id, int ifFree) {
        // The id is stored first so that back navigation leads to the order list and payment
        // verification can send it.
        this.mOrderId = id;
        // An ifFree of 1 skips payment and shows a popup whose action opens the order detail and
        // finishes this screen.
        if (ifFree == 1) {
            PackageOrderPopupWindow packageOrderPopupWindow = new PackageOrderPopupWindow(mContext);
            packageOrderPopupWindow.showAtLocation(main, Gravity.TOP, 0, 0);
            packageOrderPopupWindow.setListener(new PackageOrderPopupWindow.PackageOrderListener() {
                @Override
                public void packageOrder() {
                    // 跳转到订单详情页面
                    Bundle b = new Bundle();
                    b.putString("order_id", mOrderId);
                    IntentUtils.startActivity(mContext, PackageOrderInfoActivity.class, "order_id", b);
                    BaseApplication.addOrderActivity(PackageOrderConfrimActivity.this);
                    finish();
                }
            });
        } else {
            // Third codes "1", "4" and "7" map to pay_type 1, 2 and 3. Any other code leaves
            // pay_type as it was.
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
            // A balanceType of "0" pays directly with the mapped pay_type. Other balance types
            // always call toPay(0), setting isBlend when a third code is present and pay_type to 0
            // when it is empty.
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
    }

    @Override
    public void faild(String msg) {
        // Runs the inherited checkState on the message before showing it as a toast.
        checkState(msg);
        showToast(msg);
    }

    /**
     * 处理出行人、发票、优惠券和支付方式的选择结果
     */

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the traveler-edit branch checks requestCode; the other branches match on resultCode
        // alone, and the first matching branch wins.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == FinalInteger.SELECT_INSIDER && resultCode == FinalInteger.SELECT_INSIDER) {
            // The index of the traveler row to update. A missing extra yields -1, which skips the
            // update.
            int content = data.getIntExtra("content", -1);
            if (content != -1) {
                ApplicantEntity entity = applicantList.get(content);
                entity.setUserName(data.getStringExtra("name"));
                entity.setIdCard(data.getStringExtra("id"));
                entity.setMobile(data.getStringExtra("phone"));
                insiderInfoAdapter.notifyDataSetChanged();
            }
        } else if (resultCode == 1) {
            // The list is refilled in place rather than swapped, so the adapter, which was handed
            // this same list in init, sees the new entries.
            Bundle bundle = data.getBundleExtra("applicant");
            List<ApplicantEntity> list = (List<ApplicantEntity>) bundle.getSerializable("applicant_array");
            applicantList.clear();
            applicantList.addAll(list);
            insiderInfoAdapter.notifyDataSetChanged();
        } else if (resultCode == FinalInteger.INVOICE) {
            invoiceType = data.getStringExtra("type");
            companyName = data.getStringExtra("company_name");
            taxpayerNum = data.getStringExtra("taxpayer_num");
            address = data.getStringExtra("address");
            addressee = data.getStringExtra("addressee");
            mobile = data.getStringExtra("mobile");
            invoiceContent = data.getStringExtra("invoice_content");
            // An empty type shows "no invoice". Types "1" and "2" insert the invoice content into
            // their strings, type "3" uses fixed text, and any other type leaves the label
            // unchanged.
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

        } else if (resultCode == FinalInteger.SELECT_COUPON) {
            couponEntity = (CouponListEntity) data.getSerializableExtra("coupon_detail");
            if (couponEntity != null) {
                couponTxt.setTextColor(Color.parseColor("#3C3C3C"));
                couponTxt.setText(couponEntity.getTitle());
                if ("1".equals(couponEntity.getType_id())) {
                    couponMoney.setText(String.format("- ¥%s", couponEntity.getPrice()));
                } else {
                    // Shows the multiplier scaled to tenths with two decimals, so 0.85 becomes
                    // "8.50折".
                    double dis = couponEntity.getDiscount() * 10;
                    DecimalFormat df = new DecimalFormat("0.00");
                    couponMoney.setText(String.format("%s折", df.format(dis)));
                }
            } else {
                couponTxt.setTextColor(Color.parseColor("#AFAFAF"));
                couponTxt.setText("选择优惠券");
                couponMoney.setText("");
            }
            // A new coupon clears the payment choice, the discount list and mDis, then recomputes
            // the price. The user must pick payment again because the payment picker was given the
            // previous coupon.
            balanceType = "";
            ownerType = "";
            third = "";
            discountList = null;
            tvPayType.setText("选择支付方式");
            mDis = 1;
            setPrice();
        } else if (resultCode == FinalInteger.SELECT_PAY_TYPE) {
            // 选择支付方式返回
            balanceType = data.getStringExtra("balance_type");
            ownerType = data.getStringExtra("owner_type");
            third = data.getStringExtra("third");
            discountList = (ArrayList<Map<String, String>>) data.getSerializableExtra("discount");
            balanceName = data.getStringExtra("balance_name");
            if (TextUtils.isEmpty(balanceName)) {
                // 仅第三方支付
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
                // 余额支付名称后追加第三方支付
                switch (third) {
                    case "1":
                        balanceName = balanceName + " + " + "支付宝";
                        break;
                    case "4":
                        balanceName = balanceName + " + " + "微信";
                        break;
                    case "7":
                        balanceName = balanceName + " + " + "银联";
                        break;
                }
                tvPayType.setText(balanceName);
            }
            // Only the first discount entry is used; an empty or missing list means no payment
            // discount.
            if (discountList != null && discountList.size() > 0) {
                mDis = Double.parseDouble(discountList.get(0).get("discount"));
            } else {
                mDis = 1;
            }
            setPrice();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Any row tap opens the traveler picker with the whole list and max_num equal to its size,
        // using request code 4. The tapped position is not passed.
        Bundle bundle = new Bundle();
        bundle.putInt("max_num", applicantList.size());
        bundle.putSerializable("applicant_array", applicantList);
        IntentUtils.startActivityForResult(mContext, SelectInsiderActivity.class, "select_insider", bundle, 4);
        BaseApplication.addOrderActivity(this);
    }

    /**
     * 收到订单更新事件后校验支付结果
     */
    @Override
    @Subscribe(tags = {@Tag("tagUpdateOrderDetailsInfo")})
    public void updateOrderInfo(String msg) {
        // Replaces the inherited params map with a verifyPay request for the current order.
        // payPresenter reports the result through mHandler.
        params = new HashMap<>();
        params.put("a", "verifyPay");
        params.put("orderId", mOrderId + "");
        params.put("sessionid", loginEntity.getSessionid());
        payPresenter.isFinishPay(mContext, TUrl.PAY, params, mHandler);
    }

    @Override
    public void finishPage(View view) {
        // Before an order exists the screen simply closes; after one is created it goes to the
        // order list instead.
        if (TextUtils.isEmpty(mOrderId)) {
            finish();
        } else {
            jumpToMyOrder();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key follows the same rule as finishPage and returns true so the default back
        // handling does not run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 返回键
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
        // Opens the order detail for mOrderId and registers this activity with addOrderActivity,
        // as the other navigation paths do. Unlike the free-order popup, it does not finish this
        // screen.
        Bundle b = new Bundle();
        b.putString("order_id", mOrderId);
        IntentUtils.startActivity(mContext, PackageOrderInfoActivity.class, "order_id", b);
        BaseApplication.addOrderActivity(PackageOrderConfrimActivity.this);
    }
}
