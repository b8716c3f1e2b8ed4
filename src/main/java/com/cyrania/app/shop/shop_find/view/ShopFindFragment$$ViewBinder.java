/*
 * Binds the shop find fragment's views: bind finds the required recycler and pull-to-refresh views
 * by id in source, casts each to its field type and assigns it on the target; unbind clears both
 * fields to null so the fragment drops its references to them.
 */
package com.cyrania.app.shop.shop_find.view;

import android.view.View;

import butterknife.ButterKnife;

import com.cyrania.app.R;
import com.cyrania.app.view.LoadLateralSlidingRecyclerView;
import com.yalantis.phoenix.PullToRefreshView;

public class ShopFindFragment$$ViewBinder<T extends ShopFindFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.shop_find_recycler, "field 'shopHomeRecycler'");
    target.shopHomeRecycler = (LoadLateralSlidingRecyclerView) finder.castView(view, R.id.shop_find_recycler, "field 'shopHomeRecycler'");
    view = finder.findRequiredView(source, R.id.shop_find_swipe, "field 'shopHomeSwipe'");
    target.shopHomeSwipe = (PullToRefreshView) finder.castView(view, R.id.shop_find_swipe, "field 'shopHomeSwipe'");
  }

  @Override
  public void unbind(T target) {
    target.shopHomeRecycler = null;
    target.shopHomeSwipe = null;
  }
}
