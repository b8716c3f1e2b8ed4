/*
 * Finishes a login that starts from a Wx details entity. The user binds a mobile number using an
 * SMS code, and if the resulting account has no nickname, enters one before the page closes. All
 * clicks go through one shared listener, which checks the input and hands requests to
 * GetSmsCodePresenter and WxRegisterPresenter. The IGetSmsCode, IWxRegister and AreaCodeView
 * callbacks implemented below carry the flow on from there. A Timer thread drives the resend
 * countdown by posting to mHandler, which makes all the view changes for it and also runs the
 * final success steps. The flags isLogin, isSendCheck and isCanFinish gate the register button, a
 * second code request, and the back key.
 */
package com.cyrania.app.main.login.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.cyrania.app.R;
import com.cyrania.app.base.BaseActivity;
import com.cyrania.app.base.BaseApplication;
import com.cyrania.app.entity.AreaCodeEntity;
import com.cyrania.app.entity.LoginEntity;
import com.cyrania.app.entity.WxDetailsEntity;
import com.cyrania.app.f.FinalInteger;
import com.cyrania.app.f.TUrl;
import com.cyrania.app.hotel_package.hotel.view.activity.WebViewActivity;
import com.cyrania.app.main.login.model.IWxRegister;
import com.cyrania.app.main.login.presenter.WxRegisterPresenter;
import com.cyrania.app.mvp.model.IGetSmsCode;
import com.cyrania.app.mvp.presenter.GetSmsCodePresenter;
import com.cyrania.app.util.CheckNumber;
import com.cyrania.app.util.GlideUtil;
import com.cyrania.app.util.IntentUtils;
import com.cyrania.app.util.Log;
import com.cyrania.app.util.NetUtils;
import com.cyrania.app.util.ToastUtil;
import com.cyrania.app.view.AreaCodeView;
import com.cyrania.app.view.CircleImageView;
import com.cyrania.app.view.CommonToolBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 微信登录后绑定手机号的页面，昵称为空时需要补充昵称
 */
public class WxLoginFinishPage extends BaseActivity implements
        IGetSmsCode, IWxRegister, AreaCodeView.GetAddressListener {

    @Bind(R.id.head_img)
    CircleImageView headImg;//头像

    @Bind(R.id.input_name_edit)
    EditText inputNameEdit;//微信昵称

    @Bind(R.id.input_phone_number_edit)
    EditText inputPhoneNumberEdit;//手机号

    @Bind(R.id.set_password_edit)
    EditText setPasswordEdit;//设置密码

    @Bind(R.id.is_show_or_hide)
    ImageView isShowOrHide;

    @Bind(R.id.set_password_relative)
    RelativeLayout setPasswordRelative;

    @Bind(R.id.prompt_str)
    TextView promptStr;//提示

    @Bind(R.id.input_check_code)
    EditText inputCheckCode;//验证码

    @Bind(R.id.get_check_code)
    TextView getCheckCode;//获取手机验证码

    @Bind(R.id.check_number_linear)
    LinearLayout checkNumberLinear;//获取验证码布局

    @Bind(R.id.register_btn)
    TextView registerBtn;//登录

    @Bind(R.id.area_code)
    TextView areaCodeTxt;//区号

    @Bind(R.id.content)
    LinearLayout content;//内容

    @Bind(R.id.toolbar)
    CommonToolBar toolbar;

    @Bind(R.id.customer_service)
    TextView customerService;//用户协议

    @Bind(R.id.customer_service_1)
    TextView customerService1;//用户协议

    @Bind(R.id.app_name)
    TextView appName;//应用名称

    @Bind(R.id.app_name_1)
    TextView appName1;//应用名称

    @Bind(R.id.nickname_update)
    RelativeLayout nicknameUpdate;//完善昵称布局

    @Bind(R.id.sub_title)
    TextView subTitle;//副标题

    @Bind(R.id.input_nickname_edit)
    EditText inputNicknameEdit;//输入昵称

    @Bind(R.id.sub_login_btn)
    Button subLoginBtn;//登录按钮


    /**
     * Handles area codes, the bind request, the session lookup and the nickname update. It is
     * created in init, so every click handler assumes init has already run.
     */
    private WxRegisterPresenter wxRegisterPresenter;

    /**
     * Comes from the launching intent and provides the avatar, the prefilled name and the token
     * sent with the bind request.
     */
    private WxDetailsEntity wxDetailsEntity;

    private boolean isDisplay = false;//是否显示密码

    /**
     * Runs from 60 down to 0. MyTask lowers it on the timer thread, and mHandler reads it and
     * resets it to 60 on the main thread.
     */
    private int timeNumber = 60;//验证时间

    /**
     * A new Timer is made for each code request. It is cancelled and set to null when the
     * countdown ends or the page is destroyed.
     */
    private Timer timer;

    private MyTask myTast;

    /**
     * Built with no Looper argument, so it uses the looper of the thread that constructs the
     * activity, the main thread. That lets the timer thread and presenter results touch views
     * through it. Message 0 is a countdown tick, 1 is final success and 2 shows the no-network
     * toast.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // The countdown ends when either the count carried in the message or the field
                    // reaches zero. The label goes back to its send text in black, and isSendCheck
                    // is cleared so the next click can request a code again.
                    if (msg.arg1 <= 0 || timeNumber <= 0) {
                        isSendCheck = false;
                        timeNumber = 60;
                        getCheckCode.setText(getString(R.string.send_check_code));
                        getCheckCode.setTextColor(getResources().getColor(R.color.black));
                        if (timer != null) timer.cancel();
                        timer = null;
                        return false;
                    }

                    String str = "";

                    // Pads to two digits. For example, 9 shows as "09" followed by the resend
                    // text, and 42 shows as "42".
                    if (timeNumber < 10) {
                        str = "0" + timeNumber;
                    } else {
                        str = timeNumber + "";
                    }

                    getCheckCode.setText(str + getString(R.string.resend_check_code));
                    getCheckCode.setTextColor(getResources().getColor(R.color.gray909090));

                    break;
                case 1://登录成功
                    ToastUtil.showToast(getString(R.string.landed_success));

                    // These four bus events go out before the result is set and the page finishes,
                    // so other screens refresh while this one is still closing.
                    bus.post("tagUpdateUserInfo", "");//发布更新用户信息的通知
                    bus.post("clearBadge", "");//清空角标
                    bus.post("update_member_type_info", "");//更新账户等级
                    bus.post("show_dialog", "");

                    // Returns the INAPPLOGIN result code to whichever activity started this page
                    // for a result.
                    WxLoginFinishPage.this.setResult(FinalInteger.INAPPLOGIN);
                    // Closes the activities kept in the application's hotelOrderList as well as
                    // this one.
                    BaseApplication.clearActivityList(BaseApplication.hotelOrderList);
                    finish();
                    break;
                case 2:
                    ToastUtil.showToast(getString(R.string.internet_not_available));
                    break;
            }
            return false;
        }
    });


    /**
     * Replaced by getAddressInfo. It is sent as areacode in the bind request and as code in the
     * SMS request, and the phone-number checks use it.
     */
    private String areaCode = "86";//默认区号 86

    @Override
    protected void setmContentView() {
        setContentView(R.layout.wx_login_finish_page);
    }

    @Override
    protected void init() {
        // The entity is read out of a bundle extra, and inside that bundle it is stored under the
        // same "wx_entity" key.
        Bundle extra = getIntent().getBundleExtra("wx_entity");
        wxDetailsEntity = (WxDetailsEntity) extra.getSerializable("wx_entity");

        getSmsCodePresenter = new GetSmsCodePresenter(this);

        wxRegisterPresenter = new WxRegisterPresenter(this);

        // setFilters replaces any filters already on the field. The limits are 11 characters for
        // the phone, 20 for the password and 4 for the check code.
        inputPhoneNumberEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});

        setPasswordEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});

        inputCheckCode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});

        // Without an entity, the avatar and name stay as the layout defines them.
        if (wxDetailsEntity != null) initData();
    }

    private void initData() {
        String headimgurl = wxDetailsEntity.getHeadimgurl();
        // A null URL is passed as an empty string, so GlideUtil gets the no_login_icon placeholder
        // to fall back on.
        GlideUtil.glideLoadImg(headimgurl == null ? "" : headimgurl, headImg, R.drawable.no_login_icon);
        inputNameEdit.setText(wxDetailsEntity.getNickname());
    }

    @Override
    protected void setListener() {
        // Every clickable view shares onClickListener, which branches on the view id.
        isShowOrHide.setOnClickListener(onClickListener);

        registerBtn.setOnClickListener(onClickListener);

        getCheckCode.setOnClickListener(onClickListener);

        areaCodeTxt.setOnClickListener(onClickListener);

        customerService.setOnClickListener(onClickListener);

        customerService1.setOnClickListener(onClickListener);

        subLoginBtn.setOnClickListener(onClickListener);

        // One watcher serves both fields, because the register button depends on both lengths
        // together.
        inputPhoneNumberEdit.addTextChangedListener(textWatcher);

        inputCheckCode.addTextChangedListener(textWatcher);

        inputNicknameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the whole field rather than s. Only the button background changes here.
                // The empty-name check that actually blocks the request is in onClick.
                String inputStr = inputNicknameEdit.getEditableText().toString();

                int length = inputStr.length();

                if (length == 0){
                    subLoginBtn.setBackgroundResource(R.drawable.gary_black_bg_border_four_radius);
                }else{
                    subLoginBtn.setBackgroundResource(R.drawable.black_radis);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.sub_login_btn://完善信息以及修改昵称后，点击登录时调用的接口
                    // Checks run in order: not empty, then CheckNumber.checkNickname, then not all
                    // digits. Each failure shows its own toast and stops the request.
                    String nickName = inputNicknameEdit.getEditableText().toString();
                    if (nickName.equals("")) {
                        ToastUtil.showToast(getString(R.string.nickname_not_null));
                        return;
                    }
                    if (!CheckNumber.checkNickname(nickName)) {
                        ToastUtil.showToast(getString(R.string.nickname_rules));
                        return;
                    }
                    if (CheckNumber.isNumber(nickName)) {
                        ToastUtil.showToast(getString(R.string.nickname_not_number));
                        return;
                    }
                    // params is an inherited map, replaced for each request. The session id comes
                    // from loginEntity, which loginSuccess sets before it shows this panel.
                    params = new HashMap<>();
                    params.put("a", "resetUserinfo");
                    params.put("sessionid", loginEntity.getSessionid());
                    params.put("nickname", nickName);
                    wxRegisterPresenter.updateInfo(mContext, TUrl.USER, "修改中...", params, null);
                    break;
                // Both agreement links open the same page in WebViewActivity.
                case R.id.customer_service_1:
                case R.id.customer_service://用户协议
                    Bundle bundle = new Bundle();
                    bundle.putString("url", "https://www.appvendor.example/m/reg/agreement/webview?type=reg");
                    bundle.putString("webViewTitle", "示例软件许可及服务");
                    IntentUtils.startActivity(mContext, WebViewActivity.class, "url", bundle);
                    break;
                case R.id.area_code://区号
                    // The presenter fetches the list, and successAreaList shows the picker when it
                    // arrives.
                    wxRegisterPresenter.getAreaCode(mContext);
                    break;
                case R.id.register_btn://注册按钮
                    // isLogin is true only when the watcher has seen both phone and code
                    // non-empty, or after a login has succeeded. Otherwise the tap is ignored.
                    if (!isLogin) return;

                    if (NetUtils.isConnectShowToast()) {
                        String phoneNumber = inputPhoneNumberEdit.getEditableText().toString();
                        String checkCode = inputCheckCode.getEditableText().toString();

                        if (phoneNumber.equals("")) {
                            ToastUtil.showToast(getString(R.string.please_input_mobile));
                            return;
                        }
                        // The format check depends on the chosen area code, so a number that is
                        // valid for one region can fail for another.
                        if (!CheckNumber.checkPhoneNumber(phoneNumber, areaCode)) {
                            ToastUtil.showToast(getString(R.string.mobile_format));
                            return;
                        }

                        params = new HashMap<>();
                        params.put("a", "bind");
                        params.put("mobile", phoneNumber);
                        // The code is sent as typed. Apart from the non-empty gate in isLogin, it
                        // is not checked here.
                        params.put("code", checkCode);
                        params.put("areacode", areaCode);
                        params.put("token", wxDetailsEntity.getToken());
                        wxRegisterPresenter.postShowToast(mContext, TUrl.WECHAT, "加载中...", params, null);
                    }
                    break;
                case R.id.get_check_code://获取验证码
                    String mobile = inputPhoneNumberEdit.getText().toString().trim();
                    if (mobile.equals("")) {
                        Toast.makeText(mContext, getString(R.string.please_input_mobile), Toast.LENGTH_SHORT).show();
                        return;
                    }

                    if (!CheckNumber.checkPhoneNumber(mobile, areaCode)) {
                        Toast.makeText(mContext, getString(R.string.mobile_format), Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // isSendCheck stops a second timer and request while a countdown is running.
                    // Validation still runs first, so format toasts appear even during the
                    // countdown.
                    if (!isSendCheck && NetUtils.isConnectShowToast()) {
                        isSendCheck = true;
                        timer = new Timer();
                        myTast = new MyTask();
                        // Zero delay and a one-second period mean the first tick runs at once, so
                        // the label shows "59" straight after the click, and the countdown ends on
                        // the sixtieth tick.
                        timer.schedule(myTast, 0, 1000);
                        String phone = inputPhoneNumberEdit.getEditableText().toString();

                        params = new HashMap<>();
                        params.put("a", "getCode");
                        params.put("tel", phone);
                        params.put("code", areaCode);//区号
                        getSmsCodePresenter.getCheckNumber(mContext, TUrl.COMMON, params);
                    }
                    break;
                case R.id.is_show_or_hide://是否显示密码按钮
                    // When isDisplay is true the text is shown plainly with the hide icon.
                    // Otherwise it is masked with the show icon. The flag then flips, so the next
                    // tap takes the other branch.
                    if (isDisplay) {
                        setPasswordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());//显示密码
                        isShowOrHide.setImageResource(R.drawable.hide_icon);
                    } else {
                        setPasswordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());//隐藏密码
                        isShowOrHide.setImageResource(R.drawable.show_icon);
                    }
                    isDisplay = !isDisplay;
                    // Puts the cursor back at the end of the text after the transformation
                    // changes.
                    setPasswordEdit.setSelection(setPasswordEdit.getEditableText().toString().length());
                    break;
            }
        }
    };

    /**
     * Runs once per second on the Timer's own thread. It only decrements and posts what 0, leaving
     * all view work to mHandler. arg1 carries the new count, which the handler checks for the
     * end; the label reads timeNumber directly.
     */
    class MyTask extends TimerTask {
        @Override
        public void run() {
            timeNumber--;
            // obtainMessage returns a Message already targeted at mHandler, so sendMessage puts it
            // on the main thread's queue.
            Message message = mHandler.obtainMessage();
            message.arg1 = timeNumber;
            message.what = 0;
            mHandler.sendMessage(message);
        }
    }

    /**
     * 成功发送验证码之后，该函数执行
     *
     * @param phone 手机号
     */
    @Override
    public void successCheckCode(String phone) {
        ToastUtil.showToast(getString(R.string.send_sms_code_success));
    }

    /**
     * 发送验证码失败的时候执行
     *
     * @param message 提示信息
     */
    @Override
    public void failedCheckCode(String message) {
        showToast(message);
        checkState(message);
    }

    /**
     * 注册成功后执行
     *
     * @param session 会话id
     */
    @Override
    public void registerSuccess(String session) {
        Log.i("wx_log_tag", "微信 注册成功  去登陆   --》registerSuccess");
        // Uses the session from the bind to request userinfo. The login outcome arrives in
        // loginSuccess or loginFailed.
        params = new HashMap<>();
        params.put("a", "userinfo");
        params.put("sessionid", session);
        wxRegisterPresenter.login(mContext, TUrl.USER, "登录中...", params, getSupportFragmentManager());

        // Blocks the back key while that login request is in flight. loginFailed turns it back on.
        isCanFinish = false;
    }


    /**
     * 登录成功的时候
     */
    @Override
    public void loginSuccess(LoginEntity loginEntity) {
        // Stored in the inherited field because the nickname button later reads its session id.
        this.loginEntity = loginEntity;
        wxRegisterPresenter.setLoginJson(loginEntity);

        // A null or empty nickname swaps the bind form for the nickname panel instead of
        // finishing. Any other nickname goes straight to success message 1.
        if (TextUtils.isEmpty(loginEntity.getNickname())) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    nicknameUpdate.setVisibility(View.VISIBLE);
                    content.setVisibility(View.GONE);
                }
            });
        } else {
            mHandler.sendEmptyMessage(1);
            // Set so that a later tap on the register button is not blocked by the watcher gate.
            isLogin = true;
        }
    }

    /**
     * 登录失败的时候调用
     *
     * @param errorMessage 错误信息
     */
    @Override
    public void loginFailed(String errorMessage) {
        showToast(errorMessage);//显示错误信息
        checkState(errorMessage);
        isCanFinish = true;
    }

    /**
     * 请求过程中发生错误执行该方法
     */
    @Override
    public void faild(String message) {
        Log.i("wx_log_tag", "failed 函数执行 " + message);
        // The code is taken from the message by the inherited returnCode and trimmed before it is
        // compared.
        String code = returnCode(message).trim();

        // Either of these two codes shows the binding-timeout toast and closes the page without
        // checkState.
        if (code.trim().equals("4501") || code.trim().equals("4500")){
            ToastUtil.showToast(getString(R.string.binding_timeout));
            finish();
        }else{
            // An empty message has no text to show, so a generic unknown-error toast is used
            // instead.
            if (!TextUtils.isEmpty(message)) {
                showToast(message);
                checkState(message);
            } else {
                ToastUtil.showToast(getString(R.string.unknow_system_error));
            }
        }
    }

    /**
     * 请求获取区号列表成功的时候
     */
    @Override
    public void successAreaList(List<AreaCodeEntity> areaList) {
        // The picker is created and wired to this listener only once. Later lists go into the same
        // instance.
        if (areaCodeView == null) {
            areaCodeView = new AreaCodeView(this);
            areaCodeView.setAddressListener(this);
        }
        areaCodeView.setData(areaList);

        // The soft keyboard is hidden so it does not cover the picker, which is shown at the
        // bottom of the content view.
        hideSoftInputView();

        areaCodeView.showAtLocation(content, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void upDateNameSuccess(String name) {
        mHandler.sendEmptyMessage(1);
        isLogin = true;
    }

    private AreaCodeView areaCodeView;

    /**
     * areaCodeView 在滑动地址选择器之后，执行这个函数
     *
     * @param data 返回的地区名以及区号
     */
    @Override
    public void getAddressInfo(Map<String, String> data) {
        String areaName = data.get("area_name");

        // Takes the code from the "area_code" key of the picker's map. For example, "852" shows as
        // "+852" and is used by later checks and requests.
        areaCode = data.get("area_code");

        areaCodeTxt.setText("+" + areaCode);
    }

    /**
     * 根据手机号和验证码的输入长度，显示登录按钮是否可用的状态
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Reads both fields whatever triggered the event, so typing in either one re-evaluates
            // the button.
            int acountSize = inputPhoneNumberEdit.getEditableText().toString().length();//手机号
            int checkCodeSize = inputCheckCode.getEditableText().toString().length();//验证码

            // For example, phone "138" with an empty code gives a grey button and isLogin false.
            // Typing one code digit switches it to black and sets isLogin true.
            if (acountSize == 0 || checkCodeSize == 0) {
                registerBtn.setBackgroundResource(R.drawable.gary_black_bg_border_four_radius);
                isLogin = false;
            } else {
                registerBtn.setBackgroundResource(R.drawable.black_radis);
                isLogin = true;
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    private boolean isSendCheck;

    private GetSmsCodePresenter getSmsCodePresenter;

    private boolean isCanFinish = true;//true为可以退出，false为不可退

    /**
     * 捕获返回键位
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the page cannot be left while isCanFinish is
        // false.
        if (keyCode == KeyEvent.KEYCODE_BACK && !isCanFinish){
            return true;
        }
        return super.onKeyDown(keyCode,event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Zeroing the count makes any tick still queued in mHandler take the reset branch instead
        // of showing a number.
        timeNumber = 0;

        if (null != timer) {
            // Cancelling both the Timer and the task stops further ticks from the timer thread
            // once the page is gone.
            timer.cancel();
        }

        if (null != myTast) {
            myTast.cancel();
        }

        myTast = null;
        timer = null;

        System.gc();
    }
}
