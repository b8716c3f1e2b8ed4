/*
 * Butter Knife binder for ShopTypeListActivity. bind finds each required view in source by
 * resource id and casts it into the matching package-visible field of target. unbind sets those
 * seven fields back to null so the activity stops holding the views.
 */
package com.cyrania.app.shop.shop_type.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyrania.app.R;
import com.cyrania.app.view.CommonToolBar;
import com.cyrania.app.view.LoadRecyclerView;
import com.yalantis.phoenix.PullToRefreshView;

public class ShopTypeListActivity$$ViewBinder<T extends ShopTypeListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView casts to each field's declared type, such as CommonToolBar here and
    // PullToRefreshView for shopSwipe. The quoted field text appears in Butter Knife's error when
    // a view is missing or has the wrong type.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.shop_recycler, "field 'shopRecycler'");
    target.shopRecycler = finder.castView(view, R.id.shop_recycler, "field 'shopRecycler'");
    view = finder.findRequiredView(source, R.id.shop_swipe, "field 'shopSwipe'");
    target.shopSwipe = finder.castView(view, R.id.shop_swipe, "field 'shopSwipe'");
    view = finder.findRequiredView(source, R.id.select_shop_type_txt, "field 'selectShopTypeTxt'");
    target.selectShopTypeTxt = finder.castView(view, R.id.select_shop_type_txt, "field 'selectShopTypeTxt'");
    view = finder.findRequiredView(source, R.id.select_shop_type, "field 'selectShopType'");
    target.selectShopType = finder.castView(view, R.id.select_shop_type, "field 'selectShopType'");
    view = finder.findRequiredView(source, R.id.no_data_img, "field 'noDataImg'");
    target.noDataImg = finder.castView(view, R.id.no_data_img, "field 'noDataImg'");
    view = finder.findRequiredView(source, R.id.no_data_relative, "field 'noDataRelative'");
    target.noDataRelative = finder.castView(view, R.id.no_data_relative, "field 'noDataRelative'");
  }

  @Override
  public void unbind(T target) {
    // Each field bound in bind is cleared here, so a field added to one method needs the same
    // entry in the other.
    target.toolbar = null;
    target.shopRecycler = null;
    target.shopSwipe = null;
    target.selectShopTypeTxt = null;
    target.selectShopType = null;
    target.noDataImg = null;
    target.noDataRelative = null;
  }
}
