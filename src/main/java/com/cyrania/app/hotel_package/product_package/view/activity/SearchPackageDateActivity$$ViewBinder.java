/*
 * Attaches the toolbar, the week header row and the date grid of SearchPackageDateActivity to
 * their fields by id. bind fails if any view is missing or is of another type, and unbind nulls
 * the same three fields.
 */
package com.cyrania.app.hotel_package.product_package.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.cyrania.app.R;
import com.cyrania.app.view.CommonToolBar;

public class SearchPackageDateActivity$$ViewBinder<T extends SearchPackageDateActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.week_linear, "field 'weekLinear'");
    target.weekLinear = finder.castView(view, R.id.week_linear, "field 'weekLinear'");
    view = finder.findRequiredView(source, R.id.date_recycler, "field 'recycler'");
    target.recycler = finder.castView(view, R.id.date_recycler, "field 'recycler'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.weekLinear = null;
    target.recycler = null;
  }
}
