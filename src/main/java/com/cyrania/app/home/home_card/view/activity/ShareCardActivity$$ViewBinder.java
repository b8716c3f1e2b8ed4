/*
 * Binds the nine views of a ShareCardActivity to its fields, and clears them again. Among them are
 * the layout captured as the shared image and the FrameLayout the share popup is anchored to. bind
 * asks the finder for each view by resource id inside source and casts it to the field's type,
 * naming the field in the error when a view is missing or mistyped. unbind sets the same nine
 * fields back to null.
 */
package com.cyrania.app.home.home_card.view.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyrania.app.R;

public class ShareCardActivity$$ViewBinder<T extends ShareCardActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.btn_share, "field 'btnShare'");
    target.btnShare = (TextView) finder.castView(view, R.id.btn_share, "field 'btnShare'");
    view = finder.findRequiredView(source, R.id.bottom_linear, "field 'bottomLinear'");
    target.bottomLinear = (LinearLayout) finder.castView(view, R.id.bottom_linear, "field 'bottomLinear'");
    // share_layout must be a RelativeLayout; the activity snapshots this view as the image it
    // shares.
    view = finder.findRequiredView(source, R.id.share_layout, "field 'shareLayout'");
    target.shareLayout = (RelativeLayout) finder.castView(view, R.id.share_layout, "field 'shareLayout'");
    view = finder.findRequiredView(source, R.id.iv_share, "field 'ivShare'");
    target.ivShare = (ImageView) finder.castView(view, R.id.iv_share, "field 'ivShare'");
    view = finder.findRequiredView(source, R.id.tv_card_name, "field 'tvCardName'");
    target.tvCardName = (TextView) finder.castView(view, R.id.tv_card_name, "field 'tvCardName'");
    view = finder.findRequiredView(source, R.id.tv_card_time, "field 'tvCardTime'");
    target.tvCardTime = (TextView) finder.castView(view, R.id.tv_card_time, "field 'tvCardTime'");
    view = finder.findRequiredView(source, R.id.iv_qr_code, "field 'ivQrCode'");
    target.ivQrCode = (ImageView) finder.castView(view, R.id.iv_qr_code, "field 'ivQrCode'");
    // The screen root is bound as activityShareCard and serves as the anchor of the share popup.
    view = finder.findRequiredView(source, R.id.activity_share_card, "field 'activityShareCard'");
    target.activityShareCard = (FrameLayout) finder.castView(view, R.id.activity_share_card, "field 'activityShareCard'");
  }

  /**
   * Nulls the same nine fields bind set, so the activity stops holding its views.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.btnShare = null;
    target.bottomLinear = null;
    target.shareLayout = null;
    target.ivShare = null;
    target.tvCardName = null;
    target.tvCardTime = null;
    target.ivQrCode = null;
    target.activityShareCard = null;
  }
}
