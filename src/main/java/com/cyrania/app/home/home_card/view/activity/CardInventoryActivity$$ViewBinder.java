/*
 * Wires CardInventoryActivity's sixteen annotated view fields to the views of its inflated layout,
 * then later releases them. In bind, each field's view is looked up by resource ID in the given
 * source and cast to the field's declared type. unbind sets the same sixteen fields back to null.
 * The fields, resource IDs and quoted description strings here must stay in step with the @Bind
 * annotations in the activity, or a lookup will target the wrong view.
 */
package com.cyrania.app.home.home_card.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cyrania.app.R;

/**
 * The type bound lets this binder serve CardInventoryActivity or a subclass, assigning its
 * package-visible fields directly.
 */
public class CardInventoryActivity$$ViewBinder<T extends CardInventoryActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each pair of lines resolves the view first and then
    // casts it, so a missing ID and a wrong widget type are both reported with the quoted field
    // name.
    View view;
    view = finder.findRequiredView(source, R.id.back_img, "field 'backImg'");
    target.backImg = finder.castView(view, R.id.back_img, "field 'backImg'");
    view = finder.findRequiredView(source, R.id.btn_gift_record, "field 'btnGiftRecord'");
    target.btnGiftRecord = finder.castView(view, R.id.btn_gift_record, "field 'btnGiftRecord'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_sub_title, "field 'tvSubTitle'");
    target.tvSubTitle = finder.castView(view, R.id.tv_sub_title, "field 'tvSubTitle'");
    // cardNum is cast to the custom AddAndSubView counter, so the layout element with this ID must
    // be that widget or a subclass of it.
    view = finder.findRequiredView(source, R.id.card_num, "field 'cardNum'");
    target.cardNum = finder.castView(view, R.id.card_num, "field 'cardNum'");
    view = finder.findRequiredView(source, R.id.tv_card_time, "field 'tvCardTime'");
    target.tvCardTime = finder.castView(view, R.id.tv_card_time, "field 'tvCardTime'");
    view = finder.findRequiredView(source, R.id.tv_card_num, "field 'tvCardNum'");
    target.tvCardNum = finder.castView(view, R.id.tv_card_num, "field 'tvCardNum'");
    view = finder.findRequiredView(source, R.id.btn_share, "field 'btnShare'");
    target.btnShare = finder.castView(view, R.id.btn_share, "field 'btnShare'");
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit'");
    target.btnCommit = finder.castView(view, R.id.btn_commit, "field 'btnCommit'");
    view = finder.findRequiredView(source, R.id.bottom_linear, "field 'bottomLinear'");
    target.bottomLinear = finder.castView(view, R.id.bottom_linear, "field 'bottomLinear'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
    // recyclerBless is cast to AutoPollRecyclerView, so the layout must declare that class for
    // this ID rather than a plain RecyclerView.
    view = finder.findRequiredView(source, R.id.recycler_bless, "field 'recyclerBless'");
    target.recyclerBless = finder.castView(view, R.id.recycler_bless, "field 'recyclerBless'");
    view = finder.findRequiredView(source, R.id.iv_card, "field 'ivCard'");
    target.ivCard = finder.castView(view, R.id.iv_card, "field 'ivCard'");
    view = finder.findRequiredView(source, R.id.tv_card_stock, "field 'tvCardStock'");
    target.tvCardStock = finder.castView(view, R.id.tv_card_stock, "field 'tvCardStock'");
    view = finder.findRequiredView(source, R.id.tv_prompt, "field 'tvPrompt'");
    target.tvPrompt = finder.castView(view, R.id.tv_prompt, "field 'tvPrompt'");
  }

  /**
   * Nulling every field drops the activity's references to the view tree, and any code reading
   * these fields afterwards sees null.
   */
  @Override
  public void unbind(T target) {
    target.backImg = null;
    target.btnGiftRecord = null;
    target.toolbar = null;
    target.tvTitle = null;
    target.tvSubTitle = null;
    target.cardNum = null;
    target.tvCardTime = null;
    target.tvCardNum = null;
    target.btnShare = null;
    target.btnCommit = null;
    target.bottomLinear = null;
    target.content = null;
    target.recyclerBless = null;
    target.ivCard = null;
    target.tvCardStock = null;
    target.tvPrompt = null;
  }
}
