/*
 * Lets the user choose how to pay an order. init reads the amount, prices, target and coupon from
 * the launching intent's bundle, and onRefresh asks the presenter for per-entry discount data.
 * getSuccess keeps only the balance options common to every entry, then either preselects the
 * first or falls back to the alipay row. Choosing a balance option recomputes the payable total in
 * onItemClick, while getThirdAmount computes the total for paying by a third party alone.
 * discountEntity, third and InsufficientBalance hold the shared selection; initSate resets them,
 * callers set the new choice afterwards, and confirming returns it through setResult.
 */
package com.cyrania.app.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.cyrania.app.R;
import com.cyrania.app.base.base_recyler.OnItemClickListener;
import com.cyrania.app.entity.PaymentDiscountEntity;
import com.cyrania.app.f.FinalInteger;
import com.cyrania.app.f.TUrl;
import com.cyrania.app.hotel_package.hotel.model.IVisaList;
import com.cyrania.app.mvp.presenter.SelectPayTypePresenter;
import com.cyrania.app.myset.entity.CouponListEntity;
import com.cyrania.app.shop.shop_type.view.adapter.DiscountListAdapter;
import com.cyrania.app.util.DensityUtil;
import com.cyrania.app.util.GsonUtil;
import com.cyrania.app.view.SpaceItemDecoration;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 选择付款方式
 */
public class SelectPayTypeActivity extends BaseActivity implements IVisaList<PaymentDiscountEntity>, OnItemClickListener<PaymentDiscountEntity.DiscountArrayEntity>, View.OnClickListener {
    /**
     * Assigned by SelectPayTypeActivity$$ViewBinder, so these stay package-visible and are null
     * until binding.
     */
    @Bind(R.id.app_bar)
    AppBarLayout appBar;
    @Bind(R.id.back_img)
    ImageView backImg;
    @Bind(R.id.tv_toolbar_name)
    TextView toolbarText;
    @Bind(R.id.balance_title)
    TextView balanceTitle;
    @Bind(R.id.balance_list)
    RecyclerView balanceList;
    @Bind(R.id.balance_line)
    TextView balanceLine;
    @Bind(R.id.extra_message)
    TextView extraMessage;
    @Bind(R.id.alipay_radio)
    ImageView alipayRadio;
    @Bind(R.id.alipay_linear)
    LinearLayout alipayLinear;
    @Bind(R.id.wxpay_radio)
    ImageView wxpayRadio;
    @Bind(R.id.wxpay_linear)
    LinearLayout wxpayLinear;
    @Bind(R.id.back_card_radio)
    ImageView backCardRadio;
    @Bind(R.id.union_linear)
    LinearLayout unionLinear;
    @Bind(R.id.btn_confirm)
    TextView btnConfirm;
    @Bind(R.id.confirm_pay_btn)
    LinearLayout confirmPayBtn;
    @Bind(R.id.all_price_txt)
    TextView allPriceTxt;
    private SelectPayTypePresenter presenter;
    private DiscountListAdapter adapter;
    private ArrayList<PaymentDiscountEntity.DiscountArrayEntity> listData;
    /**
     * True only while the chosen balance option cannot cover the total; initSate reads it to
     * decide whether to keep that option and its shortfall message.
     */
    private boolean InsufficientBalance;
    /**
     * The checked balance option, or null when no balance option is chosen; rows are matched to it
     * with equals and indexOf.
     */
    private PaymentDiscountEntity.DiscountArrayEntity discountEntity;
    /**
     * One entry per priced item in the server reply; a size above one switches the non-voucher
     * coupon branch to subtracting the coupon price.
     */
    private List<PaymentDiscountEntity> paymentList;
    private CouponListEntity preCoupon;//使用过的优惠券
    /**
     * Maps with pid, num and amount keys, read in onRefresh.
     */
    private ArrayList<Map<String, String>> goodsList;
    /**
     * Filled with one map per paymentList entry when the user confirms, then returned in the
     * result intent.
     */
    private ArrayList<Map<String, String>> discountList;//订单价格id
    /**
     * The launching Intent, reused as the result carrier on confirm.
     */
    private Intent intent;
    private String balance_type = "";
    private String owner_type = "";
    /**
     * Empty when no third-party row is selected; the alipay, wxpay and union rows set it to "1",
     * "4" and "7".
     */
    private String third = "";
    private String amount;
    /**
     * When non-null, replaces every entry's own amount in both total calculations.
     */
    private String roomPrice;
    private String childBedPrice;
    private String sId;
    private String gId;
    private String balanceName = "";
    /**
     * Total without any balance option; initSate shows it whenever it drops a selection.
     */
    private BigDecimal thirdAmount = new BigDecimal("0");

    @Override
    protected void setmContentView() {
        setContentView(R.layout.activity_select_pay_type);
    }

    /**
     * Requires the "select_pay_type" bundle extra; getBundleExtra returns null without it and the
     * first getString then throws. allPriceTxt shows the raw amount only until the server reply
     * replaces it.
     */
    @Override
    protected void init() {
        intent = getIntent();
        Bundle arg = intent.getBundleExtra("select_pay_type");
        sId = arg.getString("target_type");
        amount = arg.getString("amount");
        roomPrice = arg.getString("room_price");
        childBedPrice = arg.getString("child_bed_price");
        gId = arg.getString("target_id");
        goodsList = (ArrayList<Map<String, String>>) arg.getSerializable("coupon_goods_list");
        preCoupon = (CouponListEntity) arg.getSerializable("coupon_detail");
        presenter = new SelectPayTypePresenter(this);
        discountList = new ArrayList<>();
        listData = new ArrayList<>();
        // listData is the adapter's own backing list, so getSuccess refills it in place and only
        // needs notifyDataSetChanged.
        adapter = new DiscountListAdapter(mContext, R.layout.item_discount_list, listData);
        balanceList.setAdapter(adapter);
        // Turned off so the list does not scroll on its own inside the scrolling parent.
        balanceList.setNestedScrollingEnabled(false);
        balanceList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        balanceList.addItemDecoration(new SpaceItemDecoration(DensityUtil.dip2px(mContext, 27)));
        allPriceTxt.setText(amount);
        onRefresh();
    }

    /**
     * Uses the adapter created in init, so init has to run first.
     */
    @Override
    protected void setListener() {
        adapter.setOnItemClickListener(this);
        alipayLinear.setOnClickListener(this);
        wxpayLinear.setOnClickListener(this);
        unionLinear.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
        confirmPayBtn.setOnClickListener(this);
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // The offset is 0 with the app bar fully expanded and grows negative as it
                // collapses. At -120 the title turns opaque; at -40 it stays hidden.
                if (i < -80) {
                    toolbarText.setAlpha(1);
                } else {
                    toolbarText.setAlpha(0);
                }
            }
        });


    }

    /**
     * sid is sent only when non-empty, and goods is left out entirely when sId is "9". For "1"
     * with a goods list, each item sends num × amount: num "2" and amount "15.5" give "31.0".
     * parseDouble throws if either value is null or not numeric. Any other case sends a single
     * goods entry with the target id and the whole amount.
     */
    private void onRefresh() {

        params = new HashMap<>();
        params.put("a", "getPaymentDiscount");
        if (!TextUtils.isEmpty(sId)) {
            params.put("sid", sId);
        }
        params.put("amount", amount);
        params.put("sessionid", loginEntity.getSessionid());
        if (!"9".equals(sId)) {
            List<Map<String, String>> goods_list = new ArrayList<>();
            if ("1".equals(sId) && goodsList != null) {
                for (int i = 0; i < goodsList.size(); i++) {
                    Map<String, String> map = goodsList.get(i);
                    String pid = map.get("pid");
                    String num = map.get("num");
                    String shopAmount = map.get("amount");
                    double goodsAmount = Double.parseDouble(num) * Double.parseDouble(shopAmount);
                    Map<String, String> goods = new HashMap<>();
                    goods.put("id", pid);
                    goods.put("amount", String.valueOf(goodsAmount));
                    goods_list.add(goods);
                }
            } else {
                Map<String, String> goods = new HashMap<>();
                goods.put("id", gId);
                goods.put("amount", amount);
                goods_list.add(goods);
            }

            // The goods list travels as one JSON string built by GsonUtil.
            params.put("goods", GsonUtil.parseJson(goods_list));
        }
        // The presenter answers through getSuccess or failed.
        presenter.getPaymentDiscount(mContext, "加载中...", TUrl.ORDERS_V2, params, null);
    }

    @Override
    public void getSuccess(List<PaymentDiscountEntity> t) {
        paymentList = t;
        // Runs before the fallback branches below, because their initSate calls show thirdAmount.
        getThirdAmount();
        if (t != null && t.size() > 0) {
            // Narrows the first entry's options to those present in every entry; retainAll
            // compares with DiscountArrayEntity.equals. If the first entry has no array, the
            // narrowing stops and the fallback below runs.
            List<PaymentDiscountEntity.DiscountArrayEntity> result = t.get(0).getDiscount_array();
            for (int i = 0; i < t.size(); i++) {
                if (result != null) {
                    PaymentDiscountEntity item = t.get(i);
                    result.retainAll(item.getDiscount_array());
                } else {
                    break;
                }
            }
            if (result != null && result.size() > 0) {
                Iterator<PaymentDiscountEntity.DiscountArrayEntity> iterator = result.iterator();
                // Options with zero or negative balance are dropped, so only options that can pay
                // something are listed.
                while (iterator.hasNext()) {
                    PaymentDiscountEntity.DiscountArrayEntity entity = iterator.next();
                    if (entity.getBalance() <= 0) {
                        iterator.remove();
                    }
                }
                listData.clear();
                listData.addAll(result);
                adapter.notifyDataSetChanged();
                if (listData != null && listData.size() > 0) {
                    // Preselects the first option through onItemClick, the same path a tap takes.
                    selectPayType();
                } else {
                    // Every option was dropped for lacking balance, so the balance section is
                    // hidden and the alipay row is preselected.
                    balanceTitle.setVisibility(View.GONE);
                    balanceList.setVisibility(View.GONE);
                    initSate();
                    third = "1";
                    alipayRadio.setImageResource(R.drawable.room_select_icon);
                }

            } else {
                // Same fallback when no option is common to all entries or the first entry had
                // none.
                balanceTitle.setVisibility(View.GONE);
                balanceList.setVisibility(View.GONE);
                initSate();
                third = "1";
                alipayRadio.setImageResource(R.drawable.room_select_icon);
            }
        } else {
            // Same fallback for a null or empty reply.
            balanceTitle.setVisibility(View.GONE);
            balanceList.setVisibility(View.GONE);
            initSate();
            third = "1";
            alipayRadio.setImageResource(R.drawable.room_select_icon);
        }
    }

    /**
     * Sums each entry's price (roomPrice, or the entry's amount when roomPrice is null), applying
     * discounts by coupon type. A type "1" coupon (or no coupon) multiplies each price by that
     * entry's third_discount; other coupon types ignore third_discount. Returns early when there
     * is no reply yet.
     */
    private void getThirdAmount() {
        if (paymentList == null) {
            return;
        }
        BigDecimal result = new BigDecimal(0);
        if (preCoupon != null) {
            if ("1".equals(preCoupon.getType_id())) {//抵用
                BigDecimal price = new BigDecimal(Double.parseDouble(preCoupon.getPrice()));
                for (int j = 0; j < paymentList.size(); j++) {
                    PaymentDiscountEntity paymentDiscountEntity = paymentList.get(j);
                    BigDecimal temp;
                    if (roomPrice != null) {
                        temp = new BigDecimal(roomPrice);
                    } else {
                        temp = new BigDecimal(paymentDiscountEntity.getAmount());
                    }
                    BigDecimal third_discount = new BigDecimal(paymentDiscountEntity.getThird_discount());
                    temp = temp.multiply(third_discount);
                    result = result.add(temp);
                }
                // The coupon price is subtracted once from the whole sum, not per entry. Entries
                // 100 and 200 with third_discount 0.95 and coupon price 20 give 95 + 190 − 20 =
                // 265.00.
                result = result.subtract(price).setScale(2, RoundingMode.HALF_UP);

            } else {//折扣
                if (paymentList.size() > 1) {//1个房间：使用折扣。多个房间：只使用抵用券。
                    BigDecimal price = new BigDecimal(preCoupon.getPrice());
                    for (int j = 0; j < paymentList.size(); j++) {
                        PaymentDiscountEntity paymentDiscountEntity = paymentList.get(j);
                        BigDecimal temp;
                        if (roomPrice != null) {
                            temp = new BigDecimal(roomPrice);
                        } else {
                            temp = new BigDecimal(paymentDiscountEntity.getAmount());

                        }
                        result = result.add(temp);
                    }
                    // Entries 100 and 200 with coupon price 30 give 270.00.
                    result = result.subtract(price).setScale(2, RoundingMode.HALF_UP);
                } else {

                    BigDecimal discount = new BigDecimal(preCoupon.getDiscount());
                    for (int j = 0; j < paymentList.size(); j++) {
                        PaymentDiscountEntity paymentDiscountEntity = paymentList.get(j);
                        BigDecimal temp;
                        if (roomPrice != null) {
                            temp = new BigDecimal(roomPrice);
                        } else {
                            temp = new BigDecimal(paymentDiscountEntity.getAmount());
                        }
                        result = result.add(temp);
                    }
                    // One entry of 300 with coupon discount 0.8 gives 240.00.
                    result = result.multiply(discount).setScale(2, RoundingMode.HALF_UP);
                }
            }
        } else {
            for (int j = 0; j < paymentList.size(); j++) {
                PaymentDiscountEntity paymentDiscountEntity = paymentList.get(j);
                BigDecimal temp;
                if (roomPrice != null) {
                    temp = new BigDecimal(roomPrice);
                } else {
                    temp = new BigDecimal(paymentDiscountEntity.getAmount());
                }
                BigDecimal third_discount = new BigDecimal(paymentDiscountEntity.getThird_discount());
                temp = temp.multiply(third_discount);
                result = result.add(temp);
            }
            // No coupon: entries 100 and 200 at third_discount 0.9 give 270.00.
            result = result.setScale(2, RoundingMode.HALF_UP);
        }
        // Added after rounding, so the child bed price is not rescaled.
        if (childBedPrice != null) {
            result = result.add(new BigDecimal(childBedPrice));
        }
        thirdAmount = result;
    }

    /**
     * Called only after listData has been refilled with at least one option.
     */
    private void selectPayType() {
        if (listData != null && listData.size() > 0) {
            onItemClick(null, null, listData.get(0), 0);
        }
    }

    @Override
    public void failed(String e) {
        // The message goes to checkState and is then shown as a toast.
        checkState(e);
        showToast(e);
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, PaymentDiscountEntity.DiscountArrayEntity data, int position) {
        // Tapping the option that is already checked unchecks it and falls back to the alipay row.
        // discountEntity and InsufficientBalance are cleared before initSate, so initSate only
        // restores the thirdAmount display, hides the message and clears the radios.
        if (discountEntity != null) {
            int old = listData.indexOf(discountEntity);
            listData.get(old).setCheck(false);
            adapter.notifyItemChanged(old);
            if (old == position) {
                discountEntity = null;
                InsufficientBalance = false;
                extraMessage.setVisibility(View.GONE);
                initSate();
                third = "1";
                alipayRadio.setImageResource(R.drawable.room_select_icon);
                return;
            } else {
                discountEntity = data;
            }
        } else {
            discountEntity = data;
        }
        // Follows getThirdAmount's branches. Where getThirdAmount applies third_discount, this
        // uses the current_discount of the option equal to discountEntity in each entry; the other
        // coupon branches give the same figures as getThirdAmount.
        BigDecimal all = new BigDecimal(0);
        BigDecimal zk = new BigDecimal(0);
        if (preCoupon != null) {
            if ("1".equals(preCoupon.getType_id())) {//抵用
                BigDecimal price = new BigDecimal(Double.parseDouble(preCoupon.getPrice()));
                for (int j = 0; j < paymentList.size(); j++) {
                    PaymentDiscountEntity paymentDiscountEntity = paymentList.get(j);
                    BigDecimal temp;
                    if (roomPrice != null) {
                        temp = new BigDecimal(roomPrice);
                    } else {
                        temp = new BigDecimal(paymentDiscountEntity.getAmount());
                    }
                    List<PaymentDiscountEntity.DiscountArrayEntity> discountArray = paymentDiscountEntity.getDiscount_array();
                    // Options are matched across entries by equals, the same test getSuccess used
                    // to intersect them.
                    for (PaymentDiscountEntity.DiscountArrayEntity discountArrayEntity : discountArray) {
                        if (discountEntity.equals(discountArrayEntity)) {
                            zk = new BigDecimal(discountArrayEntity.getCurrent_discount());
                            break;
                        }
                    }
                    temp = temp.multiply(zk);
                    all = all.add(temp);
                }
                all = all.subtract(price).setScale(2, RoundingMode.HALF_UP);

            } else {//折扣
                if (paymentList.size() > 1) {//1个房间：使用折扣。多个房间：只使用抵用券。
                    BigDecimal price = new BigDecimal(preCoupon.getPrice());
                    for (int j = 0; j < paymentList.size(); j++) {
                        PaymentDiscountEntity paymentDiscountEntity = paymentList.get(j);
                        BigDecimal temp;
                        if (roomPrice != null) {
                            temp = new BigDecimal(roomPrice);
                        } else {
                            temp = new BigDecimal(paymentDiscountEntity.getAmount());

                        }
                        all = all.add(temp);
                    }
                    all = all.subtract(price).setScale(2, RoundingMode.HALF_UP);
                } else {
                    BigDecimal price = new BigDecimal(preCoupon.getDiscount());
                    for (int j = 0; j < paymentList.size(); j++) {
                        PaymentDiscountEntity paymentDiscountEntity = paymentList.get(j);
                        BigDecimal temp;
                        if (roomPrice != null) {
                            temp = new BigDecimal(roomPrice);
                        } else {
                            temp = new BigDecimal(paymentDiscountEntity.getAmount());
                        }
                        all = all.add(temp);
                    }
                    all = all.multiply(price).setScale(2, RoundingMode.HALF_UP);

                }
            }
        } else {
            for (int j = 0; j < paymentList.size(); j++) {
                PaymentDiscountEntity paymentDiscountEntity = paymentList.get(j);
                BigDecimal temp;
                if (roomPrice != null) {
                    temp = new BigDecimal(roomPrice);
                } else {
                    temp = new BigDecimal(paymentDiscountEntity.getAmount());
                }
                List<PaymentDiscountEntity.DiscountArrayEntity> discountArray = paymentDiscountEntity.getDiscount_array();
                for (PaymentDiscountEntity.DiscountArrayEntity discountArrayEntity : discountArray) {
                    if (discountEntity.equals(discountArrayEntity)) {
                        zk = new BigDecimal(discountArrayEntity.getCurrent_discount());
                        break;
                    }
                }
                temp = temp.multiply(zk);
                all = all.add(temp);
            }
            all = all.setScale(2, RoundingMode.HALF_UP);
        }
        if (childBedPrice != null) {
            all = all.add(new BigDecimal(childBedPrice));
        }
        // Total 270.00 plus child bed 50 gives 320.00; against a balance of 300 the shortfall is
        // 20.00. The shortfall message is shown, and the alipay row is preselected to pay it.
        if (all.doubleValue() > discountEntity.getBalance()) {//余额不足
            InsufficientBalance = true;
            BigDecimal remain = all.subtract(new BigDecimal(discountEntity.getBalance()));
            remain = remain.setScale(2, RoundingMode.HALF_UP);
            extraMessage.setText(String.format("余额不足\n还需支付%s元", remain));
            // With the flag already true, initSate keeps discountEntity and the message and only
            // resets the third-party radios.
            initSate();
            extraMessage.setVisibility(View.VISIBLE);
            third = "1";
            alipayRadio.setImageResource(R.drawable.room_select_icon);
        } else {
            InsufficientBalance = false;
            // With the flag false, initSate unchecks and nulls discountEntity and leaves third
            // empty, so the balance pays alone; discountEntity is restored just below.
            initSate();
        }
        allPriceTxt.setText(" ¥ " + all);
        // Reassigned because initSate may have just cleared it; setCheck comes after any uncheck,
        // so the tapped row ends up checked.
        discountEntity = data;
        discountEntity.setCheck(true);
        adapter.notifyItemChanged(position);
    }

    @Override
    public boolean onItemLongClick(ViewGroup parent, View view, PaymentDiscountEntity.DiscountArrayEntity data, int position) {
        return false;
    }

    /**
     * Each payment row first calls initSate, so only one radio shows as selected. When the balance
     * suffices, that call also drops the balance option, so the row replaces it. When the balance
     * falls short, the option stays and the row pays the remainder.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.alipay_linear:
                initSate();
                third = "1";
                alipayRadio.setImageResource(R.drawable.room_select_icon);
                break;
            case R.id.wxpay_linear:
                initSate();
                third = "4";
                wxpayRadio.setImageResource(R.drawable.room_select_icon);
                break;
            case R.id.union_linear:
                initSate();
                third = "7";
                backCardRadio.setImageResource(R.drawable.room_select_icon);
                break;
            case R.id.confirm_pay_btn:
            case R.id.btn_confirm:
                // With a balance option, type "1" returns balance_type "1"; any other type returns
                // "2" plus the option's id as owner_type.
                if (discountEntity != null) {
                    //选择的是第一种
                    if ("1".equals(discountEntity.getType())) {
                        balance_type = "1";
                    } else {//选择的是第二种
                        balance_type = "2";
                        owner_type = discountEntity.getId();
                    }

                    // Each entry reports its id, its amount and the current_discount of the chosen
                    // option, so the receiver gets the same per-entry discounts used on screen.
                    if (paymentList != null && paymentList.size() > 0) {
                        for (int i = 0; i < paymentList.size(); i++) {
                            Map<String, String> pay = new HashMap<>();
                            pay.put("id", paymentList.get(i).getId());
                            pay.put("amount", String.valueOf(paymentList.get(i).getAmount()));
                            List<PaymentDiscountEntity.DiscountArrayEntity> result = paymentList.get(i).getDiscount_array();
                            for (PaymentDiscountEntity.DiscountArrayEntity entity : result) {
                                if (discountEntity.equals(entity)) {
                                    pay.put("discount", String.valueOf(entity.getCurrent_discount()));
                                    break;
                                }
                            }
                            pay.put("balance_name", discountEntity.getBalance_name());
                            discountList.add(pay);
                        }

                    }
                    balanceName = discountEntity.getBalance_name();
                } else {
                    // With no balance option, balance_type is "0" and each entry carries its
                    // third_discount instead.
                    balance_type = "0";
                    //三方支付
                    if (paymentList != null && paymentList.size() > 0) {
                        for (int i = 0; i < paymentList.size(); i++) {
                            Map<String, String> pay = new HashMap<>();
                            pay.put("id", paymentList.get(i).getId());
                            pay.put("amount", String.valueOf(paymentList.get(i).getAmount()));
                            pay.put("discount", String.valueOf(paymentList.get(i).getThird_discount()));
                            discountList.add(pay);
                        }

                    }
                }
                // third is empty when the balance covers everything, because initSate cleared it.
                // owner_type and balanceName keep their empty defaults unless a balance option set
                // them.
                intent.putExtra("balance_type", balance_type);
                intent.putExtra("owner_type", owner_type);
                intent.putExtra("third", third);
                intent.putExtra("discount", discountList);
                intent.putExtra("balance_name", balanceName);
                // Returns on the launching Intent with result code FinalInteger.SELECT_PAY_TYPE
                // and closes the screen.
                setResult(FinalInteger.SELECT_PAY_TYPE, intent);
                finish();
                break;
        }
    }

    private void initSate() {
        // While the balance falls short, the selection, the shown total and the shortfall message
        // are left as they are.
        if (!InsufficientBalance) {//余额充足
            if (discountEntity != null) {
                // indexOf relies on the same equals used elsewhere to find the checked row to
                // redraw.
                int old = listData.indexOf(discountEntity);
                listData.get(old).setCheck(false);
                adapter.notifyItemChanged(old);
                discountEntity = null;
            }
            allPriceTxt.setText(" ¥ " + thirdAmount);
            extraMessage.setVisibility(View.GONE);
        }
        // Cleared on every call together with all three radio icons; callers that want a row
        // selected set third and its icon afterwards.
        third = "";
        alipayRadio.setImageResource(R.drawable.room_unselect_icon);
        wxpayRadio.setImageResource(R.drawable.room_unselect_icon);
        backCardRadio.setImageResource(R.drawable.room_unselect_icon);
    }
}
