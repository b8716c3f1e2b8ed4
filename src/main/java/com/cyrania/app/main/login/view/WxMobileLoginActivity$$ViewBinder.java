/*
 * Connects the six view fields of WxMobileLoginActivity to its layout and releases them. bind
 * finds each id in source, failing when one is missing, and casts the view to the field's declared
 * type. unbind nulls all six fields.
 */
package com.cyrania.app.main.login.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyrania.app.R;
import com.cyrania.app.view.CircleImageView;

public class WxMobileLoginActivity$$ViewBinder<T extends WxMobileLoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.head_img, "field 'headImg'");
    target.headImg = (CircleImageView) finder.castView(view, R.id.head_img, "field 'headImg'");
    view = finder.findRequiredView(source, R.id.tv_mobile, "field 'tvMobile'");
    target.tvMobile = (TextView) finder.castView(view, R.id.tv_mobile, "field 'tvMobile'");
    view = finder.findRequiredView(source, R.id.area_code, "field 'tvAreaCode'");
    target.tvAreaCode = (TextView) finder.castView(view, R.id.area_code, "field 'tvAreaCode'");
    view = finder.findRequiredView(source, R.id.input_phone_number, "field 'inputPhoneNumber'");
    target.inputPhoneNumber = (EditText) finder.castView(view, R.id.input_phone_number, "field 'inputPhoneNumber'");
    view = finder.findRequiredView(source, R.id.input_check_code, "field 'inputCheckCode'");
    // input_check_code is bound as an ImageButton here, so the cast succeeds only if the layout
    // uses that type.
    target.inputCheckCode = (ImageButton) finder.castView(view, R.id.input_check_code, "field 'inputCheckCode'");
    view = finder.findRequiredView(source, R.id.main_content, "field 'mainContent'");
    // mainContent is the view the area code popup is shown against.
    target.mainContent = (RelativeLayout) finder.castView(view, R.id.main_content, "field 'mainContent'");
  }

  /**
   * Clears the same six fields that bind assigned.
   */
  @Override public void unbind(T target) {
    target.headImg = null;
    target.tvMobile = null;
    target.tvAreaCode = null;
    target.inputPhoneNumber = null;
    target.inputCheckCode = null;
    target.mainContent = null;
  }
}
