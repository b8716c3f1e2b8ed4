/*
 * Wires a PreHotelOrderActivity's view fields to the views in its inflated layout, and clears
 * those fields again afterwards. bind looks up each view by resource id and stores it, cast to the
 * field's declared type, on the target. unbind nulls the same fields in the same order. bind must
 * run before the activity touches any of these fields, and after unbind every field is null until
 * bind runs again.
 */
package com.cyrania.app.hotel_package.hotel.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cyrania.app.R;

/**
 * The type parameter lets one generated binder serve PreHotelOrderActivity or any subclass,
 * because each field is reached through the target reference.
 */
public class PreHotelOrderActivity$$ViewBinder<T extends com.cyrania.app.hotel_package.hotel.view.activity.PreHotelOrderActivity> implements ButterKnife.ViewBinder<T> {

    /**
     * source is the object to search for views, usually the activity itself; finder decides how to
     * look a view up in it. Each field takes two steps: find the required view, then cast it to
     * the field type and assign it.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local variable is reused for every lookup, so each pair of lines is independent and
        // can be reordered or removed without touching the others.
        View view;
        // findRequiredView fails at bind time if the layout has no view with this id. The quoted
        // text names the field so the error points at the missing binding. Any id removed from the
        // layout must therefore also be removed here and from the activity's field list.
        view = finder.findRequiredView(source, R.id.app_bar, "field 'appBar'");
        // castView converts the found view to the field's declared type (AppBarLayout here) and
        // fails with the same field description if the layout's view has a different class.
        // Changing a field's type in the activity requires the layout to match.
        target.appBar = finder.castView(view, R.id.app_bar, "field 'appBar'");
        view = finder.findRequiredView(source, R.id.tv_toolbar_name, "field 'tvToolbarName'");
        target.tvToolbarName = finder.castView(view, R.id.tv_toolbar_name, "field 'tvToolbarName'");
        view = finder.findRequiredView(source, R.id.create_order_txt, "field 'createOrderTxt'");
        target.createOrderTxt = finder.castView(view, R.id.create_order_txt, "field 'createOrderTxt'");
        view = finder.findRequiredView(source, R.id.price_details, "field 'priceDetails'");
        target.priceDetails = finder.castView(view, R.id.price_details, "field 'priceDetails'");
        view = finder.findRequiredView(source, R.id.all_price_txt, "field 'allPriceTxt'");
        target.allPriceTxt = finder.castView(view, R.id.all_price_txt, "field 'allPriceTxt'");
        view = finder.findRequiredView(source, R.id.all_price_str, "field 'allPriceStr'");
        target.allPriceStr = finder.castView(view, R.id.all_price_str, "field 'allPriceStr'");
        // The bottom bar container is bound as a RelativeLayout, so the layout element for
        // bottom_tab must be a RelativeLayout or a subclass of it.
        view = finder.findRequiredView(source, R.id.bottom_tab, "field 'bottomTab'");
        target.bottomTab = finder.castView(view, R.id.bottom_tab, "field 'bottomTab'");
        view = finder.findRequiredView(source, R.id.room_img, "field 'roomImg'");
        target.roomImg = finder.castView(view, R.id.room_img, "field 'roomImg'");
        view = finder.findRequiredView(source, R.id.room_name, "field 'roomName'");
        target.roomName = finder.castView(view, R.id.room_name, "field 'roomName'");
        view = finder.findRequiredView(source, R.id.room_date_between, "field 'roomDateBetween'");
        target.roomDateBetween = finder.castView(view, R.id.room_date_between, "field 'roomDateBetween'");
        view = finder.findRequiredView(source, R.id.begin_time_txt, "field 'beginTimeTxt'");
        target.beginTimeTxt = finder.castView(view, R.id.begin_time_txt, "field 'beginTimeTxt'");
        view = finder.findRequiredView(source, R.id.end_time_txt, "field 'endTimeTxt'");
        target.endTimeTxt = finder.castView(view, R.id.end_time_txt, "field 'endTimeTxt'");
        // Both list views are bound here. The activity later attaches the applicant adapter to the
        // first and the child-tier adapter to the second.
        view = finder.findRequiredView(source, R.id.room_user_list, "field 'roomUserList'");
        target.roomUserList = finder.castView(view, R.id.room_user_list, "field 'roomUserList'");
        view = finder.findRequiredView(source, R.id.child_list, "field 'childList'");
        target.childList = finder.castView(view, R.id.child_list, "field 'childList'");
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
        // This id differs by one letter from the invoice_linear id bound just above. The two ids
        // are separate views, and the activity hides both for the wine_shop type.
        view = finder.findRequiredView(source, R.id.invoice_linea, "field 'invoiceLinea'");
        // The field is declared as a plain View, so the found view is assigned directly with no
        // castView step and no type check.
        target.invoiceLinea = view;
        view = finder.findRequiredView(source, R.id.invoice_txt, "field 'invoiceTxt'");
        target.invoiceTxt = finder.castView(view, R.id.invoice_txt, "field 'invoiceTxt'");
        view = finder.findRequiredView(source, R.id.tag_info_edit, "field 'tagInfoEdit'");
        target.tagInfoEdit = finder.castView(view, R.id.tag_info_edit, "field 'tagInfoEdit'");
        view = finder.findRequiredView(source, R.id.is_consent_clause_check, "field 'isConsentClauseCheck'");
        target.isConsentClauseCheck = finder.castView(view, R.id.is_consent_clause_check, "field 'isConsentClauseCheck'");
        view = finder.findRequiredView(source, R.id.check_linear, "field 'checkLinear'");
        target.checkLinear = finder.castView(view, R.id.check_linear, "field 'checkLinear'");
        view = finder.findRequiredView(source, R.id.service_clause_txt, "field 'serviceClauseTxt'");
        target.serviceClauseTxt = finder.castView(view, R.id.service_clause_txt, "field 'serviceClauseTxt'");
        view = finder.findRequiredView(source, R.id.unsubscribe_rules_txt, "field 'unsubscribeRulesTxt'");
        target.unsubscribeRulesTxt = finder.castView(view, R.id.unsubscribe_rules_txt, "field 'unsubscribeRulesTxt'");
        // The coordinator root is bound so the activity can use it as the anchor view when it
        // shows the price popup.
        view = finder.findRequiredView(source, R.id.main, "field 'main'");
        target.main = finder.castView(view, R.id.main, "field 'main'");
        view = finder.findRequiredView(source, R.id.car_service_state, "field 'carServiceState'");
        target.carServiceState = finder.castView(view, R.id.car_service_state, "field 'carServiceState'");
        view = finder.findRequiredView(source, R.id.car_service_txt, "field 'carServiceTxt'");
        target.carServiceTxt = finder.castView(view, R.id.car_service_txt, "field 'carServiceTxt'");
        view = finder.findRequiredView(source, R.id.select_departure_linear, "field 'selectDepartureLinear'");
        target.selectDepartureLinear = finder.castView(view, R.id.select_departure_linear, "field 'selectDepartureLinear'");
        view = finder.findRequiredView(source, R.id.coupon_linear, "field 'couponLinear'");
        target.couponLinear = finder.castView(view, R.id.coupon_linear, "field 'couponLinear'");
        view = finder.findRequiredView(source, R.id.coupon_txt, "field 'couponTxt'");
        target.couponTxt = finder.castView(view, R.id.coupon_txt, "field 'couponTxt'");
        view = finder.findRequiredView(source, R.id.coupon_money, "field 'couponMoney'");
        target.couponMoney = finder.castView(view, R.id.coupon_money, "field 'couponMoney'");
        // Both counters are custom AddAndSubView widgets. The layout must use that class for
        // room_num and add_bed_num, or the cast fails.
        view = finder.findRequiredView(source, R.id.room_num, "field 'roomNum'");
        target.roomNum = finder.castView(view, R.id.room_num, "field 'roomNum'");
        view = finder.findRequiredView(source, R.id.add_child_state, "field 'addChildState'");
        target.addChildState = finder.castView(view, R.id.add_child_state, "field 'addChildState'");
        view = finder.findRequiredView(source, R.id.add_bed_linear, "field 'addBedLinear'");
        target.addBedLinear = finder.castView(view, R.id.add_bed_linear, "field 'addBedLinear'");
        view = finder.findRequiredView(source, R.id.add_bed_price, "field 'addBedPrice'");
        target.addBedPrice = finder.castView(view, R.id.add_bed_price, "field 'addBedPrice'");
        view = finder.findRequiredView(source, R.id.add_bed_num, "field 'addBedNum'");
        target.addBedNum = finder.castView(view, R.id.add_bed_num, "field 'addBedNum'");
        view = finder.findRequiredView(source, R.id.add_bed_desc, "field 'addBedDesc'");
        target.addBedDesc = finder.castView(view, R.id.add_bed_desc, "field 'addBedDesc'");
        view = finder.findRequiredView(source, R.id.add_child_linear, "field 'addChildLinear'");
        target.addChildLinear = finder.castView(view, R.id.add_child_linear, "field 'addChildLinear'");
        view = finder.findRequiredView(source, R.id.add_child_line, "field 'addChildLine'");
        target.addChildLine = view;
        view = finder.findRequiredView(source, R.id.car_service_linear, "field 'carServiceLinear'");
        target.carServiceLinear = finder.castView(view, R.id.car_service_linear, "field 'carServiceLinear'");
        view = finder.findRequiredView(source, R.id.car_service_line, "field 'carServiceLine'");
        target.carServiceLine = view;
        // The layout id and the field name differ here: the view with id tv_pay_txt is stored in
        // the field tvPayType. The description string uses the field name, so a binding error
        // refers to tvPayType.
        view = finder.findRequiredView(source, R.id.tv_pay_txt, "field 'tvPayType'");
        target.tvPayType = finder.castView(view, R.id.tv_pay_txt, "field 'tvPayType'");
        view = finder.findRequiredView(source, R.id.pay_type_linear, "field 'payTypeLinear'");
        target.payTypeLinear = finder.castView(view, R.id.pay_type_linear, "field 'payTypeLinear'");
    }

    /**
     * unbind only drops the activity's references to the views. It does not change the views
     * themselves, and it must list every field that bind sets, or a stale view reference is kept.
     */
    @Override
    public void unbind(T target) {
        // Once these assignments run, any activity code that reads a bound field, such as a late
        // callback, sees null.
        target.appBar = null;
        target.tvToolbarName = null;
        target.createOrderTxt = null;
        target.priceDetails = null;
        target.allPriceTxt = null;
        target.allPriceStr = null;
        target.bottomTab = null;
        target.roomImg = null;
        target.roomName = null;
        target.roomDateBetween = null;
        target.beginTimeTxt = null;
        target.endTimeTxt = null;
        target.roomUserList = null;
        target.childList = null;
        target.usernameStr = null;
        target.usernameTxt = null;
        target.usernameRelative = null;
        target.mobileStr = null;
        target.mobileTxt = null;
        target.mobileRelative = null;
        target.invoiceLinear = null;
        target.invoiceLinea = null;
        target.invoiceTxt = null;
        target.tagInfoEdit = null;
        target.isConsentClauseCheck = null;
        target.checkLinear = null;
        target.serviceClauseTxt = null;
        target.unsubscribeRulesTxt = null;
        target.main = null;
        target.carServiceState = null;
        target.carServiceTxt = null;
        target.selectDepartureLinear = null;
        target.couponLinear = null;
        target.couponTxt = null;
        target.couponMoney = null;
        target.roomNum = null;
        target.addChildState = null;
        target.addBedLinear = null;
        target.addBedPrice = null;
        target.addBedNum = null;
        target.addBedDesc = null;
        target.addChildLinear = null;
        target.addChildLine = null;
        target.carServiceLinear = null;
        target.carServiceLine = null;
        target.tvPayType = null;
        // This is the last of the fields set in bind, so both methods cover the same set of
        // fields.
        target.payTypeLinear = null;
    }
}
