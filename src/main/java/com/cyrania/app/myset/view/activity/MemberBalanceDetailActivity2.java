/*
 * Shows the member card: avatar, nickname, points, balance, join day and a background picked by
 * VIP type. init reads both entities from one Bundle extra, fills the views and loads the avatar
 * asynchronously. onClick opens either the privileges page or the web page for earning points,
 * passing the level entity or a URL in a Bundle.
 */
package com.cyrania.app.myset.view.activity;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.cyrania.app.R;
import com.cyrania.app.base.BaseActivity;
import com.cyrania.app.base.BaseApplication;
import com.cyrania.app.entity.LoginEntity;
import com.cyrania.app.f.TUrl;
import com.cyrania.app.util.IntentUtils;
import com.cyrania.app.view.CircleImageView;

public class MemberBalanceDetailActivity2 extends BaseActivity {


    @Bind(R.id.app_bar)
    AppBarLayout appBar;
    @Bind(R.id.user_avatar)
    CircleImageView user_avatar;
    @Bind(R.id.user_name)
    TextView user_name;
    @Bind(R.id.user_score)
    TextView user_score;
    @Bind(R.id.user_balance)
    TextView user_balance;
    @Bind(R.id.in_time)
    TextView in_time;
    @Bind(R.id.member_card_layout)
    RelativeLayout layoutUserLevel;
    private LoginEntity mUser;
    private LoginEntity.IdentityEntity mUserLevel;

    @Override
    protected void setmContentView() {
        setContentView(R.layout.member_balance_details_layout2);
    }

    @Override
    protected void init() {
        // Both entities come from the Bundle extra "user_level", with the user under "userEntity"
        // and the level under "user_level". Without that extra, or with a null VIP type, init
        // throws.
        mUser = (LoginEntity) getIntent().getBundleExtra("user_level").getSerializable("userEntity");
        mUserLevel = (LoginEntity.IdentityEntity) getIntent().getBundleExtra("user_level").getSerializable("user_level");
        // card background by VIP type
        switch (mUserLevel.getVip_type()) {
            // Only types 14 to 18 have a card image. Any other value leaves the layout's own
            // background.
            case "14":
                layoutUserLevel.setBackgroundResource(R.drawable.user_level_high_14);
                break;
            case "15":
                layoutUserLevel.setBackgroundResource(R.drawable.user_level_high_15);
                break;
            case "16":
                layoutUserLevel.setBackgroundResource(R.drawable.user_level_high_16);
                break;
            case "17":
                layoutUserLevel.setBackgroundResource(R.drawable.user_level_high_17);
                break;
            case "18":
                layoutUserLevel.setBackgroundResource(R.drawable.user_level_high_18);
                break;
        }
        // The placeholder shows until the image arrives. The request uses the application context,
        // so it is not tied to this activity's lifecycle.
        Glide.with(mContext.getApplicationContext()).load(mUser.getAvatar()).placeholder(R.drawable.no_login_icon).crossFade().into(new SimpleTarget<GlideDrawable>() {
            @Override
            public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                user_avatar.setImageDrawable(resource);
            }
        });
        user_name.setText(mUser.getNickname());
        user_score.setText(mUser.getIntegral() + "点积分");
        user_balance.setText("余额：" + mUserLevel.getBalance()
        );
        // Keeps the first ten characters of intime, for example the date part of a "yyyy-MM-dd
        // HH:mm:ss" value. A shorter string throws StringIndexOutOfBoundsException.
        in_time.setText("自 " + mUserLevel.getIntime().substring(0, 10) + " 成为会员");

        BaseApplication.addAllActivity(this);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_user_levels_privilege:
                Bundle bundle1 = new Bundle();
                bundle1.putSerializable("user_level", mUserLevel);
                IntentUtils.startActivity(mContext, UserLevelsPrivilegeActivity.class, "user_level", bundle1);
                break;
            case R.id.tv_get_score:
                Bundle bundle2 = new Bundle();
                // The URL goes into a Bundle under "url", and the Bundle is passed under "url"
                // too: the two keys that FullWebViewActivity.init reads back.
                bundle2.putSerializable("url", TUrl.WEB_URL_GET_SCORE);
                IntentUtils.startActivity(mContext, FullWebViewActivity.class, "url", bundle2);
                break;
        }
    }
}
