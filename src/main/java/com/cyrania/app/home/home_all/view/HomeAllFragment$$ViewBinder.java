/*
 * Connects HomeAllFragment's @Bind fields to views in its layout. bind looks up the web view,
 * loading layout, no-network image and swipe layout by id and casts each one to its field type;
 * unbind nulls the same four fields so the fragment stops holding the views.
 */
package com.cyrania.app.home.home_all.view;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.cyrania.app.R;
import com.cyrania.app.view.AutoSwipeRefreshLayout;

public class HomeAllFragment$$ViewBinder<T extends HomeAllFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when this id is absent from the
    // layout.
    view = finder.findRequiredView(source, R.id.web_view, "field 'webView'");
    target.webView = finder.castView(view, R.id.web_view, "field 'webView'");
    view = finder.findRequiredView(source, R.id.loading_layout, "field 'loadingLayout'");
    target.loadingLayout = finder.castView(view, R.id.loading_layout, "field 'loadingLayout'");
    view = finder.findRequiredView(source, R.id.no_have_internet_img, "field 'noHaveInternetImg'");
    target.noHaveInternetImg = finder.castView(view, R.id.no_have_internet_img, "field 'noHaveInternetImg'");
    view = finder.findRequiredView(source, R.id.swipe, "field 'swipe'");
    target.swipe = finder.castView(view, R.id.swipe, "field 'swipe'");
  }

  @Override
  public void unbind(T target) {
    target.webView = null;
    target.loadingLayout = null;
    target.noHaveInternetImg = null;
    target.swipe = null;
  }
}
