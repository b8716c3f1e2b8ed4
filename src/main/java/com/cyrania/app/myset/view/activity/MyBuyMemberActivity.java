/*
 * Lets the user pick a membership card type and start buying it. The type list and initial index
 * arrive in the intent's "memberType" bundle. Picking a grid cell moves currentPosition, marks
 * that type as the only selected one, and updates the card number and balance text. The open
 * button posts a buyMember request with the chosen type's id once the consent box is checked.
 * success then opens MemberBalancePaymentActivity with the returned charge id.
 */
package com.cyrania.app.myset.view.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Bind;

import com.cyrania.app.R;
import com.cyrania.app.base.BaseActivity;
import com.cyrania.app.base.BaseApplication;
import com.cyrania.app.entity.LoginEntity;
import com.cyrania.app.f.TUrl;
import com.cyrania.app.hotel_package.hotel.view.activity.WebViewActivity;
import com.cyrania.app.mvp.model.IGetUserInfo;
import com.cyrania.app.myset.entity.MemberTypeContentEntity;
import com.cyrania.app.myset.entity.TypeEntity;
import com.cyrania.app.myset.model.IMyBuyMember;
import com.cyrania.app.myset.pressenter.MyBuyMemberPressenter;
import com.cyrania.app.myset.view.adapter.MemberTypeAdapter;
import com.cyrania.app.util.IntentUtils;
import com.cyrania.app.util.ToastUtil;

import java.text.MessageFormat;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * 购买会员
 */
public class MyBuyMemberActivity extends BaseActivity implements View.OnClickListener, IMyBuyMember<String>, IGetUserInfo {

    @Bind(R.id.card_number_txt)
    TextView cardNumberTxt;
    @Bind(R.id.card_balance_txt)
    TextView cardBalanceTxt;
    @Bind(R.id.is_consent_clause_check)
    CheckBox isConsentClauseCheck;
    @Bind(R.id.member_agreement_txt)
    TextView memberAgreementTxt;
    @Bind(R.id.payment_agreement_txt)
    TextView paymentAgreementTxt;
    @Bind(R.id.open_btn)
    Button openBtn;
    @Bind(R.id.member_type)
    GridView mMemberType;
    private MemberTypeContentEntity entity;
    private MemberTypeAdapter mAdapter;
    private MyBuyMemberPressenter myBuyMemberPressenter;
    private String vipType;
    private List<TypeEntity> types;
    /**
     * Index into types of the selected card. Grid clicks, the buy request and success all read it.
     */
    private int currentPosition;

    @Override
    protected void setmContentView() {
        setContentView(R.layout.my_buy_member_layout);
    }

    @Override
    protected void init() {
        // The intent must carry a bundle under "memberType" holding "member_list" and
        // "memberPosition".
        entity = (MemberTypeContentEntity) getIntent().getBundleExtra("memberType").getSerializable("member_list");
        int position = getIntent().getBundleExtra("memberType").getInt("memberPosition");
        if (entity != null) {
            types = entity.getType();
            // Balance must be a numeric string. It is shown in yuan (Locale.CHINA), and a
            // non-numeric value throws NumberFormatException.
            cardBalanceTxt.setText(NumberFormat.getCurrencyInstance(Locale.CHINA).format(Double.parseDouble(types.get(position).getBalance())));
            // The card number text is a string resource filled with the selected type's prefix.
            cardNumberTxt.setText(MessageFormat.format(getString(R.string.azure_card_test_number), types.get(position).getPrefix()));
            currentPosition = position;
        }
        // Marks the initial type as selected so the adapter can highlight it.
        types.get(position).setMyCard(true);
        mAdapter = new MemberTypeAdapter(mContext, types);
        myBuyMemberPressenter = new MyBuyMemberPressenter(this);
    }

    @Override
    protected void setListener() {
        openBtn.setOnClickListener(this);
        memberAgreementTxt.setOnClickListener(this);
        paymentAgreementTxt.setOnClickListener(this);
        mMemberType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Example: tapping cell 2 clears the selected flag on every type, sets it on
                // types[2], redraws the grid, and shows that type's prefix and balance.
                currentPosition = position;
                clearCheckState();
                types.get(position).setMyCard(true);
                mAdapter.notifyDataSetChanged();
                TypeEntity entity = types.get(position);
                cardNumberTxt.setText(MessageFormat.format(getString(R.string.azure_card_test_number), entity.getPrefix()));
                cardBalanceTxt.setText(NumberFormat.getCurrencyInstance(Locale.CHINA).format(Double.parseDouble(entity.getBalance())));
            }
        });
    }

    @Override
    protected void setAdapter() {
        mMemberType.setAdapter(mAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.open_btn:
                if (checkInputInfo()) {
                    params = new HashMap<>();
                    params.put("a", "buyMember");
                    params.put("sessionid", loginEntity.getSessionid());
                    // entity.getType() is the same list held in types, so vipType is the id of the
                    // selected cell.
                    params.put("vipType", entity.getType().get(currentPosition).getId());
                    myBuyMemberPressenter.postShowToast(mContext, TUrl.MEMBER, "加载中...", params, null);
                }
                break;
            case R.id.member_agreement_txt:
                Bundle bundle = new Bundle();
                // Both agreement links open WebViewActivity with a fixed page URL and a title
                // taken from string resources.
                bundle.putString("url", "https://app.example/m/reg/agreement/webview?type=rule");
                bundle.putString("webViewTitle", getString(R.string.member_convention_str));
                IntentUtils.startActivity(mContext, WebViewActivity.class, "url", bundle);
                break;
            case R.id.payment_agreement_txt:
                Bundle bundle1 = new Bundle();
                bundle1.putString("url", "https://app.example/m/reg/agreement/webview?type=member");
                bundle1.putString("webViewTitle", getString(R.string.member_agreement_card_rules_str));
                IntentUtils.startActivity(mContext, WebViewActivity.class, "url", bundle1);
                break;
        }
    }

    /**
     * Only the consent checkbox is checked. When it is unticked, a prompt is shown and no request
     * is sent.
     */
    private boolean checkInputInfo() {
        if (!isConsentClauseCheck.isChecked()) {
            ToastUtil.showToast(getResources().getString(R.string.prompt_consent_clause));
            return false;
        }
        return true;
    }

    private void clearCheckState() {
        for (int i = 0; i < types.size(); i++) {
            types.get(i).setMyCard(false);
        }
    }

    @Override
    public void faild(String msg) {
        showToast(msg);
        checkState(msg);
    }

    @Override
    public void success(String data, String data1) {
        Bundle bundle = new Bundle();
        bundle.putString("charge_id", data);
        // The payment screen receives the charge id from the server together with the selected
        // type's id.
        bundle.putString("target_type", entity.getType().get(currentPosition).getId());
        IntentUtils.startActivity(mContext, MemberBalancePaymentActivity.class, "charge_id", bundle);
        // Registers this screen with addOrderActivity. MyBuyMemberSuccessActivity calls the same
        // method before clearing hotelOrderList.
        BaseApplication.addOrderActivity(this);
    }

    @Override
    public void getUserInfoSuccess(LoginEntity loginEntity) {
        "1".equals(loginEntity.getIs_pay_password());
    }

    @Override
    public void getUserInfoFailed(String msg) {
        // Handled the same way as faild: a toast, then checkState with the message.
        showToast(msg);
        checkState(msg);
    }
}
