/*
 * Binds the no-data image and its container of an AuthorWorksFragment to views found by id, and
 * nulls both on unbind.
 */
package com.cyrania.app.author.view.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.cyrania.app.R;

public class AuthorWorksFragment$$ViewBinder<T extends AuthorWorksFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Only these two fields are bound here; the fragment looks up its recycler itself in init.
    view = finder.findRequiredView(source, R.id.no_data_img, "field 'noDataImg'");
    target.noDataImg = finder.castView(view, R.id.no_data_img, "field 'noDataImg'");
    view = finder.findRequiredView(source, R.id.no_data_relative, "field 'noDataRelative'");
    target.noDataRelative = finder.castView(view, R.id.no_data_relative, "field 'noDataRelative'");
  }

  @Override
  public void unbind(T target) {
    target.noDataImg = null;
    target.noDataRelative = null;
  }
}
