/*
 * Copies the two views that PackageChooseDate marks with @Bind onto the activity: bind looks up
 * each id in the source, casts the view and assigns the field, and unbind sets both fields back to
 * null.
 */
package com.cyrania.app.hotel_package.product_package.view.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.cyrania.app.R;

@SuppressWarnings("all")
public class PackageChooseDate$$ViewBinder<T extends com.cyrania.app.hotel_package.product_package.view.activity.PackageChooseDate> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent; the quoted text only names the field in that
    // error.
    view = finder.findRequiredView(source, R.id.week_linear, "field 'weekLinear'");
    target.weekLinear = finder.castView(view, R.id.week_linear, "field 'weekLinear'");
    view = finder.findRequiredView(source, R.id.date_recycler, "field 'recycler'");
    target.recycler = finder.castView(view, R.id.date_recycler, "field 'recycler'");
  }

  @Override
  public void unbind(T target) {
    target.weekLinear = null;
    target.recycler = null;
  }
}
