/*
 * Wires the nine view fields of RegisterActivity to the views in its inflated layout and clears
 * them again. bind looks up each id in source through the Butterknife finder, which fails when a
 * required id is absent, and casts the view to the field's declared type. unbind sets the same
 * nine fields to null, so the activity must not touch them after unbinding.
 */
package com.cyrania.app.main.login.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyrania.app.R;
import com.cyrania.app.view.CommonToolBar;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls finds one required view and casts it; the quoted field name only labels the
   * error raised when the lookup or the cast fails. A layout that lacks any of these ids, or gives
   * one a different widget type, stops binding at that field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (CommonToolBar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.input_phone_number_edit, "field 'inputPhoneNumberEdit'");
    target.inputPhoneNumberEdit = (EditText) finder.castView(view, R.id.input_phone_number_edit, "field 'inputPhoneNumberEdit'");
    view = finder.findRequiredView(source, R.id.input_nickname_edit, "field 'inputNicknameEdit'");
    target.inputNicknameEdit = (EditText) finder.castView(view, R.id.input_nickname_edit, "field 'inputNicknameEdit'");
    view = finder.findRequiredView(source, R.id.set_password_edit, "field 'setPasswordEdit'");
    target.setPasswordEdit = (EditText) finder.castView(view, R.id.set_password_edit, "field 'setPasswordEdit'");
    view = finder.findRequiredView(source, R.id.is_show_or_hide, "field 'isShowOrHide'");
    target.isShowOrHide = (ImageView) finder.castView(view, R.id.is_show_or_hide, "field 'isShowOrHide'");
    view = finder.findRequiredView(source, R.id.input_check_code, "field 'inputCheckCode'");
    target.inputCheckCode = (EditText) finder.castView(view, R.id.input_check_code, "field 'inputCheckCode'");
    view = finder.findRequiredView(source, R.id.get_check_code, "field 'getCheckCode'");
    target.getCheckCode = (Button) finder.castView(view, R.id.get_check_code, "field 'getCheckCode'");
    view = finder.findRequiredView(source, R.id.register_btn, "field 'registerBtn'");
    target.registerBtn = (TextView) finder.castView(view, R.id.register_btn, "field 'registerBtn'");
    view = finder.findRequiredView(source, R.id.tsingpu_server_txt, "field 'tsingpuServerTxt'");
    target.tsingpuServerTxt = (TextView) finder.castView(view, R.id.tsingpu_server_txt, "field 'tsingpuServerTxt'");
  }

  /**
   * Clears exactly the fields that bind set, dropping the activity's references to its views.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.inputPhoneNumberEdit = null;
    target.inputNicknameEdit = null;
    target.setPasswordEdit = null;
    target.isShowOrHide = null;
    target.inputCheckCode = null;
    target.getCheckCode = null;
    target.registerBtn = null;
    target.tsingpuServerTxt = null;
  }
}
