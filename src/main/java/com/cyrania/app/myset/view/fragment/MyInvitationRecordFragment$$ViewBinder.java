/*
 * Binds the invitation-record fragment's two views: bind looks up each required view by id in
 * source, casts it to the field's type and stores it on the target; unbind sets both fields back
 * to null so the fragment no longer refers to those views after unbinding.
 */
package com.cyrania.app.myset.view.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.cyrania.app.R;

public class MyInvitationRecordFragment$$ViewBinder<T extends MyInvitationRecordFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.main_linear_layout, "field 'mainLinearLayout'");
    target.mainLinearLayout = (LinearLayout) finder.castView(view, R.id.main_linear_layout, "field 'mainLinearLayout'");
    view = finder.findRequiredView(source, R.id.no_data_relative, "field 'noDataRelative'");
    target.noDataRelative = (RelativeLayout) finder.castView(view, R.id.no_data_relative, "field 'noDataRelative'");
  }

  @Override
  public void unbind(T target) {
    target.mainLinearLayout = null;
    target.noDataRelative = null;
  }
}
