/*
 * Binds thirteen views from the product detail layout to the activity's fields by resource id, and
 * clears the same fields on unbind. For each field, bind looks up a required view in the source by
 * id, casts it to the field's declared type and assigns it to the target. The quoted string names
 * the field so that ButterKnife's error for a missing or mistyped view points at it. Adding a
 * @Bind field to the activity needs a matching lookup in bind and a matching null assignment in
 * unbind.
 */
package com.cyrania.app.shop.shop_type.view.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyrania.app.R;
import com.cyrania.app.view.BadgeView;
import com.cyrania.app.view.ScrollWebView;
import com.cyrania.app.view.TitleBar;

/**
 * The type bound is the activity class or a subclass, so the fields it writes must stay visible to
 * this package.
 */
public class ShopDetailsActivity_v1$$ViewBinder<T extends com.cyrania.app.shop.shop_type.view.activity.ShopDetailsActivity_v1> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // A single scratch variable is reused for every lookup; each cast reads it right after it is
    // assigned.
    View view;
    view = finder.findRequiredView(source, R.id.collection_img, "field 'collectionImg'");
    target.collectionImg = (ImageView) finder.castView(view, R.id.collection_img, "field 'collectionImg'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (TitleBar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.store_car_img, "field 'storeCarImg'");
    target.storeCarImg = (ImageView) finder.castView(view, R.id.store_car_img, "field 'storeCarImg'");
    view = finder.findRequiredView(source, R.id.shop_web_view, "field 'webView'");
    target.webView = (ScrollWebView) finder.castView(view, R.id.shop_web_view, "field 'webView'");
    view = finder.findRequiredView(source, R.id.now_buy_txt, "field 'nowBuyTxt'");
    target.nowBuyTxt = (TextView) finder.castView(view, R.id.now_buy_txt, "field 'nowBuyTxt'");
    view = finder.findRequiredView(source, R.id.add_to_car_txt, "field 'addToCarTxt'");
    target.addToCarTxt = (TextView) finder.castView(view, R.id.add_to_car_txt, "field 'addToCarTxt'");
    view = finder.findRequiredView(source, R.id.store_car_frame, "field 'storeCarFrame'");
    target.storeCarFrame = (FrameLayout) finder.castView(view, R.id.store_car_frame, "field 'storeCarFrame'");
    view = finder.findRequiredView(source, R.id.store_main, "field 'storeMain'");
    target.storeMain = (RelativeLayout) finder.castView(view, R.id.store_main, "field 'storeMain'");
    view = finder.findRequiredView(source, R.id.add_to_car_txt_no_selling, "field 'addToCarTxtNoSelling'");
    target.addToCarTxtNoSelling = (TextView) finder.castView(view, R.id.add_to_car_txt_no_selling, "field 'addToCarTxtNoSelling'");
    view = finder.findRequiredView(source, R.id.non_selling_goods, "field 'nonSellingGoods'");
    target.nonSellingGoods = (LinearLayout) finder.castView(view, R.id.non_selling_goods, "field 'nonSellingGoods'");
    view = finder.findRequiredView(source, R.id.right_tip_btn, "field 'rightTipBtn'");
    target.rightTipBtn = (BadgeView) finder.castView(view, R.id.right_tip_btn, "field 'rightTipBtn'");
    view = finder.findRequiredView(source, R.id.collection_relative, "field 'collectionRelative'");
    target.collectionRelative = (RelativeLayout) finder.castView(view, R.id.collection_relative, "field 'collectionRelative'");
    view = finder.findRequiredView(source, R.id.load_progress, "field 'loadProgress'");
    target.loadProgress = (ProgressBar) finder.castView(view, R.id.load_progress, "field 'loadProgress'");
  }

  /**
   * Nulls exactly the fields set in bind, so the activity keeps no reference to these views after
   * unbinding.
   */
  @Override public void unbind(T target) {
    target.collectionImg = null;
    target.toolbar = null;
    target.storeCarImg = null;
    target.webView = null;
    target.nowBuyTxt = null;
    target.addToCarTxt = null;
    target.storeCarFrame = null;
    target.storeMain = null;
    target.addToCarTxtNoSelling = null;
    target.nonSellingGoods = null;
    target.rightTipBtn = null;
    target.collectionRelative = null;
    target.loadProgress = null;
  }
}
