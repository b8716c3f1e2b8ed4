/*
 * Shows a list of coupons fetched from the server, with an empty-state panel when none come back.
 * init builds the presenter, the backing list and its adapter, and sets up the RecyclerView, then
 * calls onRefresh. The presenter reports back through getSuccess or failed, which fill the list or
 * show the panel. The bound view fields must be set before init runs, since init uses couponList
 * at once.
 */
package com.cyrania.app.myset.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.cyrania.app.R;
import com.cyrania.app.base.BaseParentFragment;
import com.cyrania.app.f.TUrl;
import com.cyrania.app.myset.entity.CouponListEntity;
import com.cyrania.app.myset.model.ICouponList;
import com.cyrania.app.myset.pressenter.CouponListPresenter;
import com.cyrania.app.myset.view.adapter.CouponListAdapter;
import com.cyrania.app.util.DensityUtil;
import com.cyrania.app.view.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class InvalidCouponFragment extends BaseParentFragment implements ICouponList<CouponListEntity>{

    @Bind(R.id.coupon_list)
    RecyclerView couponList;

    private CouponListPresenter presenter;
    private CouponListAdapter adapter;
    private ArrayList<CouponListEntity> listData;
    @Bind(R.id.no_data_img)
    ImageView noDataImg;
    @Bind(R.id.no_data_text)
    TextView noDataText;
    @Bind(R.id.no_data_relative)
    RelativeLayout noDataRelative;

    @Override
    protected View getFragmentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_used_coupon,container,false);
    }

    @Override
    protected void init() {
        // The presenter gets this fragment as its callback target, so its results arrive in
        // getSuccess, failed and exchangeSuccess.
        presenter = new CouponListPresenter(this);
        listData = new ArrayList<>();
        adapter = new CouponListAdapter(mContext,R.layout.item_coupon_list,listData);
        couponList.setAdapter(adapter);
        couponList.setNestedScrollingEnabled(false);
        couponList.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));
        // Puts 12 dp of spacing between items, converted to pixels for the current screen density.
        couponList.addItemDecoration(new SpaceItemDecoration(DensityUtil.dip2px(mContext,12)));

        onRefresh();
    }

    private void onRefresh(){
        // params and loginEntity are inherited from the base fragment. loginEntity must already be
        // non-null here, or getSessionid throws a NullPointerException.
        params = new HashMap<>();
        params.put("a","myList");
        params.put("status","3");
        params.put("sessionid",loginEntity.getSessionid());
        params.put("begin","0");
        // Asks only for the page starting at offset 0 with a limit of 30; nothing in this fragment
        // requests a later page.
        params.put("limit","30");
        presenter.getCouponList(mContext,"加载中...", TUrl.COUPON,params,null);
    }

    @Override
    public void getSuccess(List<CouponListEntity> data) {
        // Only a non-empty result replaces the shown items. A null or empty list shows the
        // empty-state panel instead.
        if(data!=null && data.size()>0){
            listData.clear();
            listData.addAll(data);
            adapter.notifyDataSetChanged();
            noDataRelative.setVisibility(View.GONE);
        }else{
            noDataRelative.setVisibility(View.VISIBLE);
            noDataImg.setImageResource(R.drawable.no_coupon_icon);
            noDataText.setText("你还没使用过优惠券");
        }
    }

    @Override
    public void failed(String msg) {
        checkState(msg);
        showToast(msg);
    }

    @Override
    public void exchangeSuccess(String msg) {

    }
}
