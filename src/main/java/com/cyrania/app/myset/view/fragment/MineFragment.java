/*
 * Builds the account home screen: user name, points, avatar, a list of member cards and a row of
 * entries that open other screens. init sets the toolbar as the action bar, prepares the card list
 * and calls updateUserInfo. updateUserInfo reads the stored user from SharedUtil and, when logged
 * in, asks MinePresenter for fresh data, which comes back in getUserInfoSuccess or
 * getUserInfoFailed. The same refresh runs when the RxBus tags tagUpdateUserInfo or
 * clear_login_entity fire. Clicks go through onClick and card buttons through onBtnClick, both
 * reading the loginEntity and mUser that the refresh sets.
 */
package com.cyrania.app.myset.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.cyrania.app.R;
import com.cyrania.app.base.BaseParentFragment;
import com.cyrania.app.entity.LoginEntity;
import com.cyrania.app.f.FinalInteger;
import com.cyrania.app.f.TUrl;
import com.cyrania.app.hotel_package.hotel.view.activity.WebViewActivity;
import com.cyrania.app.mvp.model.IGetUserInfo;
import com.cyrania.app.myset.pressenter.MinePresenter;
import com.cyrania.app.myset.view.activity.CouponActivity;
import com.cyrania.app.myset.view.activity.MemberBalanceDetailActivity;
import com.cyrania.app.myset.view.activity.MemberBalanceDetailActivity2;
import com.cyrania.app.myset.view.activity.MyCollectionActivity;
import com.cyrania.app.myset.view.activity.MyScoreActivity;
import com.cyrania.app.myset.view.activity.MySetOrderManager;
import com.cyrania.app.myset.view.activity.MySetPageActivity;
import com.cyrania.app.myset.view.activity.MySetUpdateUserInfo;
import com.cyrania.app.myset.view.activity.ResidentManagerActivity;
import com.cyrania.app.myset.view.adapter.MemberListAdapter;
import com.cyrania.app.util.CheckIsLogin;
import com.cyrania.app.util.DensityUtil;
import com.cyrania.app.util.IntentUtils;
import com.cyrania.app.util.SharedUtil;
import com.cyrania.app.view.CircleImageView;
import com.cyrania.app.view.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 我的首页
 *
 */
public class MineFragment extends BaseParentFragment implements IGetUserInfo , View.OnClickListener,MemberListAdapter.onItemClickListener{

    @Bind(R.id.edit_user_score)
    TextView editUserScore;
    @Bind(R.id.user_head_image)
    CircleImageView userHeadImage;
    @Bind(R.id.user_name)
    TextView userName;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.collapsing_toolbar_layout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @Bind(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @Bind(R.id.head_layout)
    LinearLayout headLayout;
    @Bind(R.id.title_txt)
    TextView titleTxt;
    //全部订单
    @Bind(R.id.mine_travel_order)
    TextView mineTravelOrder;
    //会员续卡/购卡
    @Bind(R.id.mine_goods_order)
    TextView mineGoodsOrder;
    //优惠券
    @Bind(R.id.mine_coupon)
    TextView mineCoupon;
    //我的关注
    @Bind(R.id.mine_collection)
    TextView mineCollection;
    //常驻界面
    @Bind(R.id.mine_message)
    TextView mineMessage;
    //设置
    @Bind(R.id.mine_setting)
    TextView mineSetting;
    @Bind(R.id.member_card_list)
    RecyclerView memberCardList;

    /**
     * Created in init; its callbacks land in getUserInfoSuccess and getUserInfoFailed.
     */
    private MinePresenter presenter;
    /**
     * Shared by every branch of onClick, and each branch assigns a fresh Intent before starting
     * it.
     */
    private Intent intent;

    private MemberListAdapter adapter;
    /**
     * Backing list shared with the member-card adapter. It is cleared and refilled in place and
     * never reassigned after initAdapter, so the adapter keeps seeing its changes.
     */
    private List<LoginEntity.IdentityEntity> identityEntityList;
    /**
     * Latest user returned by getUserInfoSuccess. It stays null until the first successful fetch
     * and is read by the points click and by onBtnClick.
     */
    private LoginEntity mUser = null;

    @Override
    protected View getFragmentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_mine,null,false);
    }

    @Override
    protected void init() {
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        // Order matters: the adapter and identityEntityList must exist before updateUserInfo,
        // whose logged-out branch clears and notifies them.
        presenter = new MinePresenter(this);
        initAdapter();
        updateUserInfo("");
    }

    private void initAdapter(){
        identityEntityList = new ArrayList<>();
        adapter = new MemberListAdapter(mContext,R.layout.item_member_list,identityEntityList);
        memberCardList.setNestedScrollingEnabled(false);
        memberCardList.addItemDecoration(new SpaceItemDecoration(DensityUtil.dip2px(mContext,10)));
        memberCardList.setLayoutManager(new LinearLayoutManager(mContext));
        memberCardList.setAdapter(adapter);
        // Card button taps call back into this fragment's onBtnClick.
        adapter.setListener(this);
    }

    /**
     * Runs once from init and again whenever an RxBus event tagged tagUpdateUserInfo arrives; the
     * result string is not read.
     */
    @Subscribe(
            tags = {
                    @Tag("tagUpdateUserInfo")
            }
    )
    public void updateUserInfo(String result){
        // A null or empty stored userEntity counts as logged out: loginEntity is dropped and the
        // header and card list are reset to their logged-out look. A non-empty value is parsed
        // from JSON with fastjson into a LoginEntity.
        if(SharedUtil.getString("userEntity")!=null && !SharedUtil.getString("userEntity").equals("")){
            loginEntity = JSON.parseObject(SharedUtil.getString("userEntity"),LoginEntity.class);
        }else{
            loginEntity = null;
            identityEntityList.clear();
            adapter.notifyDataSetChanged();
            userName.setText("请登录");
            editUserScore.setVisibility(View.GONE);
            userHeadImage.setImageResource(R.drawable.no_login_icon);
        }
        // The server is asked only when a user was parsed and the stored isLogin flag equals "1".
        // Otherwise the screen keeps whatever the branch above left.
        if(loginEntity!=null && SharedUtil.getString("isLogin").equals("1")) {
            params = new HashMap<>();
            params.put("a", "userinfo");
            params.put("sessionid", loginEntity.getSessionid());
            // The reply arrives later in getUserInfoSuccess or getUserInfoFailed. The activity's
            // fragment manager is passed along with the loading text.
            presenter.getUserInfo(mContext, TUrl.USER_V2, "登录中...", params,getActivity().getSupportFragmentManager());
        }
    }

    @Override
    protected void setListener() {
        headLayout.setOnClickListener(this);
        mineTravelOrder.setOnClickListener(this);
        mineGoodsOrder.setOnClickListener(this);
        mineCoupon.setOnClickListener(this);
        mineCollection.setOnClickListener(this);
        mineMessage.setOnClickListener(this);
        mineSetting.setOnClickListener(this);
        editUserScore.setOnClickListener(this);
        // verticalOffset is 0 when the app bar is fully expanded and grows more negative as it
        // collapses. The compact title shows once the bar has scrolled up by at least half of
        // headLayout. With a 401 px header, 401/2 is 200 by integer division, so -200 shows the
        // title and -199 hides it.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                if(verticalOffset<= -headLayout.getHeight()/2){
                    titleTxt.setVisibility(View.VISIBLE);
                }else{
                    titleTxt.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void getUserInfoSuccess(LoginEntity entity) {
        // Kept for later clicks, which read its integral and pass it on to the balance screen.
        mUser = entity;
        userName.setText(entity.getNickname());
        editUserScore.setText(entity.getIntegral()+"积分");
        editUserScore.setVisibility(View.VISIBLE);
        // Loads through the application context and delivers the result to a SimpleTarget, which
        // sets the drawable on userHeadImage itself instead of binding Glide to the view.
        Glide.with(mContext.getApplicationContext())
                .load(entity.getAvatar())
                .placeholder(R.drawable.no_login_icon)
                .crossFade()
                .into(new SimpleTarget<GlideDrawable>() {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                        userHeadImage.setImageDrawable(resource);
                    }
                });

        // Both branches clear the list in place, and only a non-empty identity list refills it, so
        // a user without identities shows no cards.
        if(entity.getIdentity()!=null && entity.getIdentity().size()>0) {
            identityEntityList.clear();
            identityEntityList.addAll(entity.getIdentity());
            adapter.notifyDataSetChanged();
        }else{
            identityEntityList.clear();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getUserInfoFailed(String msg) {
        checkState(msg);
        showToast(msg);
    }

    @Override
    public void onClick(View view) {
        // Every branch first calls CheckIsLogin.checkIsLogin and starts its screen only when that
        // returns true.
        switch (view.getId()){
            case R.id.head_layout://用户头部信息
                if(CheckIsLogin.checkIsLogin(mContext)) {
                    intent = new Intent(getActivity(), MySetUpdateUserInfo.class);
                    getActivity().startActivity(intent);
                }
                break;
            case R.id.mine_travel_order://游玩订单管理
                if(CheckIsLogin.checkIsLogin(mContext)) {
                    intent = new Intent(getActivity(), MySetOrderManager.class);
                    // order_type 1 here and 2 in the next case open the same order screen in two
                    // modes.
                    intent.putExtra("order_type",1);
                    // The request code JUMPTOORDERPAGE goes through the activity, so the
                    // activity's onActivityResult receives the result, not this fragment's.
                    getActivity().startActivityForResult(intent,FinalInteger.JUMPTOORDERPAGE);
                }
                break;
            case R.id.mine_goods_order://充值/购物订单管理
                if(CheckIsLogin.checkIsLogin(mContext)) {
                    intent = new Intent(getActivity(), MySetOrderManager.class);
                    intent.putExtra("order_type",2);
                    getActivity().startActivityForResult(intent,FinalInteger.JUMPTOORDERPAGE);
                }
                break;
            case R.id.mine_coupon://我的优惠券
                if(CheckIsLogin.checkIsLogin(mContext)) {
                    intent = new Intent(getActivity(), CouponActivity.class);
                    getActivity().startActivity(intent);
                }
                break;
            case R.id.mine_collection://我的关注
                if(CheckIsLogin.checkIsLogin(mContext)) {
                    intent = new Intent(getActivity(), MyCollectionActivity.class);
                    getActivity().startActivity(intent);
                }
                break;
            case R.id.mine_message://常驻人口
                if(CheckIsLogin.checkIsLogin(mContext)) {
                    intent = new Intent(getActivity(), ResidentManagerActivity.class);
                    getActivity().startActivity(intent);
                }
                break;
            case R.id.edit_user_score://积分
                if(CheckIsLogin.checkIsLogin(mContext)) {
                    intent = new Intent(getActivity(), MyScoreActivity.class);
                    // Reads mUser, which getUserInfoSuccess sets, and passes its integral under
                    // the extra name "key".
                    intent.putExtra("key", mUser.getIntegral());
                    getActivity().startActivity(intent);
                }
                break;
            case R.id.mine_setting://设置
                if(CheckIsLogin.checkIsLogin(mContext)) {
                    intent = new Intent(getActivity(), MySetPageActivity.class);
                    getActivity().startActivity(intent);
                }
                break;
        }
    }

    /**
     *
     * @param btnType 1-表示查看余额明细，2-表示打开余额网页
     * @param titleName 作为 owner_type 拼接到网页地址
     * @param entity 用户某个身份
     */
    @Override
    public void onBtnClick(String btnType, String titleName, LoginEntity.IdentityEntity entity) {
        Bundle mBundle;
        String url;
        switch (btnType){
            case "1"://查看余额
                // vip_type is parsed as a decimal int, so a non-numeric value throws
                // NumberFormatException. Levels 14 and above open MemberBalanceDetailActivity2
                // with both the user and this identity. For example, vip_type "14" goes there,
                // while "13" opens MemberBalanceDetailActivity with no extras.
                int level = Integer.parseInt(entity.getVip_type());
                if(level >=14){
                    mBundle = new Bundle();
                    mBundle.putSerializable("userEntity",mUser);
                    mBundle.putSerializable("user_level",entity);
                    IntentUtils.startActivity(mContext, MemberBalanceDetailActivity2.class,"user_level",mBundle);
                }else{
                    IntentUtils.startActivity(mContext, MemberBalanceDetailActivity.class);
                }
                break;
            case "2":
                // The web balance page receives the session id and user id from loginEntity, plus
                // titleName as owner_type. For example, titleName "A" ends the query with
                // &owner_type=A.
                url =TUrl.BASE_WEB+"/m/owner/balance/webview?sessionid="+loginEntity.getSessionid()+"&userid="+loginEntity.getUserid()+"&owner_type="+titleName;
                mBundle = new Bundle();
                mBundle.putString("url", url);
                mBundle.putString("webViewTitle",getString(R.string.balance_details));
                IntentUtils.startActivity(mContext, WebViewActivity.class,"url",mBundle);
                break;
            // "0" and any other value do nothing.
            case "0":
            default:
                break;
        }
    }

    /**
     * Fires on the RxBus tag clear_login_entity. loginEntity is cleared, then updateUserInfo reads
     * SharedUtil again, so a userEntity still stored there is parsed back and fetched again. The
     * logged-out view appears only when that stored value is null or empty.
     */
    @Subscribe(
            tags = {
                    @Tag("clear_login_entity")
            }
    )
    public void clearLoginEntity(String result){
        loginEntity = null;
        updateUserInfo("");
    }
}
