/*
 * Connects the view fields of ExchangeHotelOrderActivity to the views inflated from its layout,
 * using the ButterKnife ViewBinder contract. bind looks up one view per resource id in the source,
 * casts it to the field's declared type and stores it on the target; unbind sets the same 26
 * fields back to null. bind has to run after the activity's content view is set. Each field here
 * pairs with exactly one id, so this list has to match the @Bind annotations declared on the
 * activity.
 */
package com.cyrania.app.home.home_card.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cyrania.app.R;

/**
 * The type bound T is the activity itself, so every assignment below writes a field of that class
 * directly; this only compiles while those fields are not private.
 */
public class ExchangeHotelOrderActivity$$ViewBinder<T extends com.cyrania.app.home.home_card.view.activity.ExchangeHotelOrderActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local View is reused for every lookup: each pair of lines finds the view by id, then
        // casts and stores it before the next lookup overwrites the local.
        View view;
        // findRequiredView throws when the id is absent from the source hierarchy, naming the
        // quoted field in its message, so a layout lacking any of these ids stops binding at that
        // point; the quoted text is used only for such messages.
        view = finder.findRequiredView(source, R.id.app_bar, "field 'appBar'");
        // castView casts the found view to the field's declared type, here AppBarLayout; a layout
        // element of another class makes binding fail with the same field description.
        target.appBar = finder.castView(view, R.id.app_bar, "field 'appBar'");
        view = finder.findRequiredView(source, R.id.tv_toolbar_name, "field 'tvToolbarName'");
        target.tvToolbarName = finder.castView(view, R.id.tv_toolbar_name, "field 'tvToolbarName'");
        view = finder.findRequiredView(source, R.id.top_state_txt, "field 'topStateTxt'");
        target.topStateTxt = finder.castView(view, R.id.top_state_txt, "field 'topStateTxt'");
        view = finder.findRequiredView(source, R.id.order_number, "field 'orderNumber'");
        target.orderNumber = finder.castView(view, R.id.order_number, "field 'orderNumber'");
        view = finder.findRequiredView(source, R.id.hotel_name, "field 'hotelName'");
        target.hotelName = finder.castView(view, R.id.hotel_name, "field 'hotelName'");
        view = finder.findRequiredView(source, R.id.hotel_info, "field 'hotelInfo'");
        target.hotelInfo = finder.castView(view, R.id.hotel_info, "field 'hotelInfo'");
        view = finder.findRequiredView(source, R.id.order_hotel_img, "field 'orderHotelImg'");
        target.orderHotelImg = finder.castView(view, R.id.order_hotel_img, "field 'orderHotelImg'");
        view = finder.findRequiredView(source, R.id.room_date, "field 'roomDate'");
        target.roomDate = finder.castView(view, R.id.room_date, "field 'roomDate'");
        view = finder.findRequiredView(source, R.id.date_between, "field 'dateBetween'");
        target.dateBetween = finder.castView(view, R.id.date_between, "field 'dateBetween'");
        view = finder.findRequiredView(source, R.id.people_num, "field 'peopleNum'");
        target.peopleNum = finder.castView(view, R.id.people_num, "field 'peopleNum'");
        view = finder.findRequiredView(source, R.id.room_user_list, "field 'roomUserList'");
        target.roomUserList = finder.castView(view, R.id.room_user_list, "field 'roomUserList'");
        view = finder.findRequiredView(source, R.id.order_user_name, "field 'orderUserName'");
        target.orderUserName = finder.castView(view, R.id.order_user_name, "field 'orderUserName'");
        view = finder.findRequiredView(source, R.id.order_user_phone, "field 'orderUserPhone'");
        target.orderUserPhone = finder.castView(view, R.id.order_user_phone, "field 'orderUserPhone'");
        view = finder.findRequiredView(source, R.id.remark_str, "field 'remarkStr'");
        target.remarkStr = finder.castView(view, R.id.remark_str, "field 'remarkStr'");
        view = finder.findRequiredView(source, R.id.main, "field 'main'");
        target.main = finder.castView(view, R.id.main, "field 'main'");
        view = finder.findRequiredView(source, R.id.hotel_linear, "field 'hotelLinear'");
        target.hotelLinear = finder.castView(view, R.id.hotel_linear, "field 'hotelLinear'");
        // The field name differs from the id here: backBtn is filled from back_img, the id the
        // activity's click listener switches on.
        view = finder.findRequiredView(source, R.id.back_img, "field 'backBtn'");
        target.backBtn = finder.castView(view, R.id.back_img, "field 'backBtn'");
        view = finder.findRequiredView(source, R.id.room_type_name, "field 'roomTypeName'");
        target.roomTypeName = finder.castView(view, R.id.room_type_name, "field 'roomTypeName'");
        view = finder.findRequiredView(source, R.id.no_invoice_txt, "field 'noInvoiceTxt'");
        target.noInvoiceTxt = finder.castView(view, R.id.no_invoice_txt, "field 'noInvoiceTxt'");
        // invoiceDetail is filled from invoice_detail_linear, the block the activity makes visible
        // when an order carries invoice info.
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
        view = finder.findRequiredView(source, R.id.call_phone, "field 'callPhone'");
        target.callPhone = finder.castView(view, R.id.call_phone, "field 'callPhone'");
        view = finder.findRequiredView(source, R.id.tv_pay_type, "field 'tvPayType'");
        target.tvPayType = finder.castView(view, R.id.tv_pay_type, "field 'tvPayType'");
    }

    /**
     * Clears the same 26 fields set in bind so the target stops referencing the views; any later
     * access to them from the activity sees null.
     */
    @Override
    public void unbind(T target) {
        target.appBar = null;
        target.tvToolbarName = null;
        target.topStateTxt = null;
        target.orderNumber = null;
        target.hotelName = null;
        target.hotelInfo = null;
        target.orderHotelImg = null;
        target.roomDate = null;
        target.dateBetween = null;
        target.peopleNum = null;
        target.roomUserList = null;
        target.orderUserName = null;
        target.orderUserPhone = null;
        target.remarkStr = null;
        target.main = null;
        target.hotelLinear = null;
        target.backBtn = null;
        target.roomTypeName = null;
        target.noInvoiceTxt = null;
        target.invoiceDetail = null;
        target.invoiceType = null;
        target.invoiceName = null;
        target.invoiceContent = null;
        target.invoiceAddress = null;
        target.callPhone = null;
        target.tvPayType = null;

    }
}
