/*
 * Connects the order detail screen's widget fields to the views in its layout, and later drops
 * those references. bind runs first. It looks up each required view by its R.id in the source,
 * casts it to the field's declared type and stores it on the target. unbind sets the same 44
 * fields back to null. The two methods must stay paired: a field added to one needs the matching
 * line in the other, and each id must match the @Bind annotation on the activity field.
 */
package com.cyrania.app.hotel_package.hotel.view.activity;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyrania.app.R;
import com.cyrania.app.view.MyListView;
import com.cyrania.app.view.OrderOptionLinear;

/**
 * Typed to the activity or a subclass so the assignments can reach its package-private view fields
 * directly; a private field there would not compile against this class.
 */
public class HotelOrderInfoActivity$$ViewBinder<T extends com.cyrania.app.hotel_package.hotel.view.activity.HotelOrderInfoActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * Each pair of lines does a lookup and then a cast. The quoted text such as "field 'appBar'" is
   * used only as the description in ButterKnife's failure message. Every lookup uses
   * findRequiredView, so a layout missing any one of these ids makes bind throw instead of leaving
   * a null field. Once binding succeeds, the activity can use the fields without null checks.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The cast target comes from the field's type: appBar receives an AppBarLayout. A layout that
    // puts a different widget under app_bar fails at this cast rather than later in the activity.
    view = finder.findRequiredView(source, R.id.app_bar, "field 'appBar'");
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
    view = finder.findRequiredView(source, R.id.hotel_price_str, "field 'hotelPriceStr'");
    target.hotelPriceStr = finder.castView(view, R.id.hotel_price_str, "field 'hotelPriceStr'");
    view = finder.findRequiredView(source, R.id.hotel_price, "field 'hotelPrice'");
    target.hotelPrice = finder.castView(view, R.id.hotel_price, "field 'hotelPrice'");
    // roomPriceList, childList and roomUserList are cast to the app's MyListView, and
    // bottomTabLinear to OrderOptionLinear. Those layout entries must use these classes, not a
    // plain ListView or LinearLayout, or the cast fails.
    view = finder.findRequiredView(source, R.id.room_price_list, "field 'roomPriceList'");
    target.roomPriceList = finder.castView(view, R.id.room_price_list, "field 'roomPriceList'");
    view = finder.findRequiredView(source, R.id.child_str, "field 'childStr'");
    target.childStr = finder.castView(view, R.id.child_str, "field 'childStr'");
    view = finder.findRequiredView(source, R.id.child_price, "field 'childPrice'");
    target.childPrice = finder.castView(view, R.id.child_price, "field 'childPrice'");
    view = finder.findRequiredView(source, R.id.child_list, "field 'childList'");
    target.childList = finder.castView(view, R.id.child_list, "field 'childList'");
    view = finder.findRequiredView(source, R.id.add_bed_str, "field 'addBedStr'");
    target.addBedStr = finder.castView(view, R.id.add_bed_str, "field 'addBedStr'");
    // Here the id and the field name differ: add_bed_price fills bedPrice. The same holds further
    // down for coupon_price to tvCouponPrice, invoice_detail_linear to invoiceDetail, back_img to
    // backBtn and btn_call_phone to callPhone. When renaming, search by id rather than by field
    // name.
    view = finder.findRequiredView(source, R.id.add_bed_price, "field 'bedPrice'");
    target.bedPrice = finder.castView(view, R.id.add_bed_price, "field 'bedPrice'");
    view = finder.findRequiredView(source, R.id.offer_str, "field 'offerStr'");
    target.offerStr = finder.castView(view, R.id.offer_str, "field 'offerStr'");
    view = finder.findRequiredView(source, R.id.offer_price, "field 'offerPrice'");
    target.offerPrice = finder.castView(view, R.id.offer_price, "field 'offerPrice'");
    view = finder.findRequiredView(source, R.id.coupon_str, "field 'couponStr'");
    target.couponStr = finder.castView(view, R.id.coupon_str, "field 'couponStr'");
    view = finder.findRequiredView(source, R.id.coupon_price, "field 'tvCouponPrice'");
    target.tvCouponPrice = finder.castView(view, R.id.coupon_price, "field 'tvCouponPrice'");
    view = finder.findRequiredView(source, R.id.extra_service_str, "field 'extraServiceStr'");
    target.extraServiceStr = finder.castView(view, R.id.extra_service_str, "field 'extraServiceStr'");
    view = finder.findRequiredView(source, R.id.extra_service_price, "field 'extraServicePrice'");
    target.extraServicePrice = finder.castView(view, R.id.extra_service_price, "field 'extraServicePrice'");
    view = finder.findRequiredView(source, R.id.total_price, "field 'totalPrice'");
    target.totalPrice = finder.castView(view, R.id.total_price, "field 'totalPrice'");
    view = finder.findRequiredView(source, R.id.room_user_list, "field 'roomUserList'");
    target.roomUserList = finder.castView(view, R.id.room_user_list, "field 'roomUserList'");
    view = finder.findRequiredView(source, R.id.order_user_name, "field 'orderUserName'");
    target.orderUserName = finder.castView(view, R.id.order_user_name, "field 'orderUserName'");
    view = finder.findRequiredView(source, R.id.order_user_phone, "field 'orderUserPhone'");
    target.orderUserPhone = finder.castView(view, R.id.order_user_phone, "field 'orderUserPhone'");
    view = finder.findRequiredView(source, R.id.remark_str, "field 'remarkStr'");
    target.remarkStr = finder.castView(view, R.id.remark_str, "field 'remarkStr'");
    view = finder.findRequiredView(source, R.id.bottom_tab_linear, "field 'bottomTabLinear'");
    target.bottomTabLinear = finder.castView(view, R.id.bottom_tab_linear, "field 'bottomTabLinear'");
    // Each lookup is independent of the others, so the order of these pairs has no effect on the
    // result.
    view = finder.findRequiredView(source, R.id.main, "field 'main'");
    target.main = finder.castView(view, R.id.main, "field 'main'");
    view = finder.findRequiredView(source, R.id.hotel_linear, "field 'hotelLinear'");
    target.hotelLinear = finder.castView(view, R.id.hotel_linear, "field 'hotelLinear'");
    view = finder.findRequiredView(source, R.id.back_img, "field 'backBtn'");
    target.backBtn = finder.castView(view, R.id.back_img, "field 'backBtn'");
    view = finder.findRequiredView(source, R.id.room_type_name, "field 'roomTypeName'");
    target.roomTypeName = finder.castView(view, R.id.room_type_name, "field 'roomTypeName'");
    view = finder.findRequiredView(source, R.id.no_invoice_txt, "field 'noInvoiceTxt'");
    target.noInvoiceTxt = finder.castView(view, R.id.no_invoice_txt, "field 'noInvoiceTxt'");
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
    view = finder.findRequiredView(source, R.id.btn_call_phone, "field 'callPhone'");
    target.callPhone = finder.castView(view, R.id.btn_call_phone, "field 'callPhone'");
    view = finder.findRequiredView(source, R.id.member_discount_str, "field 'memberDiscountStr'");
    target.memberDiscountStr = finder.castView(view, R.id.member_discount_str, "field 'memberDiscountStr'");
    view = finder.findRequiredView(source, R.id.member_discount_price, "field 'memberDiscountPrice'");
    target.memberDiscountPrice = finder.castView(view, R.id.member_discount_price, "field 'memberDiscountPrice'");
    view = finder.findRequiredView(source, R.id.tv_pay_type, "field 'tvPayType'");
    target.tvPayType = finder.castView(view, R.id.tv_pay_type, "field 'tvPayType'");
  }

  /**
   * Clears every reference that bind set, so the target no longer holds the view hierarchy. After
   * this call, any use of these fields in the activity sees null.
   */
  @Override public void unbind(T target) {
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
    target.hotelPriceStr = null;
    target.hotelPrice = null;
    target.roomPriceList = null;
    target.childStr = null;
    target.childPrice = null;
    target.childList = null;
    target.addBedStr = null;
    target.bedPrice = null;
    target.offerStr = null;
    target.offerPrice = null;
    target.couponStr = null;
    target.tvCouponPrice = null;
    target.extraServiceStr = null;
    target.extraServicePrice = null;
    target.totalPrice = null;
    target.roomUserList = null;
    target.orderUserName = null;
    target.orderUserPhone = null;
    target.remarkStr = null;
    target.bottomTabLinear = null;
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
    target.memberDiscountStr = null;
    target.memberDiscountPrice = null;
    target.tvPayType = null;
  }
}
