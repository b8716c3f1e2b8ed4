/*
 * Binds PackageSetsListActivity's recycler, pull-to-refresh container and empty-state views by
 * resource id through ButterKnife. Each view must exist in the layout and match the type of its
 * field, or binding fails with the quoted field name.
 */
package com.cyrania.app.hotel_package.product_package.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.cyrania.app.R;
import com.cyrania.app.view.LoadRecyclerView;
import com.yalantis.phoenix.PullToRefreshView;

public class PackageSetsListActivity$$ViewBinder<T extends PackageSetsListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.product_recycler, "field 'productRecycler'");
    target.productRecycler = (LoadRecyclerView) finder.castView(view, R.id.product_recycler, "field 'productRecycler'");
    view = (View) finder.findRequiredView(source, R.id.product_swipe_refresh, "field 'productSwipeRefresh'");
    target.productSwipeRefresh = (PullToRefreshView) finder.castView(view, R.id.product_swipe_refresh, "field 'productSwipeRefresh'");
    view = (View) finder.findRequiredView(source, R.id.no_data_relative, "field 'noDataRelative'");
    target.noDataRelative = (RelativeLayout) finder.castView(view, R.id.no_data_relative, "field 'noDataRelative'");
    view = (View) finder.findRequiredView(source, R.id.no_data_img, "field 'noDataImg'");
    target.noDataImg = (ImageView) finder.castView(view, R.id.no_data_img, "field 'noDataImg'");
  }

  /**
   * Sets all four bound fields back to null, so the activity must not use them after unbind.
   */
  @Override public void unbind(T target) {
    target.productRecycler = null;
    target.productSwipeRefresh = null;
    target.noDataRelative = null;
    target.noDataImg = null;
  }
}
