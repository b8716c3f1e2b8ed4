/*
 * Connects every view field that CreateStoreOrderActivity declares with @Bind to the view carrying
 * the matching id in a given source, and later clears those fields. bind works through the fields
 * in a fixed sequence, looking each view up by id and casting it to the field's declared type.
 * unbind sets the same fields back to null. The activity reads these fields from its init step
 * onward, so bind must run once the store_create_order layout is in place and before any field is
 * touched.
 */
package com.cyrania.app.shop.shop_type.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cyrania.app.R;

/**
 * The type bound is CreateStoreOrderActivity, so the binder can assign that activity's
 * package-private view fields directly; a subclass of the activity is bound the same way.
 */
public class CreateStoreOrderActivity$$ViewBinder<T extends com.cyrania.app.shop.shop_type.view.activity.CreateStoreOrderActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * target receives the views; source is what the finder searches, and it is passed unchanged to
   * every lookup.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, and each found view is held only long enough to be
    // cast and stored.
    View view;
    // findRequiredView throws when the id is absent from the source, so a layout missing any of
    // these ids stops binding at that point instead of leaving a null field; the quoted text only
    // names the field in that error.
    view = finder.findRequiredView(source, R.id.app_bar, "field 'appBar'");
    // castView converts the found view to the field's declared type, here AppBarLayout, and a view
    // of another type raises an error carrying the same description.
    target.appBar = finder.castView(view, R.id.app_bar, "field 'appBar'");
    // This is the toolbar title whose alpha the activity's app-bar offset listener switches
    // between 0 and 1.
    view = finder.findRequiredView(source, R.id.tv_toolbar_name, "field 'tvToolbarName'");
    target.tvToolbarName = finder.castView(view, R.id.tv_toolbar_name, "field 'tvToolbarName'");
    view = finder.findRequiredView(source, R.id.back_img, "field 'backImg'");
    target.backImg = finder.castView(view, R.id.back_img, "field 'backImg'");
    // This is the submit button that the activity's shared click handler reacts to; it and
    // allPriceTxt sit in bottomTab.
    view = finder.findRequiredView(source, R.id.create_order_txt, "field 'createOrderTxt'");
    target.createOrderTxt = finder.castView(view, R.id.create_order_txt, "field 'createOrderTxt'");
    // The activity compares this view's text against a zero-total string to decide whether a
    // payment method is required, so it must be the same TextView that setPrice writes the payable
    // total to.
    view = finder.findRequiredView(source, R.id.all_price_txt, "field 'allPriceTxt'");
    target.allPriceTxt = finder.castView(view, R.id.all_price_txt, "field 'allPriceTxt'");
    view = finder.findRequiredView(source, R.id.bottom_tab, "field 'bottomTab'");
    target.bottomTab = finder.castView(view, R.id.bottom_tab, "field 'bottomTab'");
    // The next views form the two address states: the no-address block, and the filled block whose
    // name, phone, address and default marker the activity sets from the settlement, a picked
    // address or the default-address reply.
    view = finder.findRequiredView(source, R.id.no_create_address_img, "field 'noCreateAddressImg'");
    target.noCreateAddressImg = finder.castView(view, R.id.no_create_address_img, "field 'noCreateAddressImg'");
    view = finder.findRequiredView(source, R.id.no_have_address_relative, "field 'noHaveAddressRelative'");
    target.noHaveAddressRelative = finder.castView(view, R.id.no_have_address_relative, "field 'noHaveAddressRelative'");
    view = finder.findRequiredView(source, R.id.no_create_address_img_1, "field 'noCreateAddressImg1'");
    target.noCreateAddressImg1 = finder.castView(view, R.id.no_create_address_img_1, "field 'noCreateAddressImg1'");
    view = finder.findRequiredView(source, R.id.right_icon, "field 'rightIcon'");
    target.rightIcon = finder.castView(view, R.id.right_icon, "field 'rightIcon'");
    view = finder.findRequiredView(source, R.id.is_default, "field 'isDefault'");
    target.isDefault = finder.castView(view, R.id.is_default, "field 'isDefault'");
    view = finder.findRequiredView(source, R.id.store_order_username, "field 'storeOrderUsername'");
    target.storeOrderUsername = finder.castView(view, R.id.store_order_username, "field 'storeOrderUsername'");
    view = finder.findRequiredView(source, R.id.store_order_phone, "field 'storeOrderPhone'");
    target.storeOrderPhone = finder.castView(view, R.id.store_order_phone, "field 'storeOrderPhone'");
    view = finder.findRequiredView(source, R.id.store_order_address, "field 'storeOrderAddress'");
    target.storeOrderAddress = finder.castView(view, R.id.store_order_address, "field 'storeOrderAddress'");
    view = finder.findRequiredView(source, R.id.address_content_relative, "field 'addressContentRelative'");
    target.addressContentRelative = finder.castView(view, R.id.address_content_relative, "field 'addressContentRelative'");
    view = finder.findRequiredView(source, R.id.normal_address_relative, "field 'normalAddressRelative'");
    target.normalAddressRelative = finder.castView(view, R.id.normal_address_relative, "field 'normalAddressRelative'");
    // A click on this row opens the address manager for a result.
    view = finder.findRequiredView(source, R.id.select_address, "field 'selectAddress'");
    target.selectAddress = finder.castView(view, R.id.select_address, "field 'selectAddress'");
    // This custom list shows the settlement's goods through CreateStoreOrderAdapter.
    view = finder.findRequiredView(source, R.id.store_show_list, "field 'storeShowList'");
    target.storeShowList = finder.castView(view, R.id.store_show_list, "field 'storeShowList'");
    view = finder.findRequiredView(source, R.id.distribution_mode_str, "field 'distributionModeStr'");
    target.distributionModeStr = finder.castView(view, R.id.distribution_mode_str, "field 'distributionModeStr'");
    view = finder.findRequiredView(source, R.id.distribution_mode_txt, "field 'distributionModeTxt'");
    target.distributionModeTxt = finder.castView(view, R.id.distribution_mode_txt, "field 'distributionModeTxt'");
    view = finder.findRequiredView(source, R.id.distribution_mode_linear, "field 'distributionModeLinear'");
    target.distributionModeLinear = finder.castView(view, R.id.distribution_mode_linear, "field 'distributionModeLinear'");
    // invoice_linear is a click target, and invoiceTxt is rewritten when an invoice result comes
    // back.
    view = finder.findRequiredView(source, R.id.invoice_txt, "field 'invoiceTxt'");
    target.invoiceTxt = finder.castView(view, R.id.invoice_txt, "field 'invoiceTxt'");
    view = finder.findRequiredView(source, R.id.invoice_linear, "field 'invoiceLinear'");
    target.invoiceLinear = finder.castView(view, R.id.invoice_linear, "field 'invoiceLinear'");
    view = finder.findRequiredView(source, R.id.invoice_tag_str, "field 'invoiceTagStr'");
    target.invoiceTagStr = finder.castView(view, R.id.invoice_tag_str, "field 'invoiceTagStr'");
    // tagInfoEdit and remarkEdit are editable fields; the activity reads only remarkEdit's text
    // when it submits the order.
    view = finder.findRequiredView(source, R.id.tag_info_edit, "field 'tagInfoEdit'");
    target.tagInfoEdit = finder.castView(view, R.id.tag_info_edit, "field 'tagInfoEdit'");
    view = finder.findRequiredView(source, R.id.remark_str, "field 'remarkStr'");
    target.remarkStr = finder.castView(view, R.id.remark_str, "field 'remarkStr'");
    view = finder.findRequiredView(source, R.id.remark_edit, "field 'remarkEdit'");
    target.remarkEdit = finder.castView(view, R.id.remark_edit, "field 'remarkEdit'");
    view = finder.findRequiredView(source, R.id.remark_linear, "field 'remarkLinear'");
    target.remarkLinear = finder.castView(view, R.id.remark_linear, "field 'remarkLinear'");
    // These are the goods total, freight and discount rows; setPrice writes the goods total and
    // the discount amount into them.
    view = finder.findRequiredView(source, R.id.good_all_price_str, "field 'goodAllPriceStr'");
    target.goodAllPriceStr = finder.castView(view, R.id.good_all_price_str, "field 'goodAllPriceStr'");
    view = finder.findRequiredView(source, R.id.good_all_price_txt, "field 'goodAllPriceTxt'");
    target.goodAllPriceTxt = finder.castView(view, R.id.good_all_price_txt, "field 'goodAllPriceTxt'");
    view = finder.findRequiredView(source, R.id.good_all_price_linear, "field 'goodAllPriceLinear'");
    target.goodAllPriceLinear = finder.castView(view, R.id.good_all_price_linear, "field 'goodAllPriceLinear'");
    view = finder.findRequiredView(source, R.id.freight_str, "field 'freightStr'");
    target.freightStr = finder.castView(view, R.id.freight_str, "field 'freightStr'");
    view = finder.findRequiredView(source, R.id.freight_txt, "field 'freightTxt'");
    target.freightTxt = finder.castView(view, R.id.freight_txt, "field 'freightTxt'");
    view = finder.findRequiredView(source, R.id.freight_linear, "field 'freightLinear'");
    target.freightLinear = finder.castView(view, R.id.freight_linear, "field 'freightLinear'");
    view = finder.findRequiredView(source, R.id.tv_offer, "field 'tvOffer'");
    target.tvOffer = finder.castView(view, R.id.tv_offer, "field 'tvOffer'");
    view = finder.findRequiredView(source, R.id.tv_offer_price, "field 'tvOfferPrice'");
    target.tvOfferPrice = finder.castView(view, R.id.tv_offer_price, "field 'tvOfferPrice'");
    view = finder.findRequiredView(source, R.id.offer_linear, "field 'offerLinear'");
    target.offerLinear = finder.castView(view, R.id.offer_linear, "field 'offerLinear'");
    // This is the root CoordinatorLayout of the screen.
    view = finder.findRequiredView(source, R.id.main, "field 'main'");
    target.main = finder.castView(view, R.id.main, "field 'main'");
    // These are the coupon picker row and its two labels, which are filled from the coupon result.
    view = finder.findRequiredView(source, R.id.tv_coupon_txt, "field 'tvCouponTxt'");
    target.tvCouponTxt = finder.castView(view, R.id.tv_coupon_txt, "field 'tvCouponTxt'");
    view = finder.findRequiredView(source, R.id.tv_coupon_money, "field 'tvCouponMoney'");
    target.tvCouponMoney = finder.castView(view, R.id.tv_coupon_money, "field 'tvCouponMoney'");
    view = finder.findRequiredView(source, R.id.coupon_linear, "field 'couponLinear'");
    target.couponLinear = finder.castView(view, R.id.coupon_linear, "field 'couponLinear'");
    // This row is shown only while a cash-type coupon is applied, and it carries that coupon's
    // title and the amount taken off.
    view = finder.findRequiredView(source, R.id.tv_used_coupon, "field 'tvUsedCoupon'");
    target.tvUsedCoupon = finder.castView(view, R.id.tv_used_coupon, "field 'tvUsedCoupon'");
    view = finder.findRequiredView(source, R.id.tv_coupon_price, "field 'tvCouponPrice'");
    target.tvCouponPrice = finder.castView(view, R.id.tv_coupon_price, "field 'tvCouponPrice'");
    view = finder.findRequiredView(source, R.id.used_coupon_linear, "field 'usedCouponLinear'");
    target.usedCouponLinear = finder.castView(view, R.id.used_coupon_linear, "field 'usedCouponLinear'");
    // The field name tvPayType differs from its id tv_pay_txt, so a search for the id will not
    // find the field by name.
    view = finder.findRequiredView(source, R.id.tv_pay_txt, "field 'tvPayType'");
    target.tvPayType = finder.castView(view, R.id.tv_pay_txt, "field 'tvPayType'");
    view = finder.findRequiredView(source, R.id.pay_type_linear, "field 'payTypeLinear'");
    target.payTypeLinear = finder.castView(view, R.id.pay_type_linear, "field 'payTypeLinear'");
  }

  /**
   * Releases the activity's references to the views so they are not reached through it after
   * teardown; any of these fields read after this returns null.
   */
  @Override
  public void unbind(T target) {
    // The fields are cleared in the same sequence bind assigned them, so adding a bound field
    // means adding it to both methods.
    target.appBar = null;
    target.tvToolbarName = null;
    target.backImg = null;
    target.createOrderTxt = null;
    target.allPriceTxt = null;
    target.bottomTab = null;
    target.noCreateAddressImg = null;
    target.noHaveAddressRelative = null;
    target.noCreateAddressImg1 = null;
    target.rightIcon = null;
    target.isDefault = null;
    target.storeOrderUsername = null;
    target.storeOrderPhone = null;
    target.storeOrderAddress = null;
    target.addressContentRelative = null;
    target.normalAddressRelative = null;
    target.selectAddress = null;
    target.storeShowList = null;
    target.distributionModeStr = null;
    target.distributionModeTxt = null;
    target.distributionModeLinear = null;
    target.invoiceTxt = null;
    target.invoiceLinear = null;
    target.invoiceTagStr = null;
    target.tagInfoEdit = null;
    target.remarkStr = null;
    target.remarkEdit = null;
    target.remarkLinear = null;
    target.goodAllPriceStr = null;
    target.goodAllPriceTxt = null;
    target.goodAllPriceLinear = null;
    target.freightStr = null;
    target.freightTxt = null;
    target.freightLinear = null;
    target.tvOffer = null;
    target.tvOfferPrice = null;
    target.offerLinear = null;
    target.main = null;
    target.tvCouponTxt = null;
    target.tvCouponMoney = null;
    target.couponLinear = null;
    target.tvUsedCoupon = null;
    target.tvCouponPrice = null;
    target.usedCouponLinear = null;
    target.tvPayType = null;
    target.payTypeLinear = null;
  }
}
