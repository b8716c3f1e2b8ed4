/*
 * Butter Knife binder that finds TeacherInvitationRecordActivity's tab layout, view pager and
 * toolbar by id, casts each to its field's type and assigns it, then nulls all three fields on
 * unbind.
 */
package com.cyrania.app.myset.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cyrania.app.R;

public class TeacherInvitationRecordActivity$$ViewBinder<T extends TeacherInvitationRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field name only labels the field if the view is missing or has the wrong type.
    view = finder.findRequiredView(source, R.id.invitation_record_tab_layout, "field 'invitationRecordTabLayout'");
    target.invitationRecordTabLayout = finder.castView(view, R.id.invitation_record_tab_layout, "field 'invitationRecordTabLayout'");
    view = finder.findRequiredView(source, R.id.invitation_record_vp, "field 'invitationRecordVp'");
    target.invitationRecordVp = finder.castView(view, R.id.invitation_record_vp, "field 'invitationRecordVp'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields drops the activity's hold on its views after unbinding.
    target.invitationRecordTabLayout = null;
    target.invitationRecordVp = null;
    target.toolbar = null;
  }
}
