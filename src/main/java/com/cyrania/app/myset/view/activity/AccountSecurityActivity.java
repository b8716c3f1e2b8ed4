package com.cyrania.app.myset.view.activity;

import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cyrania.app.R;
import com.cyrania.app.base.BaseActivity;
import com.cyrania.app.util.IntentUtils;

public class AccountSecurityActivity extends BaseActivity {

    @Bind(R.id.update_pay_pwd_txt)
    TextView updatePayPwdTxt;

    @Override
    protected void setmContentView() {
        setContentView(R.layout.my_account_security_layout);
    }

    @Override
    protected void init() {
        // "0": no pay password yet, so the set label. Any other value shows the reset label.
        // Both lead to VerifyCodeActivity.
        if ("0".equals(loginEntity.getIs_pay_password()))
            updatePayPwdTxt.setText("设置支付密码");
        else
            updatePayPwdTxt.setText("重置支付密码");
    }

    @OnClick(R.id.update_pay_pwd_txt)
    public void updatePayPwdClick() {
        IntentUtils.startActivity(mContext, VerifyCodeActivity.class);
    }

}
