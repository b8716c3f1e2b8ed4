/*
 * Attaches the six widget fields of the phone login screen to views by id under the source, and
 * clears them in unbind. Several field names differ from their ids: tvAreaCode is area_code,
 * userRegRules is tv_user_reg_rules, and inputCheckCode is the ImageButton input_check_code.
 * findRequiredView fails with the quoted field name when a view is missing, and castView fails
 * when its type does not match.
 */
package com.cyrania.app.main.login.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyrania.app.R;

public class MobileLoginActivity$$ViewBinder<T extends MobileLoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.main_content, "field 'mainContent'");
    target.mainContent = (RelativeLayout) finder.castView(view, R.id.main_content, "field 'mainContent'");
    view = finder.findRequiredView(source, R.id.area_code, "field 'tvAreaCode'");
    target.tvAreaCode = (TextView) finder.castView(view, R.id.area_code, "field 'tvAreaCode'");
    view = finder.findRequiredView(source, R.id.input_phone_number, "field 'inputPhoneNumber'");
    target.inputPhoneNumber = (EditText) finder.castView(view, R.id.input_phone_number, "field 'inputPhoneNumber'");
    view = finder.findRequiredView(source, R.id.input_check_code, "field 'inputCheckCode'");
    target.inputCheckCode = (ImageButton) finder.castView(view, R.id.input_check_code, "field 'inputCheckCode'");
    view = finder.findRequiredView(source, R.id.wx_login_btn, "field 'wxLoginBtn'");
    target.wxLoginBtn = (ImageButton) finder.castView(view, R.id.wx_login_btn, "field 'wxLoginBtn'");
    view = finder.findRequiredView(source, R.id.tv_user_reg_rules, "field 'userRegRules'");
    target.userRegRules = (TextView) finder.castView(view, R.id.tv_user_reg_rules, "field 'userRegRules'");
  }

  @Override
  public void unbind(T target) {
    target.mainContent = null;
    target.tvAreaCode = null;
    target.inputPhoneNumber = null;
    target.inputCheckCode = null;
    target.wxLoginBtn = null;
    target.userRegRules = null;
  }
}
