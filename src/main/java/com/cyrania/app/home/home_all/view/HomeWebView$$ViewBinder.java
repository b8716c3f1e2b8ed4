/*
 * Copies views from the inflated layout into the three bound fields of a HomeWebView and clears
 * them again. bind looks up each id in source through the finder, which fails if a view is
 * missing, and casts it to the field's type. unbind sets every field back to null, so the
 * activity's later callbacks must check for null.
 */
package com.cyrania.app.home.home_all.view;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.cyrania.app.R;

public class HomeWebView$$ViewBinder<T extends com.cyrania.app.home.home_all.view.HomeWebView> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.web_view, "field 'webView'");
    target.webView = (WebView) finder.castView(view, R.id.web_view, "field 'webView'");
    view = finder.findRequiredView(source, R.id.loading_layout, "field 'loadingLayout'");
    target.loadingLayout = (FrameLayout) finder.castView(view, R.id.loading_layout, "field 'loadingLayout'");
    view = finder.findRequiredView(source, R.id.no_have_internet, "field 'noHaveInternet'");
    target.noHaveInternet = (LinearLayout) finder.castView(view, R.id.no_have_internet, "field 'noHaveInternet'");
  }

  @Override public void unbind(T target) {
    target.webView = null;
    target.loadingLayout = null;
    target.noHaveInternet = null;
  }
}
