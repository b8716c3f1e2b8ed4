/*
 * Binds the views of the card order-confirmation screen to the activity's fields, and later
 * releases them. bind looks up each of fifteen ids in the source through the ButterKnife Finder,
 * casts the view to the field's declared type and stores it on the target. unbind sets the same
 * fields back to null so the target no longer holds the views. bind must run before the activity
 * uses any of these fields, and unbind only after it has finished with them.
 */
package com.cyrania.app.home.home_card.view.activity;

import butterknife.ButterKnife;

import com.cyrania.app.R;

public class CardConfirmOrderActivity$$ViewBinder<T extends com.cyrania.app.home.home_card.view.activity.CardConfirmOrderActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws rather than returning null when an id is missing from the layout, and
   * the quoted string names the field in that error. So the activity's layout must contain every
   * id listed here.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // castView takes the same id and field description, so a view whose class does not match the
    // field type is reported under the same field name.
    target.backImg = finder.castView(finder.findRequiredView(source, R.id.back_img, "field 'backImg'"), R.id.back_img, "field 'backImg'");
    target.toolbar = finder.castView(finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
    target.tvCardNum = finder.castView(finder.findRequiredView(source, R.id.tv_card_num, "field 'tvCardNum'"), R.id.tv_card_num, "field 'tvCardNum'");
    target.btnSelectPayMethod = finder.castView(finder.findRequiredView(source, R.id.btn_select_pay_method, "field 'btnSelectPayMethod'"), R.id.btn_select_pay_method, "field 'btnSelectPayMethod'");
    target.isConsentClauseCheck = finder.castView(finder.findRequiredView(source, R.id.is_consent_clause_check, "field 'isConsentClauseCheck'"), R.id.is_consent_clause_check, "field 'isConsentClauseCheck'");
    target.checkLinear = finder.castView(finder.findRequiredView(source, R.id.check_linear, "field 'checkLinear'"), R.id.check_linear, "field 'checkLinear'");
    target.serviceClauseTxt = finder.castView(finder.findRequiredView(source, R.id.service_clause_txt, "field 'serviceClauseTxt'"), R.id.service_clause_txt, "field 'serviceClauseTxt'");
    target.unsubscribeRulesTxt = finder.castView(finder.findRequiredView(source, R.id.unsubscribe_rules_txt, "field 'unsubscribeRulesTxt'"), R.id.unsubscribe_rules_txt, "field 'unsubscribeRulesTxt'");
    target.tvTotalPrice = finder.castView(finder.findRequiredView(source, R.id.tv_total_price, "field 'tvTotalPrice'"), R.id.tv_total_price, "field 'tvTotalPrice'");
    target.btnCommit = finder.castView(finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit'"), R.id.btn_commit, "field 'btnCommit'");
    target.bottomLinear = finder.castView(finder.findRequiredView(source, R.id.bottom_linear, "field 'bottomLinear'"), R.id.bottom_linear, "field 'bottomLinear'");
    target.content = finder.castView(finder.findRequiredView(source, R.id.content, "field 'content'"), R.id.content, "field 'content'");
    target.ivCard = finder.castView(finder.findRequiredView(source, R.id.iv_card, "field 'ivCard'"), R.id.iv_card, "field 'ivCard'");
    target.tvPrompt = finder.castView(finder.findRequiredView(source, R.id.tv_prompt, "field 'tvPrompt'"), R.id.tv_prompt, "field 'tvPrompt'");
  }

  /**
   * Clears exactly the fields that bind assigns. A field added to bind needs a matching line here,
   * or the target keeps a reference to that view after unbinding.
   */
  @Override
  public void unbind(T target) {
    target.backImg = null;
    target.toolbar = null;
    target.tvTitle = null;
    target.tvCardNum = null;
    target.btnSelectPayMethod = null;
    target.isConsentClauseCheck = null;
    target.checkLinear = null;
    target.serviceClauseTxt = null;
    target.unsubscribeRulesTxt = null;
    target.tvTotalPrice = null;
    target.btnCommit = null;
    target.bottomLinear = null;
    target.content = null;
    target.ivCard = null;
    target.tvPrompt = null;
  }
}
