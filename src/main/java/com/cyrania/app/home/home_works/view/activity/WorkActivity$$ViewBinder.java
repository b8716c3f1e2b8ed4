/*
 * Connects WorkActivity's bound view fields to the views in its layout, and later clears them.
 * bind finds each required view by id in source through finder, casts it to the field's type and
 * assigns it to target. unbind sets the same ten fields to null. bind has to run after the layout
 * is in place and before the activity reads any of these fields.
 */
package com.cyrania.app.home.home_works.view.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.cyrania.app.R;

public class WorkActivity$$ViewBinder<T extends WorkActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The same local is reused for each lookup, and each lookup is followed by the cast that
    // assigns that field.
    View view;
    // findRequiredView fails when the id is absent from source, and the quoted text names the
    // field in that error, so a layout without any one of these ids cannot bind.
    view = finder.findRequiredView(source, R.id.shop_web_view, "field 'webView'");
    // castView converts the found view to the declared type of the target field, here a WebView.
    target.webView = finder.castView(view, R.id.shop_web_view, "field 'webView'");
    view = finder.findRequiredView(source, R.id.title_txt, "field 'titleTxt'");
    target.titleTxt = finder.castView(view, R.id.title_txt, "field 'titleTxt'");
    view = finder.findRequiredView(source, R.id.store_main, "field 'storeMain'");
    target.storeMain = finder.castView(view, R.id.store_main, "field 'storeMain'");
    view = finder.findRequiredView(source, R.id.comment_bottom, "field 'commentBottom'");
    target.commentBottom = finder.castView(view, R.id.comment_bottom, "field 'commentBottom'");
    view = finder.findRequiredView(source, R.id.work_car_img, "field 'workCarImg'");
    target.workCarImg = finder.castView(view, R.id.work_car_img, "field 'workCarImg'");
    view = finder.findRequiredView(source, R.id.to_buy_btn, "field 'toBuyBtn'");
    target.toBuyBtn = finder.castView(view, R.id.to_buy_btn, "field 'toBuyBtn'");
    view = finder.findRequiredView(source, R.id.product_relative, "field 'productRelative'");
    target.productRelative = finder.castView(view, R.id.product_relative, "field 'productRelative'");
    view = finder.findRequiredView(source, R.id.work_product_title_txt, "field 'workProductTitleTxt'");
    target.workProductTitleTxt = finder.castView(view, R.id.work_product_title_txt, "field 'workProductTitleTxt'");
    view = finder.findRequiredView(source, R.id.no_have_internet, "field 'noHaveInternet'");
    target.noHaveInternet = finder.castView(view, R.id.no_have_internet, "field 'noHaveInternet'");
    view = finder.findRequiredView(source, R.id.load_progress, "field 'loadProgress'");
    target.loadProgress = finder.castView(view, R.id.load_progress, "field 'loadProgress'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every field that bind set means target no longer holds these views once unbinding
    // is done.
    target.webView = null;
    target.titleTxt = null;
    target.storeMain = null;
    target.commentBottom = null;
    target.workCarImg = null;
    target.toBuyBtn = null;
    target.productRelative = null;
    target.workProductTitleTxt = null;
    target.noHaveInternet = null;
    target.loadProgress = null;
  }
}
