/*
 * Password-reset screen where the user enters a phone number, a four-digit SMS code and a new
 * password. Tapping the code button validates the phone, asks ForgetPasswordPresenter for a code,
 * and starts a one-second Timer whose task posts ticks to a Handler that redraws a 60-second
 * countdown on the button. A shared TextWatcher sets the isLogin flag from the three field
 * lengths, and the confirm button acts only while that flag is true, then validates again and
 * posts the reset request. Results return through the IForgetPasswordView callbacks, and onDestroy
 * stops the countdown.
 */
package com.cyrania.app.main.login.view;

import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.cyrania.app.R;
import com.cyrania.app.base.BaseActivity;
import com.cyrania.app.main.login.model.IForgetPasswordView;
import com.cyrania.app.main.login.presenter.ForgetPasswordPresenter;
import com.cyrania.app.util.CheckNumber;
import com.cyrania.app.util.GsonUtil;
import com.cyrania.app.util.NetUtils;
import com.cyrania.app.util.ToastUtil;
import com.cyrania.app.view.CommonToolBar;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 忘记密码
 */

public class ForgetPasswordActivity extends BaseActivity implements IForgetPasswordView {

    @Bind(R.id.toolbar)
    CommonToolBar toolbar;
    @Bind(R.id.input_phone_number_edit)
    EditText inputPhoneNumberEdit;
    @Bind(R.id.input_check_code)
    EditText inputCheckCode;
    @Bind(R.id.get_check_code)
    Button getCheckCode;
    /**
     * 设置密码
     */
    @Bind(R.id.set_password_edit)
    EditText setPasswordEdit;
    @Bind(R.id.is_show_or_hide)
    ImageView isShowOrHide;
    @Bind(R.id.set_password_relative)
    RelativeLayout setPasswordRelative;
    @Bind(R.id.prompt_str)
    TextView promptStr;
    @Bind(R.id.confirm_btn)
    Button confirmBtn;


    private ForgetPasswordPresenter forgetPasswordPresenter;
    /**
     * Timer and task exist only while a countdown runs; the handler cancels the timer and nulls it
     * when the count reaches zero.
     */
    private Timer timer;
    private MyTask myTast;

    /**
     * 点击显示/隐藏 密码
     */
    private boolean isDisplay;
    /**
     * Blocks a second countdown and code request while one is running; reset by the handler at
     * zero.
     */
    private boolean isSendCheck; //是否已经发送的验证码

    @Override
    protected void setmContentView() {
        setContentView(R.layout.login_forget_password_layout);
    }

    @Override
    protected void init() {
        forgetPasswordPresenter = new ForgetPasswordPresenter(this);
        // The 11, 20 and 4 character caps match the thresholds that textWatcher checks, so the
        // phone and code can reach exactly their required lengths.
        inputPhoneNumberEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        setPasswordEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        inputCheckCode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
    }

    @Override
    protected void setListener() {
        getCheckCode.setOnClickListener(onClickListener);
        confirmBtn.setOnClickListener(onClickListener);
        isShowOrHide.setOnClickListener(onClickListener);

        // One watcher on all three fields, so any edit recomputes whether confirm is enabled.
        inputPhoneNumberEdit.addTextChangedListener(textWatcher);
        setPasswordEdit.addTextChangedListener(textWatcher);
        inputCheckCode.addTextChangedListener(textWatcher);

        // Added after the shared watcher, so on a password edit it runs second and its colour
        // wins; it changes only the background, never isLogin.
        setPasswordEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (CheckNumber.passwordValid(s.toString())) {
                    confirmBtn.setBackgroundResource(R.color.black303030);
                } else {
                    confirmBtn.setBackgroundResource(R.color.gray909090);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    //验证码倒计时任务
    class MyTask extends TimerTask {
        @Override
        public void run() {
            // Runs on the Timer thread, so it only decrements and posts the value; the view is
            // changed in mHandler, which belongs to the thread that created the activity.
            timeNumber--;
            Message message = mHandler.obtainMessage();
            message.arg1 = timeNumber;
            mHandler.sendMessage(message);
        }
    }

    //倒计时
    private int timeNumber = 60;
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // At zero the flag, count, label and colour are restored and the timer is cancelled,
            // re-enabling a new request.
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
                String timeNum;
                // Pads single digits, so 5 is shown as "05" before the resend text.
                if (timeNumber < 10) {
                    timeNum = "0" + timeNumber;
                } else {
                    timeNum = timeNumber + "";
                }
                getCheckCode.setText(timeNum + getString(R.string.resend_check_code));
                getCheckCode.setTextColor(getResources().getColor(R.color.gray909090));
            }
            return false;
        }
    });

    //按钮处理函数
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.get_check_code:
                    if (!CheckNumber.checkPhoneNumber(inputPhoneNumberEdit.getText().toString())) {
                        ToastUtil.showToast(getString(R.string.prompt_mobile_format));
                        return;
                    }
                    if (isSendCheck == false) {
                        if (NetUtils.isConnectShowToast()) {
                            isSendCheck = true;
                            timer = new Timer();
                            myTast = new MyTask();
                            // Zero initial delay and a 1000 ms period; the countdown starts before
                            // the code request is sent, whatever its outcome.
                            timer.schedule(myTast, 0, 1000);
                            forgetPasswordPresenter.getCheckNumber(inputPhoneNumberEdit.getText().toString().trim(), mContext);
                        }
                    }
                    break;
                case R.id.confirm_btn:
                    // isLogin is true only after textWatcher sees 11, 6 and 4 characters;
                    // otherwise the tap does nothing and shows no message.
                    if (isLogin && NetUtils.isConnectShowToast()) {

                        String phone = inputPhoneNumberEdit.getText().toString();
                        String password = setPasswordEdit.getEditableText().toString();
                        String checkCode = inputCheckCode.getEditableText().toString();
                        if (!CheckNumber.checkPhoneNumber(phone)) {
                            ToastUtil.showToast(getString(R.string.prompt_mobile_format));
                            return;
                        }
                        if (password.equals("")) {
                            ToastUtil.showToast(getString(R.string.please_input_password));
                            return;
                        }
                        if (!CheckNumber.passwordValid(password)) {
                            ToastUtil.showToast(getString(R.string.password_format_error));
                            return;
                        }
                        //判断验证码
                        if (checkCode.equals("") && checkCode.length() != 4) {
                            ToastUtil.showToast(getString(R.string.sms_code_format));
                            return;
                        }
                        // The reset request sends the raw phone, password and code, converted by
                        // GsonUtil.parseJson before being passed to the presenter.
                        params = new HashMap<>();
                        params.put("mobile", phone);
                        params.put("password", password);
                        params.put("code", checkCode);
                        forgetPasswordPresenter.getDataList(mContext, "https://test.api.example/password/reset", "\u52a0\u8f7d\u4e2d...", GsonUtil.parseJson(params), null, 0);
                    }
                    break;
                case R.id.is_show_or_hide:
                    // isDisplay starts false, so the first tap takes the else branch, masks the
                    // password and shows the "show" icon; each later tap flips between the two
                    // states.
                    if (isDisplay) {
                        setPasswordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                        isShowOrHide.setImageResource(R.drawable.hide_icon);
                    } else {
                        setPasswordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        isShowOrHide.setImageResource(R.drawable.show_icon);
                    }
                    isDisplay = !isDisplay;
                    break;
            }
        }
    };

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }


        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Reads all three fields instead of s, because whichever field changed, the decision
            // depends on every length.
            int phoneNumberSize = inputPhoneNumberEdit.getEditableText().toString().length();
            int passwordNum = setPasswordEdit.getEditableText().toString().length();
            int checkCodeSize = inputCheckCode.getEditableText().toString().length();
            if (phoneNumberSize >= 11 && passwordNum >= 6 && checkCodeSize >= 4) {   //手机号11位，密码至少6位，验证码4位
                confirmBtn.setBackgroundColor(getResources().getColor(R.color.black303030));
                isLogin = true;
            } else {
                confirmBtn.setBackgroundColor(getResources().getColor(R.color.gray909090));
                isLogin = false;
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    public void backSuccess() {
        // A successful reset shows a message and closes the screen.
        ToastUtil.showToast(getString(R.string.update_name_success));
        finish();
    }

    @Override
    public void backFailed(String code) {
        // The code is handed to checkState and then shown as a toast.
        checkState(code);
        showToast(code);
    }

    @Override
    public void successCheckCode() {

    }

    @Override
    public void failedCheckCode(String code) {
        checkState(code);
        showToast(code);
    }

    //释放cpu的内存
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Setting the count to 0 makes any tick still queued take the reset branch instead of
        // showing a number.
        timeNumber = 0;
        if (timer != null) {
            // Both the timer and its task are cancelled so no further ticks are scheduled after
            // the activity is gone.
            timer.cancel();
        }
        if (myTast != null) {
            myTast.cancel();
        }
        myTast = null;
        timer = null;
        System.gc();
    }
}
