/*
 * Binds each view field of PreExchangeOrderActivity to the view with the matching layout id, and
 * clears those fields again. bind looks up every id in the given source through the ButterKnife
 * finder and casts the result to the field's declared type. findRequiredView throws if a layout
 * lacks the id, so the layout must already be inflated and hold all 37 views. unbind sets the same
 * 37 fields back to null and pairs with bind when the activity's views are released.
 */
package com.cyrania.app.home.home_card.view.activity;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyrania.app.R;
import com.cyrania.app.view.AddAndSubView;
import com.cyrania.app.view.MyListView;

/**
 * The type bound lets this binder fill the fields on PreExchangeOrderActivity or any subclass of
 * it, because it only touches fields declared in that class.
 */
public class PreExchangeOrderActivity$$ViewBinder<T extends PreExchangeOrderActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each lookup has two steps: findRequiredView fails with the quoted field description in
        // its message when the id is absent, then castView checks that the found view really is
        // the declared type. The lines do not depend on each other, so their order is free.
        target.appBar = (AppBarLayout) finder.castView((View) finder.findRequiredView(source, R.id.app_bar, "field 'appBar'"), R.id.app_bar, "field 'appBar'");
        // The toolbar title is bound like every other field; the activity later changes only its
        // alpha as the app bar scrolls.
        target.tvToolbarName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_toolbar_name, "field 'tvToolbarName'"), R.id.tv_toolbar_name, "field 'tvToolbarName'");
        target.createOrderTxt = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.create_order_txt, "field 'createOrderTxt'"), R.id.create_order_txt, "field 'createOrderTxt'");
        target.bottomTab = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.bottom_tab, "field 'bottomTab'"), R.id.bottom_tab, "field 'bottomTab'");
        target.roomImg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.room_img, "field 'roomImg'"), R.id.room_img, "field 'roomImg'");
        target.roomName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.room_name, "field 'roomName'"), R.id.room_name, "field 'roomName'");
        target.beginTimeTxt = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.begin_time_txt, "field 'beginTimeTxt'"), R.id.begin_time_txt, "field 'beginTimeTxt'");
        target.endTimeTxt = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.end_time_txt, "field 'endTimeTxt'"), R.id.end_time_txt, "field 'endTimeTxt'");
        target.roomDateBetween = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.room_date_between, "field 'roomDateBetween'"), R.id.room_date_between, "field 'roomDateBetween'");
        target.insiderLinear = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.insider_linear, "field 'insiderLinear'"), R.id.insider_linear, "field 'insiderLinear'");
        target.itemInsiderName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.item_insider_name, "field 'itemInsiderName'"), R.id.item_insider_name, "field 'itemInsiderName'");
        target.addChildState = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.add_child_state, "field 'addChildState'"), R.id.add_child_state, "field 'addChildState'");
        target.addChildLinear = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.add_child_linear, "field 'addChildLinear'"), R.id.add_child_linear, "field 'addChildLinear'");
        // addChildLine is declared as a plain View, so no cast is needed and the found view is
        // assigned directly.
        target.addChildLine = (View) finder.findRequiredView(source, R.id.add_child_line, "field 'addChildLine'");
        // MyListView and AddAndSubView are app views, and castView confirms that the layout
        // element at this id actually has that class.
        target.childList = (MyListView) finder.castView((View) finder.findRequiredView(source, R.id.child_list, "field 'childList'"), R.id.child_list, "field 'childList'");
        target.addBedDesc = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.add_bed_desc, "field 'addBedDesc'"), R.id.add_bed_desc, "field 'addBedDesc'");
        target.addBedNum = (AddAndSubView) finder.castView((View) finder.findRequiredView(source, R.id.add_bed_num, "field 'addBedNum'"), R.id.add_bed_num, "field 'addBedNum'");
        target.addBedLinear = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.add_bed_linear, "field 'addBedLinear'"), R.id.add_bed_linear, "field 'addBedLinear'");
        target.usernameStr = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.username_str, "field 'usernameStr'"), R.id.username_str, "field 'usernameStr'");
        // The contact name and phone inputs are EditText fields, so the activity can read and
        // prefill their text.
        target.usernameTxt = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.username_txt, "field 'usernameTxt'"), R.id.username_txt, "field 'usernameTxt'");
        target.usernameRelative = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.username_relative, "field 'usernameRelative'"), R.id.username_relative, "field 'usernameRelative'");
        target.mobileStr = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.mobile_str, "field 'mobileStr'"), R.id.mobile_str, "field 'mobileStr'");
        target.mobileTxt = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.mobile_txt, "field 'mobileTxt'"), R.id.mobile_txt, "field 'mobileTxt'");
        target.mobileRelative = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.mobile_relative, "field 'mobileRelative'"), R.id.mobile_relative, "field 'mobileRelative'");
        target.carServiceState = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.car_service_state, "field 'carServiceState'"), R.id.car_service_state, "field 'carServiceState'");
        target.carServiceLinear = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.car_service_linear, "field 'carServiceLinear'"), R.id.car_service_linear, "field 'carServiceLinear'");
        // carServiceLine is declared as a plain View like addChildLine, so it is assigned without
        // castView.
        target.carServiceLine = (View) finder.findRequiredView(source, R.id.car_service_line, "field 'carServiceLine'");
        target.carServiceTxt = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.car_service_txt, "field 'carServiceTxt'"), R.id.car_service_txt, "field 'carServiceTxt'");
        target.selectDepartureLinear = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.select_departure_linear, "field 'selectDepartureLinear'"), R.id.select_departure_linear, "field 'selectDepartureLinear'");
        target.invoiceTxt = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.invoice_txt, "field 'invoiceTxt'"), R.id.invoice_txt, "field 'invoiceTxt'");
        target.invoiceLinear = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.invoice_linear, "field 'invoiceLinear'"), R.id.invoice_linear, "field 'invoiceLinear'");
        target.tagInfoEdit = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.tag_info_edit, "field 'tagInfoEdit'"), R.id.tag_info_edit, "field 'tagInfoEdit'");
        // The terms check box is bound separately from its surrounding row, checkLinear, because
        // the activity toggles it from that row's click.
        target.isConsentClauseCheck = (CheckBox) finder.castView((View) finder.findRequiredView(source, R.id.is_consent_clause_check, "field 'isConsentClauseCheck'"), R.id.is_consent_clause_check, "field 'isConsentClauseCheck'");
        target.checkLinear = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.check_linear, "field 'checkLinear'"), R.id.check_linear, "field 'checkLinear'");
        target.serviceClauseTxt = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.service_clause_txt, "field 'serviceClauseTxt'"), R.id.service_clause_txt, "field 'serviceClauseTxt'");
        target.unsubscribeRulesTxt = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.unsubscribe_rules_txt, "field 'unsubscribeRulesTxt'"), R.id.unsubscribe_rules_txt, "field 'unsubscribeRulesTxt'");
        // The root CoordinatorLayout is bound last, in the same order as the field declarations.
        target.main = (CoordinatorLayout) finder.castView((View) finder.findRequiredView(source, R.id.main, "field 'main'"), R.id.main, "field 'main'");
    }

    /**
     * Nulls every field that bind assigns, one for one, so the activity drops its references to
     * the inflated views. A field added to bind needs a matching line here, or it keeps its view
     * after unbinding.
     */
    @Override
    public void unbind(T target) {
        target.appBar = null;
        target.tvToolbarName = null;
        target.createOrderTxt = null;
        target.bottomTab = null;
        target.roomImg = null;
        target.roomName = null;
        target.beginTimeTxt = null;
        target.endTimeTxt = null;
        target.roomDateBetween = null;
        target.insiderLinear = null;
        target.itemInsiderName = null;
        target.addChildState = null;
        target.addChildLinear = null;
        target.addChildLine = null;
        target.childList = null;
        target.addBedDesc = null;
        target.addBedNum = null;
        target.addBedLinear = null;
        target.usernameStr = null;
        target.usernameTxt = null;
        target.usernameRelative = null;
        target.mobileStr = null;
        target.mobileTxt = null;
        target.mobileRelative = null;
        target.carServiceState = null;
        target.carServiceLinear = null;
        target.carServiceLine = null;
        target.carServiceTxt = null;
        target.selectDepartureLinear = null;
        target.invoiceTxt = null;
        target.invoiceLinear = null;
        target.tagInfoEdit = null;
        target.isConsentClauseCheck = null;
        target.checkLinear = null;
        target.serviceClauseTxt = null;
        target.unsubscribeRulesTxt = null;
        target.main = null;
    }
}
