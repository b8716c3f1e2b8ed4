/*
 * Takes the pay password in a GridPasswordView and then either pays one order from balance, or
 * checks the password and goes on to a third-party payment. init reads the order id, order type
 * and payment type from the intent into fields inherited from BasePayActivity. If either
 * pay-password flag of the user is "0", init opens VerifyCodeActivity. When input finishes,
 * payment type 0 pays from balance; any other type first checks the password.
 * checkPayPasswordSuccess then either returns result 17 for type -1 or calls toPay. Results arrive
 * through paySuccess and payFaild. A balance success calls goToOrderInfo, which opens the detail
 * screen for the order type and closes this one.
 */
package com.cyrania.app.myset.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.jungly.gridpasswordview.GridPasswordView;
import com.cyrania.app.R;
import com.cyrania.app.base.BaseApplication;
import com.cyrania.app.base.BasePayActivity;
import com.cyrania.app.f.TUrl;
import com.cyrania.app.home.home_card.view.activity.OrderCardSuccessActivity;
import com.cyrania.app.hotel_package.clazz.view.activity.CourseOrderInfoActivity;
import com.cyrania.app.hotel_package.hotel.view.activity.HotelOrderInfoActivity;
import com.cyrania.app.hotel_package.product_package.view.activity.PackageOrderInfoActivity;
import com.cyrania.app.shop.shop_type.view.activity.StoreOrderActivity;
import com.cyrania.app.util.IntentUtils;
import com.cyrania.app.util.ToastUtil;

import java.util.HashMap;

import org.json.JSONObject;

/***
 * 支付密码界面
 */
public class VerifyPayPasswordActivity extends BasePayActivity implements View.OnClickListener {


    @Bind(R.id.back_img)
    ImageView backImg;
    @Bind(R.id.btn_forget_password)
    TextView btnForgetPassword;
    @Bind(R.id.toolbar)
    LinearLayout toolbar;
    @Bind(R.id.pay_password_view)
    GridPasswordView payPasswordView;
    @Bind(R.id.content)
    LinearLayout content;
    @Bind(R.id.tv_error)
    TextView tvError;

    @Override
    protected void setmContentView() {
        setContentView(R.layout.activity_verify_pay_password);
    }

    @Override
    protected void init() {
        super.init();
        // The intent must carry a "payPassword" bundle holding order_id, order_type and
        // payment_type. Without it the next line throws.
        Bundle bundle = getIntent().getBundleExtra("payPassword");
        mOrderId = bundle.getString("order_id");
        orderType = bundle.getString("order_type");
        pay_type = bundle.getInt("payment_type");
        // If either flag is "0", the user is sent to SMS verification first. This screen is not
        // finished, so it stays underneath.
        if ("0".equals(loginEntity.getIs_pay_password()) || "0".equals(loginEntity.getPaypwdtype())) {
            IntentUtils.startActivity(mContext, VerifyCodeActivity.class);
        } else {
            // Delayed by 100 ms so the focus request runs after the current init pass instead of
            // during it.
            payPasswordView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    payPasswordView.forceInputViewGetFocus();
                }
            }, 100);
        }
        // Only "product" sets isProduct; nothing here sets it back to false.
        if ("product".equals(orderType)) {
            isProduct = true;
        }
    }

    @Override
    protected void setListener() {
        // Only installs the input listener; no check runs until the user finishes typing.
        checkPassword();
        tvError.setOnClickListener(this);
        btnForgetPassword.setOnClickListener(this);
    }


    /***
     * 支付密码验证
     */
    private void checkPassword() {
        payPasswordView.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            @Override
            public void onTextChanged(String psw) {
            }

            @Override
            public void onInputFinish(String psw) {
                // Payment type 0 pays from balance in one request. Any other type (-1, 1, 2, 3)
                // only verifies the password, and the answer comes to checkPayPasswordSuccess.
                if (pay_type == 0) {
                    params = new HashMap<>();
                    params.put("a", "balancePay");
                    params.put("sessionid", loginEntity.getSessionid());
                    params.put("orderId", mOrderId);
                    params.put("payPassword", psw);
                    // The trailing 0 matches the balance case in paySuccess, as 1 to 3 in toPay
                    // match its other cases.
                    payPresenter.toPay(mContext, TUrl.PAY, params, 0);
                } else {
                    params = new HashMap<>();
                    params.put("a", "verifyPayPwd");
                    params.put("sessionid", loginEntity.getSessionid());
                    params.put("payPassword", psw);
                    payPresenter.checkPayPassword(mContext, TUrl.PAY, params);
                }

            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //跳转到重置密码页面
            case R.id.btn_forget_password:
                // Clears the typed digits before leaving for the reset flow.
                payPasswordView.clearPassword();
                IntentUtils.startActivity(mContext, VerifyCodeActivity.class);
                break;
            case R.id.tv_error:
                tvError.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /***
     * 验证支付密码成功
     */
    @Override
    public void checkPayPasswordSuccess() {
        hideSoftInputView();
        // Type -1 means verify only: the caller gets result code 17, and no payment is made.
        if (pay_type == -1) {
            setResult(17);
            finish();
        } else {//支付
            toPay(pay_type);
        }
    }

    /***
     * 支付
     *
     * @param payChoose
     */
    @Override
    public void toPay(int payChoose) {
        params = new HashMap<>();
        // Every third-party request carries isBalance "1", the session and the order id. Only "a"
        // differs between them.
        params.put("isBalance", "1");
        params.put("sessionid", loginEntity.getSessionid());
        params.put("orderId", mOrderId);
        // For example, payChoose 2 sends "a" = "toWxPay" with action 2. Values other than 1 to 3
        // send nothing.
        switch (payChoose) {
            case 1://支付宝
                params.put("a", "toAliPay");
                payPresenter.getPayInfo(mContext, TUrl.PAY, params, 1, mHandler);
                break;
            case 2://微信支付
                params.put("a", "toWxPay");
                payPresenter.getPayInfo(mContext, TUrl.PAY, params, 2, mHandler);
                break;
            case 3://银联支付
                params.put("a", "toUnionPay");
                payPresenter.getPayInfo(mContext, TUrl.PAY, params, 3, mHandler);
                break;
            default:
                break;
        }
    }


    /***
     * 支付成功
     * 如果是余额支付成功后直接调转
     * 其他方式则在回调在验证是否成功
     */
    @Override
    public void paySuccess(String data, int action) {
        // Action 0 opens the order details and then posts tagUpdateUserInfo with an empty payload.
        // Actions 1 to 3 pass the payment info on to the matching payment call.
        switch (action) {
            case 0://余额支付
                hideSoftInputView();
                goToOrderInfo();
                //更新个人中心数据
                bus.post("tagUpdateUserInfo", "");
                break;
            case 1:
                pay(data);
                break;
            case 2:
                wxpay(data);
                break;
            case 3:
                unionpayPay(data);
                break;
            default:
                break;
        }
    }

    /***
     * 刷新订单详情状态
     */
    @Subscribe(tags = {
            @Tag("tagUpdateOrderDetailsInfo")
    })
    @Override
    public void updateOrderInfo(String b) {
        // Runs when "tagUpdateOrderDetailsInfo" is posted on the bus and asks the server whether
        // the order is paid. A null order id is sent as the text "null".
        params = new HashMap<>();
        params.put("a", "verifyPay");
        params.put("orderId", mOrderId + "");
        params.put("sessionid", loginEntity.getSessionid());
        payPresenter.isFinishPay(mContext, TUrl.PAY, params, mHandler);
    }

    /***
     * 支付错误处理
     *
     * @param info
     */
    @Override
    public void payFaild(String info) {
        String errorCode = returnCode(info);
        // The grid is cleared on every failure so the user can type again.
        payPasswordView.clearPassword();
        // 2003 gives a balance toast. 2001 and 2002 show an inline message read from the
        // response's "data" field, or fixed fallback text when that cannot be parsed. Any other
        // code shows a toast of the raw info and runs checkState, plus a generic error toast when
        // info is empty.
        if (errorCode.equals("2003") || errorCode.equals("2002") || errorCode.equals("2001")) {
            if (errorCode.equals("2003")) {
                ToastUtil.showToast("余额不足");
            } else if (errorCode.equals("2001") || errorCode.equals("2002")) {
                String error;
                try {
                    error = new JSONObject(info).getString("data");
                } catch (Exception e) {
                    e.printStackTrace();
                    error = "您输入的支付密码有误,请您重新输入。";
                }
                tvError.setVisibility(View.VISIBLE);
                tvError.setText(error);
            }
        } else {
            showToast(info);
            checkState(info);
            if (TextUtils.isEmpty(info)) {
                ToastUtil.showToast(getString(R.string.unknow_system_error));
            }
        }
    }

    /***
     * 跳转对应详情页
     */
    @Override
    public void goToOrderInfo() {
        Bundle bundle = new Bundle();
        bundle.putString("order_id", mOrderId);
        // When isExistActivity() is true, the detail screen also gets isMyOrderPage "1".
        if (isExistActivity()) {
            bundle.putString("isMyOrderPage", "1");
        }
        // hotel and wineshop both open HotelOrderInfoActivity and differ only by source "0" or
        // "1". An unknown type opens nothing, and a null type makes the switch throw.
        switch (orderType) {
            case "package":
                IntentUtils.startActivity(mContext, PackageOrderInfoActivity.class, "order_id", bundle);
                break;
            case "hotel":
                bundle.putString("source", "0");
                IntentUtils.startActivity(mContext, HotelOrderInfoActivity.class, "order_id", bundle);
                break;
            case "wineshop":
                bundle.putString("source", "1");
                IntentUtils.startActivity(mContext, HotelOrderInfoActivity.class, "order_id", bundle);
                break;
            case "product":
                IntentUtils.startActivity(mContext, StoreOrderActivity.class, "order_id", bundle);
                break;
            case "course":
                IntentUtils.startActivity(mContext, CourseOrderInfoActivity.class, "order_id", bundle);
                break;
            case "card":
                IntentUtils.startActivity(mContext, OrderCardSuccessActivity.class, "order_id", bundle);
                break;
            default:
                break;
        }
        // Runs for every order type, including unknown ones, so this screen is always registered
        // and closed here.
        BaseApplication.addOrderActivity(this);
        finish();
    }


    /***
     * 页面关闭页面
     */
    @Override
    public void finishPage(View v) {
        hideSoftInputView();
        // With no order id, or for a card order, the screen simply closes. Otherwise it closes
        // when isExistActivity() is true and goes to the order list when it is not.
        if (TextUtils.isEmpty(mOrderId) || "card".equals(orderType)) {
            finish();
        } else {
            if (isExistActivity()) {
                finish();
            } else {
                jumpToMyOrder();
            }
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key follows the same rules as finishPage without hiding the keyboard, and is
        // always consumed. Other keys go to the base class.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (TextUtils.isEmpty(mOrderId) || "card".equals(orderType)) {
                finish();
            } else {
                if (isExistActivity()) {
                    finish();
                } else {
                    jumpToMyOrder();
                }
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
