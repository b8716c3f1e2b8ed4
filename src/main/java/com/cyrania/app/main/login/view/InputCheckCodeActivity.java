/*
 * Drives the SMS-code step of login or phone binding. It reads the number, area code, mode and
 * WeChat token passed in, requests a code, then submits the typed code. The session id returned
 * for that code goes to getSessionIdSuccess, which asks for user info. loginSuccess then stores
 * the user and either moves on to the nickname screen or ends with the login result. Every request
 * reuses the inherited params field, rebuilt just before each call.
 */
package com.cyrania.app.main.login.view;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.cyrania.app.R;
import com.cyrania.app.base.BaseActivity;
import com.cyrania.app.entity.LoginEntity;
import com.cyrania.app.f.FinalInteger;
import com.cyrania.app.f.TUrl;
import com.cyrania.app.main.login.model.ICheckCode;
import com.cyrania.app.main.login.presenter.CheckCodePresenter;
import com.cyrania.app.mvp.model.IGetSmsCode;
import com.cyrania.app.mvp.presenter.GetSmsCodePresenter;
import com.cyrania.app.util.CheckNumber;
import com.cyrania.app.util.IntentUtils;
import com.cyrania.app.util.SharedUtil;
import com.cyrania.app.util.ToastUtil;

import java.text.MessageFormat;
import java.util.HashMap;

/**
 * 输入验证码界面
 */

public class InputCheckCodeActivity extends BaseActivity implements IGetSmsCode, View.OnClickListener, ICheckCode {
    @Bind(R.id.tv_notice)
    TextView tvNotice;
    @Bind(R.id.edit_code)
    EditText editCode;
    @Bind(R.id.btn_next_step)
    ImageButton btnNextStep;
    @Bind(R.id.tv_error)
    TextView tvError;
    /**
     * These values are set only from the "login_token" bundle in init; type "bind" selects phone
     * binding, and any other value, including an absent one, selects login.
     */
    private String mobile;
    private GetSmsCodePresenter getSmsCodePresenter;
    private CheckCodePresenter presenter;
    private String areaCode;
    private String wxToken;
    private String type;

    @Override
    protected void setmContentView() {
        setContentView(R.layout.activity_input_check_code);
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    protected void init() {
        Bundle bundle = getIntent().getBundleExtra("login_token");
        mobile = bundle.getString("mobile");
        areaCode = bundle.getString("areaCode");
        type = bundle.getString("type");
        wxToken = bundle.getString("wx_token");
        // Caps typed input at four characters.
        editCode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
        String notice = "我们已将验证码发送至{0}，请您输入短信中的验证码。";
        notice = MessageFormat.format(notice, mobile);
        tvNotice.setText(notice);
        getSmsCodePresenter = new GetSmsCodePresenter(this);
        presenter = new CheckCodePresenter(this);
        //该号码非绑定时不获取验证码
        if (!"13900000000".equals(mobile) || "bind".equals(type)) {
            getCode();
        }
    }

    /**
     * 获取短信验证码
     */
    private void getCode() {
        // A new map replaces the shared params field; "code" here carries the area code, while in
        // onClick "code" is the typed SMS code.
        params = new HashMap<>();
        params.put("a", "getCode");
        params.put("tel", mobile);
        params.put("code", areaCode);
        getSmsCodePresenter.getCheckNumber(mContext, TUrl.COMMON, params);
    }

    @Override
    protected void setListener() {
        btnNextStep.setOnClickListener(this);
        tvError.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_next_step://下一步
                String code = editCode.getEditableText().toString();
                if(!CheckNumber.checkPhoneNumber(mobile, areaCode)){
                    ToastUtil.showToast(getString(R.string.mobile_format));
                    return;
                }
                // Bind mode sends the number as "mobile" with the WeChat token to the WeChat
                // endpoint; login sends it as "tel" to the user endpoint.
                if("bind".equals(type)){//微信绑定手机号
                    params = new HashMap<>();
                    params.put("a", "bind");
                    params.put("mobile", mobile);
                    params.put("code", code);
                    params.put("areacode", areaCode);
                    params.put("token", wxToken);
                    presenter.getSessionId(mContext, TUrl.WECHAT, "加载中...", params, getSupportFragmentManager());
                }else {
                    params = new HashMap<>();
                    params.put("a", "login");
                    params.put("tel", mobile);
                    params.put("code", code);
                    params.put("areacode", areaCode);
                    presenter.getSessionId(mContext, TUrl.USER, "加载中...", params, getSupportFragmentManager());
                }
                break;
            case R.id.tv_error:
                // INVISIBLE hides the error text but keeps its space, so the layout does not
                // shift.
                tvError.setVisibility(View.INVISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    public void successCheckCode(String code) {

    }

    @Override
    public void failedCheckCode(String code) {
        checkState(code);
        showToast(code);
    }

    @Override
    public void getSessionIdSuccess(String sessionId) {
        // Second request: the session id from the code check is exchanged for user info on the
        // USER_V2 endpoint.
        params = new HashMap<>();
        params.put("a", "userinfo");
        params.put("sessionid", sessionId);
        presenter.login(mContext, TUrl.USER_V2, "登录中...", params, null);
    }

    @Override
    public void loginSuccess(String userEntity) {
        // If parsing yields null, nothing is stored and the screen stays open; otherwise the sex,
        // raw JSON and login flag are saved before the bus events are posted.
        loginEntity = JSON.parseObject(userEntity, LoginEntity.class);
        if (loginEntity != null) {
            SharedUtil.setInteger("sex", loginEntity.getSex());
            SharedUtil.setString("userEntity", userEntity);
            SharedUtil.setString("isLogin", "1");
            bus.post("tagUpdateUserInfo", "");
            bus.post("clearBadge", "");
            bus.post("update_member_type_info", "");
            // "finish_login" is the tag that MobileLoginActivity.finishLogin subscribes to, which
            // closes that screen as well.
            bus.post("finish_login", "");
            // An empty nickname sends the parsed entity to the nickname screen, which needs its
            // session id; this screen then finishes without setting a result.
            if (TextUtils.isEmpty(loginEntity.getNickname())) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("loginEntity", loginEntity);
                IntentUtils.startActivity(mContext, InputNikeNameActivity.class, "login_token", bundle);
                finish();
            } else {
                SharedUtil.setString("nickname", loginEntity.getNickname());
                bus.post("show_dialog", "");
                ToastUtil.showToast(getString(R.string.login_success));
                setResult(FinalInteger.INAPPLOGIN);
                finish();
            }
        }
    }

    @Override
    public void loginFailed(String msg) {
        checkState(msg);
        // The error stays visible until the user taps it (see onClick).
        tvError.setText(returnData(msg));
        tvError.setVisibility(View.VISIBLE);
    }
}
