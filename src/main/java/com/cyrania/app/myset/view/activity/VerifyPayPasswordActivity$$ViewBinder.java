/*
 * Wires the six views of VerifyPayPasswordActivity to its fields: the back image, the
 * forget-password text, toolbar, password grid, content layout and error text. bind looks up each
 * required view by id and casts it to the field's type. unbind nulls the same six fields.
 */
package com.cyrania.app.myset.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jungly.gridpasswordview.GridPasswordView;
import com.cyrania.app.R;

/**
 * The type parameter lets one binder serve VerifyPayPasswordActivity or any subclass of it.
 */
public class VerifyPayPasswordActivity$$ViewBinder<T extends VerifyPayPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A lookup that finds no view is reported with the quoted field description.
    view = finder.findRequiredView(source, R.id.back_img, "field 'backImg'");
    target.backImg = finder.castView(view, R.id.back_img, "field 'backImg'");
    view = finder.findRequiredView(source, R.id.btn_forget_password, "field 'btnForgetPassword'");
    target.btnForgetPassword = finder.castView(view, R.id.btn_forget_password, "field 'btnForgetPassword'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.pay_password_view, "field 'payPasswordView'");
    target.payPasswordView = finder.castView(view, R.id.pay_password_view, "field 'payPasswordView'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
    view = finder.findRequiredView(source, R.id.tv_error, "field 'tvError'");
    target.tvError = finder.castView(view, R.id.tv_error, "field 'tvError'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields that bind set.
    target.backImg = null;
    target.btnForgetPassword = null;
    target.toolbar = null;
    target.payPasswordView = null;
    target.content = null;
    target.tvError = null;
  }
}
