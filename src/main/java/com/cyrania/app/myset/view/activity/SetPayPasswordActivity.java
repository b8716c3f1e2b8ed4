/*
 * First step of setting the payment password. It titles the screen from the login entity's
 * is_pay_password flag and collects a six-character entry in the grid. It then passes the entry to
 * SetPasswordAgainActivity for confirmation and sends nothing to the server itself.
 */
package com.cyrania.app.myset.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.jungly.gridpasswordview.GridPasswordView;
import com.cyrania.app.R;
import com.cyrania.app.base.BaseActivity;
import com.cyrania.app.base.BaseApplication;
import com.cyrania.app.util.IntentUtils;
import com.cyrania.app.util.ToastUtil;

/**
 * 设置支付密码
 */
public class SetPayPasswordActivity extends BaseActivity {
    @Bind(R.id.back_img)
    ImageView backImg;
    @Bind(R.id.toolbar)
    LinearLayout toolbar;
    @Bind(R.id.pay_password_view)
    GridPasswordView payPasswordView;
    @Bind(R.id.btn_next_step)
    ImageView btnNextStep;
    @Bind(R.id.content)
    LinearLayout content;
    @Bind(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected void setmContentView() {
        setContentView(R.layout.activity_set_pay_password);
    }

    @Override
    protected void init() {
        // Calling equals on the literal also handles a null flag: only the value 0 gives the first
        // title, and any other value, null included, gives the second.
        if ("0".equals(loginEntity.getIs_pay_password())) {
            tvTitle.setText("设置支付密码");
        } else {
            tvTitle.setText("设置新支付密码");
        }
    }

    @Override
    protected void setListener() {
        payPasswordView.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            @Override
            public void onTextChanged(String psw) {
            }

            @Override
            public void onInputFinish(String psw) {
                hideSoftInputView();
            }


        });
        btnNextStep.setOnClickListener(new View.OnClickListener() {//下一步
            @Override
            public void onClick(View v) {
                String passWord = payPasswordView.getPassWord();
                // An empty or non-six-character entry, such as 1234, stops here with a format
                // toast.
                if (passWord.equals("") || passWord.length() != 6) {
                    ToastUtil.showToast(getString(R.string.pay_password_format));
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("payPassword", passWord);
                    // The Bundle goes under the extra key payPassword, the same key
                    // SetPasswordAgainActivity reads in init.
                    IntentUtils.startActivity(mContext, SetPasswordAgainActivity.class, "payPassword", bundle);
                    // This activity is not finished here; it is handed to BaseApplication after
                    // the next screen is started.
                    BaseApplication.addPasswordActivity(SetPayPasswordActivity.this);
                }
            }
        });

    }


}
