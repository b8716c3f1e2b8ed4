/*
 * Implements Butter Knife's ViewBinder for GoodRecommendFragment. bind finds the recycler and
 * swipe_refresh views in source and assigns them to the fragment's fields. unbind sets both fields
 * to null so the fragment drops those view references.
 */
package com.cyrania.app.shop.goods.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.cyrania.app.R;
import com.yalantis.phoenix.PullToRefreshView;

public class GoodRecommendFragment$$ViewBinder<T extends GoodRecommendFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, and the quoted field name goes into that
    // failure message.
    view = finder.findRequiredView(source, R.id.recycler, "field 'recycler'");
    target.recycler = finder.castView(view, R.id.recycler, "field 'recycler'");
    view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'swipeRefresh'");
    target.swipeRefresh = finder.castView(view, R.id.swipe_refresh, "field 'swipeRefresh'");
  }

  @Override
  public void unbind(T target) {
    target.recycler = null;
    target.swipeRefresh = null;
  }
}
