/*
 * Wires the ten views of the share screen into the activity's fields and clears them again. bind
 * looks each id up through the finder, which requires the view to be present, then casts it to the
 * field's declared type. The quoted field names are only labels used in the finder's error
 * messages. unbind nulls the same ten fields, so the activity holds no view references once it is
 * unbound.
 */
package com.cyrania.app.home.home_card.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cyrania.app.R;

public class ShareWxActivity$$ViewBinder<T extends com.cyrania.app.home.home_card.view.activity.ShareWxActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Order does not matter here, since each lookup is independent. A missing id or a view of the
   * wrong type stops binding with an exception that names the field in the label.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back_img, "field 'backImg'");
    target.backImg = finder.castView(view, R.id.back_img, "field 'backImg'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.iv_card, "field 'ivCard'");
    target.ivCard = finder.castView(view, R.id.iv_card, "field 'ivCard'");
    view = finder.findRequiredView(source, R.id.tv_card_name, "field 'tvCardName'");
    target.tvCardName = finder.castView(view, R.id.tv_card_name, "field 'tvCardName'");
    view = finder.findRequiredView(source, R.id.tv_card_time, "field 'tvCardTime'");
    target.tvCardTime = finder.castView(view, R.id.tv_card_time, "field 'tvCardTime'");
    view = finder.findRequiredView(source, R.id.edit_blessing, "field 'editBlessing'");
    target.editBlessing = finder.castView(view, R.id.edit_blessing, "field 'editBlessing'");
    view = finder.findRequiredView(source, R.id.edit_name, "field 'editName'");
    target.editName = finder.castView(view, R.id.edit_name, "field 'editName'");
    view = finder.findRequiredView(source, R.id.btn_share, "field 'btnShare'");
    target.btnShare = finder.castView(view, R.id.btn_share, "field 'btnShare'");
    view = finder.findRequiredView(source, R.id.bottom_linear, "field 'bottomLinear'");
    target.bottomLinear = finder.castView(view, R.id.bottom_linear, "field 'bottomLinear'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
  }

  /**
   * Clears exactly the fields that bind set and touches nothing else on the activity.
   */
  @Override public void unbind(T target) {
    target.backImg = null;
    target.toolbar = null;
    target.ivCard = null;
    target.tvCardName = null;
    target.tvCardTime = null;
    target.editBlessing = null;
    target.editName = null;
    target.btnShare = null;
    target.bottomLinear = null;
    target.content = null;
  }
}
