/*
 * Edits the user's nickname. init pre-fills the edit box with the nickname from the intent's
 * LoginEntity and remembers it. On confirm, the text goes through three checks in turn: empty,
 * nickname rules, then all digits. The first failing check writes its message to promptTxt and
 * stops. Text that equals the remembered name after trimming just closes the screen. Otherwise the
 * presenter sends it, and success toasts, posts the reply and closes.
 */
package com.cyrania.app.myset.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.cyrania.app.R;
import com.cyrania.app.base.BaseActivity;
import com.cyrania.app.entity.LoginEntity;
import com.cyrania.app.myset.model.IUpdateUserInfo;
import com.cyrania.app.myset.pressenter.UpdateUserInfoPressenter;
import com.cyrania.app.util.CheckNumber;
import com.cyrania.app.util.ToastUtil;
import com.cyrania.app.view.CommonToolBar;

import java.util.HashMap;

/**
 * 描述：修改昵称
 */

public class MyUpdateNameActivity extends BaseActivity implements IUpdateUserInfo {

    @Bind(R.id.toolbar)
    CommonToolBar toolbar;
    @Bind(R.id.user_nick_name)
    EditText userNickName;
    @Bind(R.id.prompt_txt)
    TextView promptTxt;

    /**
     * The nickname at open, compared against the edited text to skip a request when nothing
     * changed.
     */
    private String currentUsername;
    private UpdateUserInfoPressenter updateUserInfoPressenter;

    @Override
    protected void setmContentView() {
        setContentView(R.layout.my_set_update_name);
    }

    @Override
    protected void init() {
        loginEntity = (LoginEntity)getIntent().getSerializableExtra("loginEntity");
        currentUsername = loginEntity.getNickname();
        userNickName.setText(loginEntity.getNickname());
        toolbar.setRightTextVisible(true);
        toolbar.setRightText(getString(R.string.confirm_btn));
        toolbar.setmRightTextColor(getResources().getColor(R.color.black));

        updateUserInfoPressenter = new UpdateUserInfoPressenter(this);
        updateUserInfoPressenter.setIntent(getIntent());

        // Puts the cursor after the pre-filled text, for example at index 3 for "Tom".
        userNickName.setSelection(userNickName.getText().length());
    }

    @Override
    protected void setListener() {
        toolbar.setRightTxtClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String nickName = userNickName.getEditableText().toString();
                // Clears any earlier message, so a passing attempt leaves no stale error shown.
                promptTxt.setText("");
                // Only the exact empty string is caught here; whitespace-only text goes on to
                // checkNickname.
                if(nickName.equals("")){
                    promptTxt.setText(getString(R.string.nickname_not_null));
                }else if(!CheckNumber.checkNickname(nickName)){
                    promptTxt.setText(getString(R.string.nickname_rules));
                }else if(CheckNumber.isNumber(nickName)){
                    promptTxt.setText(getString(R.string.nickname_not_number));
                }else if(!currentUsername.trim().equals(nickName.trim())){
                    params = new HashMap<>();
                    params.put("a", "resetUserinfo");
                    params.put("sessionid", loginEntity.getSessionid());
                    params.put("nickname", userNickName.getText().toString());

                    updateUserInfoPressenter.updateInfo(mContext, "https://api.shop.example/user.php",
                            "修改中...", params, null);
                }else{
                    finish();
                }
            }
        });
    }

    @Override
    protected void setAdapter() {

    }

    @Override
    public void success(String loginEntity) {
        // Toasts before posting and finishing; the posted String is the presenter's reply, not the
        // edited name.
        ToastUtil.showToast(getString(R.string.update_name_success));
        bus.post("tagUpdateUserInfo", loginEntity);
        finish();
    }

    @Override
    public void failed(String errorMsg) {
        // checkState gets the message before it is shown as a toast.
        checkState(errorMsg);
        showToast(errorMsg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        updateUserInfoPressenter.onDestory();
        updateUserInfoPressenter = null;
        System.gc();
    }

    @Subscribe(tags = {@Tag("finishPage")})
    public void finishPage(String str) {
        finish();
    }
}
