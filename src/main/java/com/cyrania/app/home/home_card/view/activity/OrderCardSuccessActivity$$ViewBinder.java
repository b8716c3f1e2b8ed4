/*
 * Binds the eight views of an OrderCardSuccessActivity to its fields, and clears them again. bind
 * asks the finder for each view by resource id inside source and casts it to the field's type. The
 * quoted description names the field in the error raised when a view is missing or mistyped.
 * unbind sets the same eight fields back to null.
 */
package com.cyrania.app.home.home_card.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyrania.app.R;

public class OrderCardSuccessActivity$$ViewBinder<T extends OrderCardSuccessActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back_img, "field 'backImg'");
    target.backImg = (ImageView) finder.castView(view, R.id.back_img, "field 'backImg'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (LinearLayout) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = (TextView) finder.castView(view, R.id.tv_content, "field 'tvContent'");
    // btn_card_inventory and btn_share are bound as TextViews; the activity makes them act as
    // buttons by setting click listeners on them.
    view = finder.findRequiredView(source, R.id.btn_card_inventory, "field 'btnCardInventory'");
    target.btnCardInventory = (TextView) finder.castView(view, R.id.btn_card_inventory, "field 'btnCardInventory'");
    view = finder.findRequiredView(source, R.id.btn_share, "field 'btnShare'");
    target.btnShare = (TextView) finder.castView(view, R.id.btn_share, "field 'btnShare'");
    view = finder.findRequiredView(source, R.id.not_use_linear, "field 'notUseLinear'");
    target.notUseLinear = (LinearLayout) finder.castView(view, R.id.not_use_linear, "field 'notUseLinear'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = (LinearLayout) finder.castView(view, R.id.content, "field 'content'");
  }

  /**
   * Nulls exactly the fields bind set, so the activity stops holding its views after unbinding.
   */
  @Override public void unbind(T target) {
    target.backImg = null;
    target.toolbar = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.btnCardInventory = null;
    target.btnShare = null;
    target.notUseLinear = null;
    target.content = null;
  }
}
