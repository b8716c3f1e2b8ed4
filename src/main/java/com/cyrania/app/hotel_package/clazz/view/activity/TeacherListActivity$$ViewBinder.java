/*
 * Finds TeacherListActivity's toolbar and search_result_frame views on bind, casting each to its
 * field type, and nulls both fields on unbind.
 */
package com.cyrania.app.hotel_package.clazz.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cyrania.app.R;

public class TeacherListActivity$$ViewBinder<T extends TeacherListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.search_result_frame, "field 'searchResultFrame'");
    target.searchResultFrame = finder.castView(view, R.id.search_result_frame, "field 'searchResultFrame'");
  }

  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.searchResultFrame = null;
  }
}
