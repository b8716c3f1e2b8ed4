/*
 * Attaches the refund-complete screen's seven views to the activity's fields by id. bind finds
 * each required view in source, casts it to the field's type and stores it on target. No click
 * listeners are set here, because the activity registers its buttons itself in setListener. unbind
 * sets the same seven fields back to null.
 */
package com.cyrania.app.myset.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyrania.app.R;

public class RefundSuccessActivity$$ViewBinder<T extends RefundSuccessActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. A missing id makes findRequiredView fail with the
    // quoted description.
    View view;
    view = finder.findRequiredView(source, R.id.back_img, "field 'backImg'");
    target.backImg = (ImageView) finder.castView(view, R.id.back_img, "field 'backImg'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (LinearLayout) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.btn_into_order, "field 'btnIntoOrder'");
    target.btnIntoOrder = (TextView) finder.castView(view, R.id.btn_into_order, "field 'btnIntoOrder'");
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
    target.btnBack = (TextView) finder.castView(view, R.id.btn_back, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.not_use_linear, "field 'notUseLinear'");
    target.notUseLinear = (LinearLayout) finder.castView(view, R.id.not_use_linear, "field 'notUseLinear'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = (LinearLayout) finder.castView(view, R.id.content, "field 'content'");
  }

  /**
   * Clears exactly the fields that bind sets. A field added there needs a matching line here.
   */
  @Override
  public void unbind(T target) {
    target.backImg = null;
    target.toolbar = null;
    target.tvTitle = null;
    target.btnIntoOrder = null;
    target.btnBack = null;
    target.notUseLinear = null;
    target.content = null;
  }
}
