/*
 * Defers view binding and setup until the view exists and the page is visible, whichever happens
 * last. lazyLoad is called from both onViewCreated and setUserVisibleHint and checks three flags,
 * so setup and loading run once per created view. It overrides the parent's onCreateView and
 * onViewCreated without calling them. As a result, the parent's immediate init and
 * getDataForInternet(2) never run here.
 */
package com.cyrania.app.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.cyrania.app.util.RxBus;

/**
 * 懒加载的列表页：页面对用户可见（ViewPager 当前页，或不在 ViewPager 中）且视图已建好时，
 * 才执行一次 initMethod（绑定控件、init、setListener、setAdapter、getDataForInternet）。
 */
public abstract class BaseLazyRecycleFragment extends BaseLoadRecycleFragment {
    /**
     * 视图已建好
     */
    protected boolean isPrepared;
    /**
     * 对用户可见
     */
    protected boolean isVisible;
    /**
     * 已经加载过
     */
    protected boolean isFirstLoad;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = getFragmentView(inflater, container, savedInstanceState);
        mContext = getActivity();
        bus = RxBus.get();
        bus.register(this);
        reloadLoginEntity();
        // The hint is read now because setUserVisibleHint may have been called before the view
        // existed, when lazyLoad returned early.
        isVisible = getUserVisibleHint();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        isPrepared = true;
        lazyLoad();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isPrepared = false;
        // Reset so that a recreated view is bound and loaded again.
        isFirstLoad = false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        isVisible = isVisibleToUser;
        if (isVisibleToUser) {
            lazyLoad();
        }
    }

    protected void lazyLoad() {
        if (!isPrepared || !isVisible || isFirstLoad) {
            return;
        }
        isFirstLoad = true;
        // Setup runs before the request, so getDataForInternet can rely on the views and adapter.
        initMethod();
        getDataForInternet();
    }

    /**
     * 绑定当前布局的控件，然后执行 init、setListener、setAdapter
     */
    protected void initMethod() {
        // Binds against the view returned by getFragmentView, which is only available after
        // onCreateView.
        ButterKnife.bind(this, view);
        init();
        setListener();
        setAdapter();
    }
}
