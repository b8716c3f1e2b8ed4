/*
 * Copies each view of the space detail layout into the matching field of a SpaceActivity, and
 * clears those fields again. ButterKnife calls bind with the layout source. For each id,
 * findRequiredView looks the view up and fails with the quoted field description if it is missing,
 * and castView checks the view against the field's type under the same description. unbind sets
 * each field that bind filled back to null, so the views are not held after that. The fields are
 * assigned directly, so SpaceActivity must keep them non-private, with these exact names and
 * compatible types.
 */
package com.cyrania.app.shop.shop_find.view;

import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyrania.app.R;
import com.youth.banner.Banner;

/**
 * The binder accepts SpaceActivity or a subclass, so every field assigned below must exist on that
 * class with a type the cast fits.
 */
public class SpaceActivity$$ViewBinder<T extends SpaceActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The lookups run one after another. An id missing from the layout makes findRequiredView throw,
   * so the fields that come after it are never set.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The local view is reused for every lookup; only the cast result is stored in the target.
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = (FrameLayout) finder.castView(view, R.id.content, "field 'content'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (LinearLayout) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.space_pager, "field 'spacePager'");
    target.spacePager = (Banner) finder.castView(view, R.id.space_pager, "field 'spacePager'");
    view = finder.findRequiredView(source, R.id.space_name, "field 'spaceName'");
    target.spaceName = (TextView) finder.castView(view, R.id.space_name, "field 'spaceName'");
    view = finder.findRequiredView(source, R.id.price_str, "field 'priceStr'");
    target.priceStr = (TextView) finder.castView(view, R.id.price_str, "field 'priceStr'");
    view = finder.findRequiredView(source, R.id.address_name, "field 'addressName'");
    target.addressName = (TextView) finder.castView(view, R.id.address_name, "field 'addressName'");
    view = finder.findRequiredView(source, R.id.custom_btn, "field 'customBtn'");
    target.customBtn = (LinearLayout) finder.castView(view, R.id.custom_btn, "field 'customBtn'");
    view = finder.findRequiredView(source, R.id.order_btn, "field 'orderBtn'");
    target.orderBtn = (TextView) finder.castView(view, R.id.order_btn, "field 'orderBtn'");
    view = finder.findRequiredView(source, R.id.back_btn, "field 'backBtn'");
    target.backBtn = (ImageView) finder.castView(view, R.id.back_btn, "field 'backBtn'");
    view = finder.findRequiredView(source, R.id.iv_share, "field 'ivShare'");
    target.ivShare = (ImageView) finder.castView(view, R.id.iv_share, "field 'ivShare'");
    view = finder.findRequiredView(source, R.id.content_scroll, "field 'contentScroll'");
    target.contentScroll = (NestedScrollView) finder.castView(view, R.id.content_scroll, "field 'contentScroll'");
    view = finder.findRequiredView(source, R.id.space_web, "field 'spaceWeb'");
    target.spaceWeb = (WebView) finder.castView(view, R.id.space_web, "field 'spaceWeb'");
    view = finder.findRequiredView(source, R.id.venue_title, "field 'venueTitle'");
    target.venueTitle = (TextView) finder.castView(view, R.id.venue_title, "field 'venueTitle'");
    view = finder.findRequiredView(source, R.id.venue, "field 'venue'");
    target.venue = (TextView) finder.castView(view, R.id.venue, "field 'venue'");
    view = finder.findRequiredView(source, R.id.groups_title, "field 'groupsTitle'");
    target.groupsTitle = (TextView) finder.castView(view, R.id.groups_title, "field 'groupsTitle'");
    view = finder.findRequiredView(source, R.id.groups, "field 'groups'");
    target.groups = (TextView) finder.castView(view, R.id.groups, "field 'groups'");
    view = finder.findRequiredView(source, R.id.arrivals_title, "field 'arrivalsTitle'");
    target.arrivalsTitle = (TextView) finder.castView(view, R.id.arrivals_title, "field 'arrivalsTitle'");
    view = finder.findRequiredView(source, R.id.arrivals, "field 'arrivals'");
    target.arrivals = (TextView) finder.castView(view, R.id.arrivals, "field 'arrivals'");
    // The three divider views are stored as plain View with no cast, because the activity only
    // changes their visibility.
    view = finder.findRequiredView(source, R.id.venue_line, "field 'venueLine'");
    target.venueLine = view;
    view = finder.findRequiredView(source, R.id.groups_line, "field 'groupsLine'");
    target.groupsLine = view;
    view = finder.findRequiredView(source, R.id.arrivals_line, "field 'arrivalsLine'");
    target.arrivalsLine = view;
  }

  /**
   * Clears the same fields that bind set; after this, any code in the activity that reads them
   * sees null.
   */
  @Override public void unbind(T target) {
    target.content = null;
    target.toolbar = null;
    target.spacePager = null;
    target.spaceName = null;
    target.priceStr = null;
    target.addressName = null;
    target.customBtn = null;
    target.orderBtn = null;
    target.backBtn = null;
    target.ivShare = null;
    target.contentScroll = null;
    target.spaceWeb = null;
    target.venueTitle = null;
    target.venue = null;
    target.groupsTitle = null;
    target.groups = null;
    target.arrivalsTitle = null;
    target.arrivals = null;
    target.venueLine = null;
    target.groupsLine = null;
    target.arrivalsLine = null;
  }
}
