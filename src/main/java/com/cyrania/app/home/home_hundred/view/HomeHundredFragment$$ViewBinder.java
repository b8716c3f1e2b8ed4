/*
 * Butter Knife binder for HomeHundredFragment: bind finds the required view main_linear_layout in
 * the source and stores it, cast to LinearLayout, in the target's mainLinearLayout field, and
 * unbind sets that field back to null.
 */
package com.cyrania.app.home.home_hundred.view;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.cyrania.app.R;

@SuppressWarnings("unchecked")
public class HomeHundredFragment$$ViewBinder<T extends HomeHundredFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder,final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source,R.id.main_linear_layout,"field 'mainLinearLayout'");
    target.mainLinearLayout=(LinearLayout) finder.castView(view,R.id.main_linear_layout,"field 'mainLinearLayout'");
  }

  @Override
  public void unbind(T target) {
    target.mainLinearLayout=null;
  }
}
