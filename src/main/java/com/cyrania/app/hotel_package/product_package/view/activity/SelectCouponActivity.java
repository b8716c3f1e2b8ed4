/*
 * Shows the coupons that match an order and hands the one the user picks back to the screen that
 * opened it. init reads the order details from the select_coupon bundle, sets up the list and
 * calls onRefresh. onRefresh builds the request parameters and passes them to
 * SelectCouponPresenter, which was created with this activity and answers through getSuccess or
 * failed. getSuccess fills the shared listData and marks the coupon that was passed in as already
 * chosen. Tapping a row, or the not-use row, sets a SELECT_COUPON result on the launching intent
 * and finishes.
 */
package com.cyrania.app.hotel_package.product_package.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.cyrania.app.R;
import com.cyrania.app.base.BaseActivity;
import com.cyrania.app.base.base_recyler.OnItemClickListener;
import com.cyrania.app.f.FinalInteger;
import com.cyrania.app.f.TUrl;
import com.cyrania.app.hotel_package.hotel.model.IVisaList;
import com.cyrania.app.hotel_package.product_package.presenter.SelectCouponPresenter;
import com.cyrania.app.myset.entity.CouponListEntity;
import com.cyrania.app.myset.view.adapter.CouponListAdapter;
import com.cyrania.app.util.DateUtil;
import com.cyrania.app.util.DensityUtil;
import com.cyrania.app.util.GsonUtil;
import com.cyrania.app.view.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectCouponActivity extends BaseActivity implements IVisaList<CouponListEntity>, View.OnClickListener, OnItemClickListener<CouponListEntity> {
    private SelectCouponPresenter presenter;
    private ArrayList<CouponListEntity> listData;
    private CouponListAdapter adapter;
    private String sId;
    private String amount;
    private String gId;
    private ArrayList<Map<String, String>>goodsList;
    /**
     * Coupon chosen on an earlier visit; getSuccess matches it by code so its row shows as
     * selected.
     */
    private CouponListEntity preCoupon;
    /**
     * Coupon picked during this visit; it is kept so the next pick can clear its highlight, and it
     * is what setResult returns.
     */
    private CouponListEntity entity;
    /**
     * The launching intent, reused as the result intent.
     */
    private Intent intent;
    /**
     * Timestamps from the bundle; the date range is sent only when both are non-null.
     */
    private String beginDate = null;
    private String endDate = null;
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @Bind(R.id.coupon_list)
    RecyclerView couponList;
    @Bind(R.id.root_layout)
    CoordinatorLayout rootLayout;
    @Bind(R.id.not_use_linear)
    LinearLayout notUseLinear;
    @Bind(R.id.no_data_img)
    ImageView noDataImg;
    @Bind(R.id.no_data_text)
    TextView noDataText;
    @Bind(R.id.no_data_relative)
    RelativeLayout noDataRelative;
    @Bind(R.id.btn_no_select)
    ImageView btnNoSelect;
    @Bind(R.id.collapsing_toolbar_layout)
    CollapsingToolbarLayout collapsingToolbarLayout;


    @Override
    protected void setmContentView() {
        setContentView(R.layout.activity_select_coupon);
    }

    /**
     * Expects the select_coupon bundle extra. target_type, amount, target_id, the goods list and
     * the dates go straight into the fields onRefresh reads. The adapter is attached to listData
     * before onRefresh, so the response can fill the list in place.
     */
    @Override
    protected void init() {
        intent=getIntent();
        Bundle bundle = intent.getBundleExtra("select_coupon");
        sId=bundle.getString("target_type");
        amount=bundle.getString("amount");
        gId=bundle.getString("target_id");
        goodsList= (ArrayList<Map<String, String>>) bundle.getSerializable("coupon_goods_list");
        preCoupon= (CouponListEntity) bundle.getSerializable("coupon_detail");
        beginDate=bundle.getString("begin_date");
        endDate=bundle.getString("end_date");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.drawable.toolbar_back_black);
        presenter=new SelectCouponPresenter(this);
        listData = new ArrayList<>();
        adapter=new CouponListAdapter(mContext,R.layout.item_coupon_list,listData);
        couponList.setAdapter(adapter);
        couponList.setNestedScrollingEnabled(false);
        couponList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        couponList.addItemDecoration(new SpaceItemDecoration(DensityUtil.dip2px(mContext, 12)));
        onRefresh();
    }

    /**
     * Builds the match request. When target_type is 1 and a goods list arrived, each entry sends
     * its pid with a line total of num times amount. For example, num 2 and amount 150 send amount
     * 300.0. Otherwise a single entry carrying only target_id is sent. A non-numeric num or amount
     * makes parseDouble throw.
     */
    private void onRefresh() {
        params = new HashMap<>();
        params.put("a", "match");
        params.put("sid", sId);
        params.put("amount", amount);
        params.put("sessionid",loginEntity.getSessionid());
        List<Map<String,String>>goods=new ArrayList<>();
        if ("1".equals(sId)&&goodsList!=null) {
            for (int i=0;i<goodsList.size();i++){
                Map<String, String> map = goodsList.get(i);
                String id=map.get("pid");
                String ammount=map.get("num");
                String price=map.get("amount");
                double money=Double.parseDouble(ammount)*Double.parseDouble(price);
                Map<String,String>map1=new HashMap<>();
                map1.put("id",id);
                map1.put("amount",String.valueOf(money));
                goods.add(map1);
            }

        }else {
            Map<String, String> map = new HashMap<>();
            map.put("id", gId);
            goods.add(map);
        }
        // The goods list travels as one JSON string inside the inherited params map.
        params.put("goods", GsonUtil.parseJson(goods));
        // Each timestamp is formatted as yyyy-MM-dd before it is sent.
        if (beginDate!=null&&endDate!=null){
            params.put("applicable_start", DateUtil.parseTimestampToDate(beginDate,"yyyy-MM-dd"));
            params.put("applicable_end", DateUtil.parseTimestampToDate(endDate,"yyyy-MM-dd"));
        }
        presenter.getCouponList(mContext, "加载中...", TUrl.COUPON, params, null);
    }

    @Override
    protected void setListener() {
        notUseLinear.setOnClickListener(this);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        adapter.setOnItemClickListener(this);
    }

    /**
     * A null or empty result keeps the old rows and shows the no-coupon panel. Otherwise the rows
     * are replaced and the first row whose code equals the earlier coupon's code is marked. data
     * and listData hold the same objects, so marking through data shows in the list.
     */
    @Override
    public void getSuccess(List<CouponListEntity> data) {
       if (data!=null&&data.size()>0){
           listData.clear();
           listData.addAll(data);
           if (preCoupon!=null){
               for (int i=0;i<listData.size();i++){
                   if (listData.get(i).getCode().equals(preCoupon.getCode())){
                       data.get(i).setSelect(true);
                       break;
                   }
               }
           }
           adapter.notifyDataSetChanged();
           noDataRelative.setVisibility(View.GONE);
       }else {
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

    /**
     * Choosing not to use a coupon returns the launching intent with no coupon_detail extra added
     * here, under the same SELECT_COUPON code used for a pick.
     */
    @Override
    public void onClick(View v) {
        if (v.getId()==R.id.not_use_linear){
            setResult(FinalInteger.SELECT_COUPON,intent);
            finish();
        }
    }

    @Override
    public boolean onItemLongClick(ViewGroup parent, View view, CouponListEntity object, int position) {
        return false;
    }

    /**
     * Clears the highlight on the previous pick from this visit before marking the new row.
     * setResult then returns the pick and closes the screen.
     */
    @Override
    public void onItemClick(ViewGroup parent, View view, CouponListEntity object, int position) {
        if (entity!=null){
            entity.setSelect(false);
            adapter.notifyItemChanged(listData.indexOf(entity));
        }
        entity=object;
        listData.get(position).setSelect(true);
        adapter.notifyItemChanged(position);
        setResult();
    }

    /**
     * Puts the picked coupon under coupon_detail on the launching intent and finishes; entity must
     * be set before this is called.
     */
    private void setResult() {
        intent.putExtra("coupon_detail",entity);
        setResult(FinalInteger.SELECT_COUPON,intent);
        finish();
    }
}
