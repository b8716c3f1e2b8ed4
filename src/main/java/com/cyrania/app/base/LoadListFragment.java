package com.cyrania.app.base;

import android.support.v4.widget.SwipeRefreshLayout;

import com.cyrania.app.view.LoadListView;

/**
 * 列表页面
 */
public abstract class LoadListFragment extends BaseParentFragment
        implements SwipeRefreshLayout.OnRefreshListener, LoadListView.ILoadListener {
}
