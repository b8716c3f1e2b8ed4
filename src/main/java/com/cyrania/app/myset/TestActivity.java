/*
 * Screen that drives the two payment popups in sequence. The button shows the balance-pay window
 * at the bottom of main_layout with a total of 150. Choosing a payment type in that window calls
 * toPay, which closes it and opens the password window with its input method. Entering a password
 * calls toInputPwd, which shows the text in a toast and closes that window.
 */
package com.cyrania.app.myset;

import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.cyrania.app.R;
import com.cyrania.app.base.BaseActivity;
import com.cyrania.app.util.ToastUtil;
import com.cyrania.app.view.SelectBalancePayPopupWindow;
import com.cyrania.app.view.ToPayPopWindow;

public class TestActivity extends BaseActivity implements SelectBalancePayPopupWindow.ToPayCallBack, ToPayPopWindow.PayCallBack {

    EditText payPwdEdit;
    SelectBalancePayPopupWindow popupWindow;
    ToPayPopWindow toPayPopWindow;
    Button btn;

    @Override
    protected void setmContentView() {
        setContentView(R.layout.test_layout);
    }

    @Override
    protected void init() {
        payPwdEdit = (EditText) findViewById(R.id.pay_pwd_edit);
        btn = (Button) findViewById(R.id.btn);
        popupWindow = new SelectBalancePayPopupWindow(this);
        toPayPopWindow = new ToPayPopWindow(this);
        //设置总金额
        popupWindow.setAllPrice("150");
        //设置回调
        toPayPopWindow.setCallBack(this);
    }

    @Override
    protected void setListener() {
        // The balance window's callback is set here, while the password window's callback is set
        // in init.
        popupWindow.setCallBack(this);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.showAtLocation((View) findViewById(R.id.main_layout), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
    }


    /**
     * payType is not read, so every choice leads to the same password window.
     */
    @Override
    public void toPay(int payType) {
        //选择支付方式后调用
        ToastUtil.showToast("to pay");
        //关掉dialog
        popupWindow.dismiss();
        //输入密码
        toPayPopWindow.showAtLocation((View) findViewById(R.id.main_layout), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        // Called after showAtLocation, once the password window has been shown.
        toPayPopWindow.popupInputMethodWindow();
    }

    @Override
    public void toInputPwd(String password) {
        //输入支付密码后调用
        ToastUtil.showToast("" + password);
        //dismiss dialog
        toPayPopWindow.dismiss();

    }

    /**
     * Left empty, so choosing to reset the password has no effect here.
     */
    @Override
    public void forgetPwd() {
        //输入密码重置时调用
    }
}
