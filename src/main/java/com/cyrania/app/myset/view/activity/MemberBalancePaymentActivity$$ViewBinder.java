/*
 * Wires MemberBalancePaymentActivity's annotated fields and click handlers to the views of its
 * layout. bind finds each required view by id in source and stores it in the matching field of
 * target. Most clickable views get a DebouncingOnClickListener that forwards to
 * target.onClick(View), which is where the activity switches the payment method. The
 * customer_service_linear view instead calls the no-argument onClick, which opens the phone
 * dialog. unbind only clears the fields and leaves the listeners attached to the views.
 */
package com.cyrania.app.myset.view.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyrania.app.R;

public class MemberBalancePaymentActivity$$ViewBinder<T extends MemberBalancePaymentActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // pay_order_btn gets a field but no listener here, because the activity sets its own
    // time-throttled listener in setListener. All lookups are required, so a layout without one of
    // these ids makes bind fail rather than leave a field null.
    view = finder.findRequiredView(source, R.id.pay_order_btn, "field 'mPayOrderBtn'");
    target.mPayOrderBtn = finder.castView(view, R.id.pay_order_btn, "field 'mPayOrderBtn'");
    view = finder.findRequiredView(source, R.id.back_card_radio, "field 'mBackCardRadio' and method 'onClick'");
    target.mBackCardRadio = finder.castView(view, R.id.back_card_radio, "field 'mBackCardRadio'");
    // A rapid repeat click is dropped before it reaches the activity, so one tap changes the
    // selected payment method only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.alipay_radio, "field 'mAlipayRadio' and method 'onClick'");
    target.mAlipayRadio = finder.castView(view, R.id.alipay_radio, "field 'mAlipayRadio'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.wxpay_radio, "field 'mWxpayRadio' and method 'onClick'");
    target.mWxpayRadio = finder.castView(view, R.id.wxpay_radio, "field 'mWxpayRadio'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.cbm_radio, "field 'mCbmRadio' and method 'onClick'");
    target.mCbmRadio = finder.castView(view, R.id.cbm_radio, "field 'mCbmRadio'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // customer_service is plain text that init fills, so it gets a field and no click handling.
    view = finder.findRequiredView(source, R.id.customer_service, "field 'customerService'");
    target.customerService = finder.castView(view, R.id.customer_service, "field 'customerService'");
    view = finder.findRequiredView(source, R.id.alipay_linear, "field 'mAlipayLinear' and method 'onClick'");
    target.mAlipayLinear = finder.castView(view, R.id.alipay_linear, "field 'mAlipayLinear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.alipay_line, "field 'mAlipayLine'");
    target.mAlipayLine = finder.castView(view, R.id.alipay_line, "field 'mAlipayLine'");
    view = finder.findRequiredView(source, R.id.wxpay_linear, "field 'mWxpayLinear' and method 'onClick'");
    target.mWxpayLinear = finder.castView(view, R.id.wxpay_linear, "field 'mWxpayLinear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.wxpay_line, "field 'mWxpayLine'");
    target.mWxpayLine = finder.castView(view, R.id.wxpay_line, "field 'mWxpayLine'");
    view = finder.findRequiredView(source, R.id.union_linear, "field 'mUnionLinear' and method 'onClick'");
    target.mUnionLinear = finder.castView(view, R.id.union_linear, "field 'mUnionLinear'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.bank_card_line, "field 'mBankCardLine'");
    target.mBankCardLine = finder.castView(view, R.id.bank_card_line, "field 'mBankCardLine'");
    view = finder.findRequiredView(source, R.id.customer_service_linear, "field 'customerServiceLinear' and method 'onClick'");
    target.customerServiceLinear = finder.castView(view, R.id.customer_service_linear, "field 'customerServiceLinear'");
    // This listener calls the no-argument onClick overload, which shows the call dialog instead of
    // switching pay_type.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    // cbm_linear is bound for its click only and has no field, so unbind has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.cbm_linear, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Nulls the 13 fields set in bind so the activity drops its view references. The click listeners
   * stay attached to the views.
   */
  @Override
  public void unbind(T target) {
    target.mPayOrderBtn = null;
    target.mBackCardRadio = null;
    target.mAlipayRadio = null;
    target.mWxpayRadio = null;
    target.mCbmRadio = null;
    target.customerService = null;
    target.mAlipayLinear = null;
    target.mAlipayLine = null;
    target.mWxpayLinear = null;
    target.mWxpayLine = null;
    target.mUnionLinear = null;
    target.mBankCardLine = null;
    target.customerServiceLinear = null;
  }
}
