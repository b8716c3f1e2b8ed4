/*
 * Wires MySetOrderManager's @Bind fields to views: bind looks up each of the five ids in source
 * with findRequiredView, which fails if an id is missing, and casts each view to its field's type,
 * while unbind clears the same five fields.
 */
package com.cyrania.app.myset.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cyrania.app.R;

public class MySetOrderManager$$ViewBinder<T extends com.cyrania.app.myset.view.activity.MySetOrderManager> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup passes a field label that appears in the error text when the view is absent or
    // has the wrong type.
    view = finder.findRequiredView(source, R.id.app_bar, "field 'appBar'");
    target.appBar = finder.castView(view, R.id.app_bar, "field 'appBar'");
    view = finder.findRequiredView(source, R.id.tv_toolbar_name, "field 'tvToolbarName'");
    target.tvToolbarName = finder.castView(view, R.id.tv_toolbar_name, "field 'tvToolbarName'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.type_tab_layout, "field 'typeTabLayout'");
    target.typeTabLayout = finder.castView(view, R.id.type_tab_layout, "field 'typeTabLayout'");
    view = finder.findRequiredView(source, R.id.order_view_frame, "field 'orderViewFrame'");
    target.orderViewFrame = finder.castView(view, R.id.order_view_frame, "field 'orderViewFrame'");
  }

  @Override
  public void unbind(T target) {
    target.appBar = null;
    target.tvToolbarName = null;
    target.title = null;
    target.typeTabLayout = null;
    target.orderViewFrame = null;
  }
}
