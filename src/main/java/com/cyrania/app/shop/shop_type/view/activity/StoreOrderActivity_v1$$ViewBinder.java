/*
 * Wires each view field of StoreOrderActivity_v1 to its layout widget and releases it again, in
 * ButterKnife's ViewBinder form. bind looks up each required view by resource ID in the given
 * source. It casts the view to the field's declared type and stores it straight into the target's
 * field. unbind sets the same fields back to null. The two methods must stay in step: a field
 * added to one list and not the other is either never set or left holding a view after unbinding.
 * Lookups run in the order written, so the first missing or mistyped view throws and leaves the
 * fields after it unset.
 */
package com.cyrania.app.shop.shop_type.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cyrania.app.R;

/**
 * The type bound lets this binder serve StoreOrderActivity_v1 or any subclass. It only assigns
 * fields declared on that class, so those fields must stay non-private for these direct
 * assignments to compile.
 */
public class StoreOrderActivity_v1$$ViewBinder<T extends com.cyrania.app.shop.shop_type.view.activity.StoreOrderActivity_v1> implements ButterKnife.ViewBinder<T> {
  /**
   * source is what the Finder searches, such as the activity itself. The quoted text in each call
   * names the field and only appears in the exception message when the view is absent or has the
   * wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each find is followed at once by the cast into its
    // field. Pairs can be reordered, but a pair must never be split.
    View view;
    view = finder.findRequiredView(source, R.id.back_img, "field 'backImg'");
    target.backImg = finder.castView(view, R.id.back_img, "field 'backImg'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.store_order_state, "field 'storeOrderState'");
    target.storeOrderState = finder.castView(view, R.id.store_order_state, "field 'storeOrderState'");
    view = finder.findRequiredView(source, R.id.store_scroll, "field 'storeScroll'");
    target.storeScroll = finder.castView(view, R.id.store_scroll, "field 'storeScroll'");
    // The layout ID and the field name differ here, so a rename on either side must keep
    // R.id.bottom_tab_linear paired with optionOrderLinear. The cast fails at runtime unless that
    // view is an OrderOptionLinear.
    view = finder.findRequiredView(source, R.id.bottom_tab_linear, "field 'optionOrderLinear'");
    target.optionOrderLinear = finder.castView(view, R.id.bottom_tab_linear, "field 'optionOrderLinear'");
    view = finder.findRequiredView(source, R.id.store_order_username, "field 'storeOrderUsername'");
    target.storeOrderUsername = finder.castView(view, R.id.store_order_username, "field 'storeOrderUsername'");
    view = finder.findRequiredView(source, R.id.store_order_phone, "field 'storeOrderPhone'");
    target.storeOrderPhone = finder.castView(view, R.id.store_order_phone, "field 'storeOrderPhone'");
    view = finder.findRequiredView(source, R.id.store_order_address, "field 'storeOrderAddress'");
    target.storeOrderAddress = finder.castView(view, R.id.store_order_address, "field 'storeOrderAddress'");
    view = finder.findRequiredView(source, R.id.select_address, "field 'selectAddress'");
    target.selectAddress = finder.castView(view, R.id.select_address, "field 'selectAddress'");
    // The cast target is the field's type, so the list view with this ID must be a MyListView.
    view = finder.findRequiredView(source, R.id.store_show_list, "field 'storeShowList'");
    target.storeShowList = finder.castView(view, R.id.store_show_list, "field 'storeShowList'");
    view = finder.findRequiredView(source, R.id.store_all_price_txt, "field 'storeAllPriceTxt'");
    target.storeAllPriceTxt = finder.castView(view, R.id.store_all_price_txt, "field 'storeAllPriceTxt'");
    // Despite its suffix, storePriceTxt is declared a RelativeLayout, so the view with this ID
    // must be one.
    view = finder.findRequiredView(source, R.id.store_price_txt, "field 'storePriceTxt'");
    target.storePriceTxt = finder.castView(view, R.id.store_price_txt, "field 'storePriceTxt'");
    view = finder.findRequiredView(source, R.id.order_number_str, "field 'orderNumberStr'");
    target.orderNumberStr = finder.castView(view, R.id.order_number_str, "field 'orderNumberStr'");
    view = finder.findRequiredView(source, R.id.order_number_txt, "field 'orderNumberTxt'");
    target.orderNumberTxt = finder.castView(view, R.id.order_number_txt, "field 'orderNumberTxt'");
    view = finder.findRequiredView(source, R.id.order_create_time_str, "field 'orderCreateTimeStr'");
    target.orderCreateTimeStr = finder.castView(view, R.id.order_create_time_str, "field 'orderCreateTimeStr'");
    view = finder.findRequiredView(source, R.id.order_create_time_txt, "field 'orderCreateTimeTxt'");
    target.orderCreateTimeTxt = finder.castView(view, R.id.order_create_time_txt, "field 'orderCreateTimeTxt'");
    view = finder.findRequiredView(source, R.id.order_send_time_str, "field 'orderSendTimeStr'");
    target.orderSendTimeStr = finder.castView(view, R.id.order_send_time_str, "field 'orderSendTimeStr'");
    view = finder.findRequiredView(source, R.id.order_send_time_txt, "field 'orderSendTimeTxt'");
    target.orderSendTimeTxt = finder.castView(view, R.id.order_send_time_txt, "field 'orderSendTimeTxt'");
    view = finder.findRequiredView(source, R.id.order_finish_time_str, "field 'orderFinishTimeStr'");
    target.orderFinishTimeStr = finder.castView(view, R.id.order_finish_time_str, "field 'orderFinishTimeStr'");
    view = finder.findRequiredView(source, R.id.order_finish_time_txt, "field 'orderFinishTimeTxt'");
    target.orderFinishTimeTxt = finder.castView(view, R.id.order_finish_time_txt, "field 'orderFinishTimeTxt'");
    view = finder.findRequiredView(source, R.id.driver_car_icon, "field 'driverCarIcon'");
    target.driverCarIcon = finder.castView(view, R.id.driver_car_icon, "field 'driverCarIcon'");
    view = finder.findRequiredView(source, R.id.order_logistics_str, "field 'orderLogisticsStr'");
    target.orderLogisticsStr = finder.castView(view, R.id.order_logistics_str, "field 'orderLogisticsStr'");
    view = finder.findRequiredView(source, R.id.order_logistics_txt, "field 'orderLogisticsTxt'");
    target.orderLogisticsTxt = finder.castView(view, R.id.order_logistics_txt, "field 'orderLogisticsTxt'");
    // logisticsList is a RecyclerView field, and the activity gives it a layout manager and
    // adapter only after this binding has run.
    view = finder.findRequiredView(source, R.id.logistics_list, "field 'logisticsList'");
    target.logisticsList = finder.castView(view, R.id.logistics_list, "field 'logisticsList'");
    view = finder.findRequiredView(source, R.id.driver_info_relative, "field 'driverInfoRelative'");
    target.driverInfoRelative = finder.castView(view, R.id.driver_info_relative, "field 'driverInfoRelative'");
    view = finder.findRequiredView(source, R.id.logistics_relative, "field 'logisticsRelative'");
    target.logisticsRelative = finder.castView(view, R.id.logistics_relative, "field 'logisticsRelative'");
    view = finder.findRequiredView(source, R.id.order_show_txt, "field 'orderShowTxt'");
    target.orderShowTxt = finder.castView(view, R.id.order_show_txt, "field 'orderShowTxt'");
    view = finder.findRequiredView(source, R.id.order_show_time, "field 'orderShowTime'");
    target.orderShowTime = finder.castView(view, R.id.order_show_time, "field 'orderShowTime'");
    view = finder.findRequiredView(source, R.id.order_source_acceptance_str, "field 'orderSourceAcceptanceStr'");
    target.orderSourceAcceptanceStr = finder.castView(view, R.id.order_source_acceptance_str, "field 'orderSourceAcceptanceStr'");
    view = finder.findRequiredView(source, R.id.order_source_acceptance_txt, "field 'orderSourceAcceptanceTxt'");
    target.orderSourceAcceptanceTxt = finder.castView(view, R.id.order_source_acceptance_txt, "field 'orderSourceAcceptanceTxt'");
    view = finder.findRequiredView(source, R.id.order_waybill_number_str, "field 'orderWaybillNumberStr'");
    target.orderWaybillNumberStr = finder.castView(view, R.id.order_waybill_number_str, "field 'orderWaybillNumberStr'");
    view = finder.findRequiredView(source, R.id.order_waybill_number_txt, "field 'orderWaybillNumberTxt'");
    target.orderWaybillNumberTxt = finder.castView(view, R.id.order_waybill_number_txt, "field 'orderWaybillNumberTxt'");
    view = finder.findRequiredView(source, R.id.order_official_telephone_str, "field 'orderOfficialTelephoneStr'");
    target.orderOfficialTelephoneStr = finder.castView(view, R.id.order_official_telephone_str, "field 'orderOfficialTelephoneStr'");
    view = finder.findRequiredView(source, R.id.order_official_telephone_txt, "field 'orderOfficialTelephoneTxt'");
    target.orderOfficialTelephoneTxt = finder.castView(view, R.id.order_official_telephone_txt, "field 'orderOfficialTelephoneTxt'");
    // The ID ends in _str while the field is remarkTxt; the widget is cast to TextView because
    // that is the field's type.
    view = finder.findRequiredView(source, R.id.remark_str, "field 'remarkTxt'");
    target.remarkTxt = finder.castView(view, R.id.remark_str, "field 'remarkTxt'");
    // The field types make this cast expect a RelativeLayout and the driver_loading cast below
    // expect a LinearLayout.
    view = finder.findRequiredView(source, R.id.main, "field 'main'");
    target.main = finder.castView(view, R.id.main, "field 'main'");
    view = finder.findRequiredView(source, R.id.driver_loading, "field 'driver_loading'");
    target.driver_loading = finder.castView(view, R.id.driver_loading, "field 'driver_loading'");
    view = finder.findRequiredView(source, R.id.total_price, "field 'mTotalPrice'");
    target.mTotalPrice = finder.castView(view, R.id.total_price, "field 'mTotalPrice'");
    view = finder.findRequiredView(source, R.id.member_discount, "field 'mMemberDiscount'");
    target.mMemberDiscount = finder.castView(view, R.id.member_discount, "field 'mMemberDiscount'");
    view = finder.findRequiredView(source, R.id.member_discount_amount, "field 'mMemberDiscountAmount'");
    target.mMemberDiscountAmount = finder.castView(view, R.id.member_discount_amount, "field 'mMemberDiscountAmount'");
    view = finder.findRequiredView(source, R.id.freight, "field 'mFreight'");
    target.mFreight = finder.castView(view, R.id.freight, "field 'mFreight'");
    view = finder.findRequiredView(source, R.id.payment_relative, "field 'paymentRelative'");
    target.paymentRelative = finder.castView(view, R.id.payment_relative, "field 'paymentRelative'");
    view = finder.findRequiredView(source, R.id.pay_type, "field 'mPayType'");
    target.mPayType = finder.castView(view, R.id.pay_type, "field 'mPayType'");
    view = finder.findRequiredView(source, R.id.no_invoice_txt, "field 'noInvoiceTxt'");
    target.noInvoiceTxt = finder.castView(view, R.id.no_invoice_txt, "field 'noInvoiceTxt'");
    // invoice_detail_linear maps to the shorter field name invoiceDetail. The activity switches
    // this container on and noInvoiceTxt off when an order carries an invoice.
    view = finder.findRequiredView(source, R.id.invoice_detail_linear, "field 'invoiceDetail'");
    target.invoiceDetail = finder.castView(view, R.id.invoice_detail_linear, "field 'invoiceDetail'");
    view = finder.findRequiredView(source, R.id.invoice_type, "field 'invoiceType'");
    target.invoiceType = finder.castView(view, R.id.invoice_type, "field 'invoiceType'");
    view = finder.findRequiredView(source, R.id.invoice_name, "field 'invoiceName'");
    target.invoiceName = finder.castView(view, R.id.invoice_name, "field 'invoiceName'");
    view = finder.findRequiredView(source, R.id.invoice_content, "field 'invoiceContent'");
    target.invoiceContent = finder.castView(view, R.id.invoice_content, "field 'invoiceContent'");
    view = finder.findRequiredView(source, R.id.invoice_address, "field 'invoiceAddress'");
    target.invoiceAddress = finder.castView(view, R.id.invoice_address, "field 'invoiceAddress'");
  }

  /**
   * Clears each field that bind assigned, in the same order, so the activity no longer references
   * its views. Any code that touches these fields after this runs sees null, which is why the
   * activity's driver-info failure callback checks driver_loading before use.
   */
  @Override public void unbind(T target) {
    target.backImg = null;
    target.toolbar = null;
    target.storeOrderState = null;
    target.storeScroll = null;
    target.optionOrderLinear = null;
    target.storeOrderUsername = null;
    target.storeOrderPhone = null;
    target.storeOrderAddress = null;
    target.selectAddress = null;
    target.storeShowList = null;
    target.storeAllPriceTxt = null;
    target.storePriceTxt = null;
    target.orderNumberStr = null;
    target.orderNumberTxt = null;
    target.orderCreateTimeStr = null;
    target.orderCreateTimeTxt = null;
    target.orderSendTimeStr = null;
    target.orderSendTimeTxt = null;
    target.orderFinishTimeStr = null;
    target.orderFinishTimeTxt = null;
    target.driverCarIcon = null;
    target.orderLogisticsStr = null;
    target.orderLogisticsTxt = null;
    target.logisticsList = null;
    target.driverInfoRelative = null;
    target.logisticsRelative = null;
    target.orderShowTxt = null;
    target.orderShowTime = null;
    target.orderSourceAcceptanceStr = null;
    target.orderSourceAcceptanceTxt = null;
    target.orderWaybillNumberStr = null;
    target.orderWaybillNumberTxt = null;
    target.orderOfficialTelephoneStr = null;
    target.orderOfficialTelephoneTxt = null;
    target.remarkTxt = null;
    target.main = null;
    target.driver_loading = null;
    target.mTotalPrice = null;
    target.mMemberDiscount = null;
    target.mMemberDiscountAmount = null;
    target.mFreight = null;
    target.paymentRelative = null;
    target.mPayType = null;
    target.noInvoiceTxt = null;
    target.invoiceDetail = null;
    target.invoiceType = null;
    target.invoiceName = null;
    target.invoiceContent = null;
    target.invoiceAddress = null;
  }
}
