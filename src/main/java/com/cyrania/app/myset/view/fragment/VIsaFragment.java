/*
 * Shows a vertical list of visa entries and reloads it from the server when needed. init wires a
 * presenter, the backing list and its adapter, then calls onRefresh, which sends a "lists" request
 * carrying the session id. The presenter is given this fragment as its IVisaList view, so
 * getSuccess or failed receive the outcome. Tapping an entry, or calling addUser, opens
 * VisaActivity for a result. The adapter holds the same visaList instance the fragment fills, so
 * new data must be written into that list and then notified.
 */
package com.cyrania.app.myset.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.cyrania.app.R;
import com.cyrania.app.base.BaseParentFragment;
import com.cyrania.app.base.base_recyler.OnItemClickListener;
import com.cyrania.app.f.FinalInteger;
import com.cyrania.app.f.TUrl;
import com.cyrania.app.hotel_package.hotel.model.IVisaList;
import com.cyrania.app.hotel_package.hotel.presenter.VisaPresenter;
import com.cyrania.app.hotel_package.product_package.entity.VisaEntity;
import com.cyrania.app.myset.view.activity.VisaActivity;
import com.cyrania.app.myset.view.adapter.VisaAdapter;
import com.cyrania.app.util.DensityUtil;
import com.cyrania.app.view.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 签证
 */
public class VIsaFragment extends BaseParentFragment implements IVisaList<VisaEntity>, OnItemClickListener<VisaEntity> {
    @Override
    public boolean onItemLongClick(ViewGroup parent, View view, VisaEntity vCard, int position) {
        return false;
    }

    @Bind(R.id.room_user_list)
    RecyclerView roomUserList;
    private VisaAdapter adapter;
    private ArrayList<VisaEntity> visaList;
    private VisaPresenter visaPresenter;

    @Override
    protected View getFragmentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_visa_layout, container, false);
    }

    @Override
    protected void init() {
        visaPresenter = new VisaPresenter(this);
        // This list is handed to the adapter on the next line, so getSuccess must change it in
        // place; assigning a new list would leave the adapter showing the old one.
        visaList = new ArrayList<>();
        adapter = new VisaAdapter(mContext, R.layout.item_visa_manager, visaList);
        roomUserList.setAdapter(adapter);
        roomUserList.setNestedScrollingEnabled(false);
        roomUserList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // Converts a 12dp gap between rows into pixels for the current screen density.
        roomUserList.addItemDecoration(new SpaceItemDecoration(DensityUtil.dip2px(mContext,12)));
        onRefresh();
    }


    public void onRefresh() {
        // Replaces the inherited params map with a new one on each load, so keys from an earlier
        // request are not carried over.
        params = new HashMap<>();
        params.put("a", "lists");
        params.put("sessionid", loginEntity.getSessionid());
        // The literal is the "loading" text passed with the request; the result arrives later
        // through getSuccess or failed.
        visaPresenter.GetResident(mContext, "加载中...", TUrl.VISA, params, null);
    }

    @Override
    protected void setListener() {
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void getSuccess(List<VisaEntity> list) {
        // Replaces the whole list rather than appending, so a repeated refresh never duplicates
        // rows; an empty result leaves an empty list.
        visaList.clear();
        visaList.addAll(list);
        adapter.notifyDataSetChanged();
    }


    @Override
    public void failed(String msg) {
        checkState(msg);
        showToast(msg);
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, VisaEntity cards, int position) {
        Bundle bundle = new Bundle();
        // The "content" int carries the row index; addUser sends -1 under the same key to mean a
        // new entry.
        bundle.putInt("content", position);
        // The entity is attached only when it has a visa id; otherwise the activity receives the
        // index alone.
        if (visaList.get(position).getVisaId() != null) {
            bundle.putSerializable("visaEntity", visaList.get(position));
        }
        Intent intent = new Intent(mContext, VisaActivity.class);
        intent.putExtra("content", bundle);
        // Request code SELECT_VISA pairs with the code SELECT_VISA checked in onActivityResult.
        startActivityForResult(intent, FinalInteger.SELECT_VISA);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads on result code SELECT_VISA whatever the request code was. Other results leave the
        // list as it is.
        switch (resultCode) {
            case FinalInteger.SELECT_VISA:
                onRefresh();
                break;
        }
    }

    /**
     * 新增成员
     */
    public void addUser() {
        Bundle bundle = new Bundle();
        // -1 is never a valid row index, so VisaActivity can tell a new entry from an edit.
        bundle.putInt("content", -1);
        Intent intent = new Intent(mContext, VisaActivity.class);
        intent.putExtra("content", bundle);
        startActivityForResult(intent, FinalInteger.SELECT_VISA);
    }
}
