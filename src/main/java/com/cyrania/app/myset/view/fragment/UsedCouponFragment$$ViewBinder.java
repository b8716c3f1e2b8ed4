/*
 * Binds UsedCouponFragment's list and its three empty-state views from source. Each view is found
 * with findRequiredView, which fails with the quoted field description when the id is absent, and
 * castView gives it the field's type. unbind nulls the same four fields so the fragment keeps no
 * views after its layout is gone.
 */
package com.cyrania.app.myset.view.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.cyrania.app.R;

public class UsedCouponFragment$$ViewBinder<T extends UsedCouponFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.coupon_list, "field 'couponList'");
    target.couponList = finder.castView(view, R.id.coupon_list, "field 'couponList'");
    view = finder.findRequiredView(source, R.id.no_data_img, "field 'noDataImg'");
    target.noDataImg = finder.castView(view, R.id.no_data_img, "field 'noDataImg'");
    view = finder.findRequiredView(source, R.id.no_data_text, "field 'noDataText'");
    target.noDataText = finder.castView(view, R.id.no_data_text, "field 'noDataText'");
    view = finder.findRequiredView(source, R.id.no_data_relative, "field 'noDataRelative'");
    target.noDataRelative = finder.castView(view, R.id.no_data_relative, "field 'noDataRelative'");
  }

  @Override
  public void unbind(T target) {
    target.couponList = null;
    target.noDataImg = null;
    target.noDataText = null;
    target.noDataRelative = null;
  }
}
