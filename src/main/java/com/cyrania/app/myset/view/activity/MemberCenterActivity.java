/*
 * Shows the signed-in user's membership. init builds the presenter, the benefit list and the
 * popup, then requests member-center data. The presenter answers through the IMemberCenter
 * callbacks getSuccess, getPriceSuccess or faild. getSuccess fills the header views and copies a
 * level change into the cached login entity and shared storage. It also refills the list behind
 * the four-column benefit grid. Tapping a benefit opens a centred popup. Its level-up button, like
 * the recharge button, either offers a dial-out dialog for vip type "1" or opens
 * MemberPrepaidBalanceActivity. A bus message tagged updateUserMemberInfo, or a login result,
 * reloads the data.
 */
package com.cyrania.app.myset.view.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.cyrania.app.R;
import com.cyrania.app.base.BaseActivity;
import com.cyrania.app.base.BaseApplication;
import com.cyrania.app.base.base_recyler.OnItemClickListener;
import com.cyrania.app.f.FinalInteger;
import com.cyrania.app.f.TUrl;
import com.cyrania.app.myset.entity.BenefitsEntity;
import com.cyrania.app.myset.entity.MemberCenterEntity;
import com.cyrania.app.myset.model.IMemberCenter;
import com.cyrania.app.myset.pressenter.MemberCenterPressenter;
import com.cyrania.app.myset.view.adapter.MemberIconFooterAdapter;
import com.cyrania.app.util.DateUtil;
import com.cyrania.app.util.GsonUtil;
import com.cyrania.app.util.IntentUtils;
import com.cyrania.app.util.SharedUtil;
import com.cyrania.app.view.CustomDialog;
import com.cyrania.app.view.MemberIconPop;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class MemberCenterActivity extends BaseActivity implements OnItemClickListener<BenefitsEntity>, IMemberCenter {

    /**
     * Bound by id from the layout; these fields are null until the view binder runs and again
     * after it unbinds.
     */
    @Bind(R.id.member_name_txt)
    TextView memberNameTxt;
    @Bind(R.id.member_type_linear)
    RelativeLayout memberTypeLinear;
    @Bind(R.id.member_type_icon)
    ImageView memberTypeIcon;
    @Bind(R.id.member_type_txt)
    TextView memberTypeTxt;
    @Bind(R.id.member_out_time_txt)
    TextView memberOutTimeTxt;
    @Bind(R.id.recharge_btn)
    Button rechargeBtn;
    @Bind(R.id.member_center_recycler)
    RecyclerView memberCenterRecycler;

    private MemberCenterPressenter memberCenterPressenter;

    /**
     * The same list instance is handed to the adapter in init, so getSuccess must change it in
     * place and notify rather than assign a new list.
     */
    private List<BenefitsEntity> icons;
    private MemberIconFooterAdapter iconAdapter;
    /**
     * One popup is reused for every benefit tap; each tap overwrites its title, text, image and
     * level-up state before showing it.
     */
    private MemberIconPop memberIconPop;
    /**
     * Set only when a disabled benefit is tapped, and never cleared afterwards; levelUpListener
     * opens the balance screen only while this is non-null.
     */
    private String title;

    @Bind(R.id.member_center_parent)
    LinearLayout memberCenterParent;
    @Bind(R.id.member_card_number)
    TextView mMemberCardNumber;
    @Bind(R.id.member_balance)
    TextView mMemberBalance;
    @Bind(R.id.member_card_linear)
    RelativeLayout mMemberCardLinear;
    /**
     * Parsed by getPriceSuccess as the amount subtracted from the quoted price.
     */
    private String mUserRecharge;

    @Override
    protected void setmContentView() {
        setContentView(R.layout.memeber_center_layout);
    }

    @Override
    protected void init() {
        // The presenter gets this activity as its IMemberCenter, so its results come back through
        // getSuccess, getPriceSuccess and faild.
        memberCenterPressenter = new MemberCenterPressenter(this);
        icons = new ArrayList<>();
        // The adapter wraps the icons list itself, which starts empty until getSuccess fills it.
        iconAdapter = new MemberIconFooterAdapter(mContext, R.layout.member_type_icon_item, icons);
        memberIconPop = new MemberIconPop(mContext);
        // Shows the cached nickname at once, before the network answer arrives; with no cached
        // login the text keeps its layout default.
        if (loginEntity != null) memberNameTxt.setText(loginEntity.getNickname() + "");
        getMemberCenter();
    }

    /**
     * 获取会员中心数据
     */
    public void getMemberCenter() {
        // A fresh map on each call keeps keys from an earlier request out. "a" selects the
        // memberCenter action, and the session id is added only when a login is cached.
        params = new HashMap<>();
        params.put("a", "memberCenter");
        if (loginEntity != null) params.put("sessionid", loginEntity.getSessionid());
        // Unlike refreshMemberCenter, this call passes the fragment manager along with the loading
        // text.
        memberCenterPressenter.postShowToast(mContext, TUrl.MEMBER, "加载中...", params,getSupportFragmentManager());
    }

    @Override
    protected void setListener() {
        iconAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void setAdapter() {
        // Four columns, so for example eight benefits fill two rows.
        memberCenterRecycler.setLayoutManager(new GridLayoutManager(mContext, 4));
        memberCenterRecycler.setAdapter(iconAdapter);
    }

    @OnClick(R.id.recharge_btn)
    public void rechargeBtn() {
        // Vip type "1" gets the phone dialog, and any other type opens the prepaid balance screen.
        // The constant-first equals keeps a null vip type on the dialog-free branch without a
        // NullPointerException.
        if ("1".equals(loginEntity.getVip_type())) {
            new CustomDialog.Builder(mContext)
                    .setTitle(getString(R.string.buy_member_service))
                    .setMessage(getString(R.string.buy_member_service_phone))
                    .setExtraMessage(getString(R.string.extra_message))
                    .setPositiveButton(R.string.call_the_phone, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // ACTION_DIAL only opens the dialer with the number filled in and does
                            // not place the call, so no call permission is needed.
                            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + getString(R.string.service_phone_number)));
                            // The new-task flag lets the dialer start in its own task rather than
                            // on top of this activity's task.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                            dialog.dismiss();
                        }
                    })
                    .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create().show();
        } else {
            Bundle bundle = new Bundle();
            // Position 0 is the preset index passed to the balance screen under "memberPosition";
            // getPriceSuccess passes a computed index instead.
            bundle.putInt("memberPosition", 0);
            IntentUtils.startActivity(mContext, MemberPrepaidBalanceActivity.class, "memberType", bundle);
            // Registers this activity with the application; finishPage and the back key call
            // removeHotelOrderActivity on the way out.
            BaseApplication.addOrderActivity(this);
        }
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, BenefitsEntity object, int position) {
        memberIconPop.setMemberTitle(object.getTitle());
        memberIconPop.setMemberContent(object.getDescription());
        // Benefits_on "1" shows the normal icon with no level-up button. Any other value stores
        // the title, shows the disabled icon and attaches levelUpListener.
        if (object.getBenefits_on().equals("1")) {
            memberIconPop.setMemberImg(object.getIcon());
            memberIconPop.setLevelUpVisible(false);
        } else {
            title = object.getTitle();
            memberIconPop.setMemberImg(object.getIcon_disable());
            memberIconPop.setLevelUpVisible(true);
            memberIconPop.setLevelUpBtnListener(levelUpListener);
        }
        // The popup is centred over the root layout with no offset.
        memberIconPop.showAtLocation(memberCenterParent, Gravity.CENTER, 0, 0);
    }

    @Override
    public void getSuccess(MemberCenterEntity entity) {
        memberNameTxt.setText(entity.getUser().getNickname());
        // These sections become visible only once server data has arrived.
        memberTypeLinear.setVisibility(View.VISIBLE);
        mMemberCardLinear.setVisibility(View.VISIBLE);
        rechargeBtn.setVisibility(View.VISIBLE);
        memberTypeTxt.setText(entity.getUser().getVipname());
        mMemberCardNumber.setText(entity.getUser().getVipcardid());
        // The balance string is parsed as a double and shown in yuan
        // (Locale.CHINA). For example, "1234.5" shows "¥1,234.50". Non-numeric text
        // throws NumberFormatException.
        mMemberBalance.setText(NumberFormat.getCurrencyInstance(Locale.CHINA).format(Double.parseDouble(entity.getUser().getBalance())));
        // The cached vip name, expiry, type and balance are updated and saved as JSON under
        // "userEntity" only when the server level differs from the cached vip type. For example,
        // cached "1" and server "3" saves, while a balance change at the same level is not saved.
        if (!loginEntity.getVip_type().equals(entity.getUser().getLevel())) {
            loginEntity.setVip_name(entity.getUser().getVipname());
            loginEntity.setVip_validate(entity.getUser().getExpireDate());
            loginEntity.setVip_type(entity.getUser().getLevel());
            loginEntity.setBalance(entity.getUser().getBalance());
            SharedUtil.setString("userEntity", GsonUtil.parseJson(loginEntity));
        }
        // Levels "2" to "7" each pick their own drawable; "1", an empty string or any other value
        // falls to the level 1 icon.
        if (entity.getUser().getLevel().equals("2")) {
            memberTypeIcon.setImageResource(R.drawable.member_level_2);
        } else if (entity.getUser().getLevel().equals("3")) {
            memberTypeIcon.setImageResource(R.drawable.member_level_3);
        } else if (entity.getUser().getLevel().equals("4")) {
            memberTypeIcon.setImageResource(R.drawable.member_level_4);
        }
        else if (entity.getUser().getLevel().equals("5")) {
            memberTypeIcon.setImageResource(R.drawable.member_level_5);
        }else if (entity.getUser().getLevel().equals("6")) {
            memberTypeIcon.setImageResource(R.drawable.member_level_6);
        }
        else if (entity.getUser().getLevel().equals("7")) {
            memberTypeIcon.setImageResource(R.drawable.member_level_7);
        }
        else {
            memberTypeIcon.setImageResource(R.drawable.member_level_1);
        }
        memberTypeIcon.setVisibility(View.VISIBLE);
        // The expiry is formatted as yyyy/MM/dd followed by a suffix string, and only when
        // non-empty; otherwise the text keeps whatever it showed before.
        if (!TextUtils.isEmpty(entity.getUser().getExpireDate()))
            memberOutTimeTxt.setText(DateUtil.parseTimestampToDate(entity.getUser().getExpireDate(), "yyyy/MM/dd") + getString(R.string.member_time_out_str));
        // Clearing then adding into the same list keeps the adapter's reference valid, and a
        // repeat load replaces old benefits instead of appending to them.
        icons.clear();
        icons.addAll(entity.getBenefits());
        iconAdapter.notifyDataSetChanged();
        //通知更新用户信息
        bus.post("tagUpdateUserInfo", "");
    }

    @Override
    public void getPriceSuccess(String result) {
        int position = 0;
        double lavePrice, userRecharge;
        userRecharge = Double.parseDouble(mUserRecharge);
        lavePrice = Double.parseDouble(result) - userRecharge;
        // The price left after the recharge picks the preset: below 10000 gives 0, then 1 for
        // 20000, 2 for 30000, 3 for 50000 and 4 for 100000, and 5 from 100000 up. For example,
        // "35000" minus "5000" leaves 30000, which gives 3; a negative remainder gives 0.
        if (lavePrice < 10000) {
            position = 0;
        } else if (lavePrice >= 10000 && lavePrice < 20000) {
            position = 1;
        } else if (lavePrice < 30000) {
            position = 2;
        } else if (lavePrice < 50000) {
            position = 3;
        } else if (lavePrice < 100000) {
            position = 4;
        } else {
            position = 5;
        }
        // Same handoff as the recharge button, but with the computed position.
        Bundle bundle = new Bundle();
        bundle.putInt("memberPosition", position);
        IntentUtils.startActivity(mContext, MemberPrepaidBalanceActivity.class, "memberType", bundle);
        BaseApplication.addOrderActivity(this);
    }

    @Override
    public void faild(String result) {
        // The failure message is passed to checkState before being shown as a toast.
        checkState(result);
        showToast(result);
    }

    private View.OnClickListener levelUpListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The popup is dismissed first so it does not stay over the dialog or the next screen.
            memberIconPop.dismiss();
            if ("1".equals(loginEntity.getVip_type())) {
                new CustomDialog.Builder(mContext)
                        .setTitle(getString(R.string.buy_member_service))
                        .setMessage(getString(R.string.buy_member_service_phone))
                        .setExtraMessage(getString(R.string.extra_message))
                        .setPositiveButton(R.string.call_the_phone, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + getString(R.string.service_phone_number)));
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                                dialog.dismiss();
                            }
                        })
                        .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).create().show();
            } else {
                // This listener is attached only in the disabled-benefit branch of onItemClick,
                // which sets title first, so the check passes after any such tap.
                if (title != null) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("memberPosition", 0);
                    IntentUtils.startActivity(mContext, MemberPrepaidBalanceActivity.class, "memberType", bundle);
                    BaseApplication.addOrderActivity(MemberCenterActivity.this);
                }
            }
        }
    };

    /**
     * 在RxBus中注册此方法，收到更新会员信息的通知后刷新数据
     */
    @Subscribe(
            tags = {
                    @Tag("updateUserMemberInfo")
            }
    )
    public void refreshMemberCenter(String str) {
        // Sends the same request as getMemberCenter but passes null where getMemberCenter passes
        // the fragment manager. The string argument is ignored.
        params = new HashMap<>();
        params.put("a", "memberCenter");
        if (loginEntity != null) params.put("sessionid", loginEntity.getSessionid());
        memberCenterPressenter.postShowToast(mContext, TUrl.MEMBER, "加载中...", params,null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code INAPPLOGIN with a cached login reloads the data.
        if (resultCode == FinalInteger.INAPPLOGIN && loginEntity != null) {
            // Reloading goes through the bus handler, so a fresh login refreshes the header and
            // benefits.
            refreshMemberCenter("");
        }
    }

    @Override
    public boolean onItemLongClick(ViewGroup parent, View view, BenefitsEntity object, int position) {
        // Returning false leaves long presses unconsumed; only plain taps open the popup.
        return false;
    }

    @Override
    public void finishPage(View view) {
        super.finishPage(view);
        // Runs after the base class finishes the page, matching the back-key path below.
        BaseApplication.removeHotelOrderActivity();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes this activity directly and calls removeHotelOrderActivity. Returning true
        // consumes the key so the base handling is skipped; other keys go to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            BaseApplication.removeHotelOrderActivity();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
