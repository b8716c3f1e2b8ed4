/*
 * Connects the package order detail screen's annotated view fields to the widgets in its layout,
 * and later lets go of them. bind looks up each layout id with findRequiredView, casts the view to
 * the field's declared type with castView, and stores it on the activity. unbind sets the same
 * fields back to null in the same order. bind must run after the activity's content view is set
 * and before any field is read. After unbind, any code that touches these fields gets a
 * NullPointerException. Every id and field here must match a @Bind annotation on
 * PackageOrderInfoActivity, or the two drift apart.
 */
package com.cyrania.app.hotel_package.product_package.view.activity;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyrania.app.R;
import com.cyrania.app.view.MyListView;
import com.cyrania.app.view.OrderOptionLinear;

/**
 * T is bounded to PackageOrderInfoActivity so the binder can write the activity's package-private
 * view fields directly. This works only because both classes share a package, and it is why those
 * fields cannot be made private.
 */
public class PackageOrderInfoActivity$$ViewBinder<T extends com.cyrania.app.hotel_package.product_package.view.activity.PackageOrderInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup; each found view is cast and stored before the
    // next lookup overwrites it.
    View view;
    view = finder.findRequiredView(source, R.id.app_bar, "field 'appBar'");
    // castView infers the target type from the field, here AppBarLayout, so changing a field's
    // declared type in the activity changes the cast without touching this line.
    target.appBar = finder.castView(view, R.id.app_bar, "field 'appBar'");
    view = finder.findRequiredView(source, R.id.tv_toolbar_name, "field 'tvToolbarName'");
    target.tvToolbarName = finder.castView(view, R.id.tv_toolbar_name, "field 'tvToolbarName'");
    view = finder.findRequiredView(source, R.id.back_img, "field 'backImg'");
    target.backImg = finder.castView(view, R.id.back_img, "field 'backImg'");
    view = finder.findRequiredView(source, R.id.top_state_txt, "field 'topStateTxt'");
    target.topStateTxt = finder.castView(view, R.id.top_state_txt, "field 'topStateTxt'");
    view = finder.findRequiredView(source, R.id.order_number_str, "field 'orderNumberStr'");
    target.orderNumberStr = finder.castView(view, R.id.order_number_str, "field 'orderNumberStr'");
    view = finder.findRequiredView(source, R.id.order_number, "field 'orderNumber'");
    target.orderNumber = finder.castView(view, R.id.order_number, "field 'orderNumber'");
    view = finder.findRequiredView(source, R.id.order_hotel_name_txt, "field 'orderHotelNameTxt'");
    target.orderHotelNameTxt = finder.castView(view, R.id.order_hotel_name_txt, "field 'orderHotelNameTxt'");
    view = finder.findRequiredView(source, R.id.package_info, "field 'packageInfo'");
    target.packageInfo = finder.castView(view, R.id.package_info, "field 'packageInfo'");
    view = finder.findRequiredView(source, R.id.package_linear, "field 'packageLinear'");
    target.packageLinear = finder.castView(view, R.id.package_linear, "field 'packageLinear'");
    view = finder.findRequiredView(source, R.id.order_hotel_img, "field 'orderHotelImg'");
    target.orderHotelImg = finder.castView(view, R.id.order_hotel_img, "field 'orderHotelImg'");
    view = finder.findRequiredView(source, R.id.march_date_txt, "field 'marchDateTxt'");
    target.marchDateTxt = finder.castView(view, R.id.march_date_txt, "field 'marchDateTxt'");
    view = finder.findRequiredView(source, R.id.people_num, "field 'peopleNum'");
    target.peopleNum = finder.castView(view, R.id.people_num, "field 'peopleNum'");
    view = finder.findRequiredView(source, R.id.order_create_time, "field 'orderCreateTime'");
    target.orderCreateTime = finder.castView(view, R.id.order_create_time, "field 'orderCreateTime'");
    view = finder.findRequiredView(source, R.id.order_data, "field 'orderData'");
    target.orderData = finder.castView(view, R.id.order_data, "field 'orderData'");
    view = finder.findRequiredView(source, R.id.set_name, "field 'setName'");
    target.setName = finder.castView(view, R.id.set_name, "field 'setName'");
    view = finder.findRequiredView(source, R.id.set_price, "field 'setPrice'");
    target.setPrice = finder.castView(view, R.id.set_price, "field 'setPrice'");
    view = finder.findRequiredView(source, R.id.room_offer_str, "field 'roomOfferStr'");
    target.roomOfferStr = finder.castView(view, R.id.room_offer_str, "field 'roomOfferStr'");
    view = finder.findRequiredView(source, R.id.price_content, "field 'priceContent'");
    target.priceContent = finder.castView(view, R.id.price_content, "field 'priceContent'");
    // The layout id total_price is stored in mTotalPrice, so the id and the field name differ;
    // searches by either name alone will miss the other.
    view = finder.findRequiredView(source, R.id.total_price, "field 'mTotalPrice'");
    target.mTotalPrice = finder.castView(view, R.id.total_price, "field 'mTotalPrice'");
    // The traveler list is cast to the custom MyListView rather than a platform list view,
    // matching the field's declared type.
    view = finder.findRequiredView(source, R.id.room_user_list, "field 'roomUserList'");
    target.roomUserList = finder.castView(view, R.id.room_user_list, "field 'roomUserList'");
    view = finder.findRequiredView(source, R.id.order_user_name, "field 'orderUserName'");
    target.orderUserName = finder.castView(view, R.id.order_user_name, "field 'orderUserName'");
    view = finder.findRequiredView(source, R.id.order_user_phone, "field 'orderUserPhone'");
    target.orderUserPhone = finder.castView(view, R.id.order_user_phone, "field 'orderUserPhone'");
    view = finder.findRequiredView(source, R.id.remark_str, "field 'remarkStr'");
    target.remarkStr = finder.castView(view, R.id.remark_str, "field 'remarkStr'");
    // The id bottom_tab_linear fills orderOptionLinear, the custom OrderOptionLinear that holds
    // the order action buttons; the activity hooks its sub-buttons through setSubClickListener.
    view = finder.findRequiredView(source, R.id.bottom_tab_linear, "field 'orderOptionLinear'");
    target.orderOptionLinear = finder.castView(view, R.id.bottom_tab_linear, "field 'orderOptionLinear'");
    // main is the CoordinatorLayout at the root of the screen.
    view = finder.findRequiredView(source, R.id.main, "field 'main'");
    target.main = finder.castView(view, R.id.main, "field 'main'");
    view = finder.findRequiredView(source, R.id.no_invoice_txt, "field 'noInvoiceTxt'");
    target.noInvoiceTxt = finder.castView(view, R.id.no_invoice_txt, "field 'noInvoiceTxt'");
    // The id invoice_detail_linear fills invoiceDetail; the activity shows this container only
    // when the order carries an invoice type.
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
    view = finder.findRequiredView(source, R.id.agio, "field 'agio'");
    target.agio = finder.castView(view, R.id.agio, "field 'agio'");
    view = finder.findRequiredView(source, R.id.agio_price, "field 'agioPrice'");
    target.agioPrice = finder.castView(view, R.id.agio_price, "field 'agioPrice'");
    view = finder.findRequiredView(source, R.id.member_offer_price, "field 'memberOfferPrice'");
    target.memberOfferPrice = finder.castView(view, R.id.member_offer_price, "field 'memberOfferPrice'");
    view = finder.findRequiredView(source, R.id.refund_txt, "field 'refundTxt'");
    target.refundTxt = finder.castView(view, R.id.refund_txt, "field 'refundTxt'");
    view = finder.findRequiredView(source, R.id.tv_default_amount, "field 'tvDefaultAmount'");
    target.tvDefaultAmount = finder.castView(view, R.id.tv_default_amount, "field 'tvDefaultAmount'");
    view = finder.findRequiredView(source, R.id.tv_default, "field 'tvDefault'");
    target.tvDefault = finder.castView(view, R.id.tv_default, "field 'tvDefault'");
    view = finder.findRequiredView(source, R.id.tv_refund_amount, "field 'tvRefundAmount'");
    target.tvRefundAmount = finder.castView(view, R.id.tv_refund_amount, "field 'tvRefundAmount'");
    view = finder.findRequiredView(source, R.id.tv_amount, "field 'tvAmount'");
    target.tvAmount = finder.castView(view, R.id.tv_amount, "field 'tvAmount'");
    view = finder.findRequiredView(source, R.id.return_account_txt, "field 'returnAccountTxt'");
    target.returnAccountTxt = finder.castView(view, R.id.return_account_txt, "field 'returnAccountTxt'");
    view = finder.findRequiredView(source, R.id.tv_account, "field 'tvAccount'");
    target.tvAccount = finder.castView(view, R.id.tv_account, "field 'tvAccount'");
    view = finder.findRequiredView(source, R.id.arrive_time_txt, "field 'arriveTimeTxt'");
    target.arriveTimeTxt = finder.castView(view, R.id.arrive_time_txt, "field 'arriveTimeTxt'");
    view = finder.findRequiredView(source, R.id.tv_arrive_time, "field 'tvArriveTime'");
    target.tvArriveTime = finder.castView(view, R.id.tv_arrive_time, "field 'tvArriveTime'");
    // logisticsList is also cast to MyListView.
    view = finder.findRequiredView(source, R.id.logistics_list, "field 'logisticsList'");
    target.logisticsList = finder.castView(view, R.id.logistics_list, "field 'logisticsList'");
    view = finder.findRequiredView(source, R.id.ll_order_refund, "field 'llOrderRefund'");
    target.llOrderRefund = finder.castView(view, R.id.ll_order_refund, "field 'llOrderRefund'");
    view = finder.findRequiredView(source, R.id.add_use_btn, "field 'addUseBtn'");
    target.addUseBtn = finder.castView(view, R.id.add_use_btn, "field 'addUseBtn'");
    view = finder.findRequiredView(source, R.id.add_user_linear, "field 'addUserLinear'");
    target.addUserLinear = finder.castView(view, R.id.add_user_linear, "field 'addUserLinear'");
    view = finder.findRequiredView(source, R.id.add_visa_btn, "field 'addVisaBtn'");
    target.addVisaBtn = finder.castView(view, R.id.add_visa_btn, "field 'addVisaBtn'");
    view = finder.findRequiredView(source, R.id.add_visa_linear, "field 'addVisaLinear'");
    target.addVisaLinear = finder.castView(view, R.id.add_visa_linear, "field 'addVisaLinear'");
    view = finder.findRequiredView(source, R.id.room_user_str, "field 'roomUserStr'");
    target.roomUserStr = finder.castView(view, R.id.room_user_str, "field 'roomUserStr'");
    view = finder.findRequiredView(source, R.id.to_do_line, "field 'todoLine'");
    target.todoLine = view;
    view = finder.findRequiredView(source, R.id.to_do_txt, "field 'todoTxt'");
    target.todoTxt = finder.castView(view, R.id.to_do_txt, "field 'todoTxt'");
    view = finder.findRequiredView(source, R.id.member_offer_linear, "field 'memberOfferLinear'");
    target.memberOfferLinear = finder.castView(view, R.id.member_offer_linear, "field 'memberOfferLinear'");
    view = finder.findRequiredView(source, R.id.coupon_str, "field 'couponStr'");
    target.couponStr = finder.castView(view, R.id.coupon_str, "field 'couponStr'");
    view = finder.findRequiredView(source, R.id.coupon_price, "field 'couponPrice'");
    target.couponPrice = finder.castView(view, R.id.coupon_price, "field 'couponPrice'");
    view = finder.findRequiredView(source, R.id.coupon_linear, "field 'couponLinear'");
    target.couponLinear = finder.castView(view, R.id.coupon_linear, "field 'couponLinear'");
    view = finder.findRequiredView(source, R.id.btn_call_phone, "field 'btnCallPhone'");
    target.btnCallPhone = finder.castView(view, R.id.btn_call_phone, "field 'btnCallPhone'");
    view = finder.findRequiredView(source, R.id.tv_pay_type, "field 'tvPayType'");
    target.tvPayType = finder.castView(view, R.id.tv_pay_type, "field 'tvPayType'");
    view = finder.findRequiredView(source, R.id.line_room_user, "field 'lineRoomUser'");
    target.lineRoomUser = view;
  }

  /**
   * unbind clears each of the 59 fields that bind assigned, in the same order. This drops the
   * activity's references to the view tree. If a field is added to bind, it must also be cleared
   * here, or that view stays referenced after unbinding.
   */
  @Override
  public void unbind(T target) {
    target.appBar = null;
    target.tvToolbarName = null;
    target.backImg = null;
    target.topStateTxt = null;
    target.orderNumberStr = null;
    target.orderNumber = null;
    target.orderHotelNameTxt = null;
    target.packageInfo = null;
    target.packageLinear = null;
    target.orderHotelImg = null;
    target.marchDateTxt = null;
    target.peopleNum = null;
    target.orderCreateTime = null;
    target.orderData = null;
    target.setName = null;
    target.setPrice = null;
    target.roomOfferStr = null;
    target.priceContent = null;
    target.mTotalPrice = null;
    target.roomUserList = null;
    target.orderUserName = null;
    target.orderUserPhone = null;
    target.remarkStr = null;
    target.orderOptionLinear = null;
    target.main = null;
    target.noInvoiceTxt = null;
    target.invoiceDetail = null;
    target.invoiceType = null;
    target.invoiceName = null;
    target.invoiceContent = null;
    target.invoiceAddress = null;
    target.agio = null;
    target.agioPrice = null;
    target.memberOfferPrice = null;
    target.refundTxt = null;
    target.tvDefaultAmount = null;
    target.tvDefault = null;
    target.tvRefundAmount = null;
    target.tvAmount = null;
    target.returnAccountTxt = null;
    target.tvAccount = null;
    target.arriveTimeTxt = null;
    target.tvArriveTime = null;
    target.logisticsList = null;
    target.llOrderRefund = null;
    target.addUseBtn = null;
    target.addUserLinear = null;
    target.addVisaBtn = null;
    target.addVisaLinear = null;
    target.roomUserStr = null;
    target.todoLine = null;
    target.todoTxt = null;
    target.memberOfferLinear = null;
    target.couponStr = null;
    target.couponPrice = null;
    target.couponLinear = null;
    target.btnCallPhone = null;
    target.tvPayType = null;
    target.lineRoomUser = null;
  }
}
