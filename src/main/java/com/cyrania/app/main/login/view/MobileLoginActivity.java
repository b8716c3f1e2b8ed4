/*
 * Runs the first login screen: the user either enters a phone number and moves on to the code
 * step, or starts WeChat authorisation. The area code defaults to "86" and changes only through
 * the picker popup, which opens after the area-code list loads. WeChat sign-in continues through a
 * code received on the "wx_login_bus" tag. A server call then either logs an existing user in with
 * the returned token or hands off to WxMobileLoginActivity for binding. A "finish_login" event
 * from the code step closes this screen too.
 */
package com.cyrania.app.main.login.view;

import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.cyrania.app.R;
import com.cyrania.app.base.BaseActivity;
import com.cyrania.app.entity.AreaCodeEntity;
import com.cyrania.app.entity.LoginEntity;
import com.cyrania.app.entity.WxDetailsEntity;
import com.cyrania.app.f.FinalInteger;
import com.cyrania.app.f.TUrl;
import com.cyrania.app.main.login.model.IMobileLogin;
import com.cyrania.app.main.login.presenter.AreaCodePresenter;
import com.cyrania.app.main.login.presenter.MobileLoginPresenter;
import com.cyrania.app.mvp.model.ICommon;
import com.cyrania.app.myset.view.activity.FullWebViewActivity;
import com.cyrania.app.util.CheckNumber;
import com.cyrania.app.util.IntentUtils;
import com.cyrania.app.util.SharedUtil;
import com.cyrania.app.util.ToastUtil;
import com.cyrania.app.view.AreaCodeView;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 注册登录界面
 */
public class MobileLoginActivity extends BaseActivity implements View.OnClickListener, ICommon<List<AreaCodeEntity>>,
        AreaCodeView.GetAddressListener, IMobileLogin {
    @Bind(R.id.main_content)
    RelativeLayout mainContent;
    @Bind(R.id.area_code)
    TextView tvAreaCode;
    @Bind(R.id.input_phone_number)
    EditText inputPhoneNumber;
    @Bind(R.id.input_check_code)
    ImageButton inputCheckCode;
    @Bind(R.id.wx_login_btn)
    ImageButton wxLoginBtn;
    @Bind(R.id.tv_user_reg_rules)
    TextView userRegRules;
    private AreaCodeView areaCodeView;
    private AreaCodePresenter presenter;
    private Bundle bundle;
    /**
     * Sent with the number to the code step, and shown after picking as "+" followed by the code.
     */
    private String areaCode = "86";//默认区号
    private IWXAPI api;
    /**
     * Minimum gap, in milliseconds, between accepted WeChat button presses; lastClickTime holds
     * the last accepted press and starts at 0, so the first press passes.
     */
    public static final int MIN_CLICK_DELAY_TIME = 3000;
    private long lastClickTime = 0;
    private MobileLoginPresenter loginPresenter;

    @Override
    protected void setmContentView() {
        setContentView(R.layout.activity_mobile_login);
    }

    @Override
    protected void init() {
        // Limits the typed number to 11 characters, whatever area code is chosen.
        inputPhoneNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        presenter = new AreaCodePresenter(this);
        loginPresenter = new MobileLoginPresenter(this);
        String rules = "登录即代表您已经同意《青普会员条款与附则》的相关条款。";
        SpannableString spannableString = new SpannableString(rules);
        // Indexes 10 to 20 colour characters 10 through 19, from the opening bracket up to the
        // last character before the closing bracket.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#388388")),
                10, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        userRegRules.setText(spannableString);
    }

    @Override
    protected void setListener() {
        tvAreaCode.setOnClickListener(this);
        inputCheckCode.setOnClickListener(this);
        wxLoginBtn.setOnClickListener(this);
        userRegRules.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.area_code://获取区号
                // Only requests the list; the picker opens in success.
                presenter.getAreaCode();
                break;
            case R.id.input_check_code://下一步
                String inputNumber = inputPhoneNumber.getText().toString().trim();
                if ("".equals(inputNumber)) {
                    Toast.makeText(mContext, getString(R.string.please_input_mobile), Toast.LENGTH_SHORT).show();
                    return;
                }
                if(!CheckNumber.checkPhoneNumber(inputPhoneNumber.getText().toString(), areaCode)){
                    Toast.makeText(mContext, getString(R.string.mobile_format), Toast.LENGTH_SHORT).show();
                    return;
                }
                // No "type" is put in the bundle, so InputCheckCodeActivity takes its plain login
                // path rather than binding.
                bundle = new Bundle();
                bundle.putString("mobile", inputNumber);
                bundle.putString("areaCode", areaCode);
                IntentUtils.startActivity(mContext, InputCheckCodeActivity.class, "login_token", bundle);
                break;
            case R.id.tv_user_reg_rules://会员条款规则
                bundle = new Bundle();
                bundle.putSerializable("url", TUrl.WEB_URL_USER_LEVELS_RULES);
                IntentUtils.startActivity(mContext, FullWebViewActivity.class, "url", bundle);
                break;
            case R.id.wx_login_btn:
                //防重复点击
                Calendar calendar = Calendar.getInstance();
                long currentTime = calendar.getTimeInMillis();
                // Worked example: an accepted press at 10000 ms sets lastClickTime to 10000. A
                // press at 12000 gives 2000, which is not over 3000, so it is ignored; a press at
                // 13500 passes. The time is recorded before the availability check, so a failed
                // check also blocks presses for three seconds.
                if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
                    lastClickTime = currentTime;
                    api = WXAPIFactory.createWXAPI(MobileLoginActivity.this, "YOUR_WECHAT_APP_ID");
                    // WeChat must be installed and report an API level of at least the SDK's
                    // pay-supported constant; otherwise a toast is shown and no request is sent.
                    boolean isAvailable = api.isWXAppInstalled() && api.getWXAppSupportAPI() >= com.tencent.mm.opensdk.constants.Build.PAY_SUPPORTED_SDK_INT;
                    if (!isAvailable) {
                        ToastUtil.showToast(getString(R.string.wx_pay_exception));
                        return;
                    }
                    final SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    api.sendReq(req);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void success(List<AreaCodeEntity> data) {
        // The popup and its listener are built once, on the first successful list load, and are
        // reused with fresh data afterwards.
        if (areaCodeView == null) {
            areaCodeView = new AreaCodeView(this);
            areaCodeView.setAddressListener(this);
        }
        areaCodeView.setData(data);
        hideSoftInputView();
        areaCodeView.showAtLocation(mainContent, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void failed(String msg) {
        checkState(msg);
        showToast(msg);
    }

    @Override
    public void getAddressInfo(Map<String, String> address) {
        // Replaces the area code used by the next number check and bundle; a map without
        // "area_code" would set it to null.
        areaCode = address.get("area_code");
        tvAreaCode.setText("+" + areaCode);
    }

    @Subscribe(tags = {@Tag("wx_login_bus")})
    public void getWxCode(String code){
        // Exchanges the code received on the "wx_login_bus" tag for account details through the
        // WeChat endpoint.
        params = new HashMap<>();
        params.put("a", "appUser");
        params.put("code", code);
        loginPresenter.wxLogin(mContext, TUrl.WECHAT, "加载中...", params, null);
    }

    @Override
    public void wxLoginSuccess(WxDetailsEntity wxDetailsEntity) {
        // The button stays disabled until loginFailed re-enables it; a register value other than
        // "1" or "0" leaves it disabled and does nothing else.
        wxLoginBtn.setEnabled(false);
        if("1".equals(wxDetailsEntity.getRegister())){//1登录，0绑定
            params = new HashMap<>();
            params.put("a", "userinfo");
            // For an existing user, the returned token serves as the session id in the user-info
            // request.
            params.put("sessionid", wxDetailsEntity.getToken());
            loginPresenter.login(mContext, TUrl.USER_V2, "登录中...", params, null);
        }else if("0".equals(wxDetailsEntity.getRegister())){
            Bundle bundle = new Bundle();
            bundle.putSerializable("wx_entity", wxDetailsEntity);
            IntentUtils.startActivity(mContext, WxMobileLoginActivity.class, "wx_entity", bundle);
            finish();
        }
    }

    @Override
    public void loginFailed(String msg) {
        wxLoginBtn.setEnabled(true);
        checkState(msg);
        showToast(msg);
    }

    @Override
    public void loginSuccess(String userEntity) {
        // Same storage as in the code step, except that "show_dialog" is posted before the
        // nickname check and "finish_login" is not posted, since this screen finishes itself.
        loginEntity = JSON.parseObject(userEntity, LoginEntity.class);
        if (loginEntity != null) {
            SharedUtil.setInteger("sex", loginEntity.getSex());
            SharedUtil.setString("userEntity", userEntity);
            SharedUtil.setString("isLogin", "1");
            bus.post("tagUpdateUserInfo", "");
            bus.post("clearBadge", "");
            bus.post("update_member_type_info", "");
            bus.post("show_dialog", "");
            if (TextUtils.isEmpty(loginEntity.getNickname())) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("loginEntity", loginEntity);
                IntentUtils.startActivity(mContext, InputNikeNameActivity.class, "login_token", bundle);
                finish();
            } else {
                SharedUtil.setString("nickname", loginEntity.getNickname());
                ToastUtil.showToast(getString(R.string.login_success));
                setResult(FinalInteger.INAPPLOGIN);
                finish();
            }
        }
    }

    @Subscribe(tags = {@Tag("finish_login")})
    public void finishLogin(String data){
        finish();
    }

    @Override
    protected void onDestroy() {
        // The picker popup is dismissed and references are dropped before super.onDestroy().
        if (areaCodeView != null && areaCodeView.isShowing()) {
            areaCodeView.dismiss();
        }
        // Dropping the popup and presenters releases the objects that were built around this
        // activity.
        areaCodeView = null;
        presenter = null;
        loginPresenter = null;
        super.onDestroy();
    }
}
