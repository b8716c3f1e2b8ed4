/*
 * Checks the user by SMS code before pay-password setup. init limits input to 4 characters, shows
 * a notice with the user's phone number, creates the two presenters and at once requests a code.
 * The next-step button sends the typed code to be checked. The presenters answer through the
 * callbacks below: checkPassed opens SetPayPasswordActivity and registers this activity with
 * BaseApplication. Failures either show a toast or show an inline error that the user can tap
 * away.
 */
package com.cyrania.app.myset.view.activity;

import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.cyrania.app.R;
import com.cyrania.app.base.BaseActivity;
import com.cyrania.app.base.BaseApplication;
import com.cyrania.app.f.TUrl;
import com.cyrania.app.mvp.model.ICheckCode;
import com.cyrania.app.mvp.model.IGetSmsCode;
import com.cyrania.app.mvp.presenter.CheckCodePresenter;
import com.cyrania.app.mvp.presenter.GetSmsCodePresenter;
import com.cyrania.app.util.IntentUtils;
import com.cyrania.app.util.ToastUtil;

import java.text.MessageFormat;
import java.util.HashMap;

/***
 * 验证码验证页面
 */
public class VerifyCodeActivity extends BaseActivity implements IGetSmsCode, ICheckCode {

    @Bind(R.id.back_img)
    ImageView backImg;
    @Bind(R.id.toolbar)
    LinearLayout toolbar;
    @Bind(R.id.tv_notice)
    TextView tvNotice;
    @Bind(R.id.edit_code)
    EditText editCode;
    @Bind(R.id.btn_next_step)
    ImageView btnNextStep;
    @Bind(R.id.tv_error)
    TextView tvError;
    @Bind(R.id.content)
    FrameLayout content;

    private GetSmsCodePresenter getSmsCodePresenter;
    private CheckCodePresenter checkCodePresenter;

    @Override
    protected void setmContentView() {
        setContentView(R.layout.activity_verify_code);
    }

    @Override
    protected void init() {
        // Caps input at 4 characters, but shorter input is still possible, so the click handler
        // checks the length again.
        editCode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
        String textNotice = "我们已将验证码发送至{0}，请输入短信中的4位验证码，以验证身份。";
        // The user's phone number from getTel() replaces {0} in the notice.
        textNotice = MessageFormat.format(textNotice, loginEntity.getTel());
        tvNotice.setText(textNotice);
        getSmsCodePresenter = new GetSmsCodePresenter(this);
        checkCodePresenter = new CheckCodePresenter(this);
        getCode();
    }

    /***
     * 获取验证码
     */
    private void getCode() {
        // params is a shared field from the base class. A fresh map is built for each request so
        // keys from the other request cannot carry over.
        params = new HashMap<>();
        params.put("a", "getCode");
        params.put("tel", loginEntity.getTel());
        String code = loginEntity.getAreacode();
        // A missing area code is sent as an empty string instead of being left out.
        if (code == null) {
            code = "";
        }
        params.put("code", code);
        // Runs from init, so a code is requested each time the screen is set up.
        getSmsCodePresenter.getCheckNumber(mContext, TUrl.COMMON, params);
    }

    @Override
    protected void setListener() {

        btnNextStep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String code = editCode.getEditableText().toString();
                // Anything other than exactly 4 characters shows the format toast and sends
                // nothing. For example, "123" is rejected here.
                if (code.equals("") || code.length() != 4) {
                    ToastUtil.showToast(getString(R.string.sms_code_format));
                    return;
                }
                params = new HashMap<>();
                params.put("a", "checkCode");
                // The check call sends the phone under "mobile" to USER_V2, while getCode sends it
                // under "tel" to COMMON.
                params.put("mobile", loginEntity.getTel());
                params.put("code", code);
                checkCodePresenter.checkNumber(mContext, TUrl.USER_V2, params);
            }
        });
        tvError.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the error but keeps its space in the layout.
                tvError.setVisibility(View.INVISIBLE);
            }
        });
    }

    @Override
    public void failedCheckCode(String data) {
        checkState(data);
        showToast(data);
    }

    @Override
    public void successCheckCode(String data) {

    }


    @Override
    public void checkPassed() {
        IntentUtils.startActivity(mContext, SetPayPasswordActivity.class);
        BaseApplication.addPasswordActivity(this);
    }

    @Override
    public void checkFailed(String data) {
        checkState(data);
        tvError.setText(returnData(data));
        tvError.setVisibility(View.VISIBLE);
    }

}
