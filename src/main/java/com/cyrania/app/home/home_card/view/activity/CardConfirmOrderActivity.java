/*
 * Confirms the purchase of a number of cards. It reads the count, unit price, image and prompt
 * from the launching intent, shows the total, and lets the user pick a payment method and agree to
 * the terms before asking the presenter to create an order. The chosen method comes back through
 * onActivityResult into balanceType, ownerType and third. onClick sends these in the create
 * request, and success uses them to choose pay_type and call the inherited toPay. The user
 * therefore has to go through the method picker before committing. An event on the order-update
 * tag sends a payment-verification request, and goToOrderInfo opens the success screen.
 */
package com.cyrania.app.home.home_card.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.cyrania.app.home.home_card.presenter.CardConfirmPresenter;
import com.cyrania.app.hotel_package.hotel.view.activity.WebViewActivity;
import com.cyrania.app.mvp.model.ICommon;
import com.cyrania.app.util.CheckIsLogin;
import com.cyrania.app.util.GlideUtil;
import com.cyrania.app.util.GsonUtil;
import com.cyrania.app.util.IntentUtils;
import com.cyrania.app.util.ToastUtil;

import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Locale;

/**
 * 文件描述：购买普适卡订单确认页
 */
public class CardConfirmOrderActivity extends BasePayActivity implements View.OnClickListener, ICommon<String> {
    @Bind(R.id.back_img)
    ImageView backImg;
    @Bind(R.id.toolbar)
    LinearLayout toolbar;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_card_num)
    TextView tvCardNum;
    @Bind(R.id.btn_select_pay_method)
    TextView btnSelectPayMethod;//支付方式
    @Bind(R.id.is_consent_clause_check)
    CheckBox isConsentClauseCheck;//是否同意协议
    @Bind(R.id.check_linear)
    LinearLayout checkLinear;//点击勾选同意协议
    @Bind(R.id.service_clause_txt)
    TextView serviceClauseTxt;//服务条款
    @Bind(R.id.unsubscribe_rules_txt)
    TextView unsubscribeRulesTxt;//退订规则
    @Bind(R.id.tv_total_price)
    TextView tvTotalPrice;//总价
    @Bind(R.id.btn_commit)
    TextView btnCommit;//确认支付按钮
    @Bind(R.id.bottom_linear)
    LinearLayout bottomLinear;
    @Bind(R.id.content)
    LinearLayout content;
    @Bind(R.id.iv_card)
    ImageView ivCard;
    @Bind(R.id.tv_prompt)
    TextView tvPrompt;
    /**
     * Created at the end of init; only the commit branch of onClick uses it.
     */
    private CardConfirmPresenter presenter;
    /**
     * balanceType, ownerType, third and balanceName are filled together in onActivityResult and
     * stay null until the picker returns. Commit refuses to proceed while balanceType is empty.
     */
    private String balanceType;
    private String ownerType;
    private String cardImgUrl;
    private int cardNum;
    private double cardPrice;
    /**
     * Holds cardNum * cardPrice. For example, 3 cards at 99.5 give 298.5, which becomes the
     * displayed total and the "amount" sent to the picker.
     */
    private double totalPrice = 0.00;
    /**
     * Extras for the pay-type picker, kept apart from the local bundle variables in init and
     * onClick.
     */
    private Bundle bundle;
    private String third;
    private String balanceName;

    @Override
    protected void setmContentView() {
        setContentView(R.layout.activity_card_confirm_order);
    }

    @Override
    protected void init() {
        super.init();
        orderType = "card";
        // The launcher must supply a "buy_card" bundle holding card_num, price, card_img_url and
        // universal_prompt.
        Bundle bundle = getIntent().getBundleExtra("buy_card");
        cardNum = bundle.getInt("card_num");
        cardPrice = bundle.getDouble("price");
        cardImgUrl = bundle.getString("card_img_url");
        String universalPrompt = bundle.getString("universal_prompt");
        totalPrice = cardNum * cardPrice;
        // Prefixing "" turns the int into text. Passing the int itself to setText would be treated
        // as a string resource id.
        tvCardNum.setText("" + cardNum);
        // Shown in yuan (Locale.CHINA), whatever the device's locale.
        tvTotalPrice.setText(NumberFormat.getCurrencyInstance(Locale.CHINA).format(totalPrice));
        GlideUtil.glideLoadImg(cardImgUrl,ivCard,R.drawable.universal_card_icon);
        tvPrompt.setText(universalPrompt);
        presenter = new CardConfirmPresenter(this);
    }

    @Override
    protected void setListener() {
        btnSelectPayMethod.setOnClickListener(this);
        checkLinear.setOnClickListener(this);
        serviceClauseTxt.setOnClickListener(this);
        unsubscribeRulesTxt.setOnClickListener(this);
        btnCommit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Bundle bundle;
        switch (v.getId()) {
            case R.id.btn_select_pay_method://支付方式
                // Only a logged-in user reaches the picker. Its answer arrives in
                // onActivityResult.
                if (CheckIsLogin.checkIsLogin(mContext)) {
                    this.bundle = new Bundle();//创建Bundle，用于传值
                    this.bundle.putString("target_type", "9");
                    // String.valueOf of a double, e.g. 298.5 gives "298.5" and 100 gives "100.0".
                    this.bundle.putString("amount", String.valueOf(totalPrice));
                    IntentUtils.startActivityForResult(mContext, SelectPayTypeActivity.class, "select_pay_type", this.bundle, FinalInteger.SELECT_PAY_TYPE);
                    BaseApplication.addOrderActivity(this);
                }
                break;
            case R.id.check_linear://是否同意协议
                // The whole row toggles the checkbox; the commit branch reads only isChecked.
                if (isConsentClauseCheck.isChecked()) {
                    isConsentClauseCheck.setChecked(false);
                } else {
                    isConsentClauseCheck.setChecked(true);
                }
                break;
            case R.id.service_clause_txt://服务条款
                bundle = new Bundle();
                bundle.putString("url", "https://www.shop.example/m/reg/agreement/webview?type=service");
                bundle.putString("webViewTitle", getString(R.string.service_provision_description_str));
                IntentUtils.startActivity(mContext, WebViewActivity.class, "url", bundle);
                break;
            case R.id.unsubscribe_rules_txt: //退订规则
                bundle = new Bundle();
                bundle.putString("url", "https://www.shop.example/m/reg/agreement/webview?type=refund_hotel");
                bundle.putString("webViewTitle", getString(R.string.unsubscribe_protocol_str));
                IntentUtils.startActivity(mContext, WebViewActivity.class, "url", bundle);
                break;
            case R.id.btn_commit://确认支付

                // A payment method is checked first, then consent. If either is missing, the user
                // sees a toast and no request is sent.
                if (TextUtils.isEmpty(balanceType)) {
                    ToastUtil.showToast("请选择支付方式");
                    return;
                }


                if (!isConsentClauseCheck.isChecked()) {
                    ToastUtil.showToast(getResources().getString(R.string.prompt_consent_clause));
                    return;
                }
                // params is an inherited field and gets a new map on each commit, so entries from
                // an earlier request are not carried over.
                params = new HashMap<>();
                params.put("a", "create");
                params.put("sessionid", loginEntity.getSessionid());
                params.put("num", "" + cardNum);
                params.put("type", "1");
                params.put("siteid", "1000");
                // The three payment choices are sent together as one JSON string under
                // "payment_type", not as separate parameters.
                HashMap<String, String> paramsMap = new HashMap<>();
                paramsMap.put("balance_type", balanceType);
                paramsMap.put("owner_type", ownerType);
                paramsMap.put("third", third);
                params.put("payment_type", GsonUtil.parseJson(paramsMap));
                presenter.getOrderInfo(mContext, TUrl.ORDER_V3, "加载中...", params, null);
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode, not requestCode, is compared with SELECT_PAY_TYPE, so the picker must return
        // that value as its result code.
        if (resultCode == FinalInteger.SELECT_PAY_TYPE) {

            balanceType = data.getStringExtra("balance_type");
            ownerType = data.getStringExtra("owner_type");
            third = data.getStringExtra("third");
            balanceName = data.getStringExtra("balance_name");
            // With no balance name, the label becomes the third-party method's name. Otherwise " +
            // " and that name are appended, e.g. a balance name followed by " + " and the label
            // for "4". If third is anything but "1", "4" or "7", the label is left as returned.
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
                btnSelectPayMethod.setText(balanceName);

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
                btnSelectPayMethod.setText(balanceName);

            }
        }
    }

    @Override
    public void success(String data) {
        // The string delivered here is taken as the id of the created order.
        mOrderId = data;
        //支付类型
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
        // Balance type "0" pays with the mapped pay_type. Any other balance type calls toPay(0):
        // pay_type is reset to 0 when no third-party method was chosen, and isBlend is set when
        // one was. For example, third "4" with a non-zero balance type gives pay_type 2, isBlend
        // true and toPay(0).
        if ("0".equals(balanceType)) {
            toPay(pay_type);
        } else {
            if (TextUtils.isEmpty(third)) {//第三方支付方式为空
                pay_type = 0;
            } else {
                isBlend = true;//标记为混合支付
            }
            toPay(0);
        }
    }

    /**
     * Runs whenever an event with this tag is posted on the RxBus. It asks the pay presenter to
     * verify payment for mOrderId, and the answer goes to mHandler.
     */
    @Subscribe(tags = {@Tag("tagUpdateOrderDetailsInfo")})//监听订单信息更新事件
    @Override
    public void updateOrderInfo(String data) {
        params = new HashMap<>();
        params.put("a", "verifyPay");
        params.put("orderId", "" + mOrderId);
        params.put("sessionid", loginEntity.getSessionid());
        payPresenter.isFinishPay(mContext, TUrl.PAY, params, mHandler);
    }

    @Override
    public void failed(String data) {
        checkState(data);
        showToast(data);
    }

    @Override
    public void goToOrderInfo() {
        Bundle bundle = new Bundle();
        IntentUtils.startActivity(mContext, OrderCardSuccessActivity.class, "order_id", bundle);
        BaseApplication.addOrderActivity(this);
    }
}
