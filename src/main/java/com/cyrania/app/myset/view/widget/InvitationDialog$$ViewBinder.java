/*
 * Binds the dialog's three text fields and its cancel and confirm buttons to their views by id
 * within the inflated layout. Each lookup fails if its view is missing. unbind sets all five
 * fields back to null, so they must not be used after the view is torn down.
 */
package com.cyrania.app.myset.view.widget;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyrania.app.R;

public class InvitationDialog$$ViewBinder<T extends InvitationDialog> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mobile_number_txt, "field 'mobileNumberTxt'");
    target.mobileNumberTxt = finder.castView(view, R.id.mobile_number_txt, "field 'mobileNumberTxt'");
    view = finder.findRequiredView(source, R.id.phone_number_txt, "field 'phoneNumberTxt'");
    target.phoneNumberTxt = finder.castView(view, R.id.phone_number_txt, "field 'phoneNumberTxt'");
    view = finder.findRequiredView(source, R.id.wx_txt, "field 'wxTxt'");
    target.wxTxt = finder.castView(view, R.id.wx_txt, "field 'wxTxt'");
    view = finder.findRequiredView(source, R.id.cancel_btn, "field 'cancelBtn'");
    target.cancelBtn = finder.castView(view, R.id.cancel_btn, "field 'cancelBtn'");
    view = finder.findRequiredView(source, R.id.confirm_btn, "field 'confirmBtn'");
    target.confirmBtn = finder.castView(view, R.id.confirm_btn, "field 'confirmBtn'");
  }

  @Override public void unbind(T target) {
    target.mobileNumberTxt = null;
    target.phoneNumberTxt = null;
    target.wxTxt = null;
    target.cancelBtn = null;
    target.confirmBtn = null;
  }
}
