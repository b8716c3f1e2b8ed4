/*
 * Binds CenterTab's three view fields from a layout by id and clears them again. bind looks up
 * each id in the source, casts the view to the field's type and assigns it, and unbind drops all
 * three references.
 */
package com.cyrania.app.main.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.cyrania.app.R;

public class CenterTab$$ViewBinder<T extends CenterTab> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with the quoted field description when an id is absent, so every id
   * here must exist in the layout being bound.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.center_frame, "field 'centerFrame'");
    target.centerFrame = finder.castView(view, R.id.center_frame, "field 'centerFrame'");
    view = finder.findRequiredView(source, R.id.vacation_tab, "field 'vacatioTab'");
    target.vacatioTab = finder.castView(view, R.id.vacation_tab, "field 'vacatioTab'");
    view = finder.findRequiredView(source, R.id.select_package, "field 'selectPackage'");
    target.selectPackage = finder.castView(view, R.id.select_package, "field 'selectPackage'");
  }

  @Override public void unbind(T target) {
    target.centerFrame = null;
    target.vacatioTab = null;
    target.selectPackage = null;
  }
}
