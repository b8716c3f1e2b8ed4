/*
 * Assigns HolidayInformationActivity's toolbar and three input fields by resource id. It fails
 * with a message naming the field when a view is missing or cannot be cast to the field's type,
 * and unbind sets the same four fields back to null.
 */
package com.cyrania.app.hotel_package.product_package.view.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.cyrania.app.R;
import com.cyrania.app.view.CommonToolBar;

public class HolidayInformationActivity$$ViewBinder<T extends HolidayInformationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'mToolbar'");
    target.mToolbar = (CommonToolBar) finder.castView(view, R.id.toolbar, "field 'mToolbar'");
    view = finder.findRequiredView(source, R.id.edit_name, "field 'mEditName'");
    target.mEditName = (EditText) finder.castView(view, R.id.edit_name, "field 'mEditName'");
    view = finder.findRequiredView(source, R.id.edit_id_card, "field 'mEditIdCard'");
    target.mEditIdCard = (EditText) finder.castView(view, R.id.edit_id_card, "field 'mEditIdCard'");
    view = finder.findRequiredView(source, R.id.edit_phone, "field 'mEditPhone'");
    target.mEditPhone = (EditText) finder.castView(view, R.id.edit_phone, "field 'mEditPhone'");
  }

  /**
   * Any field added to bind needs a matching reset here, or the activity keeps referring to that
   * view after unbind.
   */
  @Override public void unbind(T target) {
    target.mToolbar = null;
    target.mEditName = null;
    target.mEditIdCard = null;
    target.mEditPhone = null;
  }
}
