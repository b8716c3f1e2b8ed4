/*
 * Runs the membership renewal payment screen. It chooses the default payment method and the
 * visible method rows from the optional target_type in the launch bundle, lets the user switch
 * methods, and when the pay button is pressed asks PayPresenter for payment data for the current
 * pay_type. The presenter answers through paySuccess, which hands the string to the Alipay, WeChat
 * or UnionPay SDK. Alipay results return to mHandler as message 1, and UnionPay results return
 * through onActivityResult. A successful Alipay result posts tagUpdateOrderDetailsInfo, which
 * updateOrderInfo in this class receives and uses to ask the server to verify the charge, with the
 * answer also coming through mHandler.
 */
package com.cyrania.app.myset.view.activity;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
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
import com.cyrania.app.mvp.model.IPayService;
import com.cyrania.app.mvp.presenter.PayPresenter;
import com.cyrania.app.util.KeywordUtil;
import com.cyrania.app.util.PayUtils;
import com.cyrania.app.util.ToastUtil;
import com.cyrania.app.view.CustomDialog;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.unionpay.UPPayAssistEx;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 会员续费页面。
 */
public class MemberBalancePaymentActivity extends BaseActivity implements IPayService {
    @Bind(R.id.pay_order_btn)
    TextView mPayOrderBtn;
    /**银联支付**/
    @Bind(R.id.back_card_radio)
    RadioButton mBackCardRadio;
    /**支付宝支付**/
    @Bind(R.id.alipay_radio)
    RadioButton mAlipayRadio;
    /**微信支付**/
    @Bind(R.id.wxpay_radio)
    RadioButton mWxpayRadio;
    /**招商一网通**/
    @Bind(R.id.cbm_radio)
    RadioButton mCbmRadio;
    @Bind(R.id.customer_service)
    TextView customerService;
    @Bind(R.id.alipay_linear)
    LinearLayout mAlipayLinear;
    @Bind(R.id.alipay_line)
    LinearLayout mAlipayLine;
    @Bind(R.id.wxpay_linear)
    LinearLayout mWxpayLinear;
    @Bind(R.id.wxpay_line)
    LinearLayout mWxpayLine;
    @Bind(R.id.union_linear)
    LinearLayout mUnionLinear;
    @Bind(R.id.bank_card_line)
    LinearLayout mBankCardLine;
    @Bind(R.id.customer_service_linear)
    LinearLayout customerServiceLinear;
    /**
     * Read from the launch bundle in init and sent as chargeId with every pay and verify request.
     */
    private String chargeId;
    /**
     * Selected method: 1 Alipay, 2 WeChat, 3 UnionPay, 4 the cbm option. It stays 0 when no method
     * applies, and toPay then does nothing.
     */
    private int pay_type = 0;
    private boolean isOnePay = false;
    /**
     * Set only just before the UnionPay SDK starts, and reset on each new paySuccess, so
     * onActivityResult handles only results that follow a UnionPay launch.
     */
    private boolean isUnion=false;
    private final String mMode = "00";

    /**
     * Receives the Alipay result posted from the background pay thread, plus the codes the
     * presenter sends with this handler. The callback returns false, so the message is not marked
     * as handled.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    PayResult payResult = new PayResult((String) msg.obj);
                    // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                    String resultInfo = payResult.getResultStatus();


                    // Success does not go to the result page directly. It posts the event that
                    // updateOrderInfo in this class receives, and that method asks the server to
                    // confirm the charge.
                    if (TextUtils.equals(resultInfo, "9000")) {
                        bus.post("tagUpdateOrderDetailsInfo", "");
                        // 判断resultStatus 为“9000”则代表支付成功，具体状态码代表含义可参考接口文档
                    } else if (TextUtils.equals(resultInfo, "8000")) {
                    } else if (TextUtils.equals(resultInfo, "6001")) {
                        // 判断resultStatus 为非“9000”则代表可能支付失败
                        // “8000”代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                        ToastUtil.showToast(getString(R.string.alipay_error));
                    } else {
                        // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                        goToPayResult(false);
                    }
                    break;
                // Verification reply: an obj of "1" opens the success page and posts three refresh
                // events. Any other value only shows a toast.
                case 9998:
                    if ("1".equals(msg.obj.toString())) {
                        goToPayResult(true);
                        bus.post("updateUserMemberInfo", "");
                        bus.post("tagUpdateUserInfo", "");
                        bus.post("update_member_type_info", "");
                    }else{
                        ToastUtil.showToast(getString(R.string.pay_exception));

                    }
                    break;
                // Shows the pay_error toast, then follows the same path as a confirmed 9998 reply.
                case 9999:
                    ToastUtil.showToast(getString(R.string.pay_error));
                    goToPayResult(true);
                    bus.post("updateUserMemberInfo", "");
                    bus.post("tagUpdateUserInfo", "");
                    bus.post("update_member_type_info", "");
                    break;
                case 9997:
                    ToastUtil.showToast(getString(R.string.pay_finish));
                    break;
                default:
                    break;
            }
            return false;
        }
    });
    private PayPresenter payPresenter;
    private int mVipType = 0 ;

    @Override
    protected void setmContentView() {
        setContentView(R.layout.activity_member_balance_payment);
    }

    @Override
    protected void init() {
        BaseApplication.addOrderActivity(this);
        // The "charge_id" bundle extra must be present. target_type is optional, a String or an
        // int, but when present it must be a decimal integer, or parseInt throws.
        chargeId = getIntent().getBundleExtra("charge_id").getString("charge_id");
        if (null != getIntent().getBundleExtra("charge_id").get("target_type")){
            mVipType= Integer.parseInt(String.valueOf(getIntent().getBundleExtra("charge_id").get("target_type")));
        }
        // Created before checkType and before any click, because toPay and updateOrderInfo both
        // call it.
        payPresenter = new PayPresenter(this);
        SpannableString value = KeywordUtil.matcherSearchTitle(getResources().getColor(R.color.txt_check), getString(R.string.customer_service_str), getString(R.string.service_phone_number));
        customerService.setText(value);
        checkType(mVipType);
    }

    /**
     * Picks the default method and the visible rows from the level. For example, level 2 checks
     * Alipay and shows the WeChat, Alipay and UnionPay rows. Level 4 checks UnionPay and shows
     * only the UnionPay row and the service row. Level 5 or higher sets pay_type 0, hides all
     * payment rows and shows only the service row.
     */
    private void checkType(int memLever) {
        if (memLever <=1) {
            pay_type = 1;
            getAlipayRadio().setChecked(true);
        }else if(memLever<=3){
            pay_type = 1;
            getAlipayRadio().setChecked(true);
        } else if(memLever==4){
            pay_type = 3;
            getBackCardRadio().setChecked(true);
        }else{
            pay_type = 0;
        }

        // Each method row and its line share one threshold: WeChat up to 2, Alipay up to 3,
        // UnionPay up to 4. The service row appears from 4 upward.
        mWxpayLinear.setVisibility(memLever<=2?View.VISIBLE:View.GONE);
        mWxpayLine.setVisibility(memLever<=2?View.VISIBLE:View.GONE);
        mAlipayLinear.setVisibility(memLever<=3?View.VISIBLE:View.GONE);
        mAlipayLine.setVisibility(memLever<=3?View.VISIBLE:View.GONE);
        mUnionLinear.setVisibility(memLever<=4?View.VISIBLE:View.GONE);
        mBankCardLine.setVisibility(memLever<=4?View.VISIBLE:View.GONE);
        customerServiceLinear.setVisibility(memLever>=4?View.VISIBLE:View.GONE);

        // At level 5 no payment row is visible, so the button text is changed to a phone-service
        // label. Pressing it still calls toPay(0), which does nothing.
        if (5==mVipType){
            mPayOrderBtn.setText(R.string.call_phone_service);
        }
    }

    /**
     * <p>设置监听</p>
     */
    @Override
    protected void setListener() {
        // Throttles the pay button to one request per 3000 ms. lastClickTime starts at 0, so the
        // first tap always passes. Only accepted taps update it: with taps at 10000, 12000 and
        // 13001 ms, the second is ignored because 2000 is not above 3000, and the third passes
        // because 3001 is.
        mPayOrderBtn.setOnClickListener(new View.OnClickListener() {
            public static final int MIN_CLICK_DELAY_TIME = 3000;
            private long lastClickTime = 0;
            @Override
            public void onClick(View v) {
                long currentTime = Calendar.getInstance().getTimeInMillis();
                long duration = currentTime - lastClickTime;
                if (duration > MIN_CLICK_DELAY_TIME) {
                    lastClickTime = currentTime;
                    toPay(pay_type);
                }
            }
        });
    }

    /**
     * A method's row and its radio both set the same pay_type. The getter clears the other radios
     * first, so exactly one radio ends up checked.
     */
    @OnClick({R.id.alipay_linear, R.id.wxpay_linear, R.id.back_card_radio, R.id.cbm_linear, R.id.wxpay_radio, R.id.alipay_radio, R.id.union_linear, R.id.cbm_radio})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.wxpay_linear:
            case R.id.wxpay_radio:
                pay_type = 2;
                getWxpayRadio().setChecked(true);
                break;
            case R.id.union_linear:
            case R.id.back_card_radio:
                pay_type = 3;
                getBackCardRadio().setChecked(true);
                break;
            case R.id.alipay_linear:
            case R.id.alipay_radio:
                pay_type = 1;
                getAlipayRadio().setChecked(true);
                break;
            case R.id.cbm_linear:
            case R.id.cbm_radio:
                pay_type = 4;
                getCbmRadio().setChecked(true);
                break;
            default:
                break;
        }
    }

    /**
     * These getters clear all four radios before returning one, so the caller's setChecked(true)
     * leaves only that radio selected.
     */
    public RadioButton getWxpayRadio() {
        cancelChoose();
        return mWxpayRadio;
    }

    public RadioButton getBackCardRadio() {
        cancelChoose();
        return mBackCardRadio;
    }

    public RadioButton getAlipayRadio() {
        cancelChoose();
        return mAlipayRadio;
    }

    public RadioButton getCbmRadio() {
        cancelChoose();
        return mCbmRadio;
    }


    private void cancelChoose() {
        mBackCardRadio.setChecked(false);
        mAlipayRadio.setChecked(false);
        mWxpayRadio.setChecked(false);
        mCbmRadio.setChecked(false);
    }

    /**
     * <p>根据所选择支付方式进行支付</p>
     *
     * @param type 1-支付宝支付，2-微信支付，3-银联支付，4-招商一网通
     */
    public void toPay(int type) {
        // payParams replaces the shared params map, so values from an earlier request never carry
        // over. The "a" entry picks the server action for types 1 to 3.
        params = payParams();
        switch (type) {
            case 1:
                params.put("a", "toAliPayMember");
                payPresenter.getPayInfo(mContext, TUrl.PAY, params, 1, mHandler);
                break;
            case 2:
                params.put("a", "toWxPayMember");
                payPresenter.getPayInfo(mContext, TUrl.PAY, params, 2, mHandler);
                break;
            case 3:
                params.put("a", "toUnionPayMember");
                payPresenter.getPayInfo(mContext, TUrl.PAY, params, 3, mHandler);
                break;
            case 4:
                // The cbm type posts the same chargeId and sessionid to its own endpoint and adds
                // no "a" action.
                payPresenter.getPayInfo(mContext, "http://test.api.example/member/pay/cmbpay", params, 4, mHandler);
                break;
            default:
                break;
        }
    }

    /**
     * Builds a new map with the two keys every pay request needs. It assigns the map to params and
     * also returns it.
     */
    private Map<String, String> payParams() {
        params = new HashMap<>();
        params.put("chargeId", chargeId);
        params.put("sessionid", loginEntity.getSessionid());
        return params;
    }

    /**
     * Dispatches on the pay_type field, not on the payType argument, so the handler follows the
     * method selected when the reply arrives. Clearing isUnion first means only a new UnionPay
     * launch re-enables onActivityResult.
     */
    @Override
    public void paySuccess(String payString, int payType) {
        isUnion=false;
        switch (pay_type) {
            case 4:
                cbmToPay(payString);
                break;
            case 1:
                pay(payString);
                break;
            case 2:
                wxpay(payString);
                break;
            case 3:
                unionpayPay(payString);
                break;
            default:
                break;
        }
    }

    /**
     * Only sets isOnePay, which makes onActivityResult skip UnionPay handling. Nothing in this
     * class sets it back to false.
     */
    private void cbmToPay(String value) {
        isOnePay = true;
    }

    /**
     * 打开支付宝支付
     *
     * @param data 支付信息
     */
    private void pay(final String data) {
        // PayTask.pay blocks until the Alipay flow ends, so it runs on a new thread. The result
        // string goes back to mHandler as message 1 so that UI work happens on the handler's
        // thread.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(MemberBalancePaymentActivity.this);
                String result = alipay.pay(data, true);
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    private void unionpayPay(String data) {
        this.isUnion=true;
        // The SDK returns its result to onActivityResult, where isUnion, set just above, allows it
        // to be processed.
        UPPayAssistEx.startPay(this, null, null, data, mMode);
    }

    private void wxpay(String value) {
        try {
            IWXAPI wxapi = WXAPIFactory.createWXAPI(mContext, "YOUR_WX_APP_ID"); //初始化微信api
            // Stops with a toast when WeChat is not installed or its API level is below the
            // pay-supported level.
            boolean isSuccess = wxapi.isWXAppInstalled() && wxapi.getWXAppSupportAPI() >= com.tencent.mm.opensdk.constants.Build.PAY_SUPPORTED_SDK_INT;//判断是否支持微信支付
            if (!isSuccess) {
                ToastUtil.showToast(getString(R.string.wx_pay_exception));
                return;
            }
            JSONObject object = new JSONObject(value);
            // A reply that has a "retcode" key is treated as a server-side error. Otherwise all
            // seven fields must be present: a missing one throws JSONException, which the catch
            // below turns into a toast.
            if (!object.has("retcode")) {
                PayReq req = new PayReq();
                req.appId = object.getString("appid");
                req.partnerId = object.getString("partnerid");
                req.prepayId = object.getString("prepayid");
                req.nonceStr = object.getString("noncestr");
                req.timeStamp = object.getString("timestamp");
                req.packageValue = object.getString("package");
                req.sign = object.getString("sign");
                wxapi.sendReq(req);
            } else {
                ToastUtil.showToast(getString(R.string.wx_pay_error));
                goToPayResult(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast(getString(R.string.wx_pay_exception));
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        // -1 is Activity.RESULT_OK. The result is handled only after a UnionPay launch and only
        // while isOnePay is false. If PayUtils.toUnion returns false, the failure page opens.
        if (resultCode == -1 && isUnion && !isOnePay) {
            boolean flag =PayUtils.toUnion(this, data, pay_type, mMode, bus, "tagUpdateOrderDetailsInfo");
            if (!flag) {
                goToPayResult(false);
            }
        }
    }

    /**
     * Receives the event that the Alipay success branch posts and asks the server to verify this
     * chargeId. The reply is delivered through mHandler.
     */
    @Subscribe(tags = {@Tag("tagUpdateOrderDetailsInfo")})
    public void updateOrderInfo(String entity) {
        params = new HashMap<>();
        params.put("a", "verifyMemberPay");
        params.put("chargeId", chargeId);
        params.put("sessionid", loginEntity.getSessionid());
        payPresenter.isFinishPay(mContext, TUrl.PAY, params, mHandler);

    }


    @Override
    public void checkPayPasswordSuccess() {

    }

    /**
     * Shows the presenter's message and passes it to checkState.
     */
    @Override
    public void payFaild(String s) {
        showToast(s);
        checkState(s);
    }

    @Override
    public void setPayPasswordSuccess() {

    }

    @Override
    public void setPayPasswordFailed(String description) {

    }

    @Override
    public void isOwner(boolean isO) {

    }

    /**
     * Opens the result page with the boolean in the pay_result extra. This activity stays open.
     */
    public void goToPayResult(boolean result) {
        Intent intent = new Intent(this, MemberPayResultActivity.class);
        intent.putExtra("pay_result", result);
        startActivity(intent);
    }

    @OnClick(R.id.customer_service_linear)
    public void onClick() {

        // The dial button only pre-fills the phone dialer with the service number. ACTION_DIAL
        // does not place the call itself.
        new CustomDialog.Builder(this)
                .setTitle(getString(R.string.service_phone))
                .setMessage(getString(R.string.service_phone_number))
                .setPositiveButton(R.string.call_the_phone, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent i = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + getString(R.string.service_phone_number)));
                        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(i);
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
    }
}
