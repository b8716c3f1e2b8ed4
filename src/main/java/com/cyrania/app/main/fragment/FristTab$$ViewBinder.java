/*
 * Binds FristTab's first_frame_layout container by id into its field and nulls it on unbind.
 * findRequiredView fails with the quoted description if that id is absent.
 */
package com.cyrania.app.main.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.cyrania.app.R;

public class FristTab$$ViewBinder<T extends FristTab> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.first_frame_layout, "field 'firstFrameLayout'");
    target.firstFrameLayout = finder.castView(view, R.id.first_frame_layout, "field 'firstFrameLayout'");
  }

  @Override public void unbind(T target) {
    target.firstFrameLayout = null;
  }
}
