/*
 * Connects ResidentManagerActivity's five bound view fields to the views of its layout through
 * ButterKnife: bind looks each one up by resource id and assigns it, and unbind clears them again.
 */
package com.cyrania.app.myset.view.activity;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyrania.app.R;

public class ResidentManagerActivity$$ViewBinder<T extends ResidentManagerActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.app_bar_layout, "field 'appBar'");
    target.appBar = finder.castView(view, R.id.app_bar_layout, "field 'appBar'");
    view = finder.findRequiredView(source, R.id.tv_toolbar_name, "field 'tvToolbarName'");
    target.tvToolbarName = finder.castView(view, R.id.tv_toolbar_name, "field 'tvToolbarName'");
    view = finder.findRequiredView(source, R.id.message_tab, "field 'messageTab'");
    target.messageTab = finder.castView(view, R.id.message_tab, "field 'messageTab'");
    view = finder.findRequiredView(source, R.id.message_frame, "field 'messageFrame'");
    target.messageFrame = finder.castView(view, R.id.message_frame, "field 'messageFrame'");
    view = finder.findRequiredView(source, R.id.add_user_linear, "field 'addUserLinear'");
    target.addUserLinear = finder.castView(view, R.id.add_user_linear, "field 'addUserLinear'");
  }

  @Override
  public void unbind(T target) {
    target.appBar = null;
    target.tvToolbarName = null;
    target.messageTab = null;
    target.messageFrame = null;
    target.addUserLinear = null;
  }
}
