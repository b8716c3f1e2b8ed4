/*
 * Binds the eleven view fields of a VisaActivity to views in the given source and later releases
 * them. bind looks up each id with findRequiredView, which fails with the quoted field description
 * if the layout lacks that id. castView then checks that the view has the field's type. unbind
 * sets the same eleven fields to null. bind has to run before the activity touches any of these
 * fields, and unbind ends their use.
 */
package com.cyrania.app.myset.view.activity;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyrania.app.R;

/**
 * The generic bound lets one binder serve VisaActivity and any subclass of it, since only the
 * inherited fields are set.
 */
public class VisaActivity$$ViewBinder<T extends VisaActivity> implements ButterKnife.ViewBinder<T> {

  /**
   * Each field is set in order. The first id that is missing or has the wrong view type stops
   * binding, and the fields after it stay unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.appBar = (AppBarLayout) finder.castView((View) finder.findRequiredView(source, R.id.app_bar, "field 'appBar'"), R.id.app_bar, "field 'appBar'");
    target.barTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.bar_title, "field 'barTitle'"), R.id.bar_title, "field 'barTitle'");
    target.addressName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.address_txt, "field 'addressName'"), R.id.address_txt, "field 'addressName'");
    target.addBtn = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.add_btn, "field 'addBtn'"), R.id.add_btn, "field 'addBtn'");
    target.editFirstName = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.edit_first_name, "field 'editFirstName'"), R.id.edit_first_name, "field 'editFirstName'");
    target.editLastName = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.edit_last_name, "field 'editLastName'"), R.id.edit_last_name, "field 'editLastName'");
    target.editCard = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.edit_card, "field 'editCard'"), R.id.edit_card, "field 'editCard'");
    target.editCountry = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.edit_country, "field 'editCountry'"), R.id.edit_country, "field 'editCountry'");
    target.editValidity = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.edit_validity, "field 'editValidity'"), R.id.edit_validity, "field 'editValidity'");
    target.addressLinear = (CoordinatorLayout) finder.castView((View) finder.findRequiredView(source, R.id.address_linear, "field 'addressLinear'"), R.id.address_linear, "field 'addressLinear'");
    target.deleteBtn = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.delete_btn, "field 'deleteBtn'"), R.id.delete_btn, "field 'deleteBtn'");
  }

  /**
   * Clearing every field drops the activity's references to views from a layout that may already
   * be gone.
   */
  @Override public void unbind(T target) {
    target.appBar = null;
    target.barTitle = null;
    target.addressName = null;
    target.addBtn = null;
    target.editFirstName = null;
    target.editLastName = null;
    target.editCard = null;
    target.editCountry = null;
    target.editValidity = null;
    target.addressLinear = null;
    target.deleteBtn = null;
  }
}
