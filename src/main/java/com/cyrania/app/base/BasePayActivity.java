/*
 * Implements the shared payment flow for order screens that pay by balance, Alipay, WeChat or
 * UnionPay. toPay builds request parameters and either opens the pay-password screen (balance) or
 * asks PayPresenter for method-specific pay data. The presenter answers through the IPayService
 * callbacks, and paySuccess hands the data to the matching SDK. Alipay results return through
 * mHandler and a bus post. UnionPay results return through onActivityResult. The pay_type,
 * mOrderId and isBlend fields must be set before toPay, because the password callbacks and the
 * success path read them later.
 */
package com.cyrania.app.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.cyrania.app.R;
import com.cyrania.app.alipay.PayResult;
import com.cyrania.app.f.TUrl;
import com.cyrania.app.mvp.model.IPayService;
import com.cyrania.app.mvp.presenter.PayPresenter;
import com.cyrania.app.myset.view.activity.MySetOrderManager;
import com.cyrania.app.myset.view.activity.MyVerifyIdentityActivity;
import com.cyrania.app.myset.view.activity.VerifyPayPasswordActivity;
import com.cyrania.app.util.IntentUtils;
import com.cyrania.app.util.PayUtils;
import com.cyrania.app.util.ToastUtil;
import com.cyrania.app.view.SetPayPWDPopWindow;
import com.cyrania.app.view.ToPayPopWindow;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.unionpay.UPPayAssistEx;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Subclasses supply goToOrderInfo and fill the order fields. This class owns both password pop-ups
 * and receives their callbacks as well as the presenter's callbacks.
 */
public abstract class BasePayActivity extends BaseActivity
        implements ToPayPopWindow.PayCallBack, SetPayPWDPopWindow.PayCallBack, IPayService {
    protected String mOrderId;
    protected PayPresenter payPresenter;
    private ToPayPopWindow toPayPopWindow;
    /**
     * The default of -1 matches no case anywhere. toInputPwd treats anything other than 0 as
     * "verify the password first". checkPayPasswordSuccess then replays this value through toPay.
     */
    protected int pay_type = -1;//0：余额支付，1：支付宝支付，2：微信支付，3：银联支付
    protected String orderType;
    private String mIsMyOrderPage;
    private SetPayPWDPopWindow mSetPayPWDPopWindow;
    /**
     * When true, payParams adds isBalance=1 to every Alipay, WeChat and UnionPay request.
     */
    protected boolean isBlend;// 是否混合支付
    protected boolean isProduct = false;

    public BasePayActivity() {
    }

    /**
     * The presenter and both pop-ups are null until this runs, so every callback below depends on
     * init having been called first.
     */
    @Override
    protected void init() {
        this.payPresenter = new PayPresenter(this);

        this.toPayPopWindow = new ToPayPopWindow(this);
        this.toPayPopWindow.setCallBack(this);

        this.mSetPayPWDPopWindow = new SetPayPWDPopWindow(this);
        this.mSetPayPWDPopWindow.setCallBack(this);
    }

    @Override
    public void isOwner(boolean flag) {

    }

    /*
     * 支付方式：0：余额支付，1：支付宝支付，2：微信支付，3：银联支付
     */
    public void toPay(int pay_mode) {
        // payParams also replaces the inherited params field. This local variable points to the
        // same new map.
        Map<String, String> params = payParams();
        switch (pay_mode) {
            case 0:// 余额支付
                Bundle bundle = new Bundle();
                bundle.putString("order_id", mOrderId);
                bundle.putString("order_type", orderType);
                bundle.putInt("payment_type", pay_type);
                // The balance path makes no server call here. It passes the order id, order type
                // and current pay_type to the password screen. It then registers this activity
                // with BaseApplication's order list and clears hotelOrderList.
                IntentUtils.startActivity(
                        mContext, VerifyPayPasswordActivity.class, "payPassword", bundle);
                BaseApplication.addOrderActivity(BasePayActivity.this);
                BaseApplication.clearActivityList(BaseApplication.hotelOrderList);
                break;
            case 1:// 支付宝
                // Key "a" names the server action. The trailing 1, 2 or 3 is the same type number
                // that paySuccess later switches on to pick the SDK.
                params.put("a", "toAliPay");
                payPresenter.getPayInfo(mContext, TUrl.PAY, params, 1, mHandler);
                break;
            case 2:// 微信
                params.put("a", "toWxPay");
                payPresenter.getPayInfo(mContext, TUrl.PAY, params, 2, mHandler);
                break;
            case 3:// 银联
                params.put("a", "toUnionPay");
                payPresenter.getPayInfo(mContext, TUrl.PAY, params, 3, mHandler);
                break;
        }
    }

    private Map<String, String> payParams() {
        // A new map on each call keeps an earlier action or password from leaking into this
        // request.
        params = new HashMap<>();
        if (isBlend) {
            params.put("isBalance", "1");
        }
        params.put("sessionid", loginEntity.getSessionid());
        params.put("orderId", mOrderId);
        return params;
    }

    /**
     * 输入支付密码
     */
    @Override
    public void toInputPwd(String pwd) {
        // Balance payment sends the password and pays in one request. Every other type only
        // verifies the password, and checkPayPasswordSuccess then continues the payment.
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
        // Clearing before dismissing means the pop-up opens empty the next time.
        toPayPopWindow.clearPwd();
        toPayPopWindow.dismiss();
        Bundle bundle = new Bundle();
        bundle.putString("accountSecurityType", "accountSecurityPay");
        IntentUtils.startActivity(
                mContext, MyVerifyIdentityActivity.class, "accountSecurityType", bundle);
    }

    @Override
    public void toSetPwd(String pwd) {
        params = new HashMap<>();
        params.put("a", "setPayPwd");
        params.put("sessionid", loginEntity.getSessionid());
        params.put("payPassword", pwd);
        // Unlike the pay calls, setting a password goes to TUrl.USER.
        payPresenter.setPayPassword(mContext, TUrl.USER, params);
    }

    @Override
    public void setPayPasswordSuccess() {
        ToastUtil.showToast(getString(R.string.set_pay_password_seccess));
        // Updates the cached login flag so that a later balance success (paySuccess case 0) treats
        // the password as set.
        loginEntity.setIs_pay_password("1");
        mSetPayPWDPopWindow.dismiss();
        mSetPayPWDPopWindow.clearPwd();
    }

    @Override
    public void setPayPasswordFailed(String response) {
        this.showToast(response);
        checkState(response);
    }

    @Override
    public void checkPayPasswordSuccess() {
        toPayPopWindow.dismiss();
        toPayPopWindow.clearPwd();
        // Example: with pay_type 1, verifying the password leads to toPay(1), which sends a
        // toAliPay request.
        toPay(pay_type);
    }

    @Override
    public void paySuccess(String result, int pay_type) {
        switch (pay_type) {
            case 0:
                // The pop-up is dismissed unless the flag is exactly "0". A null flag also counts
                // as set, because "0".equals(null) is false.
                if (!"0".equals(loginEntity.getIs_pay_password())) {
                    toPayPopWindow.dismiss();
                    toPayPopWindow.clearPwd();
                }
                goToOrderInfo();
                bus.post("tagUpdateUserInfo", "");
                break;
            case 1:
                pay(result);
                break;
            case 2:
                wxpay(result);
                break;
            case 3:
                unionpayPay(result);
                break;
        }
    }

    /**
     * 网络错误或者 返回错误
     */
    @Override
    public void payFaild(String response) {
        String errorMag = returnMsg(response);
        String errorCode = returnCode(response);
        toPayPopWindow.clearPwd();// 清空密码
        // Any code other than 2001, 2002 or 2003 gets generic handling: a toast, checkState and
        // closing the pop-up. An empty response adds a fallback toast. The three listed codes
        // leave the pop-up open.
        if (!(errorCode.equals("2003") || errorCode.equals("2002") || errorCode.equals("2001"))) {
            this.showToast(response);
            checkState(response);
            toPayPopWindow.dismiss();
            if (TextUtils.isEmpty(response)) {
                ToastUtil.showToast(getString(R.string.unknow_system_error));
            }

        } else if (errorCode.equals("2003")) {
            ToastUtil.showToast("余额不足");
        } else if (errorCode.equals("2001")) {
            // Code 2001 shows the response's "data" field. If parsing fails, the toast text stays
            // empty.
            String errorStr = "";
            try {
                JSONObject jo = new JSONObject(response);
                errorStr = jo.getString("data");
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            ToastUtil.showToast(errorStr);
        } else {
            // Code 2002 disables the password field and shows the server message in red inside the
            // pop-up.
            if (errorCode.equals("2002")) {
                toPayPopWindow.setPayPwdEditEnabled(false);
            } else {
                toPayPopWindow.setPayPwdEditEnabled(true);
            }
            toPayPopWindow.setInputPayPwdTxt(errorMag, R.color.red);
        }
    }

    @SuppressLint("HandlerLeak")
    protected Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1:// 支付宝支付结果
                    PayResult payResult = new PayResult((String) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // resultStatus 为“9000”代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Success does not navigate directly. It posts a tag so that
                        // updateOrderInfo asks the server to confirm the order first.
                        bus.post("tagUpdateOrderDetailsInfo", "");
                    } else if (!TextUtils.equals(resultStatus, "8000")) {
                        // A status of "8000" gets neither the success path nor the error toast.
                        ToastUtil.showToast(getString(R.string.alipay_error));
                    }
                    break;
                case 9998:
                    // Message 9998 navigates and refreshes the balance only when its object reads
                    // "1". Messages 9997 and 9999 always do both and differ only in the toast.
                    if ("1".equals(msg.obj.toString())) {
                        BasePayActivity.this.goToOrderInfo();
                        /* 更新用户余额 */
                        BasePayActivity.this.bus.post("tagUpdateUserInfo", "");
                    }
                    break;
                case 9997:
                    ToastUtil.showToast(getString(R.string.pay_finish));
                    BasePayActivity.this.goToOrderInfo();
                    /* 更新用户余额 */
                    BasePayActivity.this.bus.post("tagUpdateUserInfo", "");
                    break;
                case 9999:
                    ToastUtil.showToast(getString(R.string.pay_error));
                    BasePayActivity.this.goToOrderInfo();
                    /* 更新用户余额 */
                    BasePayActivity.this.bus.post("tagUpdateUserInfo", "");
                    break;

            }
            return false;
        }
    });

    /* 支付完成后跳转 */

    public abstract void goToOrderInfo();

    /**
     * 支付宝支付
     */
    protected void pay(final String str) {
        // PayTask.pay blocks until the Alipay flow ends, so it runs on a new thread. The result
        // goes back through mHandler, which shows toasts and posts to the bus off that worker
        // thread.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(BasePayActivity.this);
                // 调用支付接口，获取支付结果
                String result = alipay.pay(str, true);

                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 微信支付
     */
    @SuppressWarnings("deprecation")
    protected void wxpay(String data) {
        try {
            IWXAPI msgApi = WXAPIFactory.createWXAPI(mContext, "YOUR_WX_APP_ID");
            JSONObject jsonObject = new JSONObject(data);
            // A response that contains "retcode" is treated as a failure, and no request is built.
            if (!jsonObject.has("retcode")) {
                PayReq req = new PayReq();
                req.appId = jsonObject.getString("appid");
                req.partnerId = jsonObject.getString("partnerid");
                req.prepayId = jsonObject.getString("prepayid");
                req.nonceStr = jsonObject.getString("noncestr");
                req.timeStamp = jsonObject.getString("timestamp");
                req.packageValue = jsonObject.getString("package");
                // If any of these fields is missing, getString throws. The catch below shows
                // the error toast, so no request follows.
                req.sign = jsonObject.getString("sign");
                // Sending the request only launches WeChat. No result for it is handled in this
                // class.
                msgApi.sendReq(req);
            } else {
                ToastUtil.showToast(getString(R.string.wx_pay_error));
            }
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast(getString(R.string.wx_pay_error));
        }
    }

    /**
     * Marks a pending UnionPay launch so onActivityResult handles only results that follow
     * unionpayPay.
     */
    protected boolean isUnion = false;
    /**
     * The same mode string goes to both startPay and PayUtils.toUnion, so the launch and the
     * result handling agree.
     */
    protected final String mMode = "00";

    protected void unionpayPay(String tn) {
        isUnion = true;
        UPPayAssistEx.startPay(this, null, null, tn, mMode);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK with a pending launch is handled, and it clears the flag. Any other
        // result code leaves isUnion true.
        if (resultCode == RESULT_OK && isUnion) {
            isUnion = false;
            PayUtils.toUnion(this, data, pay_type, mMode, bus, "tagUpdateOrderDetailsInfo");
        }
    }

    /**
     * Runs for each post of this tag: from the Alipay 9000 branch here, and the tag is also passed
     * to PayUtils.toUnion. The payload is ignored.
     */
    @Subscribe(
            tags = {
                    @Tag("tagUpdateOrderDetailsInfo")
            }
    )
    public void updateOrderInfo(String order) {
        params = new HashMap<>();
        params.put("a", "verifyPay");
        // String concatenation turns a null mOrderId into the text "null" instead of throwing.
        params.put("orderId", mOrderId + "");// 订单id
        params.put("sessionid", loginEntity.getSessionid());
        payPresenter.isFinishPay(mContext, TUrl.PAY, params, mHandler);
    }

    protected void jumpToMyOrder() {
        Intent intent = new Intent(mContext, MySetOrderManager.class);
        // Product orders open the order manager with order_type 2. Other orders get no extra.
        if (isProduct) {
            intent.putExtra("order_type", 2);
        }
        startActivity(intent);
        bus.post("tagUpdateOrderInfo", "");
        // Registers this activity and clears hotelOrderList, the same way as the balance path in
        // toPay.
        BaseApplication.addOrderActivity(BasePayActivity.this);
        BaseApplication.clearActivityList(BaseApplication.hotelOrderList);
    }

    /**
     * Scans BaseApplication.addPage for any MySetOrderManager instance and returns false when the
     * list is empty.
     */
    protected boolean isExistActivity() {
        for (int i = 0; i < BaseApplication.addPage.size(); i++) {
            Activity currenAct = BaseApplication.addPage.get(i);
            if (currenAct instanceof MySetOrderManager) {
                return true;
            }
        }
        return false;
    }
}
