/*
 * ButterKnife view binder for ForgetPasswordActivity: bind looks up nine views by id in the given
 * source and assigns each to the activity field of the same name, and unbind sets every one of
 * those fields back to null.
 */
package com.cyrania.app.main.login.view;

import android.view.View;

import butterknife.ButterKnife;

import com.cyrania.app.R;

public class ForgetPasswordActivity$$ViewBinder<T extends com.cyrania.app.main.login.view.ForgetPasswordActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is fetched with findRequiredView, which throws with the quoted field description if
   * the id is missing from the layout, so binding fails at once instead of leaving a null field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    // castView converts the found View to the field's declared type, raising an error named by the
    // same description if the types do not match.
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.input_phone_number_edit, "field 'inputPhoneNumberEdit'");
    target.inputPhoneNumberEdit = finder.castView(view, R.id.input_phone_number_edit, "field 'inputPhoneNumberEdit'");
    view = finder.findRequiredView(source, R.id.input_check_code, "field 'inputCheckCode'");
    target.inputCheckCode = finder.castView(view, R.id.input_check_code, "field 'inputCheckCode'");
    view = finder.findRequiredView(source, R.id.get_check_code, "field 'getCheckCode'");
    target.getCheckCode = finder.castView(view, R.id.get_check_code, "field 'getCheckCode'");
    view = finder.findRequiredView(source, R.id.set_password_edit, "field 'setPasswordEdit'");
    target.setPasswordEdit = finder.castView(view, R.id.set_password_edit, "field 'setPasswordEdit'");
    view = finder.findRequiredView(source, R.id.is_show_or_hide, "field 'isShowOrHide'");
    target.isShowOrHide = finder.castView(view, R.id.is_show_or_hide, "field 'isShowOrHide'");
    view = finder.findRequiredView(source, R.id.set_password_relative, "field 'setPasswordRelative'");
    target.setPasswordRelative = finder.castView(view, R.id.set_password_relative, "field 'setPasswordRelative'");
    view = finder.findRequiredView(source, R.id.prompt_str, "field 'promptStr'");
    target.promptStr = finder.castView(view, R.id.prompt_str, "field 'promptStr'");
    view = finder.findRequiredView(source, R.id.confirm_btn, "field 'confirmBtn'");
    target.confirmBtn = finder.castView(view, R.id.confirm_btn, "field 'confirmBtn'");
  }

  /**
   * Clearing the fields drops the activity's references to its views once binding ends.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.inputPhoneNumberEdit = null;
    target.inputCheckCode = null;
    target.getCheckCode = null;
    target.setPasswordEdit = null;
    target.isShowOrHide = null;
    target.setPasswordRelative = null;
    target.promptStr = null;
    target.confirmBtn = null;
  }
}
