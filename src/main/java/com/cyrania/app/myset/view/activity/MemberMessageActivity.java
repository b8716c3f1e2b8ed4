/*
 * Lets a logged-in member enter a real name, an ID number and, if none is set yet, a pay password,
 * and then submit them. init fills in the phone number, caps field lengths and asks
 * GetUserInfoPresenter for the stored profile. getUserInfoSuccess prefills the fields and locks
 * the form once name, ID and pay password all exist. One shared TextWatcher limits the name's
 * width and sets the inherited isLogin flag when all three inputs are non-empty. A save click
 * needs that flag and checkInputInfo to pass before MemberMessagePresenter sends
 * memberInfoComplete; its outcome arrives in success or failed.
 */
package com.cyrania.app.myset.view.activity;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.cyrania.app.R;
import com.cyrania.app.base.BaseActivity;
import com.cyrania.app.entity.LoginEntity;
import com.cyrania.app.f.TUrl;
import com.cyrania.app.mvp.model.IGetUserInfo;
import com.cyrania.app.mvp.presenter.GetUserInfoPresenter;
import com.cyrania.app.myset.model.IMemberMessage;
import com.cyrania.app.myset.pressenter.MemberMessagePresenter;
import com.cyrania.app.util.CheckNumber;
import com.cyrania.app.util.ToastUtil;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 功能：修改会员信息
 */

public class MemberMessageActivity extends BaseActivity implements IGetUserInfo,View.OnClickListener,IMemberMessage{

    @Bind(R.id.card_pay_pwd_txt)
    TextView cardPayPwdTxt;
    @Bind(R.id.card_name_edit)
    EditText cardNameEdit;
    @Bind(R.id.card_identity_edit)
    EditText cardIdentityEdit;
    @Bind(R.id.card_mobile_edit)
    TextView cardMobileEdit;
    @Bind(R.id.card_pay_pwd_edit)
    EditText cardPayPwdEdit;
    @Bind(R.id.is_show_or_hide)
    ImageView isShowOrHide;
    @Bind(R.id.pay_pwd)
    TextView payPwdText;
    @Bind(R.id.pay_pwd_linear)
    LinearLayout payPwdLinear;
    @Bind(R.id.save_message)
    Button saveBtn;

    private GetUserInfoPresenter getUserInfoPresenter;
    /**
     * Starts false and flips on every click of the eye icon. It decides which transformation the
     * next click applies.
     */
    private boolean isDisplay;
    /**
     * This field and the two below it are filled only by checkInputInfo, and the save branch of
     * onClick reads them right after that call.
     */
    private String cardPayPwdStr;
    private String cardNameStr;
    private String cardIdentityStr;
    private MemberMessagePresenter memberMessagePresenter;
    /**
     * Holds the last name text that passed the width rule. The watcher writes it back whenever an
     * edit goes over the limit.
     */
    private String allNickName;

    @Override
    protected void setmContentView() {
        setContentView(R.layout.activity_member_message);
    }

    @Override
    protected void init() {
        //手机号
        cardMobileEdit.setText(loginEntity.getTel());
        // ID input is capped at 18 characters and pay password at 20. The name field has no length
        // filter; its limit comes from the width rule in the watcher.
        cardIdentityEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(18)});
        cardPayPwdEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
        memberMessagePresenter = new MemberMessagePresenter(this);
        getUserInfoPresenter = new GetUserInfoPresenter(this);
        // Each request builds a new map, so keys from an earlier request, such as paypassword,
        // never carry over.
        params = new HashMap<>();
        params.put("a", "userinfo");
        params.put("sessionid", loginEntity.getSessionid());
        // The result comes back through getUserInfoSuccess or getUserInfoFailed.
        getUserInfoPresenter.postShowToast(mContext, TUrl.USER, "加载中...", params, getSupportFragmentManager());
    }

    @Override
    protected void setListener() {
        isShowOrHide.setOnClickListener(this);
        // The same watcher is attached to all three inputs, so a change in any of them re-checks
        // all three.
        cardIdentityEdit.addTextChangedListener(textWatcher);
        cardPayPwdEdit.addTextChangedListener(textWatcher);
        cardNameEdit.addTextChangedListener(textWatcher);
        // This label is shown only when a pay password already exists, as set in
        // getUserInfoSuccess. Clicking it only explains that the password cannot be changed here.
        cardPayPwdTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.showToast(getString(R.string.pay_pwd_is_not_update));
            }
        });
        saveBtn.setOnClickListener(this);
    }

    //textWatcher
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            int pwdLength = cardPayPwdEdit.getEditableText().toString().length();
            String cardID = cardIdentityEdit.getEditableText().toString();
            String cardName = cardNameEdit.getEditableText().toString();

            // Each character in the listed ranges, which include the common Chinese ideographs, is
            // replaced by two underscores so it counts double. For example, 10 such characters
            // give 20 and are kept; 11 give 22 and are reverted; "ab" plus 9 of them gives 2 + 18
            // = 20 and is kept.
            Pattern p = Pattern.compile("[\u3400-\u4db5\u4e00-\u9fa5\u9fa6-\u9fbb\uf900-\ufa2d\ufa30-\ufa6a\ufa70-\ufad9"
                    + "\u2e80-\u2eff\u31c0-\u31ef\u2f00-\u2fdf\u2ff0-\u2fff\u3040-\u309f\u30a0-\u30ff\u31f0-\u31ff"
                    + "\uac00-\ud7af\u1100-\u11ff\u3130-\u318f\u4dc0-\u4dff\ua000-\ua48f\ua490-\ua4cf\u3200-\u32ff]");
            Matcher m = p.matcher(cardName);
            String value = m.replaceAll("__");
            if (value.length() <= 20) {
                allNickName = cardName;
            } else {
                // setText fires this watcher again. The restored text is within the limit, so that
                // second pass stores it and goes no further. The cursor is then moved to the end.
                cardNameEdit.setText(allNickName);
                cardNameEdit.setSelection(allNickName.length());
            }

            // Uses raw lengths, so text of only spaces counts as filled here. checkInputInfo later
            // trims the name and ID.
            if (pwdLength == 0 || cardID.length() == 0 || cardName.length() == 0) {
                saveBtn.setBackgroundResource(R.drawable.gary_black_bg_border_four_radius);
                isLogin = false;
            } else {
                saveBtn.setBackgroundResource(R.drawable.black_border_four_radius);
                isLogin = true;
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    //点击事件
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.is_show_or_hide:
                if (isDisplay) {
                    // 密码可见
                    cardPayPwdEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    isShowOrHide.setImageResource(R.drawable.hide_icon);
                } else {
                    // 密码不可见
                    cardPayPwdEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    isShowOrHide.setImageResource(R.drawable.show_icon);
                }
                // Example: the first click applies PasswordTransformationMethod with the show icon
                // and sets isDisplay true; the next click shows plain text with the hide icon and
                // sets it false.
                isDisplay = !isDisplay;//改变状态
                break;
            case R.id.save_message:
                // Both gates must pass: the watcher's flag and the full validation. The validation
                // shows a toast for the first rule that fails.
                if (isLogin && checkInputInfo()) {
                    params = new HashMap<>();
                    params.put("a", "memberInfoComplete");
                    params.put("sessionid", loginEntity.getSessionid());
                    // This tests the flag on loginEntity, not on the freshly fetched profile.
                    // paypassword is added only when that flag equals "0".
                    if ("0".equals(loginEntity.getIs_pay_password())) {
                        params.put("paypassword", cardPayPwdStr);
                    }
                    params.put("idcard", cardIdentityStr);
                    params.put("realname", cardNameStr);
                    // The outcome arrives through success or failed.
                    memberMessagePresenter.setMemberMessage(mContext, TUrl.USER, "加载中...", params,null);
                }
                break;
        }
    }

    /**
     * Copies the three inputs into the fields the save branch sends, then checks them in order:
     * nothing empty, name format and not all digits, ID format, then pay password format. It
     * returns false with a toast at the first rule that fails. Name and ID are trimmed for the
     * empty check; the password is not.
     */
    private boolean checkInputInfo() {
        cardNameStr = cardNameEdit.getEditableText().toString();
        cardIdentityStr = cardIdentityEdit.getEditableText().toString();
        cardPayPwdStr = cardPayPwdEdit.getEditableText().toString();
        String identityStr = cardIdentityEdit.getEditableText().toString();
        if (cardNameStr.trim().equals("") || cardIdentityStr.trim().equals("") || cardPayPwdStr.equals("")) {
            ToastUtil.showToast(getString(R.string.please_fill_in_the_complete_information));
            return false;
        }
        // Either a failed real-name check or an all-digit name shows the realname_format message.
        if (!CheckNumber.checkRealName(cardNameStr)||CheckNumber.isNumber(cardNameStr)) {
            ToastUtil.showToast(getString(R.string.realname_format));
            return false;
        } else if (CheckNumber.isNumber(cardNameStr)) {
            ToastUtil.showToast(getString(R.string.username_can_not_pure_number));
            return false;
        }
        if (!CheckNumber.checkIdentity(identityStr)) {
            ToastUtil.showToast(getString(R.string.identity_format));
            return false;
        } else if (cardPayPwdStr.equals("")) {
            ToastUtil.showToast(getString(R.string.input_pay_password_is_null));
            return false;
        } else if (!CheckNumber.payPasswordValid(cardPayPwdStr)) {
            ToastUtil.showToast(getString(R.string.pay_password_format));
            return false;
        } else {
            return true;
        }
    }

    //获取用户信息
    @Override
    public void getUserInfoSuccess(LoginEntity info) {
        // Only non-empty server values overwrite a field, so empty ones leave what the user typed.
        if(!TextUtils.isEmpty(info.getName())){
            cardNameEdit.setText(info.getName());
        }
        if(!TextUtils.isEmpty(info.getCard_id())){
            cardIdentityEdit.setText(info.getCard_id());
        }
        // When "1", a masked label replaces the password input and the eye icon. The hidden input
        // gets non-empty text, so the watcher's length check and the empty check in checkInputInfo
        // treat the password as filled. That text is sent only if loginEntity's flag is "0".
        if(info.getIs_pay_password().equals("1")){
            cardPayPwdTxt.setVisibility(View.VISIBLE);
            payPwdText.setTextColor(getResources().getColor(R.color.gray909090));
            cardPayPwdTxt.setText("********");
            cardPayPwdEdit.setText("a_pay_pwd_12345");
            cardPayPwdEdit.setVisibility(View.GONE);
            isShowOrHide.setVisibility(View.GONE);
        }
        // With name, ID and pay password all present, the form becomes read-only and the password
        // row and save button are hidden. Otherwise everything is re-enabled, so a later load can
        // unlock the form again.
        if(!TextUtils.isEmpty(info.getCard_id())&&!TextUtils.isEmpty(info.getName())&&info.getIs_pay_password().equals("1")){
            cardNameEdit.setEnabled(false);
            cardIdentityEdit.setEnabled(false);
            cardPayPwdTxt.setEnabled(false);
            payPwdLinear.setVisibility(View.GONE);
            saveBtn.setVisibility(View.GONE);
        }else {
            cardNameEdit.setEnabled(true);
            cardIdentityEdit.setEnabled(true);
            cardPayPwdTxt.setEnabled(true);
            payPwdLinear.setVisibility(View.VISIBLE);
            saveBtn.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getUserInfoFailed(String failed) {
        // Handled the same way as a failed save in failed.
        showToast(failed);
        checkState(failed);
    }

    @Override
    public void success() {
        ToastUtil.showToast(getString(R.string.member_message_save));
        // Posts the tagUpdateUserInfo event with an empty payload to any subscriber of that tag,
        // then closes this screen.
        bus.post("tagUpdateUserInfo","");
        finish();
    }

    @Override
    public void failed(String failed) {
        showToast(failed);
        checkState(failed);
    }
}
