/*
 * Wires the views of MemberCenterActivity's layout into that activity's fields. bind looks up each
 * id in the given source through the Finder, casts the view to the field's type and stores it. It
 * also hooks the recharge button's clicks to the activity's rechargeBtn method. unbind clears the
 * same eleven fields so the activity stops holding those views. bind must run before the activity
 * reads any of these fields, because they stay null until then.
 */
package com.cyrania.app.myset.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyrania.app.R;

public class MemberCenterActivity$$ViewBinder<T extends MemberCenterActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error quoting the description string when the id is missing
    // from the source, so a layout without one of these ids stops binding at once instead of
    // leaving a null field.
    view = finder.findRequiredView(source, R.id.member_name_txt, "field 'memberNameTxt'");
    // castView converts the found view to the declared field type, and reuses the same description
    // in its error if the view is of another type.
    target.memberNameTxt = finder.castView(view, R.id.member_name_txt, "field 'memberNameTxt'");
    view = finder.findRequiredView(source, R.id.member_type_linear, "field 'memberTypeLinear'");
    target.memberTypeLinear = finder.castView(view, R.id.member_type_linear, "field 'memberTypeLinear'");
    view = finder.findRequiredView(source, R.id.member_type_icon, "field 'memberTypeIcon'");
    target.memberTypeIcon = finder.castView(view, R.id.member_type_icon, "field 'memberTypeIcon'");
    view = finder.findRequiredView(source, R.id.member_type_txt, "field 'memberTypeTxt'");
    target.memberTypeTxt = finder.castView(view, R.id.member_type_txt, "field 'memberTypeTxt'");
    view = finder.findRequiredView(source, R.id.member_out_time_txt, "field 'memberOutTimeTxt'");
    target.memberOutTimeTxt = finder.castView(view, R.id.member_out_time_txt, "field 'memberOutTimeTxt'");
    // The description names both the field and the method because this one view backs the
    // rechargeBtn field and the click handler wired just below.
    view = finder.findRequiredView(source, R.id.recharge_btn, "field 'rechargeBtn' and method 'rechargeBtn'");
    target.rechargeBtn = finder.castView(view, R.id.recharge_btn, "field 'rechargeBtn'");
    // The debouncing listener drops repeat clicks that arrive in quick succession, so a double tap
    // does not run rechargeBtn twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View v
      ) {
        target.rechargeBtn();
      }
    });
    view = finder.findRequiredView(source, R.id.member_center_recycler, "field 'memberCenterRecycler'");
    target.memberCenterRecycler = finder.castView(view, R.id.member_center_recycler, "field 'memberCenterRecycler'");
    view = finder.findRequiredView(source, R.id.member_center_parent, "field 'memberCenterParent'");
    target.memberCenterParent = finder.castView(view, R.id.member_center_parent, "field 'memberCenterParent'");
    view = finder.findRequiredView(source, R.id.member_card_number, "field 'mMemberCardNumber'");
    target.mMemberCardNumber = finder.castView(view, R.id.member_card_number, "field 'mMemberCardNumber'");
    view = finder.findRequiredView(source, R.id.member_balance, "field 'mMemberBalance'");
    target.mMemberBalance = finder.castView(view, R.id.member_balance, "field 'mMemberBalance'");
    view = finder.findRequiredView(source, R.id.member_card_linear, "field 'mMemberCardLinear'");
    target.mMemberCardLinear = finder.castView(view, R.id.member_card_linear, "field 'mMemberCardLinear'");
  }

  /**
   * Only the field references are cleared here; the click listener set in bind stays on the button
   * view.
   */
  @Override public void unbind(T target) {
    target.memberNameTxt = null;
    target.memberTypeLinear = null;
    target.memberTypeIcon = null;
    target.memberTypeTxt = null;
    target.memberOutTimeTxt = null;
    target.rechargeBtn = null;
    target.memberCenterRecycler = null;
    target.memberCenterParent = null;
    target.mMemberCardNumber = null;
    target.mMemberBalance = null;
    target.mMemberCardLinear = null;
  }
}
