/*
 * Fills the view fields of a PreCourseOrderActivity from its layout and later clears them. bind
 * looks up each layout id in the source through the ButterKnife Finder, casts the view to the
 * field's declared widget type and stores it on the target. unbind sets every one of those same
 * fields back to null. bind has to run before the activity touches any of these fields, because
 * they stay null until then. Every lookup uses findRequiredView, so each id must exist in the
 * inflated layout.
 */
package com.cyrania.app.hotel_package.clazz.view.activity;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyrania.app.R;

/**
 * T is bounded by PreCourseOrderActivity, so the same binder also serves subclasses. The fields it
 * writes are package-private in the activity, which is why this class shares its package.
 */
public class PreCourseOrderActivity$$ViewBinder<T extends PreCourseOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, because each view is needed only long enough to be
    // cast and assigned.
    View view;
    // findRequiredView fails with an exception when the id is absent from source. The quoted text
    // names the field in that error message, so a layout that drops an id stops binding at that
    // point instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.app_bar, "field 'appBar'");
    // castView checks the found view against the field's type and fails with the same description
    // on a mismatch. Changing a widget's class in the layout therefore needs the field type
    // changed too.
    target.appBar = (AppBarLayout) finder.castView(view, R.id.app_bar, "field 'appBar'");
    view = finder.findRequiredView(source, R.id.tv_toolbar_name, "field 'tvToolbarName'");
    target.tvToolbarName = (TextView) finder.castView(view, R.id.tv_toolbar_name, "field 'tvToolbarName'");
    view = finder.findRequiredView(source, R.id.course_name, "field 'courseNameStr'");
    target.courseNameStr = (TextView) finder.castView(view, R.id.course_name, "field 'courseNameStr'");
    view = finder.findRequiredView(source, R.id.course_address, "field 'courseAddressStr'");
    target.courseAddressStr = (TextView) finder.castView(view, R.id.course_address, "field 'courseAddressStr'");
    view = finder.findRequiredView(source, R.id.username_str, "field 'usernameStr'");
    target.usernameStr = (TextView) finder.castView(view, R.id.username_str, "field 'usernameStr'");
    view = finder.findRequiredView(source, R.id.username_txt, "field 'usernameTxt'");
    target.usernameTxt = (EditText) finder.castView(view, R.id.username_txt, "field 'usernameTxt'");
    view = finder.findRequiredView(source, R.id.username_relative, "field 'usernameRelative'");
    target.usernameRelative = (LinearLayout) finder.castView(view, R.id.username_relative, "field 'usernameRelative'");
    view = finder.findRequiredView(source, R.id.mobile_str, "field 'mobileStr'");
    target.mobileStr = (TextView) finder.castView(view, R.id.mobile_str, "field 'mobileStr'");
    view = finder.findRequiredView(source, R.id.mobile_txt, "field 'mobileTxt'");
    target.mobileTxt = (EditText) finder.castView(view, R.id.mobile_txt, "field 'mobileTxt'");
    view = finder.findRequiredView(source, R.id.mobile_relative, "field 'mobileRelative'");
    target.mobileRelative = (LinearLayout) finder.castView(view, R.id.mobile_relative, "field 'mobileRelative'");
    view = finder.findRequiredView(source, R.id.invoice_txt, "field 'invoiceTxt'");
    target.invoiceTxt = (TextView) finder.castView(view, R.id.invoice_txt, "field 'invoiceTxt'");
    view = finder.findRequiredView(source, R.id.invoice_linear, "field 'invoiceLinear'");
    target.invoiceLinear = (LinearLayout) finder.castView(view, R.id.invoice_linear, "field 'invoiceLinear'");
    view = finder.findRequiredView(source, R.id.is_consent_clause_check, "field 'isConsentClauseCheck'");
    target.isConsentClauseCheck = (CheckBox) finder.castView(view, R.id.is_consent_clause_check, "field 'isConsentClauseCheck'");
    view = finder.findRequiredView(source, R.id.check_linear, "field 'checkLinear'");
    target.checkLinear = (LinearLayout) finder.castView(view, R.id.check_linear, "field 'checkLinear'");
    view = finder.findRequiredView(source, R.id.service_clause_txt, "field 'serviceClauseTxt'");
    target.serviceClauseTxt = (TextView) finder.castView(view, R.id.service_clause_txt, "field 'serviceClauseTxt'");
    view = finder.findRequiredView(source, R.id.unsubscribe_rules_txt, "field 'unsubscribeRulesTxt'");
    target.unsubscribeRulesTxt = (TextView) finder.castView(view, R.id.unsubscribe_rules_txt, "field 'unsubscribeRulesTxt'");
    view = finder.findRequiredView(source, R.id.main_scroll, "field 'mainScroll'");
    target.mainScroll = (NestedScrollView) finder.castView(view, R.id.main_scroll, "field 'mainScroll'");
    view = finder.findRequiredView(source, R.id.create_order_txt, "field 'createOrderTxt'");
    target.createOrderTxt = (TextView) finder.castView(view, R.id.create_order_txt, "field 'createOrderTxt'");
    view = finder.findRequiredView(source, R.id.price_details, "field 'priceDetails'");
    target.priceDetails = (TextView) finder.castView(view, R.id.price_details, "field 'priceDetails'");
    view = finder.findRequiredView(source, R.id.all_price_txt, "field 'allPriceTxt'");
    target.allPriceTxt = (TextView) finder.castView(view, R.id.all_price_txt, "field 'allPriceTxt'");
    view = finder.findRequiredView(source, R.id.all_price_str, "field 'allPriceStr'");
    target.allPriceStr = (TextView) finder.castView(view, R.id.all_price_str, "field 'allPriceStr'");
    view = finder.findRequiredView(source, R.id.bottom_tab, "field 'bottomTab'");
    target.bottomTab = (RelativeLayout) finder.castView(view, R.id.bottom_tab, "field 'bottomTab'");
    view = finder.findRequiredView(source, R.id.main, "field 'main'");
    // The root CoordinatorLayout is kept because the activity uses it as the anchor when it shows
    // the price popup.
    target.main = (CoordinatorLayout) finder.castView(view, R.id.main, "field 'main'");
    view = finder.findRequiredView(source, R.id.coupon_txt, "field 'couponTxt'");
    target.couponTxt = (TextView) finder.castView(view, R.id.coupon_txt, "field 'couponTxt'");
    view = finder.findRequiredView(source, R.id.coupon_money, "field 'couponMoney'");
    target.couponMoney = (TextView) finder.castView(view, R.id.coupon_money, "field 'couponMoney'");
    view = finder.findRequiredView(source, R.id.coupon_linear, "field 'couponLinear'");
    target.couponLinear = (LinearLayout) finder.castView(view, R.id.coupon_linear, "field 'couponLinear'");
    // The layout id and the field name differ here. The field stays tvPayType, and only the id is
    // tv_pay_txt.
    view = finder.findRequiredView(source, R.id.tv_pay_txt, "field 'tvPayType'");
    target.tvPayType = (TextView) finder.castView(view, R.id.tv_pay_txt, "field 'tvPayType'");
    view = finder.findRequiredView(source, R.id.pay_type_linear, "field 'payTypeLinear'");
    target.payTypeLinear = (LinearLayout) finder.castView(view, R.id.pay_type_linear, "field 'payTypeLinear'");
  }

  /**
   * unbind is the reverse of bind and should run when the target's views are released.
   */
  @Override
  public void unbind(T target) {
    // Only the references are cleared; the views themselves are not changed. Any field added to
    // bind needs a matching line here, or that view stays held.
    target.appBar = null;
    target.tvToolbarName = null;
    target.courseNameStr = null;
    target.courseAddressStr = null;
    target.usernameStr = null;
    target.usernameTxt = null;
    target.usernameRelative = null;
    target.mobileStr = null;
    target.mobileTxt = null;
    target.mobileRelative = null;
    target.invoiceTxt = null;
    target.invoiceLinear = null;
    target.isConsentClauseCheck = null;
    target.checkLinear = null;
    target.serviceClauseTxt = null;
    target.unsubscribeRulesTxt = null;
    target.mainScroll = null;
    target.createOrderTxt = null;
    target.priceDetails = null;
    target.allPriceTxt = null;
    target.allPriceStr = null;
    target.bottomTab = null;
    target.main = null;
    target.couponTxt = null;
    target.couponMoney = null;
    target.couponLinear = null;
    target.tvPayType = null;
    target.payTypeLinear = null;
  }
}
