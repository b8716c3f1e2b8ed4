/*
 * Lists claimable coupons and lets the user claim one. init sets up the toolbar and the list and
 * immediately requests coupons through CouponCenterPresenter, and getSuccess fills listData or
 * shows the empty state. A claim click remembers the row's position. drawCouponSuccess then
 * updates that row's counts locally and posts "refresh_coupon" on the bus, and failed passes
 * errors to checkState and a toast.
 */
package com.cyrania.app.myset.view.activity;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.cyrania.app.R;
import com.cyrania.app.base.BaseActivity;
import com.cyrania.app.f.TUrl;
import com.cyrania.app.myset.entity.CouponCenterEntity;
import com.cyrania.app.myset.model.ICouponCenter;
import com.cyrania.app.myset.pressenter.CouponCenterPresenter;
import com.cyrania.app.myset.view.adapter.CouponCenterAdapter;
import com.cyrania.app.util.DensityUtil;
import com.cyrania.app.view.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @Description 优惠券中心
 */

public class CouponCenterActivity
        extends BaseActivity
        implements ICouponCenter<CouponCenterEntity>
        , CouponCenterAdapter.onBtnClickListener{

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.collapsing_toolbar_layout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @Bind(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @Bind(R.id.coupon_list)
    RecyclerView couponList;
    @Bind(R.id.root_layout)
    CoordinatorLayout rootLayout;
    @Bind(R.id.no_data_img)
    ImageView noDataImg;
    @Bind(R.id.no_data_text)
    TextView noDataText;
    @Bind(R.id.no_data_relative)
    RelativeLayout noDataRelative;

    private CouponCenterAdapter adapter;

    private CouponCenterPresenter presenter;

    /**
     * Rows shown by the adapter; getSuccess refills this list object in place instead of assigning
     * a new one.
     */
    private ArrayList<CouponCenterEntity> listData;

    /**
     * Row of the last claim click, read back by drawCouponSuccess; a later click replaces it.
     */
    private int position;

    @Override
    protected void setmContentView() {
        setContentView(R.layout.activity_coupon_center);
    }

    @Override
    protected void init() {

        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.toolbar_back_black);

        presenter = new CouponCenterPresenter(this);

        listData = new ArrayList<>();

        // The adapter is built around listData while it is still empty, and rows arrive with
        // getSuccess.
        adapter = new CouponCenterAdapter(mContext,R.layout.item_coupon_center,listData);

        couponList.setAdapter(adapter);
        couponList.setNestedScrollingEnabled(false);
        couponList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL,false));
        // Puts 12 dp of spacing between items, converted to pixels for this device.
        couponList.addItemDecoration(new SpaceItemDecoration(DensityUtil.dip2px(mContext,12)));

        onRefresh();
    }

    private void onRefresh() {

        params = new HashMap<>();
        // Both requests go to TUrl.COUPON, where "a" picks the action: lists here and draw in
        // onReceiveClick.
        params.put("a","lists");
        params.put("sessionid",loginEntity.getSessionid());
        // begin 0 and limit 30 ask for a single page starting at the first coupon.
        params.put("begin","0");
        params.put("limit","30");
        presenter.getCouponList(mContext,"加载中...", TUrl.COUPON,params,null);

    }

    @Override
    protected void setListener() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        adapter.setClickListener(this);
    }


    @Override
    public void getSuccess(List<CouponCenterEntity> listData) {

        // A null or empty result keeps any rows already shown and reveals the empty-state view
        // with the coupon image and hint.
        if (listData != null && listData.size()>0){
            this.listData.clear();
            this.listData.addAll(listData);
            adapter.notifyDataSetChanged();
            noDataRelative.setVisibility(View.GONE);
        }else {
            noDataRelative.setVisibility(View.VISIBLE);
            noDataImg.setImageResource(R.drawable.no_coupon_icon);
            noDataText.setText("每个月都有领券活动哦");
        }

    }

    @Override
    public void onReceiveClick(int position, CouponCenterEntity entity) {
        // Saved before the request so drawCouponSuccess can find the claimed row.
        this.position = position;
        params = new HashMap<>();
        params.put("a","draw");
        params.put("sessionid", loginEntity.getSessionid());
        params.put("id",entity.getId());
        presenter.drawCoupon(mContext,"加载中...",TUrl.COUPON,params,null);
    }

    //领取优惠券后，改变UI显示
    @Override
    public void drawCouponSuccess(String message) {
        showToast(message);

        CouponCenterEntity entity = listData.get(position);
        // For example, a coupon with count 0 and remainder 5 becomes count 1 and remainder 4
        // without reloading the list.
        entity.setCount(entity.getCount()+1);
        entity.setRemainder(entity.getRemainder()-1);

        adapter.notifyItemChanged(position);

        // Posts "refresh_coupon" with an empty payload for other bus subscribers.
        bus.post("refresh_coupon","");
    }

    @Override
    public void failed(String error) {
        // checkState sees the error before it is shown as a toast.
        checkState(error);
        showToast(error);
    }
}
