/*
 * Wires the views of the identity-verification screen into the activity's fields and routes three
 * of them to click handlers. bind looks up each view by id in source through the finder, casts it
 * to the field's type and stores it on target. The get-code button, the show/hide icon and the
 * commit button also get a debouncing listener that calls sendSmsCode, setIsShowOrHide or
 * commitBtnClick. unbind sets the same eleven fields back to null and leaves the listeners on the
 * views.
 */
package com.cyrania.app.myset.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyrania.app.R;

public class MyVerifyIdentityActivity$$ViewBinder<T extends MyVerifyIdentityActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup, so each click listener must be attached right after
    // its cast, before the next lookup overwrites the reference.
    View view;
    // findRequiredView fails with the quoted description if the id is not in the inflated layout,
    // so every view bound here must exist in it.
    view = finder.findRequiredView(source, R.id.title_txt, "field 'titleTxt'");
    target.titleTxt = (TextView) finder.castView(view, R.id.title_txt, "field 'titleTxt'");
    view = finder.findRequiredView(source, R.id.input_check_code, "field 'inputCheckCode'");
    target.inputCheckCode = (EditText) finder.castView(view, R.id.input_check_code, "field 'inputCheckCode'");
    // The description names both the field and the method because this view serves both. It only
    // appears in the failure message.
    view = finder.findRequiredView(source, R.id.get_check_code, "field 'getCheckCode' and method 'sendSmsCode'");
    target.getCheckCode = (Button) finder.castView(view, R.id.get_check_code, "field 'getCheckCode'");
    // The anonymous listener captures target, which is why the parameter is final.
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so a double
    // tap calls sendSmsCode once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendSmsCode();
      }
    });
    view = finder.findRequiredView(source, R.id.check_number_linear, "field 'checkNumberLinear'");
    target.checkNumberLinear = (LinearLayout) finder.castView(view, R.id.check_number_linear, "field 'checkNumberLinear'");
    view = finder.findRequiredView(source, R.id.check_mobile_txt, "field 'checkMobileTxt'");
    target.checkMobileTxt = (TextView) finder.castView(view, R.id.check_mobile_txt, "field 'checkMobileTxt'");
    view = finder.findRequiredView(source, R.id.prompt_str, "field 'promptStr'");
    target.promptStr = (TextView) finder.castView(view, R.id.prompt_str, "field 'promptStr'");
    view = finder.findRequiredView(source, R.id.set_password_edit, "field 'setPasswordEdit'");
    target.setPasswordEdit = (EditText) finder.castView(view, R.id.set_password_edit, "field 'setPasswordEdit'");
    view = finder.findRequiredView(source, R.id.is_show_or_hide, "field 'isShowOrHide' and method 'setIsShowOrHide'");
    target.isShowOrHide = (ImageView) finder.castView(view, R.id.is_show_or_hide, "field 'isShowOrHide'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setIsShowOrHide();
      }
    });
    view = finder.findRequiredView(source, R.id.set_password_relative, "field 'setPasswordRelative'");
    target.setPasswordRelative = (RelativeLayout) finder.castView(view, R.id.set_password_relative, "field 'setPasswordRelative'");
    view = finder.findRequiredView(source, R.id.prompt_pwd_str, "field 'promptPwdStr'");
    target.promptPwdStr = (TextView) finder.castView(view, R.id.prompt_pwd_str, "field 'promptPwdStr'");
    view = finder.findRequiredView(source, R.id.commit_btn, "field 'commitBtn' and method 'commitBtnClick'");
    target.commitBtn = (Button) finder.castView(view, R.id.commit_btn, "field 'commitBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.commitBtnClick();
      }
    });
  }

  /**
   * Clears exactly the fields that bind sets, in the same order. A field added to bind needs a
   * matching line here.
   */
  @Override
  public void unbind(T target) {
    target.titleTxt = null;
    target.inputCheckCode = null;
    target.getCheckCode = null;
    target.checkNumberLinear = null;
    target.checkMobileTxt = null;
    target.promptStr = null;
    target.setPasswordEdit = null;
    target.isShowOrHide = null;
    target.setPasswordRelative = null;
    target.promptPwdStr = null;
    target.commitBtn = null;
  }
}
