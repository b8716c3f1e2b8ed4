/*
 * Shows the user's own page: avatar and nickname, the membership or balance row, a short list of
 * holiday orders, and rows that open other screens. init creates the presenter and then fills the
 * page from the user JSON stored in SharedUtil. When logged in, that step also asks the presenter
 * for the order list, whose reply comes back through getOrderSuccess or getOrderFailed.
 * Pull-to-refresh and the tagUpdateUserInfo bus event request fresh user info, whose reply in
 * updateUserinfo rebuilds the page. loginEntity, params, pageNumber, pageSize, bus and mContext
 * are inherited from LoadListFragment and shared by all these paths.
 */
package com.cyrania.app.myset.view.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.cyrania.app.R;
import com.cyrania.app.base.LoadListFragment;
import com.cyrania.app.easemob.view.activity.MessageActivity;
import com.cyrania.app.entity.LoginEntity;
import com.cyrania.app.entity.OrderListItemEntity;
import com.cyrania.app.f.FinalInteger;
import com.cyrania.app.hotel_package.hotel.view.activity.WebViewActivity;
import com.cyrania.app.myset.model.IMySetFragment;
import com.cyrania.app.myset.pressenter.MySetPresenter;
import com.cyrania.app.myset.view.activity.MemberCenterActivity;
import com.cyrania.app.myset.view.activity.MemberTypeActivity;
import com.cyrania.app.myset.view.activity.MyAttentionActivity;
import com.cyrania.app.myset.view.activity.MyCollectionActivity;
import com.cyrania.app.myset.view.activity.MyInvitationActivity;
import com.cyrania.app.myset.view.activity.MySetBackInfoActivity;
import com.cyrania.app.myset.view.activity.MySetOrderManager;
import com.cyrania.app.myset.view.activity.MySetPageActivity;
import com.cyrania.app.myset.view.activity.ResidentManagerActivity;
import com.cyrania.app.myset.view.activity.TeacherInvitationRecordActivity;
import com.cyrania.app.myset.view.adapter.MyHolidayOrderAdapter;
import com.cyrania.app.util.CheckIsLogin;
import com.cyrania.app.util.IntentUtils;
import com.cyrania.app.util.SharedUtil;
import com.cyrania.app.view.BadgeView;
import com.cyrania.app.view.CircleImageView;
import com.cyrania.app.view.CustomDialog;
import com.umeng.analytics.MobclickAgent;
import com.yalantis.phoenix.PullToRefreshView;

import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Acts as the view for MySetPresenter through the IMySetFragment callbacks, and as the refresh
 * listener for the swipe container.
 */
public class MySetFragment extends LoadListFragment implements IMySetFragment, PullToRefreshView.OnRefreshListener{

    /**
     * The fields in this block are filled by MySetFragment$$ViewBinder when the view is bound.
     * They stay null after onDestroyView, so code that can run later must not assume they are set.
     */
    @Bind(R.id.user_head_image)
    CircleImageView userHeadImage;//用户头像
    @Bind(R.id.show_user_name)
    TextView showUserName;//用户昵称
    @Bind(R.id.member_type_text)
    TextView memberTypeText;//会员卡类别
    @Bind(R.id.swipe)
    PullToRefreshView swipe;//下拉刷新
    @Bind(R.id.order_center_relative)
    LinearLayout orderCenterRelative;//订单中心
    @Bind(R.id.shop_order_relative)
    LinearLayout shopOrderRelative;//商票订单
    @Bind(R.id.collection_center_relative)
    LinearLayout collectionCenterRelative;//收藏中心
    @Bind(R.id.resident_relative)
    LinearLayout residentRelative;//常驻人员
    @Bind(R.id.back_info_relative)
    RelativeLayout backInfoRelative;//反馈信息
    @Bind(R.id.package_invitation_relative)
    RelativeLayout packageInvitationRelative;//套餐邀请
    @Bind(R.id.invitation_record_relative)
    RelativeLayout invitationRecordRelative;//邀请记录
    @Bind(R.id.my_setting)
    ImageView mMySetting;//我的设置
    @Bind(R.id.my_message)
    ImageView mMyMessage;//我的消息
    @Bind(R.id.my_message_badge)
    BadgeView mMyMessageBadge;//未读消息气泡
    @Bind(R.id.member_center_linear)
    ImageView mMemberCenterLinear;//会员中心
    @Bind(R.id.my_balance_relative)
    LinearLayout myBalanceRelative;//我的余额
    @Bind(R.id.service_phone)
    LinearLayout servicePhone;//服务热线
    @Bind(R.id.member_type)
    TextView mMemberType;//会员类别
    @Bind(R.id.my_balance)
    TextView mMyBalance;//我的余额
    @Bind(R.id.disc_info)
    TextView discInfo;//会员介绍
    @Bind(R.id.buy_card)
    TextView buyCard;//立即购买会员卡
    @Bind(R.id.go_to_holiday)
    TextView goToHoliday;//去订假期
    @Bind(R.id.order_recycler)
    RecyclerView orderRecycler;//订单列表
    @Bind(R.id.recycler_line)
    View recyclerLine;
    @Bind(R.id.no_holiday_linear)
    LinearLayout noHolidayLinear;//暂无假期
    @Bind(R.id.attention_center_relative)
    LinearLayout attentionCenter;//关注中心
    @Bind(R.id.order_linear)
    LinearLayout orderLinear;

    /**
     * Created in init before any request is made. It is given this fragment so its results come
     * back through the IMySetFragment callbacks.
     */
    private MySetPresenter mySetPresenter;
    /**
     * Shows or hides the unread-message badge by alpha instead of visibility, so the badge keeps
     * its layout space: what 1 makes it opaque and what 2 makes it transparent. Returning false
     * lets the Handler's own handleMessage run afterwards.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what){
                case 1:
                    mMyMessageBadge.setAlpha(1);
                    break;
                case 2:
                    mMyMessageBadge.setAlpha(0);
                    break;
            }
            return false;
        }
    });
    /**
     * Created only on the logged-in path of initUserInfo. A new adapter replaces the old one on
     * every rebuild.
     */
    private MyHolidayOrderAdapter adapter;




    /**
     * Passing false keeps the inflated layout detached from container. The container is used only
     * for layout parameters, and the fragment machinery attaches the returned view.
     */
    @Override
    public View getFragmentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.myset_fragment, container, false);
    }

    @Override
    public void init() {
        // Must come before initUserInfo, because on the logged-in path initUserInfo calls
        // mySetPresenter.getOrder right away.
        mySetPresenter = new MySetPresenter(this);
        initUserInfo();
        initToolbar();
    }

    private void initToolbar() {
        String isLogin = SharedUtil.getString("isLogin");
        if (isLogin == null && "1".equals(isLogin)){
        }
    }

    /**
     * A missing or empty "userEntity" string counts as logged out: loginEntity is reset to null,
     * and the else branch below resets the whole page.
     */
    private void initUserInfo() {
        if (SharedUtil.getString("userEntity") != null && !SharedUtil.getString("userEntity").equals("")){
            loginEntity = JSON.parseObject(SharedUtil.getString("userEntity"), LoginEntity.class);
        }else {
            loginEntity = null;
        }
        // Both a parsed entity and the stored "isLogin" flag equal to "1" are needed for the
        // logged-in layout.
        if (loginEntity != null && SharedUtil.getString("isLogin").equals("1")){
            // The image loads through the application context into a SimpleTarget, so the request
            // is not tied to this fragment's lifecycle. The placeholder icon is the same one shown
            // when logged out.
            Glide.with(mContext.getApplicationContext())
                    .load(loginEntity.getAvatar())
                    .placeholder(R.drawable.no_login_icon)
                    .crossFade()
                    .into(new SimpleTarget<GlideDrawable>() {
                        @Override
                        public void onResourceReady(GlideDrawable glideDrawable, GlideAnimation<? super GlideDrawable> glideAnimation) {
                            // The image can arrive after onDestroyView has nulled userHeadImage,
                            // so the callback checks the field before using it.
                            if (userHeadImage != null){
                                userHeadImage.setImageDrawable(glideDrawable);
                            }
                        }
                    });
            showUserName.setText(loginEntity.getNickname());
            invitationRecordRelative.setVisibility(View.VISIBLE);
            packageInvitationRelative.setVisibility(View.VISIBLE);
            //请求订单列表
            params = new HashMap<>();
            params.put("a", "orderList");
            params.put("begin", pageNumber + "");
            params.put("limit", pageSize + "");
            params.put("sessionid", loginEntity.getSessionid());
            mySetPresenter.getOrder(mContext, "https://api.travel-app.example/orders.php", "加载中...", params, null);
            // The empty-state view is shown until getOrderSuccess has orders left after filtering,
            // so a slow or failed request never leaves stale rows on screen.
            orderRecycler.setVisibility(View.GONE);
            noHolidayLinear.setVisibility(View.VISIBLE);
            // If any of vip_type, balance or currency is null, the page falls through to the same
            // buy-a-card layout used for a plain user.
            if (loginEntity.getVip_type() != null && loginEntity.getBalance() != null && loginEntity.getCurrency() != null){
                // These values come back as strings. A non-numeric one makes parseInt or
                // parseDouble throw NumberFormatException out of initUserInfo.
                int vipType = Integer.parseInt(loginEntity.getVip_type());
                double balance = Double.parseDouble(loginEntity.getBalance());
                double currency = Double.parseDouble(loginEntity.getCurrency());
                // A vip type above 0 is a member. Type 1 disables the balance row, so taps on it
                // are ignored. The amount is shown in yuan (Locale.CHINA), for example 1234.5
                // becomes "¥1,234.50".
                if (vipType > 0){
                    if (vipType == 1){
                        myBalanceRelative.setEnabled(false);
                    }else {
                        myBalanceRelative.setEnabled(true);
                    }
                    mMemberType.setText(loginEntity.getVip_name());
                    mMyBalance.setText("余额:" + NumberFormat.getCurrencyInstance(Locale.CHINA).format(balance));
                    memberTypeText.setText(loginEntity.getVip_name());
                    mMyBalance.setVisibility(View.VISIBLE);
                    discInfo.setVisibility(View.INVISIBLE);
                    buyCard.setVisibility(View.GONE);
                }else {
                    // A non-member whose user_type is anything but "0", null included, is shown
                    // the build_people label and the currency amount instead of the balance. For
                    // example, currency "88" shows "余额:¥88.00".
                    if (!"0".equals(loginEntity.getUser_type())){
                        myBalanceRelative.setEnabled(true);
                        mMemberType.setText(getString(R.string.build_people));
                        mMyBalance.setText("余额:" + NumberFormat.getCurrencyInstance(Locale.CHINA).format(currency));
                        memberTypeText.setText(getString(R.string.build_people));
                        mMyBalance.setVisibility(View.VISIBLE);
                        discInfo.setVisibility(View.INVISIBLE);
                        buyCard.setVisibility(View.GONE);
                    }else {
                        // Plain user: the balance is hidden and the card description and buy
                        // button are shown. myBalanceRelative keeps whatever enabled state it had
                        // before.
                        mMemberType.setText(getString(R.string.member_card));
                        discInfo.setVisibility(View.VISIBLE);
                        buyCard.setVisibility(View.VISIBLE);
                        mMyBalance.setVisibility(View.GONE);
                    }
                }
            }else {
                mMemberType.setText(getString(R.string.member_card));
                discInfo.setVisibility(View.VISIBLE);
                buyCard.setVisibility(View.VISIBLE);
                mMyBalance.setVisibility(View.GONE);
            }
            // The adapter and layout manager are set again on each logged-in rebuild. Any orders
            // shown earlier disappear until the new getOrder reply fills the new adapter.
            adapter = new MyHolidayOrderAdapter();
            orderRecycler.setAdapter(adapter);
            orderRecycler.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        }else {
            // Logged-out state. The logged-in path makes the two invitation rows visible again.
            showUserName.setText(getString(R.string.not_landed));
            userHeadImage.setImageResource(R.drawable.no_login_icon);
            invitationRecordRelative.setVisibility(View.GONE);
            packageInvitationRelative.setVisibility(View.GONE);
            mMemberType.setText(getString(R.string.member_card));
            discInfo.setVisibility(View.VISIBLE);
            buyCard.setVisibility(View.VISIBLE);
            mMyBalance.setVisibility(View.GONE);
            orderRecycler.setVisibility(View.GONE);
            noHolidayLinear.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void setListener() {
        mMyMessage.setOnClickListener(onClickListener);
        mMySetting.setOnClickListener(onClickListener);
        userHeadImage.setOnClickListener(onClickListener);
        showUserName.setOnClickListener(onClickListener);
        orderCenterRelative.setOnClickListener(onClickListener);
        collectionCenterRelative.setOnClickListener(onClickListener);
        residentRelative.setOnClickListener(onClickListener);
        backInfoRelative.setOnClickListener(onClickListener);
        attentionCenter.setOnClickListener(onClickListener);
        packageInvitationRelative.setOnClickListener(onClickListener);
        invitationRecordRelative.setOnClickListener(onClickListener);
        shopOrderRelative.setOnClickListener(onClickListener);
        mMemberCenterLinear.setOnClickListener(onClickListener);
        swipe.setOnRefreshListener(this);
        myBalanceRelative.setOnClickListener(onClickListener);
        servicePhone.setOnClickListener(onClickListener);
        goToHoliday.setOnClickListener(onClickListener);
    }

    @Override
    protected void setAdapter() {

    }


    @Override
    public void getOrderTabSuccess(Map<String, Integer> maps) {

    }

    @Override
    public void updateUserinfo(String msg){
        initUserInfo();
        bus.post("tagUpdateDetailsUserInfo", "");
        swipe.setRefreshing(false);
    }

    @Override
    public void getOrderTabFaild(String msg) {
        swipe.setRefreshing(false);
        checkState(msg);
        showToast(msg);
    }

    @Override
    public void getOrderSuccess(List<OrderListItemEntity> list) {
        if (list != null && list.size() > 0){
            //只保留状态为0、2、6的订单
            Iterator<OrderListItemEntity> iterator = list.iterator();
            while (iterator.hasNext()){
                OrderListItemEntity entity = iterator.next();
                if (!entity.getStatus().equals("0") && !entity.getStatus().equals("2") && !entity.getStatus().equals("6")){
                    iterator.remove();
                }
            }
            // Filtering can leave the list empty, for example when all orders have status "1".
            // That case shows the empty view just like a null or empty reply.
            if (list.size() > 0){
                adapter.setData(list);
                adapter.notifyDataSetChanged();
                orderRecycler.setVisibility(View.VISIBLE);
                noHolidayLinear.setVisibility(View.GONE);
            }else {
                orderRecycler.setVisibility(View.GONE);
                noHolidayLinear.setVisibility(View.VISIBLE);
            }
        }else {
            orderRecycler.setVisibility(View.GONE);
            noHolidayLinear.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getOrderFailed(String s) {
        orderRecycler.setVisibility(View.GONE);
        noHolidayLinear.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onLoad() {

    }

    @Override
    public void onRefresh() {
        updateUserInfo("");

    }

    @Subscribe(tags = {@Tag("tagUpdateUserInfo")})
    public void updateUserInfo(String s){
        if (SharedUtil.getString("userEntity") != null && !SharedUtil.getString("userEntity").equals("")){
            loginEntity = JSON.parseObject(SharedUtil.getString("userEntity"), LoginEntity.class);
        }else {
            swipe.setRefreshing(false);
        }
        if (loginEntity != null && SharedUtil.getString("isLogin").equals("1")){
            params = new HashMap<>();
            params.put("a", "userinfo");
            params.put("sessionid", loginEntity.getSessionid());
            // The reply arrives in updateUserinfo, which stops the spinner. The else branch stops
            // it here because no request is sent.
            mySetPresenter.getUserInfo(mContext, "https://api.travel-app.example/user.php", "登录中...", params);
        }else {
            swipe.setRefreshing(false);
        }
    }

    @Subscribe(tags = {@Tag("clearUserInfo")})
    public void clearLoginInfo(String params){
        showUserName.setText(getString(R.string.not_landed));
        userHeadImage.setImageResource(R.drawable.no_login_icon);
        invitationRecordRelative.setVisibility(View.GONE);
        packageInvitationRelative.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page timing for analytics: each onPageStart here is matched by onPageEnd in onPause with
        // the same page name.
        MobclickAgent.onPageStart("MySetFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("MySetFragment");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding after super sets every bound view field to null, which is why the Glide
        // callback checks userHeadImage.
        ButterKnife.unbind(this);
    }

    @Subscribe(tags = {@Tag("tagUpdateBadge")})
    public void updateBadge(String msg){
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Subscribe(tags = {@Tag("clearBadge")})
    public void clearBadge(String msg){
    }

    @Subscribe(tags = {@Tag("clear_login_entity")})
    public void clearLoginEntity(String msg){
        loginEntity = null;
        initUserInfo();
    }

    @Subscribe(tags = {@Tag("refreshHolidayOrder")})
    public void refreshHolidayOrder(String msg){
        params = new HashMap<>();
        params.put("a", "orderList");
        params.put("begin", pageNumber + "");
        params.put("limit", pageSize + "");
        params.put("sessionid", loginEntity.getSessionid());
        mySetPresenter.getOrder(mContext, "https://api.travel-app.example/orders.php", "加载中...", params, null);
    }

    @Subscribe(tags = {@Tag("clearMessageDot")})
    public void refreshRedDot(String dotStr){
    }

    /**
     * A single listener for every clickable row, which picks its action by view id. Most actions
     * run only when CheckIsLogin.checkIsLogin returns true.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()){
                // Avatar and nickname fall through to the same action, which opens
                // MySetPageActivity, the same screen as the settings icon.
                case R.id.user_head_image:
                case R.id.show_user_name:
                    if (CheckIsLogin.checkIsLogin(mContext)){
                        Intent intent = new Intent(getActivity(), MySetPageActivity.class);
                        getActivity().startActivity(intent);
                    }
                    break;
                case R.id.my_message:
                    if (CheckIsLogin.checkIsLogin(mContext)){
                        IntentUtils.startActivity(mContext, MessageActivity.class, null, null);
                    }
                    break;
                case R.id.my_setting:
                    if (CheckIsLogin.checkIsLogin(mContext)){
                        Intent intent = new Intent(getActivity(), MySetPageActivity.class);
                        getActivity().startActivity(intent);
                    }
                    break;
                case R.id.member_center_linear:
                    // A vip_type that is present and not "0" opens the member center. Null, "0" or
                    // no loginEntity opens the card-type page instead. For example, "2" leads to
                    // MemberCenterActivity.
                    if (loginEntity != null && loginEntity.getVip_type() != null && !"0".equals(loginEntity.getVip_type())){
                        IntentUtils.startActivity(mContext, MemberCenterActivity.class);
                    }else {
                        IntentUtils.startActivity(mContext, MemberTypeActivity.class);
                    }
                    break;
                case R.id.package_invitation_relative:
                    // No login check here: both invitation rows are hidden while logged out, so
                    // they cannot be tapped in that state.
                    IntentUtils.startActivity(mContext, MyInvitationActivity.class, null, null);
                    break;
                case R.id.invitation_record_relative:
                    IntentUtils.startActivity(mContext, TeacherInvitationRecordActivity.class, null, null);
                    break;
                case R.id.my_balance_relative:
                    // As with the member icon, a null vip_type does not open
                    // MemberCenterActivity.
                    if (loginEntity != null && loginEntity.getVip_type() != null && !"0".equals(loginEntity.getVip_type())){
                        IntentUtils.startActivity(mContext, MemberCenterActivity.class);
                    }else if (loginEntity != null && !"0".equals(loginEntity.getUser_type())){
                        String url = "https://www.travel-app.example/m/owner/balance/webview?sessionid=" + loginEntity.getSessionid() + "&userid=" + loginEntity.getUserid();
                        Bundle bundle = new Bundle();
                        bundle.putString("url", url);
                        bundle.putString("webViewTitle", getString(R.string.balance_details));
                        IntentUtils.startActivity(mContext, WebViewActivity.class, "url", bundle);
                    }else {
                        IntentUtils.startActivity(mContext, MemberTypeActivity.class);
                    }
                    break;
                case R.id.order_center_relative:
                    if (CheckIsLogin.checkIsLogin(mContext)){
                        Intent intent = new Intent(getActivity(), MySetOrderManager.class);
                        intent.putExtra("order_type", 1);
                        // order_type 1 selects the order center and 2 selects the shop order list.
                        // The request is started from the activity, so result JUMPTOORDERPAGE
                        // reaches the activity's onActivityResult, not this fragment's.
                        getActivity().startActivityForResult(intent, FinalInteger.JUMPTOORDERPAGE);
                    }
                    break;
                case R.id.go_to_holiday:
                    // Switching to the holiday tab is left to whichever subscriber listens for
                    // "select_tab". This fragment only posts the tab value "1".
                    bus.post("select_tab", "1");
                    break;
                case R.id.shop_order_relative:
                    if (CheckIsLogin.checkIsLogin(mContext)){
                        Intent intent = new Intent(getActivity(), MySetOrderManager.class);
                        intent.putExtra("order_type", 2);
                        getActivity().startActivityForResult(intent, FinalInteger.JUMPTOORDERPAGE);
                    }
                    break;
                case R.id.resident_relative:
                    if (CheckIsLogin.checkIsLogin(mContext)){
                        Intent intent = new Intent(getActivity(), ResidentManagerActivity.class);
                        getActivity().startActivity(intent);
                    }
                    break;
                case R.id.collection_center_relative:
                    if (CheckIsLogin.checkIsLogin(mContext)){
                        Intent intent = new Intent(getActivity(), MyCollectionActivity.class);
                        getActivity().startActivity(intent);
                    }
                    break;
                case R.id.attention_center_relative:
                    if (CheckIsLogin.checkIsLogin(mContext)){
                        Intent intent = new Intent(getActivity(), MyAttentionActivity.class);
                        getActivity().startActivity(intent);
                    }
                    break;
                case R.id.back_info_relative:
                    if (CheckIsLogin.checkIsLogin(mContext)){
                        Intent intent = new Intent(getActivity(), MySetBackInfoActivity.class);
                        getActivity().startActivity(intent);
                    }
                    break;
                case R.id.service_phone:
                    // Shows a confirm dialog before leaving the app. Cancel only dismisses it.
                    CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
                    builder.setTitle(getString(R.string.service_phone))
                            .setMessage(getString(R.string.service_phone_number))
                            .setPositiveButton(R.string.call_the_phone, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // ACTION_DIAL opens the dialer with the service number filled
                                    // in and does not place the call itself, so no call permission
                                    // is needed.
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
                    break;
            }
        }
    };
}
