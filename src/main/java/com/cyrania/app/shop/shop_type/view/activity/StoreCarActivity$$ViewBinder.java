/*
 * Connects the cart screen's layout to its activity. bind looks up each required view in source by
 * resource id, casts it to the field's type and stores it in the matching field of the target.
 * unbind sets the same seventeen fields back to null. A field added to one method needs a matching
 * line in the other and a matching @Bind field in StoreCarActivity.
 */
package com.cyrania.app.shop.shop_type.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cyrania.app.R;

/**
 * The binder is generic over T so that subclasses of StoreCarActivity can use it. It assigns the
 * activity's package-private fields directly, which only works because both classes are in the
 * same package.
 */
public class StoreCarActivity$$ViewBinder<T extends StoreCarActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local view is reused for every lookup. Each lookup-and-cast pair uses the same id twice.
    // The quoted text names the field in the error ButterKnife raises when a required view is
    // missing or cannot be cast to the field's type.
    View view;
    view = finder.findRequiredView(source, R.id.app_bar, "field 'appBar'");
    target.appBar = finder.castView(view, R.id.app_bar, "field 'appBar'");
    view = finder.findRequiredView(source, R.id.tv_toolbar_name, "field 'toolbarTitle'");
    target.toolbarTitle = finder.castView(view, R.id.tv_toolbar_name, "field 'toolbarTitle'");
    view = finder.findRequiredView(source, R.id.back_img, "field 'backImg'");
    target.backImg = finder.castView(view, R.id.back_img, "field 'backImg'");
    view = finder.findRequiredView(source, R.id.btn_edit, "field 'btnEdit'");
    target.btnEdit = finder.castView(view, R.id.btn_edit, "field 'btnEdit'");
    view = finder.findRequiredView(source, R.id.all_select_img, "field 'allSelectImg'");
    target.allSelectImg = finder.castView(view, R.id.all_select_img, "field 'allSelectImg'");
    view = finder.findRequiredView(source, R.id.select_all_linear, "field 'selectAllLinear'");
    target.selectAllLinear = finder.castView(view, R.id.select_all_linear, "field 'selectAllLinear'");
    view = finder.findRequiredView(source, R.id.begin_settlement, "field 'beginSettlement'");
    target.beginSettlement = finder.castView(view, R.id.begin_settlement, "field 'beginSettlement'");
    view = finder.findRequiredView(source, R.id.all_price_txt, "field 'allPriceTxt'");
    target.allPriceTxt = finder.castView(view, R.id.all_price_txt, "field 'allPriceTxt'");
    view = finder.findRequiredView(source, R.id.custom_relative, "field 'customRelative'");
    target.customRelative = finder.castView(view, R.id.custom_relative, "field 'customRelative'");
    view = finder.findRequiredView(source, R.id.delete_txt, "field 'deleteTxt'");
    target.deleteTxt = finder.castView(view, R.id.delete_txt, "field 'deleteTxt'");
    view = finder.findRequiredView(source, R.id.collection_txt, "field 'collectionTxt'");
    target.collectionTxt = finder.castView(view, R.id.collection_txt, "field 'collectionTxt'");
    view = finder.findRequiredView(source, R.id.details_relative, "field 'detailsRelative'");
    target.detailsRelative = finder.castView(view, R.id.details_relative, "field 'detailsRelative'");
    view = finder.findRequiredView(source, R.id.store_car_recycler_view, "field 'storeCarRecyclerView'");
    target.storeCarRecyclerView = finder.castView(view, R.id.store_car_recycler_view, "field 'storeCarRecyclerView'");
    view = finder.findRequiredView(source, R.id.no_data_relative, "field 'noDataRelative'");
    target.noDataRelative = finder.castView(view, R.id.no_data_relative, "field 'noDataRelative'");
    view = finder.findRequiredView(source, R.id.no_data_img, "field 'noDataImg'");
    target.noDataImg = finder.castView(view, R.id.no_data_img, "field 'noDataImg'");
    view = finder.findRequiredView(source, R.id.no_data_text, "field 'noDataText'");
    target.noDataText = finder.castView(view, R.id.no_data_text, "field 'noDataText'");
    view = finder.findRequiredView(source, R.id.bottom_tab, "field 'bottomTab'");
    // bottomTab is the last of the seventeen bindings, the same count and order as the @Bind
    // fields in the activity.
    target.bottomTab = finder.castView(view, R.id.bottom_tab, "field 'bottomTab'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields set in bind, in the same order, so the activity keeps no view
    // references after unbinding.
    target.appBar = null;
    target.toolbarTitle = null;
    target.backImg = null;
    target.btnEdit = null;
    target.allSelectImg = null;
    target.selectAllLinear = null;
    target.beginSettlement = null;
    target.allPriceTxt = null;
    target.customRelative = null;
    target.deleteTxt = null;
    target.collectionTxt = null;
    target.detailsRelative = null;
    target.storeCarRecyclerView = null;
    target.noDataRelative = null;
    target.noDataImg = null;
    target.noDataText = null;
    target.bottomTab = null;
  }
}
