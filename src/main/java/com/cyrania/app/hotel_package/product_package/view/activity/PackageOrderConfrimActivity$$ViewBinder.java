/*
 * Connects the views of the package order confirmation screen to the activity's @Bind fields and
 * later releases them. bind goes through the view ids one at a time. For each id it looks the view
 * up in source through the ButterKnife Finder and casts it into the matching field of target.
 * unbind sets those same fields back to null. The two methods must stay in step with each other
 * and with the activity's field declarations, or a field is never filled or never cleared.
 */
package com.cyrania.app.hotel_package.product_package.view.activity;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyrania.app.R;

/**
 * T is bounded by the activity class so that bind and unbind can write its view fields directly;
 * those fields are declared without private for this reason, and making one private would break
 * this class.
 */
public class PackageOrderConfrimActivity$$ViewBinder<T extends com.cyrania.app.hotel_package.product_package.view.activity.PackageOrderConfrimActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    /**
     * Each pair of lines reuses the local view. findRequiredView fetches the view by id and
     * reports the quoted field description if the layout lacks that id. castView then converts the
     * view to the field's declared type and reports the same description on a mismatch. Every
     * lookup is required, so a layout missing any of these ids fails the whole bind instead of
     * leaving one field null.
     */
    @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.app_bar, "field 'appBar'");
        target.appBar = finder.castView(view, R.id.app_bar, "field 'appBar'");
        view = finder.findRequiredView(source, R.id.tv_toolbar_name, "field 'tvToolbarName'");
        target.tvToolbarName = finder.castView(view, R.id.tv_toolbar_name, "field 'tvToolbarName'");
        view = finder.findRequiredView(source, R.id.create_order_txt, "field 'createOrderTxt'");
        target.createOrderTxt = finder.castView(view, R.id.create_order_txt, "field 'createOrderTxt'");
        view = finder.findRequiredView(source, R.id.all_price_str, "field 'allPriceStr'");
        target.allPriceStr = finder.castView(view, R.id.all_price_str, "field 'allPriceStr'");
        view = finder.findRequiredView(source, R.id.all_price_txt, "field 'allPriceTxt'");
        target.allPriceTxt = finder.castView(view, R.id.all_price_txt, "field 'allPriceTxt'");
        view = finder.findRequiredView(source, R.id.bottom_tab, "field 'bottomTab'");
        target.bottomTab = finder.castView(view, R.id.bottom_tab, "field 'bottomTab'");
        // The coordinator root is bound because the activity uses it as the anchor when showing
        // its popup windows.
        view = finder.findRequiredView(source, R.id.main, "field 'main'");
        target.main = finder.castView(view, R.id.main, "field 'main'");
        view = finder.findRequiredView(source, R.id.username_str, "field 'usernameStr'");
        target.usernameStr = finder.castView(view, R.id.username_str, "field 'usernameStr'");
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
        view = finder.findRequiredView(source, R.id.tag_info_edit, "field 'tagInfoEdit'");
        target.tagInfoEdit = finder.castView(view, R.id.tag_info_edit, "field 'tagInfoEdit'");
        view = finder.findRequiredView(source, R.id.main_scroll, "field 'mainScroll'");
        target.mainScroll = finder.castView(view, R.id.main_scroll, "field 'mainScroll'");
        // The activity checks this checkbox before submitting an order, and the row bound as
        // checkLinear toggles it.
        view = finder.findRequiredView(source, R.id.is_consent_clause_check, "field 'isConsentClauseCheck'");
        target.isConsentClauseCheck = finder.castView(view, R.id.is_consent_clause_check, "field 'isConsentClauseCheck'");
        view = finder.findRequiredView(source, R.id.service_clause_txt, "field 'serviceClauseTxt'");
        target.serviceClauseTxt = finder.castView(view, R.id.service_clause_txt, "field 'serviceClauseTxt'");
        view = finder.findRequiredView(source, R.id.unsubscribe_rules_txt, "field 'unsubscribeRulesTxt'");
        target.unsubscribeRulesTxt = finder.castView(view, R.id.unsubscribe_rules_txt, "field 'unsubscribeRulesTxt'");
        // From here on, field names differ from id names, for example id package_name fills
        // mPackageName. The quoted description must name the field, so both strings need updating
        // when either name is renamed.
        view = finder.findRequiredView(source, R.id.package_name, "field 'mPackageName'");
        target.mPackageName = finder.castView(view, R.id.package_name, "field 'mPackageName'");
        view = finder.findRequiredView(source, R.id.package_between_time, "field 'mPackageBetweenTime'");
        target.mPackageBetweenTime = finder.castView(view, R.id.package_between_time, "field 'mPackageBetweenTime'");
        view = finder.findRequiredView(source, R.id.package_time, "field 'mPackageTime'");
        target.mPackageTime = finder.castView(view, R.id.package_time, "field 'mPackageTime'");
        view = finder.findRequiredView(source, R.id.travel_rules_txt_1, "field 'travelRules1'");
        target.travelRules1 = finder.castView(view, R.id.travel_rules_txt_1, "field 'travelRules1'");
        view = finder.findRequiredView(source, R.id.travel_rules_txt_2, "field 'travelRules2'");
        target.travelRules2 = finder.castView(view, R.id.travel_rules_txt_2, "field 'travelRules2'");
        view = finder.findRequiredView(source, R.id.region_1, "field 'region1'");
        target.region1 = finder.castView(view, R.id.region_1, "field 'region1'");
        view = finder.findRequiredView(source, R.id.region_2, "field 'region2'");
        target.region2 = finder.castView(view, R.id.region_2, "field 'region2'");
        // This list shows one row per traveler, and the activity opens its traveler picker from a
        // tap on any row.
        view = finder.findRequiredView(source, R.id.room_user_list, "field 'roomUserList'");
        target.roomUserList = finder.castView(view, R.id.room_user_list, "field 'roomUserList'");
        // The plural id price_details fills the singular field priceDetail.
        view = finder.findRequiredView(source, R.id.price_details, "field 'priceDetail'");
        target.priceDetail = finder.castView(view, R.id.price_details, "field 'priceDetail'");
        view = finder.findRequiredView(source, R.id.invoice_txt, "field 'invoiceTxt'");
        target.invoiceTxt = finder.castView(view, R.id.invoice_txt, "field 'invoiceTxt'");
        view = finder.findRequiredView(source, R.id.later_select_img, "field 'laterSelectImg'");
        target.laterSelectImg = finder.castView(view, R.id.later_select_img, "field 'laterSelectImg'");
        view = finder.findRequiredView(source, R.id.coupon_linear, "field 'couponLinear'");
        target.couponLinear = finder.castView(view, R.id.coupon_linear, "field 'couponLinear'");
        view = finder.findRequiredView(source, R.id.coupon_txt, "field 'couponTxt'");
        target.couponTxt = finder.castView(view, R.id.coupon_txt, "field 'couponTxt'");
        view = finder.findRequiredView(source, R.id.coupon_money, "field 'couponMoney'");
        target.couponMoney = finder.castView(view, R.id.coupon_money, "field 'couponMoney'");
        // Id tv_pay_txt fills tvPayType, the text that shows the chosen payment method.
        view = finder.findRequiredView(source, R.id.tv_pay_txt, "field 'tvPayType'");
        target.tvPayType = finder.castView(view, R.id.tv_pay_txt, "field 'tvPayType'");
        view = finder.findRequiredView(source, R.id.pay_type_linear, "field 'payTypeLinear'");
        target.payTypeLinear = finder.castView(view, R.id.pay_type_linear, "field 'payTypeLinear'");
    }

    /**
     * Clears every reference that bind set, so the target no longer holds these views; any later
     * read of these fields on the target sees null.
     */
    @Override public void unbind(T target) {
        target.appBar = null;
        target.tvToolbarName = null;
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
        target.tagInfoEdit = null;
        target.mainScroll = null;
        target.isConsentClauseCheck = null;
        target.serviceClauseTxt = null;
        target.unsubscribeRulesTxt = null;
        target.mPackageName = null;
        target.mPackageBetweenTime = null;
        target.mPackageTime = null;
        target.travelRules1 = null;
        target.travelRules2 = null;
        target.region1 = null;
        target.region2 = null;
        target.roomUserList = null;
        target.priceDetail = null;
        target.invoiceTxt = null;
        target.laterSelectImg = null;
        target.couponLinear = null;
        target.couponTxt = null;
        target.couponMoney = null;
        target.tvPayType = null;
        target.payTypeLinear = null;
    }
}
