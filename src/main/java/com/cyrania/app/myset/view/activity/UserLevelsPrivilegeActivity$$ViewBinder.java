/*
 * Wires the three views of UserLevelsPrivilegeActivity to its fields. bind looks up each required
 * view by id in the source and casts it into the target's field, and unbind sets the same fields
 * back to null.
 */
package com.cyrania.app.myset.view.activity;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.cyrania.app.R;

public class UserLevelsPrivilegeActivity$$ViewBinder<T extends UserLevelsPrivilegeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description names the target field, so a missing view can be reported by that
    // name.
    view = finder.findRequiredView(source, R.id.tab_layout, "field 'tab_layout'");
    target.tab_layout = finder.castView(view, R.id.tab_layout, "field 'tab_layout'");
    view = finder.findRequiredView(source, R.id.web_view, "field 'webView'");
    target.webView = finder.castView(view, R.id.web_view, "field 'webView'");
    view = finder.findRequiredView(source, R.id.loading_layout, "field 'loadingLayout'");
    target.loadingLayout = finder.castView(view, R.id.loading_layout, "field 'loadingLayout'");
  }

  @Override
  public void unbind(T target) {
    // The activity's web progress callback and visitError check loadingLayout for null, so this
    // reset is safe for them.
    target.tab_layout = null;
    target.webView = null;
    target.loadingLayout = null;
  }
}
