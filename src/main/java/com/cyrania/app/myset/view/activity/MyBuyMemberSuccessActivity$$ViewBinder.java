/*
 * Binds the purchase-success screen's toolbar by resource id, failing if the layout lacks it, and
 * clears the field on unbind.
 */
package com.cyrania.app.myset.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cyrania.app.R;
import com.cyrania.app.view.CommonToolBar;

public class MyBuyMemberSuccessActivity$$ViewBinder<T extends com.cyrania.app.myset.view.activity.MyBuyMemberSuccessActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
  }

  @Override
  public void unbind(T target) {
    // Drops the view reference once the activity is unbound.
    target.toolbar = null;
  }
}
