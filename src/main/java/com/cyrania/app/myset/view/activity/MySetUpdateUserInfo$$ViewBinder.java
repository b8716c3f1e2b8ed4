/*
 * Connects the eleven view fields of MySetUpdateUserInfo to the views of its layout and releases
 * them again. bind looks up each view by resource id in source through the ButterKnife Finder and
 * casts it to the field's declared type. A layout that lacks one of these ids, or holds a view of
 * another type there, therefore fails during binding rather than at first use. unbind sets the
 * same eleven fields back to null, so both methods must stay in step with the activity's @Bind
 * fields.
 */
package com.cyrania.app.myset.view.activity;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyrania.app.R;
import com.cyrania.app.view.CircleImageView;

public class MySetUpdateUserInfo$$ViewBinder<T extends com.cyrania.app.myset.view.activity.MySetUpdateUserInfo> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The third argument only names the field in the error raised when the id is missing from
    // source; castView reuses it when the found view has the wrong type.
    view = finder.findRequiredView(source, R.id.main, "field 'main'");
    target.main = finder.castView(view, R.id.main, "field 'main'");
    view = finder.findRequiredView(source, R.id.app_bar, "field 'appBar'");
    target.appBar = finder.castView(view, R.id.app_bar, "field 'appBar'");
    view = finder.findRequiredView(source, R.id.bar_title, "field 'barTitle'");
    target.barTitle = finder.castView(view, R.id.bar_title, "field 'barTitle'");
    view = finder.findRequiredView(source, R.id.update_head_img, "field 'updateHeadImg'");
    target.updateHeadImg = finder.castView(view, R.id.update_head_img, "field 'updateHeadImg'");
    view = finder.findRequiredView(source, R.id.update_head_img_linear, "field 'updateHeadImgLinear'");
    target.updateHeadImgLinear = finder.castView(view, R.id.update_head_img_linear, "field 'updateHeadImgLinear'");
    view = finder.findRequiredView(source, R.id.nickname_update, "field 'nicknameUpdate'");
    target.nicknameUpdate = finder.castView(view, R.id.nickname_update, "field 'nicknameUpdate'");
    view = finder.findRequiredView(source, R.id.update_name_linear, "field 'updateNameLinear'");
    target.updateNameLinear = finder.castView(view, R.id.update_name_linear, "field 'updateNameLinear'");
    view = finder.findRequiredView(source, R.id.gender_update, "field 'genderUpdate'");
    target.genderUpdate = finder.castView(view, R.id.gender_update, "field 'genderUpdate'");
    view = finder.findRequiredView(source, R.id.update_gender_linear, "field 'updateGenderLinear'");
    target.updateGenderLinear = finder.castView(view, R.id.update_gender_linear, "field 'updateGenderLinear'");
    view = finder.findRequiredView(source, R.id.save_btn, "field 'saveBtn'");
    target.saveBtn = finder.castView(view, R.id.save_btn, "field 'saveBtn'");
    // save_btn and btn_save are two distinct views, and the activity gives both the same save
    // handling.
    view = finder.findRequiredView(source, R.id.btn_save, "field 'btnSave'");
    target.btnSave = finder.castView(view, R.id.btn_save, "field 'btnSave'");
  }

  @Override
  public void unbind(T target) {
    // After unbind the activity holds no views, and any later use of these fields meets null.
    target.main = null;
    target.appBar = null;
    target.barTitle = null;
    target.updateHeadImg = null;
    target.updateHeadImgLinear = null;
    target.nicknameUpdate = null;
    target.updateNameLinear = null;
    target.genderUpdate = null;
    target.updateGenderLinear = null;
    target.saveBtn = null;
    target.btnSave = null;
  }
}
