/*
 * Binds TestActivity's single button field to R.id.btn in the inflated layout, casting it to
 * Button. unbind clears that field to null.
 */
package com.cyrania.app.easemob.view.activity;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.cyrania.app.R;

public class TestActivity$$ViewBinder<T extends com.cyrania.app.easemob.view.activity.TestActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn, "field 'btn'");
    target.btn = finder.<Button>castView(view, R.id.btn, "field 'btn'");
  }

  @Override
  public void unbind(T target) {
    target.btn = null;
  }
}
