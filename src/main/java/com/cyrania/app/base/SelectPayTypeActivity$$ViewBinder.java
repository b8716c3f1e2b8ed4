/*
 * Butter Knife binder for SelectPayTypeActivity: bind looks up each of the sixteen views the
 * activity marks with @Bind inside the given source and stores it in the matching field, and
 * unbind sets every one of those same fields back to null. The activity reads these fields only
 * after binding.
 */
package com.cyrania.app.base;

import android.view.View;

import butterknife.ButterKnife;

import com.cyrania.app.R;

/**
 * The bound T lets this binder fill SelectPayTypeActivity or a subclass of it, and it writes the
 * fields directly, so the activity's bound fields cannot be private.
 */
public class SelectPayTypeActivity$$ViewBinder<T extends com.cyrania.app.base.SelectPayTypeActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws, naming the quoted field, when the id is missing from the
        // inflated layout, so every id here must exist in activity_select_pay_type. castView then
        // casts the found View to the field's declared type, so a layout widget of the wrong class
        // fails here rather than later.
        target.appBar = finder.castView((View) finder.findRequiredView(source, R.id.app_bar, "field 'appBar'"), R.id.app_bar, "field 'appBar'");
        target.backImg = finder.castView((View) finder.findRequiredView(source, R.id.back_img, "field 'backImg'"), R.id.back_img, "field 'backImg'");
        target.toolbarText = finder.castView((View) finder.findRequiredView(source, R.id.tv_toolbar_name, "field 'toolbarText'"), R.id.tv_toolbar_name, "field 'toolbarText'");
        target.balanceTitle = finder.castView((View) finder.findRequiredView(source, R.id.balance_title, "field 'balanceTitle'"), R.id.balance_title, "field 'balanceTitle'");
        target.balanceList = finder.castView((View) finder.findRequiredView(source, R.id.balance_list, "field 'balanceList'"), R.id.balance_list, "field 'balanceList'");
        target.balanceLine = finder.castView((View) finder.findRequiredView(source, R.id.balance_line, "field 'balanceLine'"), R.id.balance_line, "field 'balanceLine'");
        target.extraMessage = finder.castView((View) finder.findRequiredView(source, R.id.extra_message, "field 'extraMessage'"), R.id.extra_message, "field 'extraMessage'");
        target.alipayRadio = finder.castView((View) finder.findRequiredView(source, R.id.alipay_radio, "field 'alipayRadio'"), R.id.alipay_radio, "field 'alipayRadio'");
        target.alipayLinear = finder.castView((View) finder.findRequiredView(source, R.id.alipay_linear, "field 'alipayLinear'"), R.id.alipay_linear, "field 'alipayLinear'");
        target.wxpayRadio = finder.castView((View) finder.findRequiredView(source, R.id.wxpay_radio, "field 'wxpayRadio'"), R.id.wxpay_radio, "field 'wxpayRadio'");
        target.wxpayLinear = finder.castView((View) finder.findRequiredView(source, R.id.wxpay_linear, "field 'wxpayLinear'"), R.id.wxpay_linear, "field 'wxpayLinear'");
        target.backCardRadio = finder.castView((View) finder.findRequiredView(source, R.id.back_card_radio, "field 'backCardRadio'"), R.id.back_card_radio, "field 'backCardRadio'");
        target.unionLinear = finder.castView((View) finder.findRequiredView(source, R.id.union_linear, "field 'unionLinear'"), R.id.union_linear, "field 'unionLinear'");
        target.btnConfirm = finder.castView((View) finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm'"), R.id.btn_confirm, "field 'btnConfirm'");
        target.confirmPayBtn = finder.castView((View) finder.findRequiredView(source, R.id.confirm_pay_btn, "field 'confirmPayBtn'"), R.id.confirm_pay_btn, "field 'confirmPayBtn'");
        target.allPriceTxt = finder.castView((View) finder.findRequiredView(source, R.id.all_price_txt, "field 'allPriceTxt'"), R.id.all_price_txt, "field 'allPriceTxt'");
    }

    /**
     * Must clear exactly the fields that bind sets.
     */
    @Override
    public void unbind(T target) {
        // Dropping each reference lets the old view tree be released. A field added to bind must
        // also be nulled here, or the activity keeps holding that view after unbinding.
        target.appBar = null;
        target.backImg = null;
        target.toolbarText = null;
        target.balanceTitle = null;
        target.balanceList = null;
        target.balanceLine = null;
        target.extraMessage = null;
        target.alipayRadio = null;
        target.alipayLinear = null;
        target.wxpayRadio = null;
        target.wxpayLinear = null;
        target.backCardRadio = null;
        target.unionLinear = null;
        target.btnConfirm = null;
        target.confirmPayBtn = null;
        target.allPriceTxt = null;
    }
}
