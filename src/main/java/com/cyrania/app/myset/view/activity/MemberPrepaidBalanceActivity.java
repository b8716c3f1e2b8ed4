/*
 * Shows a member's prepaid balance and lets the user pick one of six fixed top-up amounts and
 * start a recharge. init creates the presenter, preselects the amount whose index arrives in the
 * launching intent, and shows the stored balance; the shared click listener then turns each check
 * box or row tap into an index into priceArr. The open button sends a memberRecharge request
 * through the presenter, which answers through the IMemberPrepaidBalance callbacks:
 * rechargeSuccess opens the payment screen and faild reports errors. Pulling down sends a
 * memberCenter request, and its answer, refreshCurrentPage, rewrites the balance and announces the
 * change on the bus.
 */
package com.cyrania.app.myset.view.activity;

import android.os.Bundle;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.cyrania.app.R;
import com.cyrania.app.base.BaseActivity;
import com.cyrania.app.base.BaseApplication;
import com.cyrania.app.f.TUrl;
import com.cyrania.app.hotel_package.hotel.view.activity.WebViewActivity;
import com.cyrania.app.myset.entity.MemberCenterUserEntity;
import com.cyrania.app.myset.model.IMemberPrepaidBalance;
import com.cyrania.app.myset.pressenter.MemberPrepaidBalancePresenter;
import com.cyrania.app.util.IntentUtils;
import com.yalantis.phoenix.PullToRefreshView;

import java.util.HashMap;

/**
 * 会员充值余额
 */

public class MemberPrepaidBalanceActivity extends BaseActivity implements IMemberPrepaidBalance,
        PullToRefreshView.OnRefreshListener{
    @Bind(R.id.content_linear)
    LinearLayout contentLinear;
    @Bind(R.id.current_balance_txt)
    TextView currentBalanceTxt;
    @Bind(R.id.tag_txt)
    TextView tagTxt;
    @Bind(R.id.card_price_txt)
    TextView cardPriceTxt;
    @Bind(R.id.card_relative)
    RelativeLayout cardRelative;
    @Bind(R.id.open_btn)
    Button openBtn;
    @Bind(R.id.parent_layout)
    LinearLayout parentLayout;
    @Bind(R.id.swipe)
    PullToRefreshView swipe;
    @Bind(R.id.select_one_check)
    CheckBox mSelectOneCheck;
    @Bind(R.id.level_one_linear)
    LinearLayout mLevelOneLinear;
    @Bind(R.id.select_two_check)
    CheckBox mSelectTwoCheck;
    @Bind(R.id.level_two_linear)
    LinearLayout mLevelTwoLinear;
    @Bind(R.id.select_three_check)
    CheckBox mSelectThreeCheck;
    @Bind(R.id.level_three_linear)
    LinearLayout mLevelThreeLinear;
    @Bind(R.id.select_four_check)
    CheckBox mSelectFourCheck;
    @Bind(R.id.level_four_linear)
    LinearLayout mLevelFourLinear;
    @Bind(R.id.select_five_check)
    CheckBox mSelectFiveCheck;
    @Bind(R.id.level_five_linear)
    LinearLayout mLevelFiveLinear;
    @Bind(R.id.select_six_check)
    CheckBox mSelectSixCheck;
    @Bind(R.id.level_six_linear)
    LinearLayout mLevelSixLinear;
    @Bind(R.id.level_one_str)
    TextView mLevelOneStr;
    @Bind(R.id.level_two_str)
    TextView mLevelTwoStr;
    @Bind(R.id.level_three_str)
    TextView mLevelThreeStr;
    @Bind(R.id.level_four_str)
    TextView mLevelFourStr;
    @Bind(R.id.level_five_str)
    TextView mLevelFiveStr;
    @Bind(R.id.level_six_str)
    TextView mLevelSixStr;
    @Bind(R.id.recharge_protocol)
    TextView rechargeProtocol;

    private MemberPrepaidBalancePresenter memberPrepaidBalancePresenter;
    /**
     * selectPosition starts at 0 and is the index into priceArr used by the open button, so it
     * must stay between 0 and 5 for a recharge request to be built.
     */
    private int memberType = 0,selectPosition;
    /**
     * One price per selectable row, in row order; the request sends String.valueOf of the chosen
     * entry, so position 0 sends "10000.0".
     */
    private double[] priceArr = {10000,20000,30000,50000,100000,500000};
    private String chargeId;
    @Override
    protected void setmContentView() {
        setContentView(R.layout.member_prepaid_balance_layout);
    }

    @Override
    protected void init() {
        memberPrepaidBalancePresenter = new MemberPrepaidBalancePresenter(this);
        // Integer.parseInt throws NumberFormatException if the stored vip_type is null or not a
        // plain integer, which would end init before the selection and balance are set.
        memberType = Integer.parseInt(loginEntity.getVip_type());
        // The launching intent must carry a bundle extra named "memberType", or getBundleExtra
        // returns null and this line throws; a bundle without "memberPosition" yields 0, selecting
        // the first amount.
        checkType(getIntent().getBundleExtra("memberType").getInt("memberPosition"));
        // Shows the balance cached in loginEntity, prefixed with the currency unit string, until a
        // pull-to-refresh replaces it with the server's value.
        cardPriceTxt.setText(getString(R.string.unit_money) + loginEntity.getBalance());
    }

    @Override
    protected void setListener() {
        // card_relative is absent from this list because its click is wired by the binder to
        // onClickCardRelative.
        swipe.setOnRefreshListener(this);
        openBtn.setOnClickListener(onClickListener);
        tagTxt.setOnClickListener(onClickListener);
        rechargeProtocol.setOnClickListener(onClickListener);
        // Each check box and the row around it get the same listener, so the whole row acts as a
        // tap target for its amount.
        mSelectOneCheck.setOnClickListener(onClickListener);
        mLevelOneLinear.setOnClickListener(onClickListener);
        mSelectTwoCheck.setOnClickListener(onClickListener);
        mLevelTwoLinear.setOnClickListener(onClickListener);
        mSelectThreeCheck.setOnClickListener(onClickListener);
        mLevelThreeLinear.setOnClickListener(onClickListener);
        mSelectFourCheck.setOnClickListener(onClickListener);
        mLevelFourLinear.setOnClickListener(onClickListener);
        mSelectFiveCheck.setOnClickListener(onClickListener);
        mLevelFiveLinear.setOnClickListener(onClickListener);
        mSelectSixCheck.setOnClickListener(onClickListener);
        mLevelSixLinear.setOnClickListener(onClickListener);
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // A CheckBox toggles itself before its click listener runs, so tapping the
            // already-checked box unchecks it first; calling clearCheck and then checkType
            // restores it, keeping exactly one of the six checked like a radio group.
            switch (view.getId()){
                case R.id.select_one_check:
                case R.id.level_one_linear:
                    clearCheck();
                    checkType(0);
                    break;
                case R.id.select_two_check:
                case R.id.level_two_linear:
                    clearCheck();
                    checkType(1);
                    break;
                case R.id.select_three_check:
                case R.id.level_three_linear:
                    clearCheck();
                    checkType(2);
                    break;
                case R.id.select_four_check:
                case R.id.level_four_linear:
                    clearCheck();
                    checkType(3);
                    break;
                case R.id.select_five_check:
                case R.id.level_five_linear:
                    clearCheck();
                    checkType(4);
                    break;
                case R.id.select_six_check:
                case R.id.level_six_linear:
                    clearCheck();
                    checkType(5);
                    break;
                case R.id.open_btn:
                    // The last argument to postShowToast is 0 here and 2 in onRefresh, which keeps
                    // the recharge request apart from the refresh request in the presenter's
                    // calls.
                    params = new HashMap<>();
                    params.put("a", "memberRecharge");
                    params.put("sessionid", loginEntity.getSessionid());
                    params.put("price", String.valueOf(priceArr[selectPosition]));
                    memberPrepaidBalancePresenter.postShowToast(mContext, TUrl.MEMBER, "加载中...", params, null, 0);
                    break;
                case R.id.recharge_protocol:
                    // Opens the recharge agreement in WebViewActivity, passing the page address
                    // and a title taken from string resources.
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("url", "https://www.app.example/m/reg/agreement/webview?type=recharge");
                    bundle2.putString("webViewTitle", getString(R.string.recharge_protocol_str));
                    IntentUtils.startActivity(mContext, WebViewActivity.class, "url", bundle2);
                    break;
                case R.id.tag_txt:
                    // Fades the tag from fully opaque to fully transparent over 1000 ms, slowing
                    // near the end; setFillAfter keeps it transparent once the fade finishes.
                    AlphaAnimation tagAnimation = new AlphaAnimation(1,0);
                    tagAnimation.setInterpolator(new DecelerateInterpolator());
                    tagAnimation.setDuration(1000);
                    tagAnimation.setFillAfter(true);
                    tagAnimation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            // Hiding the view at the end removes it from the layout as well, so
                            // the transparent tag no longer takes space or catches taps.
                            tagTxt.setVisibility(View.GONE);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                    tagTxt.setAnimation(tagAnimation);
                    tagTxt.startAnimation(tagAnimation);
                    break;
            }
        }
    };

    /**
     * Reached through the binder's debounced listener; opens the balance detail screen and hands
     * this activity to BaseApplication.addOrderActivity.
     */
    @OnClick(R.id.card_relative)
    public void onClickCardRelative(){
        IntentUtils.startActivity(mContext, MemberBalanceDetailActivity.class);
        BaseApplication.addOrderActivity(this);
    }

    /**
     * Stores the position and checks the matching box but never unchecks the others, so the click
     * handler calls clearCheck first; a position outside 0 to 5 is still stored while no box gets
     * checked.
     */
    private void checkType(int mPosition){
        selectPosition = mPosition;
        // The open button gets its background set on every selection, including the one made in
        // init.
        openBtn.setBackgroundResource(R.drawable.black_radis);
        if (mPosition == 0){
            mSelectOneCheck.setChecked(true);
        }else if (mPosition == 1){
            mSelectTwoCheck.setChecked(true);
        }else if (mPosition == 2){
            mSelectThreeCheck.setChecked(true);
        }else if (mPosition == 3){
            mSelectFourCheck.setChecked(true);
        }else if (mPosition == 4){
            mSelectFiveCheck.setChecked(true);
        }else if (mPosition == 5){
            mSelectSixCheck.setChecked(true);
        }
    }

    private void clearCheck(){
        mSelectOneCheck.setChecked(false);
        mSelectTwoCheck.setChecked(false);
        mSelectThreeCheck.setChecked(false);
        mSelectFourCheck.setChecked(false);
        mSelectFiveCheck.setChecked(false);
        mSelectSixCheck.setChecked(false);
    }

    /**
     * Called after the memberRecharge request succeeds; the payment screen receives the new charge
     * id and the selected row index as target_type.
     */
    @Override
    public void rechargeSuccess(String newCharge_id, String message) {
        chargeId = newCharge_id;
        Bundle bundle = new Bundle();
        bundle.putString("charge_id", chargeId);
        bundle.putInt("target_type", selectPosition);
        IntentUtils.startActivity(mContext, MemberBalancePaymentActivity.class, "charge_id", bundle);
        BaseApplication.addOrderActivity(this);
    }

    /**
     * Only keeps the returned charge id; no screen is opened here.
     */
    @Override
    public void upchargeSuccess(String charge_id, String message) {
        chargeId = charge_id;
    }

    /**
     * Answer to the memberCenter refresh: stops the spinner, shows the server's balance, then
     * posts three named events with empty payloads on the bus.
     */
    @Override
    public void refreshCurrentPage(MemberCenterUserEntity userEntity) {
        swipe.setRefreshing(false);
        cardPriceTxt.setText(getString(R.string.unit_money) + userEntity.getBalance());
        bus.post("updateUserMemberInfo", "");
        bus.post("tagUpdateUserInfo", "");
        bus.post("update_member_type_info", "");
    }

    /**
     * Runs for a failure of either request, so the refresh spinner is stopped even when the
     * recharge request failed; the result code is shown as a toast and passed on to checkState.
     */
    @Override
    public void faild(String resultCode) {
        swipe.setRefreshing(false);
        showToast(resultCode);
        checkState(resultCode);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Called by PullToRefreshView when the user pulls down; the spinner stays on until
     * refreshCurrentPage or faild turns it off.
     */
    @Override
    public void onRefresh() {
        params = new HashMap<>();
        params.put("a", "memberCenter");
        params.put("sessionid", loginEntity.getSessionid());
        memberPrepaidBalancePresenter.postShowToast(mContext, TUrl.MEMBER, "加载中...", params, null, 2);
    }
}
