/*
 * Attaches the check-code activity's four widget fields to views found by id under the given
 * source, and detaches them again. bind looks up each id with findRequiredView and casts the
 * result with castView. The quoted field name is what ButterKnife puts in its error when a view is
 * missing or of the wrong type.
 */
package com.cyrania.app.main.login.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyrania.app.R;

public class InputCheckCodeActivity$$ViewBinder<T extends InputCheckCodeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_notice, "field 'tvNotice'");
    target.tvNotice = (TextView) finder.castView(view, R.id.tv_notice, "field 'tvNotice'");
    view = finder.findRequiredView(source, R.id.edit_code, "field 'editCode'");
    target.editCode = (EditText) finder.castView(view, R.id.edit_code, "field 'editCode'");
    view = finder.findRequiredView(source, R.id.btn_next_step, "field 'btnNextStep'");
    target.btnNextStep = (ImageButton) finder.castView(view, R.id.btn_next_step, "field 'btnNextStep'");
    view = finder.findRequiredView(source, R.id.tv_error, "field 'tvError'");
    target.tvError = (TextView) finder.castView(view, R.id.tv_error, "field 'tvError'");
  }

  @Override
  public void unbind(T target) {
    // Clears the same four fields that bind set.
    target.tvNotice = null;
    target.editCode = null;
    target.btnNextStep = null;
    target.tvError = null;
  }
}
