/*
 * Binds the membership purchase screen's seven views to the activity's fields by resource id: card
 * number and balance text, consent checkbox, the two agreement links, the open button and the
 * member-type grid. unbind sets every one of them back to null.
 */
package com.cyrania.app.myset.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyrania.app.R;

public class MyBuyMemberActivity$$ViewBinder<T extends com.cyrania.app.myset.view.activity.MyBuyMemberActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair looks up a required view, which fails with the quoted field name when the id is
    // missing. It then casts the view to the declared field type, so the layout must supply
    // matching widget types.
    view = finder.findRequiredView(source, R.id.card_number_txt, "field 'cardNumberTxt'");
    target.cardNumberTxt = finder.castView(view, R.id.card_number_txt, "field 'cardNumberTxt'");
    view = finder.findRequiredView(source, R.id.card_balance_txt, "field 'cardBalanceTxt'");
    target.cardBalanceTxt = finder.castView(view, R.id.card_balance_txt, "field 'cardBalanceTxt'");
    view = finder.findRequiredView(source, R.id.is_consent_clause_check, "field 'isConsentClauseCheck'");
    target.isConsentClauseCheck = finder.castView(view, R.id.is_consent_clause_check, "field 'isConsentClauseCheck'");
    view = finder.findRequiredView(source, R.id.member_agreement_txt, "field 'memberAgreementTxt'");
    target.memberAgreementTxt = finder.castView(view, R.id.member_agreement_txt, "field 'memberAgreementTxt'");
    view = finder.findRequiredView(source, R.id.payment_agreement_txt, "field 'paymentAgreementTxt'");
    target.paymentAgreementTxt = finder.castView(view, R.id.payment_agreement_txt, "field 'paymentAgreementTxt'");
    view = finder.findRequiredView(source, R.id.open_btn, "field 'openBtn'");
    target.openBtn = finder.castView(view, R.id.open_btn, "field 'openBtn'");
    // The grid's id is member_type, while the field it fills is named mMemberType, as the message
    // string records.
    view = finder.findRequiredView(source, R.id.member_type, "field 'mMemberType'");
    target.mMemberType = finder.castView(view, R.id.member_type, "field 'mMemberType'");
  }

  @Override
  public void unbind(T target) {
    // unbind clears the same fields that bind filled, so the activity keeps no view references
    // after it is unbound.
    target.cardNumberTxt = null;
    target.cardBalanceTxt = null;
    target.isConsentClauseCheck = null;
    target.memberAgreementTxt = null;
    target.paymentAgreementTxt = null;
    target.openBtn = null;
    target.mMemberType = null;
  }
}
