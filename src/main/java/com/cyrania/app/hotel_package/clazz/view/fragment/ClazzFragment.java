/*
 * Shows a paged list of courses, filtered by the optional category_id, province_id and family_id
 * arguments, with pull-to-refresh and load-more. init builds the presenter and the adapter over
 * the shared data list, then calls onRefresh. onRefresh asks for page 1 when online or shows the
 * cached list when offline, and onLoad asks for the next page. Results come back through success,
 * which replaces the list, loadSuccess, which appends to it, and error, which resets state. The
 * isRefresh and isLoad flags block a second request of either kind while one is running.
 */
package com.cyrania.app.hotel_package.clazz.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.alibaba.fastjson.JSON;
import com.cyrania.app.R;
import com.cyrania.app.base.LoadListFragment;
import com.cyrania.app.base.base_recyler.OnItemClickListener;
import com.cyrania.app.hotel_package.clazz.entity.ClazzEntity;
import com.cyrania.app.hotel_package.clazz.model.IClazzFragment;
import com.cyrania.app.hotel_package.clazz.presenter.ClazzPresnter;
import com.cyrania.app.hotel_package.clazz.view.activity.ClazzDetailsActivity;
import com.cyrania.app.hotel_package.clazz.view.adapter.ClazzRecyclerFooterAdapter;
import com.cyrania.app.hotel_package.product_package.view.activity.SearchResultActivity;
import com.cyrania.app.util.GsonUtil;
import com.cyrania.app.util.IntentUtils;
import com.cyrania.app.util.NetUtils;
import com.cyrania.app.util.PropertiesUtils;
import com.cyrania.app.view.AutoSwipeRefreshLayout;
import com.cyrania.app.view.LoadRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 课程查询模块列表
 *
 */
public class ClazzFragment extends LoadListFragment implements LoadRecyclerView.LoadListener, IClazzFragment<ClazzEntity>, OnItemClickListener<ClazzEntity> {

    @Bind(R.id.recycler)
    LoadRecyclerView recyclerView;
    @Bind(R.id.no_data_img)
    ImageView noDataImg;
    @Bind(R.id.no_data_relative)
    RelativeLayout noDataRelative;
    private ClazzRecyclerFooterAdapter clazzAdapter;
    private ClazzPresnter clazzPresnter;

    /**
     * The list behind the adapter; success replaces it with the returned list, and loadSuccess
     * appends to it.
     */
    List<ClazzEntity> data;

    @Override
    public View getFragmentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.clazz_fragment, container, false);
    }

    @Override
    public void init() {
        swipeRefreshLayout = (AutoSwipeRefreshLayout)view.findViewById(R.id.clazz_swipe_refresh);
        recyclerView = (LoadRecyclerView)view.findViewById(R.id.recycler);
        /**
         * 设置刷新监听
         */
        swipeRefreshLayout.setOnRefreshListener(this);
        clazzPresnter = new ClazzPresnter(this);
        data = new ArrayList<>();
        // The adapter has to exist before onRefresh runs at the end of init, because onRefresh
        // calls hideLoading on it.
        clazzAdapter = new ClazzRecyclerFooterAdapter(mContext,R.layout.clazz_recycler_item, data);
        //设置底部脚布局
        clazzAdapter.setFooterView(R.layout.foot_view);
        /**
         * 默认第一次进来刷新
         */
        onRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
    /**
     * 设置recyclerView的点击监听
     */
    @Override
    protected void setListener() {
        /**
         * 加载监听
         */
        recyclerView.setLoadListener(this);
        /**
         * 点击监听
         */
        clazzAdapter.setOnItemClickListener(this);
    }

    /**
     * 设置适配器
     */
    @Override
    protected void setAdapter() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(clazzAdapter);

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 上拉加载数据
     */
    @Override
    public void onLoad() {
        // isLoad stays true from here until loadSuccess or error clears it, so further load
        // callbacks during a request are ignored.
        if (isLoad) {
            return;
        }else{
            clazzAdapter.showLoading();
            isLoad = true;
            // pageNumber advances before the request and error takes it back, so a failed load of
            // page 3 leaves pageNumber at 2 and the next onLoad asks for page 3 again.
            params = new HashMap<>();
            //每次调用时pageNum自增加1
            pageNumber += 1;
            params = new HashMap<>();
            // Each filter is sent only when the fragment has arguments and that key holds a
            // string; missing keys are left out of the request.
            if (getArguments() != null && getArguments().getString("category_id") != null) {
                params.put("category_id",getArguments().getString("category_id"));
            }
            if (getArguments() != null && getArguments().getString("province_id") != null) {
                params.put("province_id", getArguments().getString("province_id"));
            }
            if (getArguments() != null && getArguments().getString("family_id") != null) {
                params.put("family_id", getArguments().getString("family_id"));
            }
            params.put("page",""+pageNumber);
            params.put("limit", "" + pageSize);

            // The params map is turned into JSON by GsonUtil for the request; onRefresh passes 1
            // where this call passes 2 as the first of the two trailing ints.
            clazzPresnter.getDataList(mContext, "http://api.test.example/course/lists", "\u52a0\u8f7d\u4e2d...", GsonUtil.parseJson(params), getActivity().getSupportFragmentManager(),2,2);

        }
    }

    /**
     * 数据已全部加载
     */
    @Override
    public void loadFinish() {
        // Sets the recycler's have-data flag and shows the adapter's finish footer; loadSuccess
        // calls this when a page comes back null or empty.
        recyclerView.setIsHaveData(true);
        clazzAdapter.showFinish();
    }

/******************************************************************************************************************************************************************************
 * 下拉刷新 ***** 上啦加载监听回调结果
 */
    /**
     * 下拉刷新数据
     */
    @Override
    public void onRefresh() {
        // When offline, the else branch shows the last cached list instead of asking the server.
        if (NetUtils.isConnectShowToast()) {
            // If a refresh is already running, the call does nothing and leaves the spinner as it
            // is.
            if (!isRefresh) {
                clazzAdapter.hideLoading();
                // A refresh always restarts from page 1 and clears the have-data flag that
                // loadFinish sets.
                pageNumber = 1;
                isRefresh = true;
                recyclerView.setIsHaveData(false);
                /**
                 * 请求获取列表信息
                 */
                params = new HashMap<>();
                if (getArguments() != null && getArguments().getString("category_id") != null) {
                    params.put("category_id",getArguments().getString("category_id"));
                }
                if (getArguments() != null && getArguments().getString("province_id") != null) {
                    params.put("province_id", getArguments().getString("province_id"));
                }
                if (getArguments() != null && getArguments().getString("family_id") != null) {
                    params.put("family_id", getArguments().getString("family_id"));
                }
                params.put("page",""+pageNumber);
                params.put("limit", "" + pageSize);
                clazzPresnter.getDataList(mContext, "http://api.test.example/course/lists", "\u52a0\u8f7d\u4e2d...", GsonUtil.parseJson(params), getActivity().getSupportFragmentManager(), 1, 2);
                return;
            }
        }else{
          // Reads the 'data' property stored under 'courselist'. The list is expected at
          // content.data; fastjson turns it into ClazzEntity objects, which go to success just
          // like a server result.
          String json = PropertiesUtils.getInstance(mContext, "courselist").getProperty("data");
            if (!TextUtils.isEmpty(json)) {
                try {
                    List<ClazzEntity> list = JSON.parseArray(
                            new JSONObject(json).getJSONObject("content").getJSONArray("data").toString(),
                            ClazzEntity.class);
                    success(list);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // Offline, the spinner and isRefresh are cleared here whether or not a cache was
            // found.
            swipeRefreshLayout.setRefreshing(false);
            isRefresh = false;
        }
    }

    @Override
    public void success(List<ClazzEntity> clazzData) {
        isRefresh = false;
        // The field now refers to the returned list, so later loadSuccess calls append to that
        // same list.
        data = clazzData;
        clazzAdapter.setData(data);
        clazzAdapter.notifyDataSetChanged();
        swipeRefreshLayout.setRefreshing(false);
        /**
         * 判断是否有数据
         */
        if (data.size() == 0) {
            // An empty result shows the no-data container; any items hide it.
            noDataRelative.setVisibility(View.VISIBLE);
        }else {
            noDataRelative.setVisibility(View.GONE);
        }
    }

    @Override
    public void getTotalNumber(String number) {
        if(getActivity() instanceof SearchResultActivity){
        }
    }

    @Override
    public void loadSuccess(List<ClazzEntity> entities) {
        // isLoad is cleared first so the next onLoad can run even when this page was empty.
        isLoad = false;
        if(entities != null && entities.size() > 0){
            // New items are appended to the current list, and the adapter is notified that all of
            // its data changed.
            data.addAll(entities);
            clazzAdapter.setData(data);
            clazzAdapter.notifyDataSetChanged();
            /**
             * 每次加载完数据进行重置
             */
            recyclerView.setIsHaveData(false);
        }else{
            loadFinish();
        }
    }
    /**
     * 网络请求错误
     * @param msg
     */
    @Override
    public void error(String msg) {
        // A failed load takes back the page step made in onLoad; a failed refresh leaves
        // pageNumber at the 1 set by onRefresh.
        if (isLoad) {
            pageNumber -= 1;
        }
        isLoad = false;
        isRefresh = false;
        // Both flags and the spinner are reset so either request can be tried again; the message
        // then goes to checkState and is shown as a toast.
        swipeRefreshLayout.setRefreshing(false);
        /**
         * 结果错误进行校验
         */
        checkState(msg);
        showToast(msg);
    }

    /**********************************************************************************
     * 条目点击监听
     */
    /**
     * 简单的点击监听客户端只需 实现这个方法
     * @param parent
     * @param view
     * @param clazzEntey
     * @param position
     */
    @Override
    public void onItemClick(ViewGroup parent, View view, ClazzEntity clazzEntey, int position) {
        // This Bundle named data hides the list field of the same name only inside this method.
        Bundle data = new Bundle();
        // The detail screen gets the course id and URL, and IntentUtils is also given the
        // 'clazzDetialsId' key along with the bundle.
        data.putString("clazzDetialsId", clazzEntey.getCourse_id());
        data.putString("clazzDetialsUrl", clazzEntey.getCourse_url());
        //跳转到详情页
        IntentUtils.startActivity(mContext, ClazzDetailsActivity.class, "clazzDetialsId",data);
    }

    /**
     * 长按点击事件
     * @param parent
     * @param view
     * @param clazzEntey
     * @param position
     * @return
     */
    @Override
    public boolean onItemLongClick(ViewGroup parent, View view, ClazzEntity clazzEntey, int position) {
        // Returns false for every item, so a long press does nothing here.
        return false;
    }

}
