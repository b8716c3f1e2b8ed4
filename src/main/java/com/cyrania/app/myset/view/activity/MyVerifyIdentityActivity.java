/*
 * Lets a logged-in user reset either the login password or the pay password after SMS
 * verification. init picks the title, hints and endpoint from the "accountSecurityType" bundle
 * extra. The text watcher allows submission only while both inputs are non-empty, and records this
 * in the inherited isLogin flag. sendSmsCode starts a one-second Timer whose task posts to
 * mHandler, which counts the button label down from 60, while GetSmsCodePresenter requests the
 * code. commitBtnClick validates the input and hands the reset to MyVerifyIdentityPresenter, and
 * onDestroy stops the timer.
 */
package com.cyrania.app.myset.view.activity;

import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cyrania.app.R;
import com.cyrania.app.base.BaseActivity;
import com.cyrania.app.f.TUrl;
import com.cyrania.app.mvp.model.IGetSmsCode;
import com.cyrania.app.mvp.presenter.GetSmsCodePresenter;
import com.cyrania.app.myset.model.IMyVerifyIdentity;
import com.cyrania.app.myset.pressenter.MyVerifyIdentityPresenter;
import com.cyrania.app.util.CheckNumber;
import com.cyrania.app.util.NetUtils;
import com.cyrania.app.util.ToastUtil;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class MyVerifyIdentityActivity extends BaseActivity implements IMyVerifyIdentity,IGetSmsCode {
    @Bind(R.id.title_txt)
    TextView titleTxt;//标题
    @Bind(R.id.input_check_code)
    EditText inputCheckCode;//输入校验码
    @Bind(R.id.get_check_code)
    Button getCheckCode;//获取校验码
    @Bind(R.id.check_number_linear)
    LinearLayout checkNumberLinear;//校验码父布局
    @Bind(R.id.check_mobile_txt)
    TextView checkMobileTxt;//绑定的手机号码
    @Bind(R.id.prompt_str)
    TextView promptStr;//提示信息
    @Bind(R.id.set_password_edit)
    EditText setPasswordEdit;//设置新密码
    @Bind(R.id.is_show_or_hide)
    ImageView isShowOrHide;//是否显示密码
    @Bind(R.id.set_password_relative)
    RelativeLayout setPasswordRelative;//设置新密码父布局
    @Bind(R.id.prompt_pwd_str)
    TextView promptPwdStr;//设置密码的提示信息
    @Bind(R.id.commit_btn)
    Button commitBtn;

    private String url;
    private String type;
    /**
     * Assigned in commitBtnClick just before the request and passed to the presenter. If type
     * matches neither branch it keeps its previous value, initially 0.
     */
    private int resultType;//1：修改登陆密码   2 ：修改支付密码

    private boolean isDisplay = false;//密码是否为可视

    private MyVerifyIdentityPresenter myVerifyIdentityPresenter;
    private GetSmsCodePresenter getSmsCodePresenter;
    //以下为获取验证码操作类相关设置
    private int timeNumber = 60;
    /**
     * While true, sendSmsCode ignores taps. mHandler clears it when the countdown ends.
     */
    private boolean isSendCheck;//是否发送过验证码
    private Timer timer;
    private MyTask myTast;
    /**
     * Created as a field, so it is bound to the main thread's looper. This lets MyTask, which runs
     * on the Timer thread, change the button through it.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // The countdown ends here. Starting from 60, this branch is reached on the sixtieth
            // tick, and it restores the send label and drops the timer.
            if (timeNumber<=0){
                isSendCheck = false;
                timeNumber = 60;
                getCheckCode.setText(getString(R.string.send_check_code));
                getCheckCode.setTextColor(getResources().getColor(R.color.black));
                if (timer != null){
                    timer.cancel();
                }
                timer = null;
            }else{
                // Pads the count to two digits before the resend suffix is appended, e.g. 9
                // becomes "09" and 42 stays "42".
                String time = "";
                if (timeNumber < 10){
                    time = "0"+timeNumber;
                }else{
                    time = timeNumber+"";
                }
                getCheckCode.setText(time+getString(R.string.resend_check_code));
                getCheckCode.setTextColor(getResources().getColor(R.color.gray909090));
            }
            // Returning false leaves the message unhandled, so Handler.handleMessage is also
            // called. It is not overridden here.
            return false;
        }
    });

    @Override
    protected void setmContentView() {
        setContentView(R.layout.my_verify_identity_layout);
    }

    @Override
    protected void init() {
        // Both the bundle and its key are required. A missing bundle throws NullPointerException
        // here, and a missing key throws it at type.equals below.
        type = getIntent().getBundleExtra("accountSecurityType").getString("accountSecurityType");

        // Caps the SMS code at 4 characters, the same length commitBtnClick insists on.
        InputFilter lengthfilterCode = new InputFilter.LengthFilter(4);//最大输入长度为4
        inputCheckCode.setFilters(new InputFilter[] { lengthfilterCode });

        // Fills the placeholder in the check_mobile text with the phone number from the inherited
        // loginEntity.
        String str = MessageFormat.format(getString(R.string.check_mobile),loginEntity.getTel());
        checkMobileTxt.setText(str);

        getSmsCodePresenter = new GetSmsCodePresenter(this);
        myVerifyIdentityPresenter = new MyVerifyIdentityPresenter(this);
        // Any other type leaves url null and the title and hints at their layout defaults.
        if (type.equals("accountSecurityLogin")){//账号安全中的登陆密码重置
            titleTxt.setText(R.string.update_login_new_pwd);
            promptPwdStr.setText(getString(R.string.update_login_pwd_prompt_str));
            // A login reset posts to this fixed address, while a pay reset uses TUrl.USER.
            url = "https://test.api.example/user/password/reset";
            setPasswordEdit.setHint(getString(R.string.set_new_pwd));
        }else if (type.equals("accountSecurityPay")){//账号安全中支付密码重置
            titleTxt.setText(R.string.update_pay_new_pwd);
            promptPwdStr.setText(getString(R.string.update_pay_pwd_prompt_str));
            setPasswordEdit.setHint(getString(R.string.set_new_pay_pwd));
            url = TUrl.USER;
        }
    }

    @Override
    protected void setListener() {
        // One watcher serves both fields, so editing either one re-evaluates whether submission is
        // allowed.
        inputCheckCode.addTextChangedListener(textWatcher);
        setPasswordEdit.addTextChangedListener(textWatcher);

    }

    @OnClick(R.id.commit_btn)
    public void commitBtnClick(){
        // isLogin comes from BaseActivity and is set by the text watcher. While it is false, a tap
        // does nothing.
        if (isLogin){
            String checkCode = inputCheckCode.getEditableText().toString();
            String passwordStr = setPasswordEdit.getEditableText().toString();
            // Checks run in order: empty password, then format via CheckNumber.passwordValid, then
            // a code of exactly 4 characters. The first check that fails shows its toast and
            // returns without sending.
            if (passwordStr.equals("")){
                ToastUtil.showToast(getString(R.string.please_input_password));
                return;
            }
            if (!CheckNumber.passwordValid(passwordStr)) {
                ToastUtil.showToast(getString(R.string.password_format));
                return;
            }
            if (checkCode.equals("") || checkCode.length() != 4) {
                ToastUtil.showToast(getString(R.string.sms_code_format));
                return;
            }
            // The inherited params map is replaced on each submit, so it shares no entries with
            // the SMS request built in sendSmsCode.
            params = new HashMap<>();
            params.put("a","resetPayPwd");
            params.put("sessionid",loginEntity.getSessionid());
            params.put("mobile",loginEntity.getTel());
            params.put("code",checkCode);
            // The new password goes under "password" for a login reset and under "payPassword" for
            // a pay reset.
            if (type.equals("accountSecurityLogin")){
                params.put("password",passwordStr);
                resultType = 1;
            }else if (type.equals("accountSecurityPay")){
                params.put("payPassword",passwordStr);
                resultType = 2;
            }

            myVerifyIdentityPresenter.postShowToast(mContext,url, "加载中...",params,null,resultType);
        }

    }

    /**
     * 发送短信验证码
     */
    @OnClick(R.id.get_check_code)
    public void sendSmsCode(){
        // A tap during a running countdown is ignored because isSendCheck is still true.
        if (!isSendCheck){
            // Without a connection, neither the countdown nor the request starts, and the flag
            // stays false.
            if (NetUtils.isConnectShowToast()){
                isSendCheck = true;
                timer = new Timer();
                myTast = new MyTask();
                // With zero delay the first tick runs at once, so the label shows 59 immediately
                // and reaches 0 about 59 seconds later.
                timer.schedule(myTast, 0,1000);  //每秒倒计时一次

                // The countdown is already running before this request goes out, so it continues
                // even if sending fails.
                params = new HashMap<>();
                params.put("a","getCode");
                params.put("tel",loginEntity.getTel());
                // Here "code" carries the area code, while commitBtnClick uses the same key for
                // the SMS code.
                params.put("code",loginEntity.getAreacode());
                getSmsCodePresenter.getCheckNumber(mContext, TUrl.COMMON,params);
            }
        }
    }

    @OnClick(R.id.is_show_or_hide)
    public void setIsShowOrHide(){
        // Reads the flag before flipping it. From the initial false, the first tap applies masking
        // and shows show_icon, and the next tap reveals the text.
        if (isDisplay){//显示密码
            setPasswordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            isShowOrHide.setImageResource(R.drawable.hide_icon);
        }else{//隐藏密码
            setPasswordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
            isShowOrHide.setImageResource(R.drawable.show_icon);
        }
        isDisplay = !isDisplay;
    }

    @Override
    public void updateSuccess(String jsonStr, int type) {
        ToastUtil.showToast(getString(R.string.update_success));
        finish();
    }

    @Override
    public void faild(String hint) {
        showToast(hint);
        checkState(hint);
    }

    @Override
    public void successCheckCode(String jsonStr) {
        ToastUtil.showToast(getString(R.string.send_sms_code_success));
    }

    @Override
    public void failedCheckCode(String hint) {
        showToast(hint);
        checkState(hint);
    }

    /**
     * Runs on the Timer's background thread. It only decrements the count and posts to mHandler,
     * leaving every view change to the main thread.
     */
    class MyTask extends TimerTask {
        @Override
        public void run() {
            timeNumber--;
            Message msg = mHandler.obtainMessage();
            msg.arg1 = timeNumber;
            mHandler.sendMessage(msg);
        }
    }

    /**
     * Shared by both input fields, and only onTextChanged does any work.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            int passwordSize = setPasswordEdit.getEditableText().toString().length();
            int codeSize = inputCheckCode.getEditableText().toString().length();
            // Only non-emptiness is checked here, and full validation waits for commitBtnClick.
            // For example, code "12" with password "a" already darkens the button.
            if (passwordSize != 0 && codeSize != 0) {
                commitBtn.setBackgroundColor(getResources().getColor(R.color.black303030));
                isLogin = true;
            } else {
                commitBtn.setBackgroundColor(getResources().getColor(R.color.gray909090));
                isLogin = false;
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // With the count forced to 0, a message still queued takes mHandler's reset branch instead
        // of showing a number.
        timeNumber = 0;
        // Cancelling both the timer and the task stops further ticks from posting to mHandler.
        if (timer != null){
            timer.cancel();
        }
        if (myTast != null){
            myTast.cancel();
        }
        myTast = null;
        timer = null;
        System.gc();
    }
}
