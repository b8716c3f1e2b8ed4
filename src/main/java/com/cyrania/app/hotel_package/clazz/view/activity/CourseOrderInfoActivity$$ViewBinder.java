/*
 * Binds the course order detail screen's views onto the activity's fields and clears them again.
 * bind looks up each view in source by its R.id, casts it to the field's declared type and stores
 * it on target; unbind sets the same fields back to null. The two methods cover the same list of
 * fields, so a field added to one must be added to the other. Assignment needs the activity's
 * fields to be non-private and to sit in this package.
 */
package com.cyrania.app.hotel_package.clazz.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cyrania.app.R;

/**
 * The type bound T extends CourseOrderInfoActivity, so a subclass of that activity can be bound
 * with this class. All view fields belong to the activity; this class keeps no state of its own.
 */
public class CourseOrderInfoActivity$$ViewBinder<T extends CourseOrderInfoActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Runs in the order the fields are listed, and every lookup is a required one. If any id is
     * missing from source, findRequiredView throws, and the message quotes the "field '...'" text
     * passed with it. Fields assigned before the failure stay set and later ones stay null.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Each line has the same form: findRequiredView fetches the View by id, and castView casts
        // it to the field's type, such as AppBarLayout here. The id and description are passed
        // again so that a wrong type can be reported.
        target.appBar = finder.castView((View) finder.findRequiredView(source, R.id.app_bar, "field 'appBar'"), R.id.app_bar, "field 'appBar'");
        target.tvToolbarName = finder.castView((View) finder.findRequiredView(source, R.id.tv_toolbar_name, "field 'tvToolbarName'"), R.id.tv_toolbar_name, "field 'tvToolbarName'");
        target.backImg = finder.castView((View) finder.findRequiredView(source, R.id.back_img, "field 'backImg'"), R.id.back_img, "field 'backImg'");
        target.callPhone = finder.castView((View) finder.findRequiredView(source, R.id.call_phone, "field 'callPhone'"), R.id.call_phone, "field 'callPhone'");
        target.topStateTxt = finder.castView((View) finder.findRequiredView(source, R.id.top_state_txt, "field 'topStateTxt'"), R.id.top_state_txt, "field 'topStateTxt'");
        target.orderNumberStr = finder.castView((View) finder.findRequiredView(source, R.id.order_number_str, "field 'orderNumberStr'"), R.id.order_number_str, "field 'orderNumberStr'");
        target.orderNumber = finder.castView((View) finder.findRequiredView(source, R.id.order_number, "field 'orderNumber'"), R.id.order_number, "field 'orderNumber'");
        target.courseName = finder.castView((View) finder.findRequiredView(source, R.id.course_name, "field 'courseName'"), R.id.course_name, "field 'courseName'");
        target.courseInfo = finder.castView((View) finder.findRequiredView(source, R.id.course_info, "field 'courseInfo'"), R.id.course_info, "field 'courseInfo'");
        target.courseLinear = finder.castView((View) finder.findRequiredView(source, R.id.course_linear, "field 'courseLinear'"), R.id.course_linear, "field 'courseLinear'");
        target.orderImg = finder.castView((View) finder.findRequiredView(source, R.id.order_img, "field 'orderImg'"), R.id.order_img, "field 'orderImg'");
        target.roomDate = finder.castView((View) finder.findRequiredView(source, R.id.room_date, "field 'roomDate'"), R.id.room_date, "field 'roomDate'");
        target.peopleNum = finder.castView((View) finder.findRequiredView(source, R.id.people_num, "field 'peopleNum'"), R.id.people_num, "field 'peopleNum'");
        target.orderTime = finder.castView((View) finder.findRequiredView(source, R.id.order_time, "field 'orderTime'"), R.id.order_time, "field 'orderTime'");
        target.coursePriceStr = finder.castView((View) finder.findRequiredView(source, R.id.course_price_str, "field 'coursePriceStr'"), R.id.course_price_str, "field 'coursePriceStr'");
        target.coursePrice = finder.castView((View) finder.findRequiredView(source, R.id.course_price, "field 'coursePrice'"), R.id.course_price, "field 'coursePrice'");
        target.offerStr = finder.castView((View) finder.findRequiredView(source, R.id.offer_str, "field 'offerStr'"), R.id.offer_str, "field 'offerStr'");
        target.offerPrice = finder.castView((View) finder.findRequiredView(source, R.id.offer_price, "field 'offerPrice'"), R.id.offer_price, "field 'offerPrice'");
        target.couponStr = finder.castView((View) finder.findRequiredView(source, R.id.coupon_str, "field 'couponStr'"), R.id.coupon_str, "field 'couponStr'");
        // The field name and the id differ here: tvCouponPrice is bound to R.id.coupon_price.
        // Renaming either one means editing this line and the matching @Bind in the activity.
        target.tvCouponPrice = finder.castView((View) finder.findRequiredView(source, R.id.coupon_price, "field 'tvCouponPrice'"), R.id.coupon_price, "field 'tvCouponPrice'");
        target.totalPrice = finder.castView((View) finder.findRequiredView(source, R.id.total_price, "field 'totalPrice'"), R.id.total_price, "field 'totalPrice'");
        target.orderUserName = finder.castView((View) finder.findRequiredView(source, R.id.order_user_name, "field 'orderUserName'"), R.id.order_user_name, "field 'orderUserName'");
        target.orderUserPhone = finder.castView((View) finder.findRequiredView(source, R.id.order_user_phone, "field 'orderUserPhone'"), R.id.order_user_phone, "field 'orderUserPhone'");
        target.noInvoiceTxt = finder.castView((View) finder.findRequiredView(source, R.id.no_invoice_txt, "field 'noInvoiceTxt'"), R.id.no_invoice_txt, "field 'noInvoiceTxt'");
        target.invoiceType = finder.castView((View) finder.findRequiredView(source, R.id.invoice_type, "field 'invoiceType'"), R.id.invoice_type, "field 'invoiceType'");
        target.invoiceName = finder.castView((View) finder.findRequiredView(source, R.id.invoice_name, "field 'invoiceName'"), R.id.invoice_name, "field 'invoiceName'");
        target.invoiceContent = finder.castView((View) finder.findRequiredView(source, R.id.invoice_content, "field 'invoiceContent'"), R.id.invoice_content, "field 'invoiceContent'");
        target.invoiceAddress = finder.castView((View) finder.findRequiredView(source, R.id.invoice_address, "field 'invoiceAddress'"), R.id.invoice_address, "field 'invoiceAddress'");
        target.invoiceDetailLinear = finder.castView((View) finder.findRequiredView(source, R.id.invoice_detail_linear, "field 'invoiceDetailLinear'"), R.id.invoice_detail_linear, "field 'invoiceDetailLinear'");
        target.bottomTabLinear = finder.castView((View) finder.findRequiredView(source, R.id.bottom_tab_linear, "field 'bottomTabLinear'"), R.id.bottom_tab_linear, "field 'bottomTabLinear'");
        target.main = finder.castView((View) finder.findRequiredView(source, R.id.main, "field 'main'"), R.id.main, "field 'main'");
        // This is the last view bound. Nothing is attached here, so the click listeners are set
        // separately in the activity.
        target.tvPayType = finder.castView((View) finder.findRequiredView(source, R.id.tv_pay_type, "field 'tvPayType'"), R.id.tv_pay_type, "field 'tvPayType'");
    }

    /**
     * Nulls every field bound above so that the activity no longer holds the views. Code that
     * reads these fields after this call gets null.
     */
    @Override
    public void unbind(T target) {
        target.appBar = null;
        target.tvToolbarName = null;
        target.backImg = null;
        target.callPhone = null;
        target.topStateTxt = null;
        target.orderNumberStr = null;
        target.orderNumber = null;
        target.courseName = null;
        target.courseInfo = null;
        target.courseLinear = null;
        target.orderImg = null;
        target.roomDate = null;
        target.peopleNum = null;
        target.orderTime = null;
        target.coursePriceStr = null;
        target.coursePrice = null;
        target.offerStr = null;
        target.offerPrice = null;
        target.couponStr = null;
        target.tvCouponPrice = null;
        target.totalPrice = null;
        target.orderUserName = null;
        target.orderUserPhone = null;
        target.noInvoiceTxt = null;
        target.invoiceType = null;
        target.invoiceName = null;
        target.invoiceContent = null;
        target.invoiceAddress = null;
        target.invoiceDetailLinear = null;
        target.bottomTabLinear = null;
        target.main = null;
        target.tvPayType = null;
    }
}
