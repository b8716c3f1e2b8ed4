/*
 * Shows a coupon list requested with status 1 and lets the user submit a code for exchange, all
 * through CouponListPresenter. onRefresh requests the list, and getSuccess either fills it or
 * shows the empty-state panel. The exchange button sends the typed code, and exchangeSuccess
 * clears the field and reloads. Typing toggles the button, and an RxBus event on the
 * refresh_coupon tag also triggers a reload. init creates the presenter and adapter that
 * setListener, onRefresh and the callbacks use.
 */
package com.cyrania.app.myset.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.cyrania.app.R;
import com.cyrania.app.base.BaseParentFragment;
import com.cyrania.app.f.TUrl;
import com.cyrania.app.myset.entity.CouponListEntity;
import com.cyrania.app.myset.model.ICouponList;
import com.cyrania.app.myset.pressenter.CouponListPresenter;
import com.cyrania.app.myset.view.adapter.CouponListAdapter;
import com.cyrania.app.util.CheckIsLogin;
import com.cyrania.app.util.DensityUtil;
import com.cyrania.app.view.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class UnusedCouponFragment extends BaseParentFragment implements ICouponList<CouponListEntity>, View.OnClickListener {
    @Bind(R.id.edit_coupon_code)
    EditText editCouponCode;
    @Bind(R.id.exchange_btn)
    Button exchangeBtn;
    @Bind(R.id.coupon_list)
    RecyclerView couponList;
    @Bind(R.id.no_data_img)
    ImageView noDataImg;
    @Bind(R.id.no_data_text)
    TextView noDataText;
    @Bind(R.id.no_data_relative)
    RelativeLayout noDataRelative;


    private CouponListPresenter presenter;
    private ArrayList<CouponListEntity> listData;
    private CouponListAdapter adapter;


    @Override
    protected View getFragmentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_unused_coupon, container, false);
    }

    @Override
    protected void init() {
        presenter = new CouponListPresenter(this);
        editCouponCode.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        listData = new ArrayList<>();
        adapter = new CouponListAdapter(mContext, R.layout.item_coupon_list, listData);
        couponList.setAdapter(adapter);
        couponList.setNestedScrollingEnabled(false);
        couponList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        couponList.addItemDecoration(new SpaceItemDecoration(DensityUtil.dip2px
                (mContext, 12)));

        // The first load runs only when CheckIsLogin.checkIsLogin returns true, so onRefresh reads
        // loginEntity's session id only in that case. Otherwise the list stays empty until a later
        // refresh.
        if (CheckIsLogin.checkIsLogin(mContext)){
            onRefresh();
        }
    }

    @Override
    protected void setListener() {
        exchangeBtn.setOnClickListener(this);
        editCouponCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The button is enabled whenever the field holds text and disabled when it is
                // empty, so clearing the field after an exchange also disables it.
                if (!TextUtils.isEmpty(s)) {
                    exchangeBtn.setEnabled(true);
                } else {
                    exchangeBtn.setEnabled(false);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    public void onRefresh() {
        // Asks for coupons with status 1, starting at begin 0 with limit 30. UsedCouponFragment
        // sends the same request with status 2.
        params = new HashMap<>();
        params.put("a", "myList");
        params.put("status", "1");
        params.put("sessionid", loginEntity.getSessionid());
        params.put("begin", "0");
        params.put("limit", "30");
        presenter.getCouponList(mContext, "加载中...", TUrl.COUPON, params, null);
    }

    @Override
    public void getSuccess(List<CouponListEntity> list) {
        if (list != null && list.size() > 0) {
            listData.clear();
            listData.addAll(list);
            adapter.notifyDataSetChanged();

            // With at least one item the empty-state panel is hidden.
            noDataRelative.setVisibility(View.GONE);
        } else {
            // For a null or empty result the empty-state panel is shown, and listData drops any
            // earlier items.
            listData.clear();
            adapter.notifyDataSetChanged();
            noDataRelative.setVisibility(View.VISIBLE);
            noDataImg.setImageResource(R.drawable.no_coupon_icon);
            noDataText.setText("没有可用优惠券");
        }
    }

    @Override
    public void failed(String msg) {
        checkState(msg);
        showToast(msg);
    }

    @Override
    public void exchangeSuccess(String msg) {
        // The server message is shown first. Clearing the text then fires onTextChanged, which
        // disables the button before the reload.
        showToast(msg);
        editCouponCode.setText("");
        onRefresh();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.exchange_btn) {
            // The field's text is sent as code; the watcher enables the button only while that
            // text is non-empty.
            params = new HashMap<>();
            params.put("a", "exchange");
            params.put("sessionid", loginEntity.getSessionid());
            params.put("code", editCouponCode.getText().toString());
            presenter.exchangeCoupon(mContext, "加载中...", TUrl.COUPON, params, null);
        }
    }

    /**
     * RxBus delivers events posted on the refresh_coupon tag here. The string argument is ignored
     * and the coupon list is reloaded.
     */
    @Subscribe(tags = {@Tag("refresh_coupon")})
    public void selectTab(String tab) {
        onRefresh();
    }
}
