/*
 * Shows a coupon list requested with status 2 through CouponListPresenter, with no input of its
 * own. init creates the presenter and an adapter over listData, then loads at once with onRefresh.
 * getSuccess fills the list or shows the empty-state panel, and failed reports errors through
 * checkState and a toast. exchangeSuccess comes from the shared ICouponList callback and does
 * nothing here.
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

public class UsedCouponFragment extends BaseParentFragment implements ICouponList<CouponListEntity>{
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
        return inflater.inflate(R.layout.fragment_used_coupon,container,false);
    }

    @Override
    protected void init() {
        presenter = new CouponListPresenter(this);
        listData = new ArrayList<>();
        adapter = new CouponListAdapter(mContext, R.layout.item_coupon_list,listData);
        couponList.setAdapter(adapter);
        couponList.setNestedScrollingEnabled(false);
        couponList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        couponList.addItemDecoration(new SpaceItemDecoration(DensityUtil.dip2px
                (mContext, 12)));
        // Runs after the adapter is attached, so getSuccess can notify it.
        onRefresh();
    }

    /**
     * Same request as the unused list except for status 2: it asks for up to 30 items from begin
     * 0. The method is private and only init calls it, so this fragment loads once.
     */
    private void onRefresh(){
        params = new HashMap<>();
        params.put("a","myList");
        params.put("status","2");
        params.put("sessionid",loginEntity.getSessionid());
        params.put("begin","0");
        params.put("limit","30");
        presenter.getCouponList(mContext,"加载中...", TUrl.COUPON,params,null);
    }

    @Override
    public void getSuccess(List<CouponListEntity> list) {
        if (list != null && list.size() > 0){
            listData.clear();
            listData.addAll(list);
            adapter.notifyDataSetChanged();

            noDataRelative.setVisibility(View.GONE);
        }else{
            // For a null or empty result only the panel is shown; listData and the adapter keep
            // whatever an earlier load put there.
            noDataRelative.setVisibility(View.VISIBLE);
            noDataImg.setImageResource(R.drawable.no_coupon_icon);
            noDataText.setText("你还使用过优惠券");
        }
    }

    @Override
    public void failed(String msg) {
        checkState(msg);
        showToast(msg);
    }

    /**
     * Left empty because this fragment never sends an exchange request.
     */
    @Override
    public void exchangeSuccess(String msg) {

    }
}
