/*
 * Copies the five views of ResidentFragment's layout into its annotated fields and clears them
 * again. bind looks up each id in source with findRequiredView, which fails with the quoted field
 * description if the id is absent, and castView then converts the view to the field's declared
 * type. unbind sets every field to null so the fragment stops holding those views.
 */
package com.cyrania.app.myset.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyrania.app.R;

public class ResidentFragment$$ViewBinder<T extends ResidentFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.set_owner_layout, "field 'setOwnerLinear'");
    target.setOwnerLinear = finder.castView(view, R.id.set_owner_layout, "field 'setOwnerLinear'");
    // setOwnerLine is declared as a plain View, so it is assigned directly without castView.
    view = finder.findRequiredView(source, R.id.set_owner_line, "field 'setOwnerLine'");
    target.setOwnerLine = view;
    view = finder.findRequiredView(source, R.id.resident_list, "field 'residentList'");
    target.residentList = finder.castView(view, R.id.resident_list, "field 'residentList'");
    view = finder.findRequiredView(source, R.id.add_owner_btn, "field 'addOwnerBtn'");
    target.addOwnerBtn = finder.castView(view, R.id.add_owner_btn, "field 'addOwnerBtn'");
    view = finder.findRequiredView(source, R.id.room_user_list, "field 'roomUserList'");
    target.roomUserList = finder.castView(view, R.id.room_user_list, "field 'roomUserList'");
  }

  @Override
  public void unbind(T target) {
    target.setOwnerLinear = null;
    target.setOwnerLine = null;
    target.residentList = null;
    target.addOwnerBtn = null;
    target.roomUserList = null;
  }
}
