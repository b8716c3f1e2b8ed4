/*
 * Looks up three views by their layout ids and casts them into the activity's recycler, refresh
 * and container fields, then nulls those fields again on unbind.
 */
package com.cyrania.app.shop.shop_find.view;

import android.view.View;

import butterknife.ButterKnife;

import com.cyrania.app.R;

public class TimeSpaceListActivity$$ViewBinder<T extends TimeSpaceListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent, and the quoted field name goes into that
    // error message.
    view = finder.findRequiredView(source, R.id.teacher_recycler, "field 'recycler'");
    target.recycler = finder.castView(view, R.id.teacher_recycler, "field 'recycler'");
    view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'swipeRefresh'");
    target.swipeRefresh = finder.castView(view, R.id.swipe_refresh, "field 'swipeRefresh'");
    view = finder.findRequiredView(source, R.id.main_content, "field 'mainContent'");
    target.mainContent = finder.castView(view, R.id.main_content, "field 'mainContent'");
  }

  @Override public void unbind(T target) {
    target.recycler = null;
    target.swipeRefresh = null;
    target.mainContent = null;
  }
}
