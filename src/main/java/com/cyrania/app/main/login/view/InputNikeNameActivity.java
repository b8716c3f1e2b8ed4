/*
 * Collects a nickname after login and saves it to the account. The entity handed over in the
 * "login_token" bundle supplies the session id. The typed name goes through three checks in order
 * and is then sent as a resetUserinfo request. Success posts an update event and ends with the
 * in-app login result.
 */
package com.cyrania.app.main.login.view;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.Bind;

import com.cyrania.app.R;
import com.cyrania.app.base.BaseActivity;
import com.cyrania.app.entity.LoginEntity;
import com.cyrania.app.f.FinalInteger;
import com.cyrania.app.f.TUrl;
import com.cyrania.app.main.login.presenter.UpdateNikeNamePresenter;
import com.cyrania.app.mvp.model.ICommon;
import com.cyrania.app.util.CheckNumber;
import com.cyrania.app.util.ToastUtil;

import java.util.HashMap;

/**
 * 输入昵称界面
 */

public class InputNikeNameActivity extends BaseActivity implements View.OnClickListener, ICommon<String> {
    @Bind(R.id.edit_nike_name)
    EditText editNikeName;
    @Bind(R.id.btn_next_step)
    ImageButton btnNextStep;
    private LoginEntity loginEntity;
    private UpdateNikeNamePresenter presenter;

    @Override
    protected void setmContentView() {
        setContentView(R.layout.activity_input_nike_name);
    }

    @Override
    protected void init() {
        Bundle bundle = getIntent().getBundleExtra("login_token");
        // Expected to hold the entity that either login screen put there before starting this one.
        loginEntity = (LoginEntity) bundle.getSerializable("loginEntity");
        presenter = new UpdateNikeNamePresenter(this);
    }

    @Override
    protected void setListener() {
        btnNextStep.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_next_step:
                String nickName = editNikeName.getEditableText().toString();
                // Each check stops at the first failure with its own toast: first an empty name,
                // then the name rules, then all-digit names.
                if (nickName.equals("")) {
                    ToastUtil.showToast(getString(R.string.nickname_not_null));
                    return;
                }
                if(!CheckNumber.checkNickname(nickName)){
                    ToastUtil.showToast(getString(R.string.nickname_rules));
                    return;
                }
                if(CheckNumber.isNumber(nickName)){//纯数字，非法
                    ToastUtil.showToast(getString(R.string.nickname_not_number));
                    return;
                }
                params = new HashMap<>();
                params.put("a", "resetUserinfo");
                // The session id of the account that just logged in identifies whose nickname
                // changes.
                params.put("sessionid", loginEntity.getSessionid());
                params.put("nickname", nickName);
                presenter.updateInfo(mContext, TUrl.USER, "修改中...", params, null);
                break;
            default:
                break;
        }
    }

    @Override
    public void success(String result) {
        // Sets the same INAPPLOGIN result that the login screens use when a nickname already
        // exists.
        bus.post("tagUpdateUserInfo", "");
        setResult(FinalInteger.INAPPLOGIN);
        finish();
    }

    @Override
    public void failed(String msg) {
        // The activity stays open on failure, so the name can be edited and sent again.
        checkState(msg);
        showToast(msg);
    }
}
