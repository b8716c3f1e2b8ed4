/*
 * Assigns the fragment's recycler and pull-to-refresh fields from its layout by id in bind,
 * failing with the quoted field name if either view is absent, and nulls both fields in unbind.
 */
package com.cyrania.app.home.home_all.view;

import android.view.View;

import butterknife.ButterKnife;

import com.cyrania.app.R;
import com.cyrania.app.view.LoadLateralSlidingRecyclerView;
import com.yalantis.phoenix.PullToRefreshView;

public class HomeAllFragmentToNative$$ViewBinder<T extends HomeAllFragmentToNative> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler, "field 'recycler'");
    target.recycler = finder.castView(view, R.id.recycler, "field 'recycler'");
    view = finder.findRequiredView(source, R.id.swipe, "field 'swipe'");
    target.swipe = finder.castView(view, R.id.swipe, "field 'swipe'");
  }

  @Override
  public void unbind(T target) {
    target.recycler = null;
    target.swipe = null;
  }
}
