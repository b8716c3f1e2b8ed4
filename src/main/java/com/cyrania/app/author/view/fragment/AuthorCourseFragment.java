/*
 * Shows a teacher's courses as a paged list. getData builds page, limit and teacher_id parameters
 * and hands the request to AuthorPresenter, which answers through success for a first load or
 * refresh, loadSuccess for an appended page, or error. init must run before setListener and
 * setAdapter, because both use the adapter and presenter that init creates. The inherited isLoad
 * flag allows only one page load at a time. pageNumber is advanced before a page request and
 * rolled back if that request fails.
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

import com.cyrania.app.R;
import com.cyrania.app.author.entity.Teacher;
import com.cyrania.app.author.model.IAuthorActivity;
import com.cyrania.app.author.presenter.AuthorPresenter;
import com.cyrania.app.author.view.AuthorActivity;
import com.cyrania.app.author.view.adapter.ClazzRecyclerAdapter;
import com.cyrania.app.base.BaseLoadRecycleFragment;
import com.cyrania.app.base.base_recyler.OnItemClickListener;
import com.cyrania.app.f.FinalInteger;
import com.cyrania.app.hotel_package.clazz.entity.ClazzEntity;
import com.cyrania.app.hotel_package.clazz.view.activity.ClazzDetailsActivity;
import com.cyrania.app.util.GsonUtil;
import com.cyrania.app.util.IntentUtils;
import com.cyrania.app.util.NetUtils;
import com.cyrania.app.view.LoadRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 作者课程Fragment
 */

public class AuthorCourseFragment extends BaseLoadRecycleFragment implements IAuthorActivity<ClazzEntity>, OnItemClickListener<ClazzEntity>, LoadRecyclerView.LoadListener {

    /**
     * Does nothing; refreshData resets paging and reloads instead.
     */
    @Override
    public void onRefresh() {

    }
    /**
     * Filled in by the ViewBinder and set back to null on unbind.
     */
    @Bind(R.id.recycler)
    LoadRecyclerView recycler;
    private AuthorPresenter authorPresenter;
    private ClazzRecyclerAdapter clazzAdapter;
    @Bind(R.id.no_data_img)
    ImageView noDataImg;
    @Bind(R.id.no_data_relative)
    RelativeLayout noDataRelative;
    /**
     * Backing list shared with clazzAdapter. success replaces its contents and loadSuccess appends
     * to it, so the same list object is kept throughout.
     */
    List<ClazzEntity> clazzEntities;

    @Override
    protected View getFragmentView(LayoutInflater inflater, @Nullable ViewGroup container,
                                   @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.common_load_fragment, container, false);
    }

    @Override
    protected void init() {
        // The presenter calls back into this fragment through success, loadSuccess and error.
        authorPresenter = new AuthorPresenter(this);
        recycler.setSwipeRefreshLayout(swipe);
        clazzEntities = new ArrayList<>();
        clazzAdapter = new ClazzRecyclerAdapter(mContext,
                R.layout.clazz_recycler_item, clazzEntities);
        clazzAdapter.setFooterView(R.layout.foot_view);
    }

    @Override
    protected void setListener() {
        recycler.setLoadListener(this);
        clazzAdapter.setOnItemClickListener(this);
    }

    @Override
    protected void setAdapter() {
        recycler.setLayoutManager(new LinearLayoutManager(mContext));
        recycler.setAdapter(clazzAdapter);
        // isType 1 marks a first load; onLoad passes 2 for appended pages.
        getData(1, 2);
    }

    @Override
    protected void getData(int isType, int switchTag) {
        // With no connection nothing is sent and no callback follows.
        if (NetUtils.isConnected()) {
            params = new HashMap<>();
            // Inherited paging values are sent as strings; right after refreshData the page is
            // "0".
            params.put("page", pageNumber + "");
            params.put("limit", pageSize + "");
            // Precondition: the fragment's arguments carry a teacher_id string. Without any
            // arguments, getArguments() returns null and this line throws.
            params.put("teacher_id", getArguments().getString("teacher_id"));
            // The parameter map is serialised to JSON, and FinalInteger.AUTHORCOUCSE tags the
            // request as the course list.
            authorPresenter.getData(mContext, "http://test.api.app.example/teacher/courses", "加载中...",
                    GsonUtil.parseJson(params), getActivity().getSupportFragmentManager(),
                    switchTag, isType, FinalInteger.AUTHORCOUCSE);

        }
    }


    /**
     * Restarts from page 0. It clears the list's have-data flag and the loading footer so that
     * paging can resume, then fetches with the caller's flags.
     */
    public void refreshData(int isType, int switchTag) {
        recycler.setIsHaveData(false);
        clazzAdapter.hideLoading();
        pageNumber = 0;
        getData(isType, switchTag);
    }

    @Override
    public void onLoad() {
        // isLoad blocks a second page request until loadSuccess or error clears it.
        if (!isLoad && NetUtils.isConnected()) {
            clazzAdapter.showLoading();
            isLoad = true;
            params = new HashMap<>();
            // The page number is advanced before the request; error undoes this, so a failed page
            // is retried with the same number.
            pageNumber++;
            getData(2, 2);
        }
    }

    @Override
    public void loadFinish() {

    }

    /**
     * Replaces all rows, so it serves both first loads and refreshes. A null or empty result shows
     * the no-course image but leaves the previous rows in place. Both paths end the host's
     * refresh, which requires the host activity to be an AuthorActivity, or the cast fails.
     */
    @Override
    public void success(List<ClazzEntity> entityList, int dataType) {
        isRefresh = false;
        if (entityList != null && entityList.size() > 0) {
            noDataRelative.setVisibility(View.GONE);
            clazzEntities.clear();
            clazzEntities.addAll(entityList);
            clazzAdapter.setData(clazzEntities);
            clazzAdapter.notifyDataSetChanged();
        } else {
            noDataRelative.setVisibility(View.VISIBLE);
            noDataImg.setImageResource(R.drawable.no_course);
        }
        ((AuthorActivity) getActivity()).finishRefresh();
    }

    @Override
    public void success(Teacher teacher) {

    }

    /**
     * Appends a page. A null or empty page shows the finished footer and sets the have-data flag
     * to true. A non-empty page sets the flag to false.
     */
    @Override
    public void loadSuccess(List<ClazzEntity> entities, int dataType) {
        isLoad = false;
        if (entities != null && entities.size() > 0) {
            clazzEntities.addAll(entities);
            clazzAdapter.setData(clazzEntities);
            clazzAdapter.notifyDataSetChanged();
            recycler.setIsHaveData(false);
        } else {
            clazzAdapter.showFinish();
            recycler.setIsHaveData(true);
        }
    }

    /**
     * Only a failed page load rolls back pageNumber. Both flags are reset so that new requests can
     * start. checkState reacts to the error code in the message, and showToast shows its text.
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

    /**
     * Opens the course details screen with the tapped course's id and url.
     */
    @Override
    public void onItemClick(ViewGroup parent, View view, ClazzEntity entity, int position) {
        Bundle data = new Bundle();
        data.putString("clazzDetialsId", entity.getCourse_id());
        data.putString("clazzDetialsUrl", entity.getCourse_url());
        IntentUtils.startActivity(mContext, ClazzDetailsActivity.class, "clazzDetialsId", data);
    }

    @Override
    public boolean onItemLongClick(ViewGroup parent, View view, ClazzEntity clazzEntity, int position) {
        return false;
    }

}
