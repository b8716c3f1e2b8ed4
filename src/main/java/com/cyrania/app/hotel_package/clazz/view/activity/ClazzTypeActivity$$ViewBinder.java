/*
 * Binds the category screen's toolbar and recycler views into the activity's fields and clears
 * them on unbind. Each lookup is required, so the layout must contain both ids, and each view is
 * cast to its field's type.
 */
package com.cyrania.app.hotel_package.clazz.view.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.cyrania.app.R;
import com.cyrania.app.view.NoScrollRecyclerView;

public class ClazzTypeActivity$$ViewBinder<T extends com.cyrania.app.hotel_package.clazz.view.activity.ClazzTypeActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.recycler, "field 'recycler'");
    target.recycler = (NoScrollRecyclerView) finder.castView(view, R.id.recycler, "field 'recycler'");
  }

  @Override
  public void unbind(T target) {
    // Nulling the fields drops the references, so the activity no longer holds the views after
    // unbind.
    target.toolbar = null;
    target.recycler = null;
  }
}
