/*
 * Shows course categories in a two-column grid and opens the detail screen for a tapped category.
 * The presenter posts an empty JSON map to the category endpoint. Its success callback swaps the
 * fetched list into the adapter, and failures go to checkState and a toast. init must run before
 * getDataForInternet, setListener and setAdapter, since they use the presenter and adapter it
 * creates.
 */
package com.cyrania.app.hotel_package.clazz.view.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.cyrania.app.R;
import com.cyrania.app.base.BaseActivity;
import com.cyrania.app.base.base_recyler.OnItemClickListener;
import com.cyrania.app.hotel_package.clazz.entity.ClazzTypeEntity;
import com.cyrania.app.hotel_package.clazz.model.IClazzType;
import com.cyrania.app.hotel_package.clazz.presenter.ClazzTypePresenter;
import com.cyrania.app.hotel_package.clazz.view.adapter.ClazzTypeFooterAdapter;
import com.cyrania.app.util.GsonUtil;
import com.cyrania.app.util.IntentUtils;
import com.cyrania.app.view.NoScrollRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @Description 描述：课程详情分类展示
 */

public class ClazzTypeActivity extends BaseActivity implements OnItemClickListener<ClazzTypeEntity>, IClazzType {
    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.recycler)
    NoScrollRecyclerView recycler;//分类列表展示控件
    private ClazzTypePresenter clazzTypePresenter;//分类列表展示的Presenter
    private List<ClazzTypeEntity> datas;//分类展示的数据
    private ClazzTypeFooterAdapter clazzTypeAdapter;//课程详情分类展示的适配器

    @Override
    protected void setmContentView() {
        setContentView(R.layout.clazz_type_activity);
    }

    @Override
    protected void init() {
        clazzTypePresenter = new ClazzTypePresenter(this);
        // Starts empty, so the adapter has a list before the first response.
        datas = new ArrayList<>();
        clazzTypeAdapter = new ClazzTypeFooterAdapter(mContext, R.layout.clazz_type_item, datas);

    }

    @Override
    protected void getDataForInternet() {
        // An empty map serialised as the request body, so no parameters are sent.
        clazzTypePresenter.getData(mContext, "http://test.api.app.example/course/category", GsonUtil.parseJson(new HashMap<String, String>()));
    }

    @Override
    protected void setListener() {
        clazzTypeAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void setAdapter() {
        // Two columns per row. Despite the variable name, this is a grid.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(mContext, 2);
        recycler.setLayoutManager(linearLayoutManager);
        recycler.setAdapter(clazzTypeAdapter);
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, ClazzTypeEntity o, int position) {
        Bundle bundle = new Bundle();
        // The whole entity is passed, not just an id. ClazzTypeDetailsActivity reads this same key
        // both for the bundle extra and for the serializable inside it.
        bundle.putSerializable("category_id", o);
        IntentUtils.startActivity(mContext, ClazzTypeDetailsActivity.class, "category_id", bundle);

    }

    @Override
    public boolean onItemLongClick(ViewGroup parent, View view, ClazzTypeEntity o, int position) {
        // Returning false leaves long presses unconsumed.
        return false;
    }

    @Override
    public void getTypeSuccess(List<ClazzTypeEntity> lists) {
        // Replaces the list reference, so the list created in init is no longer the one held in
        // datas.
        datas = lists;
        clazzTypeAdapter.setData(datas);
        clazzTypeAdapter.notifyDataSetChanged();
    }

    @Override
    public void getTypeFaild(String msg) {
        checkState(msg);
        showToast(msg);
    }
}
