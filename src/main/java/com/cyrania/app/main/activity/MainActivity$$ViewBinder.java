/*
 * Binds the three MainActivity views marked with @Bind: each is looked up by its layout id in the
 * given source and cast to its field's type. unbind clears them again.
 */
package com.cyrania.app.main.activity;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.cyrania.app.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the field when the id is absent from the source,
    // so a layout without one of these ids cannot be bound.
    view = finder.findRequiredView(source, R.id.main_tab_layout, "field 'mainTabLayout'");
    target.mainTabLayout = finder.castView(view, R.id.main_tab_layout, "field 'mainTabLayout'");
    view = finder.findRequiredView(source, R.id.main_content_frame, "field 'mainContentFrame'");
    target.mainContentFrame = finder.castView(view, R.id.main_content_frame, "field 'mainContentFrame'");
    view = finder.findRequiredView(source, R.id.main_linear_layout, "field 'mainLinearLayout'");
    target.mainLinearLayout = finder.castView(view, R.id.main_linear_layout, "field 'mainLinearLayout'");
  }

  @Override
  public void unbind(T target) {
    target.mainTabLayout = null;
    target.mainContentFrame = null;
    target.mainLinearLayout = null;
  }
}
