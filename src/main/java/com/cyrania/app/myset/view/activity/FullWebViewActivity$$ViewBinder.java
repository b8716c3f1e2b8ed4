/*
 * Copies the three views that FullWebViewActivity declares from the inflated layout into its
 * fields, and clears them again on unbind. findRequiredView fails when an id is absent, so the
 * layout must contain all three.
 */
package com.cyrania.app.myset.view.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.cyrania.app.R;

public class FullWebViewActivity$$ViewBinder<T extends FullWebViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.web_view, "field 'webView'");
    target.webView = finder.castView(view, R.id.web_view, "field 'webView'");
    view = finder.findRequiredView(source, R.id.loading_layout, "field 'loadingLayout'");
    target.loadingLayout = finder.castView(view, R.id.loading_layout, "field 'loadingLayout'");
    view = finder.findRequiredView(source, R.id.no_have_internet, "field 'noHaveInternet'");
    target.noHaveInternet = finder.castView(view, R.id.no_have_internet, "field 'noHaveInternet'");
  }

  /**
   * Nulling the fields lets the activity's own null checks on loadingLayout see that the views are
   * gone.
   */
  @Override public void unbind(T target) {
    target.webView = null;
    target.loadingLayout = null;
    target.noHaveInternet = null;
  }
}
