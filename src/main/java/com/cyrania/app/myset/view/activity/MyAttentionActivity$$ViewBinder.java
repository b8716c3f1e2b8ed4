/*
 * Binds the followed-list activity's recycler, pull-to-refresh view and empty-state layout to its
 * fields by resource id, and sets the same three fields back to null on unbind.
 */
package com.cyrania.app.myset.view.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.cyrania.app.R;
import com.cyrania.app.view.LoadRecyclerView;
import com.yalantis.phoenix.PullToRefreshView;

public class MyAttentionActivity$$ViewBinder<T extends com.cyrania.app.myset.view.activity.MyAttentionActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name when the layout lacks the id, so all three
    // ids must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.recycler, "field 'recycler'");
    target.recycler = finder.castView(view, R.id.recycler, "field 'recycler'");
    view = finder.findRequiredView(source, R.id.swipe, "field 'swipe'");
    target.swipe = finder.castView(view, R.id.swipe, "field 'swipe'");
    view = finder.findRequiredView(source, R.id.no_data_relative, "field 'noDataRelative'");
    target.noDataRelative = finder.castView(view, R.id.no_data_relative, "field 'noDataRelative'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the activity's references to views it no longer uses.
    target.recycler = null;
    target.swipe = null;
    target.noDataRelative = null;
  }
}
