/*
 * Shows a paged list of training courses and opens a course's details when an item is tapped. A
 * refresh resets to page 0 and replaces the list, while load-more requests the next page and
 * appends to it. The base activity's isRefresh and isLoad flags stop overlapping requests, and
 * pageNumber is rolled back if a load-more fails. Without a network connection, refresh parses the
 * list cached under "courselist"/"data" instead.
 */
package com.cyrania.app.hotel_package.clazz.view.activity;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.cyrania.app.R;
import com.cyrania.app.base.BaseActivity;
import com.cyrania.app.base.base_recyler.OnItemClickListener;
import com.cyrania.app.f.TUrl;
import com.cyrania.app.hotel_package.clazz.entity.ClazzEntity;
import com.cyrania.app.hotel_package.clazz.model.IClazzFragment;
import com.cyrania.app.hotel_package.clazz.presenter.ClazzPresenter;
import com.cyrania.app.hotel_package.clazz.view.adapter.ClazzListAdapter;
import com.cyrania.app.util.DensityUtil;
import com.cyrania.app.util.IntentUtils;
import com.cyrania.app.util.NetUtils;
import com.cyrania.app.util.PropertiesUtils;
import com.cyrania.app.view.LoadRecyclerView;
import com.cyrania.app.view.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 培训班列表
 */
public class ClazzListActivity extends BaseActivity implements LoadRecyclerView.LoadListener, IClazzFragment<ClazzEntity>, OnItemClickListener<ClazzEntity> {
    @Bind(R.id.address_txt)
    TextView addressTxt;
    @Bind(R.id.app_bar)
    AppBarLayout appBar;
    @Bind(R.id.tv_toolbar_name)
    TextView tvToolbarName;
    @Bind(R.id.recycler)
    LoadRecyclerView recycler;
    /**
     * Replaced by the received list on refresh and appended to on load-more, then handed to the
     * adapter each time.
     */
    private List<ClazzEntity> data;//数据集合
    private ClazzListAdapter adapter;
    private ClazzPresenter clazzPresenter;
    @Override
    protected void setmContentView() {
        setContentView(R.layout.activity_clazz_list);
    }

    @Override
    protected void init() {
        // The optional "name" extra sets both the toolbar title and the address line.
        String name=getIntent().getStringExtra("name");
        if (!TextUtils.isEmpty(name)){
           tvToolbarName.setText(name);
            addressTxt.setText(name);
        }
        data = new ArrayList<>();
        adapter = new ClazzListAdapter(mContext, R.layout.clazz_item);
        clazzPresenter = new ClazzPresenter(this);
    }

    @Override
    protected void setListener() {
        recycler.setLoadListener(this);
        adapter.setOnItemClickListener(this);
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
                if (offset < -80) {
                    tvToolbarName.setAlpha(1.0f);
                } else {
                    tvToolbarName.setAlpha(0.0f);
                }
            }
        });
    }

    @Override
    protected void setAdapter() {
        //        设置线性  还有瀑布流 和 网格布局  这里用的是ListView
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        recycler.setLayoutManager(linearLayoutManager);
        // Adds a gap of 27 dp between items, converted to pixels for the decoration.
        recycler.addItemDecoration(new SpaceItemDecoration(DensityUtil.dip2px(mContext, 27)));
        recycler.setAdapter(adapter);
    }

    @Override
    protected void getDataForInternet() {
        // The first load is just a refresh of page 0.
        onRefresh();
    }

    @Override
    public void onLoad() {
        // isLoad blocks a second load-more until loadSuccess or error clears it; the page is
        // advanced before the request, so page 0 asks for begin=1.
        if (!isLoad) {
            isLoad = true;
            pageNumber++;
            params = new HashMap<>();
            params.put("begin", "" + pageNumber);
            params.put("limit", "" + pageSize);
            params.put("a", "lists");
            clazzPresenter.getDataList(mContext, TUrl.COURSE_V1, "加载中...", params, getSupportFragmentManager(), 2, 2);
        }
    }

    @Override
    public void loadFinish() {
        recycler.setIsHaveData(true);
    }

    public void onRefresh() {
        if (NetUtils.isConnectShowToast()) {
            if (!isRefresh) {
                // A refresh always restarts at page 0 and clears the flag that loadFinish sets
                // after an empty page.
                pageNumber = 0;
                isRefresh = true;
                recycler.setIsHaveData(false);
                params = new HashMap<>();
                params.put("begin", "" + pageNumber);
                params.put("limit", "" + pageSize);
                params.put("a", "lists");
                clazzPresenter.getDataList(mContext, TUrl.COURSE_V1, "加载中...", params, getSupportFragmentManager(), 1, 2);
            }
        } else {
            PropertiesUtils util = PropertiesUtils.getInstance(mContext, "courselist");
            String listValue = util.getProperty("data");
            if (!TextUtils.isEmpty(listValue)) {
                try {
                    // The cache is expected to hold an object whose "data" object holds a "data"
                    // array, parsed by fastjson into ClazzEntity items; malformed JSON is printed
                    // and the list is left unchanged.
                    JSONObject json = new JSONObject(listValue);
                    JSONObject ob = json.getJSONObject("data");
                    JSONArray arr = ob.getJSONArray("data");
                    List<ClazzEntity> list = JSON.parseArray(arr.toString(), ClazzEntity.class);
                    success(list);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // Clears the refresh flag on the offline path too, so a later refresh is not blocked.
            isRefresh = false;
        }
    }

    @Override
    public void getTotalNumber(String totalNumber) {

    }

    /**
     * 获取列表数据成功
     *
     * @param list
     */
    @Override
    public void success(List<ClazzEntity> list) {
        isRefresh = false;
        // Keeps the received list object itself, so later load-more pages are added to that same
        // list.
        data = list;
        adapter.setData(data);
        adapter.notifyDataSetChanged();
    }

    /**
     * 获取加载数据成功
     *
     * @param list
     */
    @Override
    public void loadSuccess(List<ClazzEntity> list) {
        isLoad = false;
        // A null or empty page means there is nothing more to load, so loadFinish sets the end
        // flag instead of changing the data.
        if (list != null && list.size() > 0) {
            data.addAll(list);
            adapter.setData(data);
            adapter.notifyDataSetChanged();
            recycler.setIsHaveData(false);
        } else {
            loadFinish();
        }
    }

    @Override
    public void error(String faild) {
        // Only a failed load-more rolls the page back, so the next attempt asks for the same page
        // again.
        if (isLoad) {
            pageNumber--;
        }
        isLoad = false;
        isRefresh = false;
        checkState(faild);
        showToast(faild);
    }

    @Override
    public void onItemClick(ViewGroup parent, View itemView, ClazzEntity data, int position) {
        Bundle bundle = new Bundle();
        // The details screen gets the course id and course URL under these keys.
        bundle.putString("clazzDetialsId", data.getCourseId());
        bundle.putString("clazzDetialsUrl", data.getCourse_url());
        IntentUtils.startActivity(mContext, ClazzDetailsActivity.class, "clazzDetialsId", bundle);
    }

    @Override
    public boolean onItemLongClick(ViewGroup parent, View itemView, ClazzEntity data, int position) {
        // Returning false leaves long presses unhandled.
        return false;
    }

}
