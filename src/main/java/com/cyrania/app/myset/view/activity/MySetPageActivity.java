/*
 * Settings screen that opens the address, about and account security screens, toggles JPush
 * delivery and logs the user out. init reads the stored user entity and push state from
 * SharedUtil. setListener routes all five bound views through one click listener, and the push
 * toggle keeps the pushState field and the "push_state" preference in step. Logging out clears the
 * login preferences, posts two bus events and hands this activity to BaseApplication's logout
 * list.
 */
package com.cyrania.app.myset.view.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.Bind;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.cyrania.app.R;
import com.cyrania.app.base.BaseActivity;
import com.cyrania.app.base.BaseApplication;
import com.cyrania.app.entity.LoginEntity;
import com.cyrania.app.util.IntentUtils;
import com.cyrania.app.util.SharedUtil;
import com.cyrania.app.view.CustomDialog;

public class MySetPageActivity extends BaseActivity {
    @Bind(R.id.login_out_btn)
    LinearLayout loginOutBtn;//退出
    @Bind(R.id.manager_address_linear)
    LinearLayout managerAddressLinear;//地址管理
    @Bind(R.id.about_center_relative)
    LinearLayout aboutCenterRelative;//关于中心
    @Bind(R.id.account_security_linear)
    LinearLayout accountSecurityLinear;//账号安全
    @Bind(R.id.open_img)
    ImageButton btnPushOpen;
    //dialog
    private CustomDialog loginOutDialog;
    /**
     * Mirrors the "push_state" preference: empty or "1" means push is on and "0" means off; init
     * loads it and each toggle rewrites both.
     */
    private String pushState;

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.manager_address_linear:
                    IntentUtils.startActivity(mContext, MyAddressManagerActivity.class, "", null);
                    //编辑用来结束页面
                    BaseApplication.addOrderActivity(MySetPageActivity.this);
                    break;
                case R.id.about_center_relative:
                    Intent intent = new Intent(mContext, MySetCheckVersion.class);
                    startActivity(intent);
                    //编辑用来结束页面
                    BaseApplication.addOrderActivity(MySetPageActivity.this);
                    break;
                case R.id.account_security_linear:
                    IntentUtils.startActivity(mContext, AccountSecurityActivity.class);
                    //编辑用来结束页面
                    BaseApplication.addOrderActivity(MySetPageActivity.this);
                    break;
                case R.id.login_out_btn:
                    //判断为空
                    if (loginOutDialog == null) {
                        // 创建退出对话框
                        loginOutDialog = new CustomDialog.Builder(mContext).setTitle("确定要退出吗?").setPositiveButton("残忍退出", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                loginOut();
                                dialog.dismiss();
                            }
                        }).setNegativeButton("再想想", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).create();
                    }
                    // The dialog is built once and reused, so later taps only show it again;
                    // confirming calls loginOut before dismissing.
                    loginOutDialog.show();
                    break;
                case R.id.open_img://点击图片改变
                    // An empty state counts as "1", so on a fresh install the first tap stops
                    // push. Example: with pushState null, stopPush runs, "0" is stored and
                    // push_close_icon is shown; the next tap calls resumePush and stores "1".
                    if (TextUtils.isEmpty(pushState) || "1".equals(pushState)) {
                        JPushInterface.stopPush(getApplicationContext());
                        SharedUtil.setString("push_state", "0");
                        pushState = "0";
                        btnPushOpen.setImageResource(R.drawable.push_close_icon);
                    } else {
                        JPushInterface.resumePush(getApplicationContext());
                        SharedUtil.setString("push_state", "1");
                        pushState = "1";
                        btnPushOpen.setImageResource(R.drawable.push_open_icon);
                    }
                    break;
            }
        }
    };

    @Override
    protected void setmContentView() {
        setContentView(R.layout.my_set_page);
    }

    @Override
    protected void init() {
        loginEntity = JSON.parseObject(SharedUtil.getString("userEntity"), LoginEntity.class);
        // loginEntity is inherited. Account security keeps its layout-defined visibility unless
        // the vip type or the user type differs from "0", in which case either check shows it.
        if (!"0".equals(loginEntity.getVip_type())) {
            accountSecurityLinear.setVisibility(View.VISIBLE);
        }
        if (!"0".equals(loginEntity.getUser_type())) {
            accountSecurityLinear.setVisibility(View.VISIBLE);
        }

        pushState = SharedUtil.getString("push_state");
        // This uses the same rule as the click handler: an empty value or "1" shows the open icon.
        if (TextUtils.isEmpty(pushState) || "1".equals(pushState)) {
            btnPushOpen.setImageResource(R.drawable.push_open_icon);

        } else {
            btnPushOpen.setImageResource(R.drawable.push_close_icon);
        }

    }

    @Override
    protected void setAdapter() {

    }

    @Override
    protected void setListener() {
        // All five views share one listener that dispatches on view id.
        managerAddressLinear.setOnClickListener(onClickListener);
        loginOutBtn.setOnClickListener(onClickListener);
        aboutCenterRelative.setOnClickListener(onClickListener);
        accountSecurityLinear.setOnClickListener(onClickListener);
        btnPushOpen.setOnClickListener(onClickListener);
    }

    /**
     * 退出登录
     */
    private void loginOut() {
        // The preferences are written before the events go out, so a subscriber that reads
        // SharedUtil on clear_login_entity sees the cleared values.
        SharedUtil.setString("isLogin", "0");
        SharedUtil.setString("isInApp", "0");
        SharedUtil.setString("userName", "");
        SharedUtil.setString("userEntity", "");
        SharedUtil.setString("number", "0");
        bus.post("clear_login_entity", "");
        bus.post("hideOrderCarBadge", "");
        // The activity is added to loginOutList first, so it is already in that list when
        // loginOutMethod is called.
        BaseApplication.loginOutList.add(MySetPageActivity.this);
        BaseApplication.loginOutMethod();
    }

    @Subscribe(tags = {@Tag("tagUpdateUserInfo")})
    public void updateUserInfo(String userName) {
        //用户信息更新后 这里重新获取用户信息
        loginEntity = JSON.parseObject(SharedUtil.getString("userEntity"), LoginEntity.class);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BaseApplication.removeOneActivity();
        if (null != loginOutDialog) {
            loginOutDialog = null;
        }
        System.gc();
    }
}
