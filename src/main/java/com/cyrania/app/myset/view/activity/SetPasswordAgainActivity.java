/*
 * Second step of setting the payment password. It receives the first entry from
 * SetPayPasswordActivity and checks the second entry against it when the grid is full. On the
 * next-step tap it sends the six-character entry to the server through CheckCodePresenter. The
 * presenter answers through checkPassed, which posts a user-info update event and opens the
 * success screen, or through checkFailed, which shows the returned message.
 */
package com.cyrania.app.myset.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.jungly.gridpasswordview.GridPasswordView;
import com.cyrania.app.R;
import com.cyrania.app.base.BaseActivity;
import com.cyrania.app.base.BaseApplication;
import com.cyrania.app.f.TUrl;
import com.cyrania.app.mvp.model.ICheckCode;
import com.cyrania.app.mvp.presenter.CheckCodePresenter;
import com.cyrania.app.util.IntentUtils;
import com.cyrania.app.util.ToastUtil;

import java.util.HashMap;

/**
 * 再次输入支付密码
 */
public class SetPasswordAgainActivity extends BaseActivity implements ICheckCode {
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
    private String password;
    private CheckCodePresenter checkCodePresenter;

    @Override
    protected void setmContentView() {
        setContentView(R.layout.activity_set_password_again);
    }

    @Override
    protected void init() {
        // Expects a Bundle under the key payPassword that holds the string payPassword, as
        // SetPayPasswordActivity puts it; without that Bundle, getString is called on null.
        Bundle bundle = getIntent().getBundleExtra("payPassword");
        password = bundle.getString("payPassword");
        checkCodePresenter = new CheckCodePresenter(this);

    }

    @Override
    protected void setListener() {
        payPasswordView.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            @Override
            public void onTextChanged(String psw) {
            }

            @Override
            public void onInputFinish(String psw) {
                // A null first entry accepts any input; on a mismatch the grid is cleared so the
                // user types the password again.
                if (password != null && !password.equals(psw)) {
                    ToastUtil.showToast("输入密码不一致");
                    payPasswordView.clearPassword();
                } else {
                    hideSoftInputView();
                }
            }


        });
        btnNextStep.setOnClickListener(new View.OnClickListener() {//下一步
            @Override
            public void onClick(View v) {

                String passWord = payPasswordView.getPassWord();
                // Only a six-character entry goes on; for example, 12345 shows the format toast
                // and sends nothing.
                if (passWord.equals("") || passWord.length() != 6) {
                    ToastUtil.showToast(getString(R.string.pay_password_format));
                } else {
                    // The request carries the action resetPayPwdTwo, the current session id and
                    // the new password.
                    params = new HashMap<>();
                    params.put("a", "resetPayPwdTwo");
                    params.put("sessionid", loginEntity.getSessionid());
                    params.put("payPassword", passWord);
                    checkCodePresenter.checkNumber(mContext, TUrl.USER_V2, params);
                }
            }
        });
    }

    @Override
    public void checkPassed() {
        bus.post("tagUpdateUserInfo", "");
        IntentUtils.startActivity(mContext, ResetPasswordSuccessActivity.class);
        // The activity is handed to BaseApplication in the same way as the first step's screen.
        BaseApplication.addPasswordActivity(this);

    }

    @Override
    public void checkFailed(String data) {
        checkState(data);
        showToast(data);
    }
}
