/*
 * Shows a product order's settlement for confirmation, lets the user change the address, coupon
 * and payment method, then submits the order and starts payment. init reads the SettlementEntity
 * from the launching intent, fills the address block and goods list, and builds discountList,
 * which setPrice turns into the discount and payable total. Pickers started from onClick answer in
 * onActivityResult, which updates fields and recomputes prices; a coupon change empties the
 * payment choice. Submission goes through CreateStoreOrderPresenter, whose reply reaches
 * commitSuccess or commitFaild.
 */
package com.cyrania.app.shop.shop_type.view.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.cyrania.app.hotel_package.product_package.view.activity.SelectCouponActivity;
import com.cyrania.app.myset.entity.AddressEntity;
import com.cyrania.app.myset.entity.CouponListEntity;
import com.cyrania.app.myset.view.activity.MyAddressManagerActivity;
import com.cyrania.app.myset.view.activity.MySetOrderManager;
import com.cyrania.app.shop.shop_type.entity.SettlementEntity;
import com.cyrania.app.shop.shop_type.model.ICreateStoreOrder;
import com.cyrania.app.shop.shop_type.presenter.CreateStoreOrderPresenter;
import com.cyrania.app.shop.shop_type.view.adapter.CreateStoreOrderAdapter;
import com.cyrania.app.util.CheckNumber;
import com.cyrania.app.util.GsonUtil;
import com.cyrania.app.util.IntentUtils;
import com.cyrania.app.util.ToastUtil;
import com.cyrania.app.view.CustomDialog;
import com.cyrania.app.view.MyListView;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 功能描述：商城订单确认创建界面
 */
public class CreateStoreOrderActivity extends BasePayActivity implements ICreateStoreOrder, View.OnClickListener {

    /**
     * Adapter for storeShowList; init hands it the settlement's goods once.
     */
    CreateStoreOrderAdapter createStoreOrderAdapter;
    List<SettlementEntity.GoodsEntity> data;
    /**
     * Runs the order submission and the default-address request, and reports back through the
     * ICreateStoreOrder callbacks in this class.
     */
    private CreateStoreOrderPresenter createStoreOrderPresenter;
    //收货地址id
    private String shippingAddressId = "";
    @Bind(R.id.no_create_address_img)
    ImageView noCreateAddressImg;
    @Bind(R.id.no_have_address_relative)
    RelativeLayout noHaveAddressRelative;
    @Bind(R.id.no_create_address_img_1)
    ImageView noCreateAddressImg1;
    @Bind(R.id.right_icon)
    ImageView rightIcon;
    @Bind(R.id.is_default)
    ImageView isDefault;
    @Bind(R.id.store_order_username)
    TextView storeOrderUsername;
    @Bind(R.id.store_order_phone)
    TextView storeOrderPhone;
    @Bind(R.id.store_order_address)
    TextView storeOrderAddress;
    @Bind(R.id.address_content_relative)
    RelativeLayout addressContentRelative;
    @Bind(R.id.normal_address_relative)
    RelativeLayout normalAddressRelative;
    @Bind(R.id.select_address)
    RelativeLayout selectAddress;
    @Bind(R.id.store_show_list)
    MyListView storeShowList;
    //配送方式
    @Bind(R.id.distribution_mode_str)
    TextView distributionModeStr;
    @Bind(R.id.distribution_mode_txt)
    TextView distributionModeTxt;
    @Bind(R.id.distribution_mode_linear)
    LinearLayout distributionModeLinear;
    /**
     * Settlement taken from the launching intent. The goods, the total price and the first address
     * come from it, and onClick and setPrice read it again.
     */
    SettlementEntity settlementEntity;
    @Bind(R.id.invoice_txt)
    TextView invoiceTxt;
    @Bind(R.id.invoice_linear)
    LinearLayout invoiceLinear;
    @Bind(R.id.invoice_tag_str)
    TextView invoiceTagStr;
    @Bind(R.id.tag_info_edit)
    EditText tagInfoEdit;
    @Bind(R.id.remark_str)
    TextView remarkStr;
    @Bind(R.id.remark_edit)
    EditText remarkEdit;
    @Bind(R.id.remark_linear)
    LinearLayout remarkLinear;
    @Bind(R.id.good_all_price_str)
    TextView goodAllPriceStr;
    @Bind(R.id.good_all_price_txt)
    TextView goodAllPriceTxt;
    @Bind(R.id.good_all_price_linear)
    LinearLayout goodAllPriceLinear;
    @Bind(R.id.freight_str)
    TextView freightStr;
    @Bind(R.id.freight_txt)
    TextView freightTxt;
    @Bind(R.id.freight_linear)
    LinearLayout freightLinear;
    @Bind(R.id.tv_offer)
    TextView tvOffer;
    @Bind(R.id.tv_offer_price)
    TextView tvOfferPrice;
    @Bind(R.id.offer_linear)
    LinearLayout offerLinear;
    @Bind(R.id.create_order_txt)
    TextView createOrderTxt;
    @Bind(R.id.all_price_txt)
    TextView allPriceTxt;
    @Bind(R.id.bottom_tab)
    RelativeLayout bottomTab;
    @Bind(R.id.main)
    CoordinatorLayout main;
    /**
     * Holds the "isFromCart" extra, which is passed unchanged as the "fromCart" parameter when the
     * order is submitted.
     */
    private String isFromCartOrNow = "";
    @Bind(R.id.tv_coupon_txt)
    TextView tvCouponTxt;
    @Bind(R.id.tv_coupon_money)
    TextView tvCouponMoney;
    @Bind(R.id.coupon_linear)
    LinearLayout couponLinear;
    @Bind(R.id.tv_used_coupon)
    TextView tvUsedCoupon;
    @Bind(R.id.tv_coupon_price)
    TextView tvCouponPrice;
    @Bind(R.id.used_coupon_linear)
    LinearLayout usedCouponLinear;
    @Bind(R.id.tv_pay_txt)
    TextView tvPayType;
    @Bind(R.id.pay_type_linear)
    LinearLayout payTypeLinear;
    /**
     * Coupon chosen in the coupon picker, or null. setPrice branches on its type and submission
     * sends its code.
     */
    private CouponListEntity couponEntity;
    /**
     * Shared by the picker launches in onClick; each launch replaces it with a fresh Bundle.
     */
    Bundle bundle;
    /**
     * Payment choice returned by the pay-type picker. A coupon result resets all four values to
     * empty strings, and balanceName labels both the pay-type row and the discount row.
     */
    private String balanceName;
    private String balanceType;
    private String ownerType;
    /**
     * Holds the third-party payment code; commitSuccess maps its values "1", "4" and "7" to
     * pay_type.
     */
    private String third;
    //发票信息
    private String invoiceType;
    /**
     * These invoice values are filled only from an INVOICE result and are sent in the invoice JSON
     * when invoiceType is not empty.
     */
    private String companyName;
    private String taxpayerNum;
    private String registerAddress;
    private String registerMobile;
    private String bankNum;
    private String openingBank;
    private String addressStr;
    private String addressee;
    private String mobile;
    private String invoiceContent;
    @Bind(R.id.app_bar)
    AppBarLayout appBar;
    @Bind(R.id.tv_toolbar_name)
    TextView tvToolbarName;
    @Bind(R.id.back_img)
    ImageView backImg;
    /**
     * Payable total computed by setPrice, never below 0.
     */
    private double price;
    private double disPrice;
    /**
     * Holds one map per good with the keys id, amount and discount. amount is the unit price times
     * the quantity, and discount is a multiplier where "1" means no reduction. A pay-type result
     * replaces the whole list.
     */
    private ArrayList<Map<String, String>> discountList;


    @Override
    protected void setmContentView() {
        setContentView(R.layout.store_create_order);
    }

    /**
     * Runs once the layout is set. It reads the settlement, shows either the address or the
     * no-address block, fills the goods list and computes the prices.
     */
    @Override
    protected void init() {
        super.init();
        // isProduct and orderType are inherited from BasePayActivity and mark this payment as a
        // product order for that flow.
        isProduct = true;
        orderType = "product";
        // The launcher must put a Bundle under "products" that holds both the SettlementEntity and
        // the "isFromCart" string.
        Bundle bundle = getIntent().getBundleExtra("products");
        settlementEntity = (SettlementEntity) bundle.getSerializable("products");
        isFromCartOrNow = bundle.getString("isFromCart");

        if (settlementEntity == null) {
            ToastUtil.showToast(getString(R.string.failed_get_billing_information));
        }
        data = new ArrayList<>();
        createStoreOrderPresenter = new CreateStoreOrderPresenter(this);
        // When the settlement has a shipping address, its id becomes the one submitted and the
        // filled block is shown. Otherwise the no-address block shows and shippingAddressId stays
        // "", which blocks submission until an address is chosen.
        if (null != settlementEntity.getShippingAddress()) {
            // Province, city and street are joined with spaces here, while the picker, bus and
            // default-address paths join them without spaces.
            String orderAddress = settlementEntity.getShippingAddress().getProvince().getProvince() + " " + settlementEntity.getShippingAddress().getCity().getCity() +
                    " " + settlementEntity.getShippingAddress().getAddress();
            shippingAddressId = settlementEntity.getShippingAddress().getId();
            String isDefaultStr = settlementEntity.getShippingAddress().getIsDefault();
            storeOrderUsername.setText(settlementEntity.getShippingAddress().getName());
            storeOrderPhone.setText(settlementEntity.getShippingAddress().getPhone());
            storeOrderAddress.setText(orderAddress);
            // Only the exact string "0" hides the default marker; any other value, including null,
            // shows it.
            if ("0".equals(isDefaultStr)) {
                isDefault.setVisibility(View.GONE);
            } else {
                isDefault.setVisibility(View.VISIBLE);
            }
            noHaveAddressRelative.setVisibility(View.GONE);
            normalAddressRelative.setVisibility(View.VISIBLE);
        } else {
            noHaveAddressRelative.setVisibility(View.VISIBLE);
            normalAddressRelative.setVisibility(View.GONE);
            isDefault.setVisibility(View.GONE);
            storeOrderUsername.setText("");
            storeOrderPhone.setText("");
            storeOrderAddress.setText("");
        }
        createStoreOrderAdapter = new CreateStoreOrderAdapter(mContext, R.layout.store_order_item);
        storeShowList.setAdapter(createStoreOrderAdapter);
        createStoreOrderAdapter.setData(settlementEntity.getGoods());
        createStoreOrderAdapter.notifyDataSetChanged();
        discountList = new ArrayList<>();
        // Builds discountList and calls setPrice, so the totals are shown before the user makes
        // any choice.
        initDiscountList();
    }

    /**
     * 初始化优惠信息列表
     */
    private void initDiscountList() {
        discountList.clear();
        for (int i = 0; i < settlementEntity.getGoods().size(); i++) {
            SettlementEntity.GoodsEntity goodsEntity = settlementEntity.getGoods().get(i);
            HashMap<String, String> discount = new HashMap<>();
            discount.put("id", goodsEntity.getId());
            // For example, price "12.50" with number "2" gives an amount of 25.0. Both strings are
            // parsed, so a non-numeric price or number throws here.
            double amount = Double.parseDouble(goodsEntity.getPrice()) * Integer.parseInt(goodsEntity.getNumber());
            discount.put("amount", String.valueOf(amount));
            // The factor "1" makes each good start with no reduction, because amount − 1 × amount
            // is 0.
            discount.put("discount", "1");
            discountList.add(discount); //新增商品优惠信息
        }
        setPrice();
    }

    /**
     * 设置价格信息
     */
    private void setPrice() {
        // offerPrice accumulates the discount shown in the discount row, and couPrice holds a cash
        // coupon's face value, which is subtracted separately.
        double offerPrice = 0;
        double couPrice = 0;
        if (null != couponEntity) {
            if ("1".equals(couponEntity.getType_id())) {  //现金券
                //累计每件商品的优惠金额
                double disAmount = 0;
                // With a cash coupon, the per-good factors from discountList still apply and the
                // coupon's price is taken off on top.
                for (int j = 0; j < discountList.size(); j++) {
                    double discountD = Double.parseDouble(discountList.get(j).get("discount"));
                    double amount = Double.parseDouble(discountList.get(j).get("amount"));
                    // disAmount is one good's reduction, not a running total; offerPrice holds the
                    // sum. For example, amount 100 with discount "0.9" gives 100 − 90 = 10.
                    disAmount = amount - discountD * amount;
                    offerPrice += disAmount;
                }
                couPrice = Double.parseDouble(couponEntity.getPrice());
                usedCouponLinear.setVisibility(View.VISIBLE);
                tvUsedCoupon.setText(couponEntity.getTitle());
                tvCouponPrice.setText("-￥" + couPrice);
                if (TextUtils.isEmpty(balanceName)) {
                    tvOffer.setText("优惠");
                } else {
                    tvOffer.setText(balanceName);
                }
            } else {
                // Any other coupon type replaces the per-good discounts entirely: its price
                // becomes the whole discount and the used-coupon row is hidden.
                usedCouponLinear.setVisibility(View.GONE);
                tvOffer.setText(couponEntity.getTitle());
                offerPrice = Double.parseDouble(couponEntity.getPrice());
            }
        } else {
            // With no coupon, only the per-good factors from discountList make up the discount.
            usedCouponLinear.setVisibility(View.GONE);
            if (TextUtils.isEmpty(balanceName)) {
                tvOffer.setText("优惠");
            } else {
                tvOffer.setText(balanceName);
            }
            double disAmount = 0;
            for (int j = 0; j < discountList.size(); j++) {
                double discountD = Double.parseDouble(discountList.get(j).get("discount"));
                double amount = Double.parseDouble(discountList.get(j).get("amount"));
                disAmount = amount - discountD * amount;
                offerPrice += disAmount;
            }
        }
        // new BigDecimal(double) keeps the exact binary value, and HALF_UP to two places turns,
        // for example, 9.999999 into 10.00 before it is displayed and subtracted.
        BigDecimal offerPriceDecimal = new BigDecimal(offerPrice).setScale(2, RoundingMode.HALF_UP); //四舍五入，保留两位小数
        tvOfferPrice.setText("-￥" + offerPriceDecimal);

        // The goods total row shows the settlement's total price with no discount applied.
        price = Double.parseDouble(settlementEntity.getTotal_price());
        // The total is shown in yuan (Locale.CHINA). The "￥0.00" checks in onClick compare
        // against this output, so they only recognise a zero total when it is rendered exactly
        // that way.
        NumberFormat format = NumberFormat.getCurrencyInstance(Locale.CHINA);
        goodAllPriceTxt.setText(format.format(price));
        // Payable = total − rounded discount − cash coupon. For example, a total of 100 with a
        // discount of 10.00 and a coupon of 5 gives 85.
        price = Double.parseDouble(settlementEntity.getTotal_price()) - offerPriceDecimal.doubleValue() - couPrice;
        // If the discount plus the coupon exceeds the total, the amount would go negative, so it
        // is floored at 0.
        if (price < 0) {
            price = 0;
        }
        allPriceTxt.setText(format.format(price));
    }

    @Override
    protected void setListener() {
        couponLinear.setOnClickListener(this);
        createOrderTxt.setOnClickListener(this);
        selectAddress.setOnClickListener(this);
        invoiceLinear.setOnClickListener(this);
        payTypeLinear.setOnClickListener(this);
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset grows more negative as the app bar collapses. Beyond -80, for
                // example at -100, the toolbar title is fully opaque; at -50 it is hidden.
                if (verticalOffset < -80) {
                    tvToolbarName.setAlpha(1.0f);
                } else {
                    tvToolbarName.setAlpha(0.0f);
                }
            }
        });
    }

    /**
     * Receives an AddressEntity posted on the RxBus tag "tagupdateaddressbyid" and refreshes the
     * displayed address; this method does not touch shippingAddressId.
     */
    @Subscribe(tags = @Tag("tagupdateaddressbyid"))
    public void updateAddressMethod(AddressEntity addressEntity) {
        String isDefaultStr3 = addressEntity.getIsDefault();
        if ("0".equals(isDefaultStr3)) {
            isDefault.setVisibility(View.GONE);
        } else {
            isDefault.setVisibility(View.VISIBLE);
        }
        String orderAddress = addressEntity.getProvince().getProvince() + addressEntity.getCity().getCity() +
                addressEntity.getAddress();
        storeOrderAddress.setText(orderAddress);
        storeOrderUsername.setText(addressEntity.getName());
        storeOrderPhone.setText(addressEntity.getPhone());
        noHaveAddressRelative.setVisibility(View.GONE);
        normalAddressRelative.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BaseApplication.removeOneActivity();
    }

    @Override
    public void commitSuccess(String orderId, String orderPrice) {
        mOrderId = orderId;
        // An order price of exactly "0" needs no payment: the screen closes and MySetOrderManager
        // opens with order_type 2.
        if (orderPrice.equals("0")) {
            finish();
            Intent intent = new Intent(this, MySetOrderManager.class);
            intent.putExtra("order_type", 2);
            startActivity(intent);
        } else {
            // Maps the third-party code to the pay_type value passed to toPay: 1→1, 4→2 and 7→3.
            // Any other code leaves pay_type unchanged.
            switch (third) {
                case "1":  //支付宝
                    pay_type = 1;
                    break;
                case "4":  //微信
                    pay_type = 2;
                    break;
                case "7":  //银联
                    pay_type = 3;
                    break;
                default:
                    break;
            }
            // A balance_type of "0" pays through toPay(pay_type). Otherwise toPay(0) is called,
            // with isBlend set when a third-party code is also present and pay_type set to 0 when
            // it is not.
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
    public void commitFaild(String messageStr) {
        // checkState is inherited and receives the failure message before the message is shown.
        checkState(messageStr);
        showToast(messageStr);
    }

    @Override
    public void getDefaultAddressSuccess(AddressEntity addressEntity) {
        shippingAddressId = addressEntity.getId();
        String isDefaultStr3 = addressEntity.getIsDefault();
        if ("0".equals(isDefaultStr3)) {
            isDefault.setVisibility(View.GONE);
        } else {
            isDefault.setVisibility(View.VISIBLE);
        }
        String orderAddress = addressEntity.getProvince().getProvince() + addressEntity.getCity().getCity() +
                addressEntity.getAddress();
        storeOrderAddress.setText(orderAddress);
        storeOrderUsername.setText(addressEntity.getName());
        storeOrderPhone.setText(addressEntity.getPhone());
        noHaveAddressRelative.setVisibility(View.GONE);
        normalAddressRelative.setVisibility(View.VISIBLE);
    }

    @Override
    public void getDefaultAddressFailed(String message) {
        // Shows the no-address block when no default address could be loaded.
        noHaveAddressRelative.setVisibility(View.VISIBLE);
        normalAddressRelative.setVisibility(View.GONE);
        isDefault.setVisibility(View.GONE);
        storeOrderUsername.setText("");
        storeOrderPhone.setText("");
        storeOrderAddress.setText("");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.coupon_linear:  //选择优惠券
                // The coupon picker gets target_type "1", the total price and each good's pid, num
                // and unit price, plus the current coupon when one is set.
                if (null == settlementEntity) {
                    return;
                }
                bundle = new Bundle();
                bundle.putString("target_type", "1");
                bundle.putString("amount", String.valueOf(settlementEntity.getTotal_price()));
                List<Map<String, String>> goodsEntities = new ArrayList<>();
                for (int i = 0; i < settlementEntity.getGoods().size(); i++) {
                    Map<String, String> goodsId = new HashMap<>();
                    SettlementEntity.GoodsEntity goodsEntity = settlementEntity.getGoods().get(i);
                    goodsId.put("pid", goodsEntity.getId());
                    goodsId.put("num", goodsEntity.getNumber());
                    goodsId.put("amount", goodsEntity.getPrice());
                    goodsEntities.add(goodsId);
                }
                bundle.putSerializable("coupon_goods_list", (Serializable) goodsEntities);
                if (null != couponEntity) {
                    bundle.putSerializable("coupon_detail", couponEntity);
                }
                // The result comes back in onActivityResult under FinalInteger.SELECT_COUPON.
                IntentUtils.startActivityForResult(mContext, SelectCouponActivity.class, "select_coupon", bundle, FinalInteger.SELECT_COUPON);
                BaseApplication.addOrderActivity(this);
                break;
            case R.id.create_order_txt:  //提交订单
                // Submission checks three things in this order: an address id, a remark of at most
                // 280 as counted by CheckNumber.parseStringLength, and a payment method unless the
                // payable total shows as zero.
                if (shippingAddressId.trim().equals("")) {
                    ToastUtil.showToast(getString(R.string.choose_address));
                    return;
                }
                String remarkStr = remarkEdit.getEditableText().toString();
                if (CheckNumber.parseStringLength(remarkStr.trim()) > 280) {
                    ToastUtil.showToast(getResources().getString(R.string.remarks_text_max_length));
                    return;
                }
                if (!allPriceTxt.getText().toString().equals("￥0.00")) {
                    if (TextUtils.isEmpty(balanceType)) {
                        ToastUtil.showToast("请选择支付方式");
                        return;
                    }
                }
                // Only each good's id and quantity are sent; prices are not part of the request.
                List<Map<String, String>> mapList = new ArrayList<>();
                for (int i = 0; i < settlementEntity.getGoods().size(); i++) {
                    Map<String, String> map = new HashMap<>();
                    map.put("pid", settlementEntity.getGoods().get(i).getId());
                    map.put("num", settlementEntity.getGoods().get(i).getNumber());
                    mapList.add(map);
                }
                params = new HashMap<>();
                params.put("a", "goodsOrder");
                params.put("sessionid", loginEntity.getSessionid());
                // An empty remark is replaced by the no_have_remark string, so the remarks
                // parameter always has a value.
                if (!remarkStr.isEmpty() && remarkStr.length() > 0) {
                    params.put("remarks", remarkStr);
                } else {
                    params.put("remarks", getString(R.string.no_have_remark));
                }
                params.put("addressId", shippingAddressId);
                params.put("fromCart", isFromCartOrNow);
                params.put("goods", GsonUtil.parseJson(mapList));
                // The invoice object is sent only when an invoice result set invoiceType, and
                // every field in it comes from that same result.
                if (!TextUtils.isEmpty(invoiceType)) {
                    Map<String, String> map = new HashMap<>();
                    map.put("type", invoiceType);
                    map.put("address", addressStr);
                    map.put("addressee", addressee);
                    map.put("mobile", mobile);
                    map.put("company_name", companyName);
                    map.put("taxpayer_num", taxpayerNum);
                    map.put("invoice_content", invoiceContent);
                    map.put("register_address", registerAddress);
                    map.put("register_mobile", registerMobile);
                    map.put("bank_num", bankNum);
                    map.put("opening_bank", openingBank);
                    params.put("invoice", GsonUtil.parseJson(map));
                }
                // Without a coupon, coupon_code is sent as an empty string rather than left out.
                params.put("coupon_code", couponEntity == null ? "" : couponEntity.getCode());
                // payment_type carries the picker's three values as JSON. After a coupon change
                // they are empty strings until a pay type is chosen again.
                Map<String, String> map = new HashMap<>();
                map.put("balance_type", balanceType);
                map.put("owner_type", ownerType);
                map.put("third", third);
                params.put("payment_type", GsonUtil.parseJson(map));
                // The outcome arrives in commitSuccess or commitFaild.
                createStoreOrderPresenter.getData(mContext, TUrl.GOODS_V2, "加载中...", params, getSupportFragmentManager());
                MobclickAgent.onEvent(getApplicationContext(), "QPProductGoodsPayBtnClick");
                break;
            case R.id.invoice_linear:  //发票信息
                // The invoice row opens a dialog that offers to dial the service number.
                new CustomDialog.Builder(this)
                        .setTitle(getString(R.string.invoice_need_to_call))
                        .setMessage(getString(R.string.service_phone_number))
                        .setNegativeButton(R.string.cancel,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                })
                        .setPositiveButton(R.string.call_the_phone,
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // ACTION_DIAL only opens the dialer with the number filled
                                        // in; the user still places the call.
                                        Intent intent = new Intent("android.intent.action.DIAL",
                                                Uri.parse("tel:"+getString(R.string.service_phone_number)));
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        startActivity(intent);
                                        dialog.dismiss();
                                    }
                                }).create().show();
                break;
            case R.id.select_address:
                bundle = new Bundle();
                // The current id is handed to the address manager, and its answer arrives under
                // FinalInteger.CHOOSEADDRESS.
                bundle.putString("shipping_address_id", shippingAddressId);
                bundle.putString("orderChooseAddress", "orderChooseAddress");
                IntentUtils.startActivityForResult(mContext, MyAddressManagerActivity.class, "orderChooseAddress", bundle, FinalInteger.CHOOSEADDRESS);
                BaseApplication.addOrderActivity(this);
                break;
            case R.id.pay_type_linear:
                if (null == settlementEntity) {
                    return;
                }
                // With a zero payable total there is nothing to pay, so the pay-type picker is not
                // opened.
                if (allPriceTxt.getText().toString().equals("￥0.00")) { //价格为0
                    return;
                }
                // The pay-type picker gets the same goods and coupon data as the coupon picker.
                // Its result supplies the payment choice and a new discountList.
                bundle = new Bundle();
                bundle.putString("target_type", "1");
                bundle.putString("amount", String.valueOf(settlementEntity.getTotal_price()));
                List<Map<String, String>> goodsEntities2 = new ArrayList<>();
                for (int i = 0; i < settlementEntity.getGoods().size(); i++) {
                    Map<String, String> goodsId = new HashMap<>();
                    SettlementEntity.GoodsEntity goodsEntity = settlementEntity.getGoods().get(i);
                    goodsId.put("pid", goodsEntity.getId());
                    goodsId.put("num", goodsEntity.getNumber());
                    goodsId.put("amount", goodsEntity.getPrice());
                    goodsEntities2.add(goodsId);
                }
                bundle.putSerializable("coupon_goods_list", (Serializable) goodsEntities2);
                if (null != couponEntity) {
                    bundle.putSerializable("coupon_detail", couponEntity);
                }
                IntentUtils.startActivityForResult(mContext, SelectPayTypeActivity.class, "select_pay_type", bundle, FinalInteger.SELECT_PAY_TYPE);
                BaseApplication.addOrderActivity(this);
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Dispatches on resultCode, not requestCode, so each picker must finish with its
        // FinalInteger constant as the result code.
        switch (resultCode) {
            case FinalInteger.CHOOSEADDRESS:  //选择地址返回
                AddressEntity addressEntity1 = (AddressEntity) data.getSerializableExtra("address");
                if (null == addressEntity1) {  //未返回地址时获取默认地址
                    // The default address is fetched, and the reply goes to
                    // getDefaultAddressSuccess or getDefaultAddressFailed.
                    params = new HashMap<>();
                    params.put("a", "getDefault");
                    params.put("sessionid", loginEntity.getSessionid());
                    createStoreOrderPresenter.postShowToast(mContext, TUrl.ADDRESS, "加载中...", params, null);
                } else {
                    shippingAddressId = addressEntity1.getId();
                    String isDefaultStr3 = addressEntity1.getIsDefault();
                    if ("0".equals(isDefaultStr3)) {
                        isDefault.setVisibility(View.GONE);
                    } else {
                        isDefault.setVisibility(View.VISIBLE);
                    }
                    String orderAddress = addressEntity1.getProvince().getProvince() + addressEntity1.getCity().getCity() +
                            addressEntity1.getAddress();
                    storeOrderAddress.setText(orderAddress);
                    storeOrderUsername.setText(addressEntity1.getName());
                    storeOrderPhone.setText(addressEntity1.getPhone());
                    noHaveAddressRelative.setVisibility(View.GONE);
                    normalAddressRelative.setVisibility(View.VISIBLE);
                }
                break;
            case FinalInteger.INVOICE:
                // Every invoice field is overwritten from this result, so an empty type also
                // replaces the values sent before.
                invoiceType = data.getStringExtra("type");
                companyName = data.getStringExtra("company_name");
                taxpayerNum = data.getStringExtra("taxpayer_num");
                registerAddress = data.getStringExtra("register_address");
                registerMobile = data.getStringExtra("register_mobile");
                bankNum = data.getStringExtra("bank_num");
                openingBank = data.getStringExtra("opening_bank");
                addressStr = data.getStringExtra("address");
                addressee = data.getStringExtra("addressee");
                mobile = data.getStringExtra("mobile");
                invoiceContent = data.getStringExtra("invoice_content");
                // An empty type shows "no invoice". Types "1" and "2" show invoiceContent, "3"
                // shows a fixed label, and any other type leaves the text unchanged.
                if (TextUtils.isEmpty(invoiceType)) {
                    invoiceTxt.setText("不需要发票");
                    invoiceTxt.setTextColor(getResources().getColor(R.color.black303030));
                } else {
                    switch (invoiceType) {
                        case "1":
                            invoiceTxt.setText("普通发票（个人-" + invoiceContent + "）");
                            invoiceTxt.setTextColor(getResources().getColor(R.color.black303030));
                            break;
                        case "2":
                            invoiceTxt.setText("普通发票（公司-" + invoiceContent + "）");
                            invoiceTxt.setTextColor(getResources().getColor(R.color.black303030));
                            break;
                        case "3":
                            invoiceTxt.setText("增值税发票");
                            invoiceTxt.setTextColor(getResources().getColor(R.color.black303030));
                            break;
                        default:
                            break;
                    }
                }
                break;
            case FinalInteger.SELECT_COUPON:  //优惠券
                couponEntity = (CouponListEntity) data.getSerializableExtra("coupon_detail");
                if (null != couponEntity) {
                    tvCouponTxt.setText(couponEntity.getTitle());
                    if ("1".equals(couponEntity.getType_id())) {  //现金券
                        tvCouponMoney.setText(String.format("- ¥%s", couponEntity.getPrice()));
                    } else {
                        // Non-cash coupons show their discount times ten with one decimal; for
                        // example, 0.85 becomes "8.5折".
                        double discount = couponEntity.getDiscount() * 10;
                        DecimalFormat format = new DecimalFormat("0.0");
                        tvCouponMoney.setText(String.format("%s折", format.format(discount)));
                    }
                } else {
                    tvCouponTxt.setText("选择优惠券");
                    tvCouponMoney.setText("");
                }
                // A new coupon voids the previous payment choice and its discounts. The payment
                // fields are emptied, and discountList is rebuilt with factor "1" before the
                // prices are recomputed.
                balanceType = "";
                ownerType = "";
                third = "";
                balanceName = "";
                tvPayType.setText("选择支付方式");
                initDiscountList();
                break;
            case FinalInteger.SELECT_PAY_TYPE:
                balanceType = data.getStringExtra("balance_type");
                ownerType = data.getStringExtra("owner_type");
                third = data.getStringExtra("third");
                // The picker's discount list replaces the one built by initDiscountList and must
                // use the same id, amount and discount keys, because setPrice parses them.
                discountList = (ArrayList<Map<String, String>>) data.getSerializableExtra("discount");
                balanceName = data.getStringExtra("balance_name");
                // Without a balance name, the label is the third-party name alone. Otherwise the
                // third-party name is appended; for example, third "4" adds " + 微信".
                if (TextUtils.isEmpty(balanceName)) {
                    switch (third) {
                        case "1":  //支付宝
                            balanceName = "支付宝";
                            break;
                        case "4":  //微信
                            balanceName = "微信";
                            break;
                        case "7":  //银联
                            balanceName = "银联";
                            break;
                        default:
                            break;
                    }
                    tvPayType.setText(balanceName);
                } else {
                    switch (third) {
                        case "1":  //支付宝
                            balanceName = balanceName.concat(" + 支付宝");
                            break;
                        case "4":  //微信
                            balanceName = balanceName.concat(" + 微信");
                            break;
                        case "7":  //银联
                            balanceName=  balanceName.concat(" + 银联");
                            break;
                        default:
                            break;
                    }
                    tvPayType.setText(balanceName);
                }
                // Recomputes the discount and total with the new discountList and balanceName.
                setPrice();
                break;
        }
    }

    @Override
    @Subscribe(tags = {@Tag("tagUpdateOrderDetailsInfo")})
    public void updateOrderInfo(String tagInfo) {
        params = new HashMap<>();
        params.put("a", "verifyPay");
        params.put("orderId", "" + mOrderId);
        params.put("sessionid", loginEntity.getSessionid());
        payPresenter.isFinishPay(mContext, TUrl.PAY, params, mHandler);
    }

    @Override
    public void finishPage(View view) {
        if (TextUtils.isEmpty(mOrderId)) {
            finish();
        } else {
            jumpToMyOrder();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key acts like finishPage and returns true, so the default back handling does
        // not also run.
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
        Bundle bundle = new Bundle();
        bundle.putString("order_id", mOrderId);
        IntentUtils.startActivity(mContext, StoreOrderActivity.class, "order_id", bundle);
        BaseApplication.addOrderActivity(this);
    }
}
