/*
 * ButterKnife binder for the fragment. bind finds the required recycler view in the source and
 * casts it into the recycler field, and unbind sets that field back to null.
 */
package com.cyrania.app.home.home_v1.view.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.cyrania.app.R;

public class DestinationFragment$$ViewBinder<T extends DestinationFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.recycler, "field 'recycler'");
    target.recycler = finder.castView(view, R.id.recycler, "field 'recycler'");
  }

  @Override
  public void unbind(T target) {
    target.recycler = null;
  }
}
