/*
 * Adds to the fragment base a load-more list, an outer swipe layout handed in by the host page,
 * and a typed view lookup.
 */
package com.cyrania.app.base;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import com.cyrania.app.view.AutoSwipeRefreshLayout;
import com.cyrania.app.view.LoadRecyclerView;

/**
 * 下拉刷新、上拉加载的列表页。子类在 init 中给 loadRecyclerView、swipeRefreshLayout 赋值；
 * 嵌在带下拉刷新的页面里时，由页面通过 setSwipeRefreshLayout 传入它的刷新控件（swipe）。
 */
public abstract class BaseLoadRecycleFragment extends BaseParentFragment
        implements SwipeRefreshLayout.OnRefreshListener, LoadRecyclerView.LoadListener {
    protected LoadRecyclerView loadRecyclerView;
    /**
     * 外层页面的下拉刷新控件
     */
    protected AutoSwipeRefreshLayout swipe;

    public void setSwipeRefreshLayout(AutoSwipeRefreshLayout swipe) {
        this.swipe = swipe;
    }

    public LoadRecyclerView getRecycler() {
        // Null until the subclass assigns it in init.
        return loadRecyclerView;
    }

    /**
     * 在布局中按 id 查找控件
     */
    @SuppressWarnings("unchecked")
    protected <T extends View> T getView(int id) {
        // Unchecked cast: a wrong target type fails with ClassCastException at the caller. It must
        // be called after onCreateView has set view.
        return (T) view.findViewById(id);
    }
}
