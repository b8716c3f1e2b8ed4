/*
 * Shows the membership types on offer as a swipeable row of card images, with the selected card's
 * name, price, validity, benefits and intro below it, and leads on to purchase. init sends a
 * memberType request through MemberTypePressenter, and results come back through the IMemberType
 * methods getSuccess, upChargeSuccess and failed. getSuccess refreshes the cached login data if
 * the member level changed, stores the response and fills the ViewPager. currentPosition is
 * updated by onPageSelected. It is the shared index into the type list used by initMemberMessage,
 * buyMemberClick and upChargeSuccess. Until getSuccess runs, entity is null, so detail text and
 * purchase are skipped.
 */
package com.cyrania.app.myset.view.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.cyrania.app.R;
import com.cyrania.app.base.BaseActivity;
import com.cyrania.app.base.BaseApplication;
import com.cyrania.app.base.CardViewPagerAdapter;
import com.cyrania.app.f.FinalInteger;
import com.cyrania.app.f.TUrl;
import com.cyrania.app.myset.entity.MemberTypeContentEntity;
import com.cyrania.app.myset.entity.TypeEntity;
import com.cyrania.app.myset.model.IMemberType;
import com.cyrania.app.myset.pressenter.MemberTypePressenter;
import com.cyrania.app.util.CheckIsLogin;
import com.cyrania.app.util.GsonUtil;
import com.cyrania.app.util.IntentUtils;
import com.cyrania.app.util.SharedUtil;
import com.cyrania.app.util.ViewUtils;
import com.cyrania.app.view.CustomDialog;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class MemberTypeActivity extends BaseActivity implements ViewPager.OnPageChangeListener, IMemberType {


    @Bind(R.id.pager_content)
    LinearLayout pagerContent;
    @Bind(R.id.viewpager)
    ViewPager viewpager;
    @Bind(R.id.pager_position)
    TextView pagerPosition;
    @Bind(R.id.buy_member_btn)
    Button buyMemberBtn;
    @Bind(R.id.member_intro)
    TextView memberIntro;
    @Bind(R.id.card_validate)
    TextView cardValidate;
    @Bind(R.id.member_center_parent)
    RelativeLayout memberCenterParent;
    @Bind(R.id.member_name)
    TextView mMemberName;
    @Bind(R.id.member_balance)
    TextView mMemberBalance;
    @Bind(R.id.member_validity)
    TextView mMemberValidity;
    @Bind(R.id.member_note)
    TextView mMemberNote;

    /**
     * Created on the first getSuccess and reused afterwards, so later responses only swap its card
     * list.
     */
    private CardViewPagerAdapter vpAdapter;
    /**
     * One inflated card view per membership type, rebuilt on every getSuccess.
     */
    private List<View> cards;
    /**
     * Zero-based index of the selected card. It stays 0 until the user swipes, and is passed on as
     * memberPosition or target_type.
     */
    private int currentPosition = 0;

    /**
     * Latest server response. It is null until getSuccess, which is why initMemberMessage and
     * buyMemberClick test it before use.
     */
    private MemberTypeContentEntity entity;
    private MemberTypePressenter memberTypePressenter;
    @Bind(R.id.member_scroll)
    ScrollView memberScrollView;

    @Override
    protected void setmContentView() {
        setContentView(R.layout.member_type_activity);
    }

    @Override
    protected void init() {
        // Registers this activity with BaseApplication as the dialog activity; onDestroy sets it
        // back to null.
        BaseApplication.setDialogActivity(this);
        cards = new ArrayList<>();
        memberTypePressenter = new MemberTypePressenter(this);
        // Request parameters are the action "memberType" plus the session id when a user is logged
        // in. An anonymous request carries no sessionid.
        params = new HashMap<>();
        params.put("a", "memberType");
        if (loginEntity != null) {
            params.put("sessionid", loginEntity.getSessionid());
        }
        memberTypePressenter.postShowToast(mContext, TUrl.MEMBER, "加载中...", params, getSupportFragmentManager(), 0);
    }

    @Override
    protected void setListener() {
        viewpager.addOnPageChangeListener(this);
        // Touches on the surrounding container are handed to the ViewPager, so a swipe that starts
        // there still changes cards. The pager's return value reports whether it consumed the
        // event.
        pagerContent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return viewpager.dispatchTouchEvent(event);
            }
        });
    }

    @OnClick(R.id.buy_member_btn)
    public void buyMemberClick() {

        // Stops early whenever checkIsLogin returns false. INAPPLOGIN is the request code given to
        // that check.
        if (!CheckIsLogin.checkIsLogin(this, FinalInteger.INAPPLOGIN)) {
            return;
        }

        // With no loaded types there is nothing to buy, so the tap does nothing.
        if (entity != null && entity.getType() != null) {
            // User type "0" goes straight to the purchase screen with the whole entity and the
            // selected index. Any other user type gets a dialog offering a call to the service
            // number instead.
            if (!"0".equals(loginEntity.getUser_type())) {
                new CustomDialog.Builder(mContext)
                        .setTitle(getString(R.string.buy_member_service))
                        .setMessage(getString(R.string.buy_member_service_phone))
                        .setExtraMessage(getString(R.string.extra_message))
                        .setPositiveButton(R.string.call_the_phone, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int arg1) {
                                // ACTION_DIAL opens the dialer with the number filled in but does
                                // not place the call.
                                Intent intent = new Intent(Intent.ACTION_DIAL,
                                        Uri.parse("tel:" + getString(R.string.service_phone_number)));
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                                dialog.dismiss();
                            }
                        }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).create().show();
            } else {
                Bundle bundle = new Bundle();
                bundle.putSerializable("member_list", entity);
                bundle.putInt("memberPosition", currentPosition);
                IntentUtils.startActivity(mContext, MyBuyMemberActivity.class, "memberType", bundle);
                BaseApplication.addOrderActivity(this);
            }
        }
    }

    // ---------------------------------- OnPageChangeListener  Start  -------------------------------

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // The label is one-based with a leading zero: position 0 shows "01" and position 2 shows
        // "03".
        currentPosition = position;
        pagerPosition.setText("0" + (position + 1));
        initMemberMessage(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    // ---------------------------------- OnPageChangeListener  End  -------------------------------

    /**
     * 获取会员服务成功
     */
    @Override
    public void getSuccess(final MemberTypeContentEntity entity) {

        // Cleared first so a repeated response replaces the cards rather than appending to them.
        cards.clear();

        //判断级别是否有变化
        if (loginEntity != null && entity.getUser() != null) {
            // A missing level counts as a change. In that case an update event is posted, and the
            // cached login entity takes the server's VIP name, expiry, level and balance. It is
            // then saved as JSON under "userEntity".
            if (entity.getUser().getLevel() == null || !entity.getUser().getLevel().equals(loginEntity.getVip_type())) {
                //有变化，刷新数据
                bus.post("tagUpdateUserInfo", "");
                loginEntity.setVip_name(entity.getUser().getVipname());
                loginEntity.setVip_validate(entity.getUser().getExpireDate());
                loginEntity.setVip_type(entity.getUser().getLevel());
                loginEntity.setBalance(entity.getUser().getBalance());
                SharedUtil.setString("userEntity", GsonUtil.parseJson(loginEntity));
            }
        }

        // Stored before initMemberMessage, which reads this field rather than the parameter.
        this.entity = entity;

        //初始化数据
        initMemberMessage(currentPosition);

        List<TypeEntity> type = entity.getType();

        for (int i = 0; i < type.size(); i++) {

            View view = ViewUtils.inflate(mContext, R.layout.member_item_layout);
            final ImageView cardImg = (ImageView) view.findViewById(R.id.card_img);

            TypeEntity typeEntity = type.get(i);

            // Loads with the application context rather than the activity. The image becomes the
            // card's background only when ready, which is after the card has already been added to
            // the list.
            Glide.with(BaseApplication.getBaseApplication().getApplicationContext()).load(typeEntity.getImageList()).crossFade().into(new SimpleTarget<GlideDrawable>() {
                @Override
                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                    // setBackground exists from API 16 (JELLY_BEAN) on; older versions use
                    // setBackgroundDrawable.
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                        cardImg.setBackground(resource);
                    } else {
                        cardImg.setBackgroundDrawable(resource);
                    }
                }
            });
            cards.add(view);
        }

        // The adapter is built once; later calls give it the new list and rely on
        // notifyDataSetChanged below.
        if (vpAdapter == null) {
            vpAdapter = new CardViewPagerAdapter(mContext);
            vpAdapter.setView(cards);
            viewpager.setAdapter(vpAdapter);
        } else {
            vpAdapter.setView(cards);
        }

        // Keeps up to three pages on each side of the current one alive, so neighbouring cards are
        // not recreated while swiping.
        viewpager.setOffscreenPageLimit(3);
        vpAdapter.notifyDataSetChanged();
    }

    @Override
    public void upChargeSuccess(String charge_id, String order_code) {
        Bundle bundle = new Bundle();
        bundle.putString("charge_id", charge_id);
        // The selected card index is what the payment screen receives as target_type.
        bundle.putInt("target_type", currentPosition);
        IntentUtils.startActivity(mContext, MemberBalancePaymentActivity.class, "charge_id", bundle);
        BaseApplication.addOrderActivity(this);
    }

    /**
     * 初始化用户的会员币和会员信息
     */
    private void initMemberMessage(int position) {
        // Every value comes from entity.getType().get(position), so position must be a valid index
        // into that list.
        if (entity != null && entity.getType() != null) {
            mMemberName.setText(getString(R.string.app_name)+entity.getType().get(position).getName());
            // The price string is parsed as a double and shown in yuan
            // (Locale.CHINA).
            mMemberBalance.setText(NumberFormat.getCurrencyInstance(Locale.CHINA).format(Double.parseDouble(entity.getType().get(position).getPrice())));
            // validate is in years and multiplied by 12. "1" gives 12.0, so the text becomes
            // "12.0" plus the unit, and removing ".0" leaves "12" plus the unit; "0.5" likewise
            // gives "6".
            mMemberValidity.setText((Double.parseDouble(entity.getType().get(position).getValidate()) * 12 + getString(R.string.unit_month)).replace(".0", ""));
            mMemberNote.setText(entity.getType().get(position).getBenefits_descrption());
            memberIntro.setText(entity.getType().get(position).getIntro());
            // The same months text as above is placed into the validity sentence through %s.
            cardValidate.setText(String.format("会员卡以缴费开通之日起计算,%s内有效", (Double.parseDouble(entity.getType().get(position).getValidate()) * 12 + getString(R.string.unit_month)).replace(".0", "")));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The login entity is reloaded after any request code or result, such as returning from
        // the INAPPLOGIN check in buyMemberClick.
        super.onActivityResult(requestCode, resultCode, data);

        //刷新全局UserEntity
        reloadLoginEntity();
    }

    @Override
    public void failed(String msg) {
        // checkState sees the message before the toast displays it.
        checkState(msg);
        showToast(msg);
    }

    @Override
    protected void onDestroy() {
        // Undoes the registration made in init, so BaseApplication keeps no reference to the
        // destroyed activity.
        BaseApplication.setDialogActivity(null);
        super.onDestroy();
    }
}
