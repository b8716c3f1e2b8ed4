/*
 * Connects AccountSecurityActivity to its layout. bind looks up the required update_pay_pwd_txt
 * view, stores it in updatePayPwdTxt and routes its clicks through a DebouncingOnClickListener to
 * updatePayPwdClick. unbind only clears the field and leaves the listener on the view.
 */
package com.cyrania.app.myset.view.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyrania.app.R;

public class AccountSecurityActivity$$ViewBinder<T extends AccountSecurityActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.update_pay_pwd_txt, "field 'updatePayPwdTxt' and method 'updatePayPwdClick'");
    target.updatePayPwdTxt = finder.castView(view, R.id.update_pay_pwd_txt, "field 'updatePayPwdTxt'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.updatePayPwdClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.updatePayPwdTxt = null;
  }
}
