/*
 * Lists the user's saved visa records so some can be marked for an order, and opens VisaActivity
 * to add or edit one. init reads max_num and order_id, sets up the list and calls onRefresh, which
 * asks VisaPresenter for the lists action; answers arrive in getSuccess or failed. Tapping a row
 * or the add row starts VisaActivity for a result. A SELECT_VISA result code runs onRefresh again,
 * and the add button checks how many records are marked against maxNum.
 */
package com.cyrania.app.hotel_package.product_package.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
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
import com.cyrania.app.hotel_package.hotel.presenter.VisaPresenter;
import com.cyrania.app.hotel_package.product_package.entity.VisaEntity;
import com.cyrania.app.hotel_package.product_package.view.adapter.SelectVisaAdapter;
import com.cyrania.app.myset.view.activity.VisaActivity;
import com.cyrania.app.util.DensityUtil;
import com.cyrania.app.util.ToastUtil;
import com.cyrania.app.view.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SelectVisaActivity extends BaseActivity implements IVisaList<VisaEntity>, View.OnClickListener, OnItemClickListener<VisaEntity> {

    private VisaPresenter presenter;
    private SelectVisaAdapter adapter;
    private List<VisaEntity> visaList;
    private List<VisaEntity> selectList;
    /**
     * Zero when the bundle or max_num is missing, in which case any number of marked records
     * exceeds the limit.
     */
    private int maxNum;
    private String orderId;
    private Intent intent;
    @Bind(R.id.toolbar)
    LinearLayout toolbar;
    @Bind(R.id.add_txt)
    TextView addTxt;
    @Bind(R.id.add_user_linear)
    RelativeLayout addUserLinear;
    @Bind(R.id.room_user_list)
    RecyclerView roomUserList;
    @Bind(R.id.add_btn)
    TextView addBtn;
    @Override
    protected void setmContentView() {
        setContentView(R.layout.activity_select_visa);
    }

    /**
     * The select_visa bundle is optional; without it, maxNum stays 0 and orderId stays null.
     */
    @Override
    protected void init() {
        intent=getIntent();
        Bundle bundle=intent.getBundleExtra("select_visa");
        if (bundle!=null){
            maxNum=bundle.getInt("max_num");
            orderId=bundle.getString("order_id");
        }
        presenter=new VisaPresenter(this);
        visaList = new ArrayList<>();
        selectList = new ArrayList<>();
        adapter = new SelectVisaAdapter(mContext,R.layout.item_select_visa,visaList);
        roomUserList.setAdapter(adapter);
        roomUserList.setNestedScrollingEnabled(false);
        roomUserList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        roomUserList.addItemDecoration(new SpaceItemDecoration(DensityUtil.dip2px(mContext, 12)));
        onRefresh();
    }

    @Override
    protected void setListener() {
        addBtn.setOnClickListener(this);
        addUserLinear.setOnClickListener(this);
        adapter.setOnItemClickListener(this);
    }

    public void onRefresh() {
        params = new HashMap<>();
        params.put("a", "lists");
        params.put("sessionid",loginEntity.getSessionid());
        presenter.GetResident(mContext, "加载中...", TUrl.VISA, params, null);
    }

    @Override
    public boolean onItemLongClick(ViewGroup parent, View view, VisaEntity object, int position) {
        return false;
    }

    /**
     * Sends the row position under content, and also sends the record itself when it has a visa
     * id. A record without one is opened with only its position.
     */
    @Override
    public void onItemClick(ViewGroup parent, View view, VisaEntity object, int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("content", position);
        if (visaList.get(position).getVisaId()!=null){
            bundle.putSerializable("visaEntity", visaList.get(position));
        }
        Intent intent = new Intent(mContext, VisaActivity.class);
        intent.putExtra("content", bundle);
        startActivityForResult(intent,FinalInteger.SELECT_VISA);
    }

    /**
     * The add row passes -1 instead of a position and stores its intent in the intent field,
     * replacing the launching intent. The add button rebuilds selectList from the rows whose
     * isSelect is true. It then warns when none are marked, or when more than maxNum are; for
     * example, maxNum 2 with three marked shows a limit of 2.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.add_user_linear:
                Bundle bundle = new Bundle();
                bundle.putInt("content", -1);
                intent = new Intent(mContext, VisaActivity.class);
                intent.putExtra("content", bundle);
                startActivityForResult(intent,FinalInteger.SELECT_VISA);
                break;
            case R.id.add_btn:
                selectList.clear();
                for (int i=0;i<visaList.size();i++){
                    if (visaList.get(i).isSelect()){
                        if (selectList==null){
                            selectList=new ArrayList<>();
                        }
                        selectList.add(visaList.get(i));
                    }
                }
                if (selectList==null||selectList.size()<=0){
                    ToastUtil.showToast("请选择签证信息");
                }else {
                    if (selectList.size()>maxNum){
                        ToastUtil.showToast("最大入住人数为" + maxNum + "人");
                    }

                }
                break;
        }
    }

    /**
     * Reloads whenever the result code is SELECT_VISA, whatever the request code was, so changes
     * made in VisaActivity appear in the list.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case FinalInteger.SELECT_VISA:
                // 刷新数据
                onRefresh();
                break;
        }
    }

    /**
     * Replaces every row with the fresh list, so which rows are marked now depends only on the new
     * entries.
     */
    @Override
    public void getSuccess(List<VisaEntity> data) {
        visaList.clear();
        visaList.addAll(data);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void failed(String msg) {
        checkState(msg);
        showToast(msg);
    }
}
