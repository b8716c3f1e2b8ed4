/*
 * Binds HolidayActivity's seven view fields to its layout: bind looks up each required id on the
 * source through the finder and casts the view to the field's type, and unbind sets the same seven
 * fields back to null. Every field bound in bind has a matching null assignment in unbind.
 */
package com.cyrania.app.shop.shop_find.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyrania.app.R;
import com.yalantis.phoenix.PullToRefreshView;

public class HolidayActivity$$ViewBinder<T extends HolidayActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup passes a description naming the target field, so the finder's error for a missing
   * view or wrong cast names the field. Adding a bound field needs both a lookup here and a
   * matching null in unbind.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.main, "field 'main'");
    target.main = (RelativeLayout) finder.castView(view, R.id.main, "field 'main'");
    view = finder.findRequiredView(source, R.id.recycler, "field 'recycler'");
    target.recycler = (RecyclerView) finder.castView(view, R.id.recycler, "field 'recycler'");
    view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'swipeRefresh'");
    target.swipeRefresh = (PullToRefreshView) finder.castView(view, R.id.swipe_refresh, "field 'swipeRefresh'");
    view = finder.findRequiredView(source, R.id.back_img, "field 'backImg'");
    target.backImg = (ImageView) finder.castView(view, R.id.back_img, "field 'backImg'");
    view = finder.findRequiredView(source, R.id.share_img, "field 'shareImg'");
    target.shareImg = (ImageView) finder.castView(view, R.id.share_img, "field 'shareImg'");
    view = finder.findRequiredView(source, R.id.tool_linear, "field 'toolLinear'");
    target.toolLinear = (LinearLayout) finder.castView(view, R.id.tool_linear, "field 'toolLinear'");
    view = finder.findRequiredView(source, R.id.toolbar_title, "field 'toolbarTitle'");
    target.toolbarTitle = (TextView) finder.castView(view, R.id.toolbar_title, "field 'toolbarTitle'");
  }

  /**
   * Clearing the fields lets the activity drop its view references; afterwards any code touching
   * these fields sees null.
   */
  @Override public void unbind(T target) {
    target.main = null;
    target.recycler = null;
    target.swipeRefresh = null;
    target.backImg = null;
    target.shareImg = null;
    target.toolLinear = null;
    target.toolbarTitle = null;
  }
}
