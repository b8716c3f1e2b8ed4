/*
 * Binds DestFragment's pull-to-refresh view from the hundred_swipe id and clears it on unbind.
 * findRequiredView fails with the quoted description if that id is absent.
 */
package com.cyrania.app.main.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.cyrania.app.R;

public class DestFragment$$ViewBinder<T extends DestFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.hundred_swipe, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.hundred_swipe, "field 'swipeRefreshLayout'");
  }

  @Override public void unbind(T target) {
    target.swipeRefreshLayout = null;
  }
}
