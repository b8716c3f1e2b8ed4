/*
 * Shows a teacher's works as a paged list. It uses the same AuthorPresenter callbacks as the
 * course list, with the works endpoint and the FinalInteger.AUTHORWORK tag. Unlike the course
 * list, it finds its recycler with findViewById and keeps it in the inherited loadRecyclerView.
 * success adopts the presenter's list as its own. An offline page load shows a toast, and the
 * views are unbound in onDestroyView. isLoad and pageNumber work as a guard and a rollback across
 * onLoad, loadSuccess and error.
 */
package com.cyrania.app.author.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.cyrania.app.R;
import com.cyrania.app.author.entity.Teacher;
import com.cyrania.app.author.model.IAuthorActivity;
import com.cyrania.app.author.presenter.AuthorPresenter;
import com.cyrania.app.author.view.AuthorActivity;
import com.cyrania.app.author.view.adapter.HomeWorkAdapter;
import com.cyrania.app.base.BaseLoadRecycleFragment;
import com.cyrania.app.base.base_recyler.OnItemClickListener;
import com.cyrania.app.f.FinalInteger;
import com.cyrania.app.home.home_works.entity.WorksEntity;
import com.cyrania.app.home.home_works.view.activity.WorkActivity;
import com.cyrania.app.util.GsonUtil;
import com.cyrania.app.util.IntentUtils;
import com.cyrania.app.util.NetUtils;
import com.cyrania.app.util.ToastUtil;
import com.cyrania.app.view.LoadRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 作者作品
 */

public class AuthorWorksFragment extends BaseLoadRecycleFragment implements IAuthorActivity<WorksEntity>, OnItemClickListener<WorksEntity> {

    private AuthorPresenter authorPresenter;
    /**
     * Created in init; setListener and setAdapter depend on it existing.
     */
    HomeWorkAdapter homeWorkAdapter;
    @Bind(R.id.no_data_img)
    ImageView noDataImg;
    @Bind(R.id.no_data_relative)
    RelativeLayout noDataRelative;
    /**
     * Replaced by the list passed to success, and appended to by loadSuccess.
     */
    List<WorksEntity> worksEntities;

    @Override
    protected View getFragmentView(LayoutInflater inflater, @Nullable ViewGroup container,
                                   @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.common_load_fragment, container, false);
    }

    @Override
    protected void init() {
        // The recycler is not a bound field here, so it is looked up in the inherited inflated
        // view.
        loadRecyclerView = (LoadRecyclerView) view.findViewById(R.id.recycler);
        loadRecyclerView.setFocusable(false);
        loadRecyclerView.setSwipeRefreshLayout(swipe);
        authorPresenter = new AuthorPresenter(this);
        worksEntities = new ArrayList<>();
        // The flag starts as true. refreshData, a non-empty success, or a non-empty page sets it
        // to false.
        loadRecyclerView.setIsHaveData(true);
        homeWorkAdapter = new HomeWorkAdapter(mContext,
                R.layout.home_work_item, worksEntities);
        homeWorkAdapter.setFooterView(R.layout.foot_view);
    }

    @Override
    protected void setListener() {
        loadRecyclerView.setLoadListener(this);
        homeWorkAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void setAdapter() {
        loadRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        loadRecyclerView.setAdapter(homeWorkAdapter);
        getData(1, 2);
    }

    @Override
    protected void getData(int isType, int switchTag) {
        if (NetUtils.isConnected()) {
            params = new HashMap<>();
            // Precondition: the arguments carry teacher_id; without arguments this throws.
            params.put("teacher_id",getArguments().getString("teacher_id"));
            params.put("page", pageNumber + "");
            params.put("limit", pageSize + "");
            authorPresenter.getData(mContext, "http://test.api.app.example/teacher/works", "加载中...",
                    GsonUtil.parseJson(params), getActivity().getSupportFragmentManager(),
                    switchTag, isType, FinalInteger.AUTHORWORK);

        }
    }


    /**
     * Restarts paging at page 0 after clearing the have-data flag and the loading footer.
     */
    public void refreshData(int isType, int switchTag) {
        loadRecyclerView.setIsHaveData(false);
        homeWorkAdapter.hideLoading();
        pageNumber = 0;
        getData(isType, switchTag);
    }

    /**
     * Shows only the no-internet toast, whatever the connection state.
     */
    @Override
    public void onRefresh() {
        ToastUtil.showToastNotInternet();
    }

    @Override
    public void onLoad() {
        // While a page load is pending, further calls are ignored. When offline, it toasts and
        // leaves pageNumber and isLoad unchanged.
        if (!isLoad) {
            if (!NetUtils.isConnected()) {
                ToastUtil.showToastNotInternet();
                return;
            }
            homeWorkAdapter.showLoading();
            isLoad = true;
            params = new HashMap<>();
            // Advanced before the request; error rolls it back.
            pageNumber++;
            getData(2, 2);
        }
    }

    /**
     * Same end state as an empty page in loadSuccess, but without the toast.
     */
    @Override
    public void loadFinish() {
        homeWorkAdapter.showFinish();
        loadRecyclerView.setIsHaveData(true);
    }

    /**
     * Opens the work screen with the tapped work's id and url.
     */
    @Override
    public void onItemClick(ViewGroup parent, View view, WorksEntity entity, int position) {
        Bundle bundle = new Bundle();
        bundle.putString("work_id", entity.getWork_id());
        bundle.putString("work_url", entity.getWork_url());
        IntentUtils.startActivity(mContext, WorkActivity.class,"work_activity",bundle);
    }

    @Override
    public boolean onItemLongClick(ViewGroup parent, View view, WorksEntity entity, int position) {
        return false;
    }

    /**
     * entities must not be null, because size() is called on it directly. Unlike the course list,
     * the adapter receives the presenter's list itself, so later pages are appended into that
     * list. An empty result is also passed to the adapter, as well as showing the no-work image.
     * The host activity must be an AuthorActivity.
     */
    @Override
    public void success(List<WorksEntity> entities, int dataType) {
        if(entities.size()>0){
            noDataRelative.setVisibility(View.GONE);
            loadRecyclerView.setIsHaveData(false);
        }else {
            noDataRelative.setVisibility(View.VISIBLE);
            noDataImg.setImageResource(R.drawable.no_work);
        }
        isRefresh = false;
        worksEntities = entities;
        homeWorkAdapter.setData(worksEntities);
        homeWorkAdapter.notifyDataSetChanged();
        ((AuthorActivity) getActivity()).finishRefresh();
    }

    @Override
    public void success(Teacher teacher) {

    }

    /**
     * An empty or null page shows a toast, sets the end flag and shows the finished footer.
     */
    @Override
    public void loadSuccess(List<WorksEntity> entities, int dataType) {
        // Cleared first, so a further onLoad can start whatever the outcome.
        isLoad = false;
        if (entities != null && entities.size() > 0) {
            worksEntities.addAll(entities);
            homeWorkAdapter.setData(worksEntities);
            homeWorkAdapter.notifyDataSetChanged();
            loadRecyclerView.setIsHaveData(false);
        } else {
            ToastUtil.showToast(getString(R.string.no_more_data));
            homeWorkAdapter.showFinish();
            loadRecyclerView.setIsHaveData(true);
        }
    }

    /**
     * Only a failed page load rolls back pageNumber; both flags are reset, then the error code is
     * checked and the message shown.
     */
    @Override
    public void error(String msg) {
        if (isLoad) {
            pageNumber--;
        }
        isLoad = false;
        isRefresh = false;
        checkState(msg);
        showToast(msg);
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Afterwards noDataImg and noDataRelative stay null until the views are bound again.
        ButterKnife.unbind(this);
    }
}
