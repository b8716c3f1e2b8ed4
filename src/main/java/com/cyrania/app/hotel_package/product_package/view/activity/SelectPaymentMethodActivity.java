/*
 * Lets the user pick how an order is paid (member balance or account currency, Alipay, WeChat Pay,
 * UnionPay) and carries the payment from the pay button to the order-detail screen. init reads the
 * order from the launch bundle and picks the default method. When the user is neither a member nor
 * user_type "0", the choice waits on a server isOwner check. Clicks then update pay_type, the
 * radio buttons and the isBalance and InsufficientBalance flags, which together decide what the
 * pay button does. Password entry and setup and payment-info requests go through PayPresenter,
 * whose callbacks continue the flow. Results from the payment SDKs return through mHandler,
 * onActivityResult and the tagUpdateOrderDetailsInfo event, which asks the server to verify
 * payment before opening the order's detail page.
 */
package com.cyrania.app.hotel_package.product_package.view.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.cyrania.app.R;
import com.cyrania.app.alipay.PayResult;
import com.cyrania.app.base.BaseActivity;
import com.cyrania.app.base.BaseApplication;
import com.cyrania.app.f.TUrl;
import com.cyrania.app.hotel_package.clazz.view.activity.CourseOrderInfoActivity;
import com.cyrania.app.hotel_package.hotel.view.activity.HotelOrderInfoActivity;
import com.cyrania.app.listener.WhetherListener;
import com.cyrania.app.mvp.model.IPayService;
import com.cyrania.app.mvp.presenter.PayPresenter;
import com.cyrania.app.myset.view.activity.MemberTypeActivity;
import com.cyrania.app.myset.view.activity.MySetOrderManager;
import com.cyrania.app.myset.view.activity.MyVerifyIdentityActivity;
import com.cyrania.app.shop.shop_type.view.activity.StoreOrderActivity;
import com.cyrania.app.util.DialogUtil;
import com.cyrania.app.util.IntentUtils;
import com.cyrania.app.util.KeywordUtil;
import com.cyrania.app.util.PayUtils;
import com.cyrania.app.util.ToastUtil;
import com.cyrania.app.view.CommonToolBar;
import com.cyrania.app.view.CustomDialog;
import com.cyrania.app.view.SetPayPWDPopWindow;
import com.cyrania.app.view.ToPayPopWindow;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.unionpay.UPPayAssistEx;

import java.text.MessageFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 支付方式选择
 */
public class SelectPaymentMethodActivity extends BaseActivity implements IPayService, ToPayPopWindow.PayCallBack, SetPayPWDPopWindow.PayCallBack, View.OnClickListener {

    /**
     * Assigned by the generated binder and set to null by its unbind; init and the click handlers
     * read them directly.
     */
    @Bind(R.id.toolbar)
    CommonToolBar mToolbar;
    @Bind(R.id.pay_order_btn)
    TextView mPayOrderBtn;
    @Bind(R.id.balance_radio)
    RadioButton mBalanceRadio;
    @Bind(R.id.back_card_radio)
    RadioButton mBackCardRadio;
    @Bind(R.id.alipay_radio)
    RadioButton mAlipayRadio;
    @Bind(R.id.wxpay_radio)
    RadioButton mWxpayRadio;
    @Bind(R.id.balance_linear)
    LinearLayout mBalanceLinear;
    @Bind(R.id.balance_type)
    TextView mBalanceType;
    @Bind(R.id.tv_balance)
    TextView mTvBalance;
    @Bind(R.id.balance_line)
    TextView mBalanceLine;
    @Bind(R.id.balance_icon)
    ImageView balanceIcon;
    @Bind(R.id.customer_service)
    TextView customerService;

    /**
     * Null or non-null decides what back does: non-null just finishes, null routes through
     * jumpToMyOrder.
     */
    private String mIsMyOrderPage;
    private String mOrderType;//订单所属模块类型
    private String mOrderId;//订单id号
    private String mTotalPrice;//总金额
    private PayPresenter payPresenter;//支付
    private SetPayPWDPopWindow mSetPayPWDPopWindow;
    private ToPayPopWindow toPayPopWindow;
    /**
     * Set when the balance (or currency) is positive but below the total. Once set, cancelChoose
     * and getBalanceRadio stop unchecking the balance radio, so balance can stay checked alongside
     * another method, and payParams then adds the balance to the request.
     */
    private boolean InsufficientBalance;
    /**
     * The code uses these values: -1 for nothing chosen, 0 for paying fully from balance, 1 for
     * Alipay, 2 for WeChat and 3 for UnionPay. toPay and paySuccess also handle 4.
     */
    private int pay_type = -1;
    private double totalPrice;
    /**
     * onActivityResult forwards a result only when isUnion is true and isOnePay is false;
     * unionpayPay sets isUnion and cbmToPay sets isOnePay.
     */
    private boolean isOnePay = false;
    private boolean isUnion = false;
    private final String mMode = "00";

    @Override
    protected void setmContentView() {
        setContentView(R.layout.activity_select_payment_method);
    }

    @Override
    protected void init() {
        // All four values come from the bundle extra named "isMyOrderPage". If that bundle is
        // absent, this line throws. If total_price is missing or not numeric, the parse below
        // throws.
        mIsMyOrderPage = getIntent().getBundleExtra("isMyOrderPage").getString("isMyOrderPage");
        mOrderId = getIntent().getBundleExtra("isMyOrderPage").getString("order_id");
        mOrderType = getIntent().getBundleExtra("isMyOrderPage").getString("order_type");
        mTotalPrice = getIntent().getBundleExtra("isMyOrderPage").getString("total_price");
        payPresenter = new PayPresenter(this);
        // The balance and currency strings on loginEntity must be numeric, or parseDouble throws
        // before any view is set up.
        balance = Double.parseDouble(loginEntity.getBalance());
        currency = Double.parseDouble(loginEntity.getCurrency());
        totalPrice = Double.parseDouble(mTotalPrice);
        // Members pay from balance. For example, with balance 80 and total 100, balance is checked
        // first, then InsufficientBalance becomes true and Alipay is also checked, pay_type
        // becomes 1, and the line shows the extra 20.
        if (Double.parseDouble(loginEntity.getVip_type()) > 0) {
            balanceIcon.setImageResource(R.drawable.member_icon);
            mBalanceType.setText(loginEntity.getVip_name().concat(getString(R.string.card_pay)));
            mTvBalance.setText(MessageFormat.format(getString(R.string.select_pay_balance),loginEntity.getBalance()));
            if (balance > 0) {
                mBalanceLinear.setEnabled(true);
                mBalanceRadio.setEnabled(true);
                pay_type = 0;
                // The order matters here. getBalanceRadio clears the other radios while
                // InsufficientBalance is still false, and the flag is set before getAlipayRadio,
                // so that call leaves the balance radio checked.
                getBalanceRadio().setChecked(true);
                isBalance = true;
                if (balance < totalPrice) {
                    InsufficientBalance = true;
                    getAlipayRadio().setChecked(true);
                    pay_type = 1;
                    mBalanceLine.setText(MessageFormat.format(getString(R.string.extra_pay), totalPrice - balance));
                }
            } else {
                mBalanceLinear.setEnabled(false);
                mBalanceRadio.setEnabled(false);
            }
        } else {
            // Non-members with user_type "0" lose the balance row and default to Alipay. Other
            // non-members wait for the server's isOwner answer, which finishes this setup later.
            if (!"0".equals(loginEntity.getUser_type())) {
                checkIsOwner();
            } else {
                mBalanceLinear.setVisibility(View.GONE);
                mBalanceLine.setVisibility(View.GONE);
                pay_type = 1;
                getAlipayRadio().setChecked(true);
            }
        }
        // Highlights the service phone number inside the customer-service text, using the
        // txt_check colour.
        SpannableString string = KeywordUtil.matcherSearchTitle(getResources().getColor(R.color.txt_check),
                getString(R.string.customer_service_str), getString(R.string.service_phone_number));
        customerService.setText(string);
        // Both popups are created once and report back to this activity: password entry goes to
        // toInputPwd and forgetPwd, and new passwords go to toSetPwd.
        toPayPopWindow = new ToPayPopWindow(this);
        toPayPopWindow.setCallBack(this);
        mSetPayPWDPopWindow = new SetPayPWDPopWindow(this);
        mSetPayPWDPopWindow.setCallBack(this);
    }

    protected void checkIsOwner() {
        // params is a shared inherited field, replaced with a fresh map before every request so
        // keys from an earlier request are not sent again.
        params = new HashMap<>();
        params.put("a", "isOwner");
        params.put("sessionid", loginEntity.getSessionid());
        params.put("userId", loginEntity.getUserid());
        params.put("orderId",mOrderId);
        payPresenter.isOwner(mContext, TUrl.USER, "加载中...", params);
    }

    @Override
    public void isOwner(boolean isOwner) {
        if(!isOwner){
            mBalanceLinear.setVisibility(View.GONE);
            mBalanceLine.setVisibility(View.GONE);
            pay_type = 1;
            getAlipayRadio().setChecked(true);
        }else {
            // For example, with currency 150 and total 100, pay_type stays 0 and only balance is
            // checked. With currency 60, Alipay is also checked and the line shows the extra 40.
            if (currency > 0) {
                mBalanceLinear.setEnabled(true);
                mBalanceRadio.setEnabled(true);
                mTvBalance.setText(MessageFormat.format(getString(R.string.select_pay_balance), loginEntity.getCurrency()));
                pay_type = 0;
                getBalanceRadio().setChecked(true);
                isBalance = true;
                if (currency < totalPrice) {
                    InsufficientBalance = true;
                    getAlipayRadio().setChecked(true);
                    pay_type = 1;
                    mBalanceLine.setText(MessageFormat.format(getString(R.string.extra_pay), totalPrice - currency));
                }
            } else {
                // With no currency the row stays visible but disabled and greyed, and Alipay
                // becomes the default.
                mBalanceLinear.setEnabled(false);
                mBalanceRadio.setEnabled(false);
                mBalanceType.setTextColor(getResources().getColor(R.color.gray909090));
                mTvBalance.setText(MessageFormat.format(getString(R.string.select_pay_balance), loginEntity.getCurrency()));
                pay_type = 1;
                getAlipayRadio().setChecked(true);
            }
        }
    }

    @Override
    protected void setListener() {
        // The pay button is not bound through ButterKnife, so it throttles itself: a press within
        // 1000 ms of the last accepted press is ignored.
        mPayOrderBtn.setOnClickListener(new View.OnClickListener() {
            public static final int MIN_CLICK_DELAY_TIME = 1000;
            private long lastClickTime = 0;
            @Override
            public void onClick(View v) {
                long currentTime = Calendar.getInstance().getTimeInMillis();
                if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
                    lastClickTime = currentTime;
                    if (pay_type == 0) {
                        // Full balance payment is refused only when both balance and currency are
                        // below the total. For example, balance 50, currency 120 and total 100
                        // passes on to toPay(0).
                        if (balance < totalPrice && currency < totalPrice) {
                            ToastUtil.showToast("余额不足");
                        } else {
                            toPay(pay_type);
                        }
                    } else {
                        // Balance checked together with a third-party method means a combined
                        // payment. The password is asked for first; toInputPwd then verifies it
                        // because pay_type is not 0, and checkPayPasswordSuccess calls toPay.
                        if (isBalance) {
                            reloadLoginEntity();
                            // An is_pay_password of "0" leads to the set-password popup instead of
                            // the entry popup.
                            if (!loginEntity.getIs_pay_password().equals("0")) {
                                toPayPopWindow.showAtLocation((View) findViewById(R.id.main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                                toPayPopWindow.popupInputMethodWindow();
                            } else {
                                mSetPayPWDPopWindow.showAtLocation((View) findViewById(R.id.main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                                mSetPayPWDPopWindow.popupInputMethodWindow();
                            }
                        } else {
                            toPay(pay_type);
                        }
                    }
                }
            }
        });
    }

    /**
     * 拨打客服电话
     */
    @OnClick(R.id.customer_service_linear)
    public void onClick() {
        new CustomDialog.Builder(this).setTitle(getString(R.string.service_phone))
                .setMessage(getString(R.string.service_phone_number))
                .setPositiveButton(R.string.call_the_phone, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + getString(R.string.service_phone_number)));
                        // FLAG_ACTIVITY_NEW_TASK starts the dialer as its own task; ACTION_DIAL
                        // only fills in the number and does not place the call.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create().show();
    }

    /**
     * True while the balance radio is checked. cancelChoose resets it unless InsufficientBalance
     * is set, so every code path that checks balance assigns it after the getter call.
     */
    private boolean isBalance;//标记选中余额支付

    @OnClick({R.id.toolbar_left_btn, R.id.wxpay_linear, R.id.alipay_linear, R.id.balance_linear, R.id.wxpay_radio, R.id.alipay_radio, R.id.back_card_radio, R.id.balance_radio, R.id.union_linear, R.id.cbm_linear, R.id.cbm_radio})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_left_btn:
                if (mIsMyOrderPage != null) {
                    finish();
                } else {
                    jumpToMyOrder();
                }
                break;
            case R.id.wxpay_linear:
            case R.id.wxpay_radio:
                pay_type = 2;
                getWxpayRadio().setChecked(true);
                break;
            case R.id.alipay_linear:
            case R.id.alipay_radio:
                pay_type = 1;
                getAlipayRadio().setChecked(true);
                break;
            case R.id.back_card_radio:
            case R.id.union_linear:
                pay_type = 3;
                getBackCardRadio().setChecked(true);
                break;
            case R.id.balance_linear:
            case R.id.balance_radio:
                // Unchecking balance resets pay_type to -1 only when it was 0, so an already
                // chosen third-party method stays selected after balance is turned off.
                if (isBalance) {
                    if (pay_type == 0) {
                        pay_type = -1;
                    }
                    getBalanceRadio().setChecked(false);
                    isBalance = false;
                    mBalanceLine.setText(getString(R.string.other_pay_type));
                } else {
                    // When turning balance back on, the extra-amount line uses balance for members
                    // and currency for everyone else. For example, with total 100 and currency 30,
                    // it shows 70.
                    if (InsufficientBalance) {
                        if (Double.parseDouble(loginEntity.getVip_type()) > 0) {
                            mBalanceLine.setText(MessageFormat.format(getString(R.string.extra_pay), totalPrice - balance));
                        } else {
                            mBalanceLine.setText(MessageFormat.format(getString(R.string.extra_pay), totalPrice - currency));
                        }
                    }
                    // When balance is insufficient, pay_type keeps the third-party method, so the
                    // pay button takes the combined-payment path.
                    if (!InsufficientBalance) {
                        pay_type = 0;
                    }
                    // getBalanceRadio may run cancelChoose, which sets isBalance to false, so
                    // isBalance must be set to true after that call and not before.
                    getBalanceRadio().setChecked(true);
                    isBalance = true;
                }
                break;
        }
    }

    /**
     * Each getter clears the radios first, so the caller's setChecked(true) leaves only its radio
     * checked (plus balance when InsufficientBalance is set).
     */
    public RadioButton getWxpayRadio() {
        cancelChoose();
        return mWxpayRadio;
    }

    public RadioButton getBalanceRadio() {
        if (!InsufficientBalance) {
            cancelChoose();
        }
        return mBalanceRadio;
    }

    public RadioButton getBackCardRadio() {
        cancelChoose();
        return mBackCardRadio;
    }

    public RadioButton getAlipayRadio() {
        cancelChoose();
        return mAlipayRadio;
    }

    /**
     * 点击支付方式时,把之前选中的去掉
     */
    private void cancelChoose() {
        // When balance is insufficient, the balance radio and isBalance are left alone so balance
        // can be combined with the newly picked method.
        if (InsufficientBalance) {
            mPayOrderBtn.setBackgroundColor(getResources().getColor(R.color.black));
            mBackCardRadio.setChecked(false);
            mAlipayRadio.setChecked(false);
            mWxpayRadio.setChecked(false);
        } else {
            mBalanceRadio.setChecked(false);
            isBalance = false;
            mBackCardRadio.setChecked(false);
            mAlipayRadio.setChecked(false);
            mWxpayRadio.setChecked(false);
        }
    }

    /**
     * 支付
     *
     * @param payType
     */
    public void toPay(int payType) {
        // payParams builds the shared request map before the switch, so every case sends the
        // session and order id. Case 0 does not use it.
        Map<String, String> map = payParams();
        switch (payType) {
            // No request is sent here for balance payment; the balance request is built in
            // toInputPwd once the password is typed.
            case 0://余额、会员支付
                if (!"0".equals(loginEntity.getIs_pay_password())) {
                    toPayPopWindow.showAtLocation((View) findViewById(R.id.main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    toPayPopWindow.popupInputMethodWindow();
                } else {
                    mSetPayPWDPopWindow.showAtLocation((View) findViewById(R.id.main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    mSetPayPWDPopWindow.popupInputMethodWindow();

                }
                break;
            case 1://支付宝支付
                map.put("a", "toAliPay");
                // The number passed with the request comes back as the type in paySuccess, which
                // picks the SDK that handles signJson.
                payPresenter.getPayInfo(mContext, TUrl.PAY, map, 1, mHandler);
                break;
            case 2://微信支付
                map.put("a", "toWxPay");
                payPresenter.getPayInfo(mContext, TUrl.PAY, map, 2, mHandler);
                break;
            case 3://银联支付
                map.put("a", "toUnionPay");
                payPresenter.getPayInfo(mContext, TUrl.PAY, map, 3, mHandler);
                break;
            // Sends the same action as Alipay, but paySuccess routes type 4 to cbmToPay instead of
            // the Alipay SDK.
            case 4:
                map.put("a", "toAliPay");
                payPresenter.getPayInfo(mContext, TUrl.PAY, map, 4, mHandler);
                break;
        }
    }

    private Map<String, String> payParams() {
        params = new HashMap<>();
        // The balance goes into the request only for a combined payment; a third-party-only
        // payment sends just the session and order id.
        if (InsufficientBalance && isBalance) {
            params.put("isBalance", loginEntity.getBalance());
        }
        params.put("sessionid", loginEntity.getSessionid());
        params.put("orderId", mOrderId);
        return params;
    }

    /**
     * 验证数字密码是否可用
     *
     * @param pwd
     */
    @Override
    public void toInputPwd(String pwd) {
        // With pay_type 0 the password is sent along with the payment itself. Otherwise it is only
        // verified, and checkPayPasswordSuccess then requests third-party payment info.
        if (pay_type == 0) {
            params = new HashMap<>();
            params.put("a", "balancePay");
            params.put("sessionid", loginEntity.getSessionid());
            params.put("orderId", mOrderId);
            params.put("payPassword", pwd);
            payPresenter.toPay(mContext, TUrl.PAY, params, 0);
        } else {
            params = new HashMap<>();
            params.put("a", "verifyPayPwd");
            params.put("sessionid", loginEntity.getSessionid());
            params.put("payPassword", pwd);
            payPresenter.checkPayPassword(mContext, TUrl.PAY, params);
        }
    }

    @Override
    public void forgetPwd() {
        // The typed digits are cleared before dismissing, so reopening the popup starts empty.
        toPayPopWindow.clearPwd();
        toPayPopWindow.dismiss();
        Bundle bundle = new Bundle();
        bundle.putString("accountSecurityType", "accountSecurityPay");
        IntentUtils.startActivity(mContext, MyVerifyIdentityActivity.class, "accountSecurityType", bundle);
    }

    @Override
    public void toSetPwd(String pwd) {
        params = new HashMap<>();
        // Unlike the payment requests, this one goes to TUrl.USER rather than TUrl.PAY.
        params.put("a", "setPayPwd");
        params.put("sessionid", loginEntity.getSessionid());
        params.put("payPassword", pwd);
        payPresenter.setPayPassword(mContext, TUrl.USER, params);
    }

    @Override
    public void setPayPasswordSuccess() {
        ToastUtil.showToast(getString(R.string.set_pay_password_seccess));
        // Updated locally, so the next press opens the password-entry popup at once. The bus event
        // then refreshes the stored user info.
        loginEntity.setIs_pay_password("1");
        mSetPayPWDPopWindow.dismiss();
        mSetPayPWDPopWindow.clearPwd();
        bus.post("tagUpdateUserInfo", "");
    }

    @Override
    public void setPayPasswordFailed(String closeMsg) {
        showToast(closeMsg);
        checkState(closeMsg);
    }

    @Override
    public void checkPayPasswordSuccess() {
        toPayPopWindow.dismiss();
        toPayPopWindow.clearPwd();
        // pay_type is non-zero here, so this requests third-party payment info, and payParams
        // includes the balance for the combined part.
        toPay(pay_type);
    }

    @Override
    public void paySuccess(String signJson, int type) {
        switch (type) {
            case 0://余额支付
                // The entry popup is dismissed only when a password exists, matching which popup
                // toPay(0) opened.
                if (!"0".equals(loginEntity.getIs_pay_password())) {
                    toPayPopWindow.dismiss();
                    toPayPopWindow.clearPwd();
                }
                goToOrderInfo(mOrderType);
                bus.post("tagUpdateUserInfo", "");
                break;
            case 1://支付宝支付
                pay(signJson);
                break;
            case 2://微信支付
                wxpay(signJson);
                break;
            case 3://银联支付
                unionpayPay(signJson);
                break;
            case 4:
                cbmToPay(signJson);
                break;
            default:
                break;
        }
    }

    private void pay(final String sign) {
        // PayTask.pay blocks until the Alipay flow ends, so it runs on a new thread. Its result
        // string reaches the main thread through mHandler as SDK_PAY_FLAG.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(SelectPaymentMethodActivity.this);
                String result = alipay.pay(sign, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    private void wxpay(String signJson) {
        try {
            IWXAPI api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID");
            JSONObject json = new JSONObject(signJson);
            // A retcode key marks an error response. If any expected key is missing, getString
            // throws, and the catch below only logs the error.
            if (!json.has("retcode")) {
                PayReq req = new PayReq();
                req.appId = json.getString("appid");
                req.partnerId = json.getString("partnerid");
                req.prepayId = json.getString("prepayid");
                req.nonceStr = json.getString("noncestr");
                req.timeStamp = json.getString("timestamp");
                req.packageValue = json.getString("package");
                req.sign = json.getString("sign");
                api.sendReq(req);
            } else {
                ToastUtil.showToast(getString(R.string.wx_pay_error));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void unionpayPay(String tn) {
        // The UnionPay result comes back through onActivityResult, which acts only while isUnion
        // is set.
        isUnion = true;
        UPPayAssistEx.startPay(this, null, null, tn, "00");
    }

    private void cbmToPay(String tn) {
        isOnePay = true;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            if (isUnion && !isOnePay) {
                // Cleared before forwarding, so a later activity result is not treated as a second
                // UnionPay result.
                isUnion = false;
                PayUtils.toUnion(this, data, pay_type, mMode, bus, "tagUpdateOrderDetailsInfo");
            }
        }
    }

    // 支付宝设置成功后回调
    private static final int SDK_PAY_FLAG = 1;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // SDK_PAY_FLAG comes from the Alipay thread. The other codes arrive through mHandler,
            // which the presenter receives from getPayInfo and isFinishPay.
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    PayResult payResult = new PayResult((String) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();

                    // Alipay success does not navigate directly: posting the bus event runs
                    // updateOrderInfo, which asks the server to verify payment first.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        //支付成功回调
                        bus.post("tagUpdateOrderDetailsInfo", "");
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        //支付结果确认中回调
                    } else {
                        ToastUtil.showToast(getString(R.string.alipay_error));
                    }
                    break;
                case 9998:
                    // Navigation happens only when the object is "1"; any other value leaves the
                    // user on this screen.
                    if ("1".equals(msg.obj.toString())) {
                        goToOrderInfo(mOrderType);
                        bus.post("tagUpdateUserInfo", "");
                    }
                    break;
                case 9999:
                    ToastUtil.showToast(getString(R.string.pay_error));
                    goToOrderInfo(mOrderType);
                    bus.post("tagUpdateUserInfo", "");
                    break;
                case 9997:
                    ToastUtil.showToast(getString(R.string.pay_finish));
                    goToOrderInfo(mOrderType);
                    bus.post("tagUpdateUserInfo", "");
                    break;
            }
            // Returning false lets the Handler also run its own handleMessage, which does nothing
            // by default.
            return false;
        }
    });

    private double balance = 0;
    private double currency = 0;

    @Subscribe(tags = {@Tag("tagUpdateOrderDetailsInfo")})
    public void updateOrderInfo(String tag) {
        params = new HashMap<>();
        params.put("a", "verifyPay");
        params.put("orderId", "" + mOrderId);
        params.put("sessionid", loginEntity.getSessionid());
        payPresenter.isFinishPay(mContext, TUrl.PAY, params, mHandler);

    }

    /**
     * 余额支付失败回调
     *
     * @param msg
     */
    @Override
    public void payFaild(String msg) {
        // Codes 2001 to 2003 are handled while the password popup stays open. Any other code shows
        // the message, dismisses the popup and also shows a generic error when msg is empty.
        String mga = returnMsg(msg);
        String code = returnCode(msg);
        toPayPopWindow.clearPwd();
        if (code.equals("2003") || code.equals("2002") || code.equals("2001")) {
            if (code.equals("2003")) {
                // Code 2003 offers a recharge dialog that opens the member centre on the current
                // card.
                DialogUtil.whetherDialog(SelectPaymentMethodActivity.this, getString(R.string.dialog_prompt), getString(R.string.balance_insufficient), getString(R.string.to_recharge), getString(R.string.dialog_cancel), new WhetherListener() {
                    @Override
                    public void determine() {
                        Bundle bundle = new Bundle();
                        bundle.putString("memberType", "memberCenterPage");
                        bundle.putString("memberPosition", "memberCurrentCard");
                        IntentUtils.startActivity(mContext, MemberTypeActivity.class, "memberType", bundle);
                    }

                    @Override
                    public void cancel() {
                        DialogUtil.dissmissDialog();
                    }
                });
            } else if (code.equals("2001")) {
                // Code 2001 shows the JSON "data" field. If parsing fails, the toast shows an
                // empty string.
                String tipMsg = "";
                try {
                    tipMsg = new JSONObject(msg).getString("data");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ToastUtil.showToast(tipMsg);
            } else {
                // Code 2002 disables password entry and shows the message in red inside the popup.
                if (code.equals("2002")) {
                    toPayPopWindow.setPayPwdEditEnabled(false);
                } else {
                    toPayPopWindow.setPayPwdEditEnabled(true);
                }
                toPayPopWindow.setInputPayPwdTxt(mga, R.color.red);
            }
        } else {
            showToast(msg);
            checkState(msg);
            toPayPopWindow.dismiss();
            if (TextUtils.isEmpty(msg)) {
                ToastUtil.showToast(getString(R.string.unknow_system_error));
            }
        }
    }

    /**
     * 返回我的订单
     */
    private void jumpToMyOrder() {
        Intent intent = new Intent(mContext, MySetOrderManager.class);
        // Product orders add order_type 2 to the intent; other order types open the order manager
        // without it.
        if (mOrderType.equals("product")) {
            intent.putExtra("order_type", 2);
        }
        startActivity(intent);
        bus.post("tagUpdateOrderInfo", "");
        BaseApplication.addOrderActivity(this);
        BaseApplication.clearActivityList(BaseApplication.hotelOrderList);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Hardware back follows the same rule as the toolbar back button and returns true, so the
        // default back handling does not also run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mIsMyOrderPage != null) {
                finish();
            } else {
                jumpToMyOrder();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 跳转到对应的订单详情
     *
     * @param orderType
     */
    private void goToOrderInfo(String orderType) {
        Bundle bundle = new Bundle();
        bundle.putString("order_id", mOrderId);
        bundle.putString("isMyOrderPage", mIsMyOrderPage);
        // orderType must be non-null, because a switch on a null String throws. An unmatched type
        // opens nothing, yet this activity is still registered and finished.
        switch (orderType) {
            case "hotel":
                IntentUtils.startActivity(mContext, HotelOrderInfoActivity.class, "order_id", bundle);
                break;
            case "course":
                IntentUtils.startActivity(mContext, CourseOrderInfoActivity.class, "order_id", bundle);
                break;
            case "package":
                IntentUtils.startActivity(mContext, PackageOrderInfoActivity.class, "order_id", bundle);
                break;
            case "product":
                IntentUtils.startActivity(mContext, StoreOrderActivity.class, "order_id", bundle);
                break;
        }
        BaseApplication.addOrderActivity(this);
        finish();
    }
}
