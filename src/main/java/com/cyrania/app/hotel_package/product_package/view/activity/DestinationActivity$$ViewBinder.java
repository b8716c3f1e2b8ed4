/*
 * Binds the eight views of the destination screen to DestinationActivity's fields by resource id
 * when ButterKnife binds the activity, and clears those fields again on unbind. Each view is
 * looked up with findRequiredView and then cast to the field's declared widget type. The quoted
 * field name is the description ButterKnife uses when the lookup or cast fails.
 */
package com.cyrania.app.hotel_package.product_package.view.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyrania.app.R;
import com.cyrania.app.view.CommonToolBar;
import com.cyrania.app.view.MyGridView;
import com.cyrania.app.view.MyListView;

public class DestinationActivity$$ViewBinder<T extends DestinationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView searches source for the id and fails at bind time if the layout lacks it,
    // naming the field in its error, so each id here must exist in destination_activity.
    view = (View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    // castView checks the found view against the target type, so the toolbar view must be a
    // CommonToolBar, the grid a MyGridView and the list a MyListView.
    target.toolbar = (CommonToolBar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = (View) finder.findRequiredView(source, R.id.bottom_relative, "field 'bottomRelative'");
    target.bottomRelative = (RelativeLayout) finder.castView(view, R.id.bottom_relative, "field 'bottomRelative'");
    view = (View) finder.findRequiredView(source, R.id.choose_destination_str, "field 'chooseDestinationStr'");
    target.chooseDestinationStr = (TextView) finder.castView(view, R.id.choose_destination_str, "field 'chooseDestinationStr'");
    view = (View) finder.findRequiredView(source, R.id.choose_destination_txt, "field 'chooseDestinationTxt'");
    target.chooseDestinationTxt = (TextView) finder.castView(view, R.id.choose_destination_txt, "field 'chooseDestinationTxt'");
    view = (View) finder.findRequiredView(source, R.id.provincial_name_txt, "field 'provincialNameTxt'");
    target.provincialNameTxt = (TextView) finder.castView(view, R.id.provincial_name_txt, "field 'provincialNameTxt'");
    view = (View) finder.findRequiredView(source, R.id.province_grid_view, "field 'provinceGridView'");
    target.provinceGridView = (MyGridView) finder.castView(view, R.id.province_grid_view, "field 'provinceGridView'");
    view = (View) finder.findRequiredView(source, R.id.province_list_view, "field 'provinceListView'");
    target.provinceListView = (MyListView) finder.castView(view, R.id.province_list_view, "field 'provinceListView'");
    view = (View) finder.findRequiredView(source, R.id.confirm_btn, "field 'confirmBtn'");
    target.confirmBtn = (TextView) finder.castView(view, R.id.confirm_btn, "field 'confirmBtn'");
  }

  /**
   * Sets every bound field to null so the activity no longer holds its views, and any use of these
   * fields after unbind sees null.
   */
  @Override public void unbind(T target) {
    target.toolbar = null;
    target.bottomRelative = null;
    target.chooseDestinationStr = null;
    target.chooseDestinationTxt = null;
    target.provincialNameTxt = null;
    target.provinceGridView = null;
    target.provinceListView = null;
    target.confirmBtn = null;
  }
}
