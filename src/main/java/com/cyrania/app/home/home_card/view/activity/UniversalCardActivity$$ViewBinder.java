/*
 * Wires the ten views of the card detail screen into the activity's fields and releases them. bind
 * asks the finder for each id as a required view and casts it to the field's type, a text view,
 * image button or layout. The quoted strings only label the field in the finder's error messages.
 * unbind nulls the same ten fields, so the activity keeps no views after teardown.
 */
package com.cyrania.app.home.home_card.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cyrania.app.R;

public class UniversalCardActivity$$ViewBinder<T extends com.cyrania.app.home.home_card.view.activity.UniversalCardActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup stands alone. A missing or mistyped view stops binding with an exception naming
   * the field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
    view = finder.findRequiredView(source, R.id.btn_card_inventory, "field 'btnCardInventory'");
    target.btnCardInventory = finder.castView(view, R.id.btn_card_inventory, "field 'btnCardInventory'");
    view = finder.findRequiredView(source, R.id.tv_card_num, "field 'tvCardNum'");
    target.tvCardNum = finder.castView(view, R.id.tv_card_num, "field 'tvCardNum'");
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm'");
    target.btnConfirm = finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'");
    view = finder.findRequiredView(source, R.id.tv_total_price, "field 'tvTotalPrice'");
    target.tvTotalPrice = finder.castView(view, R.id.tv_total_price, "field 'tvTotalPrice'");
    view = finder.findRequiredView(source, R.id.ib_card_sub, "field 'ibCardSub'");
    target.ibCardSub = finder.castView(view, R.id.ib_card_sub, "field 'ibCardSub'");
    view = finder.findRequiredView(source, R.id.ib_card_add, "field 'ibCardAdd'");
    target.ibCardAdd = finder.castView(view, R.id.ib_card_add, "field 'ibCardAdd'");
    view = finder.findRequiredView(source, R.id.btn_card_notice, "field 'btnCardNotice'");
    target.btnCardNotice = finder.castView(view, R.id.btn_card_notice, "field 'btnCardNotice'");
    view = finder.findRequiredView(source, R.id.btn_img, "field 'btnImg'");
    target.btnImg = finder.castView(view, R.id.btn_img, "field 'btnImg'");
    view = finder.findRequiredView(source, R.id.tv_sub_name, "field 'tvSubName'");
    target.tvSubName = finder.castView(view, R.id.tv_sub_name, "field 'tvSubName'");
  }

  /**
   * Resets exactly the ten fields assigned in bind.
   */
  @Override public void unbind(T target) {
    target.content = null;
    target.btnCardInventory = null;
    target.tvCardNum = null;
    target.btnConfirm = null;
    target.tvTotalPrice = null;
    target.ibCardSub = null;
    target.ibCardAdd = null;
    target.btnCardNotice = null;
    target.btnImg = null;
    target.tvSubName = null;
  }
}
