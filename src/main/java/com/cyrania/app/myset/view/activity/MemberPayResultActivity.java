/*
 * Shows the outcome of a membership payment, read from the boolean pay_result extra, and routes
 * the user onward. init sets the title and which of the two result layouts is visible. Back (after
 * a success) and "say later" unwind BaseApplication.hotelOrderList by popping and finishing
 * activities until a MemberPrepaidBalanceActivity is reached. The member-card and more-information
 * buttons instead add this screen and clear the whole list with clearActivityList. The call button
 * confirms in a CustomDialog and then opens the dialer.
 */
package com.cyrania.app.myset.view.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cyrania.app.R;
import com.cyrania.app.base.BaseActivity;
import com.cyrania.app.base.BaseApplication;
import com.cyrania.app.util.IntentUtils;
import com.cyrania.app.view.CustomDialog;

/**
 * 功能：会员支付结果
 */

public class MemberPayResultActivity extends BaseActivity {

    @Bind(R.id.pay_success_linear)
    LinearLayout mPaySuccessLinear;
    @Bind(R.id.pay_failed_linear)
    LinearLayout mPayFailedLinear;
    @Bind(R.id.title_txt)
    TextView titleTxt;
    @Bind(R.id.back_img)
    ImageView backImg;
    //支付是否成功
    private boolean mPay_result;

    @Override
    protected void setmContentView() {
        setContentView(R.layout.activity_member_pay_result);
    }

    @Override
    protected void init() {
        // A missing extra reads as false, so the failure layout is shown.
        mPay_result = getIntent().getBooleanExtra("pay_result", false);
        if(mPay_result){
            titleTxt.setText(getString(R.string.pay_success));
            mPaySuccessLinear.setVisibility(View.VISIBLE);
            mPayFailedLinear.setVisibility(View.GONE);
        }else {
            titleTxt.setText(getString(R.string.payment_failed));
            mPayFailedLinear.setVisibility(View.VISIBLE);
            mPaySuccessLinear.setVisibility(View.GONE);
        }
    }

    @Override
    protected void setListener() {
        backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // After a failed payment, back closes only this screen.
                if(mPay_result){
                    // Adding this screen first puts it among the entries the loop can pop and
                    // finish.
                    BaseApplication.addOrderActivity(MemberPayResultActivity.this);
                    // size is read once, so the loop pops at most that many entries. It stops at
                    // the first MemberPrepaidBalanceActivity, which is popped but not finished.
                    int size = BaseApplication.hotelOrderList.size();
                    for (int i = 0; i < size; i++) {
                        Activity activity = BaseApplication.hotelOrderList.pop();
                        if (activity instanceof MemberPrepaidBalanceActivity){
                            break;
                        }else {
                            activity.finish();
                        }
                    }
                    // If the loop emptied the list, the member center is opened.
                    if(BaseApplication.hotelOrderList.size()==0){
                        IntentUtils.startActivity(mContext,MemberCenterActivity.class);
                    }
                }else {
                    finish();
                }
            }
        });
    }

    @OnClick({R.id.look_member_card, R.id.more_information, R.id.call_phone, R.id.say_later})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.look_member_card:  //查看会员卡
                IntentUtils.startActivity(mContext,MemberCenterActivity.class);
                BaseApplication.addOrderActivity(MemberPayResultActivity.this);
                BaseApplication.clearActivityList(BaseApplication.hotelOrderList);
                break;
            case R.id.more_information:  //了解更多信息
                // Sends "1" under select_tab on the bus before clearing the list.
                bus.post("select_tab","1");
                BaseApplication.addOrderActivity(MemberPayResultActivity.this);
                BaseApplication.clearActivityList(BaseApplication.hotelOrderList);
                break;
            case R.id.call_phone:        //致电客服
                new CustomDialog.Builder(MemberPayResultActivity.this)
                        .setTitle(getString(R.string.service_phone))
                        .setMessage(getString(R.string.service_phone_number))
                        .setPositiveButton(R.string.call_the_phone, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // ACTION_DIAL only fills the number into the dialer and does not
                                // place the call. NEW_TASK lets the dialer start in its own task.
                                Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + getString(R.string.service_phone_number)));
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                                dialogInterface.dismiss();
                            }
                        }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                }).create().show();
                break;
            case R.id.say_later:        //稍后再说
                BaseApplication.addOrderActivity(MemberPayResultActivity.this);
                int size = BaseApplication.hotelOrderList.size();
                // Stopping at size-1 pops one entry fewer than the list holds. For example, with
                // size 3 at most 2 entries are popped, so at least one always remains.
                for (int i = 0; i < size-1; i++) {
                    Activity activity = BaseApplication.hotelOrderList.pop();
                    if (activity instanceof MemberPrepaidBalanceActivity){
                        break;
                    }else {
                        activity.finish();
                    }
                }
                break;
        }
    }
}
