/*
 * Collects a mobile number, a phone number and a WeChat name, then submits them through a chain of
 * dialogs. changeState enables the submit button while any field looks usable. A click checks the
 * mobile length and opens InvitationDialog with the values, and its confirm callback sends the
 * request through the presenter. The outcome comes back through confirmSuccess or confirmFaild;
 * each one closes the confirm dialog and opens a result dialog. From the failure dialog, reconfirm
 * resends the stored values, and from the success dialog, onFinish closes the screen.
 */
package com.cyrania.app.myset.view.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.cyrania.app.R;
import com.cyrania.app.base.BaseActivity;
import com.cyrania.app.myset.model.IMyInvitation;
import com.cyrania.app.myset.pressenter.MyInvitationPresenter;
import com.cyrania.app.myset.view.widget.InvitationDialog;
import com.cyrania.app.myset.view.widget.InvitationFaildDialog;
import com.cyrania.app.myset.view.widget.InvitationSuccessDialog;
import com.cyrania.app.util.GsonUtil;
import com.cyrania.app.util.ToastUtil;

import java.util.HashMap;
import java.util.Map;

/**
 *我要推荐 Activity
 */
public class MyInvitationActivity extends BaseActivity implements InvitationDialog.OnClickOptionListener,
        InvitationFaildDialog.OnClickOptionListener, InvitationSuccessDialog.OnClickOptionListener, IMyInvitation {
    @Bind(R.id.mobile_number_edit)
    EditText mobileNumberEdit;
    @Bind(R.id.phone_number_edit)
    EditText phoneNumberEdit;
    @Bind(R.id.wx_loginname_edit)
    EditText wxLoginnameEdit;
    @Bind(R.id.commit_invitation_btn)
    Button commitInvitationBtn;

    private MyInvitationPresenter myInvitationPresenter;
    private InvitationDialog dialog;
    private InvitationFaildDialog invitationFaildDialog;
    private InvitationSuccessDialog invitationSuccessDialog;
    /**
     * Values captured at the last submit click; reconfirm resends these rather than the confirm
     * dialog's map, so text typed after that click is not included.
     */
    private String wechat, phone, mobile;

    @Override
    protected void setmContentView() {
        setContentView(R.layout.my_invitation_layout);
    }

    @Override
    protected void init() {
        myInvitationPresenter = new MyInvitationPresenter(this);
        // Caps the mobile field at 11 characters, the only non-empty length the click check
        // accepts.
        mobileNumberEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
        // The button starts disabled, and only a text change that reaches changeState enables it.
        closeBtn();
    }

    @Override
    protected void setListener() {
        commitInvitationBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //弹出确认Dialog
                dialog = new InvitationDialog();
                dialog.setOnClickOptionListener(MyInvitationActivity.this);
                //获取输入数据再传到Dialog
                wechat = wxLoginnameEdit.getEditableText().toString();
                phone = phoneNumberEdit.getEditableText().toString();
                mobile = mobileNumberEdit.getEditableText().toString();
                // Mobile must be empty or exactly 11 characters: a 10-character number shows a
                // toast and returns before any dialog opens, while an empty mobile passes when
                // another field has enabled the button.
                if (!(mobile.length() == 0 || mobile.length() == 11)) {
                    ToastUtil.showToast(getString(R.string.phone_number_format));
                    return;
                }

                Bundle bundle = new Bundle();
                bundle.putString("wx", wechat);
                bundle.putString("phone", phone);
                bundle.putString("mobile", mobile);
                dialog.setArguments(bundle);
                dialog.show(getSupportFragmentManager(), "");
            }
        });
        // All three watchers rerun changeState on every edit, so the button always reflects the
        // combined state of the fields.
        mobileNumberEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                changeState();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        phoneNumberEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                changeState();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        wxLoginnameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                changeState();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public void confirm(Map<String, String> map) {
        //确认Dialog确认提交
        String mobile = map.get("mobile");
        String phone = map.get("phone");
        String wechat = map.get("wx");
        params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("tel", phone);
        params.put("wechat", wechat);
        params.put("sessionid", loginEntity.getSessionid());
        myInvitationPresenter.getDataList(mContext, "http://test.api.service.example/package/invitation/add",
                "加载中...", GsonUtil.parseJson(params), null);
    }

    @Override
    public void reconfirm() {
        //确认失败Dialog重新确认
        invitationFaildDialog.dismiss();
        params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("tel", phone);
        params.put("wechat", wechat);
        params.put("sessionid", loginEntity.getSessionid());
        myInvitationPresenter.getDataList(mContext, "http://test.api.service.example/package/invitation/add",
                "加载中...", GsonUtil.parseJson(params), null);
    }

    @Override
    public void confirmSuccess() {
        //提交请求成功
        //关闭确认Dialog弹出提交成功Dialog
        invitationSuccessDialog = new InvitationSuccessDialog();
        invitationSuccessDialog.setOnClickOptionListener(this);
        invitationSuccessDialog.show(getSupportFragmentManager(), "");
        // Dismisses the confirm dialog from the last click only after the result dialog is shown,
        // so dialog must have been opened by a submit click first.
        dialog.dismiss();
    }

    @Override
    public void confirmFaild() {
        //提交请求失败
        //关闭确认Dialog弹出确认失败Dialog
        invitationFaildDialog = new InvitationFaildDialog();
        invitationFaildDialog.setOnClickOptionListener(this);
        invitationFaildDialog.show(getSupportFragmentManager(), "");
        dialog.dismiss();
    }

    @Override
    public void onFinish() {
        //提交成功Dialog确定回调
        finish();
    }

    /**
     * 改变提交按钮状态
     */
    private void changeState() {
        String wxData = wxLoginnameEdit.getEditableText().toString();
        String phoneNumber = phoneNumberEdit.getEditableText().toString();
        String mobilePhone = mobileNumberEdit.getEditableText().toString();

        // Enables the button when WeChat has any text, the phone has at least 7 characters, or the
        // mobile has exactly 11. For example, mobile "123" with phone "1234567" enables it, and
        // the click then rejects the 3-character mobile.
        if (wxData.length() > 0 || phoneNumber.length() >= 7 || mobilePhone.length() == 11) {
            openBtn();
        } else {
            closeBtn();
        }
    }

    /**
     * 提交按钮为打开状态
     */
    private void openBtn() {
        // The enabled state and the background colour are always set together, so the look matches
        // whether the button can be clicked.
        commitInvitationBtn.setEnabled(true);
        commitInvitationBtn.setBackgroundColor(getResources().getColor(R.color.black303030));
    }

    /**
     * 提交按钮为关闭状态
     */
    private void closeBtn() {
        commitInvitationBtn.setEnabled(false);
        commitInvitationBtn.setBackgroundColor(getResources().getColor(R.color.gray909090));
    }

    /**
     * Subscribed through RxBus to the finishPage tag; any String event posted there closes this
     * screen.
     */
    @Subscribe(tags = {@Tag("finishPage")})
    public void finishPage(String string) {
        finish();
    }
}
