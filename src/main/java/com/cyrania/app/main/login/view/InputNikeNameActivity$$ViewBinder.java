/*
 * Attaches the nickname activity's text field and next button to views found by id under the
 * source, failing with the quoted field name if either is missing or mistyped; unbind nulls both
 * so the activity keeps no view references.
 */
package com.cyrania.app.main.login.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.ButterKnife;

import com.cyrania.app.R;

public class InputNikeNameActivity$$ViewBinder<T extends InputNikeNameActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edit_nike_name, "field 'editNikeName'");
    target.editNikeName = (EditText) finder.castView(view, R.id.edit_nike_name, "field 'editNikeName'");
    view = finder.findRequiredView(source, R.id.btn_next_step, "field 'btnNextStep'");
    target.btnNextStep = (ImageButton) finder.castView(view, R.id.btn_next_step, "field 'btnNextStep'");
  }

  @Override
  public void unbind(T target) {
    target.editNikeName = null;
    target.btnNextStep = null;
  }
}
