/*
 * Connects the payment-method screen's layout views to the activity's fields and sends their
 * clicks to the activity. bind looks each id up in source through the Finder and casts it to the
 * field's type. It attaches a debouncing listener that calls onClick(View), except on the
 * customer-service row, whose listener calls the no-argument onClick. unbind nulls the same twelve
 * view fields afterwards, and it leaves the listeners on the views in place.
 */
package com.cyrania.app.hotel_package.product_package.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyrania.app.R;
import com.cyrania.app.view.CommonToolBar;

/**
 * 选择支付方式页面
 */
public class SelectPaymentMethodActivity$$ViewBinder<T extends SelectPaymentMethodActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the quoted description when the id is missing from the
        // layout, so each id bound here must exist in activity_select_payment_method.
        target.mToolbar = (CommonToolBar) finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'"), R.id.toolbar, "field 'mToolbar'");
        // Only the field is bound for the pay button. Its click handling is set separately in the
        // activity's setListener, with its own one-second throttle.
        target.mPayOrderBtn = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.pay_order_btn, "field 'mPayOrderBtn'"), R.id.pay_order_btn, "field 'mPayOrderBtn'");

        // A single lookup serves both the field and the click listener, so the description names
        // both the field and the method.
        View view = (View) finder.findRequiredView(source, R.id.balance_radio, "field 'mBalanceRadio' and method 'onClick'");
        target.mBalanceRadio = (RadioButton) finder.castView(view, R.id.balance_radio, "field 'mBalanceRadio'");
        // DebouncingOnClickListener ignores further clicks until the main thread runs its
        // re-enable step, so a double tap on the same frame reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // The bank-card radio, Alipay radio, WeChat radio and balance row follow the same pattern:
        // the field is assigned, then the same view gets a forwarding listener.
        view = (View) finder.findRequiredView(source, R.id.back_card_radio, "field 'mBackCardRadio' and method 'onClick'");
        target.mBackCardRadio = (RadioButton) finder.castView(view, R.id.back_card_radio, "field 'mBackCardRadio'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = (View) finder.findRequiredView(source, R.id.alipay_radio, "field 'mAlipayRadio' and method 'onClick'");
        target.mAlipayRadio = (RadioButton) finder.castView(view, R.id.alipay_radio, "field 'mAlipayRadio'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = (View) finder.findRequiredView(source, R.id.wxpay_radio, "field 'mWxpayRadio' and method 'onClick'");
        target.mWxpayRadio = (RadioButton) finder.castView(view, R.id.wxpay_radio, "field 'mWxpayRadio'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // The balance row and the balance radio both route to onClick(View). The activity treats
        // the two ids as one case, so tapping either toggles balance payment.
        view = (View) finder.findRequiredView(source, R.id.balance_linear, "field 'mBalanceLinear' and method 'onClick'");
        target.mBalanceLinear = (LinearLayout) finder.castView(view, R.id.balance_linear, "field 'mBalanceLinear'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        // These five views are display-only: they get fields but no listeners, and the activity
        // writes the balance texts, icon and service text into them.
        target.mBalanceType = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.balance_type, "field 'mBalanceType'"), R.id.balance_type, "field 'mBalanceType'");
        target.mTvBalance = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_balance, "field 'mTvBalance'"), R.id.tv_balance, "field 'mTvBalance'");
        target.mBalanceLine = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.balance_line, "field 'mBalanceLine'"), R.id.balance_line, "field 'mBalanceLine'");
        target.balanceIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.balance_icon, "field 'balanceIcon'"), R.id.balance_icon, "field 'balanceIcon'");
        target.customerService = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.customer_service, "field 'customerService'"), R.id.customer_service, "field 'customerService'");

        // This row has no field. Its listener calls the no-argument onClick, which shows the
        // call-customer-service dialog rather than changing the payment method.
        view = (View) finder.findRequiredView(source, R.id.customer_service_linear, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });

        // The back button, the UnionPay, Alipay and WeChat rows, and the cbm row and radio get
        // listeners only; the activity tells them apart by v.getId().
        view = (View) finder.findRequiredView(source, R.id.toolbar_left_btn, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = (View) finder.findRequiredView(source, R.id.union_linear, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = (View) finder.findRequiredView(source, R.id.alipay_linear, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = (View) finder.findRequiredView(source, R.id.wxpay_linear, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = (View) finder.findRequiredView(source, R.id.cbm_linear, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        view = (View) finder.findRequiredView(source, R.id.cbm_radio, "method 'onClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Only the twelve fields assigned in bind are cleared here. Views and listeners set up without
     * fields are not referenced by the activity, so there is nothing to null for them.
     */
    @Override
    public void unbind(T target) {
        target.mToolbar = null;
        target.mPayOrderBtn = null;
        target.mBalanceRadio = null;
        target.mBackCardRadio = null;
        target.mAlipayRadio = null;
        target.mWxpayRadio = null;
        target.mBalanceLinear = null;
        target.mBalanceType = null;
        target.mTvBalance = null;
        target.mBalanceLine = null;
        target.balanceIcon = null;
        target.customerService = null;
    }
}
