/*
 * Connects ClazzFragment's view fields to the inflated layout. bind looks up the recycler, the
 * no-data image and the no-data container by id, and unbind sets all three fields back to null.
 */
package com.cyrania.app.hotel_package.clazz.view.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.cyrania.app.R;
import com.cyrania.app.view.LoadRecyclerView;

public class ClazzFragment$$ViewBinder<T extends com.cyrania.app.hotel_package.clazz.view.fragment.ClazzFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The field description is passed to findRequiredView for its error message if the id is
    // missing, and castView converts the found view to the field's type.
    view = finder.findRequiredView(source, R.id.recycler, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.no_data_img, "field 'noDataImg'");
    target.noDataImg = finder.castView(view, R.id.no_data_img, "field 'noDataImg'");
    view = finder.findRequiredView(source, R.id.no_data_relative, "field 'noDataRelative'");
    target.noDataRelative = finder.castView(view, R.id.no_data_relative, "field 'noDataRelative'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerView = null;
    target.noDataImg = null;
    target.noDataRelative = null;
  }
}
