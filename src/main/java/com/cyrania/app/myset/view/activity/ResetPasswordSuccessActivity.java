/*
 * Confirms that a pay password was set or changed. init picks the wording from loginEntity's
 * is_pay_password flag. It also hides the not_use_linear panel whenever an AccountSecurityActivity
 * is present in BaseApplication.addPage. finishPage registers this screen as a password activity
 * and then asks BaseApplication to remove the password activities.
 */
package com.cyrania.app.myset.view.activity;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.cyrania.app.R;
import com.cyrania.app.base.BaseActivity;
import com.cyrania.app.base.BaseApplication;

/**
 * Description:重置登陆密码、支付密码成功页面
 */
public class ResetPasswordSuccessActivity extends BaseActivity {
    @Bind(R.id.back_img)
    ImageView backImg;
    @Bind(R.id.toolbar)
    LinearLayout toolbar;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.btn_back)
    TextView btnBack;
    @Bind(R.id.not_use_linear)
    LinearLayout notUseLinear;
    @Bind(R.id.content)
    LinearLayout content;
    @Bind(R.id.tv_content)
    TextView tvContent;

    @Override
    protected void setmContentView() {
        setContentView(R.layout.activity_reset_password_success);
    }

    @Override
    protected void init() {
        // Only "0" selects the wording for a first-time set. Any other value, including null,
        // selects the wording for a change, because "0".equals accepts a null argument.
        if("0".equals(loginEntity.getIs_pay_password())){
            tvTitle.setText("设置成功");
            tvContent.setText("支付密码已经设置成功");
        }else{
            tvTitle.setText("修改成功");
            tvContent.setText("支付密码已经修改成功");
        }
        // The panel shows only when no AccountSecurityActivity is tracked in addPage.
        if (isExistActivity()) {
            notUseLinear.setVisibility(View.GONE);
        } else {
            notUseLinear.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void finishPage(View view) {
        // This screen is registered first so that removePasswordActivity includes it along with
        // the earlier password screens.
        BaseApplication.addPasswordActivity(this);
        BaseApplication.removePasswordActivity();
    }

    /**
     * Scans addPage in order and returns true at the first AccountSecurityActivity. It returns
     * false when the list is empty or has no match.
     */
    protected boolean isExistActivity() {
        for (int i = 0; i < BaseApplication.addPage.size(); i++) {
            Activity activity = BaseApplication.addPage.get(i);
            if (activity instanceof AccountSecurityActivity) {
                return true;
            }
        }
        return false;
    }
}
