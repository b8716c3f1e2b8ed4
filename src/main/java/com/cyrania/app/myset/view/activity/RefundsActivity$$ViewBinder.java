/*
 * Butter Knife binder that looks up RefundsActivity's four annotated views in the source layout,
 * casts each to its field's type and assigns it, then sets those fields back to null on unbind.
 */
package com.cyrania.app.myset.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cyrania.app.R;

public class RefundsActivity$$ViewBinder<T extends RefundsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name is only used to describe the field if the id cannot be found or cast;
    // each lookup and cast pair writes one field.
    view = finder.findRequiredView(source, R.id.no_data_relative, "field 'noDataRelative'");
    target.noDataRelative = finder.castView(view, R.id.no_data_relative, "field 'noDataRelative'");
    view = finder.findRequiredView(source, R.id.no_data_img, "field 'noDataImg'");
    target.noDataImg = finder.castView(view, R.id.no_data_img, "field 'noDataImg'");
    view = finder.findRequiredView(source, R.id.recycler, "field 'recycler'");
    target.recycler = finder.castView(view, R.id.recycler, "field 'recycler'");
    view = finder.findRequiredView(source, R.id.swipe, "field 'swipe'");
    target.swipe = finder.castView(view, R.id.swipe, "field 'swipe'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the four fields drops the activity's references to its views once the binding ends.
    target.noDataRelative = null;
    target.noDataImg = null;
    target.recycler = null;
    target.swipe = null;
  }
}
