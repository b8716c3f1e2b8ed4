/*
 * Binds ScoreWebViewActivity's WebView, loading overlay, no-connection layout and title TextView
 * to their layout ids through ButterKnife, and unbind resets all four to null.
 */
package com.cyrania.app.myset.view.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyrania.app.R;

public class ScoreWebViewActivity$$ViewBinder<T extends ScoreWebViewActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.web_view, "field 'webView'");
    target.webView = finder.castView(view, R.id.web_view, "field 'webView'");
    view = finder.findRequiredView(source, R.id.loading_layout, "field 'loadingLayout'");
    target.loadingLayout = finder.castView(view, R.id.loading_layout, "field 'loadingLayout'");
    view = finder.findRequiredView(source, R.id.no_have_internet, "field 'noHaveInternet'");
    target.noHaveInternet = finder.castView(view, R.id.no_have_internet, "field 'noHaveInternet'");
    view = finder.findRequiredView(source, R.id.title_txt, "field 'titleTxt'");
    target.titleTxt = finder.castView(view, R.id.title_txt, "field 'titleTxt'");
  }

  @Override
  public void unbind(T target) {
    target.webView = null;
    target.loadingLayout = null;
    target.noHaveInternet = null;
    target.titleTxt = null;
  }
}
