/*
 * Copies the seven views of MemberBalanceDetailActivity2 from its inflated layout into the
 * activity's fields, and nulls them on unbind. The member card container, id member_card_layout,
 * lands in the field layoutUserLevel, while the other fields carry their ids' names.
 * findRequiredView fails on any missing id, so the layout must provide all seven.
 */
package com.cyrania.app.myset.view.activity;

import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyrania.app.R;
import com.cyrania.app.view.CircleImageView;

public class MemberBalanceDetailActivity2$$ViewBinder<T extends MemberBalanceDetailActivity2> implements ButterKnife.ViewBinder<T> {
  /**
   * Each castView must match the declared type of its field, or binding fails.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.app_bar, "field 'appBar'");
    target.appBar = finder.castView(view, R.id.app_bar, "field 'appBar'");
    view = finder.findRequiredView(source, R.id.user_avatar, "field 'user_avatar'");
    target.user_avatar = finder.castView(view, R.id.user_avatar, "field 'user_avatar'");
    view = finder.findRequiredView(source, R.id.user_name, "field 'user_name'");
    target.user_name = finder.castView(view, R.id.user_name, "field 'user_name'");
    view = finder.findRequiredView(source, R.id.user_score, "field 'user_score'");
    target.user_score = finder.castView(view, R.id.user_score, "field 'user_score'");
    view = finder.findRequiredView(source, R.id.user_balance, "field 'user_balance'");
    target.user_balance = finder.castView(view, R.id.user_balance, "field 'user_balance'");
    view = finder.findRequiredView(source, R.id.in_time, "field 'in_time'");
    target.in_time = finder.castView(view, R.id.in_time, "field 'in_time'");
    view = finder.findRequiredView(source, R.id.member_card_layout, "field 'layoutUserLevel'");
    target.layoutUserLevel = finder.castView(view, R.id.member_card_layout, "field 'layoutUserLevel'");
  }

  /**
   * Drops every view reference, so the activity no longer holds the layout after unbinding.
   */
  @Override public void unbind(T target) {
    target.appBar = null;
    target.user_avatar = null;
    target.user_name = null;
    target.user_score = null;
    target.user_balance = null;
    target.in_time = null;
    target.layoutUserLevel = null;
  }
}
