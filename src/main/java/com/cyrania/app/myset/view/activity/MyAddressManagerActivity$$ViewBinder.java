/*
 * Binds seven views from MyAddressManagerActivity's layout into its annotated fields, and clears
 * them again. bind finds each id in source through the ButterKnife Finder and casts it to the
 * field's type. The quoted field text only labels the error raised when a view is missing or has
 * the wrong type. unbind sets the same seven fields back to null so the activity no longer holds
 * its views.
 */
package com.cyrania.app.myset.view.activity;

import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyrania.app.R;
import com.cyrania.app.view.LoadRecyclerView;
import com.yalantis.phoenix.PullToRefreshView;

public class MyAddressManagerActivity$$ViewBinder<T extends MyAddressManagerActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One variable is reused for every lookup, and each pair of calls overwrites the previous
    // result.
    View view;
    view = (View) finder.findRequiredView(source, R.id.app_bar, "field 'appBar'");
    target.appBar = (AppBarLayout) finder.castView(view, R.id.app_bar, "field 'appBar'");
    view = (View) finder.findRequiredView(source, R.id.tv_toolbar_name, "field 'tvToolbarName'");
    target.tvToolbarName = (TextView) finder.castView(view, R.id.tv_toolbar_name, "field 'tvToolbarName'");
    view = (View) finder.findRequiredView(source, R.id.isEntity, "field 'isEntity'");
    target.isEntity = (TextView) finder.castView(view, R.id.isEntity, "field 'isEntity'");
    view = (View) finder.findRequiredView(source, R.id.address_recycler, "field 'addressRecycler'");
    target.addressRecycler = (LoadRecyclerView) finder.castView(view, R.id.address_recycler, "field 'addressRecycler'");
    view = (View) finder.findRequiredView(source, R.id.swipe, "field 'swipe'");
    target.swipe = (PullToRefreshView) finder.castView(view, R.id.swipe, "field 'swipe'");
    view = (View) finder.findRequiredView(source, R.id.bottom_linear, "field 'bottomLinear'");
    target.bottomLinear = (LinearLayout) finder.castView(view, R.id.bottom_linear, "field 'bottomLinear'");
    view = (View) finder.findRequiredView(source, R.id.add_btn, "field 'addBtn'");
    target.addBtn = (TextView) finder.castView(view, R.id.add_btn, "field 'addBtn'");
  }

  @Override
  public void unbind(T target) {
    // Clears the fields in the same order bind filled them, so any field added to bind needs a
    // matching line here.
    target.appBar = null;
    target.tvToolbarName = null;
    target.isEntity = null;
    target.addressRecycler = null;
    target.swipe = null;
    target.bottomLinear = null;
    target.addBtn = null;
  }
}
