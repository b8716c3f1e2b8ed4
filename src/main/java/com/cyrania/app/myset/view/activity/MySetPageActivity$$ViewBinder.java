/*
 * Wires MySetPageActivity's @Bind fields to views: bind finds each of the five ids in source with
 * findRequiredView and casts it to the field's type, and unbind sets those fields back to null.
 * The open_img view is stored in btnPushOpen, so the field and id names differ there.
 */
package com.cyrania.app.myset.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cyrania.app.R;

public class MySetPageActivity$$ViewBinder<T extends com.cyrania.app.myset.view.activity.MySetPageActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.login_out_btn, "field 'loginOutBtn'");
    target.loginOutBtn = finder.castView(view, R.id.login_out_btn, "field 'loginOutBtn'");
    view = finder.findRequiredView(source, R.id.manager_address_linear, "field 'managerAddressLinear'");
    target.managerAddressLinear = finder.castView(view, R.id.manager_address_linear, "field 'managerAddressLinear'");
    view = finder.findRequiredView(source, R.id.about_center_relative, "field 'aboutCenterRelative'");
    target.aboutCenterRelative = finder.castView(view, R.id.about_center_relative, "field 'aboutCenterRelative'");
    view = finder.findRequiredView(source, R.id.account_security_linear, "field 'accountSecurityLinear'");
    target.accountSecurityLinear = finder.castView(view, R.id.account_security_linear, "field 'accountSecurityLinear'");
    view = finder.findRequiredView(source, R.id.open_img, "field 'btnPushOpen'");
    target.btnPushOpen = finder.castView(view, R.id.open_img, "field 'btnPushOpen'");
  }

  @Override
  public void unbind(T target) {
    // After this the five fields are null, so any later use of them in the activity throws
    // NullPointerException.
    target.loginOutBtn = null;
    target.managerAddressLinear = null;
    target.aboutCenterRelative = null;
    target.accountSecurityLinear = null;
    target.btnPushOpen = null;
  }
}
