/*
 * Binds the ten view fields of a WaitRefundActivity to views in the given source and releases them
 * again. bind resolves each id with findRequiredView, which fails with the quoted field text if
 * the id is absent. castView then checks the view's type. unbind nulls the same ten fields. The
 * fields can be used only between bind and unbind.
 */
package com.cyrania.app.myset.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyrania.app.R;
import com.cyrania.app.view.FlowLayout;

/**
 * The generic bound lets this binder fill the inherited fields of any WaitRefundActivity subclass.
 */
public class WaitRefundActivity$$ViewBinder<T extends WaitRefundActivity> implements ButterKnife.ViewBinder<T> {

  /**
   * Fields are set one by one, so a missing or mistyped view stops binding and leaves the later
   * fields unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.content = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.content, "field 'content'"), R.id.content, "field 'content'");
    target.backImg = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.back_img, "field 'backImg'"), R.id.back_img, "field 'backImg'");
    target.btnCallPhone = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.btn_call_phone, "field 'btnCallPhone'"), R.id.btn_call_phone, "field 'btnCallPhone'");
    target.toolbar = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
    target.tvPriceTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_price_title, "field 'tvPriceTitle'"), R.id.tv_price_title, "field 'tvPriceTitle'");
    target.tvContent = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'"), R.id.tv_content, "field 'tvContent'");
    target.flRefundType = (FlowLayout) finder.castView((View) finder.findRequiredView(source, R.id.fl_refund_type, "field 'flRefundType'"), R.id.fl_refund_type, "field 'flRefundType'");
    target.tvRefundPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_refund_price, "field 'tvRefundPrice'"), R.id.tv_refund_price, "field 'tvRefundPrice'");
    target.editRefundNotice = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.edit_refund_notice, "field 'editRefundNotice'"), R.id.edit_refund_notice, "field 'editRefundNotice'");
    target.btnCommit = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit'"), R.id.btn_commit, "field 'btnCommit'");
  }

  /**
   * Nulling each field releases the activity's hold on views of a layout that may already be torn
   * down.
   */
  @Override public void unbind(T target) {
    target.content = null;
    target.backImg = null;
    target.btnCallPhone = null;
    target.toolbar = null;
    target.tvPriceTitle = null;
    target.tvContent = null;
    target.flRefundType = null;
    target.tvRefundPrice = null;
    target.editRefundNotice = null;
    target.btnCommit = null;
  }
}
