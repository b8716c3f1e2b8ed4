/*
 * Links a MyAddressUpdateActivity's view fields to the views in its layout, and later clears those
 * links. bind finds each view by its resource id through the Finder and casts it to the field's
 * type. The text passed with each call, such as "field 'appBar'", names the field in any error
 * that the lookup or cast raises. unbind sets the same nine fields back to null, so the fields are
 * only usable between bind and unbind.
 */
package com.cyrania.app.myset.view.activity;

import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyrania.app.R;

public class MyAddressUpdateActivity$$ViewBinder<T extends com.cyrania.app.myset.view.activity.MyAddressUpdateActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView is ButterKnife's required lookup, so a layout without app_bar fails during
    // bind rather than leaving appBar null.
    target.appBar = (AppBarLayout) finder.castView((View) finder.findRequiredView(source, R.id.app_bar, "field 'appBar'"), R.id.app_bar, "field 'appBar'");
    target.barTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.bar_title, "field 'barTitle'"), R.id.bar_title, "field 'barTitle'");
    target.consigneeEdit = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.consignee_edit, "field 'consigneeEdit'"), R.id.consignee_edit, "field 'consigneeEdit'");
    target.phoneNumberEdit = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.phone_number_edit, "field 'phoneNumberEdit'"), R.id.phone_number_edit, "field 'phoneNumberEdit'");
    target.provincialCityText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.provincial_city_text, "field 'provincialCityText'"), R.id.provincial_city_text, "field 'provincialCityText'");
    target.detailsAddressEdit = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.details_address_edit, "field 'detailsAddressEdit'"), R.id.details_address_edit, "field 'detailsAddressEdit'");
    target.postcodeEdit = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.postcode_edit, "field 'postcodeEdit'"), R.id.postcode_edit, "field 'postcodeEdit'");
    target.isDefault = (CheckBox) finder.castView((View) finder.findRequiredView(source, R.id.is_default, "field 'isDefault'"), R.id.is_default, "field 'isDefault'");
    target.saveBtn = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.save_btn, "field 'saveBtn'"), R.id.save_btn, "field 'saveBtn'");
  }

  /**
   * Clears exactly the fields that bind assigns, so a field added to bind needs a matching line
   * here or its view stays referenced after unbind.
   */
  @Override
  public void unbind(T target) {
    target.appBar = null;
    target.barTitle = null;
    target.consigneeEdit = null;
    target.phoneNumberEdit = null;
    target.provincialCityText = null;
    target.detailsAddressEdit = null;
    target.postcodeEdit = null;
    target.isDefault = null;
    target.saveBtn = null;
  }
}
