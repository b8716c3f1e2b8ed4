/*
 * Connects a MemberPrepaidBalanceActivity to its layout: bind looks up each view by resource ID in
 * the given source, casts it to the type of the matching target field and stores it there, and
 * unbind later sets every one of those fields back to null. Only the card_relative view also gets
 * a click handler here, and it forwards to the activity's onClickCardRelative. bind has to run
 * after the layout is in place and before the activity touches any bound field; after unbind, any
 * use of those fields fails with a NullPointerException.
 */
package com.cyrania.app.myset.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyrania.app.R;
import com.yalantis.phoenix.PullToRefreshView;

/**
 * The type bound lets one binder serve MemberPrepaidBalanceActivity or a subclass, and the field
 * writes reach the activity's package-visible fields directly, which only works because both
 * classes sit in the same package.
 */
public class MemberPrepaidBalanceActivity$$ViewBinder<T extends MemberPrepaidBalanceActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, since each looked-up view is only needed until its
    // cast and, for card_relative, its listener are done.
    View view;
    // findRequiredView fails with an exception carrying the quoted description when the ID is not
    // found in the source, so a layout lacking any of these views stops binding at that view
    // instead of leaving a null field behind.
    view = finder.findRequiredView(source, R.id.content_linear, "field 'contentLinear'");
    // castView casts to the field's type, inferred from the assignment (here LinearLayout); a view
    // of another class under this ID makes the cast fail with the same description in the message.
    target.contentLinear = finder.castView(view, R.id.content_linear, "field 'contentLinear'");
    view = finder.findRequiredView(source, R.id.current_balance_txt, "field 'currentBalanceTxt'");
    target.currentBalanceTxt = finder.castView(view, R.id.current_balance_txt, "field 'currentBalanceTxt'");
    view = finder.findRequiredView(source, R.id.tag_txt, "field 'tagTxt'");
    target.tagTxt = finder.castView(view, R.id.tag_txt, "field 'tagTxt'");
    view = finder.findRequiredView(source, R.id.card_price_txt, "field 'cardPriceTxt'");
    target.cardPriceTxt = finder.castView(view, R.id.card_price_txt, "field 'cardPriceTxt'");
    // The description names both the field and the handler method because this one view serves
    // both, and that text is what gets reported if the view is missing.
    view = finder.findRequiredView(source, R.id.card_relative, "field 'cardRelative' and method 'onClickCardRelative'");
    target.cardRelative = finder.castView(view, R.id.card_relative, "field 'cardRelative'");
    // DebouncingOnClickListener ignores a second click that arrives before the first one's
    // handling has finished on the main thread, so a fast double tap opens the balance detail
    // screen once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickCardRelative();
      }
    });
    view = finder.findRequiredView(source, R.id.open_btn, "field 'openBtn'");
    target.openBtn = finder.castView(view, R.id.open_btn, "field 'openBtn'");
    view = finder.findRequiredView(source, R.id.parent_layout, "field 'parentLayout'");
    target.parentLayout = finder.castView(view, R.id.parent_layout, "field 'parentLayout'");
    view = finder.findRequiredView(source, R.id.swipe, "field 'swipe'");
    target.swipe = finder.castView(view, R.id.swipe, "field 'swipe'");
    // The six check boxes and six level rows are bound as separate fields in pairs; the activity
    // later gives each pair the same shared listener, so tapping either view of a pair selects the
    // same amount.
    view = finder.findRequiredView(source, R.id.select_one_check, "field 'mSelectOneCheck'");
    target.mSelectOneCheck = finder.castView(view, R.id.select_one_check, "field 'mSelectOneCheck'");
    view = finder.findRequiredView(source, R.id.level_one_linear, "field 'mLevelOneLinear'");
    target.mLevelOneLinear = finder.castView(view, R.id.level_one_linear, "field 'mLevelOneLinear'");
    view = finder.findRequiredView(source, R.id.select_two_check, "field 'mSelectTwoCheck'");
    target.mSelectTwoCheck = finder.castView(view, R.id.select_two_check, "field 'mSelectTwoCheck'");
    view = finder.findRequiredView(source, R.id.level_two_linear, "field 'mLevelTwoLinear'");
    target.mLevelTwoLinear = finder.castView(view, R.id.level_two_linear, "field 'mLevelTwoLinear'");
    view = finder.findRequiredView(source, R.id.select_three_check, "field 'mSelectThreeCheck'");
    target.mSelectThreeCheck = finder.castView(view, R.id.select_three_check, "field 'mSelectThreeCheck'");
    view = finder.findRequiredView(source, R.id.level_three_linear, "field 'mLevelThreeLinear'");
    target.mLevelThreeLinear = finder.castView(view, R.id.level_three_linear, "field 'mLevelThreeLinear'");
    view = finder.findRequiredView(source, R.id.select_four_check, "field 'mSelectFourCheck'");
    target.mSelectFourCheck = finder.castView(view, R.id.select_four_check, "field 'mSelectFourCheck'");
    view = finder.findRequiredView(source, R.id.level_four_linear, "field 'mLevelFourLinear'");
    target.mLevelFourLinear = finder.castView(view, R.id.level_four_linear, "field 'mLevelFourLinear'");
    view = finder.findRequiredView(source, R.id.select_five_check, "field 'mSelectFiveCheck'");
    target.mSelectFiveCheck = finder.castView(view, R.id.select_five_check, "field 'mSelectFiveCheck'");
    view = finder.findRequiredView(source, R.id.level_five_linear, "field 'mLevelFiveLinear'");
    target.mLevelFiveLinear = finder.castView(view, R.id.level_five_linear, "field 'mLevelFiveLinear'");
    view = finder.findRequiredView(source, R.id.select_six_check, "field 'mSelectSixCheck'");
    target.mSelectSixCheck = finder.castView(view, R.id.select_six_check, "field 'mSelectSixCheck'");
    view = finder.findRequiredView(source, R.id.level_six_linear, "field 'mLevelSixLinear'");
    target.mLevelSixLinear = finder.castView(view, R.id.level_six_linear, "field 'mLevelSixLinear'");
    view = finder.findRequiredView(source, R.id.level_one_str, "field 'mLevelOneStr'");
    target.mLevelOneStr = finder.castView(view, R.id.level_one_str, "field 'mLevelOneStr'");
    view = finder.findRequiredView(source, R.id.level_two_str, "field 'mLevelTwoStr'");
    target.mLevelTwoStr = finder.castView(view, R.id.level_two_str, "field 'mLevelTwoStr'");
    view = finder.findRequiredView(source, R.id.level_three_str, "field 'mLevelThreeStr'");
    target.mLevelThreeStr = finder.castView(view, R.id.level_three_str, "field 'mLevelThreeStr'");
    view = finder.findRequiredView(source, R.id.level_four_str, "field 'mLevelFourStr'");
    target.mLevelFourStr = finder.castView(view, R.id.level_four_str, "field 'mLevelFourStr'");
    view = finder.findRequiredView(source, R.id.level_five_str, "field 'mLevelFiveStr'");
    target.mLevelFiveStr = finder.castView(view, R.id.level_five_str, "field 'mLevelFiveStr'");
    view = finder.findRequiredView(source, R.id.level_six_str, "field 'mLevelSixStr'");
    target.mLevelSixStr = finder.castView(view, R.id.level_six_str, "field 'mLevelSixStr'");
    // rechargeProtocol gets no handler here; the activity's setListener attaches the shared click
    // listener that opens the agreement page.
    view = finder.findRequiredView(source, R.id.recharge_protocol, "field 'rechargeProtocol'");
    target.rechargeProtocol = finder.castView(view, R.id.recharge_protocol, "field 'rechargeProtocol'");
  }

  /**
   * Nulls the same 27 fields that bind filled, in the same order; no listener is removed, so the
   * card_relative listener keeps its reference to the target for as long as that view lives.
   */
  @Override
  public void unbind(T target) {
    target.contentLinear = null;
    target.currentBalanceTxt = null;
    target.tagTxt = null;
    target.cardPriceTxt = null;
    target.cardRelative = null;
    target.openBtn = null;
    target.parentLayout = null;
    target.swipe = null;
    target.mSelectOneCheck = null;
    target.mLevelOneLinear = null;
    target.mSelectTwoCheck = null;
    target.mLevelTwoLinear = null;
    target.mSelectThreeCheck = null;
    target.mLevelThreeLinear = null;
    target.mSelectFourCheck = null;
    target.mLevelFourLinear = null;
    target.mSelectFiveCheck = null;
    target.mLevelFiveLinear = null;
    target.mSelectSixCheck = null;
    target.mLevelSixLinear = null;
    target.mLevelOneStr = null;
    target.mLevelTwoStr = null;
    target.mLevelThreeStr = null;
    target.mLevelFourStr = null;
    target.mLevelFiveStr = null;
    target.mLevelSixStr = null;
    target.rechargeProtocol = null;
  }
}
