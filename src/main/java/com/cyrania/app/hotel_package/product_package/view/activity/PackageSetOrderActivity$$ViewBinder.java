/*
 * Wires the order screen's views to the fields of PackageSetOrderActivity through ButterKnife.
 * bind looks up each required view by its resource id in the given source, casts it to the type of
 * the matching field and stores it on the target. unbind clears the same fields back to null. The
 * two methods cover the same fields, so a field added to one has to be added to the other. bind
 * must run before the activity touches any of these fields, and none of them may be used after
 * unbind.
 */
package com.cyrania.app.hotel_package.product_package.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cyrania.app.R;

/**
 * Generic in T, so the binder also accepts subclasses of the activity. The fields it writes have
 * no access modifier in the activity, so the binder can reach them only because it sits in the
 * same package.
 */
public class PackageSetOrderActivity$$ViewBinder<T extends PackageSetOrderActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field is filled in two steps. findRequiredView fails with an exception naming the field
   * when the id is absent from the source, and castView converts the found view to the field's
   * declared type. The quoted description is used only in those failure messages. Since a failure
   * throws, binding stops at the first missing or mistyped view and every field after it in this
   * order stays unset.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; it only carries each found view to the cast that
    // follows it and keeps nothing between pairs.
    View view;
    view = finder.findRequiredView(source, R.id.create_order_txt, "field 'createOrderTxt'");
    target.createOrderTxt = finder.castView(view, R.id.create_order_txt, "field 'createOrderTxt'");
    view = finder.findRequiredView(source, R.id.all_price_str, "field 'allPriceStr'");
    target.allPriceStr = finder.castView(view, R.id.all_price_str, "field 'allPriceStr'");
    view = finder.findRequiredView(source, R.id.all_price_txt, "field 'allPriceTxt'");
    target.allPriceTxt = finder.castView(view, R.id.all_price_txt, "field 'allPriceTxt'");
    view = finder.findRequiredView(source, R.id.bottom_tab, "field 'bottomTab'");
    target.bottomTab = finder.castView(view, R.id.bottom_tab, "field 'bottomTab'");
    // main is the layout the activity later passes as the anchor for its price-detail and order
    // popups, so a layout lacking this id fails here rather than when a popup opens.
    view = finder.findRequiredView(source, R.id.main, "field 'main'");
    target.main = finder.castView(view, R.id.main, "field 'main'");
    view = finder.findRequiredView(source, R.id.username_str, "field 'usernameStr'");
    target.usernameStr = finder.castView(view, R.id.username_str, "field 'usernameStr'");
    // usernameTxt is declared as EditText in the activity, so the view under username_txt must be
    // an EditText for the cast to succeed; the same holds for mobile_txt and tag_info_edit below.
    view = finder.findRequiredView(source, R.id.username_txt, "field 'usernameTxt'");
    target.usernameTxt = finder.castView(view, R.id.username_txt, "field 'usernameTxt'");
    view = finder.findRequiredView(source, R.id.username_relative, "field 'usernameRelative'");
    target.usernameRelative = finder.castView(view, R.id.username_relative, "field 'usernameRelative'");
    view = finder.findRequiredView(source, R.id.mobile_str, "field 'mobileStr'");
    target.mobileStr = finder.castView(view, R.id.mobile_str, "field 'mobileStr'");
    view = finder.findRequiredView(source, R.id.mobile_txt, "field 'mobileTxt'");
    target.mobileTxt = finder.castView(view, R.id.mobile_txt, "field 'mobileTxt'");
    view = finder.findRequiredView(source, R.id.mobile_relative, "field 'mobileRelative'");
    target.mobileRelative = finder.castView(view, R.id.mobile_relative, "field 'mobileRelative'");
    view = finder.findRequiredView(source, R.id.invoice_linear, "field 'invoiceLinear'");
    target.invoiceLinear = finder.castView(view, R.id.invoice_linear, "field 'invoiceLinear'");
    view = finder.findRequiredView(source, R.id.check_linear, "field 'checkLinear'");
    target.checkLinear = finder.castView(view, R.id.check_linear, "field 'checkLinear'");
    view = finder.findRequiredView(source, R.id.invoice_tag_str, "field 'invoiceTagStr'");
    target.invoiceTagStr = finder.castView(view, R.id.invoice_tag_str, "field 'invoiceTagStr'");
    view = finder.findRequiredView(source, R.id.tag_info_edit, "field 'tagInfoEdit'");
    target.tagInfoEdit = finder.castView(view, R.id.tag_info_edit, "field 'tagInfoEdit'");
    view = finder.findRequiredView(source, R.id.main_scroll, "field 'mainScroll'");
    target.mainScroll = finder.castView(view, R.id.main_scroll, "field 'mainScroll'");
    // The checkbox must be a CheckBox because the activity calls setChecked and isChecked on it
    // directly.
    view = finder.findRequiredView(source, R.id.is_consent_clause_check, "field 'isConsentClauseCheck'");
    target.isConsentClauseCheck = finder.castView(view, R.id.is_consent_clause_check, "field 'isConsentClauseCheck'");
    view = finder.findRequiredView(source, R.id.service_clause_txt, "field 'serviceClauseTxt'");
    target.serviceClauseTxt = finder.castView(view, R.id.service_clause_txt, "field 'serviceClauseTxt'");
    view = finder.findRequiredView(source, R.id.unsubscribe_rules_txt, "field 'unsubscribeRulesTxt'");
    target.unsubscribeRulesTxt = finder.castView(view, R.id.unsubscribe_rules_txt, "field 'unsubscribeRulesTxt'");
    view = finder.findRequiredView(source, R.id.total_price, "field 'mTotalPrice'");
    target.mTotalPrice = finder.castView(view, R.id.total_price, "field 'mTotalPrice'");
    view = finder.findRequiredView(source, R.id.member_discount, "field 'mMemberDiscount'");
    target.mMemberDiscount = finder.castView(view, R.id.member_discount, "field 'mMemberDiscount'");
    view = finder.findRequiredView(source, R.id.member_discount_amount, "field 'mMemberDiscountAmount'");
    target.mMemberDiscountAmount = finder.castView(view, R.id.member_discount_amount, "field 'mMemberDiscountAmount'");
    view = finder.findRequiredView(source, R.id.package_name, "field 'mPackageName'");
    target.mPackageName = finder.castView(view, R.id.package_name, "field 'mPackageName'");
    view = finder.findRequiredView(source, R.id.package_between_time, "field 'mPackageBetweenTime'");
    target.mPackageBetweenTime = finder.castView(view, R.id.package_between_time, "field 'mPackageBetweenTime'");
    view = finder.findRequiredView(source, R.id.package_time, "field 'mPackageTime'");
    target.mPackageTime = finder.castView(view, R.id.package_time, "field 'mPackageTime'");
    view = finder.findRequiredView(source, R.id.tv_total_price, "field 'mTvTotalPrice'");
    target.mTvTotalPrice = finder.castView(view, R.id.tv_total_price, "field 'mTvTotalPrice'");
    view = finder.findRequiredView(source, R.id.tv_member_discount, "field 'mTvMemberDiscount'");
    target.mTvMemberDiscount = finder.castView(view, R.id.tv_member_discount, "field 'mTvMemberDiscount'");
    view = finder.findRequiredView(source, R.id.tv_member_discount_amount, "field 'mTvMemberDiscountAmount'");
    target.mTvMemberDiscountAmount = finder.castView(view, R.id.tv_member_discount_amount, "field 'mTvMemberDiscountAmount'");
    view = finder.findRequiredView(source, R.id.travel_rules_txt_1, "field 'travelRules1'");
    target.travelRules1 = finder.castView(view, R.id.travel_rules_txt_1, "field 'travelRules1'");
    view = finder.findRequiredView(source, R.id.travel_rules_txt_2, "field 'travelRules2'");
    target.travelRules2 = finder.castView(view, R.id.travel_rules_txt_2, "field 'travelRules2'");
    view = finder.findRequiredView(source, R.id.region_1, "field 'region1'");
    target.region1 = finder.castView(view, R.id.region_1, "field 'region1'");
    view = finder.findRequiredView(source, R.id.region_2, "field 'region2'");
    target.region2 = finder.castView(view, R.id.region_2, "field 'region2'");
    // room_user_list must be a ListView; the activity gives it the applicant adapter in init and
    // relies on its item clicks.
    view = finder.findRequiredView(source, R.id.room_user_list, "field 'roomUserList'");
    target.roomUserList = finder.castView(view, R.id.room_user_list, "field 'roomUserList'");
    view = finder.findRequiredView(source, R.id.add_user_linear, "field 'addUserLinear'");
    target.addUserLinear = finder.castView(view, R.id.add_user_linear, "field 'addUserLinear'");
    view = finder.findRequiredView(source, R.id.package_set_recycler, "field 'packageSetRecycler'");
    target.packageSetRecycler = finder.castView(view, R.id.package_set_recycler, "field 'packageSetRecycler'");
    // The id is package_set while the field is packageSetLinear; failure messages quote the field
    // name, so an error here mentions packageSetLinear rather than the id.
    view = finder.findRequiredView(source, R.id.package_set, "field 'packageSetLinear'");
    target.packageSetLinear = finder.castView(view, R.id.package_set, "field 'packageSetLinear'");
    view = finder.findRequiredView(source, R.id.room_type_name, "field 'roomTypeName'");
    target.roomTypeName = finder.castView(view, R.id.room_type_name, "field 'roomTypeName'");
    view = finder.findRequiredView(source, R.id.room_type_cover, "field 'roomTypeCover'");
    target.roomTypeCover = finder.castView(view, R.id.room_type_cover, "field 'roomTypeCover'");
    // room_type_pager must be a ViewPager, since the activity sets a pager adapter on it and
    // attaches page-change listeners.
    view = finder.findRequiredView(source, R.id.room_type_pager, "field 'roomTypePager'");
    target.roomTypePager = finder.castView(view, R.id.room_type_pager, "field 'roomTypePager'");
    view = finder.findRequiredView(source, R.id.item_name, "field 'itemName'");
    target.itemName = finder.castView(view, R.id.item_name, "field 'itemName'");
    view = finder.findRequiredView(source, R.id.pager_position, "field 'pagerPosition'");
    target.pagerPosition = finder.castView(view, R.id.pager_position, "field 'pagerPosition'");
    view = finder.findRequiredView(source, R.id.coupon_linear, "field 'couponLinear'");
    target.couponLinear = finder.castView(view, R.id.coupon_linear, "field 'couponLinear'");
    view = finder.findRequiredView(source, R.id.coupon_txt, "field 'couponTxt'");
    target.couponTxt = finder.castView(view, R.id.coupon_txt, "field 'couponTxt'");
    // Another case where the id (price_details) and the field name (priceDetail) differ; search by
    // the id when tracing this view in the layout.
    view = finder.findRequiredView(source, R.id.price_details, "field 'priceDetail'");
    target.priceDetail = finder.castView(view, R.id.price_details, "field 'priceDetail'");
    view = finder.findRequiredView(source, R.id.invoice_txt, "field 'invoiceTxt'");
    target.invoiceTxt = finder.castView(view, R.id.invoice_txt, "field 'invoiceTxt'");
  }

  /**
   * unbind sets every view field to null so the activity stops referencing its views. The
   * assignments match those in bind one for one. Any activity code that runs afterwards sees null
   * in each of these fields.
   */
  @Override
  public void unbind(T target) {
    target.createOrderTxt = null;
    target.allPriceStr = null;
    target.allPriceTxt = null;
    target.bottomTab = null;
    target.main = null;
    target.usernameStr = null;
    target.usernameTxt = null;
    target.usernameRelative = null;
    target.mobileStr = null;
    target.mobileTxt = null;
    target.mobileRelative = null;
    target.invoiceLinear = null;
    target.checkLinear = null;
    target.invoiceTagStr = null;
    target.tagInfoEdit = null;
    target.mainScroll = null;
    target.isConsentClauseCheck = null;
    target.serviceClauseTxt = null;
    target.unsubscribeRulesTxt = null;
    target.mTotalPrice = null;
    target.mMemberDiscount = null;
    target.mMemberDiscountAmount = null;
    target.mPackageName = null;
    target.mPackageBetweenTime = null;
    target.mPackageTime = null;
    target.mTvTotalPrice = null;
    target.mTvMemberDiscount = null;
    target.mTvMemberDiscountAmount = null;
    target.travelRules1 = null;
    target.travelRules2 = null;
    target.region1 = null;
    target.region2 = null;
    target.roomUserList = null;
    target.addUserLinear = null;
    target.packageSetRecycler = null;
    target.packageSetLinear = null;
    target.roomTypeName = null;
    target.roomTypeCover = null;
    target.roomTypePager = null;
    target.itemName = null;
    target.pagerPosition = null;
    target.couponLinear = null;
    target.couponTxt = null;
    target.priceDetail = null;
    target.invoiceTxt = null;
  }
}
