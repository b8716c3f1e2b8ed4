/*
 * Copies view references from an inflated layout into the fields of a SelectCouponActivity, and
 * later clears them. bind looks up each of ten ids through the ButterKnife finder. Each view must
 * exist and must cast to the field's declared type before it is assigned to the matching target
 * field. unbind sets the same ten fields back to null, so it undoes exactly what bind filled. bind
 * must run after the activity's layout has been set.
 */
package com.cyrania.app.hotel_package.product_package.view.activity;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyrania.app.R;

/**
 * Typed on T, so the same binder serves SelectCouponActivity or any subclass of it; it only writes
 * fields the target leaves visible to this package.
 */
public class SelectCouponActivity$$ViewBinder<T extends SelectCouponActivity> implements ButterKnife.ViewBinder<T>{
  /**
   * A missing id makes findRequiredView fail, and a view of another type makes castView fail, each
   * reporting the quoted field description. Layout ids and field types must therefore agree.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    
          target.toolbar = (Toolbar) finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
          target.collapsingToolbarLayout = (CollapsingToolbarLayout) finder.castView((View) finder.findRequiredView(source, R.id.collapsing_toolbar_layout, "field 'collapsingToolbarLayout'"), R.id.collapsing_toolbar_layout, "field 'collapsingToolbarLayout'");
          target.appBarLayout = (AppBarLayout) finder.castView((View) finder.findRequiredView(source, R.id.app_bar_layout, "field 'appBarLayout'"), R.id.app_bar_layout, "field 'appBarLayout'");
          target.couponList = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.coupon_list, "field 'couponList'"), R.id.coupon_list, "field 'couponList'");
          target.rootLayout = (CoordinatorLayout) finder.castView((View) finder.findRequiredView(source, R.id.root_layout, "field 'rootLayout'"), R.id.root_layout, "field 'rootLayout'");
          target.notUseLinear = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.not_use_linear, "field 'notUseLinear'"), R.id.not_use_linear, "field 'notUseLinear'");
          target.noDataImg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.no_data_img, "field 'noDataImg'"), R.id.no_data_img, "field 'noDataImg'");
          target.noDataText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.no_data_text, "field 'noDataText'"), R.id.no_data_text, "field 'noDataText'");
          target.noDataRelative = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.no_data_relative, "field 'noDataRelative'"), R.id.no_data_relative, "field 'noDataRelative'");
          target.btnNoSelect = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.btn_no_select, "field 'btnNoSelect'"), R.id.btn_no_select, "field 'btnNoSelect'");
      }

  /**
   * Drops each reference bind set, so the activity no longer holds its views; reading any of these
   * fields before another bind gives null.
   */
  @Override public void unbind(T target) {
    
      target.toolbar = null;
      target.collapsingToolbarLayout = null;
      target.appBarLayout = null;
      target.couponList = null;
      target.rootLayout = null;
      target.notUseLinear = null;
      target.noDataImg = null;
      target.noDataText = null;
      target.noDataRelative = null;
      target.btnNoSelect = null;
  }

}
