/*
 * Binds the three view fields of an AuthorCourseFragment to views found by id in the given source,
 * and clears those fields again on unbind.
 */
package com.cyrania.app.author.view.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.cyrania.app.R;

public class AuthorCourseFragment$$ViewBinder<T extends AuthorCourseFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, and castView converts the view to the field's
    // declared type; the quoted text names the field in that failure message.
    view = finder.findRequiredView(source, R.id.recycler, "field 'recycler'");
    target.recycler = finder.castView(view, R.id.recycler, "field 'recycler'");
    view = finder.findRequiredView(source, R.id.no_data_img, "field 'noDataImg'");
    target.noDataImg = finder.castView(view, R.id.no_data_img, "field 'noDataImg'");
    view = finder.findRequiredView(source, R.id.no_data_relative, "field 'noDataRelative'");
    target.noDataRelative = finder.castView(view, R.id.no_data_relative, "field 'noDataRelative'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the fragment's references to the old views.
    target.recycler = null;
    target.noDataImg = null;
    target.noDataRelative = null;
  }
}
