/*
 * Shows the membership-purchase success screen. Tapping the toolbar's right text and pressing back
 * both open MemberCenterActivity, register this screen with addOrderActivity, then clear
 * BaseApplication.hotelOrderList.
 */
package com.cyrania.app.myset.view.activity;

import android.view.View;

import butterknife.Bind;

import com.cyrania.app.R;
import com.cyrania.app.base.BaseActivity;
import com.cyrania.app.base.BaseApplication;
import com.cyrania.app.util.IntentUtils;
import com.cyrania.app.view.CommonToolBar;

public class MyBuyMemberSuccessActivity extends BaseActivity {


    @Bind(R.id.toolbar)
    CommonToolBar toolbar;

    @Override
    protected void setmContentView() {
        setContentView(R.layout.my_buy_member_success);
    }

    /**
     * Nothing to prepare beyond the layout and the toolbar listener.
     */
    @Override
    protected void init() {

    }

    @Override
    protected void setListener() {
        toolbar.setRightTextOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtils.startActivity(mContext, MemberCenterActivity.class);
                /**移除前面所有订单*/
                BaseApplication.addOrderActivity(MyBuyMemberSuccessActivity.this);
                BaseApplication.clearActivityList(BaseApplication.hotelOrderList);
            }
        });
    }

    /**
     * super is not called, so back never simply pops this screen. It takes the user to the member
     * center instead.
     */
    @Override
    public void onBackPressed() {
        IntentUtils.startActivity(mContext, MemberCenterActivity.class);
        /**移除前面所有订单*/
        BaseApplication.addOrderActivity(this);
        BaseApplication.clearActivityList(BaseApplication.hotelOrderList);
    }
}
