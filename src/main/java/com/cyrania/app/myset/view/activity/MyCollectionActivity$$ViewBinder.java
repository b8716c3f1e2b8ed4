/*
 * Binds the favourites screen's list, pull-to-refresh container, app bar and toolbar title into
 * the matching fields of a MyCollectionActivity, and sets them back to null on unbind. After
 * unbind, any code in the activity that still reads these fields gets null.
 */
package com.cyrania.app.myset.view.activity;

import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyrania.app.R;
import com.cyrania.app.view.LoadRecyclerView;
import com.yalantis.phoenix.PullToRefreshView;

/**
 * 我的收藏Activity ViewBinder
 */
public class MyCollectionActivity$$ViewBinder<T extends MyCollectionActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails, naming the field in its message, when source has no view with
        // this id, and castView checks the view's type before the cast. So a layout without
        // recycler, or with another view type under that id, stops binding here.
        target.recycler = (LoadRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycler, "field 'recycler'"), R.id.recycler, "field 'recycler'");
        target.swipe = (PullToRefreshView) finder.castView((View) finder.findRequiredView(source, R.id.swipe, "field 'swipe'"), R.id.swipe, "field 'swipe'");
        target.appBar = (AppBarLayout) finder.castView((View) finder.findRequiredView(source, R.id.app_bar, "field 'appBar'"), R.id.app_bar, "field 'appBar'");
        target.toolbarTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'"), R.id.toolbar_title, "field 'toolbarTitle'");
    }

    @Override
    public void unbind(T target) {
        target.recycler = null;
        target.swipe = null;
        target.appBar = null;
        target.toolbarTitle = null;
    }
}
