/*
 * Lets the user pick one of three sex values, shown as three rows whose icons mark the current
 * choice, and sends that choice to the server. init reads a LoginEntity from the launching intent,
 * marks the row matching its stored sex, and creates the presenter. The shared row listener moves
 * the check icon and keeps the chosen code in gender. The toolbar confirm button sends that code
 * through the presenter. The presenter then calls success, which posts the reply on the bus and
 * closes the screen, or failed, which shows the error. init must run before confirm is tapped,
 * since the click reads both loginEntity and the presenter.
 */
package com.cyrania.app.myset.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.cyrania.app.R;
import com.cyrania.app.base.BaseActivity;
import com.cyrania.app.entity.LoginEntity;
import com.cyrania.app.myset.model.IUpdateUserInfo;
import com.cyrania.app.myset.pressenter.UpdateUserInfoPressenter;
import com.cyrania.app.view.CommonToolBar;

import java.util.HashMap;

/**
 * 描述：修改性别
 */

public class MyUpdateGender extends BaseActivity implements IUpdateUserInfo {

    @Bind(R.id.toolbar)
    CommonToolBar toolbar;
    @Bind(R.id.gender_man)
    ImageView genderMan;
    @Bind(R.id.update_man_linear)
    LinearLayout updateManLinear;
    @Bind(R.id.gender_woman)
    ImageView genderWoman;
    @Bind(R.id.update_woman_linear)
    LinearLayout updateWomanLinear;
    @Bind(R.id.gender_secrecy)
    ImageView genderSecrecy;
    @Bind(R.id.update_secrecy_linear)
    LinearLayout updateSecrecyLinear;

    /**
     * Sex code awaiting confirmation, using 1 for man, 0 for woman and 2 for secrecy. The initial
     * 0 is replaced in init by the stored sex.
     */
    private int gender = 0;
    private UpdateUserInfoPressenter updateUserInfoPressenter;

    @Override
    protected void setmContentView() {
        setContentView(R.layout.my_set_update_gender);
    }

    @Override
    protected void init() {
        // The launching intent must carry a LoginEntity under "loginEntity"; its session id and
        // sex are read below and again on confirm.
        loginEntity = (LoginEntity) getIntent().getSerializableExtra("loginEntity");
        toolbar.setRightTextVisible(true);
        toolbar.setRightText(getString(R.string.confirm_btn));
        toolbar.setmRightTextColor(getResources().getColor(R.color.black));

        updateUserInfoPressenter = new UpdateUserInfoPressenter(this);
        updateUserInfoPressenter.setIntent(getIntent());

        // Seeds the selection from the stored sex, so confirming without tapping a row resends the
        // current value. 1 marks the man row, 0 the woman row and 2 the secrecy row. Any other
        // value leaves all three icons as the layout set them.
        gender = loginEntity.getSex();
        if (gender == 1) {
            genderMan.setImageResource(R.drawable.select_icon_true);
            genderWoman.setImageResource(R.drawable.oooo);
            genderSecrecy.setImageResource(R.drawable.oooo);
        } else if (gender == 0) {
            genderWoman.setImageResource(R.drawable.select_icon_true);
            genderMan.setImageResource(R.drawable.oooo);
            genderSecrecy.setImageResource(R.drawable.oooo);
        } else if (gender == 2) {
            genderSecrecy.setImageResource(R.drawable.select_icon_true);
            genderMan.setImageResource(R.drawable.oooo);
            genderWoman.setImageResource(R.drawable.oooo);
        }
    }

    @Override
    protected void setListener() {
        updateManLinear.setOnClickListener(onClickListener);
        updateWomanLinear.setOnClickListener(onClickListener);
        updateSecrecyLinear.setOnClickListener(onClickListener);
        toolbar.setRightTxtClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A new map is built on every confirm, so each request carries only these three
                // entries. The code is sent as text, for example 2 becomes "2".
                params = new HashMap<>();
                params.put("a", "resetUserinfo");
                params.put("sex", gender + "");
                params.put("sessionid", loginEntity.getSessionid());

                // The result comes back through success or failed below, not as a return value.
                updateUserInfoPressenter.updateInfo(mContext, "https://api.shop.example/user.php",
                        "修改中...", params, null);

            }
        });
    }

    @Override
    protected void setAdapter() {

    }

    /**
     * Shared by all three rows. Each case resets the other two icons, checks its own and stores
     * its code, so exactly one row shows as selected after a tap. Views with other ids fall
     * through the switch unchanged.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.update_man_linear:
                    genderWoman.setImageResource(R.drawable.oooo);
                    genderSecrecy.setImageResource(R.drawable.oooo);
                    genderMan.setImageResource(R.drawable.select_icon_true);
                    gender = 1;
                    break;
                case R.id.update_woman_linear:
                    genderMan.setImageResource(R.drawable.oooo);
                    genderSecrecy.setImageResource(R.drawable.oooo);
                    genderWoman.setImageResource(R.drawable.select_icon_true);
                    gender = 0;
                    break;
                case R.id.update_secrecy_linear:
                    genderMan.setImageResource(R.drawable.oooo);
                    genderWoman.setImageResource(R.drawable.oooo);
                    genderSecrecy.setImageResource(R.drawable.select_icon_true);
                    gender = 2;
                    break;
            }
        }
    };

    /**
     * The String parameter shadows the loginEntity field. It is forwarded unchanged under
     * "tagUpdateUserInfo" before the screen closes, so subscribers get the server's reply.
     */
    @Override
    public void success(String loginEntity) {
        bus.post("tagUpdateUserInfo", loginEntity);
        finish();
    }

    @Override
    public void failed(String errorMsg) {
        checkState(errorMsg);
        showToast(errorMsg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the presenter after the base teardown, then drops the reference.
        updateUserInfoPressenter.onDestory();
        updateUserInfoPressenter = null;
        System.gc();
    }

    /**
     * A String posted on the bus under "finishPage" closes this screen whatever its content.
     */
    @Subscribe(tags = {@Tag("finishPage")})
    public void finishPage(String str) {
        finish();
    }
}
