/*
 * Runs the sign-up screen, where the user enters a mobile number, nickname, password and check
 * code, asks for a code and submits. A shared TextWatcher re-checks the fields on each edit, caps
 * the nickname and sets isLogin. The register tap needs isLogin and a network connection before it
 * validates the fields and sends the parameters through RegisterPresenter. Requesting a code
 * starts a Timer whose MyTask counts timeNumber down once a second and posts each value to
 * mHandler, which relabels the button on the main thread and re-arms it at zero. The presenter
 * reports back through the IRegisterView callbacks, and onDestroy stops the timer.
 */
package com.cyrania.app.main.login.view;

import android.content.Intent;
import android.os.Bundle;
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
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.cyrania.app.R;
import com.cyrania.app.base.BaseActivity;
import com.cyrania.app.entity.LoginEntity;
import com.cyrania.app.hotel_package.hotel.view.activity.WebViewActivity;
import com.cyrania.app.main.login.model.IRegisterView;
import com.cyrania.app.main.login.presenter.RegisterPresenter;
import com.cyrania.app.util.CheckNumber;
import com.cyrania.app.util.GsonUtil;
import com.cyrania.app.util.IntentUtils;
import com.cyrania.app.util.NetUtils;
import com.cyrania.app.util.ToastUtil;
import com.cyrania.app.view.CommonToolBar;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

public class RegisterActivity extends BaseActivity implements IRegisterView {


    @Bind(R.id.toolbar)
    CommonToolBar toolbar;
    @Bind(R.id.input_phone_number_edit)
    EditText inputPhoneNumberEdit;
    @Bind(R.id.input_nickname_edit)
    EditText inputNicknameEdit;
    @Bind(R.id.set_password_edit)
    EditText setPasswordEdit;
    @Bind(R.id.is_show_or_hide)
    ImageView isShowOrHide;
    @Bind(R.id.input_check_code)
    EditText inputCheckCode;
    @Bind(R.id.get_check_code)
    Button getCheckCode;
    @Bind(R.id.register_btn)
    TextView registerBtn;
    @Bind(R.id.tsingpu_server_txt)
    TextView tsingpuServerTxt;
    private RegisterPresenter registerPresenter;
    /**
     * Toggle state for the password field; it is false at start, so the first tap on the eye icon
     * masks the password.
     */
    private boolean isDisplay;
    /**
     * Seconds left in the countdown; MyTask decrements it before posting, and the handler resets
     * it to 60 when the count reaches zero.
     */
    private int timeNumber = 60;//初始化60秒
    private MyTask myTast;
    private Timer timer;
    /**
     * True while a countdown is running; it blocks further code requests until the handler sees a
     * count of zero.
     */
    private boolean isSendCheck;
    /**
     * Last nickname text that passed the length check in the TextWatcher, kept so an over-long
     * edit can be rolled back.
     */
    private String allNickName = "";


    @Override
    protected void setmContentView() {
        setContentView(R.layout.register_activity);
    }

    @Override
    protected void init() {
        // Every countdown starts from 60, whatever value the field held before.
        timeNumber = 60;
        registerPresenter = new RegisterPresenter(this, mContext);
        inputPhoneNumberEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});//设置手机号长度为11
        // setFilters replaces any filters set in the layout; passwords and nicknames stop at 20
        // characters and the check code at 4.
        setPasswordEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        inputNicknameEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        inputCheckCode.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
    }

    @Override
    protected void setAdapter() {

    }

    @Override
    protected void setListener() {
        // One click listener and one text watcher are shared by all the fields; the listener
        // dispatches on view id and the watcher re-reads every field on each change.
        isShowOrHide.setOnClickListener(onClickListener);
        registerBtn.setOnClickListener(onClickListener);
        getCheckCode.setOnClickListener(onClickListener);
        tsingpuServerTxt.setOnClickListener(onClickListener);
        inputPhoneNumberEdit.addTextChangedListener(textWatcher);
        setPasswordEdit.addTextChangedListener(textWatcher);
        inputCheckCode.addTextChangedListener(textWatcher);
        inputNicknameEdit.addTextChangedListener(textWatcher);
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.is_show_or_hide:
                    // When isDisplay is true the password shows as plain text, and when it is
                    // false the password is masked. The flag flips after the branch, so taps
                    // alternate masked, plain, masked.
                    if (isDisplay) {
                        setPasswordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                        isShowOrHide.setImageResource(R.drawable.hide_icon);
                    } else {
                        setPasswordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                        isShowOrHide.setImageResource(R.drawable.show_icon);
                    }
                    isDisplay = !isDisplay;

                    break;
                case R.id.register_btn:
                    // isLogin is true only when the TextWatcher has seen a non-empty phone, check
                    // code and nickname, and NetUtils shows its own toast when offline. The checks
                    // run in order, and the first failure shows a toast and returns without
                    // sending.
                    if (isLogin && NetUtils.isConnectShowToast()) {
                        String phoneNumber = inputPhoneNumberEdit.getEditableText().toString();
                        String nickName = inputNicknameEdit.getEditableText().toString();
                        String checkCode = inputCheckCode.getEditableText().toString();
                        if (phoneNumber.equals("")) {
                            ToastUtil.showToast(getString(R.string.please_input_mobile));
                            return;
                        }
                        if (!CheckNumber.checkPhoneNumber(phoneNumber)) {
                            ToastUtil.showToast(getString(R.string.mobile_format));
                            return;
                        }
                        if (nickName.equals("")) {
                            ToastUtil.showToast(getString(R.string.nickname_not_null));
                            return;
                        }
                        if (!CheckNumber.checkNickname(nickName)) {
                            ToastUtil.showToast(getString(R.string.nickname_rules));
                            return;
                        }
                        // A nickname made only of digits is rejected even when it passed the
                        // format check.
                        if (CheckNumber.isNumber(nickName)) {
                            ToastUtil.showToast(getString(R.string.nickname_not_number));
                            return;
                        }
                        // params comes from the base activity and is rebuilt on each tap. The
                        // password is sent as typed, and GsonUtil turns the map into a JSON string
                        // before the presenter posts it with a loading message.
                        params = new HashMap<>();
                        params.put("mobile".trim(), phoneNumber);
                        params.put("code".trim(), checkCode);
                        params.put("nick_name".trim(), nickName);
                        params.put("password", setPasswordEdit.getEditableText().toString());
                        registerPresenter.getDataList(mContext, "https://test.api.shop.example/user/reg", "加载中...", GsonUtil.parseJson(params), null);

                    }
                    break;
                case R.id.get_check_code:
                    // The number is validated here on its own, without isLogin, so a code can be
                    // requested before the other fields are filled.
                    if (inputPhoneNumberEdit.getText().toString().trim().equals("")) {
                        Toast.makeText(mContext, getString(R.string.please_input_mobile), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (!CheckNumber.checkPhoneNumber(inputPhoneNumberEdit.getText().toString())) {
                        Toast.makeText(mContext, getString(R.string.mobile_format), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // isSendCheck turns repeat taps into no-ops while the countdown runs. The
                    // timer starts before the request and fires at once, then every 1000 ms, so
                    // the first tick shows 59.
                    if (!isSendCheck && NetUtils.isConnectShowToast()) {
                        isSendCheck = true;
                        timer = new Timer();
                        myTast = new MyTask();
                        timer.schedule(myTast, 0, 1000);
                        registerPresenter.getCheckNumber(inputPhoneNumberEdit.getText().toString().trim());//发送验证码
                    }


                    break;
                // Opens the in-app web view on a fixed page, taking its title from a string
                // resource.
                case R.id.tsingpu_server_txt:
                    Bundle bundle = new Bundle();
                    bundle.putString("url", "https://www.shop.example/m/reg/agreement/webview?type=reg");
                    bundle.putString("webViewTitle", getString(R.string.tsingpu_user_register));
                    IntentUtils.startActivity(mContext, WebViewActivity.class, "url", bundle);
                    break;

            }

        }
    };
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            // This runs after a change to any of the four watched fields, so it reads all of them
            // rather than the changed charSequence.
            int phoneNumberSize = inputPhoneNumberEdit.getEditableText().toString().length();
            int checkCodeSize = inputCheckCode.getEditableText().toString().length();
            String etContent= inputNicknameEdit.getEditableText().toString();
            // Nickname length is measured with CheckNumber.parseStringLength, not String.length.
            // Over 20, the last accepted text is restored and the cursor moves to its end. The
            // restoring setText fires this watcher again, and that pass accepts the restored text.
            if (CheckNumber.parseStringLength(etContent)<=20){
                allNickName =  etContent;
            }else {
                inputNicknameEdit.setText(allNickName);
                inputNicknameEdit.setSelection(allNickName.length());
            }
            // The button looks enabled, and isLogin is set, only when the phone, check code and
            // nickname are all non-empty; the password plays no part here.
            if (phoneNumberSize != 0 && checkCodeSize != 0 && CheckNumber.parseStringLength(etContent) != 0) {
                registerBtn.setBackgroundResource(R.drawable.black_radis);
                isLogin = true;
            } else {
                registerBtn.setBackgroundResource(R.drawable.gary_black_bg_border_four_radius);
                isLogin = false;
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    @Override
    public void registerSuccess(String content) {
        ToastUtil.showToast(getString(R.string.register_success));
        if (content != null) {
            LoginEntity loginEntity = JSON.parseObject(content, LoginEntity.class);
            Intent intent = new Intent();
            intent.putExtra("content", content);
            setResult(1, intent);
        }
        finish();

    }

    @Override
    public void registerFailed(String error) {
        // checkState receives the error before it is shown as a toast.
        checkState(error);
        showToast(error);
    }

    @Override
    public void successCheckCode(String msg) {

        // A successful send shows no message; the countdown started at the tap keeps running.
        checkState(msg);
    }

    @Override
    public void failedCheckCode(String error) {
        // A failed send leaves the countdown running, so the button stays locked until it reaches
        // zero.
        checkState(error);
        showToast(error);
    }

    //倒计时刷新按钮文字
    private Handler.Callback mCallback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            String time;
            int count = msg.arg1;
            // A count at or below zero ends the countdown. The button text and color return to
            // their idle state, isSendCheck is cleared so another code can be requested, and the
            // timer is cancelled. For example, after 60 ticks timeNumber is 0 and this branch
            // runs.
            if (count <= 0) {
                isSendCheck = false;
                timeNumber = 60;
                getCheckCode.setText(getString(R.string.send_check_code));
                getCheckCode.setTextColor(getResources().getColor(R.color.black));
                if (timer != null) {
                    timer.cancel();
                }
                timer = null;
            } else {
                // Single digits get a leading zero, so 9 seconds shows as 09 followed by the
                // resend text.
                if (count < 10) {
                    time = "0" + count;
                } else {
                    time = "" + count;
                }
                getCheckCode.setText(time + getString(R.string.resend_check_code));
                getCheckCode.setTextColor(getResources().getColor(R.color.gray909090));
            }
            // Returning false lets the Handler's own handleMessage run as well.
            return false;
        }
    };


    /**
     * The Handler is built with the activity on the main thread, so its callback runs on the UI
     * thread even though MyTask posts from the Timer thread.
     */
    private Handler mHandler = new Handler(mCallback);


    /**
     * Each run happens on the Timer's background thread, so it only decrements the shared counter
     * and hands the value to mHandler instead of touching views.
     */
    class MyTask extends TimerTask {
        @Override
        public void run() {

            timeNumber--;
            //发送给handler
            Message msg = mHandler.obtainMessage();
            msg.arg1 = timeNumber;
            mHandler.sendMessage(msg);

        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Zeroing the counter and cancelling both the Timer and its task stop further ticks once
        // the activity is gone.
        timeNumber = 0;
        if (timer != null) {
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
