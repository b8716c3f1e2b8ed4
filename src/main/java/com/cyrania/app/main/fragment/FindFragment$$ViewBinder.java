/*
 * Binds FindFragment's find_frame container and top_content header by id, casting each view to its
 * field's type, and nulls both on unbind. A missing id makes findRequiredView fail with the quoted
 * field description.
 */
package com.cyrania.app.main.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.cyrania.app.R;

public class FindFragment$$ViewBinder<T extends FindFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.find_frame, "field 'findFrame'");
    target.findFrame = finder.castView(view, R.id.find_frame, "field 'findFrame'");
    view = finder.findRequiredView(source, R.id.top_content, "field 'topContent'");
    target.topContent = finder.castView(view, R.id.top_content, "field 'topContent'");
  }

  @Override public void unbind(T target) {
    target.findFrame = null;
    target.topContent = null;
  }
}
