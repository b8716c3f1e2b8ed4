/*
 * Attaches the toolbar and the result container of SearchResultActivity to their fields by id in
 * bind, failing if either is missing or of another type, and sets both back to null in unbind.
 */
package com.cyrania.app.hotel_package.product_package.view.activity;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.cyrania.app.R;
import com.cyrania.app.view.CommonToolBar;

public class SearchResultActivity$$ViewBinder<T extends SearchResultActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.search_result_frame, "field 'searchResultFrame'");
    target.searchResultFrame = finder.castView(view, R.id.search_result_frame, "field 'searchResultFrame'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
    target.searchResultFrame = null;
  }
}
