/*
 * Runs the phone-number and WeChat login screen: it checks input, sends requests through
 * LoginPresenter and receives results through the ILoginView callbacks it implements. A phone
 * login runs from the login button through loginBtnFunction and getSessionIdSuccess to
 * loginSuccess. A WeChat login runs from the WeChat button through getWxCode on the bus and
 * wxLoginSuccess. A finished registration enters loginSuccess through onActivityResult.
 * loginSuccess either opens the nickname panel or saves the user and posts message 0 to mHandler,
 * which announces the login on the bus and closes the screen. The flags isLogin and isCanFinish
 * are shared by the click, text and touch handlers: they block repeated logins and stop a tap
 * outside from closing the screen while a request is pending.
 */
package com.cyrania.app.main.login.view;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.RequiresApi;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.cyrania.app.R;
import com.cyrania.app.base.BaseActivity;
import com.cyrania.app.base.BaseApplication;
import com.cyrania.app.entity.AreaCodeEntity;
import com.cyrania.app.entity.LoginEntity;
import com.cyrania.app.entity.WxDetailsEntity;
import com.cyrania.app.f.FinalInteger;
import com.cyrania.app.f.TUrl;
import com.cyrania.app.hotel_package.hotel.view.activity.WebViewActivity;
import com.cyrania.app.main.login.model.ILoginView;
import com.cyrania.app.main.login.presenter.LoginPresenter;
import com.cyrania.app.util.CheckNumber;
import com.cyrania.app.util.GsonUtil;
import com.cyrania.app.util.IntentUtils;
import com.cyrania.app.util.Log;
import com.cyrania.app.util.NetUtils;
import com.cyrania.app.util.SharedUtil;
import com.cyrania.app.util.ToastUtil;
import com.cyrania.app.view.AreaCodeView;
import com.cyrania.app.view.CommonToolBar;
import com.cyrania.app.view.LoadingDialog;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Also receives the country code picked in AreaCodeView, through getAddressInfo.
 */
public class LoginActivity extends BaseActivity implements ILoginView<LoginEntity>, AreaCodeView.GetAddressListener {
    private LoginPresenter loginPresenter;
    @Bind(R.id.toolbar)
    CommonToolBar toolbar;
    @Bind(R.id.input_phone_number)
    EditText inputPhoneNumber;
    @Bind(R.id.input_password_edit)
    EditText inputPasswordEdit;
    @Bind(R.id.login_btn)
    Button loginBtn;
    @Bind(R.id.forget_password)
    TextView forgetPassword;
    @Bind(R.id.register_user)
    TextView registerUser;
    @Bind(R.id.wxlogin_value)
    TextView wxloginValue;
    @Bind(R.id.is_show_or_hide)
    ImageView isShowOrHide;
    @Bind(R.id.wx_login_btn)
    TextView wxLoginBtn;
    @Bind(R.id.input_check_code)
    EditText inputCheckCode;
    @Bind(R.id.get_check_code)
    TextView getCheckCode;
    @Bind(R.id.login_content)
    RelativeLayout loginContent;
    @Bind(R.id.input_nickname_edit)
    EditText inputNicknameEdit;
    @Bind(R.id.sub_login_btn)
    Button subLoginBtn;
    @Bind(R.id.customer_service)
    TextView customerService;
    @Bind(R.id.nickname_update)
    RelativeLayout nicknameUpdate;
    @Bind(R.id.content)
    RelativeLayout content;
    @Bind(R.id.area_code)
    TextView areaCodeTxt;
    //计时Task
    private MyTask myTask;
    //计时器
    private Timer timer;
    /**
     * Seconds left on the check-code countdown. MyTask decrements it on a timer thread, and
     * mHandler reads it on the main thread and resets it to 60 when it reaches zero.
     */
    private int timeNumber = 60;
    /**
     * True while a countdown is running, so further taps on the send-code text are ignored until
     * the countdown ends.
     */
    private boolean isSendCheck;
    /**
     * Tracks the password visibility toggle. It starts false, so the first tap applies the masking
     * transformation and the second tap reveals the text.
     */
    private boolean isDisplay;

    private LoadingDialog loadingDialog;
    /**
     * Vertical bounds of loginContent, captured once after the first layout. Touches on content
     * outside this band close the screen.
     */
    private int top;
    private int bottom;
    /**
     * Remaining retries for IM account creation. imRegisterFailed calls imRegister again while the
     * count is above zero, so at most five retries follow the first attempt.
     */
    private int CREATE_COUNT = 5;
    private IWXAPI api;
    private String im_uid;
    private String im_pwd;
    /**
     * Last login response JSON. imRegister parses it again for the session id, and
     * imRegisterSuccess replays it through loginSuccess.
     */
    private String login_json;
    /**
     * The Handler is built on the main thread, so its callback runs there. It can therefore change
     * views even when the messages come from MyTask's timer thread.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                // Login finished: notifies other screens over the bus, sets result INAPPLOGIN for
                // the caller and closes.
                case 0:
                    ToastUtil.showToast(getString(R.string.login_success));
                    bus.post("tagUpdateUserInfo", "");
                    bus.post("clearBadge", "");
                    bus.post("update_member_type_info", "");
                    bus.post("show_dialog", "");
                    LoginActivity.this.setResult(FinalInteger.INAPPLOGIN);
                    LoginActivity.this.finish();
                    break;

                // Network failure: hides the loading dialog and sets both flags back so the user
                // can retry or dismiss the screen.
                case 1:
                    ToastUtil.showToast(getString(R.string.internet_not_available));
                    loadingDialog.dismissAllowingStateLoss();
                    isLogin = true;
                    isCanFinish = true;
                    break;

                // Starts IM account creation, then hides the dialog and sets both flags back.
                case 2:
                    imRegister();
                    loadingDialog.dismissAllowingStateLoss();
                    isLogin = true;
                    isCanFinish = true;
                    break;
                case 3:
                    // Countdown tick. At zero the timer is cancelled and dropped, the text returns
                    // to the send label, and isSendCheck is cleared so a new code can be
                    // requested. Otherwise the seconds are padded to two digits and drawn in gray
                    // before the resend label, e.g. 9 shows as 09.
                    if (timeNumber <= 0) {
                        isSendCheck = false;
                        timeNumber = 60;
                        getCheckCode.setText(getString(R.string.send_check_code));
                        getCheckCode.setTextColor(getResources().getColor(R.color.black));
                        if (timer != null) {
                            timer.cancel();
                        }
                        timer = null;
                    } else {
                        String str_num;
                        if (timeNumber < 10) {
                            str_num = "0" + timeNumber;
                        } else {
                            str_num = timeNumber + "";
                        }
                        getCheckCode.setText(str_num + getString(R.string.resend_check_code));
                        getCheckCode.setTextColor(getResources().getColor(R.color.gray909090));
                    }
                    break;
                default:
                    break;
            }
            return false;
        }
    });
    /**
     * False while a phone or WeChat login is pending. This blocks the tap-outside finish in the
     * content touch listener.
     */
    private boolean isCanFinish = true;
    private AreaCodeView areaCodeView;
    /**
     * Country code sent with the phone format check, the code request and the login.
     * getAddressInfo replaces it when the user picks another code.
     */
    private String areaCode = "86";

    @Override
    protected void setmContentView() {
        setContentView(R.layout.login_activity);
    }

    @Override
    protected void init() {
        timeNumber = 60;
        loadingDialog = new LoadingDialog();
        loginPresenter = new LoginPresenter(this, this);
        // Caps typed input at 11 characters for the phone number and at 4 for the check code.
        inputPhoneNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        inputCheckCode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
        bus.post("finishPage", "");
        bus.post("clearMessageDot", "");
        bus.post("hideOrderCarBadge", "");
        bus.post("clear_login_entity", "");

        // The bounds are read in a global layout callback because getTop and getBottom are not
        // final before layout. The listener removes itself, so the bounds are taken once.
        // removeOnGlobalLayoutListener is the call that needs API 16.
        loginContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onGlobalLayout() {
                int rid = getResources().getIdentifier("status_bar_height", "dimen", "android");
                int statuBarH = 0;
                if (rid > 0) {
                    statuBarH = getResources().getDimensionPixelSize(rid);
                }
                top = loginContent.getTop();
                bottom = loginContent.getBottom();
                loginContent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    @Override
    protected void setListener() {
        loginBtn.setOnClickListener(onClickListener);
        forgetPassword.setOnClickListener(onClickListener);
        registerUser.setOnClickListener(onClickListener);
        isShowOrHide.setOnClickListener(onClickListener);
        getCheckCode.setOnClickListener(onClickListener);
        subLoginBtn.setOnClickListener(onClickListener);
        areaCodeTxt.setOnClickListener(onClickListener);
        customerService.setOnClickListener(onClickListener);
        wxLoginBtn.setOnClickListener(onClickListener);
        toolbar.setLeftTextOnClickListener(onClickListener);

        // Both fields share one watcher, so the login button's state depends on both of them
        // together.
        inputPhoneNumber.addTextChangedListener(textWatcher);
        inputCheckCode.addTextChangedListener(textWatcher);

        inputNicknameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Only the button background changes here. An empty nickname is still rejected in
                // the click handler.
                if (inputNicknameEdit.getEditableText().toString().length() == 0) {
                    subLoginBtn.setBackgroundResource(R.drawable.gary_black_bg_border_four_radius);
                } else {
                    subLoginBtn.setBackgroundResource(R.drawable.black_radis);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        // Returning true consumes every touch on content. On ACTION_UP, a release whose y lies
        // above top or below bottom finishes the activity, unless isCanFinish is false because a
        // request is pending.
        content.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (isCanFinish) if (y < top || y > bottom) {
                        finish();
                    }
                }
                return true;
            }
        });
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        // Minimum gap, in milliseconds, between accepted taps on the WeChat button.
        public static final int MIN_CLICK_DELAY_TIME = 3000;
        private long lastClickTime = 0;

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.login_btn:
                    // isLogin is cleared before the request, so a second tap does nothing until a
                    // callback or a failed phone check sets it back.
                    if (isLogin) {
                        if (NetUtils.isConnectShowToast()) {
                            isLogin = false;
                            loginBtnFunction();
                        }
                    }
                    break;

                case R.id.get_check_code:
                    if (inputPhoneNumber.getText().toString().trim().equals("")) {
                        Toast.makeText(mContext, getString(R.string.please_input_mobile), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    /**
                     * 验证手机号
                     */
                    if (!CheckNumber.checkPhoneNumber(inputPhoneNumber.getText().toString(), areaCode)) {
                        Toast.makeText(mContext, getString(R.string.mobile_format), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The timer starts with no delay and ticks every 1000 ms, so the first tick
                    // runs at once and shows 59. The code request is sent alongside the first
                    // tick.
                    if (!isSendCheck && NetUtils.isConnectShowToast()) {
                        isSendCheck = true;
                        timer = new Timer();
                        myTask = new MyTask();
                        timer.schedule(myTask, 0, 1000);
                        loginPresenter.getCheckNumber(inputPhoneNumber.getText().toString().trim(), areaCode);
                    }

                    break;

                // Leaving by the toolbar does the same cleanup as the back key and also finishes
                // the activity explicitly.
                case R.id.toolbar_left_btn:
                    bus.post("clearUserInfo", "");
                    bus.post("clearBadge", "");
                    bus.post("finishPage", "");
                    finish();
                    BaseApplication.clearActivityList(BaseApplication.addPage);
                    break;

                case R.id.is_show_or_hide:
                    // If isDisplay is true, this tap reveals the password and shows the hide icon;
                    // if it is false, this tap masks the password and shows the show icon.
                    if (isDisplay) {
                        inputPasswordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                        isShowOrHide.setImageResource(R.drawable.hide_icon);
                    } else {
                        inputPasswordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        isShowOrHide.setImageResource(R.drawable.show_icon);
                    }
                    isDisplay = !isDisplay;
                    break;

                case R.id.forget_password:
                    IntentUtils.startActivity(mContext, ForgetPasswordActivity.class, "", null);
                    break;

                case R.id.register_user:
                    // Started for a result. A finished registration returns through
                    // onActivityResult with request code REGISTER.
                    IntentUtils.startActivityForResult(mContext, RegisterActivity.class, FinalInteger.REGISTER);
                    break;

                case R.id.sub_login_btn:
                    /**
                     * 判断nickname是否为特殊符号
                     */
                    String nickname = inputNicknameEdit.getEditableText().toString();
                    // The checks run in order: empty, then the nickname rules, then an all-digit
                    // name. Only a name that passes all three is sent, together with the current
                    // session id.
                    if (nickname.equals("")) {
                        ToastUtil.showToast(getString(R.string.nickname_not_null));
                        return;
                    }
                    if (!CheckNumber.checkNickname(nickname)) {
                        ToastUtil.showToast(getString(R.string.nickname_rules));
                        return;
                    }
                    if (CheckNumber.isNumber(nickname)) {
                        ToastUtil.showToast(getString(R.string.nickname_not_number));
                    } else {
                        params = new HashMap<>();
                        params.put("a", "resetUserinfo");
                        params.put("sessionid", loginEntity.getSessionid());
                        params.put("nickname", nickname);
                        loginPresenter.updateInfo(mContext, TUrl.USER, "修改中...", params, null);
                    }
                    break;
                case R.id.customer_service: // 客服
                    String url = "https://www.app.example/m/reg/agreement/webview?type=reg";
                    Bundle bundle = new Bundle();
                    bundle.putString("url", url);
                    bundle.putString("webViewTitle", "示例软件许可及服务");
                    IntentUtils.startActivity(mContext, WebViewActivity.class, "url", bundle);
                    break;
                case R.id.wx_login_btn: //按钮点击事件
                    long currentTime = Calendar.getInstance().getTimeInMillis();
                    // Time-based debounce. Because lastClickTime starts at 0, the first tap always
                    // passes. A tap 2000 ms after an accepted one is ignored, and a tap 3001 ms
                    // after it passes.
                    if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
                        lastClickTime = currentTime;
                        api = WXAPIFactory.createWXAPI(LoginActivity.this, "YOUR_WX_APP_ID");
                        // Continues only when WeChat is installed and its supported API level is
                        // at least PAY_SUPPORTED_SDK_INT.
                        boolean isPaySupported = api.isWXAppInstalled() && api.getWXAppSupportAPI() >= com.tencent.mm.opensdk.constants.Build.PAY_SUPPORTED_SDK_INT;
                        if (!isPaySupported) {
                            ToastUtil.showToast(getString(R.string.wx_pay_exception));
                        } else {
                            final SendAuth.Req req = new SendAuth.Req();
                            req.scope = "snsapi_userinfo";
                            api.sendReq(req);
                            // isCanFinish stays false until a login callback resets it, so a tap
                            // outside cannot close the screen in the meantime.
                            isCanFinish = false;
                        }
                    }
                    break;
                case R.id.area_code:
                    loginPresenter.getAreaCode();
                    break;
            }
        }
    };


    /**
     * Takes the string posted on the wx_login_bus tag and sends it as the code parameter of an
     * appUser request to the WECHAT endpoint.
     */
    @Subscribe(tags = {
            @Tag("wx_login_bus") })
    public void getWxCode(String s) {
        Log.e("wx_log_tag", "getWxCode");
        params = new HashMap<>();
        params.put("a", "appUser");
        params.put("code", s);
        loginPresenter.wxRegister(mContext, TUrl.WECHAT, "加载中...", params, null);
    }


    /**
     * Runs only after the click handler has cleared isLogin. On a bad phone format it sets isLogin
     * back so the button works again. On a valid number it sends tel, code and areacode with the
     * login action. getSessionIdSuccess then takes the resulting session id.
     */
    private void loginBtnFunction() {
        String phoneNumber = inputPhoneNumber.getText().toString();
        String checkCode = inputCheckCode.getEditableText().toString();
        /**
         * 验证手机号
         */
        if (!CheckNumber.checkPhoneNumber(phoneNumber, areaCode)) {
            ToastUtil.showToast(getString(R.string.mobile_format));
            isLogin = true;
            return;
        }

        params = new HashMap<>();
        params.put("a", "login");
        params.put("tel", phoneNumber);
        params.put("code", checkCode);
        params.put("areacode", areaCode);
        loginPresenter.getSessionId(mContext, TUrl.USER, "加载中...", params, getSupportFragmentManager());
        isCanFinish = false;
    }

    @Override
    protected void setAdapter() {

    }

    /**
     * A registration that ends with result code 1 supplies uid, im_pwd and the login JSON as
     * extras. The JSON is passed to loginSuccess as if the user had just logged in.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == FinalInteger.REGISTER && resultCode == 1) {
            im_uid = data.getStringExtra("uid");
            im_pwd = data.getStringExtra("im_pwd");
            login_json = data.getStringExtra("content");
            loginSuccess(login_json);
        }
    }

    @Override
    public void getSessionIdSuccess(String json) {
        params = new HashMap<>();
        params.put("a", "userinfo");
        params.put("sessionid", json);
        loginPresenter.login(mContext, TUrl.USER, "登录中...", params, getSupportFragmentManager());
    }

    @Override
    public void loginSuccess(final String json) {
        login_json = json;
        // Showing the dialog is wrapped so that an exception there is only logged and the login
        // continues.
        try {
            if (!loadingDialog.isVisible()) {
                loadingDialog.show(getSupportFragmentManager(), "登录中...");
                loadingDialog.setTitle("登录中...");
            }
            Log.i("wx_log_tag", "loginSuccess   try  =  ");
        } catch (Exception e) {
            Log.i("wx_log_tag", "loginSuccess   Exception  =  " + e.getLocalizedMessage());

        }

        loginPresenter.setLoginJson(json);
        Log.i("wx_log_tag", "loginSuccess  loadingDialog  finish  ");
        loginEntity = JSON.parseObject(json, LoginEntity.class);
        loadingDialog.dismissAllowingStateLoss();

        if (TextUtils.isEmpty(loginEntity.getNickname())) {
            //判断昵称是否为空，有需要则进入修改昵称界面
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    nicknameUpdate.setVisibility(View.VISIBLE);
                    loginContent.setVisibility(View.GONE);
                }
            });
        } else {
            SharedUtil.setString("nickname", loginEntity.getNickname());
            SharedUtil.setInteger("sex", loginEntity.getSex());
            SharedUtil.setString("userEntity", json);
            SharedUtil.setString("isLogin", "1");
            mHandler.sendEmptyMessage(0);
            isLogin = true;
            isCanFinish = true;
        }

    }

    /**
     * Parses login_json again to get the session id, and sends it as a JSON body to create the IM
     * account.
     */
    private void imRegister() {
        loginEntity = JSON.parseObject(login_json, LoginEntity.class);
        params = new HashMap<>();
        params.put("sessionid", loginEntity.getSessionid());
        loginPresenter.imRegister(mContext, "https://test.api.app.example/im/user/create", "加载中...", GsonUtil.parseJson(params), getSupportFragmentManager());
    }

    private void imLogin(String uid, String pwd, final String json) {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Runs the cleanup but still returns the default handling, so the back key still closes
        // the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            bus.post("clearUserInfo", "");
            bus.post("finishPage", "");
            bus.post("clearBadge", "");
            BaseApplication.clearActivityList(BaseApplication.addPage);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void loginFailed(String msg) {
        wxLoginBtn.setEnabled(true);
        isLogin = true;
        isCanFinish = true;
        checkState(msg);
        showToast(msg);
    }

    @Override
    public void wxLoginSuccess(WxDetailsEntity entity) {//WX登录
        wxLoginBtn.setEnabled(false);
        if ("1".equals(entity.getRegister())) {//已注册
            if (!loadingDialog.isVisible()) {
                loadingDialog.show(getSupportFragmentManager(), "登录中...");
                loadingDialog.setTitle("登录中...");
            }
            params = new HashMap<>();
            params.put("a", "userinfo");
            params.put("sessionid", entity.getToken());
            loginPresenter.login(mContext, TUrl.USER, "登录中...", params, getSupportFragmentManager());
        } else if ("0".equals(entity.getRegister())) {//未注册
            Bundle bundle = new Bundle();
            bundle.putSerializable("wx_entity", entity);
            IntentUtils.startActivity(mContext, WxLoginFinishPage.class, "wx_entity", bundle);
            finish();
        }
    }

    @Override
    public void imRegisterSuccess(String uid, String pwd) {
        loginSuccess(login_json);
    }

    @Override
    public void imRegisterFailed(String msg) {
        if (CREATE_COUNT > 0) {
            imRegister();
            CREATE_COUNT--;
        }
    }

    @Override
    public void successCheckCode(String msg) {
        checkState(msg);
    }

    @Override
    public void failedCheckCode(String msg) {
        checkState(msg);
        showToast(msg);
    }

    @Override
    public void upDateNameSuccess(String json) {
        Log.i("wx_log_tag", "loginSuccess    onSuccess  ");
        LoginEntity loginEntity = JSON.parseObject(json, LoginEntity.class);
        SharedUtil.setString("nickname", loginEntity.getNickname());
        SharedUtil.setInteger("sex", loginEntity.getSex());
        SharedUtil.setString("userEntity", json);
        SharedUtil.setString("isLogin", "1");
        if (SharedUtil.getString("isInApp") != null) {
            SharedUtil.getString("isInApp").equals("1");
        }
        mHandler.sendEmptyMessage(0);
        isLogin = true;
        isCanFinish = true;
    }

    @Override
    public void successAreaList(List<AreaCodeEntity> areaCodeEntityList) {
        if (areaCodeView == null) {
            areaCodeView = new AreaCodeView(this);
            areaCodeView.setAddressListener(this);
        }
        areaCodeView.setData(areaCodeEntityList);
        hideSoftInputView();
        areaCodeView.showAtLocation(loginContent, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void getAddressInfo(Map<String, String> addressInfo) {
        String areaName = addressInfo.get("area_name");
        areaCode = addressInfo.get("area_code");
        areaCodeTxt.setText("+" + areaCode);
    }

    /**
     * 计时器
     */
    class MyTask extends TimerTask {
        @Override
        public void run() {
            timeNumber--;
            Message message = mHandler.obtainMessage(3);
            message.arg1 = timeNumber;
            mHandler.sendMessage(message);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        timeNumber = 0;
        if (timer != null) {
            timer.cancel();
        }
        if (myTask != null) {
            myTask.cancel();
        }
        myTask = null;
        timer = null;
        System.gc();
    }

    /**
     * On every edit, sets isLogin from the contents of both fields: false if either is empty, true
     * once both have text.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }
        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            int phoneNumberSize = inputPhoneNumber.getEditableText().toString().length();
            int checkCodeSize = inputCheckCode.getEditableText().toString().length();
            if (phoneNumberSize == 0 || checkCodeSize == 0) {
                loginBtn.setBackgroundResource(R.drawable.gary_black_bg_border_four_radius);
                isLogin = false;
            } else {
                loginBtn.setBackgroundResource(R.drawable.black_radis);
                isLogin = true;
            }
        }
        @Override
        public void afterTextChanged(Editable editable) {
        }
    };
}
