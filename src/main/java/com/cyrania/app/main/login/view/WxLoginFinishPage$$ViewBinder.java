/*
 * Connects each view field of a WxLoginFinishPage to the view with the matching layout id, and
 * later lets go of those references. bind looks up each id in the source through the ButterKnife
 * Finder, casts the view to the field's declared type and assigns it. unbind sets the same
 * twenty-two fields back to null. The target may use these fields only between a bind and the next
 * unbind, and bind needs the page's layout to be in place first.
 */
package com.cyrania.app.main.login.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyrania.app.R;
import com.cyrania.app.view.CircleImageView;
import com.cyrania.app.view.CommonToolBar;

/**
 * The type bound lets one binder serve WxLoginFinishPage and any subclass of it, since all it
 * touches are the package-visible fields the page declares.
 */
public class WxLoginFinishPage$$ViewBinder<T extends com.cyrania.app.main.login.view.WxLoginFinishPage> implements ButterKnife.ViewBinder<T> {
  /**
   * Called with the page as target. The source is the object whose view tree is searched, so the
   * page's layout must already be set when this runs.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for each lookup because every view is cast and stored in a field right
    // away.
    View view;
    // findRequiredView fails with an error naming the field when the id is absent, so a layout
    // without any one of these ids stops binding at that line.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    // castView checks the view against CommonToolBar and reports a mismatch with the field name
    // here, not later where the field is first used.
    target.toolbar = (CommonToolBar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.head_img, "field 'headImg'");
    target.headImg = (CircleImageView) finder.castView(view, R.id.head_img, "field 'headImg'");
    view = finder.findRequiredView(source, R.id.input_name_edit, "field 'inputNameEdit'");
    target.inputNameEdit = (EditText) finder.castView(view, R.id.input_name_edit, "field 'inputNameEdit'");
    view = finder.findRequiredView(source, R.id.input_phone_number_edit, "field 'inputPhoneNumberEdit'");
    target.inputPhoneNumberEdit = (EditText) finder.castView(view, R.id.input_phone_number_edit, "field 'inputPhoneNumberEdit'");
    view = finder.findRequiredView(source, R.id.set_password_edit, "field 'setPasswordEdit'");
    target.setPasswordEdit = (EditText) finder.castView(view, R.id.set_password_edit, "field 'setPasswordEdit'");
    view = finder.findRequiredView(source, R.id.is_show_or_hide, "field 'isShowOrHide'");
    target.isShowOrHide = (ImageView) finder.castView(view, R.id.is_show_or_hide, "field 'isShowOrHide'");
    view = finder.findRequiredView(source, R.id.set_password_relative, "field 'setPasswordRelative'");
    target.setPasswordRelative = (RelativeLayout) finder.castView(view, R.id.set_password_relative, "field 'setPasswordRelative'");
    view = finder.findRequiredView(source, R.id.prompt_str, "field 'promptStr'");
    target.promptStr = (TextView) finder.castView(view, R.id.prompt_str, "field 'promptStr'");
    view = finder.findRequiredView(source, R.id.input_check_code, "field 'inputCheckCode'");
    target.inputCheckCode = (EditText) finder.castView(view, R.id.input_check_code, "field 'inputCheckCode'");
    view = finder.findRequiredView(source, R.id.get_check_code, "field 'getCheckCode'");
    target.getCheckCode = (TextView) finder.castView(view, R.id.get_check_code, "field 'getCheckCode'");
    view = finder.findRequiredView(source, R.id.check_number_linear, "field 'checkNumberLinear'");
    target.checkNumberLinear = (LinearLayout) finder.castView(view, R.id.check_number_linear, "field 'checkNumberLinear'");
    view = finder.findRequiredView(source, R.id.register_btn, "field 'registerBtn'");
    target.registerBtn = (TextView) finder.castView(view, R.id.register_btn, "field 'registerBtn'");
    // The layout id area_code feeds the field named areaCodeTxt, so the id and the field name
    // differ for this pair.
    view = finder.findRequiredView(source, R.id.area_code, "field 'areaCodeTxt'");
    target.areaCodeTxt = (TextView) finder.castView(view, R.id.area_code, "field 'areaCodeTxt'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = (LinearLayout) finder.castView(view, R.id.content, "field 'content'");
    view = finder.findRequiredView(source, R.id.customer_service, "field 'customerService'");
    target.customerService = (TextView) finder.castView(view, R.id.customer_service, "field 'customerService'");
    view = finder.findRequiredView(source, R.id.app_name, "field 'appName'");
    target.appName = (TextView) finder.castView(view, R.id.app_name, "field 'appName'");
    view = finder.findRequiredView(source, R.id.sub_title, "field 'subTitle'");
    target.subTitle = (TextView) finder.castView(view, R.id.sub_title, "field 'subTitle'");
    // The nickname editor and its button live in the nicknameUpdate panel but are still required,
    // so that panel must exist in the layout even while it is hidden.
    view = finder.findRequiredView(source, R.id.input_nickname_edit, "field 'inputNicknameEdit'");
    target.inputNicknameEdit = (EditText) finder.castView(view, R.id.input_nickname_edit, "field 'inputNicknameEdit'");
    // subLoginBtn is cast to Button while registerBtn above is a TextView, so each layout element
    // must have a type that fits its field.
    view = finder.findRequiredView(source, R.id.sub_login_btn, "field 'subLoginBtn'");
    target.subLoginBtn = (Button) finder.castView(view, R.id.sub_login_btn, "field 'subLoginBtn'");
    view = finder.findRequiredView(source, R.id.customer_service_1, "field 'customerService1'");
    target.customerService1 = (TextView) finder.castView(view, R.id.customer_service_1, "field 'customerService1'");
    view = finder.findRequiredView(source, R.id.app_name_1, "field 'appName1'");
    target.appName1 = (TextView) finder.castView(view, R.id.app_name_1, "field 'appName1'");
    view = finder.findRequiredView(source, R.id.nickname_update, "field 'nicknameUpdate'");
    target.nicknameUpdate = (RelativeLayout) finder.castView(view, R.id.nickname_update, "field 'nicknameUpdate'");
  }

  /**
   * Clears every field that bind set, in the same set, so the page keeps no views after it is
   * unbound.
   */
  @Override
  public void unbind(T target) {
    target.toolbar = null;
    target.headImg = null;
    target.inputNameEdit = null;
    target.inputPhoneNumberEdit = null;
    target.setPasswordEdit = null;
    target.isShowOrHide = null;
    target.setPasswordRelative = null;
    target.promptStr = null;
    target.inputCheckCode = null;
    target.getCheckCode = null;
    target.checkNumberLinear = null;
    target.registerBtn = null;
    target.areaCodeTxt = null;
    target.content = null;
    target.customerService = null;
    target.appName = null;
    target.subTitle = null;
    target.inputNicknameEdit = null;
    target.subLoginBtn = null;
    target.customerService1 = null;
    target.appName1 = null;
    target.nicknameUpdate = null;
  }
}
