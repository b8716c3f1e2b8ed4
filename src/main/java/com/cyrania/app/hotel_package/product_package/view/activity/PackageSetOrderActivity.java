/*
 * Drives the order form for a travel package. init reads the package detail, start date, rental
 * multiple and sell limit from the launching intent and fills in the dates, name and contact
 * fields. getDataForInternet then requests the member discount and the package's room sets; their
 * callbacks set mDis and fill packageSetList. Choosing a set, adding applicants and receiving the
 * discount all feed shared price state (basePrice, multiple, mDis, mPrice, disPrice), which
 * setPrice turns into the on-screen totals. The create button validates the form and posts the
 * order, and createOrderSuccess opens either an order-info popup or the payment screen.
 */
package com.cyrania.app.hotel_package.product_package.view.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;

import com.cyrania.app.R;
import com.cyrania.app.base.BaseActivity;
import com.cyrania.app.base.BaseApplication;
import com.cyrania.app.base.CardViewPagerAdapter;
import com.cyrania.app.base.base_recyler.OnItemClickListener;
import com.cyrania.app.f.FinalInteger;
import com.cyrania.app.f.TUrl;
import com.cyrania.app.hotel_package.hotel.view.activity.ClassScheduleActivity;
import com.cyrania.app.hotel_package.hotel.view.activity.InsiderInfoActivity;
import com.cyrania.app.hotel_package.hotel.view.activity.SelectInsiderActivity;
import com.cyrania.app.hotel_package.hotel.view.activity.WebViewActivity;
import com.cyrania.app.hotel_package.hotel.view.adapter.InsiderInfoAdapter;
import com.cyrania.app.hotel_package.product_package.callback.IDiscountInfo;
import com.cyrania.app.hotel_package.product_package.callback.IPackageCreateOrder;
import com.cyrania.app.hotel_package.product_package.callback.IPackageSets;
import com.cyrania.app.hotel_package.product_package.entity.ApplicantEntity;
import com.cyrania.app.hotel_package.product_package.entity.PackageDetailEntity;
import com.cyrania.app.hotel_package.product_package.entity.PackagePreOrderEntity;
import com.cyrania.app.hotel_package.product_package.entity.PackageSetsEntity;
import com.cyrania.app.hotel_package.product_package.presenter.DiscountInfoPresenter;
import com.cyrania.app.hotel_package.product_package.presenter.PackageCreateOrderPresenter;
import com.cyrania.app.hotel_package.product_package.presenter.PackageSetsPresenter;
import com.cyrania.app.hotel_package.product_package.view.adapter.PackageSetAdapter;
import com.cyrania.app.hotel_package.product_package.view.widget.PackagePopWindow;
import com.cyrania.app.util.CheckNumber;
import com.cyrania.app.util.DateUtil;
import com.cyrania.app.util.GlideUtil;
import com.cyrania.app.util.GsonUtil;
import com.cyrania.app.util.IntentUtils;
import com.cyrania.app.util.ToastUtil;
import com.cyrania.app.util.ViewUtils;
import com.cyrania.app.view.CustomDialog;
import com.cyrania.app.view.PackageOrderPopupWindow;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * <p>
 * 套餐订单界面
 */
public class PackageSetOrderActivity extends BaseActivity implements View.OnClickListener, IPackageCreateOrder, IDiscountInfo, IPackageSets, OnItemClickListener<PackageSetsEntity> {

    @Bind(R.id.create_order_txt)
    TextView createOrderTxt;
    @Bind(R.id.all_price_str)
    TextView allPriceStr;
    @Bind(R.id.all_price_txt)
    TextView allPriceTxt;
    @Bind(R.id.bottom_tab)
    RelativeLayout bottomTab;
    @Bind(R.id.main)
    RelativeLayout main;
    @Bind(R.id.username_str)
    TextView usernameStr;
    @Bind(R.id.username_txt)
    EditText usernameTxt;
    @Bind(R.id.username_relative)
    RelativeLayout usernameRelative;
    @Bind(R.id.mobile_str)
    TextView mobileStr;
    @Bind(R.id.mobile_txt)
    EditText mobileTxt;
    @Bind(R.id.mobile_relative)
    RelativeLayout mobileRelative;
    @Bind(R.id.invoice_linear)
    LinearLayout invoiceLinear;
    @Bind(R.id.check_linear)
    LinearLayout checkLinear;
    @Bind(R.id.invoice_tag_str)
    TextView invoiceTagStr;
    @Bind(R.id.tag_info_edit)
    EditText tagInfoEdit;
    @Bind(R.id.main_scroll)
    ScrollView mainScroll;
    @Bind(R.id.is_consent_clause_check)
    CheckBox isConsentClauseCheck;
    @Bind(R.id.service_clause_txt)
    TextView serviceClauseTxt;
    @Bind(R.id.unsubscribe_rules_txt)
    TextView unsubscribeRulesTxt;
    @Bind(R.id.total_price)
    TextView mTotalPrice;//房费
    @Bind(R.id.member_discount)
    TextView mMemberDiscount;//优惠折扣
    @Bind(R.id.member_discount_amount)
    TextView mMemberDiscountAmount;//优惠金额
    @Bind(R.id.package_name)
    TextView mPackageName;//套餐名称
    @Bind(R.id.package_between_time)
    TextView mPackageBetweenTime;//住几晚
    @Bind(R.id.package_time)
    TextView mPackageTime;//入离时间
    @Bind(R.id.item_name)
    TextView itemName;
    @Bind(R.id.tv_total_price)
    TextView mTvTotalPrice;//房费
    @Bind(R.id.tv_member_discount)
    TextView mTvMemberDiscount;//优惠折扣
    @Bind(R.id.tv_member_discount_amount)
    TextView mTvMemberDiscountAmount;//优惠金额
    @Bind(R.id.travel_rules_txt_1)
    TextView travelRules1;
    @Bind(R.id.travel_rules_txt_2)
    TextView travelRules2;
    @Bind(R.id.region_1)
    TextView region1;
    @Bind(R.id.region_2)
    TextView region2;
    @Bind(R.id.room_user_list)
    ListView roomUserList;//入住人
    @Bind(R.id.add_user_linear)
    RelativeLayout addUserLinear;//添加入住人
    @Bind(R.id.package_set_recycler)
    RecyclerView packageSetRecycler;
    /**
     * Made visible once a set is tapped in onItemClick.
     */
    @Bind(R.id.package_set)
    LinearLayout packageSetLinear;
    @Bind(R.id.room_type_name)
    TextView roomTypeName;
    @Bind(R.id.room_type_cover)
    FrameLayout roomTypeCover;
    @Bind(R.id.room_type_pager)
    ViewPager roomTypePager;
    /**
     * Shows the current room image as "k/N", updated by the page listener installed in
     * setRoomTypes.
     */
    @Bind(R.id.pager_position)
    TextView pagerPosition;

    private PackageCreateOrderPresenter packageCreateOrderPresenter;
    private String packageId;
    private String beginDate;//选择的起始时间
    /**
     * Package detail from the intent. It supplies the region, default dates, night count, name,
     * and the fallback capacity total_num minus users_count.
     */
    private PackageDetailEntity entity;
    /**
     * The same list object is handed to insiderInfoAdapter, so every change to it is followed by
     * notifyDataSetChanged.
     */
    private ArrayList<ApplicantEntity> applicantList;
    private InsiderInfoAdapter insiderInfoAdapter;
    private String mOrderId;
    /**
     * Undiscounted total, equal to basePrice times multiple. It is set only by setPrice, so it
     * stays 0 until a set has been priced.
     */
    private double mPrice;//总价
    /**
     * Price of the chosen set, or of its tier matching the applicant count. It keeps its last
     * value when no tier matches.
     */
    private double basePrice;
    /**
     * Kept so setRoomTypes can remove the previous listener before adding a new one.
     */
    private ViewPager.OnPageChangeListener roomTypePageListener;
    /**
     * Any value of 1.0 or more is treated as "no discount" wherever it is read.
     */
    private double mDis = 1.00;//折扣
    /**
     * startTime and endTime are timestamp strings sent with the order; the two Str fields are
     * their yyyy/MM/dd display forms.
     */
    private String startTimeStr, endTimeStr, startTime, endTime;
    private PackagePopWindow packagePopWindow;
    /**
     * Only the exact value "Y" makes the order carry package_set_id.
     */
    private String isPackageSet;//是否是套餐
    private List<PackageSetsEntity> packageSetList;
    private PackageSetsPresenter packageSetsPresenter;
    private PackageSetAdapter setAdapter;
    private String packageSetId;
    /**
     * Null until a set is tapped; creating an order and adding applicants both refuse to proceed
     * while it is null.
     */
    private PackageSetsEntity packageSetEntity;
    @Bind(R.id.coupon_linear)
    LinearLayout couponLinear;
    @Bind(R.id.coupon_txt)
    TextView couponTxt;
    @Bind(R.id.price_details)
    TextView priceDetail;
    /**
     * Discounted total handed to the payment screen. It equals mPrice when there is no discount.
     */
    private double disPrice;
    @Bind(R.id.invoice_txt)
    TextView invoiceTxt;


    private String addressee;//发票收件人
    private String mobile;//收货人手机号
    private String addressStr;//发票地址
    private String taxpayerNum;//纳税人识别号
    /**
     * Empty means no invoice was requested; this field alone decides whether the other invoice
     * fields are sent.
     */
    private String invoiceType;//发票类型
    private String companyName;
    private String invoiceContent;
    /**
     * Rental multiple from the "multiple" extra, 1 when absent; setPrice multiplies basePrice by
     * it.
     */
    private double multiple = 1;
    /**
     * Sell limit from the "sell_num" extra. -1 means none was given, so stock and total_num minus
     * users_count decide instead; 0 blocks choosing any set.
     */
    private int sell_num = -1;

    @Override
    protected void setmContentView() {
        setContentView(R.layout.activity_package_set_order);
    }

    /**
     * The launching intent must carry a "package_detial" bundle holding a "package_detial" entity.
     * Without them, the first lookups fail with a NullPointerException.
     */
    @Override
    protected void init() {
        Intent intent = getIntent();
        Bundle bundle = intent.getBundleExtra("package_detial");
        packageId = bundle.getString("package_id");
        entity = (PackageDetailEntity) bundle.getSerializable("package_detial");

        beginDate = bundle.getString("begin_date");
        // Both extras arrive as strings. A missing one falls back to "1" or "-1"; a non-numeric
        // one makes the parse throw.
        multiple = Double.parseDouble(bundle.getString("multiple") == null ? "1" : bundle.getString("multiple"));
        sell_num = Integer.parseInt(bundle.getString("sell_num") == null ? "-1" : bundle.getString("sell_num"));
        isPackageSet = entity.getIs_package_set();
        // Exactly one of the two contract links is shown: region 1 gets the first, every other
        // region the second.
        if (entity.getRegion() == 1) {
            region1.setVisibility(View.VISIBLE);
            region2.setVisibility(View.GONE);
        } else {
            region2.setVisibility(View.VISIBLE);
            region1.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(beginDate)) {
            startTime = DateUtil.getDateLong(beginDate, "yyyy-MM-dd");
            // One night is added as 24 * 3600, so the timestamps are in seconds. Example:
            // few_night 2 puts the end 172800 after the chosen start. Without a begin date, the
            // package's own start and end are used.
            endTime = (Long.parseLong(DateUtil.getDateLong(beginDate, "yyyy-MM-dd")) + entity.getFew_night() * 24 * 3600) + "";
        } else {
            startTime = entity.getStart_time();
            endTime = entity.getEnd_time();
        }
        startTimeStr = DateUtil.parseTimestampToStr(startTime, "yyyy/MM/dd");
        endTimeStr = DateUtil.parseTimestampToStr(endTime, "yyyy/MM/dd");
        isConsentClauseCheck.setChecked(true);
        long betweenDay = DateUtil.getBetweenDay(startTime, endTime);
        // A zero-day stay is shown as one day. Example: 3 days apart gives "3 <day> 2 <night>",
        // and a same-day stay gives "1 <day> 0 <night>".
        if (betweenDay == 0) {
            betweenDay = 1;
        } else {
            betweenDay = DateUtil.getBetweenDay(startTime, endTime);
        }
        mPackageBetweenTime.setText(betweenDay + getString(R.string.unit_day_str) + (betweenDay - 1) + getString(R.string.unit_night));
        mPackageTime.setText(startTimeStr + " - " + endTimeStr);

        mPackageName.setText(entity.getName());
        usernameTxt.setText(loginEntity.getName() == null ? "" : loginEntity.getName());
        mobileTxt.setText(loginEntity.getTel() == null ? "" : loginEntity.getTel());
        // Caps the contact mobile at 11 characters.
        mobileTxt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});

        // mPrice is still 0 here, so both price fields show zero until a set is chosen.
        allPriceTxt.setText(NumberFormat.getCurrencyInstance(Locale.CHINA).format(mPrice));
        mTotalPrice.setText(NumberFormat.getCurrencyInstance(Locale.CHINA).format(mPrice));
        packageCreateOrderPresenter = new PackageCreateOrderPresenter(this);
        applicantList = new ArrayList<ApplicantEntity>();
        insiderInfoAdapter = new InsiderInfoAdapter(mContext, R.layout.item_insider_layout);
        insiderInfoAdapter.setData(applicantList);
        roomUserList.setAdapter(insiderInfoAdapter);


    }

    /**
     * Sends two independent requests. The discount comes back through getInfoSuccess or
     * getInfoFailed, and the sets through getSetsSuccess. Both need packageId and the session from
     * init, and a fresh params map is built for each request so their keys do not mix.
     */
    @Override
    protected void getDataForInternet() {
        //获取优惠价格
        DiscountInfoPresenter discountInfoPresenter = new DiscountInfoPresenter(this);
        params = new HashMap<String, String>();
        params.put("a", "getDiscount");
        params.put("sessionid", loginEntity.getSessionid());
        discountInfoPresenter.getData(mContext, TUrl.USER, "加载中...", params, null, "package");

        //获取套餐
        packageSetsPresenter = new PackageSetsPresenter(this);
        params = new HashMap<String, String>();
        params.put("a", "travelCombos");
        params.put("package_id", packageId);
        params.put("sessionid", loginEntity.getSessionid());
        packageSetsPresenter.getData(mContext, TUrl.TRAVEL, "加载中...", params);

    }

    /**
     * The set list starts empty and is filled later by getSetsSuccess; this activity handles item
     * taps through onItemClick.
     */
    @Override
    protected void setAdapter() {
        packageSetList = new ArrayList<>();
        setAdapter = new PackageSetAdapter(mContext, R.layout.item_package_set, packageSetList);
        packageSetRecycler.setAdapter(setAdapter);
        packageSetRecycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        setAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void setListener() {
        createOrderTxt.setOnClickListener(this);
        allPriceTxt.setOnClickListener(this);
        checkLinear.setOnClickListener(this);
        addUserLinear.setOnClickListener(this);
        priceDetail.setOnClickListener(this);
        serviceClauseTxt.setOnClickListener(this);
        unsubscribeRulesTxt.setOnClickListener(this);
        travelRules1.setOnClickListener(this);
        travelRules2.setOnClickListener(this);
        invoiceLinear.setOnClickListener(this);
        region1.setOnClickListener(this);
        region2.setOnClickListener(this);
        mobileTxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Any content containing "*" is wiped, so such text has to be retyped in full. The
                // nested setText fires the watcher again with empty text, which holds no "*", so
                // it does not loop.
                if (mobileTxt.getEditableText().toString().contains("*")) {
                    mobileTxt.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        roomUserList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The tapped row's index travels as "content" and comes back in onActivityResult,
                // which writes the returned name, id and phone into that same entry. The applicant
                // is passed only once it has a name.
                Bundle bundle = new Bundle();
                bundle.putInt("content", position);
                if (applicantList.get(position).getUserName() != null) {
                    bundle.putSerializable("applicant", applicantList.get(position));
                }
                IntentUtils.startActivityForResult(mContext, InsiderInfoActivity.class, "content", bundle, FinalInteger.SELECT_INSIDER);
            }
        });
    }

    /**
     * 计算套餐价格
     */
    private void setPrice() {
        // With no set chosen, the previous basePrice (0 at first) is reused, so the totals are
        // only recomputed, not repriced.
        if (packageSetEntity != null) {
            // A set with per-headcount tiers is priced by the tier whose people count equals the
            // number of applicants. If no tier matches, the base price keeps its previous value.
            if (packageSetEntity.getPackage_data() != null && packageSetEntity.getPackage_data().size() > 0) {
                for (int l = 0; l < packageSetEntity.getPackage_data().size(); l++) {
                    if (applicantList.size() == packageSetEntity.getPackage_data().get(l).getPeople()) {
                        basePrice = Double.parseDouble(packageSetEntity.getPackage_data().get(l).getPrice());
                        break;
                    }
                }
            } else {
                basePrice = Double.parseDouble(packageSetEntity.getPrice());
            }
        }
        //多次选租 于此计算总价
        mPrice = basePrice * multiple;
        // Continuing the example with mDis 0.8: disPrice becomes 1600. With mDis 1.0, disPrice
        // stays 2000.
        if (mDis < 1.0) {
            disPrice = mPrice * mDis;
        } else {
            disPrice = mPrice;
        }

        // Building through Double.toString keeps the short decimal form of each double. The
        // discounted value is rounded half up to two places: 1600.0 becomes 1600.00, and the
        // displayed saving b1 minus b3 is 400.00.
        BigDecimal b1 = new BigDecimal(Double.toString(mPrice));
        BigDecimal b2 = new BigDecimal(Double.toString(mPrice * mDis));
        BigDecimal b3 = b2.setScale(2, BigDecimal.ROUND_HALF_UP);
        mTotalPrice.setText(NumberFormat.getCurrencyInstance(Locale.CHINA).format(b1));
        // Without a discount, the saving row shows the no_have_remark text instead of an amount.
        mMemberDiscountAmount.setText(mDis < 1.0 ? " - " + NumberFormat.getCurrencyInstance(Locale.CHINA).format(b1.subtract(b3))
                : getString(R.string.no_have_remark));
        allPriceTxt.setText(mDis < 1.0 ? NumberFormat.getCurrencyInstance(Locale.CHINA).format(b3) : NumberFormat.getCurrencyInstance(Locale.CHINA).format(b1));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.create_order_txt:
                final String contact = usernameTxt.getText().toString().trim();
                final String phone = mobileTxt.getText().toString().trim();
                // The checks run in a fixed order: set chosen, name present, name format and not
                // all digits, phone present, remark length, phone format, consent ticked, and at
                // least one applicant with every name filled. The first failure shows a toast and
                // returns, so nothing is sent.
                if (packageSetEntity == null) {
                    ToastUtil.showToast("请选择房型套餐");
                    return;
                }
                if (contact.trim().equals("")) {
                    ToastUtil.showToast(getResources().getString(R.string.input_name));
                    return;
                }
                if(!CheckNumber.checkRealName(contact)||CheckNumber.isNumber(contact)){
                    ToastUtil.showToast(getResources().getString(R.string.realname_format));
                    return;
                }
                if (phone.trim().equals("")) {
                    ToastUtil.showToast(getResources().getString(R.string.input_phone_number));
                    return;
                }
                // Remark length is measured by CheckNumber.parseStringLength against 280, not by
                // String.length.
                if (CheckNumber.parseStringLength(tagInfoEdit.getText().toString().trim()) > 280) {
                    ToastUtil.showToast(getResources().getString(R.string.remarks_text_max_length));
                    return;
                }
                if (!CheckNumber.checkPhoneNumber(phone)) {
                    ToastUtil.showToast(getResources().getString(R.string.prompt_mobile_format));
                    return;
                }
                if (!isConsentClauseCheck.isChecked()) {
                    ToastUtil.showToast(getResources().getString(R.string.prompt_consent_clause));
                    return;
                }
                if (!checkApplicant(applicantList)) {
                    ToastUtil.showToast(getString(R.string.applicant_message_is_not_null));
                    return;
                }
                HashMap<String, String> maps = new HashMap<>();
                maps.put("a", "travelOrder");
                maps.put("sessionid", loginEntity.getSessionid());
                maps.put("package_id", packageId);
                maps.put("contact", contact);
                maps.put("mobile", phone);
                // An empty remark is sent as the no_have_remark text.
                maps.put("remarks", tagInfoEdit.getText().toString().trim().equals("") ? getString(R.string.no_have_remark) : tagInfoEdit.getText().toString().trim());
                // Dates are sent only when a begin date came in with the intent; otherwise the
                // order carries no start_time or end_time.
                if (!TextUtils.isEmpty(beginDate)) {
                    maps.put("start_time", startTime);
                    maps.put("end_time", endTime);
                }
                if ("Y".equals(isPackageSet)) {
                    if (packageSetId != null) {
                        maps.put("package_set_id", packageSetId);
                    }
                }
                maps.put("difference_num", "0");
                List<ApplicantEntity> list = applicantList;
                // list is the same object as applicantList, so removing entries here also changes
                // the list shown on screen.
                Iterator<ApplicantEntity> iter = list.iterator();
                while (iter.hasNext()) {
                    ApplicantEntity entity = iter.next();
                    if (entity.getUserName() == null) {
                        iter.remove();
                    }
                }
                List<Map<String, String>> apps = new ArrayList<>();
                for (int a = 0; a < list.size(); a++) {
                    ApplicantEntity entity = list.get(a);
                    Map<String, String> appMap = new HashMap<>();
                    appMap.put("username", entity.getUserName());
                    appMap.put("mobile", entity.getMobile());
                    appMap.put("card_type", entity.getType());
                    appMap.put("id_card", entity.getIdCard());
                    apps.add(appMap);
                }
                // The applicants are sent as one JSON string holding an array of username, mobile,
                // card_type and id_card maps.
                maps.put("applicant_array", GsonUtil.parseJson(apps));
                // The invoice block is added only when InvoiceActivity returned a type. The
                // register and bank fields are always sent as empty strings.
                if (!TextUtils.isEmpty(invoiceType)) {
                    Map<String, String> invoice = new HashMap<>();
                    invoice.put("invoice_type", invoiceType);
                    invoice.put("invoice_address", addressStr);
                    invoice.put("invoice_addressee", addressee);
                    invoice.put("invoice_mobile", mobile);
                    invoice.put("invoice_company_name", companyName);
                    invoice.put("invoice_taxpayer_num", taxpayerNum);
                    invoice.put("invoice_content", invoiceContent);
                    invoice.put("invoice_register_address", "");
                    invoice.put("invoice_register_mobile", "");
                    invoice.put("invoice_bank_num", "");
                    invoice.put("invoice_opening_bank", "");
                    maps.put("invoice", GsonUtil.parseJson(invoice));
                }
                // The outcome arrives in createOrderSuccess or faild.
                packageCreateOrderPresenter.getData(mContext, TUrl.TRAVEL, "加载中...", maps, getSupportFragmentManager(), FinalInteger.CREATEPACKAGEORDERID);
                break;
            case R.id.add_user_linear:
                if (packageSetEntity != null) {
                    // Example: sell_num -1, total_num 10 and users_count 7 give capacity 3. With a
                    // set capacity of 2, the list counts as full at 2 applicants and max_num is 2.
                    int capacity = sell_num;
                    if (capacity == -1) {
                        capacity = entity.getTotal_num() - entity.getUsers_count();
                    }
                    if (applicantList != null && (applicantList.size() >= capacity || applicantList.size() >= packageSetEntity.getCapacity())) {
                        ToastUtil.showToast("入住人已满");
                        return;
                    } else {
                        Bundle bundle = new Bundle();
                        // max_num is the smaller of the remaining capacity and the set's capacity.
                        bundle.putInt("max_num", capacity >= packageSetEntity.getCapacity() ? packageSetEntity.getCapacity() : capacity);
                        bundle.putSerializable("applicant_array", applicantList);
                        // The returned list is handled by the resultCode 1 branch of
                        // onActivityResult.
                        IntentUtils.startActivityForResult(mContext, SelectInsiderActivity.class, "select_insider", bundle, 4);
                        BaseApplication.addOrderActivity(this);
                    }
                } else {
                    ToastUtil.showToast("请选择房型套餐");
                }

                break;
            case R.id.check_linear:
                // Tapping the surrounding row toggles the consent box, so the row works like the
                // checkbox itself.
                if (isConsentClauseCheck.isChecked()) {
                    isConsentClauseCheck.setChecked(false);
                } else {
                    isConsentClauseCheck.setChecked(true);
                }
                break;
            case R.id.service_clause_txt:
                Bundle bundle = new Bundle();
                bundle.putString("url", "https://www.travel-app.example/m/reg/agreement/webview?type=service");
                bundle.putString("webViewTitle", getString(R.string.service_provision_description_str));
                IntentUtils.startActivity(mContext, WebViewActivity.class, "url", bundle);
                break;
            case R.id.unsubscribe_rules_txt://取消退订
                Bundle b = new Bundle();
                b.putString("url", "https://www.travel-app.example/m/reg/agreement/webview?type=refund");
                b.putString("webViewTitle", getString(R.string.unsubscribe_protocol_str));
                IntentUtils.startActivity(mContext, WebViewActivity.class, "url", b);
                break;
            case R.id.price_details://价格明细
                // One popup is created lazily and reused. It is refilled on every tap with the
                // undiscounted mPrice, the set, the applicant count, the member level name and
                // mDis.
                if (packagePopWindow == null) {
                    packagePopWindow = new PackagePopWindow(mContext);
                }
                packagePopWindow.setTotalPrice(mPrice);
                packagePopWindow.setPackageSet(packageSetEntity);
                packagePopWindow.setNum(applicantList.size());
                packagePopWindow.setDisc(loginEntity.getVip_name(), mDis);
                packagePopWindow.showAtLocation(main, Gravity.TOP, 0, 0);
                break;
            case R.id.travel_rules_txt_1:
            case R.id.travel_rules_txt_2:
                Bundle b2 = new Bundle();
                b2.putString("url", "https://www.travel-app.example/m/reg/agreement/webview?type=risk");
                b2.putString("webViewTitle", getString(R.string.travel_rules_text));
                IntentUtils.startActivity(mContext, WebViewActivity.class, "url", b2);
                break;
            case R.id.invoice_linear:
                // Only user_type "0" opens the invoice form. Any other user gets a dialog offering
                // to call the service number instead.
                if (loginEntity != null && "0".equals(loginEntity.getUser_type())) {

                    IntentUtils.startActivityForResult(mContext, InvoiceActivity.class, "invoice", new Bundle(), FinalInteger.INVOICE);
                    BaseApplication.addOrderActivity(this);
                } else {
                    new CustomDialog.Builder(this).setTitle(getString(R.string.invoice_need_to_call)).setMessage(getString(R.string.service_phone_number))
                            .setNegativeButton(R.string.cancel,
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            dialogInterface.dismiss();
                                        }
                                    }).setPositiveButton(R.string.call_the_phone,
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    // ACTION_DIAL only opens the dialer with the number filled in;
                                    // the user still places the call.
                                    Intent intents = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + getString(R.string.service_phone_number)));
                                    intents.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intents);
                                    dialog.dismiss();
                                }
                            }).create().show();
                }
                break;
            case R.id.region_1:
                Bundle b3 = new Bundle();
                b3.putString("url", "https://www.travel-app.example/m/reg/agreement/webview?type=domestic_contract");
                b3.putString("webViewTitle", getString(R.string.domestic_contract));
                IntentUtils.startActivity(mContext, WebViewActivity.class, "url", b3);
                break;
            case R.id.region_2:
                Bundle b4 = new Bundle();
                b4.putString("url", "https://www.travel-app.example/m/reg/agreement/webview?type=exit_contract");
                b4.putString("webViewTitle", getString(R.string.exit_contract));
                IntentUtils.startActivity(mContext, WebViewActivity.class, "url", b4);
                break;

        }
    }

    /**
     * Returns false for a null or empty list, or when any entry has no user name. Otherwise it
     * returns true.
     */
    private boolean checkApplicant(List<ApplicantEntity> applicantList) {
        if (applicantList == null || applicantList.size() == 0) {
            return false;
        }
        for (int i = 0; i < applicantList.size(); i++) {
            if (applicantList.get(i).getUserName() == null) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void getDataSuccess(PackagePreOrderEntity entity) {
        // Fills the contact fields from the login and shows the pre-order price as plain text with
        // the currency unit.
        usernameTxt.setText(loginEntity.getNickname());
        mobileTxt.setText(loginEntity.getTel());
        allPriceTxt.setText(getResources().getString(R.string.unit_money) + entity.getPrice() + "   ");

    }

    @Override
    public void createOrderSuccess(String orderId, int actionCode) {
        mOrderId = orderId;
        // actionCode 1 shows a popup whose confirm action opens the order details and closes this
        // screen. Any other code goes straight to payment with disPrice as the total. In both
        // cases the order list is told to refresh.
        if (actionCode == 1) {
            final PackageOrderPopupWindow window = new PackageOrderPopupWindow(mContext);
            window.showAtLocation(main, Gravity.TOP, 0, 0);
            window.setListener(new PackageOrderPopupWindow.PackageOrderListener() {
                @Override
                public void packageOrder() {
                    Bundle bundle = new Bundle();
                    bundle.putString("order_id", mOrderId);
                    IntentUtils.startActivity(mContext, PackageOrderInfoActivity.class, "order_id", bundle);
                    BaseApplication.addOrderActivity(PackageSetOrderActivity.this);
                    finish();
                }
            });
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("order_id", mOrderId);
            bundle.putString("order_type", "package");
            bundle.putString("total_price", String.valueOf(disPrice));
            IntentUtils.startActivity(mContext, SelectPaymentMethodActivity.class, "isMyOrderPage", bundle);
            BaseApplication.addOrderActivity(this);
        }
        //刷新订单列表
        bus.post("refreshHolidayOrder", "");
    }

    @Override
    public void faild(String msg) {
        // checkState runs before the toast, so the same message is both checked and shown to the
        // user.
        checkState(msg);
        showToast(msg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The branches are tested in this order: the applicant edit (request and result both
        // SELECT_INSIDER), then any result code 1 whatever the request, then the invoice result.
        if (requestCode == FinalInteger.SELECT_INSIDER && resultCode == FinalInteger.SELECT_INSIDER) {
            // -1 means no index came back, and nothing is changed.
            int content = data.getIntExtra("content", -1);
            if (content != -1) {
                ApplicantEntity item = applicantList.get(content);
                item.setUserName(data.getStringExtra("name"));
                item.setIdCard(data.getStringExtra("id"));
                item.setMobile(data.getStringExtra("phone"));
                insiderInfoAdapter.notifyDataSetChanged();
            }
        } else if (resultCode == 1) {
            // The whole applicant list is replaced by the returned one. This path needs
            // packageSetEntity, which the add flow only starts once a set is chosen.
            Bundle bundle = data.getBundleExtra("applicant");
            List<ApplicantEntity> list = (List<ApplicantEntity>) bundle.getSerializable("applicant_array");
            applicantList.clear();
            applicantList.addAll(list);
            // The add row is hidden only when the count exactly equals the set's capacity.
            if (list.size() == packageSetEntity.getCapacity()) {
                addUserLinear.setVisibility(View.GONE);
            }
            insiderInfoAdapter.notifyDataSetChanged();
            // Repricing here lets a tiered set follow the new headcount.
            setPrice();
        } else if (requestCode == FinalInteger.INVOICE && resultCode == FinalInteger.INVOICE) {

            // Each returned field overwrites the previous one, so an invoice result with an empty
            // type clears the invoice request.
            invoiceType = data.getStringExtra("type");
            companyName = data.getStringExtra("company_name");
            taxpayerNum = data.getStringExtra("taxpayer_num");
            addressStr = data.getStringExtra("address");
            addressee = data.getStringExtra("addressee");
            mobile = data.getStringExtra("mobile");
            invoiceContent = data.getStringExtra("invoice_content");

            if (TextUtils.isEmpty(invoiceType)) {
                invoiceTxt.setText(R.string.no_incoice_str);
                invoiceTxt.setTextColor(getResources().getColor(R.color.black303030));
            } else {
                int typeIndex = -1;
                // Types "1", "2" and "3" map to indexes 0 to 2. Any other non-empty type leaves
                // typeIndex at -1, and the label keeps its old text.
                switch (invoiceType) {
                    case "1":
                        typeIndex = 0;
                        break;
                    case "2":
                        typeIndex = 1;
                        break;
                    case "3":
                        typeIndex = 2;
                        break;
                }

                switch (typeIndex) {
                    case 0:
                        // Types 1 and 2 put invoiceContent into their label; type 3 uses a fixed
                        // label.
                        invoiceTxt.setText(String.format(getString(R.string.invoice_type_1), invoiceContent));
                        invoiceTxt.setTextColor(getResources().getColor(R.color.black303030));
                        break;
                    case 1:
                        invoiceTxt.setText(String.format(getString(R.string.invoice_type_2), invoiceContent));
                        invoiceTxt.setTextColor(getResources().getColor(R.color.black303030));
                        break;
                    case 2:
                        invoiceTxt.setText(R.string.invoice_type_3);
                        invoiceTxt.setTextColor(getResources().getColor(R.color.black303030));
                        break;
                }
            }
        }
    }

    @Override
    public void getInfoSuccess(String str) {
        // A non-numeric string throws NumberFormatException here. Example: "0.8" shows "8.0"
        // followed by the discount word, and a value of 1 or more shows no_have_remark.
        mDis = Double.parseDouble(str);
        mMemberDiscount.setText(mDis < 1.0 ? (mDis * 10) + getString(R.string.discount_str)
                : getString(R.string.no_have_remark));
        if (mDis < 1.0) {
            // Uses the current mPrice, which is 0 if no set has been chosen yet. setPrice applies
            // mDis again when a set is picked later.
            disPrice = mPrice * mDis;
        } else {
            disPrice = mPrice;
        }
        BigDecimal b1 = new BigDecimal(Double.toString(mPrice));
        BigDecimal b2 = new BigDecimal(Double.toString(mPrice * mDis));
        b2 = b2.setScale(2, BigDecimal.ROUND_HALF_UP);
        mMemberDiscountAmount.setText(mDis < 1.0 ? " - " + NumberFormat.getCurrencyInstance(Locale.CHINA).format(b1.subtract(b2)) :
                getString(R.string.no_have_remark));
        allPriceTxt.setText(mDis < 1.0 ? NumberFormat.getCurrencyInstance(Locale.CHINA).format(b2) : NumberFormat.getCurrencyInstance(Locale.CHINA).format(b1));
    }

    @Override
    public void getInfoFailed(String err) {
        // On failure the totals are shown undiscounted. mDis keeps whatever value it had, 1.00 by
        // default.
        disPrice = mPrice;
        mMemberDiscount.setText(getString(R.string.no_have_remark));
        mMemberDiscountAmount.setText(getString(R.string.no_have_remark));
        allPriceTxt.setText(NumberFormat.getCurrencyInstance(Locale.CHINA).format(mPrice));
    }

    @Override
    public void getSetsSuccess(List<PackageSetsEntity> list) {
        // New sets are appended to what the list already holds, not swapped in.
        packageSetList.addAll(list);
        setAdapter.notifyDataSetChanged();
    }

    @Override
    public void getLoadSetsSuccess(List<PackageSetsEntity> list) {
    }

    @Override
    public void getPackageEntity(PackageDetailEntity entity) {

    }

    /**
     * Errors from set loading are not shown; the list stays as it was.
     */
    @Override
    public void getSetsError(String err) {

    }

    @Override
    public void onItemClick(ViewGroup parent, View view, PackageSetsEntity item, int position) {
        // && binds before ||, so a tap is ignored when there is no sell limit and the stock is 0
        // or less, or when sell_num is 0.
        if (sell_num == -1 && item.getStock() <= 0 || sell_num == 0) {
            return;
        }
        // A set smaller than the current applicant list is refused and the selection is unchanged.
        // Example: capacity 2 with 3 applicants.
        if (item.getCapacity() < applicantList.size()) {
            ToastUtil.showToast("该套餐最大入住人数为" + item.getCapacity());
            return;
        }
        // Shows the add row again when the set has room. An equal count leaves its visibility
        // unchanged.
        if (item.getCapacity() > applicantList.size()) {
            addUserLinear.setVisibility(View.VISIBLE);
        }
        // Single selection: every check is cleared before the tapped position is marked.
        for (int i = 0; i < packageSetList.size(); i++) {
            packageSetList.get(i).setCheck(false);
        }
        packageSetList.get(position).setCheck(true);
        setAdapter.notifyDataSetChanged();
        packageSetLinear.setVisibility(View.VISIBLE);
        packageSetEntity = item;
        packageSetId = packageSetEntity.getPackage_set_id();

        // Pricing and room display both follow the newly chosen set.
        setPrice();

        setRoomTypes(packageSetEntity);

    }

    /**
     * Does nothing when the set has no room types, so the previous display stays.
     */
    private void setRoomTypes(PackageSetsEntity entity) {
        List<PackageSetsEntity.RoomTypesBean> roomTypes = entity.getRoom_types();
        if (roomTypes != null && roomTypes.size() > 0) {
            StringBuffer sb = new StringBuffer();
            final List<String> imgUrl = new ArrayList<>();
            String roomName = "";
            // Example: rooms A and B give the label "hotelA A + hotelB B". If A has 2 covers and B
            // has 3, the pager gets 5 pages and shows "1/5".
            for (int i = 0; i < roomTypes.size(); i++) {
                if (i > 0) {
                    sb.append(" + ");
                }
                PackageSetsEntity.RoomTypesBean typesBean = roomTypes.get(i);
                sb.append(typesBean.getHotel_name()).append(" ").append(typesBean.getRoom_type_name());
                final List<String> cover = typesBean.getCover();
                imgUrl.addAll(cover);
                // Overwritten on every pass, so itemName ends up showing the last room type's
                // name.
                roomName = typesBean.getRoom_type_name();
            }
            roomTypeName.setText(sb.toString());

            if (imgUrl.size() > 0) {
                final ArrayList<View> viewList = new ArrayList<>();
                roomTypeCover.setVisibility(View.VISIBLE);
                itemName.setText(roomName);
                for (int i = 0; i < imgUrl.size(); i++) {
                    View view = ViewUtils.inflate(mContext, R.layout.item_room_image_layout);
                    ImageView viewImg = (ImageView) view.findViewById(R.id.item_img);
                    GlideUtil.glideLoadImg(imgUrl.get(i), viewImg, R.drawable.error_img_bg);
                    viewImg.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Bundle bundle = new Bundle();
                            // Every image opens the full URL list of all room types, not only its
                            // own.
                            bundle.putStringArrayList("img_url", (ArrayList<String>) imgUrl);
                            IntentUtils.startActivity(mContext, ClassScheduleActivity.class, "img_url", bundle);
                            BaseApplication.addOrderActivity(PackageSetOrderActivity.this);
                        }
                    });
                    viewList.add(view);
                }
                CardViewPagerAdapter pagerAdapter = new CardViewPagerAdapter(mContext);
                pagerAdapter.setView(viewList);
                roomTypePager.setAdapter(pagerAdapter);
                if (viewList.size() > 0) {
                    pagerPosition.setVisibility(View.VISIBLE);
                    pagerPosition.setText(1 + "/" + viewList.size());
                } else {
                    pagerPosition.setVisibility(View.GONE);
                }

                // Removing the old listener first keeps listeners from piling up when sets are
                // switched, since each holds its own viewList.
                roomTypePager.removeOnPageChangeListener(roomTypePageListener);
                roomTypePageListener = new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        pagerPosition.setText((position + 1) + "/" + viewList.size());
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                };
                roomTypePager.addOnPageChangeListener(roomTypePageListener);
            } else {
                roomTypeCover.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public boolean onItemLongClick(ViewGroup parent, View view, PackageSetsEntity item, int position) {
        return false;
    }
}
