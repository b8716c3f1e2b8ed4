/*
 * Connects InvalidCouponFragment's four view fields to views in an inflated layout. bind looks up
 * each id in source through the finder, casts the view to the field's type and stores it on
 * target, and unbind sets the same fields back to null. The fields must stay non-private so this
 * class, in the same package, can assign them.
 */
package com.cyrania.app.myset.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyrania.app.R;

public class InvalidCouponFragment$$ViewBinder<T extends InvalidCouponFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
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

  /**
   * Drops every view reference bind stored, so the target holds no views after unbinding.
   */
  @Override public void unbind(T target) {
    target.couponList = null;
    target.noDataImg = null;
    target.noDataText = null;
    target.noDataRelative = null;
  }
}
