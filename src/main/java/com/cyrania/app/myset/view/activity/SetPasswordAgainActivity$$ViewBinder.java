/*
 * Binds SetPasswordAgainActivity's back image, toolbar, grid password view, next-step image and
 * content layout to their ids through ButterKnife, and unbind sets all five to null.
 */
package com.cyrania.app.myset.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.jungly.gridpasswordview.GridPasswordView;
import com.cyrania.app.R;

public class SetPasswordAgainActivity$$ViewBinder<T extends SetPasswordAgainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back_img, "field 'backImg'");
    target.backImg = finder.castView(view, R.id.back_img, "field 'backImg'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.pay_password_view, "field 'payPasswordView'");
    target.payPasswordView = finder.castView(view, R.id.pay_password_view, "field 'payPasswordView'");
    view = finder.findRequiredView(source, R.id.btn_next_step, "field 'btnNextStep'");
    target.btnNextStep = finder.castView(view, R.id.btn_next_step, "field 'btnNextStep'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
  }

  @Override
  public void unbind(T target) {
    target.backImg = null;
    target.toolbar = null;
    target.payPasswordView = null;
    target.btnNextStep = null;
    target.content = null;
  }
}
