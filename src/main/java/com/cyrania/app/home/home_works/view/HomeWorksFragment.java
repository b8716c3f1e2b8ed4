/*
 * Shows a paged list of works in a recycler view with pull-to-refresh and a load-more footer. init
 * builds the empty list, the presenter and the adapter, then starts a refresh. A refresh sets
 * pageNumber to 1 and calls getData(1,2), and a load adds one to pageNumber and calls
 * getData(2,2). Online, getData hands page and limit to the presenter, which is given this
 * fragment as its callback. Offline, a refresh shows cached JSON instead. The isRefresh and isLoad
 * flags stop overlapping requests and are cleared in success, loadSuccess, error or the offline
 * branch.
 */
package com.cyrania.app.home.home_works.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.cyrania.app.R;
import com.cyrania.app.base.BaseLoadRecycleFragment;
import com.cyrania.app.base.base_recyler.OnItemClickListener;
import com.cyrania.app.home.home_works.entity.WorksEntity;
import com.cyrania.app.home.home_works.model.IHomeWorks;
import com.cyrania.app.home.home_works.presenter.HomeWorksPresenter;
import com.cyrania.app.home.home_works.view.activity.WorkActivity;
import com.cyrania.app.home.home_works.view.adapter.HomeWorkFooterAdapter;
import com.cyrania.app.util.GsonUtil;
import com.cyrania.app.util.IntentUtils;
import com.cyrania.app.util.NetUtils;
import com.cyrania.app.util.PropertiesUtils;
import com.cyrania.app.util.ToastUtil;
import com.cyrania.app.view.AutoSwipeRefreshLayout;
import com.cyrania.app.view.LoadRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * desc   :首页作品fragment
 */
public class HomeWorksFragment extends BaseLoadRecycleFragment implements  IHomeWorks<WorksEntity>, OnItemClickListener<WorksEntity>, HomeWorkFooterAdapter.OnClickHeadImgListener{
    /**
     * The adapter is built on data, and each later change to data is pushed back with setData
     * before notifyDataSetChanged.
     */
    HomeWorkFooterAdapter homeWorkAdapter;
    List<WorksEntity> data;
    HomeWorksPresenter homeWorksPresenter;

    @Override
    protected View getFragmentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        return inflater.inflate(R.layout.home_works_fragment, container, false);
    }

    @Override
    protected void init() {
        loadRecyclerView = (LoadRecyclerView) view.findViewById(R.id.works_recycler);
        swipeRefreshLayout = (AutoSwipeRefreshLayout) view.findViewById(R.id.works_swipe);
        //刷新控件
        swipeRefreshLayout.setRefreshing(false);
        // Must exist before the adapter is built, because the adapter takes this list.
        data = new ArrayList<>();
        homeWorksPresenter = new HomeWorksPresenter(this);
        //初始化有数据
        loadRecyclerView.setIsHaveData(true);
        homeWorkAdapter = new HomeWorkFooterAdapter(mContext, R.layout.home_work_item, data);
        //头像点击事件
        homeWorkAdapter.setOnClickHeadImgListener(this);
        //设置底部view
        homeWorkAdapter.setFooterView(R.layout.foot_view);
        //刷新数据
        onRefresh();
    }

    @Override
    protected void setListener() {
        //加载的接口回调
        loadRecyclerView.setLoadListener(this);
        swipeRefreshLayout.setOnRefreshListener(this);
        //设置条目点击事件
        homeWorkAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void setAdapter() {
        loadRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        loadRecyclerView.setAdapter(homeWorkAdapter);
    }


    /**
     * 获取数据
     * @param isType 1刷新  2加载
     * @param switchTag
     */
    @Override
    protected void getData(int isType, int switchTag) {
        //检测网络是否连接
        if (NetUtils.isConnectShowToast()){
            //作品接口
            params = new HashMap<>();
            // Pages start at 1, so the first onLoad after a refresh sends page=2.
            params.put("page",pageNumber+"");
            params.put("limit", pageSize+"");
            // isType and switchTag go to the presenter unchanged.
            homeWorksPresenter.getDataList(mContext, "http://test.api.example/work/lists","加载中...",GsonUtil.parseJson(params),getActivity().getSupportFragmentManager(),isType,switchTag);

        }else{
            //检测没有网络 显示缓存数据
            String json = PropertiesUtils.getInstance(mContext, "workslist").getProperty("data");
            // Only a refresh reads the cache, so an offline load adds nothing.
            if (isType == 1 && !TextUtils.isEmpty(json)){
                try {
                    // The cache must hold an object whose content.data is an array. A missing key
                    // throws JSONException, which is only printed, so the list shown does not
                    // change.
                    List<WorksEntity> list = JSON.parseArray(new JSONObject(json).getJSONObject("content").getJSONArray("data").toString(), WorksEntity.class);
                    success(list);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // Cleared even when the cache is empty, so a later pull can refresh again.
            swipeRefreshLayout.setRefreshing(false);
            isRefresh = false;
            if (isType == 2){
                // Undoes the increment from onLoad. For example, if page 3 fails, pageNumber goes
                // back to 2, and the next onLoad asks for page 3 again.
                pageNumber--;
                isLoad = false;
                homeWorkAdapter.hideLoading();
            }
        }
    }

    /**
     * 刷新
     */
    @Override
    public void onRefresh() {
        //初始化为false
        if (!isRefresh){
            //数据归为第一页
            homeWorkAdapter.hideLoading();
            // Reset before the request, so the first page is always fetched again.
            pageNumber = 1;
            //标记正在刷新
            isRefresh = true;
            //设置加载完成没有
            loadRecyclerView.setIsHaveData(false);
            getData(1,2);
        }

    }

    /**
     * 加载
     */
    @Override
    public void onLoad() {
        // isLoad blocks a second page request until loadSuccess, error or the offline path clears it.
        if (!isLoad){
            //显示加载
            homeWorkAdapter.showLoading();
            //true代表正在加载
            isLoad = true;
            //加载下一页
            pageNumber++;
            // Type 2 marks this as a next-page request.
            getData(2,2);

        }
    }

    /**
     * 加载完成
     */
    @Override
    public void loadFinish() {

        // The footer shows the finished state instead of the loading view.
        homeWorkAdapter.showFinish();
        //设置没有数据了 不能加载了
        loadRecyclerView.setIsHaveData(true);
    }

    /**
     * 刷新成功回调
     */
    @Override
    public void success(List<WorksEntity> list) {
        isRefresh = false;
        //设置数据
        data = list;
        homeWorkAdapter.setData(data);
        homeWorkAdapter.notifyDataSetChanged();
        //关闭加载
        swipeRefreshLayout.setRefreshing(false);
    }

    /**
     * 加载成功后的回调
     */
    @Override
    public void loadSuccess(List<WorksEntity> entities) {

        isLoad = false;
        //大于零的情况是加载到了新数据
        if (entities!=null &&entities.size()>0){
            // Appends to the current list, so earlier pages stay shown.
            data.addAll(entities);
            homeWorkAdapter.setData(data);
            homeWorkAdapter.notifyDataSetChanged();
            //设置能继续加载
            loadRecyclerView.setIsHaveData(false);
        }else{
            //没有数据了,显示全部加载完成
            loadFinish();
        }
    }

    /**
     * 获取失败的回调
     */
    @Override
    public void error(String msg) {
        swipeRefreshLayout.setRefreshing(false);
        // Only a failed load rolls the page back. A failed refresh keeps pageNumber at 1.
        if (isLoad){
            pageNumber--;
        }
        isLoad = false;
        isRefresh = false;
        checkState(msg);
        showToast(msg);
    }

    /**
     * 条目点击监听
     * @param worksEntity  每一个条目的bean
     * @param position 条目点击位置
     */
    @Override
    public void onItemClick(ViewGroup parent, View view, WorksEntity worksEntity, int position) {
        Bundle bundle  = new Bundle();
        bundle.putString("work_id",worksEntity.getWork_id());
        bundle.putString("work_url",worksEntity.getWork_url());
        // Passes the work's id and URL in a bundle stored under the key "work_activity".
        IntentUtils.startActivity(mContext, WorkActivity.class,"work_activity",bundle);
    }

    @Override
    public boolean onItemLongClick(ViewGroup parent, View view, WorksEntity worksEntity, int position) {

        // Returning false means long clicks are not consumed.
        return false;
    }

    /**
     * 头像点击事件
     */
    @Override
    public void setOnHeadImg(WorksEntity entity) {
        // Tapping the head image only shows a toast.
        ToastUtil.showToast("head");
    }
}
