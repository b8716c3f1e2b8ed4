/*
 * Connects the four fields ShopTab reads to views in its inflated layout. bind looks up each id in
 * source, requiring the view to exist, casts it to the field's type and stores it on the target.
 * unbind clears the same four fields, so the fragment keeps no view references once its view is
 * gone.
 */
package com.cyrania.app.main.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.cyrania.app.R;
import com.cyrania.app.view.BadgeView;
import com.cyrania.app.view.tab_layout.TabGroupView;

public class ShopTab$$ViewBinder<T extends ShopTab> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The field description passed here lets the finder name the field when the id is missing from
    // the layout.
    view = finder.findRequiredView(source, R.id.shop_frame_layout, "field 'shopFrameLayout'");
    target.shopFrameLayout = finder.castView(view, R.id.shop_frame_layout, "field 'shopFrameLayout'");
    view = finder.findRequiredView(source, R.id.shop_car_icon_img, "field 'shopCarIconImg'");
    target.shopCarIconImg = finder.castView(view, R.id.shop_car_icon_img, "field 'shopCarIconImg'");
    view = finder.findRequiredView(source, R.id.right_badge, "field 'rightBadge'");
    target.rightBadge = finder.castView(view, R.id.right_badge, "field 'rightBadge'");
    view = finder.findRequiredView(source, R.id.tab_group_view, "field 'tabGroupView'");
    target.tabGroupView = finder.castView(view, R.id.tab_group_view, "field 'tabGroupView'");
  }

  @Override public void unbind(T target) {
    target.shopFrameLayout = null;
    target.shopCarIconImg = null;
    target.rightBadge = null;
    target.tabGroupView = null;
  }
}
