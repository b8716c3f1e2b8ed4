/*
 * Connects MemberTypeActivity's annotated view fields and its buy-button click handler to the
 * views of an inflated layout, then disconnects them again. bind looks up each view by resource id
 * through the Finder, casts it to the field's type and stores it on the target. Only the buy
 * button also gets a listener. unbind reverses the field assignments so the target no longer
 * references those views. It clears fields only and leaves the button's listener in place.
 */
package com.cyrania.app.myset.view.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyrania.app.R;

public class MemberTypeActivity$$ViewBinder<T extends com.cyrania.app.myset.view.activity.MemberTypeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error when an id is absent from the source, so every id here
   * must exist in the bound layout. The quoted text names the field or method in that error.
   * castView then casts the view to the type of the field it is assigned to.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pager_content, "field 'pagerContent'");
    target.pagerContent = finder.castView(view, R.id.pager_content, "field 'pagerContent'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.pager_position, "field 'pagerPosition'");
    target.pagerPosition = finder.castView(view, R.id.pager_position, "field 'pagerPosition'");
    // One lookup serves both the field and the click method, so the description names both.
    view = finder.findRequiredView(source, R.id.buy_member_btn, "field 'buyMemberBtn' and method 'buyMemberClick'");
    target.buyMemberBtn = finder.castView(view, R.id.buy_member_btn, "field 'buyMemberBtn'");
    // DebouncingOnClickListener ignores a click that follows another within the same pass of the
    // main thread, so a quick double tap does not call buyMemberClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.buyMemberClick();
      }
    });
    view = finder.findRequiredView(source, R.id.member_intro, "field 'memberIntro'");
    target.memberIntro = finder.castView(view, R.id.member_intro, "field 'memberIntro'");
    view = finder.findRequiredView(source, R.id.card_validate, "field 'cardValidate'");
    target.cardValidate = finder.castView(view, R.id.card_validate, "field 'cardValidate'");
    view = finder.findRequiredView(source, R.id.member_center_parent, "field 'memberCenterParent'");
    target.memberCenterParent = finder.castView(view, R.id.member_center_parent, "field 'memberCenterParent'");
    view = finder.findRequiredView(source, R.id.member_name, "field 'mMemberName'");
    target.mMemberName = finder.castView(view, R.id.member_name, "field 'mMemberName'");
    view = finder.findRequiredView(source, R.id.member_balance, "field 'mMemberBalance'");
    target.mMemberBalance = finder.castView(view, R.id.member_balance, "field 'mMemberBalance'");
    view = finder.findRequiredView(source, R.id.member_validity, "field 'mMemberValidity'");
    target.mMemberValidity = finder.castView(view, R.id.member_validity, "field 'mMemberValidity'");
    view = finder.findRequiredView(source, R.id.member_note, "field 'mMemberNote'");
    target.mMemberNote = finder.castView(view, R.id.member_note, "field 'mMemberNote'");
    view = finder.findRequiredView(source, R.id.member_scroll, "field 'memberScrollView'");
    target.memberScrollView = finder.castView(view, R.id.member_scroll, "field 'memberScrollView'");
  }

  /**
   * Nulls each field that bind set, in the same order. The button's listener is not removed and
   * still refers to the target.
   */
  @Override public void unbind(T target) {
    target.pagerContent = null;
    target.viewpager = null;
    target.pagerPosition = null;
    target.buyMemberBtn = null;
    target.memberIntro = null;
    target.cardValidate = null;
    target.memberCenterParent = null;
    target.mMemberName = null;
    target.mMemberBalance = null;
    target.mMemberValidity = null;
    target.mMemberNote = null;
    target.memberScrollView = null;
  }
}
