/*
 * Binds the web page screen's three views onto the activity's fields. bind looks up each view by
 * id and casts it to the field's type, and unbind clears all of them.
 */
package com.cyrania.app.hotel_package.hotel.view.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyrania.app.R;

public class WebViewActivity$$ViewBinder<T extends WebViewActivity>
        implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.web_view, "field 'webView'");
    // The quoted string only labels the field in the error raised if the view is missing or can't
    // be cast.
    target.webView = finder.castView(view, R.id.web_view, "field 'webView'");
    view = finder.findRequiredView(source, R.id.title_txt, "field 'titleTxt'");
    target.titleTxt = finder.castView(view, R.id.title_txt, "field 'titleTxt'");
    view = finder.findRequiredView(source, R.id.load_progress, "field 'loadProgress'");
    target.loadProgress = finder.castView(view, R.id.load_progress, "field 'loadProgress'");
  }

  @Override
  public void unbind(T target) {
    target.webView = null;
    target.titleTxt = null;
    target.loadProgress = null;
  }
}
