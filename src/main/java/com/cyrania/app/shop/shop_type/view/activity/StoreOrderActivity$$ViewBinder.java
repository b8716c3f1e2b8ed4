/*
 * Connects every view field of StoreOrderActivity to the view that has the matching resource ID,
 * and later clears those fields. bind runs one fixed pair of steps per field: it finds the view in
 * source through the ButterKnife Finder, then casts it to the field's declared type and assigns it
 * to the target. unbind sets the same 44 fields back to null. The two methods share no state of
 * their own; everything they touch lives on the target activity. bind therefore needs a source
 * whose view hierarchy already holds each of these IDs.
 */
package com.cyrania.app.shop.shop_type.view.activity;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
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
 * Typed on T extends StoreOrderActivity so it can write the activity's package-private fields
 * directly, which is possible only because both classes sit in the same package.
 */
public class StoreOrderActivity$$ViewBinder<T extends StoreOrderActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails instead of returning null when an ID is absent from source, and
   * castView fails when the view's class does not fit the field. A single bad ID or type stops the
   * whole bind partway, so fields assigned before that point stay set and later ones stay null.
   * The quoted "field '…'" text is only the description used in those error messages.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each find is consumed by the castView that follows it
    // before the next find overwrites it.
    View view;
    // AppBarLayout whose vertical offset the activity watches to fade the toolbar title in and
    // out.
    view = finder.findRequiredView(source, R.id.app_bar, "field 'appBar'");
    target.appBar = finder.castView(view, R.id.app_bar, "field 'appBar'");
    view = finder.findRequiredView(source, R.id.tv_toolbar_name, "field 'tvToolbarName'");
    target.tvToolbarName = finder.castView(view, R.id.tv_toolbar_name, "field 'tvToolbarName'");
    view = finder.findRequiredView(source, R.id.back_img, "field 'backImg'");
    target.backImg = finder.castView(view, R.id.back_img, "field 'backImg'");
    view = finder.findRequiredView(source, R.id.custom_img, "field 'customImg'");
    target.customImg = finder.castView(view, R.id.custom_img, "field 'customImg'");
    view = finder.findRequiredView(source, R.id.store_order_state, "field 'storeOrderState'");
    target.storeOrderState = finder.castView(view, R.id.store_order_state, "field 'storeOrderState'");
    // The ID and the field name differ here (bottom_tab_linear feeds optionOrderLinear). Renaming
    // either side means updating both this pair of lines and the @Bind annotation on the field.
    view = finder.findRequiredView(source, R.id.bottom_tab_linear, "field 'optionOrderLinear'");
    target.optionOrderLinear = finder.castView(view, R.id.bottom_tab_linear, "field 'optionOrderLinear'");
    view = finder.findRequiredView(source, R.id.store_user_icon, "field 'storeUserIcon'");
    target.storeUserIcon = finder.castView(view, R.id.store_user_icon, "field 'storeUserIcon'");
    view = finder.findRequiredView(source, R.id.store_order_username, "field 'storeOrderUsername'");
    target.storeOrderUsername = finder.castView(view, R.id.store_order_username, "field 'storeOrderUsername'");
    view = finder.findRequiredView(source, R.id.store_order_phone, "field 'storeOrderPhone'");
    target.storeOrderPhone = finder.castView(view, R.id.store_order_phone, "field 'storeOrderPhone'");
    view = finder.findRequiredView(source, R.id.store_order_address, "field 'storeOrderAddress'");
    target.storeOrderAddress = finder.castView(view, R.id.store_order_address, "field 'storeOrderAddress'");
    view = finder.findRequiredView(source, R.id.select_address, "field 'selectAddress'");
    target.selectAddress = finder.castView(view, R.id.select_address, "field 'selectAddress'");
    // MyListView that shows the goods rows; the activity gives it its adapter after binding.
    view = finder.findRequiredView(source, R.id.store_show_list, "field 'storeShowList'");
    target.storeShowList = finder.castView(view, R.id.store_show_list, "field 'storeShowList'");
    view = finder.findRequiredView(source, R.id.pay_type, "field 'payType'");
    target.payType = finder.castView(view, R.id.pay_type, "field 'payType'");
    view = finder.findRequiredView(source, R.id.payment_relative, "field 'paymentRelative'");
    target.paymentRelative = finder.castView(view, R.id.payment_relative, "field 'paymentRelative'");
    view = finder.findRequiredView(source, R.id.order_number_str, "field 'orderNumberStr'");
    target.orderNumberStr = finder.castView(view, R.id.order_number_str, "field 'orderNumberStr'");
    view = finder.findRequiredView(source, R.id.order_number_txt, "field 'orderNumberTxt'");
    target.orderNumberTxt = finder.castView(view, R.id.order_number_txt, "field 'orderNumberTxt'");
    view = finder.findRequiredView(source, R.id.order_create_time_str, "field 'orderCreateTimeStr'");
    target.orderCreateTimeStr = finder.castView(view, R.id.order_create_time_str, "field 'orderCreateTimeStr'");
    view = finder.findRequiredView(source, R.id.order_create_time_txt, "field 'orderCreateTimeTxt'");
    target.orderCreateTimeTxt = finder.castView(view, R.id.order_create_time_txt, "field 'orderCreateTimeTxt'");
    view = finder.findRequiredView(source, R.id.remark_str, "field 'remarkStr'");
    target.remarkStr = finder.castView(view, R.id.remark_str, "field 'remarkStr'");
    view = finder.findRequiredView(source, R.id.remark_txt, "field 'remarkTxt'");
    target.remarkTxt = finder.castView(view, R.id.remark_txt, "field 'remarkTxt'");
    view = finder.findRequiredView(source, R.id.pay_method_str, "field 'payMethodStr'");
    target.payMethodStr = finder.castView(view, R.id.pay_method_str, "field 'payMethodStr'");
    view = finder.findRequiredView(source, R.id.pay_method_txt, "field 'payMethodTxt'");
    target.payMethodTxt = finder.castView(view, R.id.pay_method_txt, "field 'payMethodTxt'");
    view = finder.findRequiredView(source, R.id.tv_total_price, "field 'tvTotalPrice'");
    target.tvTotalPrice = finder.castView(view, R.id.tv_total_price, "field 'tvTotalPrice'");
    view = finder.findRequiredView(source, R.id.total_price, "field 'totalPrice'");
    target.totalPrice = finder.castView(view, R.id.total_price, "field 'totalPrice'");
    view = finder.findRequiredView(source, R.id.freight_str, "field 'freightStr'");
    target.freightStr = finder.castView(view, R.id.freight_str, "field 'freightStr'");
    // Fields come in "…Str"/"…Txt" pairs, a label view and a value view bound from separate IDs,
    // so each side can be changed or hidden on its own.
    view = finder.findRequiredView(source, R.id.freight_txt, "field 'freightTxt'");
    target.freightTxt = finder.castView(view, R.id.freight_txt, "field 'freightTxt'");
    view = finder.findRequiredView(source, R.id.tv_member_discount, "field 'tvMemberDiscount'");
    target.tvMemberDiscount = finder.castView(view, R.id.tv_member_discount, "field 'tvMemberDiscount'");
    view = finder.findRequiredView(source, R.id.member_discount, "field 'memberDiscount'");
    target.memberDiscount = finder.castView(view, R.id.member_discount, "field 'memberDiscount'");
    view = finder.findRequiredView(source, R.id.tv_member_discount_amount, "field 'tvMemberDiscountAmount'");
    target.tvMemberDiscountAmount = finder.castView(view, R.id.tv_member_discount_amount, "field 'tvMemberDiscountAmount'");
    view = finder.findRequiredView(source, R.id.member_discount_amount, "field 'memberDiscountAmount'");
    target.memberDiscountAmount = finder.castView(view, R.id.member_discount_amount, "field 'memberDiscountAmount'");
    view = finder.findRequiredView(source, R.id.true_pay_str, "field 'truePayStr'");
    target.truePayStr = finder.castView(view, R.id.true_pay_str, "field 'truePayStr'");
    view = finder.findRequiredView(source, R.id.store_all_price_txt, "field 'storeAllPriceTxt'");
    target.storeAllPriceTxt = finder.castView(view, R.id.store_all_price_txt, "field 'storeAllPriceTxt'");
    // store_price_txt is bound to a field declared as RelativeLayout, so castView checks against
    // that type and not TextView.
    view = finder.findRequiredView(source, R.id.store_price_txt, "field 'storePriceTxt'");
    target.storePriceTxt = finder.castView(view, R.id.store_price_txt, "field 'storePriceTxt'");
    view = finder.findRequiredView(source, R.id.invoice_type, "field 'invoiceType'");
    target.invoiceType = finder.castView(view, R.id.invoice_type, "field 'invoiceType'");
    view = finder.findRequiredView(source, R.id.invoice_name, "field 'invoiceName'");
    target.invoiceName = finder.castView(view, R.id.invoice_name, "field 'invoiceName'");
    view = finder.findRequiredView(source, R.id.invoice_content, "field 'invoiceContent'");
    target.invoiceContent = finder.castView(view, R.id.invoice_content, "field 'invoiceContent'");
    view = finder.findRequiredView(source, R.id.invoice_address, "field 'invoiceAddress'");
    target.invoiceAddress = finder.castView(view, R.id.invoice_address, "field 'invoiceAddress'");
    view = finder.findRequiredView(source, R.id.invoice_detail_linear, "field 'invoiceDetailLinear'");
    target.invoiceDetailLinear = finder.castView(view, R.id.invoice_detail_linear, "field 'invoiceDetailLinear'");
    // NestedScrollView that the activity scrolls back to the top after each data load.
    view = finder.findRequiredView(source, R.id.store_scroll, "field 'storeScroll'");
    target.storeScroll = finder.castView(view, R.id.store_scroll, "field 'storeScroll'");
    // The root CoordinatorLayout, bound under the ID main.
    view = finder.findRequiredView(source, R.id.main, "field 'main'");
    target.main = finder.castView(view, R.id.main, "field 'main'");
    view = finder.findRequiredView(source, R.id.logistics_txt, "field 'logisticsTxt'");
    target.logisticsTxt = finder.castView(view, R.id.logistics_txt, "field 'logisticsTxt'");
    view = finder.findRequiredView(source, R.id.logistics_time_txt, "field 'logisticsTimeTxt'");
    target.logisticsTimeTxt = finder.castView(view, R.id.logistics_time_txt, "field 'logisticsTimeTxt'");
    // rightIcon's visibility later decides whether tapping the order state row opens logistics
    // tracking, so it must be bound before any click can arrive.
    view = finder.findRequiredView(source, R.id.right_icon, "field 'rightIcon'");
    target.rightIcon = finder.castView(view, R.id.right_icon, "field 'rightIcon'");
    // Last of the 44 bindings; unbind below clears exactly the same set, and any new field needs a
    // line in both methods.
    view = finder.findRequiredView(source, R.id.store_order_state_relative, "field 'storeOrderStateRelative'");
    target.storeOrderStateRelative = finder.castView(view, R.id.store_order_state_relative, "field 'storeOrderStateRelative'");
  }

  /**
   * After this runs, every bound field is null, so any activity callback that still touches a view
   * (for example a late network response setting text) would throw a NullPointerException.
   * Clearing the fields lets the views be released while the activity object itself may still be
   * referenced.
   */
  @Override public void unbind(T target) {
    // Cleared in a different order from bind; order does not matter here because each line only
    // writes null.
    target.appBar = null;
    target.tvToolbarName = null;
    target.backImg = null;
    target.customImg = null;
    target.storeOrderState = null;
    target.optionOrderLinear = null;
    target.storeUserIcon = null;
    target.storeOrderUsername = null;
    target.storeOrderPhone = null;
    target.storeOrderAddress = null;
    target.selectAddress = null;
    target.storeShowList = null;
    target.payType = null;
    target.paymentRelative = null;
    target.orderNumberStr = null;
    target.orderNumberTxt = null;
    target.orderCreateTimeStr = null;
    target.orderCreateTimeTxt = null;
    target.remarkStr = null;
    target.remarkTxt = null;
    target.payMethodStr = null;
    target.payMethodTxt = null;
    target.tvTotalPrice = null;
    target.totalPrice = null;
    target.freightStr = null;
    target.freightTxt = null;
    target.tvMemberDiscount = null;
    target.memberDiscount = null;
    target.tvMemberDiscountAmount = null;
    target.memberDiscountAmount = null;
    target.truePayStr = null;
    target.storeAllPriceTxt = null;
    target.storePriceTxt = null;
    target.invoiceType = null;
    target.invoiceName = null;
    target.invoiceContent = null;
    target.invoiceAddress = null;
    target.invoiceDetailLinear = null;
    target.storeScroll = null;
    target.main = null;
    target.logisticsTxt = null;
    target.logisticsTimeTxt = null;
    target.rightIcon = null;
    // Closes the list of nulls; it must stay in step with the 44 assignments in bind.
    target.storeOrderStateRelative = null;
  }
}
